/*
 * Stand-in for the maker's adapter interface ItemHolder (not served by any registry): a holder
 * type. It has no members.
 */
package com.baidu.homework.adapter;

public interface ItemHolder extends ViewHolder {
}
