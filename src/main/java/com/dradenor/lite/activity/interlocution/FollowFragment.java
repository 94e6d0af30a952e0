/*
 * The 关注 page of the Q&A tab: answers to followed questions (ArticleQuestionFollow) in
 * FollowListAdapter rows, with the recommended-topics block (DiscussRecommend) first in the list
 * unless the user closed it for good (CommonPreference.KEY_CLOSE_TOPIC_RECOMMEND).
 */
package com.dradenor.lite.activity.interlocution;

import android.widget.ListView;

import com.baidu.homework.common.net.ErrorListener;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.SuccessListener;
import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.activity.base.BaseFragment;
import com.dradenor.lite.base.CommonPreference;
import com.dradenor.lite.common.net.model.v1.ArticleQuestionFollow;
import com.dradenor.lite.common.net.model.v1.DiscussRecommend;

import gbxh.zyb.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class FollowFragment extends BaseFragment {
    public static final FollowFragmentFactory Companion = new FollowFragmentFactory(null);

    /**
     * Shared with the adapter, which removes the block from it when it is closed; the block's own
     * topic list is a copy, because the adapter refills it in place.
     */
    private final List<CustomFollowListItem> items = new ArrayList<>();

    private FollowListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.follow_fragment_layout;
    }

    @Override
    protected void initViews() {
        items.clear();
        adapter = new FollowListAdapter(getContext(), items);
        ListView listView = getView().findViewById(R.id.follow_list_view);
        listView.setAdapter(adapter);
        Net.post(getContext(), ArticleQuestionFollow.Input.buildInput(0, 20), new SuccessListener<ArticleQuestionFollow>() {
            @Override
            public void onResponse(ArticleQuestionFollow response) {
                for (ArticleQuestionFollow.ListItem article : response.list) {
                    items.add(new CustomFollowListItem(article, null));
                }
                adapter.notifyDataSetChanged();
            }
        }, new ErrorListener());
        if (!PreferenceUtils.getBoolean(CommonPreference.KEY_CLOSE_TOPIC_RECOMMEND)) {
            Net.post(getContext(), DiscussRecommend.Input.buildInput(1), new SuccessListener<DiscussRecommend>() {
                @Override
                public void onResponse(DiscussRecommend response) {
                    items.add(0, new CustomFollowListItem(null, new ArrayList<>(response.list)));
                    adapter.notifyDataSetChanged();
                }
            }, new ErrorListener());
        }
    }
}
