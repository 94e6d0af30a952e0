/*
 * Stand-in for the maker's adapter interface ItemViewHolder (not served by any registry): a holder
 * that both MultiTypeAdapter and base.MultiTypeAdapter take. It has no members.
 */
package com.baidu.homework.adapter;

public interface ItemViewHolder extends BaseViewHolder, com.baidu.homework.base.ViewHolder {
}
