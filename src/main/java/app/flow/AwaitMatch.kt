package app.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.withStarted
import app.model.FeatureFlags
import usecase2.GetLinePermissionUseCase

/**
 * Reads the line's feature flags once and, when they match, runs the action as soon as the
 * fragment is at least started. A non-matching state runs nothing.
 */
suspend fun awaitMatch(
    fragment: Fragment,
    useCase: GetLinePermissionUseCase,
    predicate: (FeatureFlags) -> Boolean,
    action: () -> Unit,
) {
    val flags = useCase()
    if (predicate(flags)) {
        fragment.lifecycle.withStarted(action)
    }
}
