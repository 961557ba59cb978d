package disposables

/** Holds an activity's subscriptions so they can all be cleared at once. */
typealias Disposer = io.reactivex.rxjava3.disposables.CompositeDisposable
