/*
 * Stand-in for the maker's networking library class SuccessListener (not served by any
 * registry): the same thing as ResponseListener under its other name.
 */
package com.baidu.homework.common.net;

public abstract class SuccessListener<T> extends ResponseListener<T> {
}
