package U

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.descendants

/** androidx.core.view.ViewGroupKt's view sequences: kind 0 is every descendant, others the children. */
class L_2(private val kind: Int, private val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> =
        if (kind == 0) group.descendants.iterator() else group.children.iterator()
}
