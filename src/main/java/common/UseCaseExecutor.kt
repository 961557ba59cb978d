package common

/** Runs a use case once, posts its resource to a live data and sends an expired session to login. */
typealias UseCaseExecutor<T, Params> = app.injection2.LiveDataUseCase<T, Params>
