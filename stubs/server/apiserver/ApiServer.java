/*
 * Stand-in for the app's content API server, which can't be had here: a small HTTP server on
 * 127.0.0.1 (free port) that answers the endpoints the app calls from data.json beside this file,
 * computing each answer from the form-encoded request. Envelope {"errNo","errstr","data"}.
 */
package apiserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class ApiServer {
    /** Path of DiscussRecommend.Input's __url (gaps/D P2.5). */
    public static final String DISCUSS_RECOMMEND_PATH = "/parent/discuss/discussrecommend";
    static final int TOPIC_BATCH = 3;

    private HttpServer http;
    private JsonObject data;
    private final Set<String> follows = ConcurrentHashMap.newKeySet();
    private final AtomicInteger recommendBatch = new AtomicInteger();
    private volatile int grade;

    /** Thrown by handlers; answered as errNo != 0 with the message as errstr. */
    static final class ApiError extends Exception {
        final int errNo;

        ApiError(int errNo, String errstr) {
            super(errstr);
            this.errNo = errNo;
        }
    }

    public synchronized ApiServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir"),
                "stubs", "server", "apiserver", "data.json")), StandardCharsets.UTF_8);
        data = JsonParser.parseString(json.replace("${base}", getBaseUrl())).getAsJsonObject();
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Whether a follow (type 1 user, type 2 topic) of id is currently remembered. */
    public boolean isFollowed(int type, int id) {
        return follows.contains(type + ":" + id);
    }

    /** The grade last set by /parent/user/gradeupdate, 0 before any. */
    public int getGrade() {
        return grade;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer().start();
        System.out.println(server.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/pic/")) {
                send(ex, 200, "image/png", placeholderPng());
                return;
            }
            if (path.startsWith("/audio/") && path.endsWith(".wav")) {
                String wordId = path.substring(7, path.length() - 4);
                send(ex, 200, "audio/wav", wav(findWord(wordId)));
                return;
            }
            Map<String, String> p = params(ex);
            JsonObject out = answer(path, p);
            JsonObject env = new JsonObject();
            env.addProperty("errNo", 0);
            env.addProperty("errstr", "");
            env.add("data", out);
            sendJson(ex, 200, env);
        } catch (ApiError e) {
            JsonObject env = new JsonObject();
            env.addProperty("errNo", e.errNo);
            env.addProperty("errstr", e.getMessage());
            env.add("data", new JsonObject());
            // Audio that does not exist is a 404 for the downloader; API errors travel in errNo.
            sendJson(ex, path.startsWith("/audio/") ? 404 : 200, env);
        } catch (RuntimeException e) {
            JsonObject env = new JsonObject();
            env.addProperty("errNo", 500);
            env.addProperty("errstr", "服务器错误: " + e);
            sendJson(ex, 500, env);
        }
    }

    private JsonObject answer(String path, Map<String, String> p) throws ApiError {
        switch (path) {
            case "/parent/dictation/books":
                return list(books("dictationBooks", intParam(p, "subjectId"), intParam(p, "chapterId")));
            case "/parent/dictation/textlist": {
                JsonArray units = new JsonArray();
                for (JsonElement u : book("dictationBooks", intParam(p, "bookId")).getAsJsonArray("units")) {
                    JsonArray texts = new JsonArray();
                    for (JsonElement t : u.getAsJsonObject().getAsJsonArray("texts")) {
                        texts.add(pick(t.getAsJsonObject(), "textId", "name"));
                    }
                    JsonObject unit = pick(u.getAsJsonObject(), "unitName");
                    unit.add("textList", texts);
                    units.add(unit);
                }
                return list(units);
            }
            case "/parent/dictation/textwords": {
                JsonObject book = book("dictationBooks", intParam(p, "bookId"));
                JsonArray out = new JsonArray();
                for (String id : stringParam(p, "textIds").split(",")) {
                    JsonObject text = findText(book, parseInt("textIds", id.trim()));
                    JsonArray words = new JsonArray();
                    JsonArray infos = text.getAsJsonArray("words");
                    for (int i = 0; i < infos.size(); i++) {
                        JsonObject w = new JsonObject();
                        String wordId = text.get("textId").getAsInt() + "-" + i;
                        w.addProperty("wordId", wordId);
                        w.addProperty("wordInfo", infos.get(i).getAsString());
                        w.addProperty("audioUrl", getBaseUrl() + "/audio/" + wordId + ".wav");
                        words.add(w);
                    }
                    JsonObject item = new JsonObject();
                    item.add("textName", text.get("name"));
                    item.add("words", words);
                    out.add(item);
                }
                return list(out);
            }
            case "/parent/recite/books":
                return list(books("reciteBooks", intParam(p, "subjectId"), intParam(p, "chapterId")));
            case "/parent/recite/articlelist": {
                JsonArray articles = book("reciteBooks", intParam(p, "bookId")).getAsJsonArray("articles");
                JsonArray page = page(articles, p);
                JsonArray out = new JsonArray();
                for (JsonElement a : page) {
                    out.add(articleItem(a.getAsJsonObject(), "articleId", "title", "dynasty", "authorName"));
                }
                return list(out);
            }
            case "/parent/recite/articlesearch": {
                JsonArray articles = book("reciteBooks", intParam(p, "bookId")).getAsJsonArray("articles");
                String keyword = stringParam(p, "keyword");
                JsonArray out = new JsonArray();
                for (JsonElement e : articles) {
                    JsonObject a = e.getAsJsonObject();
                    if (str(a, "title").contains(keyword) || str(a, "authorName").contains(keyword)) {
                        out.add(articleItem(a, "articleId", "title", "authorName"));
                    }
                }
                return list(out);
            }
            case "/parent/recite/articledetail": {
                int articleId = intParam(p, "articleId");
                for (JsonElement b : data.getAsJsonArray("reciteBooks")) {
                    for (JsonElement e : b.getAsJsonObject().getAsJsonArray("articles")) {
                        JsonObject a = e.getAsJsonObject();
                        if (a.get("articleId").getAsInt() == articleId) {
                            JsonObject out = new JsonObject();
                            out.add("article", pick(a, "articleId", "title", "dynasty", "authorName", "content"));
                            out.add("page", a.get("page"));
                            return out;
                        }
                    }
                }
                throw new ApiError(1, "文章不存在: " + articleId);
            }
            case "/parent/article/questionfollowlist":
                return list(questions(page(data.getAsJsonArray("questions"), p),
                        "title", "img", "answerDesc", "riseTime", "sourceFrom", "pageView", "favorNum"));
            case "/parent/article/questionselectlist": {
                JsonArray ranked = data.getAsJsonArray("questions").deepCopy();
                java.util.List<JsonElement> sorted = ranked.asList();
                sorted.sort((a, b) -> b.getAsJsonObject().get("favorNum").getAsInt()
                        - a.getAsJsonObject().get("favorNum").getAsInt());
                return list(questions(ranked, "title", "img", "answerDesc", "pageView", "favorNum"));
            }
            case "/parent/article/hotsearch": {
                JsonArray info = new JsonArray();
                for (JsonElement w : data.getAsJsonArray("hotSearch")) {
                    JsonObject item = new JsonObject();
                    item.add("content", w);
                    info.add(item);
                }
                JsonObject out = new JsonObject();
                out.add("info", info);
                return out;
            }
            case "/parent/article/articlesearch": {
                String keyword = stringParam(p, "keyword");
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("questions")) {
                    JsonObject q = e.getAsJsonObject();
                    if (str(q, "title").contains(keyword)) {
                        JsonObject item = pick(q, "title", "pageView", "favorNum");
                        item.add("descriptionStr", q.get("answerDesc"));
                        out.add(item);
                    }
                }
                return list(out);
            }
            case DISCUSS_RECOMMEND_PATH: {
                // Each call hands out the next batch of topics, so "change" shows other topics.
                JsonArray topics = data.getAsJsonArray("topics");
                int start = recommendBatch.getAndIncrement() * TOPIC_BATCH;
                JsonArray out = new JsonArray();
                for (int i = 0; i < TOPIC_BATCH; i++) {
                    out.add(topics.get((start + i) % topics.size()));
                }
                return list(out);
            }
            case "/parent/follow/addattention":
            case "/parent/follow/delattention": {
                int type = intParam(p, "type");
                int id = intParam(p, "attentionId");
                String array = type == 1 ? "users" : type == 2 ? "topics" : null;
                if (array == null) {
                    throw new ApiError(1, "参数错误: type");
                }
                find(array, type == 1 ? "uid" : "discussId", id);
                if (path.endsWith("addattention")) {
                    follows.add(type + ":" + id);
                } else {
                    follows.remove(type + ":" + id);
                }
                return new JsonObject();
            }
            case "/parent/user/questioncollectionlist": {
                JsonArray collected = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("questions")) {
                    if (e.getAsJsonObject().get("collected").getAsBoolean()) {
                        collected.add(e);
                    }
                }
                return list(questions(page(collected, p), "title", "img", "answerDesc", "pageView", "favorNum"));
            }
            case "/parent/user/gradeupdate": {
                intParam(p, "type");
                int g = intParam(p, "grade");
                if (g < 1 || g > 12) {
                    throw new ApiError(1, "参数错误: grade");
                }
                grade = g;
                return new JsonObject();
            }
            default:
                throw new ApiError(2, "未知接口: " + path);
        }
    }

    private JsonArray books(String kind, int subjectId, int chapterId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("subjectId").getAsInt() == subjectId && b.get("chapterId").getAsInt() == chapterId) {
                out.add(pick(b, "bookId", "name"));
            }
        }
        return out;
    }

    private JsonObject book(String kind, int bookId) throws ApiError {
        return find(kind, "bookId", bookId);
    }

    private JsonObject find(String array, String key, int id) throws ApiError {
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(1, "不存在: " + key + "=" + id);
    }

    private static JsonObject findText(JsonObject book, int textId) throws ApiError {
        for (JsonElement u : book.getAsJsonArray("units")) {
            for (JsonElement t : u.getAsJsonObject().getAsJsonArray("texts")) {
                if (t.getAsJsonObject().get("textId").getAsInt() == textId) {
                    return t.getAsJsonObject();
                }
            }
        }
        throw new ApiError(1, "课文不存在: " + textId);
    }

    /** The word of a wordId "textId-index" made by textwords. */
    private String findWord(String wordId) throws ApiError {
        int dash = wordId.indexOf('-');
        if (dash > 0) {
            int textId = parseInt("wordId", wordId.substring(0, dash));
            int index = parseInt("wordId", wordId.substring(dash + 1));
            for (JsonElement b : data.getAsJsonArray("dictationBooks")) {
                try {
                    JsonArray words = findText(b.getAsJsonObject(), textId).getAsJsonArray("words");
                    if (index >= 0 && index < words.size()) {
                        return words.get(index).getAsString();
                    }
                } catch (ApiError notInThisBook) {
                    // look in the next book
                }
            }
        }
        throw new ApiError(2, "词语不存在: " + wordId);
    }

    /** pn is the offset of the first item, rn the number of items. */
    private static JsonArray page(JsonArray all, Map<String, String> p) throws ApiError {
        int pn = intParam(p, "pn");
        int rn = intParam(p, "rn");
        if (pn < 0 || rn <= 0) {
            throw new ApiError(1, "参数错误: pn/rn");
        }
        JsonArray out = new JsonArray();
        for (int i = pn; i < all.size() && i < pn + rn; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private JsonArray questions(JsonArray qs, String... fields) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonElement e : qs) {
            JsonObject q = e.getAsJsonObject();
            JsonObject item = pick(q, fields);
            item.add("answerUser", pick(find("users", "uid", q.get("uid").getAsInt()), "avatar", "name", "tag", "color"));
            out.add(item);
        }
        return out;
    }

    /** A recite article row: the fields asked for plus brief, the first sentence of the content. */
    private static JsonObject articleItem(JsonObject a, String... fields) {
        JsonObject item = pick(a, fields);
        String content = str(a, "content");
        int end = content.indexOf('。');
        item.addProperty("brief", end < 0 ? content : content.substring(0, end + 1));
        return item;
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            out.add(f, from.get(f));
        }
        return out;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject out = new JsonObject();
        out.add("list", items);
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static String stringParam(Map<String, String> p, String name) throws ApiError {
        String v = p.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(1, "缺少参数: " + name);
        }
        return v.trim();
    }

    private static int intParam(Map<String, String> p, String name) throws ApiError {
        return parseInt(name, stringParam(p, name));
    }

    private static int parseInt(String name, String v) throws ApiError {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(1, "参数错误: " + name + "=" + v);
        }
    }

    /** Form fields of the body (POST) and of the query string. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String form : new String[]{ex.getRequestURI().getRawQuery(), body}) {
            if (form == null) {
                continue;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return p;
    }

    /** A 300 ms 16 kHz mono 16-bit WAV tone whose pitch depends on the word. */
    static byte[] wav(String word) {
        int rate = 16000;
        int samples = rate * 3 / 10;
        double freq = 300 + Math.floorMod(word.hashCode(), 600);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        }
        return b.array();
    }

    /** A plain 64x64 light grey PNG. */
    static byte[] placeholderPng() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, 0xDDDDDD);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8",
                new GsonBuilder().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
