/*
 * Every X.Input.buildInput(..) describes its request: response class, path, POST params and
 * the HostConfig-built URL (its toString), with each value under its own name.
 */
package com.dradenor.lite.common.net.model.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.baidu.homework.common.net.model.v1.common.InputBase;
import com.baidu.sapi2.social.config.Sex;
import com.dradenor.lite.base.HostConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Every check compares an Input's fields, its params map and its toString URL against the same
 * list of name and value pairs.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestInputsTest {

    /** kv: name, value, ...; the URL carries them in this order, strings URL-encoded. */
    private static void check(InputBase in, String path, Object... kv) throws Exception {
        // __aClass must be the class that holds the Input, for example DictationBooks for
        // DictationBooks.Input, so each request decodes into its own response class.
        assertSame(in.getClass().getEnclosingClass(), in.__aClass);
        assertEquals(path, in.__url);
        // Every Input checked here carries the same __method value, 1.
        assertEquals(1, in.__method);
        // The expected URL is base + path + "?" followed by "&name=value" for each pair, so with
        // one pair it reads ".../parent/dictation/textlist?&bookId=12", and with none it ends in
        // "?".
        StringBuilder url = new StringBuilder(HostConfig.getBaseUrl() + path + "?");
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            // String.valueOf turns ints into text before URLEncoder's form encoding, so a space
            // becomes "+", "&" becomes "%26", "+" becomes "%2B", and non-ASCII text becomes UTF-8
            // percent escapes.
            url.append('&').append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
            // The map keeps the raw values, for example Integer 12 and not "12", so getParams must
            // keep each value's type; order is checked only through the URL string.
            params.put((String) kv[i], kv[i + 1]);
        }
        assertEquals(params, in.getParams());
        assertEquals(url.toString(), in.toString());
    }

    @Test
    public void buildInputsDescribeTheirRequests() throws Exception {
        // The requests the jobs send.
        check(DictationBooks.Input.buildInput(1, 3), "/parent/dictation/books", "subjectId", 1, "chapterId", 3);
        check(DictationTextList.Input.buildInput(12), "/parent/dictation/textlist", "bookId", 12);
        check(DictationTextWords.Input.buildInput(12, "4,5"), "/parent/dictation/textwords", "bookId", 12, "textIds", "4,5");
        check(ReciteBooks.Input.buildInput(1, 7), "/parent/recite/books", "subjectId", 1, "chapterId", 7);
        check(ReciteArticleList.Input.buildInput(21, 2, 20), "/parent/recite/articlelist", "bookId", 21, "pn", 2, "rn", 20);
        check(ReciteArticleDetail.Input.buildInput(42), "/parent/recite/articledetail", "articleId", 42);
        // The space and "&" in the keyword must be escaped, or the server would split the keyword
        // into two parameters.
        check(ReciteArticleSearch.Input.buildInput(21, "静夜思 &"), "/parent/recite/articlesearch", "bookId", 21, "keyword", "静夜思 &");
        check(GradeUpdate.Input.buildInput(2, 5), "/parent/user/gradeupdate", "type", 2, "grade", 5);
        check(QuestionCollectionListV1.Input.buildInput(1, 20), "/parent/user/questioncollectionlist", "pn", 1, "rn", 20);
        check(ArticleQuestionFollow.Input.buildInput(3, 20), "/parent/article/questionfollowlist", "pn", 3, "rn", 20);
        // An Input with no arguments gives an empty params map and a URL ending in "?".
        check(ArticleQuestionSelect.Input.buildInput(), "/parent/article/questionselectlist");
        check(DiscussRecommend.Input.buildInput(1), "/parent/discuss/discussrecommend", "p", 1);
        check(AddAttention.Input.buildInput(2, 77), "/parent/follow/addattention", "type", 2, "attentionId", 77);
        check(DelAttention.Input.buildInput(1, 78), "/parent/follow/delattention", "type", 1, "attentionId", 78);
        check(ArticleHotSearch.Input.buildInput(), "/parent/article/hotsearch");
        // The "?" and "=" inside the value are escaped, so they do not start a second query
        // string.
        check(ArticleSearch.Input.buildInput("作文?x=1"), "/parent/article/articlesearch", "keyword", "作文?x=1");
        // The rest.
        check(ActivityInfo.Input.buildInput(3), "/parent/activity/activityinfo", "position", 3);
        check(AppConfig.Input.buildInput(), "/parent/app/appconfig");
        check(ArticleDefaultConfig.Input.buildInput(), "/parent/article/defaultsearch");
        check(ArticleDiscusslist.Input.buildInput(5, 1, 2, 3, 20), "/parent/discuss/articlediscusslist", "discussId", 5, "pageType", 1, "sortType", 2, "pn", 3, "rn", 20);
        check(ArticleHotDiscuss.Input.buildInput(2, 10), "/parent/article/hotdiscusslist", "pn", 2, "rn", 10);
        check(ArticleHotDiscussHome.Input.buildInput(), "/parent/article/hotdiscusshomelist");
        check(ArticleList.Input.buildInput(42, 1, 2, 20), "/parent/user/articlelist", "followUid", 42, "pageType", 1, "pn", 2, "rn", 20);
        check(ArticleQuestionRecommend.Input.buildInput(4, 10), "/parent/article/questionrecommendlist", "pn", 4, "rn", 10);
        // Six values of mixed types in the order of the buildInput arguments; "a 1" and "p/3" show
        // spaces and slashes being escaped in the URL.
        check(ArticleReport.Input.buildInput("a 1", 9, 1, 2, "广告", "p/3"), "/parent/article/articlereport", "aid", "a 1", "replyId", 9, "type", 1, "accuseType", 2, "accuseRemark", "广告", "accusePid", "p/3");
        check(Deleterecord.Input.buildInput("s1,s2", 2), "/parent/record/deleterecord", "sids", "s1,s2", "type", 2);
        check(DiscussInfo.Input.buildInput(8), "/parent/discuss/discussinfo", "discussId", 8);
        check(HotDiscussCollectionList.Input.buildInput(1, 15), "/parent/user/hotdiscusscollectionlist", "pn", 1, "rn", 15);
        check(MathsRecordSync.Input.buildInput(20), "/parent/record/sync", "limit", 20);
        check(OcrErrorReport.Input.buildInput("s 1", "错"), "/parent/ocr/errorreport", "sid", "s 1", "reason", "错");
        check(OcrOralCalcEvaluate.Input.buildInput(3), "/parent/ocr/oralcalcevaluate", "src", 3);
        check(OcrOtherAnswer.Input.buildInput("s&2"), "/parent/record/otheranswer", "sid", "s&2");
        check(OcrPicSearch.Input.buildInput(4), "/parent/ocr/picsearch", "src", 4);
        check(PracticeMissionList.Input.buildInput(1, 2, 3, 10), "/parent/practice/missionlist", "subjectId", 1, "chapterId", 2, "pn", 3, "rn", 10);
        check(PracticeQuestions.Input.buildInput("p 1", 2, 10), "/parent/practice/questions", "pId", "p 1", "pn", 2, "rn", 10);
        // The JSON text is sent as one escaped value, its quotes and braces included.
        check(PracticeReport.Input.buildInput("p1", "{\"a\":1}", 3), "/parent/practice/report", "pId", "p1", "upload", "{\"a\":1}", "qType", 3);
        check(PracticeStart.Input.buildInput(1, 2, 3, 5), "/parent/practice/start", "subjectId", 1, "chapterId", 2, "missionId", 3, "itemCount", 5);
        check(RecordDetail.Input.buildInput("s/9"), "/parent/record/detail", "sid", "s/9");
        // A zero page number is kept and appears as pn=0 in the URL.
        check(RecordList.Input.buildInput(0, 10, 1), "/parent/record/list", "pn", 0, "rn", 10, "recordType", 1);
        // "t+k" must reach the URL as "t%2Bk"; an unescaped "+" would be read back as a space.
        check(SessionTokenLogin.Input.buildInput("138 1", "t+k", 2, "i&c"), "/session/submit/tokenlogin", "phone", "138 1", "randtoken", "t+k", "division", 2, "inviteCode", "i&c");
        check(SessionTokenLoginGetToken.Input.buildInput("139", 4, "sms"), "/session/submit/tokenlogintoken", "phone", "139", "division", 4, "type", "sms");
        check(Sessionlogout.Input.buildInput(), "/session/submit/logout");
        check(ShareResult.Input.buildInput("s1", "t 2"), "/parent/ocr/shareresult", "sid", "s1", "tid", "t 2");
        check(Synpractice.Input.buildInput(), "/parent/practice/synpractice");
        check(TextSearch.Input.buildInput("1+1=?"), "/parent/ocr/textsearch", "content", "1+1=?");
        check(UserAvatarUpdate.Input.buildInput("pic 1"), "/parent/user/avatarupdate", "pid", "pic 1");
        check(UserHomepage.Input.buildInput(42), "/parent/user/homepage", "followUid", 42);
        check(UserInfo.Input.buildInput(), "/parent/user/userinfo");
        check(UserNameUpdate.Input.buildInput("小 明"), "/parent/user/nameupdate", "uname", "小 明");
        check(VoiceSearch.Input.buildInput("三加四"), "/parent/ocr/voicesearch", "content", "三加四");
        // The one Input whose URL form differs from its params: the enum there, its ordinal here.
        UserSexUpdate.Input sex = UserSexUpdate.Input.buildInput(Sex.FEMALE);
        // The params map holds the Sex enum itself.
        assertEquals(Sex.FEMALE, sex.getParams().get("sex"));
        // The URL holds the enum's ordinal instead, and since it is only digits it needs no
        // escaping.
        assertEquals(HostConfig.getBaseUrl() + "/parent/user/sexupdate?&sex=" + Sex.FEMALE.ordinal(), sex.toString());
    }
}
