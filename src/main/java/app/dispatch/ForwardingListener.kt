/*
 * Adapts one target object to many callback interfaces, so a single instance can serve a player, a
 * spinner validator, an input-method content handler, a form, a file downloader or an analytics
 * proxy. Each callback casts target, and where needed its arguments, to the type it expects and
 * calls it; where several uses share one method, type picks the cast. The only state is the two
 * constructor values, so a type and target that don't match fail with ClassCastException when the
 * callback runs. A few callbacks work inline: commitContent packages input-method content for a
 * view, onValid gathers a suggestion form and submits it, and h decides whether a download is
 * needed.
 */
package app.dispatch

import app.analytics.AnalyticsCallbacks as PlaybackListener
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import app.injection2.LiveDataUseCase as UseCaseRunner
import com.selnenia.alfa.R
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.huawei.location.lite.common.util.filedownload.f_2
import databinding.SubmitSuggestionsBinding
import m7.b_2 as AlertBuilder
import app.features.observe.ContactsPermissionRequester
import app.viewvalidation.ValidationMode as SpinnerState
import app.validation.SpinnerValidator
import app.viewvalidation.ValidationState
import app.viewvalidation.FormValidator
import functions.PairMapper
import functions.ValueConsumer
import functions.ValueMapper
import androidx.core.view.inputmethod.InputContentInfoCompat as ImeContentInfo
import logging.Logger
import androidx.media3.exoplayer.source.LoadEventInfo as LoadInfo
import androidx.media3.exoplayer.source.MediaLoadData as MediaData
import androidx.media3.common.util.ListenerSet as SessionStateHandler
import mediautil.StateListeners
import paths.VdrPaths
import app.bundle.NullToEmptyMapper
import app.bundle.PlanNameMapper
import app.plans2.FilterPlansMapper
import androidx.core.view.ViewCompat as ContentReceivers
import androidx.core.view.ContentInfoCompat as ReceivedContent
import app.service.usecase.DetailsMapper
import app.orders.RecordCombiner
import app.alfa.lambdas.FragmentActionLambda
import activityresult.ResultCallback
import app.support2.SupportRequestUseCase as SubmitSuggestionUseCase
import suppliers.ValueSupplier
import ui.inputText
import values.ValueFactory
import vdr.VdrFileManager
import android.view.View as ContentEditText
import java.io.File
import java.io.IOException

/**
 * Forwards each callback to [target]; where one callback serves several targets,
 * [type] selects which one.
 */
class ForwardingListener(
    val type: Int,
    val target: Any
) : SessionStateHandler.Event<Any>,
    StateListeners.ChangeListener<Any>,
    FormValidator.OnValidListener,
    ValueConsumer<Any>,
    f_2,
    ResultCallback<Any?>,
    ValueMapper<Any, Any?>,
    AnalyticsEventLogger,
    ValueSupplier.Getter,
    PairMapper<Any, Any, Any?> {

    /**
     * Keeps only mediaData, as target under type 1; the event stamp, load info, error and cancel
     * flag are discarded, so invoke later reports the load error with the media data alone.
     */
    constructor(
        eventInfo: PlaybackListener.EventStamp,
        loadInfo: LoadInfo,
        mediaData: MediaData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(1, mediaData)

    /**
     * Relies on target being MediaData, which the secondary constructor guarantees.
     */
    override fun invoke(listener: Any) {
        (listener as PlaybackListener).onLoadError(target as MediaData)
    }

    override fun accept(value: Any) {
        // Types 22 and 23 treat target as a one-argument function and drop its result; every other
        // type treats it as a SpinnerValidator, which validates at once in LIVE mode and otherwise
        // only drops back to NOT_VALIDATED, whatever value arrived.
        when (type) {
            22 -> (target as (Any?) -> Any?).invoke(value)
            23 -> (target as (Any?) -> Any?).invoke(value)
            else ->
                run {
                    val validator = target as SpinnerValidator
                    if (validator.mode == SpinnerState.LIVE) {
                        validator.validate()
                    } else {
                        validator.setState(ValidationState.NOT_VALIDATED)
                    }
                }
        }
    }

    override fun apply(t: Any): Any? {
        // Most types return the target function's result; 17, 18, 21 and 27 cast to a specific
        // mapper and cast t to that mapper's input, and any unlisted type, such as 0 or 30, falls
        // through to PlanNameMapper with a SuccessMessageStatusResponse.
        return when (type) {
            4 -> (target as (Any?) -> Any?).invoke(t)
            5 -> (target as (Any?) -> Any?).invoke(t)
            6 -> (target as (Any?) -> Any?).invoke(t)
            7 -> (target as (Any?) -> Any?).invoke(t)
            // The function still runs for its effect, but its result is dropped and the caller
            // always gets false.
            9 -> {
                (target as (Any?) -> Any?).invoke(t)
                false
            }
            10 -> (target as (Any?) -> Any?).invoke(t)
            14 -> (target as (Any?) -> Any?).invoke(t)
            17 -> (target as FragmentActionLambda).invoke(t)
            18 -> (target as DetailsMapper).invoke(t as app.dto.ContactFetchDetails)
            19 -> (target as (Any?) -> Any?).invoke(t)
            21 -> (target as FilterPlansMapper).invoke(t as List<app.dto.ServiceInfo>)
            24 -> (target as (Any?) -> Any?).invoke(t)
            25 -> (target as (Any?) -> Any?).invoke(t)
            26 -> (target as (Any?) -> Any?).invoke(t)
            27 -> (target as NullToEmptyMapper).invoke(t as app.dto.SuccessMessageResponse)
            else -> (target as PlanNameMapper).invoke(t as app.dto.SuccessMessageStatusResponse)
        }
    }

    /**
     * current must be an Int audio session id, and previous is ignored. The player hands the new id
     * to its audio and video renderers and then tells its listeners.
     */
    override fun onChanged(previous: Any, current: Any) {
        val audioSessionId = current as Int
        val player = target as ExoPlayer
        player.setAudioSessionId(audioSessionId)
    }

    /**
     * result must be a Boolean: true launches unitResultLauncher with Unit, false shows the
     * permission-required message with an OK button that has no click handler.
     */
    override fun onResult(result: Any?) {
        val fragment = target as ContactsPermissionRequester<*>
        if (result as Boolean) {
            fragment.unitResultLauncher.launch(Unit)
        } else {
            val activity = fragment.activity
            // With no activity there is nothing to build the dialog on, so a denial then passes
            // without any message.
            if (activity != null) {
                val builder = AlertBuilder(activity, 0)
                builder.setMessage(R.string.contacts_permission_required_message)
                builder.setPositiveButton(android.R.string.ok, null).show()
            }
        }
    }

    /**
     * Returns true only when performReceiveContent gives back null, meaning the view consumed
     * everything; false means content was left over or the permission request failed. With i = 1
     * on API 25 or higher permission is requested first; with i = 0 or an older API the payload is
     * built straight away.
     */
    fun commitContent(f: ImeContentInfo, i: Int, bundle: Bundle?): Boolean {
        var opts: Bundle? = bundle
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) {
            try {
                f.requestPermission()
            } catch (e1: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e1
                )
                return false
            }
            val contentInfo: Parcelable? = f.unwrap() as Parcelable?
            opts = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val impl = f
        // The clip holds a single item, the content URI, labelled with the content's description;
        // the link URI and extras travel on the builder beside it.
        val clip = ClipData(impl.description, ClipData.Item(impl.contentUri))
        val stage: ReceivedContent.Builder
        if (Build.VERSION.SDK_INT >= 31) {
            stage = ReceivedContent.Builder(clip, 2)
        } else {
            val legacyStage = ReceivedContent.Builder(clip, 2)
            stage = legacyStage
            legacyStage.setClip(clip)
            legacyStage.setSource(2)
        }
        stage.setLinkUri(impl.linkUri)
        stage.setExtras(opts)
        return ContentReceivers.performReceiveContent(target as ContentEditText, stage.build()) == null
    }

    override fun onValid() {
        val support = target as SubmitSuggestionsFragment
        val formBinding = support.binding
        // Submission needs both the binding and the view model; if either is null the valid form
        // is silently not sent.
        if (formBinding != null) {
            val binding = formBinding as SubmitSuggestionsBinding
            val mViewModel = support.viewModel
            if (mViewModel != null) {
                val subject = binding.subjectSpinner.selectedItem as String
                // Blank optional fields become null, while the message below is passed as typed
                // even when blank.
                val fullName = binding.fullNameInput.inputText().takeUnless { s -> s.isBlank() }
                val email = binding.emailInput.inputText().takeUnless { s -> s.isBlank() }
                val mobile = binding.mobileNumberInput.inputText().takeUnless { s -> s.isBlank() }
                val alternativeMobile =
                    binding.alternativeMobileNumberInput.inputText().takeUnless { s -> s.isBlank() }
                val countrySpinner = binding.countrySpinner
                // Position 0 counts as no selection: a country spinner at position 0 gives null,
                // at position 3 that item's text; the plan spinner follows the same rule.
                val country = if (countrySpinner.spinner.selectedItemPosition > 0) {
                    countrySpinner.spinner.selectedItem as String
                } else {
                    null
                }
                val planSpinner = binding.planSpinner
                val plan = if (planSpinner.spinner.selectedItemPosition > 0) {
                    planSpinner.spinner.selectedItem as String
                } else {
                    null
                }
                val message = binding.letUsKnow.inputText()
                val userLocation = support.location
                val line = support.address
                val isOtherSubject = subject == mViewModel.otherSubject
                val params = SubmitSuggestionUseCase.SupportRequestParams(
                    subject, fullName, email, mobile, alternativeMobile, country, plan,
                    isOtherSubject, message, userLocation, line
                )
                // A new runner is built and executed on every valid submit, wired to the view
                // model's refresh helper, requests, exception factory and navigator.
                UseCaseRunner(
                    mViewModel.refreshHelper,
                    params,
                    mViewModel.requests,
                    mViewModel.appExceptionFactory,
                    mViewModel.appNavigator,
                    null
                ).execute()
            }
        }
    }

    override fun apply(first: Any, second: Any): Any {
        return (target as RecordCombiner).invoke(first as app.dto.CatalogItemDto, second as app.data.mapping.ValueHolder<*>)
    }

    /**
     * True unless the version file exists and the server's version is no newer than versionNumSp.
     * With the file present, server 6 against stored 5 gives true and 5 against 5 gives false;
     * with the file absent the answer is true whatever the numbers.
     */
    override fun h(downBeandata: DownLoadFileBean): Boolean {
        val manager = target as VdrFileManager
        val versionNumFromServer = downBeandata.getFileAccessInfo().getVersion()

        var needUpdate = true
        val versionFile = File(VdrPaths.versionFilePath)
        Logger.info("VdrFileManager", "the file isFileExist is ${versionFile.exists()}")
        if (versionFile.exists()) {
            val versionNumSp = manager.versionNumSp
            Logger.info("VdrFileManager", "versionNumFromServer is: $versionNumFromServer, versionNumSp is: $versionNumSp")
            if (versionNumFromServer <= versionNumSp) {
                needUpdate = false
            }
        }
        return needUpdate
    }

    override fun get(): Any? {
        return (target as ValueFactory).create()
    }

    override fun logEvent(name: String, params: Bundle?) {
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, name, params)
    }
}
