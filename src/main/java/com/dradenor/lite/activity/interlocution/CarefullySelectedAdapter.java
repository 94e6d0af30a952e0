/*
 * Fills a ranked list with ArticleQuestionSelect.ListItem rows, using one of two row layouts
 * depending on whether an item's img is exactly the empty string. getItemViewType picks the type
 * and createViewHolder builds the matching holder. bindView hands each row to bindItem, which
 * reads the type again for the same position so its holder cast matches what was built. Every row
 * shows a rank, the question title, the answering user's avatar, name and optional tag, the answer
 * text and the view and favor counts, and image rows also load a picture.
 */
package com.dradenor.lite.activity.interlocution;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.homework.base.MultiTypeAdapter;
import com.baidu.homework.base.ViewHolder;
import com.dradenor.lite.common.net.model.v1.ArticleQuestionSelect;
import com.dradenor.lite.utils.DrawableUtils;
import com.dradenor.lite.utils.ShapeStyle;
import com.dradenor.lite.widget.NoDecorAvatarView;
import com.dradenor.lite.widget.RoundImageView;

import gbxh.zyb.lite.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CarefullySelectedAdapter extends MultiTypeAdapter {

    /**
     * Holds a CarefullySelectedAdapterCompanion instance, which has no fields or methods of its own.
     */
    public static final CarefullySelectedAdapterCompanion companion = new CarefullySelectedAdapterCompanion(null);
    /**
     * The backing rows; getCount, getItem, getItemViewType and bindItem all index into this one
     * list, so any position they receive must be a valid index into it.
     */
    private List<ArticleQuestionSelect.ListItem> items;

    public CarefullySelectedAdapter(Context context, List<ArticleQuestionSelect.ListItem> mData) {
        // Each int pair given to the base class couples a view type with a row layout: 0 with the
        // no-icon layout and 1 with the have-icon layout. These are the same two values that
        // getItemViewType returns and createViewHolder switches on.
        super(context, new int[]{0, R.layout.carefully_selected_list_item_no_icon_layout},
                new int[]{1, R.layout.carefully_selected_list_item_have_icon_layout});
        this.items = mData;
    }

    @Override
    protected ViewHolder createViewHolder(View view, int viewType) {
        // Builds the holder class that bindItem later casts to for the same type; getItemViewType
        // only yields 0 or 1, so this adapter's own types never reach the null default.
        switch (viewType) {
            case 0:
                return new ExpertAnswerSimpleHolder(view);
            case 1:
                return new ExpertAnswerHolder(view);
            default:
                return null;
        }
    }

    /**
     * Plain index lookup with no range check, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException from the list.
     */
    public ArticleQuestionSelect.ListItem getListItem(int position) {
        return items.get(position);
    }

    /**
     * Fills one row. The view type is read from items at position rather than from item, so item
     * is expected to be the element at that same position.
     */
    protected void bindItem(int position, ViewHolder holder, ArticleQuestionSelect.ListItem item) {
        int size = items.size();
        // An out-of-range position, or a null holder or item, leaves the row untouched instead of
        // throwing.
        if (0 <= position && size > position) {
            if (holder != null && item != null) {
                // Type 0 rows are cast to ExpertAnswerSimpleHolder and type 1 rows to
                // ExpertAnswerHolder, mirroring createViewHolder; a holder built for the other
                // type would fail the cast.
                switch (getItemViewType(position)) {
                    case 0:
                        ExpertAnswerSimpleHolder holder1 = (ExpertAnswerSimpleHolder) holder;
                        // The first three places get a medal icon, the rest show their rank number
                        switch (position) {
                            // Each branch sets icon visibility, text visibility and icon
                            // background together, because a reused row may still carry the state
                            // of a different rank.
                            case 0:
                                ImageView rankingIcon = holder1.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setVisibility(View.VISIBLE);
                                }
                                TextView rankingText = holder1.getRankingText();
                                if (rankingText != null) {
                                    rankingText.setVisibility(View.GONE);
                                }
                                rankingIcon = holder1.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setBackground(ContextCompat.getDrawable(this.context, R.drawable.carefully_selected_gold_icon));
                                }
                                break;
                            case 1:
                                rankingIcon = holder1.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setVisibility(View.VISIBLE);
                                }
                                rankingText = holder1.getRankingText();
                                if (rankingText != null) {
                                    rankingText.setVisibility(View.GONE);
                                }
                                rankingIcon = holder1.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setBackground(ContextCompat.getDrawable(this.context, R.drawable.carefully_selected_silver_icon));
                                }
                                break;
                            case 2:
                                rankingIcon = holder1.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setVisibility(View.VISIBLE);
                                }
                                rankingText = holder1.getRankingText();
                                if (rankingText != null) {
                                    rankingText.setVisibility(View.GONE);
                                }
                                rankingIcon = holder1.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setBackground(ContextCompat.getDrawable(this.context, R.drawable.carefully_selected_copper_icon));
                                }
                                break;
                            // From the fourth row on, the icon is hidden and its background
                            // cleared, and the text shows the 1-based rank: position 3 shows 4,
                            // position 9 shows 10.
                            default:
                                rankingIcon = holder1.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setVisibility(View.GONE);
                                }
                                rankingText = holder1.getRankingText();
                                if (rankingText != null) {
                                    rankingText.setVisibility(View.VISIBLE);
                                }
                                rankingIcon = holder1.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setBackground(null);
                                }
                                rankingText = holder1.getRankingText();
                                if (rankingText != null) {
                                    rankingText.setText(String.valueOf(position + 1));
                                    break;
                                }
                        }
                        TextView questionTitle = holder1.getQuestionTitle();
                        if (questionTitle != null) {
                            questionTitle.setText(item.title);
                        }

                        // Avatar, name, tag and color all come from item.answerUser, which is
                        // dereferenced directly here and below.
                        NoDecorAvatarView expertIcon = holder1.getExpertAvatar();
                        if (expertIcon != null) {
                            expertIcon.bind(item.answerUser.avatar);
                        }

                        TextView expertName = holder1.getExpertName();
                        if (expertName != null) {
                            expertName.setText(item.answerUser.name);
                        }

                        // A non-empty tag shows the tag view with that text, while an empty or
                        // null tag hides it, so a reused row never keeps an earlier user's tag
                        // visible.
                        if (!TextUtils.isEmpty(item.answerUser.tag)) {
                            TextView positionalTitles = holder1.getPositionalTitles();
                            if (positionalTitles != null) {
                                positionalTitles.setVisibility(View.VISIBLE);
                            }
                            TextView positionalText = holder1.getPositionalTitles();
                            if (positionalText != null) {
                                positionalText.setText(item.answerUser.tag);
                            }
                        } else {
                            TextView positionalTitles = holder1.getPositionalTitles();
                            if (positionalTitles != null) {
                                positionalTitles.setVisibility(View.GONE);
                            }
                        }
                        // The shape background built from answerUser.color is applied even when
                        // the tag view is hidden.
                        TextView positionalTitles = holder1.getPositionalTitles();
                        if (positionalTitles != null) {
                            DrawableUtils.setShapeBackground(ShapeStyle.Companion, positionalTitles, item.answerUser.color);
                        }

                        TextView answerContent = holder1.getAnswerContent();
                        if (answerContent != null) {
                            // The simple layout puts the answer_blank string resource directly
                            // before answerDesc, with no separator added here.
                            answerContent.setText(this.context.getResources().getString(R.string.answer_blank) + item.answerDesc);
                        }

                        TextView browseCount = holder1.getBrowseCount();
                        if (browseCount != null) {
                            // Counts appear as plain decimal numbers; a pageView of 1200 shows as
                            // 1200, with no abbreviation.
                            browseCount.setText(String.valueOf(item.pageView));
                        }

                        TextView fabulousCount = holder1.getFabulousCount();
                        if (fabulousCount != null) {
                            fabulousCount.setText(String.valueOf(item.favorNum));
                            break;
                        }
                        break;
                    case 1:
                        ExpertAnswerHolder holder2 = (ExpertAnswerHolder) holder;
                        // Same ranking rules as the simple layout: medal drawables for positions 0
                        // to 2, and the number position + 1 otherwise, with each branch again
                        // resetting everything a reused row could carry.
                        switch (position) {
                            case 0:
                                ImageView rankingIcon = holder2.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setVisibility(View.VISIBLE);
                                }

                                TextView rankingText = holder2.getRankingText();
                                if (rankingText != null) {
                                    rankingText.setVisibility(View.GONE);
                                }

                                rankingIcon = holder2.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setBackground(ContextCompat.getDrawable(this.context, R.drawable.carefully_selected_gold_icon));
                                }
                                break;

                            case 1:
                                rankingIcon = holder2.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setVisibility(View.VISIBLE);
                                }

                                rankingText = holder2.getRankingText();
                                if (rankingText != null) {
                                    rankingText.setVisibility(View.GONE);
                                }

                                rankingIcon = holder2.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setBackground(ContextCompat.getDrawable(this.context, R.drawable.carefully_selected_silver_icon));
                                }
                                break;

                            case 2:
                                rankingIcon = holder2.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setVisibility(View.VISIBLE);
                                }

                                rankingText = holder2.getRankingText();
                                if (rankingText != null) {
                                    rankingText.setVisibility(View.GONE);
                                }

                                rankingIcon = holder2.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setBackground(ContextCompat.getDrawable(this.context, R.drawable.carefully_selected_copper_icon));
                                }
                                break;
                            default:
                                rankingIcon = holder2.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setVisibility(View.GONE);
                                }

                                rankingText = holder2.getRankingText();
                                if (rankingText != null) {
                                    rankingText.setVisibility(View.VISIBLE);
                                }

                                rankingIcon = holder2.getRankingIcon();
                                if (rankingIcon != null) {
                                    rankingIcon.setBackground(null);
                                }

                                rankingText = holder2.getRankingText();
                                if (rankingText != null) {
                                    rankingText.setText(String.valueOf(position + 1));
                                    break;
                                }
                        }

                        questionTitle = holder2.getQuestionTitle();
                        if (questionTitle != null) {
                            questionTitle.setText(item.title);
                        }

                        expertIcon = holder2.getExpertAvatar();
                        if (expertIcon != null) {
                            expertIcon.bind(item.answerUser.avatar);
                        }

                        expertName = holder2.getExpertName();
                        if (expertName != null) {
                            expertName.setText(item.answerUser.name);
                        }

                        if (!TextUtils.isEmpty(item.answerUser.tag)) {
                            TextView positionalTitles2 = holder2.getPositionalTitles();
                            if (positionalTitles2 != null) {
                                positionalTitles2.setVisibility(View.VISIBLE);
                            }

                            TextView positionalText2 = holder2.getPositionalTitles();
                            if (positionalText2 != null) {
                                positionalText2.setText(item.answerUser.tag);
                            }

                        } else {
                            TextView positionalTitles2 = holder2.getPositionalTitles();
                            if (positionalTitles2 != null) {
                                positionalTitles2.setVisibility(View.GONE);
                            }
                        }
                        TextView positionalTitles2 = holder2.getPositionalTitles();
                        if (positionalTitles2 != null) {
                            DrawableUtils.setShapeBackground(ShapeStyle.Companion, positionalTitles2, item.answerUser.color);
                        }

                        answerContent = holder2.getAnswerContent();
                        if (answerContent != null) {
                            // Unlike the simple layout, the answer text here is answerDesc alone,
                            // without the answer_blank prefix.
                            answerContent.setText(item.answerDesc);
                        }
                        browseCount = holder2.getBrowseCount();
                        if (browseCount != null) {
                            browseCount.setText(String.valueOf(item.pageView));
                        }
                        fabulousCount = holder2.getFabulousCount();
                        if (fabulousCount != null) {
                            fabulousCount.setText(String.valueOf(item.favorNum));
                        }
                        RoundImageView questionImage = holder2.getQuestionIcon();
                        if (questionImage != null) {
                            // Scale types are set before bind, so they are already configured when
                            // bind receives item.img.
                            questionImage.setScaleTypes(ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_CROP);
                        }
                        questionImage = holder2.getQuestionIcon();
                        if (questionImage != null) {
                            // topic_occupy_bitmap is passed for both drawable arguments, so the
                            // same picture is used in either case where bind falls back to a
                            // drawable.
                            questionImage.bind(item.img, R.drawable.topic_occupy_bitmap, R.drawable.topic_occupy_bitmap);
                            break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }


    }

    @Override
    public void bindView(int i, ViewHolder holder, Object data) {
        // The base adapter's Object is cast to ArticleQuestionSelect.ListItem, so any other type
        // throws ClassCastException; a null passes the cast and is then skipped by bindItem's null
        // check.
        bindItem(i, holder, (ArticleQuestionSelect.ListItem) data);
    }

    @Override
    public int getCount() {
        // The row count is the current size of items, so later changes to that list change the
        // count.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Delegates to getListItem, so an out-of-range index throws in the same way.
        return getListItem(i);
    }

    // Items without an image use the layout without an icon
    @Override
    public int getItemViewType(int position) {
        // Intrinsics.areEqual is null-safe, so a null img does not equal "" and gets type 1, the
        // image layout; only an exactly empty string selects type 0.
        if (Intrinsics.areEqual(items.get(position).img, "")) {
            return 0;
        } else {
            return 1;
        }
    }
}
