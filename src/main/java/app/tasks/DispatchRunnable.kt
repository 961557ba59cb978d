/*
 * Runs one action on a single target object, chosen by the kind given at construction. Each branch
 * casts target to the type it expects, so a kind paired with the wrong target throws
 * ClassCastException when run executes. Kinds 0 to 13 have their own branches, and every other
 * kind falls to a default branch that casts to c_2 and calls s. No state is kept between runs.
 */
package app.tasks

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.source.k
import androidx.media3.exoplayer.video.VideoSink
import androidx.media3.exoplayer.video.a_2
import androidx.media3.ui.c_2
import app.binding.LinearProgressWebBinding
import com.selnenia.alfa.databinding.ActivityBelvoRixBinding
import com.selnenia.alfa.features.chat.LiveChatFragment
import com.selnenia.alfa.features.e_auction.BelvoRixActivity
import com.selnenia.alfa.features.support.PUKPasswordsInfoFragment
import com.selnenia.alfa.ui.widget.ProgressView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.locationSdk.k1_2
import com.huawei.hms.locationSdk.w0_2
import kotlin.jvm.internal.Ref
import usecase.UseCaseRunner
import app.injection2.NoOpAction
import N0.j_2
import com.google.android.material.sidesheet.f
import com.google.android.material.sidesheet.h
import com.google.android.material.sidesheet.i
import com.google.android.material.sidesheet.x
import com.google.firebase.messaging.f
import com.google.firebase.messaging.h
import androidx.media3.ui.s

// Runs one of several posted tasks, chosen by kind, against the given target.
class DispatchRunnable(

    private val kind: Int,
    private val target: Any

) : Runnable {

    override fun run() {

        val dispatchTarget: Any = target

        when (kind) {
            // Clears the callback's b flag first. If the behavior's i is non-null and its f() is
            // true, a is called with the stored a; otherwise x is called only when the behavior's
            // h equals 2.
            0 -> {
                val callback = dispatchTarget as com.google.android.material.sidesheet.d_2
                callback.b = false

                val sideSheetBehavior = callback.`this$0`
                val viewDragHelper = sideSheetBehavior.i

                if (viewDragHelper != null && viewDragHelper.f()) {
                    callback.a(callback.a)

                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(callback.a)
                }
            }

            1 -> {
                val fragment: PUKPasswordsInfoFragment = dispatchTarget as PUKPasswordsInfoFragment

                // helper!! throws NullPointerException when helper is null, and the catch below
                // swallows that along with any failure from execute, so nothing reaches the
                // caller.
                try {
                    UseCaseRunner.execute(
                        fragment.getSurveyUseCase,
                        fragment.helper!!,
                        PUKPasswordsInfoFragment.PukTextSubmitCallback(fragment), NoOpAction
                    )

                } catch (e: Exception) {
                    // Failures here are ignored.
                }
            }

            2 -> {
                val handler: k = dispatchTarget as k
                handler.y()
            }

            3 -> {
                (dispatchTarget as a_2.a_3)
                    .`this$0`
                    .g
                    .d()
            }

            4 -> (dispatchTarget as Runnable).run()

            5 -> {
                val entry: j_2 = dispatchTarget as j_2

                val oldSurface: Surface? = entry.h

                if (oldSurface != null) {

                    // Notify the listeners before the old surface is released.

                    for (listener in entry.a) {
                        listener.b()
                    }
                }

                // The texture is released before the surface, whatever the listener step did.
                val oldSurfaceTexture: SurfaceTexture? = entry.g
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release()
                }

                if (oldSurface != null) {
                    oldSurface.release()
                }

                // Both fields are cleared, so a later run finds nothing to notify or release.
                entry.g = null
                entry.h = null
            }

            6 -> {
                // A null binding skips the hide; a binding of any other type fails the cast.
                val binding = (dispatchTarget as LiveChatFragment).binding
                if (binding != null) {
                    (binding as LinearProgressWebBinding).progressBar.visibility = View.GONE
                }
            }

            7 -> (dispatchTarget as ProgressView).startAnimation()

            8 -> {
                // Only a non-null element is invoked; a null element does nothing.
                val seekCancelLambda = dispatchTarget as Ref.ObjectRef<*>
                (seekCancelLambda.element as (() -> Unit)?)?.invoke()
            }

            9 -> (dispatchTarget as Fragment).startPostponedEnterTransition()

            10 -> {
                // Removes the last child. With no children, the index is -1 and removeViewAt
                // throws.
                val binding = (dispatchTarget as BelvoRixActivity).binding
                if (binding != null) {
                    val webViewsHolder = (binding as ActivityBelvoRixBinding).webViewsHolder
                    webViewsHolder.removeViewAt(webViewsHolder.childCount - 1)
                }
            }

            11 -> UserMetadata.a((dispatchTarget as UserMetadata))

            12 -> w0_2.f((dispatchTarget as k1_2))

            13 -> {
                val messaging = dispatchTarget as FirebaseMessaging

                // h runs only when f.b() is true; otherwise this kind does nothing.
                if (messaging.f.b()) {
                    messaging.h()
                }
            }

            else -> (dispatchTarget as c_2).s()

        }
    }
}
