/*
 * Treats item 0 as a hint: it is hidden and disabled in the drop-down list, while the closed
 * spinner can still show it.
 */
package app.callbacks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class HintSpinnerAdapter(
    context: Context,
    resource: Int,
    objects: List<String>,
) : ArrayAdapter<String>(context, resource, objects) {

    /**
     * A null convertView makes the superclass create a new row, so the hidden hint view is never
     * reused for a real item.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        if (position == 0) TextView(context).apply { visibility = View.GONE }
        else super.getDropDownView(position, null, parent)

    override fun isEnabled(position: Int): Boolean = position != 0
}
