package Q

import android.os.Bundle
import androidx.core.os.bundleOf

/** androidx.core.os.BundleKt; a is bundleOf. */
object c_2 {
    @JvmStatic
    fun a(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
