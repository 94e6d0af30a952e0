/*
 * Finds a view by id on first use, for property delegates and lazy fields. Each lookup runs once,
 * so the view must exist by then: after setContentView, inflation, or a fragment's onCreateView.
 */
package com.dradenor.lite.binding

import android.app.Activity
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.view.View

object LazyViewFinder {
    @JvmStatic
    fun <V : View> find(activity: Activity, @IdRes id: Int): Lazy<V> =
        lazy(LazyThreadSafetyMode.NONE) { activity.findViewById<V>(id) }

    @JvmStatic
    fun <V : View> find(view: View, @IdRes id: Int): Lazy<V> =
        lazy(LazyThreadSafetyMode.NONE) { view.findViewById<V>(id) }

    @JvmStatic
    fun <V : View> bindView(fragment: Fragment, @IdRes id: Int): Lazy<V> =
        lazy(LazyThreadSafetyMode.NONE) { fragment.view!!.findViewById<V>(id) }
}
