/*
 * Extension helpers for a View's visibility and click listener; hide uses GONE, so the view also
 * gives up its space in the layout.
 */
package com.obraren.tool.base.ext

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
