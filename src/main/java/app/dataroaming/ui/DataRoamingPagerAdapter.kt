package app.dataroaming.ui

import app.pager.BasePagerAdapter
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment

internal class DataRoamingPagerAdapter(
        fragment: DataRoamingFragment
): BasePagerAdapter(fragment) {

    /**
     * Always four pages, whatever data the screen holds.
     */
    override fun getItemCount(): Int = 4

}
