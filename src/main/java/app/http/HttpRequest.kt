package app.http

/** A request as the location report helper reads it: its headers, path and host. */
class HttpRequest(val headers: Map<String, String>, val path: String, val host: String)
