/*
 * c disposes the given Disposable and ignores a null one.
 */
package zb

import io.reactivex.disposables.Disposable

/** io.reactivex.internal.disposables.DisposableHelper; c is dispose. */
object c_2 {
    @JvmStatic
    fun c(disposable: Disposable?) {
        disposable?.dispose()
    }
}
