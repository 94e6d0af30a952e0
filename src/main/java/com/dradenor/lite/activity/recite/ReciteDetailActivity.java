/*
 * Recite aloud: the article's sentences as ReciteCharView cells, hidden (mode 3) until speech from
 * SpeechRecognizer matches them (ArticlePresenter, SentenceMatcher); the current sentence shows in
 * mode 1, the rest in mode 0, and a hint reveals the next hidden character in mode 2. On completion
 * or on "finish" it opens ReciteResultActivity with a ResultInfo of this recitation.
 */
package com.dradenor.lite.activity.recite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.activity.recite.model.Article;
import com.dradenor.lite.activity.recite.model.Sentence;
import com.dradenor.lite.common.net.model.v1.ReciteArticleDetail;
import com.dradenor.lite.widget.flow.FlowLayout;

import gbxh.zyb.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds the board in onCreate from the Serializable article extra. Listening runs as a loop: each
 * final result, no-match or timeout starts a new listen while the listening flag is set. Every
 * board change goes through refreshCells, and finishRecite runs at most once, from completion or
 * the finish button.
 */
public final class ReciteDetailActivity extends TitleActivity implements RecognitionListener {
    public static final ReciteDetailIntents FACTORY = new ReciteDetailIntents(null);
    private static final int REQUEST_RECORD_AUDIO = 1;

    /**
     * Article as received in the intent; its content is split into sentences, and its title goes
     * into the ResultInfo.
     */
    private ReciteArticleDetail.Article source;
    private int articleId;
    /**
     * Sentence model shared with the presenter; refreshCells and finishRecite read the match state
     * back from these same Sentence objects.
     */
    private Article article;
    /**
     * Receives the top recognition text through setFilterText and calls back through
     * setOnCompleted.
     */
    private ArticlePresenter presenter;
    /** cells.get(k).get(i) shows character i of sentence k; hinted marks the same positions. */
    private final List<List<ReciteCharView>> cells = new ArrayList<>();
    /**
     * One array per sentence, sized to the sentence length, so hinted.get(k)[i] lines up with
     * cells.get(k).get(i).
     */
    private final List<boolean[]> hinted = new ArrayList<>();
    /**
     * Counts every hint given, matched or not, and is reported as the hint count of the result.
     */
    private int tipsNum;
    /**
     * Taken at the end of onCreate; the result time is measured from here in whole seconds.
     */
    private long startTime;
    private SpeechRecognizer recognizer;
    /**
     * True between a speak tap and stopListening; onResults and onError restart recognition only
     * while it is set.
     */
    private boolean listening;
    /**
     * Guards finishRecite, because both the completion callback and the finish button can reach
     * it, and a second call would open a second result screen.
     */
    private boolean finished;
    private TextView speakView;

    public static boolean isDetailEnabled() {
        return true;
    }

    /** Splits the text after each 。！？； into sentences, each with the pinyin of its characters. */
    static Article toArticle(String content) {
        List<Sentence> sentences = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < content.length(); i++) {
            // Besides each of the four end marks, the last character also closes a sentence, so
            // trailing text without an end mark still becomes a sentence. For "床前明月光，疑是地上霜。举头",
            // this gives "床前明月光，疑是地上霜。" and then "举头"; the comma does not split.
            if ("。！？；".indexOf(content.charAt(i)) >= 0 || i == content.length() - 1) {
                String text = content.substring(start, i + 1).trim();
                // A segment made only of whitespace, such as a line break after 。, trims to empty
                // and is dropped. An empty content string yields an article with no sentences.
                if (text.length() > 0) {
                    sentences.add(new Sentence(text));
                }
                start = i + 1;
            }
        }
        return new Article(sentences);
    }

    /** Adds one wrapping row of cells for the sentence, pinyin above each character. */
    static List<ReciteCharView> addSentenceRow(LinearLayout container, Sentence sentence) {
        Context context = container.getContext();
        FlowLayout row = new FlowLayout(context);
        List<ReciteCharView> rowCells = new ArrayList<>();
        for (int i = 0; i < sentence.getLength(); i++) {
            ReciteCharView cell = new ReciteCharView(context);
            String hz = String.valueOf(sentence.getText().charAt(i));
            // Punctuation cells get no pinyin. The pinyin array is read at the same position i as
            // the text.
            cell.setPinyinAndHz(sentence.isPunctuation(i) ? "" : sentence.getPinyin()[i], hz);
            row.addView(cell);
            rowCells.add(cell);
        }
        container.addView(row);
        return rowCells;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_detail);
        setTitleText(R.string.recite_detail_title);
        // Key and type must match what the intent factory stores; a missing extra makes source
        // null, and reading source.content then fails.
        source = (ReciteArticleDetail.Article) getIntent().getSerializableExtra("INPUT_ARTICLE");
        articleId = getIntent().getIntExtra("INPUT_ARTICLE_ID", 0);
        article = toArticle(source.content);

        ((TextView) findViewById(R.id.recite_detail_article_title)).setText(source.title);
        ((TextView) findViewById(R.id.recite_detail_author)).setText(TextUtils.isEmpty(source.dynasty) ? source.authorName
                : getString(R.string.recite_article_dynasty_author, source.dynasty, source.authorName));
        LinearLayout container = (LinearLayout) findViewById(R.id.recite_detail_sentences);
        // Rows and hint arrays are added in sentence order, so index k means the same sentence in
        // cells, hinted and article.getSentences().
        for (Sentence sentence : article.getSentences()) {
            cells.add(addSentenceRow(container, sentence));
            hinted.add(new boolean[sentence.getLength()]);
        }

        presenter = new ArticlePresenter(article);
        // Each callback from the presenter repaints the board and checks whether the recitation is
        // complete.
        presenter.setOnCompleted(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onBoardUpdate();
                return Unit.INSTANCE;
            }
        });

        speakView = (TextView) findViewById(R.id.recite_detail_speak);
        speakView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listening) {
                    stopListening();
                } else {
                    startListening();
                }
            }
        });
        findViewById(R.id.recite_detail_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTip();
            }
        });
        findViewById(R.id.recite_detail_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishRecite();
            }
        });
        startTime = SystemClock.elapsedRealtime();
        // First paint: with nothing matched or hinted, every cell starts in mode 3.
        refreshCells();
    }

    private void onBoardUpdate() {
        refreshCells();
        for (Sentence sentence : article.getSentences()) {
            // Returns as soon as any sentence is incomplete; only when all sentences report fully
            // matched does the recitation end by itself.
            if (!sentence.isFullyMatched()) {
                return;
            }
        }
        finishRecite();
    }

    private void refreshCells() {
        List<Sentence> sentences = article.getSentences();
        for (int k = 0; k < sentences.size(); k++) {
            Sentence sentence = sentences.get(k);
            boolean full = sentence.isFullyMatched();
            for (int i = 0; i < sentence.getLength(); i++) {
                int mode;
                // A hint takes precedence, so a hinted character stays in mode 2 even after it is
                // matched.
                if (hinted.get(k)[i]) {
                    mode = 2;
                } else if (sentence.kindAt(i) == Sentence.MATCHED || (full && sentence.isPunctuation(i))) {
                    // Revealed text of the current sentence uses mode 1 and that of other
                    // sentences mode 0. For example, with current index 2, a matched character of
                    // sentence 0 gets mode 0.
                    mode = k == article.getCurrentIndex() ? 1 : 0;
                } else {
                    mode = 3;
                }
                cells.get(k).get(i).setMode(mode);
            }
        }
    }

    /** Reveals the first character, in reading order, that is neither matched nor hinted. */
    private void showTip() {
        List<Sentence> sentences = article.getSentences();
        for (int k = 0; k < sentences.size(); k++) {
            Sentence sentence = sentences.get(k);
            for (int i = 0; i < sentence.getLength(); i++) {
                // Punctuation is skipped, so a hint always reveals a character. When every
                // character is matched or hinted, the loops end and nothing changes.
                if (!sentence.isPunctuation(i) && sentence.kindAt(i) != Sentence.MATCHED && !hinted.get(k)[i]) {
                    hinted.get(k)[i] = true;
                    tipsNum++;
                    refreshCells();
                    return;
                }
            }
        }
    }

    private void finishRecite() {
        if (finished) {
            return;
        }
        finished = true;
        // Stops recognition before leaving, so that no later result reaches the presenter.
        stopListening();
        int all = 0;
        int matched = 0;
        // Matched characters that were never hinted; only these count toward the score.
        int clean = 0;
        List<Sentence> sentences = article.getSentences();
        for (int k = 0; k < sentences.size(); k++) {
            Sentence sentence = sentences.get(k);
            for (int i = 0; i < sentence.getLength(); i++) {
                if (sentence.isPunctuation(i)) {
                    continue;
                }
                all++;
                if (sentence.kindAt(i) == Sentence.MATCHED) {
                    matched++;
                    if (!hinted.get(k)[i]) {
                        clean++;
                    }
                }
            }
        }
        // Integer percentage of clean characters. For 20 characters with 17 matched, 2 of them
        // hinted, clean is 15 and the score is 75. An article with no characters scores 0.
        int score = all == 0 ? 0 : 100 * clean / all;
        // 90 and above picks the high phrase, 60 to 89 the middle one, and below 60 the low one;
        // the 75 above gets the middle phrase.
        int showText = score >= 90 ? R.string.recite_result_text_high
                : score >= 60 ? R.string.recite_result_text_middle : R.string.recite_result_text_low;
        // Elapsed time is truncated to whole seconds, so 59.9 s is reported as 59.
        int time = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        // Errors are the characters never matched, hinted or not; in the example above, 20 − 17 =
        // 3.
        ResultInfo info = new ResultInfo(articleId, source.title, score, getString(showText), all - matched, tipsNum, time);
        startActivity(ReciteResultActivity.FACTORY.createIntent(this, info, article));
        finish();
    }

    private void startListening() {
        // Without the record permission it only asks for it and returns;
        // onRequestPermissionsResult calls this method again once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        // A single recognizer is created on first use and reused for every utterance, then
        // destroyed in onDestroy.
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(this);
            recognizer.setRecognitionListener(this);
        }
        listening = true;
        speakView.setText(R.string.recite_detail_listening);
        listen();
    }

    private void listen() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        // Partial results let the board update while the user is still speaking, through
        // onPartialResults.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognizer.startListening(intent);
    }

    private void stopListening() {
        // Cleared before cancel, so that any callback arriving afterwards does not start a new
        // listen.
        listening = false;
        speakView.setText(R.string.recite_detail_speak);
        if (recognizer != null) {
            recognizer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted answer to this activity's own request restarts listening; a denial leaves
        // the button idle.
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startListening();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recognizer != null) {
            recognizer.destroy();
        }
    }

    private void deliver(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Only the first candidate text is passed on; an empty or missing list changes nothing.
        if (texts != null && !texts.isEmpty()) {
            presenter.setFilterText(texts.get(0));
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        deliver(partialResults);
    }

    /** A final result ends one utterance; listening goes on for the next one. */
    @Override
    public void onResults(Bundle results) {
        deliver(results);
        // Listens again for the next utterance, unless the user stopped or the recitation has
        // already finished.
        if (listening && !finished) {
            listen();
        }
    }

    /** Silence or nothing recognised listens again; any other error stops listening. */
    @Override
    public void onError(int error) {
        // These two codes mean silence or no recognisable speech, so listening resumes. Any other
        // error, or an error arriving after a stop, resets the button.
        if (listening && (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT)) {
            listen();
        } else {
            stopListening();
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
