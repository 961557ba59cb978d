package core

/** Runs a use case once and posts its resource to a live data; the lambda retries it. */
typealias RequestRunner<T, Params> = app.injection2.LiveDataUseCaseNoRetry<T, Params>
