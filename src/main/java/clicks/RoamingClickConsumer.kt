package clicks

import android.view.View
import android.widget.LinearLayout
import app.roaming.RoamingHelper
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import io.reactivex.functions.Consumer

/** A tap on the roaming screen's country row: opens the country sheet over [countries] (RoamingHelper does the work). */
class RoamingClickConsumer(
    private val row: View,
    private val fragment: DataRoamingFragment,
    private val countries: List<*>
) : Consumer<Any> {
    override fun accept(click: Any) {
        RoamingHelper(LinearLayout(row.context), fragment, countries).accept(click)
    }
}
