/*
 * Maps one service entry's id, alias, description and path from JSON.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When reading, each field accepts either its capitalized or its lowercase key through alternate
 * names, and writing always emits the capitalized name.
 */
class ServiceEntry(
    @Expose @SerializedName(value = "Id", alternate = ["id"]) val id: Long,
    @Expose @SerializedName(value = "Alias", alternate = ["alias"]) val alias: String?,
    @Expose @SerializedName(value = "Description", alternate = ["description"]) val description: String?,
    @Expose @SerializedName(value = "Path", alternate = ["path"]) val path: String?
)
