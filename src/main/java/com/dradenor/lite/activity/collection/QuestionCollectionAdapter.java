/*
 * Binds question-collection list entries to one of two row layouts, chosen by whether an entry has
 * an image. getItemViewType returns type 0 for an empty img and type 1 otherwise, createViewHolder
 * builds the matching holder for that type, and bindView casts each item and passes it to
 * bindListItem, which fills the badge, title, avatar, name, tag, description, view count and
 * favour count, plus the image for type 1. The list given to the constructor is stored by
 * reference and drives getCount, getItem and the type choice. showFirstBadge is shared state that
 * is read each time position 0 is bound.
 */
package com.dradenor.lite.activity.collection;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.homework.adapter.MultiTypeListAdapter;
import com.baidu.homework.adapter.ViewHolder;
import com.dradenor.lite.activity.interlocution.CenteredImageSpan;
import com.dradenor.lite.activity.interlocution.ExpertAnswerSimpleViewHolder;
import com.dradenor.lite.activity.interlocution.ExpertAnswerViewHolder;
import com.dradenor.lite.common.net.model.v1.QuestionCollectionListV1;
import com.dradenor.lite.utils.DrawableUtils;
import com.dradenor.lite.utils.ShapeStyle;
import com.dradenor.lite.widget.NoDecorAvatarView;
import com.dradenor.lite.widget.RoundImageView;

import gbxh.zyb.lite.R;

import java.util.List;

/**
 * 问题集adapter
 */
public final class QuestionCollectionAdapter extends MultiTypeListAdapter {
    /**
     * Shared instance of a companion type that holds no state and offers nothing beyond
     * construction.
     */
    public static final QuestionCollectionAdapterCompanion Companion = new QuestionCollectionAdapterCompanion(null);

    /**
     * Backing list for every position lookup; it is assigned once in the constructor and must be
     * non-null before getCount, getItem or getItemViewType runs.
     */
    private List<QuestionCollectionListV1.ListItem> dataList;
    /**
     * When true, only the row at position 0 shows its badge; it defaults to false and takes effect
     * the next time rows are bound.
     */
    private boolean showFirstBadge;

    /**
     * 构造函数
     * @param context 上下文
     * @param mData  列表数据
     */
    public QuestionCollectionAdapter(final Context context, List<QuestionCollectionListV1.ListItem> mData) {
        // Each array pairs a view type with a row layout: type 0 with the no-icon layout and type
        // 1 with the icon layout, the same numbers getItemViewType returns and createViewHolder
        // switches on.
        super(context, new int[]{0, R.layout.recommend_list_item_no_icon_layout}, new int[]{1, R.layout.recommend_list_item_have_icon_layout});
        this.dataList = mData;
    }

    /**
     * 创建viewHolder
     * @param   view 根view
     * @param   viewType 样式类型
     * @return ViewHolder
     */
    @Override
    protected ViewHolder createViewHolder(View view, int viewType) {
        // Type numbers must stay in step with getItemViewType and the constructor's layout pairs;
        // any other type yields a null holder.
        switch(viewType) {
            case 0: return new ExpertAnswerSimpleViewHolder(view);
            case 1: return new ExpertAnswerViewHolder(view);
            default: return null;
        }
    }


    /**
     * 根据下标获取列表项
     * @param position 列表项下标
     * @return QuestionCollectionListV1.ListItem
     */
    public QuestionCollectionListV1.ListItem getListItem(int position) {
        // Positions outside 0..size-1 throw IndexOutOfBoundsException, as List.get does.
        return this.dataList.get(position);
    }

    /**
     * 绑定列表项数据
     * @param position 下标
     * @param holder  viewHoder
     * @param data 数据
     */
    protected void bindListItem(int position, ViewHolder holder, QuestionCollectionListV1.ListItem data) {
        int size = this.dataList.size();
        // Drops out-of-range positions and null holders or items, so a bind for a position the
        // list no longer has leaves the row unchanged instead of throwing.
        if(position < 0 || size <= position || holder == null || data == null) {
            return;
        }
        // The casts below depend on createViewHolder having built the holder for this same type:
        // type 0 is always cast to ExpertAnswerSimpleViewHolder and type 1 to ExpertAnswerViewHolder.
        switch(getItemViewType(position)) {
            case 0: {
                // Visibility is set in both branches because a holder can be rebound to another
                // position, and a badge shown at position 0 must be hidden there.
                if(this.showFirstBadge && position == 0) {
                    TextView badge = ((ExpertAnswerSimpleViewHolder)holder).getSetTopLabel();
                    if(badge != null) {
                        badge.setVisibility(View.VISIBLE);
                    }
                } else {
                    TextView badge = ((ExpertAnswerSimpleViewHolder)holder).getSetTopLabel();
                    if(badge != null) {
                        badge.setVisibility(View.GONE);
                    }
                }
                TextView title = ((ExpertAnswerSimpleViewHolder)holder).getQuestionTitle();
                if(title != null) {
                    title.setText(data.title);
                }

                NoDecorAvatarView avatarView = ((ExpertAnswerSimpleViewHolder)holder).getExpertAvatar();
                if(avatarView != null) {
                    avatarView.bind(data.answerUser.avatar);
                }
                // TextUtils.isEmpty treats null and "" alike, so an absent or empty name hides the
                // view; a present name also resets the view to VISIBLE in case this holder hid it
                // earlier.
                if(!TextUtils.isEmpty(data.answerUser.name)) {
                    TextView name = ((ExpertAnswerSimpleViewHolder)holder).getExpertName();
                    if(name != null) {
                        name.setVisibility(View.VISIBLE);
                    }
                    TextView name2 = ((ExpertAnswerSimpleViewHolder)holder).getExpertName();
                    if(name2 != null) {
                        name2.setText(data.answerUser.name);
                    }
                } else {
                    TextView name = ((ExpertAnswerSimpleViewHolder)holder).getExpertName();
                    if(name != null) {
                        name.setVisibility(View.GONE);
                    }
                }
                // The tag follows the same show-or-hide rule as the name, and its background shape
                // is coloured from answerUser.color each time it is shown.
                if(!TextUtils.isEmpty(data.answerUser.tag)) {
                    TextView tag = ((ExpertAnswerSimpleViewHolder)holder).getExpertTitles();
                    if(tag != null) {
                        tag.setVisibility(View.VISIBLE);
                    }
                    TextView tag1 = ((ExpertAnswerSimpleViewHolder)holder).getExpertTitles();
                    if(tag1 != null) {
                        tag1.setText(data.answerUser.tag);
                    }
                    TextView tag2 = ((ExpertAnswerSimpleViewHolder)holder).getExpertTitles();
                    if(tag2 != null) {
                        DrawableUtils.setShapeBackground(ShapeStyle.Companion, tag2, data.answerUser.color);
                    }
                } else {
                    TextView tagView = ((ExpertAnswerSimpleViewHolder)holder).getExpertTitles();
                    if(tagView != null) {
                        tagView.setVisibility(View.GONE);
                    }
                }

                // 回答内容前留出图标的位置
                SpannableString spannableString = new SpannableString("  " + data.answerDesc);
                CenteredImageSpan imageSpan = new CenteredImageSpan(this.context, R.drawable.answer_head_icon);
                spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView descView = ((ExpertAnswerSimpleViewHolder)holder).getAnswersContent();
                if(descView != null) {
                    descView.setText(spannableString);
                }

                TextView viewCount = ((ExpertAnswerSimpleViewHolder)holder).getBrowseLabel();
                if(viewCount != null) {
                    // Numbers are concatenated into strings first, so a pageView of 25 shows as
                    // "25"; TextView.setText with a bare int would read it as a string resource
                    // id.
                    viewCount.setText("" + data.pageView);
                }
                TextView favorCount = ((ExpertAnswerSimpleViewHolder)holder).getFabulousLabel();
                if(favorCount != null) {
                    favorCount.setText("" + data.favorNum);
                }
                return;
            }
            case 1: {
                if(this.showFirstBadge && position == 0) {
                    TextView badge2 = ((ExpertAnswerViewHolder)holder).getSetTopLabel();
                    if(badge2 != null) {
                        badge2.setVisibility(View.VISIBLE);
                    }
                } else {
                    TextView badge3 = ((ExpertAnswerViewHolder)holder).getSetTopLabel();
                    if(badge3 != null) {
                        badge3.setVisibility(View.GONE);
                    }
                }
                TextView title1 = ((ExpertAnswerViewHolder)holder).getQuestionTitle();
                if(title1 != null) {
                    title1.setText(data.title);
                }

                NoDecorAvatarView avatarView2 = ((ExpertAnswerViewHolder)holder).getExpertAvatar();
                if(avatarView2 != null) {
                    avatarView2.bind(data.answerUser.avatar);
                }
                if(!TextUtils.isEmpty(data.answerUser.name)) {
                    TextView name3 = ((ExpertAnswerViewHolder)holder).getExpertName();
                    if(name3 != null) {
                        name3.setVisibility(View.VISIBLE);
                    }
                    TextView name4 = ((ExpertAnswerViewHolder)holder).getExpertName();
                    if(name4 != null) {
                        name4.setText(data.answerUser.name);
                    }
                } else {
                    TextView name5 = ((ExpertAnswerViewHolder)holder).getExpertName();
                    if(name5 != null) {
                        name5.setVisibility(View.GONE);
                    }
                }
                if(!TextUtils.isEmpty(data.answerUser.tag)) {
                    TextView tag3 = ((ExpertAnswerViewHolder)holder).getExpertTitles();
                    if(tag3 != null) {
                        tag3.setVisibility(View.VISIBLE);
                    }
                    TextView tag4 = ((ExpertAnswerViewHolder)holder).getExpertTitles();
                    if(tag4 != null) {
                        tag4.setText(data.answerUser.tag);
                    }
                    TextView tag5 = ((ExpertAnswerViewHolder)holder).getExpertTitles();
                    if(tag5 != null) {
                        DrawableUtils.setShapeBackground(ShapeStyle.Companion, tag5, data.answerUser.color);
                    }
                } else {
                    TextView tagView2 = ((ExpertAnswerViewHolder)holder).getExpertTitles();
                    if(tagView2 != null) {
                        tagView2.setVisibility(View.GONE);
                    }
                }

                // Unlike type 0, the description here is plain text with no leading icon span.
                TextView descView2 = ((ExpertAnswerViewHolder)holder).getAnswersContent();
                if(descView2 != null) {
                    descView2.setText(data.answerDesc);
                }

                TextView viewCount2 = ((ExpertAnswerViewHolder)holder).getBrowseLabel();
                if(viewCount2 != null) {
                    viewCount2.setText("" + data.pageView);
                }
                TextView favorCount2 = ((ExpertAnswerViewHolder)holder).getFabulousLabel();
                if(favorCount2 != null) {
                    favorCount2.setText("" + data.favorNum);
                }
                // Only type-1 rows load an image, because only entries with a non-empty img get
                // this type.
                RoundImageView roundImageView = ((ExpertAnswerViewHolder)holder).getQuestionIcon();
                if(roundImageView != null) {
                    roundImageView.bind(data.img, 0, 0);
                }
                return;
            }
            default:{}
        }
    }


    @Override
    public void bindView(int position, ViewHolder holder, Object item) {
        // Items come from getItem, which returns entries of dataList, so the cast holds for items
        // the adapter supplies itself.
        this.bindListItem(position, holder, (QuestionCollectionListV1.ListItem)item);
    }

    /**
     * Nothing is refreshed here; rows pick up the new value when they are next bound.
     */
    public final void setShowFirstBadge(boolean showFirstBadge) {
        this.showFirstBadge = showFirstBadge;
    }

    /**
     * 获取列表长度
     * @return int
     */
    @Override
    public int getCount() {
        return this.dataList.size();
    }

    /**
     *  获取列表项
     * @param position 下标
     * @return Object
     */
    @Override
    public Object getItem(int position) {
        return this.getListItem(position);
    }

    /**
     * 获取列表项样式类型：没有图片为0，有图片为1
     * @param position 下标
     * @return int
     */
    @Override
    public int getItemViewType(int position) {
        // Only an img exactly equal to "" gives type 0; any other value, null included, gives type
        // 1.
        return "".equals(this.dataList.get(position).img)?0:1;
    }

}
