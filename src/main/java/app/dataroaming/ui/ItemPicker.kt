package app.dataroaming.ui

import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selnenia.alfa.R
import dataroaming.CarrierItem

/**
 * Lists the carriers by title in a bottom sheet sized by BottomSheetShowListener; a tap hands the
 * carrier at that position to [onPicked] and closes the sheet.
 */
internal fun BaseFragment.showItemPicker(items: List<CarrierItem>, onPicked: (CarrierItem) -> Unit) {
    val sheet = BottomSheetDialog(requireContext())
    val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
    // One tappable row per carrier, in the order given.
    items.forEach { item ->
        val row = layoutInflater.inflate(R.layout.list_item_1, list, false) as TextView
        row.text = item.title
        row.setOnClickListener {
            onPicked(item)
            sheet.dismiss()
        }
        list.addView(row)
    }
    sheet.setContentView(list)
    sheet.setOnShowListener(BottomSheetShowListener(sheet, this))
    sheet.show()
}
