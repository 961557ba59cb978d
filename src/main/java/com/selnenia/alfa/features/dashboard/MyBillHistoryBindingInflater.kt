/*
 * Builds the bill history binding from a layout whose root is itself the RecyclerView.
 */
package com.selnenia.alfa.features.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selnenia.alfa.R
import databinding.FragmentMyBillHistoryBinding

object MyBillHistoryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyBillHistoryBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentMyBillHistoryBinding {
        // Inflated without attaching, so the returned view is the layout root. It is added to
        // viewGroup by hand, which must then be non-null.
        val view = inflater.inflate(R.layout.fragment_billhistory, viewGroup, false)
        if (attachToParent) {
            viewGroup!!.addView(view)
        }
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val recyclerView = view as RecyclerView
        // The same RecyclerView serves as both the binding's root and its secondRecycler field.
        return FragmentMyBillHistoryBinding(recyclerView, recyclerView)
    }
}
