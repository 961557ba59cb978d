/*
 * Writes the selected spinner row's id into the fragment's selectionState.storeTypeId, turning -1
 * into null so that row clears the store type filter; position indexes types directly, so the list
 * must match the spinner's rows.
 */
package app.telnorex

import android.view.View
import android.widget.AdapterView
import app.dto.NamedItem
import com.selnenia.alfa.features.telnorex.TelnoRexFilterFragment

internal class StoreTypeSelectedListener(private val fragment: TelnoRexFilterFragment, private val types: ArrayList<NamedItem>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.selectionState.storeTypeId = types[position].id.let {
            if (it == -1L) {
                null
            } else {
                it
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
