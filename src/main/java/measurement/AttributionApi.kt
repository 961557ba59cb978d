/*
 * Turns MeasurementManager's callback-style calls into suspend functions. Each method suspends a
 * cancellable coroutine and passes the platform call two things: Runnable::run as the executor and
 * a ContinuationOutcomeReceiver that wraps that continuation. Because the manager is fetched in
 * the constructor, every call goes through that one instance.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import android.sdk.ContinuationOutcomeReceiver

/**
 * Thin wrapper over Android's MeasurementManager.
 */
abstract class AttributionApi {

    /**
     * Lint's NewApi check is suppressed here, so callers must make sure the device provides
     * MeasurementManager before constructing this class.
     */
    @SuppressLint("ClassVerificationFailure", "NewApi")
    class ManagerImpl(context: Context) : AttributionApi() {

        /**
         * The !! makes the constructor throw NullPointerException when getSystemService returns
         * null for this service.
         */
        @JvmField
        val manager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)!!

        /**
         * Runnable::run runs the result callback directly on the thread that delivers it, with no
         * executor hop, and the status Int comes back through the receiver.
         */
        suspend fun getStatus(): Int = suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(
                Runnable::run,
                ContinuationOutcomeReceiver(continuation)
            )
        }

        suspend fun registerTrigger(url: Uri) = suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerTrigger(url, Runnable::run, ContinuationOutcomeReceiver(continuation))
        }

        /**
         * A null inputEvent is passed through to the platform call unchanged.
         */
        suspend fun registerSource(url: Uri, inputEvent: InputEvent?) = suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerSource(
                url,
                inputEvent,
                Runnable::run,
                ContinuationOutcomeReceiver(continuation)
            )
        }

        suspend fun registerWebSource(request: WebSourceParams) {
            suspendCancellableCoroutine<Unit> {
                // This call path always fails.
                WebSourceRequests.build()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(request: WebTriggerParams) {
            suspendCancellableCoroutine<Unit> {
                // This call path always fails.
                WebTriggerRequests.build()
                throw NullPointerException()
            }
        }

        suspend fun deleteRegistrations(request: DeletionRequest) {
            suspendCancellableCoroutine<Unit> {
                // This call path always fails.
                DeletionRequests.build()
                throw NullPointerException()
            }
        }
    }
}
