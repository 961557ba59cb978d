package flow

import androidx.fragment.app.Fragment
import app.model.FeatureFlags
import usecase2.GetLinePermissionUseCase

/**
 * Loads the line's feature flags and runs onAllowed only when predicate accepts them; otherwise
 * nothing happens.
 */
suspend fun Fragment.awaitResult(
    permission: GetLinePermissionUseCase,
    predicate: (FeatureFlags) -> Boolean,
    onAllowed: () -> Unit
) {
    val flags = permission()
    if (predicate(flags)) onAllowed()
}
