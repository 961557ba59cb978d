package app.dataroaming.ui

import android.widget.ArrayAdapter
import android.widget.ListView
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
    val list = ListView(requireContext())
    list.adapter = ArrayAdapter(requireContext(), R.layout.list_item_1, items.map { it.title })
    list.setOnItemClickListener { _, _, position, _ ->
        onPicked(items[position])
        sheet.dismiss()
    }
    sheet.setContentView(list)
    sheet.setOnShowListener(BottomSheetShowListener(sheet, this))
    sheet.show()
}
