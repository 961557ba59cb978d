package json

/** Gson's @SerializedName under the name app/request uses. */
typealias JsonKey = com.google.gson.annotations.SerializedName
