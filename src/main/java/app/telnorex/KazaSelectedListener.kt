/*
 * Writes the selected spinner row's optionId into the fragment's selectionState.cazaId, turning -1
 * into null so that row clears the kaza filter; position indexes kazas directly, so the list must
 * match the spinner's rows.
 */
package app.telnorex

import android.view.View
import android.widget.AdapterView
import app.dto.NamedOption
import com.selnenia.alfa.features.telnorex.TelnoRexFilterFragment

internal class KazaSelectedListener(private val fragment: TelnoRexFilterFragment, private val kazas: ArrayList<NamedOption>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.selectionState.cazaId = kazas[position].optionId.let {
            if (it == -1L) {
                null
            } else {
                it
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
