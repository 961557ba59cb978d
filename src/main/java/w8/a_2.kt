package w8

/** Short name of Gson's @Expose. */
typealias a_2 = com.google.gson.annotations.Expose
