/*
 * Hosts the offers navigation graph under hostFragmentLogged. When it is started with an
 * "offer_id" extra, it skips straight to the offer details destination for that id. IntentBuilder
 * and the companion build the intents that carry that extra.
 */
package com.selnenia.alfa.features.offers

import ui.setNavIcon
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import app.base.AppDependencies
import com.selnenia.alfa.R
import com.onesignal.h1_2
import app.injection2.applySystemBarColors
import navigation.NavigationHelper
import app.offers.HiltOffersActivity as BaseActivity
import app.offers.NavOptionsLambda

class OffersActivity : BaseActivity() {
    /**
     * Maps the -1 default (extra absent) and a null intent to null. A real offer id of -1 would
     * therefore be treated as missing too.
     */
    private val offerId by lazy {
        val extra = intent?.getLongExtra("offer_id", -1L)
        // -1 marks a missing offer id
        if (extra == -1L) null else extra
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarColors(-1)
        inflateContent(2131558448, hasProgress = false, hasToolbar = true, 2131558760, handleNavigationBar = true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        
        val toolbar = super.toolbar
        // The nav icon is only set when the base activity provides a toolbar.
        if (toolbar != null) {
            val settingsStore = AppDependencies.dataHolder
                .session
                .get()
                
            setNavIcon(settingsStore, toolbar)
        }
        
        // The keys "id" and "link" match what OfferDetailsFragment.args reads. "link" is stored as
        // null, so the details screen sees no link, and the intent's "link" extra is not
        // forwarded.
        offerId?.let { id ->
            val bundle = Bundle()
            bundle.putLong("id", id)
            bundle.putString("link", null)
            val navOptions = androidx.navigation.navOptions(NavOptionsLambda())

            (supportFragmentManager.findFragmentById(R.id.hostFragmentLogged) as androidx.navigation.fragment.NavHostFragment).navController.navigate(R.id.offerDetailsFragment, bundle, navOptions)
        }
    }

    /**
     * Delegates back navigation to NavigationHelper and always reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        NavigationHelper.navigateUp(findNavController(R.id.hostFragmentLogged), this)
        return true
    }

    companion object {
        /** The form the home screen calls: from its (attached) activity, a missing link sent as empty. */
        fun createIntent(wrapper: ContextWrapper?, offerId: Long, link: String?): Intent =
            IntentBuilder.createIntent(wrapper!!, offerId, link.orEmpty())
    }

    object IntentBuilder {
        /**
         * Writes "offer_id" and "link" extras. Of the two, this activity reads only "offer_id".
         */
        fun createIntent(wrapper: ContextWrapper, offerId: Long, link: String): Intent =
            Intent(wrapper, OffersActivity::class.java).apply {
                putExtra("offer_id", offerId)
                putExtra("link", link)
            }
    }
}
