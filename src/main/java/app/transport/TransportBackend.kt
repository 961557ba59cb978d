package app.transport

import app.codec.EncoderHolder
import java.net.URL

/** The datatransport upload backend's settings: the reply wait and the encoder of a batch. */
class TransportBackend(val readTimeout: Int, val dataEncoder: EncoderHolder) {
    /** One upload: where it is POSTed, the batch to encode and the API key, if any. */
    class Request(val url: URL, val batch: Any?, val apiKey: String?)

    /** A reply: its status code, the target of a redirect, and the wait before the next upload. */
    class Response(val code: Int, val redirectUrl: URL?, val waitMillis: Long)
}
