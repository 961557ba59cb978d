/*
 * Gives Java callers static entry points that share one check-then-act path; the four other
 * variants pass straight to awaitState, so any change there affects every caller.
 */
package flow

import androidx.fragment.app.Fragment
import app.model.FeatureFlags
import usecase2.GetLinePermissionUseCase

/**
 * Runs a screen's step only when the line's permission flags allow it: the flags are loaded once
 * (suspending the caller's coroutine), and the action runs only if the predicate accepts them.
 */
object FlowHelper {

    @JvmStatic
    suspend fun awaitState(
        fragment: Fragment,
        projectionOrEntity: GetLinePermissionUseCase,
        predicate: (FeatureFlags) -> Boolean,
        action: () -> Unit
    ) {
        // Invoking the use case suspends until the flags arrive; if it throws, the failure
        // propagates and the action never runs.
        val flags = projectionOrEntity()
        // A false predicate ends the call quietly, with no callback for the denied case.
        if (predicate(flags)) {
            // The action runs synchronously in the caller's coroutine, only after loading has
            // finished.
            action()
        }
    }

    @JvmStatic
    suspend fun collectAndRun(
        fragment: Fragment,
        projectionOrEntity: GetLinePermissionUseCase,
        predicate: (FeatureFlags) -> Boolean,
        action: () -> Unit
    ) = awaitState(fragment, projectionOrEntity, predicate, action)

    @JvmStatic
    suspend fun collectWhen(
        fragment: Fragment,
        projectionOrEntity: GetLinePermissionUseCase,
        predicate: (FeatureFlags) -> Boolean,
        action: () -> Unit
    ) = awaitState(fragment, projectionOrEntity, predicate, action)

    @JvmStatic
    suspend fun runWhenMatched(
        fragment: Fragment,
        projectionOrEntity: GetLinePermissionUseCase,
        predicate: (FeatureFlags) -> Boolean,
        action: () -> Unit
    ) = awaitState(fragment, projectionOrEntity, predicate, action)

    @JvmStatic
    suspend fun awaitFlag(
        fragment: Fragment,
        projectionOrEntity: GetLinePermissionUseCase,
        predicate: (FeatureFlags) -> Boolean,
        action: () -> Unit
    ) = awaitState(fragment, projectionOrEntity, predicate, action)
}
