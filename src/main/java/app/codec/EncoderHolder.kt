package app.codec

/** A data encoder as the upload backend keeps it: [config] holds its settings (a JsonEncoderSettings). */
class EncoderHolder(val config: Any)
