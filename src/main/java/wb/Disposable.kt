package wb

/** io.reactivex.rxjava3.disposables.Disposable. */
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
