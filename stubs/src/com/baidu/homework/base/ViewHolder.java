/*
 * Stand-in for the maker's adapter interface base.ViewHolder (not served by any registry): the
 * holder type of base.MultiTypeAdapter and base.ViewHolderAdapter. It has no members.
 */
package com.baidu.homework.base;

public interface ViewHolder extends com.baidu.homework.adapter.ViewHolder {
}
