/*
 * Handles clicks for three flows, picked by the constructor: toggling an expandable item, the
 * survey dialog's button, and a confirm dialog's button. Each constructor fills only the fields
 * its flow reads and leaves the rest null. Since the handlers dereference them with !!, an
 * instance must only get the clicks its constructor set it up for. Item toggles write the new
 * expanded flag into the adapter's shared list, so a later rebind shows the same state.
 */
package app.troubleshooting

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.d_2
import app.binding.ExpandableItemBinding
import app.injection2.BaseFragment
import app.injection2.ConfirmationFragment

class ExpandToggleClickListener : View.OnClickListener, DialogInterface.OnClickListener {

    // 0 toggles an expandable item, 1 handles the survey dialog button
    private val kind: Int

    /**
     * Shared with ExpandableItemAdapter, with one flag per item, indexed by adapter position.
     */
    private val data: ArrayList<Boolean>?
    private val viewHolder: ExpandableItemAdapter.ItemViewHolder?
    private val binding: ExpandableItemBinding?

    constructor(data: ArrayList<Boolean>, viewHolder: ExpandableItemAdapter.ItemViewHolder, binding: ExpandableItemBinding) {
        kind = 0
        this.data = data
        this.viewHolder = viewHolder
        this.binding = binding
        this.dialog = null
        this.fragment = null
        this.onSurvey = null
    }

    private val dialog: d_2?
    private val fragment: BaseFragment<*>?
    private val onSurvey: (() -> Unit)?

    constructor(dialog: d_2, fragment: BaseFragment<*>, onSurvey: () -> Unit) {
        kind = 1
        this.data = null
        this.viewHolder = null
        this.binding = null
        this.dialog = dialog
        this.fragment = fragment
        this.onSurvey = onSurvey
    }

    private var confirmation: ConfirmationFragment? = null

    /** The confirm button of BaseFragment.showConfirmDialog: it confirms the fragment's submission. */
    constructor(kind: Int, fragment: ConfirmationFragment) {
        this.kind = kind
        this.data = null
        this.viewHolder = null
        this.binding = null
        this.dialog = null
        this.fragment = null
        this.onSurvey = null
        this.confirmation = fragment
    }

    /**
     * Only the third constructor sets confirmation, so only those instances may be used as dialog
     * listeners.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        confirmation!!.confirmSubmission()
    }

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                dialog!!.dismiss()
                // The event is logged only while the fragment is attached to an activity, but the
                // callback runs either way.
                if (fragment!!.activity != null) {
                    fragment.analyticsHandler.logEvent("take_survey_tapped")
                }
                onSurvey!!()
            }
            else -> {
                // The new state is the inverse of what the layout reports now: if expanded is
                // true, false is stored.
                val position = viewHolder!!.bindingAdapterPosition
                // Remember the new expanded state of this item
                data!![position] = !binding!!.expandableLayout.expanded
                val image = if (data[viewHolder.bindingAdapterPosition])
                    2131755280
                else
                    2131755279
                binding.toggleButton.setImageResource(image)
                binding.expandableLayout.toggleAnimation()
            }
        }
    }
}
