/*
 * Creates a new, empty CompositeDisposable on each call.
 */
package app.injection2

import io.reactivex.rxjava3.disposables.CompositeDisposable

internal val DisposableFactory = { CompositeDisposable() }
