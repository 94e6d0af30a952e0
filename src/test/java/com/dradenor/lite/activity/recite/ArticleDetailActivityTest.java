/*
 * An article from the server on two pages, the original and the translation, switched by the
 * labels; "recite" opens the recite screen with it.
 */
package com.dradenor.lite.activity.recite;

import static com.dradenor.lite.ApiServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.common.net.model.v1.ReciteArticleDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gbxh.zyb.lite.R;

/**
 * Runs under Robolectric; the article with id 2002 comes from the ApiServerRule server.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void articleAndTranslationPages_reciteOpensRecitation() {
        // Built through createIntent with the article id the server knows, 2002.
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class,
                ArticleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 2002)).setup().get();
        View recite = activity.findViewById(R.id.article_detail_recite);
        ViewPager pager = activity.findViewById(R.id.article_detail_pager);
        // Waits until the recite button is enabled and the translation page has been built, which
        // happens only once the article has loaded.
        await(() -> recite.isEnabled() && activity.findViewById(R.id.translate_page_text) != null);
        assertEquals("静夜思", text(activity, R.id.article_page_title));
        assertEquals("〔唐〕李白", text(activity, R.id.article_page_author));
        // The expected poem text is the shared ReciteScreens.JING_YE_SI constant.
        assertEquals(ReciteScreens.JING_YE_SI, text(activity, R.id.article_page_content));
        assertEquals("明亮的月光洒在床前，好像地上铺了一层白霜。抬起头来望着天上的明月，低下头来不由得思念起故乡。",
                text(activity, R.id.translate_page_text));

        // Each label sets the pager page: translation is page 1 and the original is page 0.
        activity.findViewById(R.id.article_detail_tab_translate).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.article_detail_tab_article).performClick();
        assertEquals(0, pager.getCurrentItem());

        recite.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReciteDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The loaded article is passed as a Serializable under INPUT_ARTICLE, alongside its id
        // under INPUT_ARTICLE_ID.
        assertEquals("静夜思", ((ReciteArticleDetail.Article) intent.getSerializableExtra("INPUT_ARTICLE")).title);
        assertEquals(2002, intent.getIntExtra("INPUT_ARTICLE_ID", 0));
    }

    /**
     * Reads the text of a TextView found in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
