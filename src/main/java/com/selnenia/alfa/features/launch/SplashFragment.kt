package com.selnenia.alfa.features.launch

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.launch.updateAppLogoCoroutine
import app.launch.checkIfAppNeedsUpdate
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import altavia.AliasManager
import app.alfa.bindings.AuthResultHolder
import app.alfa.bindings.ProfileRepository
import app.alfa.lambdas.LambdaDispatcher
import app.base.BaseBindingFragment
import app.base.BaseBindingFragment.Companion.inflateContent
import app.dispatch.DeferredAction
import app.injection2.DelayedMessageHandler
import app.launch.SplashStateObserver
import app.launch.SplashViewModel
import app.prefs.PreferenceStore
import com.selnenia.alfa.R
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import databinding.FragmentSplashBinding
import kotlinx.coroutines.CoroutineScope
import app.launch.proceedIgnoreConnection
import app.alfa.bindings.AppPreferences
import usecase2.GetLinePermissionUseCase
import kotlin.coroutines.Continuation

/**
 * First screen: plays the splash video while the settings load, and moves on once both the video
 * has ended and the settings allow it (proceedEnabled).
 */
class SplashFragment : BaseBindingFragment<FragmentSplashBinding>(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    // Filled by FragmentInjector.injectSplashFragment.
    @JvmField var AnalyticsHandler: AnalyticsHandler? = null
    @JvmField var linePermissionUseCase: GetLinePermissionUseCase? = null
    lateinit var session: AppPreferences
    lateinit var aliasManager: AliasManager
    @JvmField var preferenceStore: PreferenceStore? = null
    @JvmField var storeRepository: AuthResultHolder? = null
    @JvmField var userRepository: ProfileRepository? = null

    val viewModel: SplashViewModel by lazy { ViewModelProvider(this)[SplashViewModel::class.java] }

    private val components by lazy { viewmodel.ComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = components.generatedComponent()

    /** The activity's component fills the fields above on the first attach, as for the app's other screens. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (components.generatedComponent() as app.injection2.FragmentMembersInjector).injectSplashFragment(this)
        }
    }

    /** View models come through the app's factory (SplashViewModel takes the component's use cases). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = app.viewmodel.ViewModelFactoryHelper.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Message 1 runs afterVideoTask; it is dropped again when the view goes away. */
    val handler = DelayedMessageHandler(Looper.getMainLooper())

    /** Launches StartupJob in the view's lifecycle scope (DeferredAction kind 7). */
    val afterVideoTask = DeferredAction(7, this)

    /** Set by SplashStateObserver: false while settings load or an update/error dialog shows. */
    var proceedEnabled = false

    private var videoEnded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateContent(container, FragmentSplashBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onAlias = LambdaDispatcher(11, this)
        viewModel.userLiveData.observe(viewLifecycleOwner) { onAlias.invoke(it) }
        val onSettings = SplashStateObserver(this)
        viewModel.updateLiveData.observe(viewLifecycleOwner) { onSettings.invoke(it) }
        val onState = app.launch.SplashEventHandler(this)
        // the offline state (no network, or the server not answering in time) goes on to data roaming (SplashRefreshAction)
        viewModel.screenState.observe(viewLifecycleOwner) { onState.invoke(it); if (it.data is app.launch.SplashViewModel.SplashState.Offline) app.launch.SplashRefreshAction(this, it).invoke() }
        // Shows the content (LoadingLayout.showLoading makes its children visible).
        loadingLayout?.showLoading()
        // A tap on the video skips it (ViewClickListener2 kind 6).
        binding?.videoView?.setOnClickListener(app.account.ui.ViewClickListener2(6, this))
        // The launch steps: the settings (update check) and the festive icon, which picks the video.
        viewModel.checkIfAppNeedsUpdate()
        viewLifecycleOwner.lifecycleScope.launch { viewModel.updateAppLogoCoroutine(this) }
    }

    override fun onDestroy() {
        handler.removeMessages(1)
        handler.removeMessages(3)
        super.onDestroy()
    }

    /**
     * Moves on only when the video has ended and the settings allowed it; whichever of the two
     * comes last triggers the step, so it runs once both are true.
     */
    fun openNextScreen(afterVideo: Boolean) {
        if (afterVideo) videoEnded = true
        if (videoEnded && proceedEnabled) viewModel.proceed()
    }

    fun navigateToLogin() {
        startActivity(LoginActivity.IntentBuilder.createIntent(requireActivity(), false))
        activity?.finish()
    }

    /** Starts the activity again from its launcher intent, e.g. after the session was cleared. */
    fun restart() {
        val activity = activity ?: return
        activity.finish()
        startActivity(Intent(activity, activity.javaClass))
    }

    /** Offline at the start: data roaming opens, told whether the server timed out (as DataRoamingActivity reads it). */
    fun showOfflineState(apiTimedOut: Boolean) {
        binding?.videoLoading?.visibility = View.GONE
        startActivity(Intent(requireContext(), com.selnenia.alfa.features.dataroaming.DataRoamingActivity::class.java)
            .putExtra("DataRoamingActivity__apiTimedOut", apiTimedOut))
    }

    /** Roaming sheet: opens the dialer, then the launch goes on. */
    fun onCallClick() {
        runCatching { startActivity(Intent(Intent.ACTION_DIAL)) }
        viewModel.proceedIgnoreConnection()
    }

    fun onVisitClick() {
        viewModel.proceedIgnoreConnection()
    }

    /** Waits for nothing more than the video: marks it ended and moves on when allowed. */
    class StartupJob(private val fragment: SplashFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.openNextScreen(true)
        }
    }

    companion object {
        @JvmStatic
        fun navigateNext(fragment: SplashFragment) = fragment.openNextScreen(false)
    }
}
