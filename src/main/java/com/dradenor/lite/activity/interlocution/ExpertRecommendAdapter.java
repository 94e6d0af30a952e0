/*
 * RecyclerView adapter for recommended experts. Each item's avatar, followName and tagInner are
 * shown in an ExpertHeadViewHolder inflated from recommend_authoritative_expert_group_item.
 */
package com.dradenor.lite.activity.interlocution;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradenor.lite.common.net.model.v1.ExpertRecommend;

import gbxh.zyb.lite.R;

import java.util.List;

public final class ExpertRecommendAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list reference, so changes to that list show only after RecyclerView is
     * notified of them.
     */
    private List<ExpertRecommend.ListItem> items;

    private final Context context;

    public ExpertRecommendAdapter(Context context, List<ExpertRecommend.ListItem> data) {
        this.context = context;
        this.items = data;
    }

    /**
     * A null holder is skipped; a position outside items throws from List.get.
     */
    public void bindExpertHolder(ExpertHeadViewHolder holder, int position) {
        if (holder != null) {
            ExpertRecommend.ListItem expert = this.items.get(position);
            holder.getAvatarView().bind(expert.avatar);
            holder.getNameView().setText(expert.followName);
            holder.getPostView().setText(expert.tagInner);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExpertHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindExpertHolder((ExpertHeadViewHolder) holder, position);
    }

    public ExpertHeadViewHolder createExpertHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies the layout params, and RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.recommend_authoritative_expert_group_item, parent, false);
        return new ExpertHeadViewHolder(view);
    }
}
