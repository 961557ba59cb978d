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
    override fun invoke(surveyLink: String): Any? = RechargeActionLambda(fragment, 4, resource).invoke(surveyLink)
}
