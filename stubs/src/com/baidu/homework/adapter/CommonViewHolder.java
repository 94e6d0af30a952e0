/*
 * Stand-in for the maker's adapter interface CommonViewHolder (not served by any registry): the
 * holder type of CommonAdapter. It has no members.
 */
package com.baidu.homework.adapter;

public interface CommonViewHolder extends ViewHolder {
}
