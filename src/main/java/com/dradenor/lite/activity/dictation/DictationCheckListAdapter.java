/*
 * Rows of the check list: the word's number and the word with the pinyin of each character above
 * it, in PinyinCharViewHolder rows.
 */
package com.dradenor.lite.activity.dictation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.homework.adapter.ViewHolder;
import com.baidu.homework.adapter.ViewHolderAdapter;
import com.dradenor.lite.activity.dictation.widget.PinyinCharTextView;
import com.dradenor.lite.common.net.model.v1.DictationTextWords;

import gbxh.zyb.lite.R;

import java.util.List;

public final class DictationCheckListAdapter extends ViewHolderAdapter {
    private final List<DictationTextWords.ListItem.WordsItem> words;

    public DictationCheckListAdapter(Context context, List<DictationTextWords.ListItem.WordsItem> words) {
        // Every row uses this one layout, and createViewHolder ignores viewType.
        super(context, R.layout.dictation_check_list_item);
        // The list is kept by reference, and getCount and getItem read it directly, so changes to
        // the caller's list appear after a refresh.
        this.words = words;
    }

    @Override
    protected ViewHolder createViewHolder(View view, int viewType) {
        // The index and word views are looked up once per holder, so binding a row does not need
        // findViewById.
        PinyinCharViewHolder holder = new PinyinCharViewHolder();
        holder.setIndexView((TextView) view.findViewById(R.id.dictation_check_item_index));
        holder.setPcTextView((PinyinCharTextView) view.findViewById(R.id.dictation_check_item_word));
        return holder;
    }

    @Override
    protected void bindViewHolder(int position, ViewHolder holder, Object item) {
        PinyinCharViewHolder rowHolder = (PinyinCharViewHolder) holder;
        // Numbers count from 1, so the row at position 0 shows "1" and the row at position 4 shows
        // "5".
        rowHolder.getIndexView().setText(String.valueOf(position + 1));
        // The item is cast to WordsItem, the type getItem returns, and its wordInfo is handed to
        // the PinyinCharTextView to lay out the characters with their pinyin.
        rowHolder.getPcTextView().setText(((DictationTextWords.ListItem.WordsItem) item).wordInfo);
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public int getCount() {
        return words.size();
    }
}
