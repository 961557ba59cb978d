/*
 * Adapts one target object to RxJava's Function, Function4 and Consumer. As either kind of
 * Function, it casts the target to a lambda of matching arity and calls it. As a Consumer, kind 0
 * passes the value to a one-argument lambda, and kind 5 applies a ValidationState to a
 * ValidationTrigger. Any other kind records the label of a failed rule in a FormValidator.
 */
package app.validation

import app.pairs.ResultPair
import app.textvalidation.ValidationRule
import app.trigger.ValidationTrigger
import app.viewvalidation.FormValidator
import app.viewvalidation.ValidationState
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function4

// One adapter for several Rx callbacks; kind selects what is done with the target.
class SwitchAdapter(
    val kind: Int,
    val target: Any
) : Function<Any, Any>, Function4<Any, Any, Any, Any, Any>, Consumer<Any> {

    /**
     * kind is ignored here; a target that is not a four-argument function throws
     * ClassCastException when called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any =
        (target as (Any, Any, Any, Any) -> Any)(t1, t2, t3, t4)

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any) -> Any)(value)
            }
            5 -> {
                val state = value as ValidationState
                val trigger = target as ValidationTrigger
                // The state is stored even with no listener or pending request, so the trigger
                // always holds the latest state.
                trigger.state = state
                val listener = trigger.listener
                // A pending request is settled by the first final state; only a valid one notifies
                if (listener != null && trigger.pending) {
                    if (state == ValidationState.VALID) {
                        trigger.pending = false
                        listener.onValid()
                    } else if (state == ValidationState.INVALID) {
                        // INVALID ends the pending request without notifying, so a later VALID
                        // does not call onValid until pending is set again.
                        trigger.pending = false
                    }
                }
            }
            else -> {
                // Expects a ResultPair with the ValidationRule first and the Boolean outcome
                // second; only a failed outcome adds that rule's label to invalidLabels.
                val result = value as ResultPair<*, *>
                val validator = target as FormValidator
                if (!(result.second as Boolean)) {
                    validator.invalidLabels.add((result.first as ValidationRule).getLabel())
                }
            }
        }
    }

    /**
     * kind is ignored here too, and the target is called as a one-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = (target as (Any) -> Any)(value)
}
