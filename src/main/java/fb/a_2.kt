package fb

/** dagger.Lazy. */
typealias a_2<T> = dagger.Lazy<T>
