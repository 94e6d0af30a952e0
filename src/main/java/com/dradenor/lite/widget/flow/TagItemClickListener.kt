/*
 * Told when a tag of a TagFlowLayout is tapped, with the tag's view, its position and the layout.
 */
package com.dradenor.lite.widget.flow

import android.view.View

interface TagItemClickListener {
    fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
}
