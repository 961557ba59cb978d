package actions

import app.view.button.ButtonLayoutView
import com.selnenia.alfa.R
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment

/**
 * Fills a loading view, by kind. Kind 8: the roaming screen lost its connection while loading countries with their
 * carriers; the view says so and its button loads them again.
 */
class LoadingViewAction(private val kind: Int, private val target: Any) : (ButtonLayoutView) -> Unit {
    override fun invoke(view: ButtonLayoutView) {
        when (kind) {
            8 -> {
                val fragment = target as DataRoamingFragment
                view.setMessage(fragment.getString(R.string.unable_connect))
                view.setErrorButton(fragment.getString(2132017803)) { fragment.viewModel.getRoamingCountries(true) }
            }
        }
    }
}
