/*
 * Shows the details of one app in a WebView under the toolbar title. It takes the app's id and
 * title from the hosting activity's intent extras through AlfaAppDetailsActivityArgs and uses a
 * view model scoped to that activity. onViewCreated sets the title, registers observers for the
 * app link and the screen state, then asks the view model to fetch the link for the id. A link
 * that arrives is loaded into the WebView only while a binding exists.
 */
package com.selnenia.alfa.features.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.R
import common.AlfaAppDetailsViewModel
import common.BaseBindingFragment
import databinding.FragmentAlfaAppDetailsBinding
import app.orders.OrderSummaryLoader.Params as AlfaAppRequest
import utils.observeNullable
import app.alfa.lambdas.FragmentActionLambda
import app.features.observe.observeUiState
import repository.SettingsStore

class AlfaAppDetailsFragment :
    BaseBindingFragment<FragmentAlfaAppDetailsBinding, AlfaAppDetailsViewModel>() {
    lateinit var session: SettingsStore

    /**
     * Parsed on first use, which must come after the fragment is attached. It throws if the intent
     * has no extras or lacks id or title.
     */
    private val argsLazy by lazy {
        AlfaAppDetailsActivityArgs.fromBundle(requireActivity().intent.extras!!)
    }

    private val appId by lazy {
        argsLazy.id
    }

    private val appTitle by lazy {
        argsLazy.title
    }

    override fun getMenuRes(): Int {
        return R.menu.chrome_web_client_menu
    }

    /**
     * Returns null when the fragment is detached, which is why every use below goes through ?.
     */
    override val viewModel: AlfaAppDetailsViewModel?
        get() {
            val fragmentActivity = activity ?: return null
            return ViewModelProvider(
                fragmentActivity.viewModelStore,
                fragmentActivity.defaultViewModelProviderFactory,
                fragmentActivity.defaultViewModelCreationExtras
            )[AlfaAppDetailsViewModel::class.java]
        }

    override fun getAnalyticsScreenName(): String {
        return "AppDetailsScreen"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(container, AlfaAppDetailsBindingInflater, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        supportActionBar?.setTitle(appTitle)

        observeNullable(viewModel?.appLink) { link ->
            binding?.webView?.loadUrl(link)
        }
        // The app's icon, name, price and description, and its store link on the action button.
        observeUiState(viewModel?.state, FragmentActionLambda(7, this))

        viewModel?.apply {
            // Runs after the observers are registered, with the id taken from the intent.
            getAppLink(AlfaAppRequest(appId)).execute()
        }
    }

    override fun isManageProfile(): Boolean = true

    private object AlfaAppDetailsBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentAlfaAppDetailsBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentAlfaAppDetailsBinding {
            // Inflated without attaching, and added to the parent only when attachToRoot is true.
            val view = layoutInflater.inflate(R.layout.fragment_alfa_app_details, viewGroup, false)
            if (attachToRoot) viewGroup?.addView(view)

            return FragmentAlfaAppDetailsBinding.bind(view)
        }
    }
}
