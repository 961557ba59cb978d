/*
 * Shows the account screen: it attaches a click listener to each card, observes user info, two
 * search events and error messages, and reloads account info every time the screen resumes. Both
 * view models come from the host activity's store, so they are shared with the activity's other
 * fragments and are null while the fragment has no activity. onResume first marks the user info as
 * loading and then runs sessionCleaner with an AccountInfoCallback. The companion helpers fill
 * text templates from an account snapshot and can store a bidi-wrapped query in the search view
 * model before navigating.
 */
package com.selnenia.alfa.features.account

import app.snapshot.AccountSnapshot
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.BidiFormatter
import androidx.lifecycle.ViewModelProvider
import app.alfa.bindings.MultiActionLambda
import app.callbacks.ClickDispatcher as CallbackClickDispatcher
import app.callbacks.SearchViewModel
import com.selnenia.alfa.databinding.FragmentMyAccountBinding
import app.alfa.lambdas.ClickActionListener
import app.alfa.lambdas.ClickHandler as ClickDispatcher
import app.alfa.lambdas.FragmentActionLambda
import app.listeners.FragmentUpdateLambda
import app.listeners.ScreenClickListener
import navigation.NavigationHelper.navController
import navigation.safeNavigate
import navigation.navigateSafe
import app.features.observe.observeResource
import app.features.observe.observeUiState
import app.state.Resource
import app.account.ui.AccountClickListener
import app.account.ui.AccountInfoCallback
import app.account.ui.AccountInputHandler
import app.account.ui.AccountOptionsClickListener
import app.account.ui.ClickHandler
import app.account.ui.MyAccountFragmentBase
import app.account.ui.MyAccountViewModel
import app.account.ui.NavigateLambda
import app.account.ui.ViewClickListener2
import kotlin.NoWhenBranchMatchedException

class MyAccountFragment : MyAccountFragmentBase<FragmentMyAccountBinding, MyAccountViewModel>() {
    /**
     * Resolved once, on first access; if the fragment has no activity at that moment, Kotlin's
     * lazy caches that null, and it stays null for the life of this fragment.
     */
    val searchViewModel: SearchViewModel? by lazy {
        val hostActivity = activity
        if (hostActivity != null) {
            ViewModelProvider(
                hostActivity.viewModelStore,
                hostActivity.defaultViewModelProviderFactory,
                hostActivity.defaultViewModelCreationExtras
            ).get(SearchViewModel::class)
        } else {
            null
        }
    }

    override val layoutRes = 2131689477

    /**
     * Each call builds a new provider, but get returns the instance already held in the activity's
     * store, so repeated calls, such as the two in onActivityCreated, get the same view model.
     */
    override fun createViewModel(): MyAccountViewModel? {
        val hostActivity = activity
        return if (hostActivity != null) {
            ViewModelProvider(
                hostActivity.viewModelStore,
                hostActivity.defaultViewModelProviderFactory,
                hostActivity.defaultViewModelCreationExtras
            ).get(MyAccountViewModel::class)
        } else {
            null
        }
    }

    override fun onViewReady() {
        activityHandler?.setTitle(2132017670)
    }

    override fun getAnalyticsScreenName(): String = "MyAccountScreen"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyActionBarMargin(binding!!.contentLayout)
        binding?.let { binding ->
            binding.personalCard.setOnClickListener(AccountClickListener(this, 0))
            binding.deleteAccountCard.setOnClickListener(AccountOptionsClickListener(this, 0))
            binding.helpCard.setOnClickListener(ScreenClickListener(2, this))
            binding.helpPrivacyCard.setOnClickListener(ClickActionListener(3, this))
            binding.languageCard.setOnClickListener(ClickDispatcher(3, this))
            binding.notificationsCard.setOnClickListener(ViewClickListener2(2, this))
            binding.changePasswordCard.setOnClickListener(AccountClickListener(this, 1))
            val logoutView: View = binding.logoutCard
            // 0 is View.VISIBLE, so the logout and options cards are always shown before their
            // listeners are attached.
            logoutView.visibility = 0
            val optionsView: View = binding.optionsCard
            optionsView.visibility = 0
            logoutView.setOnClickListener(ClickHandler(1, this))
            optionsView.setOnClickListener(CallbackClickDispatcher(1, this))
            binding.accountCard.setOnClickListener(AccountOptionsClickListener(this, 1))
        }
        // Observers are registered after the listeners are set; the user info observed here is the
        // LiveData that onResume sets to loading.
        observeUiState(createViewModel()?.userInfoLiveData, FragmentUpdateLambda(6, this))
        observeResource(searchViewModel?.firstEvent, AccountInputHandler(this))
        observeResource(searchViewModel?.secondEvent, FragmentActionLambda(5, this))
        observeResource(createViewModel()?.errorMessage, MultiActionLambda(3, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflateBinding(container, FragmentMyAccountBinding::inflate)


    override fun onResume() {
        super.onResume()
        val viewModel = createViewModel()
        if (viewModel != null) {
            // Setting loading before execute lets observers show the loading state before the
            // callback delivers a result; setValue must run on the main thread, which onResume
            // does.
            viewModel.userInfoLiveData.setValue(Resource.loading())
            viewModel.sessionCleaner.execute(
                Unit,
                AccountInfoCallback(viewModel, viewModel.exceptionFactory, viewModel.navigator)
            )
        }
    }

    override fun shouldShowToolbar(): Boolean = true

    companion object {
        /**
         * Builds the message from the fragment's string resources and its session. Unavailable
         * fills one "%s" slot with text. Available picks one of three templates by the type's
         * ordinal and fills "%1$s" with the user name and "%2$s" with text. A null snapshot, or
         * any other subtype, gives an empty string. An ordinal above 2 throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun buildAccountMessage(fragment: MyAccountFragment, snapshot: AccountSnapshot?, text: String): CharSequence {
            // Inside with, getText and session resolve against the fragment, so it must be
            // attached for getText to find resources.
            with(fragment) {
                val builder = SpannableStringBuilder()
                return when (snapshot) {
                    is AccountSnapshot.Unavailable -> {
                        val message = builder.append(getText(2132017770))
                        replacePlaceholder(message, "%s", text)
                        message
                    }

                    is AccountSnapshot.Available -> {
                        // The template depends on the account type
                        when (snapshot.type.ordinal) {
                            0 -> {
                                val message = builder.append(getText(2132017898))
                                // A null user name becomes "", so a template "%1$s, %2$s" with
                                // text "X" yields ", X".
                                val user_name = session.userName
                                replacePlaceholder(message, "%1\$s", user_name ?: "")
                                replacePlaceholder(message, "%2\$s", text)
                                message
                            }

                            1 -> {
                                val message = builder.append(getText(2132017899))
                                val user_name = session.userName
                                replacePlaceholder(message, "%1\$s", user_name ?: "")
                                replacePlaceholder(message, "%2\$s", text)
                                message
                            }

                            2 -> {
                                val message = builder.append(getText(2132017896))
                                val user_name = session.userName
                                replacePlaceholder(message, "%1\$s", user_name ?: "")
                                replacePlaceholder(message, "%2\$s", text)
                                message
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    else -> {
                        ""
                    }
                }
            }
        }

        /**
         * The query is stored only when the search view model exists, but navigation runs either
         * way.
         */
        @JvmStatic
        fun navigateWithMessage(fragment: MyAccountFragment, s: CharSequence) {
            fragment.run {
                searchViewModel?.run {
                    // unicodeWrap adds directional marks when the text's direction differs from
                    // the context, so mixed left-to-right and right-to-left text keeps its order
                    // when shown.
                    val wrappedQuery = BidiFormatter.getInstance().unicodeWrap(s)
                    query = wrappedQuery
                }
                navController(this).navigateSafe(2131362642, NavigateLambda)
            }
        }

        // Replaces every occurrence of the placeholder with the given value
        @JvmStatic
        fun replacePlaceholder(builder: SpannableStringBuilder, placeholder: String, value: String) {
            // Search resumes after the inserted value. For "a %s b %s" with value "X", the
            // first match is at 2 and the next search starts at 3, finding the second at 6.
            var index = builder.indexOf(placeholder)
            while (index != -1) {
                val end = placeholder.length + index
                builder.replace(index, end, value)
                // Starting past the inserted value also means that a value containing the
                // placeholder itself, such as "%s" replaced by "%s", is not matched again, so the
                // loop cannot run forever on it.
                index = builder.indexOf(placeholder, index + value.length)
            }
        }
    }
}
