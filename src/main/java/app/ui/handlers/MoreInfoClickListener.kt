package app.ui.handlers

import android.content.Intent
import android.view.View
import androidx.navigation.NavController
import navigation.NavigationHelper
import com.selnenia.alfa.R
import com.selnenia.alfa.features.e_auction.BelvoRixActivity
import com.selnenia.alfa.features.more.MoreInfoFragment
import viewmodel.ComponentContextWrapper

/**
 * Kind 0 opens the one-time payment screen; every other kind opens BelvoRixActivity with a fixed
 * URL extra.
 */
class MoreInfoClickListener(val fragment: MoreInfoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        val kind = kind
        when (kind) {
            0 -> {
                val navController: NavController = NavigationHelper.navController(fragment)
                navController.navigate(R.id.one_time_payment_fragment, null, null)
            }
            else -> {
                // The fragment's base (handlers.ViewModelFragment) hands out this wrapper; null while detached.
                val context = fragment.context as ComponentContextWrapper?
                val intent: Intent = Intent(context, BelvoRixActivity::class.java)
                    .putExtra("BelvoRixActivity__url", "https://bids.example/")
                fragment.startActivity(intent)
            }
        }
    }
}
