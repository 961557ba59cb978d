package Ab

import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions

/** RxJava's internal Functions helper; [d] is its EMPTY_ACTION. */
object a_2 {
    @JvmField
    val d: Action = Functions.EMPTY_ACTION
}
