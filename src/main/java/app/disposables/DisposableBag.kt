package app.disposables

/** Holds a screen's subscriptions so they can all be disposed at once. */
typealias DisposableBag = io.reactivex.rxjava3.disposables.CompositeDisposable
