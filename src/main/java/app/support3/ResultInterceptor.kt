package app.support3

/** A helper that may step in on a result before it is handed on. */
interface ResultInterceptor
