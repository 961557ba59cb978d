// Stand-in for Flipboard's bottomsheet-commons MenuSheetView (short name b_2; not on Maven Central):
// the rows of a menu shown in a sheet. a is the menu (f its items), b the menu type, c the rows
// (menu items and separators); tapping a row hands its item to the listener.
package com.flipboard.bottomsheet.commons

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder

class b_2(context: Context, private val listener: MenuItem.OnMenuItemClickListener?) : LinearLayout(context) {

    /** The menu types: a list with separators, or a grid. */
    enum class b_3 { LIST, GRID }

    /** The sheet's menu; f holds its items in order. */
    class Menu(context: Context) : MenuBuilder(context) {
        val f: List<MenuItem> get() = (0 until size()).map { getItem(it) }
    }

    /** One row: a menu item, or the separator b (no item). */
    class c_2(val item: MenuItem?) {
        companion object {
            @JvmField
            val b = c_2(null)
        }
    }

    val a = Menu(context)
    var b: b_3 = b_3.LIST
    val c: MutableList<c_2> = ArrayList()

    init {
        orientation = VERTICAL
    }

    /** The rows are built from c when the sheet is shown, so changes made to c before that count. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeAllViews()
        val density = resources.displayMetrics.density
        for (row in c) {
            val item = row.item
            if (item == null) {
                addView(View(context), LayoutParams(LayoutParams.MATCH_PARENT, density.toInt().coerceAtLeast(1)))
            } else {
                val text = TextView(context)
                text.text = item.title
                val padding = (16 * density).toInt()
                text.setPadding(padding, padding, padding, padding)
                text.setOnClickListener { listener?.onMenuItemClick(item) }
                addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
    }
}
