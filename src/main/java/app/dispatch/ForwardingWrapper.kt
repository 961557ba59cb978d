/*
 * Adapts one target object to a set of callback interfaces for component lookup, task
 * continuations, form validation and crash-reporting proxies. Each callback casts target to what
 * it needs and calls it; caseIndex is read only in accept, apply and then, and every other
 * callback ignores it. Apart from the two constructor values there is no state, so a caseIndex and
 * target that don't match fail with ClassCastException when the callback runs. Inline work is
 * limited to parsing a registration response bundle in then and sending the eSIM request form in
 * onValid.
 */
package app.dispatch

import android.os.Bundle
import android.util.Log
import app.injection2.LiveDataUseCase as UseCaseRunner
import app.plans2.CachePlansAction
import com.selnenia.alfa.features.account.esim.RequestESIMFormFragment
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import components.ComponentLookup
import components.InstanceFactory
import databinding.RequestEsimFormBinding
import esimrequest.RequestEsimUseCase
import app.viewvalidation.FormValidator
import functions.PairMapper
import functions.TripleMapper
import functions.ValueConsumer
import functions.ValueMapper
import inject.DependencyProvider
import inject.PendingDependency
import android.text.TextWatcher as InputWatcher
import app.recharge.ResultMapper
import suppliers.ValueSupplier
import tasks.CompletionListener
import tasks.TaskContinuation
import tasks.TaskResult
import ui.inputText
import app.deferred.ValueProvider
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledFuture

/**
 * Forwards each callback to [target]; where one callback serves several targets,
 * [caseIndex] selects which one.
 */
class ForwardingWrapper(
    val caseIndex: Int,
    val target: Any
) : ValueConsumer<Any>,
    FormValidator.OnValidListener,
    InstanceFactory<Any>,
    BreadcrumbSource,
    PendingDependency.ReadyHandler<Any>,
    TaskContinuation<Any?, Any?>,
    ValueMapper<Any, Any?>,
    ValueSupplier.Getter,
    CompletionListener<Any?>,
    PairMapper<Any, Any, Any?>,
    TripleMapper<Any, Any, Any, Any?> {

    override fun accept(value: Any) {
        // Both branches call target as a one-argument function, so the value reaches it the same
        // way whatever caseIndex is.
        when (caseIndex) {
            23 -> (target as (Any?) -> Any?).invoke(value)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    override fun apply(t: Any): Any? {
        // Every case but 5 returns the target function's result; 5 passes t as a list of
        // ServiceInfo to CachePlansAction and returns null.
        return when (caseIndex) {
            1 -> (target as (Any?) -> Any?).invoke(t)
            2 -> (target as (Any?) -> Any?).invoke(t)
            3 -> (target as (Any?) -> Any?).invoke(t)
            4 -> (target as (Any?) -> Any?).invoke(t)
            5 -> {
                (target as CachePlansAction).invoke(t as List<app.dto.ServiceInfo>)
                null
            }
            7 -> (target as (Any?) -> Any?).invoke(t)
            8 -> (target as (Any?) -> Any?).invoke(t)
            9 -> (target as (Any?) -> Any?).invoke(t)
            11 -> (target as (Any?) -> Any?).invoke(t)
            17 -> (target as (Any?) -> Any?).invoke(t)
            21 -> (target as (Any?) -> Any?).invoke(t)
            22 -> (target as (Any?) -> Any?).invoke(t)
            25 -> (target as (Any?) -> Any?).invoke(t)
            27 -> (target as (Any?) -> Any?).invoke(t)
            28 -> (target as (Any?) -> Any?).invoke(t)
            else -> (target as (Any?) -> Any?).invoke(t)
        }
    }

    override fun then(task: TaskResult<Any?>): Any? {
        // Case 15 hands target and the task to a static call and returns its result; any other
        // case expects the task result to be a Bundle.
        when (caseIndex) {
            15 -> return CrashlyticsWorker.b(target as Callable<*>, task)
            else -> {
                // Reads the token out of the registration response bundle.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Lookup order is registration_id, then unregistered, then error, so a bundle
                // holding both a registration_id and an error still returns the id.
                var string = bundle.getString("registration_id")
                if (string == null) {
                    string = bundle.getString("unregistered")
                    if (string == null) {
                        val error = bundle.getString("error")
                        // An error of RST becomes INSTANCE_ID_RESET, any other error text becomes
                        // the exception message, and a bundle with none of the three keys is
                        // logged with a stack trace and reported as SERVICE_NOT_AVAILABLE, the
                        // same as a null result.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    override fun create(container: ComponentLookup): Any {
        // The container is ignored; every call yields this same target instance.
        return target
    }

    override fun onValid() {
        val fragment = target as RequestESIMFormFragment
        val binding = fragment.binding
        // Nothing is sent when binding is null; otherwise the four inputs go as typed, blanks
        // included, into a freshly created view model and the request params.
        if (binding != null) {
            val formBinding = binding as RequestEsimFormBinding
            val viewModel = fragment.createViewModel()
            val emailText = formBinding.emailInput.inputText()
            val mobileNumberText = formBinding.mobileNumberInput.inputText()
            val emailText2 = formBinding.secondEmailInput.inputText()
            val countryCodeText = formBinding.countryCodeInput.inputText()
            // requestEsim is cleared before it is handed to the runner along with the params.
            viewModel.requestEsim.clear()
            viewModel.email = emailText
            viewModel.mobileNumber = mobileNumberText
            viewModel.secondEmail = emailText2
            viewModel.countryCode = countryCodeText
            val params =
                RequestEsimUseCase.ServiceParams(emailText, mobileNumberText, emailText2, countryCodeText)
            UseCaseRunner(
                viewModel.requestEsim,
                params,
                viewModel.requests,
                viewModel.exceptionFactory,
                viewModel.navigator,
                null
            ).execute()
        }
    }

    override fun onReady(provider: DependencyProvider<Any>) {
        RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
    }

    override fun apply(first: Any, second: Any): Any {
        // target must be a two-argument function; its result is returned unchanged.
        return (target as (Any?, Any?) -> Any).invoke(first, second)
    }

    override fun onComplete(task: TaskResult<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun apply(first: Any, second: Any, third: Any): Any {
        // target must be a three-argument function; its result is returned unchanged.
        return (target as (Any?, Any?, Any?) -> Any).invoke(first, second, third)
    }

    override fun get(): Any? {
        return (target as ValueProvider).get()
    }

    override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler?) {
        AnalyticsDeferredProxy.c(target as AnalyticsDeferredProxy, breadcrumbHandler)
    }
}
