/*
 * The 推荐 page of the Q&A tab: hot topics (DiscussRecommend) in a RecyclerView through
 * HotTopicAdapter.
 */
package com.dradenor.lite.activity.interlocution;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.baidu.homework.common.net.ErrorListener;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.SuccessListener;
import com.dradenor.lite.activity.base.BaseFragment;
import com.dradenor.lite.common.net.model.v1.DiscussRecommend;

import gbxh.zyb.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists recommended topics: initViews puts a HotTopicAdapter over the fragment's topics list into
 * a vertical RecyclerView and requests DiscussRecommend page 1. Each reply replaces the list's
 * contents and refreshes the adapter. A rebuilt view shows the last loaded topics until the new
 * reply arrives.
 */
public final class RecommendFragment extends BaseFragment {
    public static final RecommendFragmentFactory Companion = new RecommendFragmentFactory(null);

    private final List<DiscussRecommend.ListItem> topics = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_fragment_layout;
    }

    @Override
    protected void initViews() {
        final HotTopicAdapter adapter = new HotTopicAdapter(getContext(), topics);
        RecyclerView recyclerView = getView().findViewById(R.id.recommend_hot_topic_list);
        // A RecyclerView lays out no rows without a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        Net.post(getContext(), DiscussRecommend.Input.buildInput(1), new SuccessListener<DiscussRecommend>() {
            @Override
            public void onResponse(DiscussRecommend response) {
                // Clearing first stops repeated initViews calls from adding the same topics twice.
                topics.clear();
                topics.addAll(response.list);
                adapter.notifyDataSetChanged();
            }
        }, new ErrorListener());
    }
}
