/*
 * Shows a text screen whose body and action-bar title both come from the activity-scoped
 * SearchViewModel. createViewModel fetches that shared view model, and the two lazy properties
 * read its query and PUK type once and keep them for the fragment's life. onViewReady sets up the
 * action bar and picks the title from the PUK type, while onActivityCreated puts the query into
 * the text view and posts a DispatchRunnable to the main thread. onDestroy drops any runnable
 * still pending and cancels the injected use case.
 */
package com.selnenia.alfa.features.support

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.FrameTextBinding2
import app.callbacks.PukPasswordsInfoHiltFragment
import app.callbacks.SearchViewModel
import app.base.AppDependencies
import app.datastore2.ActionDispatcher
import app.injection2.NoOpAction
import app.tasks.DispatchRunnable
import com.selnenia.alfa.R
import app.exception.AppExceptionFactory
import altavia.getLabelResId
import passwords.PUKPasswordType
import usecase.FetchUseCase
import javax.inject.Inject

class PUKPasswordsInfoFragment : PukPasswordsInfoHiltFragment<FrameTextBinding2, SearchViewModel>() {

        @Inject
        lateinit var getSurveyUseCase: FetchUseCase

        @JvmField var helper: AppExceptionFactory? = null

        /**
         * Bound to the main looper, so posted work runs on the UI thread; onDestroy clears its
         * queue.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Resolved once, on first read; if the activity is gone or the query is null at that
         * moment, the text stays empty for the fragment's whole life.
         */
        private val titleText: CharSequence by lazy {
                createViewModel()?.query ?: ""
        }

        /**
         * Read once, like titleText; a null result makes onViewReady leave the title untouched.
         */
        private val pukTypeState: PUKPasswordType? by lazy {
                createViewModel()?.pukType
        }

        /**
         * The view model is scoped to the host activity, so every fragment of that activity gets
         * the same instance; the result is null while the fragment is detached.
         */
        override fun createViewModel(): SearchViewModel? = activity?.let {
                ViewModelProvider(
                        it.viewModelStore,
                        it.defaultViewModelProviderFactory,
                        it.defaultViewModelCreationExtras
                )[SearchViewModel::class]
        }

        override fun onViewReady() {
                activityHandler?.show()
                activityHandler?.reset()
                activityHandler?.setDisplayHomeAsUpEnabled(true)
                // The up-indicator resource is chosen from the current session's locale.
                activityHandler?.setHomeAsUpIndicator(
                        (
                                AppDependencies.dataHolder.session.get()
                                        .locale
                        ).getLabelResId()
                )
                // Selection gets a fixed title, and Unblocking fills the card name into one
                // template; for example, VIRTUAL formats sr_title_puk_options with the
                // general_virtual_card string. Any other type, or null, keeps the title as reset
                // left it.
                when (pukTypeState) {
                        is PUKPasswordType.Selection ->
                                activityHandler?.setTitle(R.string.sr_title_selection_puk_options)

                        is PUKPasswordType.Unblocking ->
                                when ((pukTypeState as PUKPasswordType.Unblocking).cardType) {
                                        // The explicit cast above is needed because Kotlin cannot
                                        // smart-cast a delegated (lazy) property.
                                        PUKPasswordType.CardType.NEW ->
                                                activityHandler?.setTitle(
                                                        getString(
                                                                R.string.sr_title_puk_options,
                                                                getString(R.string.sr_title_new_card)
                                                        )
                                                )

                                        PUKPasswordType.CardType.VIRTUAL ->
                                                activityHandler?.setTitle(
                                                        getString(
                                                                R.string.sr_title_puk_options,
                                                                getString(R.string.general_virtual_card)
                                                        )
                                                )

                                        PUKPasswordType.CardType.REPLACEMENT ->
                                                activityHandler?.setTitle(
                                                        getString(
                                                                R.string.sr_title_puk_options,
                                                                getString(R.string.sr_subtitle_request_rep)
                                                        )
                                                )

                                        else -> {
                                        }
                                }

                        else -> {}
                }
        }

        /**
         * Callback that takes submitted text and starts a cancellable progress with it; an
         * exception thrown while starting is caught and ignored, so the callback never throws.
         */
        class PukTextSubmitCallback(private val f: PUKPasswordsInfoFragment) : (String) -> Unit {
                override fun invoke(text: String) {
                        try {
                                // Passes this fragment, the value 1 and the text to
                                // ActionDispatcher, with NoOpAction as the second action.
                                f.showCancellableProgress(null, ActionDispatcher(f, 1, text),
                                        NoOpAction
                                )
                        } catch (_: Exception) {}
                }
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
                super.onActivityCreated(savedInstanceState)
                view?.let { applyActionBarMargin(it) }
                // This is normally the first read of titleText, so the lazy lookup of the view
                // model happens here.
                binding?.textView?.text = titleText
                // Posting defers the runnable until the current main-thread message is done,
                // instead of running it inside onActivityCreated.
                mainHandler.post(DispatchRunnable(1, this))
        }

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? = inflateBinding(container, FrameTextBinding2::inflate)

        override fun onDestroy() {
                super.onDestroy()
                // A null token removes every pending callback and message, so a DispatchRunnable
                // that hasn't run yet never reaches a destroyed fragment.
                mainHandler.removeCallbacksAndMessages(null)
                getSurveyUseCase.cancel()
        }
}
