/*
 * J18: the list of the stored book's articles (title in 《》, dynasty only when there is one, author,
 * brief); a row opens the article, the search bar the search and the book name the grade picker.
 */
package com.dradenor.lite.activity.recite;

import static com.dradenor.lite.ApiServerRule.await;
import static com.dradenor.lite.activity.recite.ReciteScreens.storeBook;
import static com.dradenor.lite.activity.recite.ReciteScreens.tapReciteEntry;
import static com.dradenor.lite.activity.recite.ReciteScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.homework.common.ui.list.ListPullView;
import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.common.net.model.v1.ReciteAritcleList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class ReciteListActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void storedBook_listsItsArticlesAndRowOpensArticle() {
        storeBook(1, 201, "一年级上册 古诗");
        ReciteListActivity list = Robolectric.buildActivity(ReciteListActivity.class, tapReciteEntry()).setup().get();
        assertEquals("一年级上册 古诗", ((TextView) list.findViewById(R.id.recite_list_book)).getText().toString());
        ListView rows = ((ListPullView) list.findViewById(R.id.recite_list_pull)).getListView();
        await(() -> rows.getCount() == 3);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("《静夜思》 唐 李白 床前明月光，疑是地上霜。", text(row, R.id.recite_list_item_title) + " " + text(row, R.id.recite_list_item_dynasty)
                + " " + text(row, R.id.recite_list_item_author) + " " + text(row, R.id.recite_list_item_brief));

        tapRow(rows, 2);
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2003, article.getIntExtra("INPUT_ARTICLE_ID", 0));
        list.findViewById(R.id.recite_list_search).performClick();
        assertEquals(ReciteSearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.findViewById(R.id.recite_list_book).performClick();
        assertEquals(ReciteGradeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowWithoutDynasty_hidesItAndAReusedRowShowsItAgain() {
        List<ReciteAritcleList.ListItem> items = new ArrayList<>();
        items.add(item("诗经·关雎", null));
        items.add(item("咏鹅", "唐"));
        ReciteListAdapter adapter = new ReciteListAdapter(RuntimeEnvironment.getApplication(), items);
        View row = adapter.getView(0, null, null);
        assertEquals(View.GONE, row.findViewById(R.id.recite_list_item_dynasty_container).getVisibility());
        row = adapter.getView(1, row, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.recite_list_item_dynasty_container).getVisibility());
        assertEquals("唐", text(row, R.id.recite_list_item_dynasty));
    }

    private static ReciteAritcleList.ListItem item(String title, String dynasty) {
        ReciteAritcleList.ListItem item = new ReciteAritcleList.ListItem();
        item.title = title;
        item.dynasty = dynasty;
        return item;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
