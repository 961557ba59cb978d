package app.encoding

/** How a JSON data encoder writes values: encoders per class, the fallback, and whether nulls are left out. */
class JsonEncoderSettings(
    val objectEncoders: Map<Class<*>, Any>,
    val valueEncoders: Map<Class<*>, Any>,
    val fallbackEncoder: Any?,
    val ignoreNullValues: Boolean
)
