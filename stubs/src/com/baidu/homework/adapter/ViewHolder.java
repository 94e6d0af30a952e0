/*
 * Stand-in for the maker's adapter interface ViewHolder (not served by any registry): the root of
 * the holder types, a row's looked-up views made once per row view. It has no members.
 */
package com.baidu.homework.adapter;

public interface ViewHolder {
}
