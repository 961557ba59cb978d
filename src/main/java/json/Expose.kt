package json

/** Gson's @Expose under the name app/request uses. */
typealias Expose = com.google.gson.annotations.Expose
