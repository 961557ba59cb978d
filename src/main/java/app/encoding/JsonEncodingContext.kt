package app.encoding

import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonWriter
import java.io.Writer

/**
 * Writes values as JSON onto [out] with Gson; nulls are written unless ignoreNullValues is set. The
 * per-class encoders of the settings are kept for callers; Gson writes the values' fields.
 */
class JsonEncodingContext(
    out: Writer,
    val objectEncoders: Map<Class<*>, Any>,
    val valueEncoders: Map<Class<*>, Any>,
    val fallbackEncoder: Any?,
    ignoreNullValues: Boolean
) {
    val writer = JsonWriter(out)
    private val gson = if (ignoreNullValues) GsonBuilder().create() else GsonBuilder().serializeNulls().create()

    fun add(value: Any?): JsonEncodingContext {
        if (value == null) writer.nullValue() else gson.toJson(value, value.javaClass, writer)
        return this
    }

    fun finish() = writer.flush()
}
