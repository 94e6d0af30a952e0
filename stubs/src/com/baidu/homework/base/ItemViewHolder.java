/*
 * Stand-in for the maker's adapter interface base.ItemViewHolder (not served by any registry): the
 * holder type of BaseHolderAdapter. It has no members.
 */
package com.baidu.homework.base;

public interface ItemViewHolder extends ViewHolder {
}
