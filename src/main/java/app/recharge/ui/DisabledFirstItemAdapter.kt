/*
 * ArrayAdapter of statement items that reports the row at position 0 as disabled while every later
 * row stays enabled; with three items, rows 1 and 2 can be picked.
 */
package app.recharge.ui

import android.content.Context
import android.widget.ArrayAdapter
import app.model.StatementItem

class DisabledFirstItemAdapter(
    context: Context, resource: Int,
    items: List<StatementItem>
) : ArrayAdapter<StatementItem>(
    context,
    resource,
    items
) {
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
