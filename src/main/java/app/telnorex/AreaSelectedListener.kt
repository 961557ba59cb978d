/*
 * Maps a spinner selection to the fragment's area filter: the chosen row's choiceId goes into
 * selectionState.areaId, with -1 turned into null so that row sets no area restriction; position
 * indexes areas directly, so the list must match the spinner's rows.
 */
package app.telnorex

import android.view.View
import android.widget.AdapterView
import app.dto.NamedChoice
import com.selnenia.alfa.features.telnorex.TelnoRexFilterFragment

internal class AreaSelectedListener(private val fragment: TelnoRexFilterFragment, private val areas: ArrayList<NamedChoice>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        areas[position].choiceId.also { choiceId ->
            fragment.selectionState.areaId = if (choiceId == -1L) {
                null
            } else {
                choiceId
            }
        }
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
