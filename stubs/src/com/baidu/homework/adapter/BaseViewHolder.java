/*
 * Stand-in for the maker's adapter interface BaseViewHolder (not served by any registry): the holder
 * type of MultiTypeAdapter. It has no members.
 */
package com.baidu.homework.adapter;

public interface BaseViewHolder extends ViewHolder {
}
