package extensions

/** Error end of a UI click stream: the failure is logged and the stream ends. */
fun handleRxError(error: Throwable) {
    error.printStackTrace()
}
