package w8

/** Short name of Gson's @SerializedName. */
typealias c_2 = com.google.gson.annotations.SerializedName
