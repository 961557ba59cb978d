package actions

import app.features.observe.RechargeActionLambda
import app.state.Resource
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment

/**
 * A recharge result that a survey follows. Kind 3, the scratch-card screen: the result's message
 * with the survey link behind it, shown the way RechargeActionLambda shows it for that screen.
 */
class ResourceAction(
    private val fragment: ScratchCardPayRechargeFragment,
    private val resource: Resource<*>,
    private val kind: Int
) : (String) -> Any? {

    // Kind 3 is the only kind the screens pass.
    // A success carries the server's message as its data; the dialog shows it as the message.
    override fun invoke(surveyLink: String): Any? =
        RechargeActionLambda(fragment, 4, Resource(resource.state, resource.data, resource.message ?: resource.data as? String)).invoke(surveyLink)
}
