/*
 * RecyclerView adapter for hot topics. Each DiscussRecommend.ListItem is shown in a
 * HotTopicViewHolder inflated from recommend_hot_topic_item, with its pic as the icon and its
 * discussName as the text.
 */
package com.dradenor.lite.activity.interlocution;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradenor.lite.common.net.model.v1.DiscussRecommend;

import gbxh.zyb.lite.R;

import java.util.List;

public final class HotTopicAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list reference, so changes to that list show only after RecyclerView is
     * notified of them.
     */
    private List<DiscussRecommend.ListItem> items;

    private final Context context;

    public HotTopicAdapter(Context context, List<DiscussRecommend.ListItem> data) {
        this.context = context;
        this.items = data;
    }

    public void bindHotTopicHolder(HotTopicViewHolder holder, int position) {
        if (holder != null) {
            DiscussRecommend.ListItem topic = this.items.get(position);
            // recommend_topic_bg is passed for both drawable arguments of bind, together with the
            // pic url.
            holder.getHotTopicIcon().bind(topic.pic, R.drawable.recommend_topic_bg, R.drawable.recommend_topic_bg);
            holder.getHotTopicText().setText(topic.discussName);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHotTopicHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHotTopicHolder((HotTopicViewHolder) holder, position);
    }

    public HotTopicViewHolder createHotTopicHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView rather than the inflater adds the view to parent.
        View view = LayoutInflater.from(this.context).inflate(R.layout.recommend_hot_topic_item, parent, false);
        return new HotTopicViewHolder(view);
    }
}
