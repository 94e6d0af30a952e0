/*
 * Feeds a list of follow items into three row layouts: an article without an image, an article
 * with an image, and a block of recommended topics. getItemViewType picks a layout code for each
 * item, createViewHolder builds the matching holder, and bindListItem fills it in. The recommend
 * block hands its taps to listener classes. These come back through the static accessors to post
 * follow, unfollow and refresh requests with Net.post, and the success callbacks write
 * followStates and redraw the list. The items list and the followStates map are shared, mutable
 * state: CloseRecommendListener removes entries from items, and RecommendCallback refills an
 * item's topic list in place.
 */
package com.dradenor.lite.activity.interlocution;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.homework.adapter.BaseViewHolder;
import com.baidu.homework.adapter.MultiTypeAdapter;
import com.baidu.homework.common.net.Net;
import com.dradenor.lite.common.net.model.v1.AddAttention;
import com.dradenor.lite.common.net.model.v1.ArticleQuestionFollow;
import com.dradenor.lite.common.net.model.v1.DelAttention;
import com.dradenor.lite.common.net.model.v1.DiscussRecommend;
import com.dradenor.lite.utils.DrawableUtils;
import com.dradenor.lite.utils.ShapeStyle;
import com.dradenor.lite.widget.NoDecorAvatarView;
import com.dradenor.lite.widget.RoundImageView;
import com.dradenor.lite.widget.flow.TagFlowLayout;

import gbxh.zyb.lite.R;

import java.util.HashMap;
import java.util.List;

/**
 * Extends MultiTypeAdapter, which receives the type-to-layout pairs and, as getContext shows,
 * exposes a context field used here for requests and string resources.
 */
public final class FollowListAdapter extends MultiTypeAdapter {
    public static final FollowListAdapterCompanion companion = new FollowListAdapterCompanion(null);
    /**
     * Replaced with a new TopicFlowAdapter each time a recommend row is bound, so it refers to the
     * adapter of the most recently bound recommend block.
     */
    private TopicFlowAdapter recommendTopicAdapter;

    /**
     * The caller's list itself, not a copy. Rows are read from it by position, and
     * CloseRecommendListener removes entries from it directly, so the caller sees those removals
     * too.
     */
    private List<CustomFollowListItem> items;

    /**
     * Maps a recommended topic's discussId to 1 after a follow succeeds and to 0 after an unfollow
     * succeeds. A missing key means no request has succeeded since the last refresh, because
     * RecommendCallback clears the map when new topics arrive.
     */
    private HashMap<Integer, Integer> followStates;

    public FollowListAdapter(Context context, List<CustomFollowListItem> items) {
        // Each int pair links a view-type code to a layout: 0 is the article row without an image,
        // 1 the article row with an image, and 2 the recommended-topics block. getItemViewType and
        // createViewHolder use the same codes, so all three places must change together.
        super(context, new int[]{0, R.layout.follow_list_item_no_icon_layout}, new int[]{1, R.layout.follow_list_item_have_icon_layout}, new int[]{2, R.layout.follow_recommend_topic_layout});
        this.items = items;
        // A fresh map per adapter, so follow states never carry over from another adapter
        // instance.
        followStates = new HashMap<>();
    }

    /**
     * These static accessors let the listener and callback classes in this package reach the
     * private state and methods of a given adapter; each one forwards straight to the instance.
     */
    public static final List<CustomFollowListItem> getItems(FollowListAdapter adapter) {
        return adapter.items;
    }

    /**
     * Used by FlowItemClickListener when the tapped topic has no entry in followStates or has
     * state 0.
     */
    public static final void addFollowFor(FollowListAdapter adapter, int discussId) {
        adapter.addAttention(discussId);
    }

    /**
     * Called by RecommendClickListener when the change-topics area of a recommend block is tapped.
     */
    public static final void fetchRecommendFor(FollowListAdapter adapter, CustomFollowListItem customFollowListItem) {
        adapter.fetchRecommendTopics(customFollowListItem);
    }

    public static final Context getContext(FollowListAdapter adapter) {
        return adapter.context;
    }

    /**
     * Used by FlowItemClickListener when the tapped topic's state is known and is not 0.
     */
    public static final void removeFollowFor(FollowListAdapter adapter, int discussId) {
        adapter.removeAttention(discussId);
    }

    /**
     * Requests a new batch of recommended topics. On success RecommendCallback refills
     * customFollowListItem's discussList in place and redraws; on failure ErrorCallback only
     * redraws, so the current topics stay on screen.
     */
    private final void fetchRecommendTopics(CustomFollowListItem customFollowListItem) {
        Net.post(this.context, DiscussRecommend.Input.buildInput(1), new RecommendCallback(this, customFollowListItem), new ErrorCallback(this));
    }

    /**
     * Posts a follow request for discussId. followStates gets the value 1 for that id only in
     * AddAttentionCallback's success path, so the map does not change while the request is
     * pending.
     */
    private final void addAttention(int discussId) {
        Net.post(this.context, AddAttention.Input.buildInput(2, discussId), new AddAttentionCallback(this, discussId), new AddAttentionErrorCallback());
    }

    /**
     * Posts an unfollow request for discussId. followStates gets the value 0 for that id only in
     * RemoveAttentionCallback's success path.
     */
    private final void removeAttention(int discussId) {
        Net.post(this.context, DelAttention.Input.buildInput(2, discussId), new RemoveAttentionCallback(this, discussId), new RemoveAttentionErrorCallback());
    }

    /**
     * Returns the live map, not a copy. The callbacks and FlowItemClickListener read and write
     * follow states through this getter.
     */
    public final HashMap<Integer, Integer> getFollowStates() {
        return followStates;
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView, int viewType) {
        switch (viewType) {
            case 0:
                return new ExpertTopicSimpleHolder(convertView);
            case 1:
                return new ExpertTopicHolder(convertView);
            case 2:
                return new RecommendTopicHolder(convertView);
            default:
                return null;
        }
    }

    @Override
    public void bindView(int i, BaseViewHolder holder, Object item) {
        bindListItem(i, holder, (CustomFollowListItem) item);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.items.get(position).getDiscussList() != null) {
            return 2;
        }
        ArticleQuestionFollow.ListItem article = this.items.get(position).getArticle();
        return TextUtils.isEmpty(article != null ? article.img : null) ? 0 : 1;
    }

    @Override
    public Object getItem(int i) {
        return getListItem(i);
    }

    /**
     * Has no bounds check; a position outside 0 to getCount()-1 throws from List.get.
     */
    public CustomFollowListItem getListItem(int position) {
        return this.items.get(position);
    }

    /**
     * Does nothing for a negative position, a position at or past the end of items, or a null
     * holder. The layout code is worked out again from position rather than from listItem, so
     * listItem is expected to be items.get(position). Each case casts holder to the type
     * createViewHolder built for that code, and every view lookup is null-checked, so a layout
     * without some view just leaves that part unfilled.
     */
    protected void bindListItem(int position, BaseViewHolder holder, CustomFollowListItem listItem) {
        if (position >= 0) {
            if (this.items.size() > position && holder != null) {
                switch (getItemViewType(position)) {
                    case 0:
                        // With no article the case returns at once and binds nothing.
                        ArticleQuestionFollow.ListItem article = listItem.getArticle();
                        if (article != null) {
                            ExpertTopicSimpleHolder holder0 = (ExpertTopicSimpleHolder) holder;
                            NoDecorAvatarView expertAvatar = holder0.getExpertAvatar();
                            if (expertAvatar != null) {
                                // article.answerUser is dereferenced here and below without a null
                                // check, so every article given to a type-0 or type-1 row must
                                // carry an answerUser.
                                expertAvatar.bind(article.answerUser.avatar);
                            }
                            TextView expertName = holder0.getExpertName();
                            if (expertName != null) {
                                expertName.setText(article.answerUser.name);
                            }
                            // An empty tag hides the title view with View.GONE, so it takes no
                            // space. Otherwise the view is shown with View.VISIBLE and given the
                            // tag text.
                            if (TextUtils.isEmpty(article.answerUser.tag)) {
                                TextView positionalTitles = holder0.getPositionalTitles();
                                if (positionalTitles != null) {
                                    positionalTitles.setVisibility(View.GONE);
                                }
                            } else {
                                TextView positionalTitles2 = holder0.getPositionalTitles();
                                if (positionalTitles2 != null) {
                                    positionalTitles2.setVisibility(View.VISIBLE);
                                }
                                TextView positionalTitles3 = holder0.getPositionalTitles();
                                if (positionalTitles3 != null) {
                                    positionalTitles3.setText(article.answerUser.tag);
                                }
                            }
                            // The coloured background from answerUser.color is applied whether or
                            // not the tag view is visible.
                            TextView positionalTitles4 = holder0.getPositionalTitles();
                            if (positionalTitles4 != null) {
                                DrawableUtils.setShapeBackground(ShapeStyle.Companion, positionalTitles4, article.answerUser.color);
                            }
                            TextView answerTime = holder0.getAnswerTime();
                            if (answerTime != null) {
                                answerTime.setText(article.riseTime);
                            }
                            TextView questionTitle = holder0.getQuestionTitle();
                            if (questionTitle != null) {
                                questionTitle.setText(article.title);
                            }
                            TextView answerContent = holder0.getAnswerContent();
                            if (answerContent != null) {
                                // Prefixes the answer text with the answer_blank string; the image
                                // row in case 1 shows answerDesc without this prefix.
                                answerContent.setText(this.context.getResources().getString(R.string.answer_blank) + article.answerDesc);
                            }
                            // The source-topic strip appears only when sourceFrom is non-empty and
                            // is removed from the layout with GONE otherwise. Browse and like
                            // counts are filled in both cases.
                            if (!TextUtils.isEmpty(article.sourceFrom)) {
                                LinearLayout fromTopicLayout = holder0.getFromTopicLayout();
                                if (fromTopicLayout != null) {
                                    fromTopicLayout.setVisibility(View.VISIBLE);
                                }
                                TextView topicName = holder0.getTopicName();
                                if (topicName != null) {
                                    topicName.setText(article.sourceFrom);
                                }
                            } else {
                                LinearLayout fromTopicLayout2 = holder0.getFromTopicLayout();
                                if (fromTopicLayout2 != null) {
                                    fromTopicLayout2.setVisibility(View.GONE);
                                }
                            }
                            TextView browseCount = holder0.getBrowseCount();
                            if (browseCount != null) {
                                browseCount.setText(String.valueOf(article.pageView));
                            }
                            TextView fabulousCount = holder0.getFabulousCount();
                            if (fabulousCount != null) {
                                fabulousCount.setText(String.valueOf(article.favorNum));
                                return;
                            }
                            return;
                        }
                        return;
                    case 1:
                        ArticleQuestionFollow.ListItem article2 = listItem.getArticle();
                        // Like case 0, a missing article means nothing is bound.
                        if (article2 != null) {
                            ExpertTopicHolder holder1 = (ExpertTopicHolder) holder;
                            NoDecorAvatarView expertAvatar2 = holder1.getExpertAvatar();
                            if (expertAvatar2 != null) {
                                expertAvatar2.bind(article2.answerUser.avatar);
                            }
                            TextView expertName2 = holder1.getExpertName();
                            if (expertName2 != null) {
                                expertName2.setText(article2.answerUser.name);
                            }
                            if (TextUtils.isEmpty(article2.answerUser.tag)) {
                                TextView positionalTitles5 = holder1.getPositionalTitles();
                                if (positionalTitles5 != null) {
                                    positionalTitles5.setVisibility(View.GONE);
                                }
                            } else {
                                TextView positionalTitles6 = holder1.getPositionalTitles();
                                if (positionalTitles6 != null) {
                                    positionalTitles6.setVisibility(View.VISIBLE);
                                }
                                TextView positionalTitles7 = holder1.getPositionalTitles();
                                if (positionalTitles7 != null) {
                                    positionalTitles7.setText(article2.answerUser.tag);
                                }
                            }
                            TextView positionalTitles8 = holder1.getPositionalTitles();
                            if (positionalTitles8 != null) {
                                DrawableUtils.setShapeBackground(ShapeStyle.Companion, positionalTitles8, article2.answerUser.color);
                            }
                            TextView answerTime2 = holder1.getAnswerTime();
                            if (answerTime2 != null) {
                                answerTime2.setText(article2.riseTime);
                            }
                            TextView questionTitle2 = holder1.getQuestionTitle();
                            if (questionTitle2 != null) {
                                questionTitle2.setText(article2.title);
                            }
                            TextView answerContent2 = holder1.getAnswerContent();
                            if (answerContent2 != null) {
                                // Unlike the type-0 row, the answer text is set without the
                                // answer_blank prefix.
                                answerContent2.setText(article2.answerDesc);
                            }
                            // With a sourceFrom, fromTopicLayout and browseFabulousLayout are
                            // shown, browseFabulousLayout1 is set to View.INVISIBLE (which
                            // keeps its space), and the counts go to browseCount and
                            // fabulousCount. Without one, fromTopicLayout and browseFabulousLayout
                            // become invisible, browseFabulousLayout1 is shown, and the same
                            // pageView and favorNum go to the related count views instead.
                            if (!TextUtils.isEmpty(article2.sourceFrom)) {
                                LinearLayout browseFabulousLayout1 = holder1.getBrowseFabulousLayout1();
                                if (browseFabulousLayout1 != null) {
                                    browseFabulousLayout1.setVisibility(View.INVISIBLE);
                                }
                                LinearLayout browseFabulousLayout = holder1.getBrowseFabulousLayout();
                                if (browseFabulousLayout != null) {
                                    browseFabulousLayout.setVisibility(View.VISIBLE);
                                }
                                LinearLayout fromTopicLayout3 = holder1.getFromTopicLayout();
                                if (fromTopicLayout3 != null) {
                                    fromTopicLayout3.setVisibility(View.VISIBLE);
                                }
                                TextView topicName2 = holder1.getTopicName();
                                if (topicName2 != null) {
                                    topicName2.setText(article2.sourceFrom);
                                }
                                TextView browseCount2 = holder1.getBrowseCount();
                                if (browseCount2 != null) {
                                    browseCount2.setText(String.valueOf(article2.pageView));
                                }
                                TextView fabulousCount2 = holder1.getFabulousCount();
                                if (fabulousCount2 != null) {
                                    fabulousCount2.setText(String.valueOf(article2.favorNum));
                                }
                            } else {
                                LinearLayout fromTopicLayout4 = holder1.getFromTopicLayout();
                                if (fromTopicLayout4 != null) {
                                    fromTopicLayout4.setVisibility(View.INVISIBLE);
                                }
                                LinearLayout browseFabulousLayout2 = holder1.getBrowseFabulousLayout();
                                if (browseFabulousLayout2 != null) {
                                    browseFabulousLayout2.setVisibility(View.INVISIBLE);
                                }
                                LinearLayout browseFabulousLayout12 = holder1.getBrowseFabulousLayout1();
                                if (browseFabulousLayout12 != null) {
                                    browseFabulousLayout12.setVisibility(View.VISIBLE);
                                }
                                TextView relatedBrowseCount = holder1.getRelatedBrowseCount();
                                if (relatedBrowseCount != null) {
                                    relatedBrowseCount.setText(String.valueOf(article2.pageView));
                                }
                                TextView relatedFabulousCount = holder1.getRelatedFabulousCount();
                                if (relatedFabulousCount != null) {
                                    relatedFabulousCount.setText(String.valueOf(article2.favorNum));
                                }
                            }
                            RoundImageView questionIcon = holder1.getQuestionIcon();
                            if (questionIcon != null) {
                                // Scale types are set before the image is bound from article2.img.
                                // topic_occupy_bitmap is passed for both drawable arguments of
                                // bind.
                                questionIcon.setScaleTypes(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_CROP);
                            }
                            RoundImageView questionIcon2 = holder1.getQuestionIcon();
                            if (questionIcon2 != null) {
                                questionIcon2.bind(article2.img, R.drawable.topic_occupy_bitmap, R.drawable.topic_occupy_bitmap);
                                return;
                            }
                            return;
                        }
                        return;
                    case 2:
                        List discussList = listItem.getDiscussList();
                        // The listeners and the flow adapter are created anew on every bind and
                        // capture this holder and listItem, so a tap acts on the item most
                        // recently bound to these views.
                        if (discussList != null) {
                            RecommendTopicHolder holder2 = (RecommendTopicHolder) holder;
                            ImageView closeIcon = holder2.getCloseIcon();
                            if (closeIcon != null) {
                                // Closing stores a preference flag and removes listItem from
                                // items.
                                closeIcon.setOnClickListener(new CloseRecommendListener(this, holder, listItem));
                            }
                            LinearLayout changeTopicLayout = holder2.getChangeTopicLayout();
                            if (changeTopicLayout != null) {
                                // Tapping the change-topics area fetches a fresh batch of topics
                                // for this listItem.
                                changeTopicLayout.setOnClickListener(new RecommendClickListener(this, holder, listItem));
                            }
                            // The TopicFlowAdapter wraps discussList itself. RecommendCallback
                            // refills that same list and redraws, which runs this case again and
                            // builds a fresh adapter over the new contents.
                            this.recommendTopicAdapter = new TopicFlowAdapter(discussList);
                            TagFlowLayout recommendTagFlow = holder2.getRecommendTagFlow();
                            if (recommendTagFlow != null) {
                                recommendTagFlow.setAdapter(this.recommendTopicAdapter);
                            }
                            TagFlowLayout recommendTagFlow2 = holder2.getRecommendTagFlow();
                            if (recommendTagFlow2 != null) {
                                // The tag listener gets the same discussList so it can turn a
                                // tapped position into a discussId.
                                recommendTagFlow2.setOnTagClickListener(new FlowItemClickListener(discussList, this, holder, listItem));
                                return;
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
