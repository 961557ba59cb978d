package zc

import java.nio.charset.Charset

/** kotlin.text.Charsets; b is UTF_8. */
object a_2 {
    @JvmField
    val b: Charset = Charsets.UTF_8
}
