/*
 * SentenceMatcher's rules through ArticlePresenter: the sliding window, runs across sentence ends,
 * repeated syllables go to the copy not yet recited, wrong or stray syllables mark nothing.
 */
package com.dradenor.lite.activity.recite;

import static org.junit.Assert.assertEquals;

import com.dradenor.lite.activity.recite.model.Article;
import com.dradenor.lite.activity.recite.model.MatchRange;
import com.dradenor.lite.activity.recite.model.Sentence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SentenceMatcherTest {
    private Article article;
    private ArticlePresenter presenter;
    private int updates;

    private void open(String content) {
        article = ReciteDetailActivity.toArticle(content);
        presenter = new ArticlePresenter(article);
        presenter.setOnCompleted(() -> {
            updates++;
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Recited characters of each sentence, '_' for the others, sentences split by '|'. */
    private String say(String speech) {
        presenter.setFilterText(speech);
        StringBuilder out = new StringBuilder();
        for (Sentence s : article.getSentences()) {
            out.append(out.length() > 0 ? "|" : "");
            for (int i = 0; i < s.getLength(); i++) {
                out.append(s.kindAt(i) == Sentence.MATCHED ? s.getText().charAt(i) : '_');
            }
        }
        return out.toString();
    }

    /** End of the latest range recorded on sentence i. */
    private int lastMatchEnd(int i) {
        List<MatchRange> matches = article.getSentences().get(i).getMatches();
        return matches.get(matches.size() - 1).getEnd();
    }

    @Test
    public void windowSlidesOnceTheMiddleSentenceIsRecited() {
        open("一二三。四五六。七八九。十四五。");
        assertEquals("____|____|____|____", say("十")); // the fourth sentence is not in the window yet
        assertEquals(0, updates);
        assertEquals("一二三_|____|____|____", say("一二三"));
        assertEquals("一二三_|四五六_|____|____", say("四五六"));
        assertEquals(2, lastMatchEnd(0)); // a run from the next sentence's start leaves this one
        assertEquals(1, article.getCurrentIndex());
        // 四五 twice in the window now: it goes to the fourth sentence, not yet recited
        assertEquals("一二三_|四五六_|____|_四五_", say("四五"));
        assertEquals(3, article.getCurrentIndex());
        assertEquals("一二三_|四五六_|七八九。|十四五_", say("七八九十"));
        assertEquals(4, updates);
    }

    @Test
    public void runsCrossSentenceEnds() {
        open(ReciteScreens.JING_YE_SI);
        say("床前明月光疑是");
        assertEquals("床前明月光，疑是地上霜。|举头__________", say("地上霜举头"));
        assertEquals(11, lastMatchEnd(0)); // the part in the first sentence ends at its last index
        assertEquals(1, article.getCurrentIndex());

        open(ReciteScreens.JING_YE_SI); // the whole poem, then its start again
        assertEquals(ReciteScreens.JING_YE_SI.substring(0, 12) + "|" + ReciteScreens.JING_YE_SI.substring(12),
                say("床前明月光疑是地上霜举头望明月低头思故乡床前"));

        open(ReciteScreens.JING_YE_SI); // a character left out just after a comma
        assertEquals("床前明月光，_是地上霜_|____________", say("床前明月光是地上霜"));
    }

    @Test
    public void repeatedSyllablesGoToTheNextCopy_wrongOrStrayOnesMarkNothing() {
        open("鹅，鹅，鹅，曲项向天歌。白毛浮绿水，红掌拨清波。");
        assertEquals("鹅___________|____________", say("鹅"));
        assertEquals("鹅_鹅_________|____________", say("鹅"));
        assertEquals("鹅_鹅_鹅，曲项向天歌_|____________", say("好鹅曲项向天歌"));
        assertEquals(3, updates);
        // one syllable far past the place reached is taken for noise; the next one is recited
        assertEquals("鹅_鹅_鹅，曲项向天歌_|____________", say("波"));
        assertEquals(3, updates);
        assertEquals("鹅_鹅_鹅，曲项向天歌_|白___________", say("白"));
        presenter.setFilterText(null);
        assertEquals(4, updates);
    }
}
