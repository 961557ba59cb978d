/*
 * Routes a string resource from the bundle screen by the ordinal of its state. Ordinal 0 shows a
 * processing dialog. Ordinal 2 runs the survey use case with bundleConfirmAction. Ordinal 1 with
 * data either runs the survey with SurveyAction or dismisses without it, depending on the pending
 * action's ordinal; any other state ordinal does nothing.
 */
package app.services.ui

import app.features.observe.bundleConfirmAction
import app.features.observe.SurveyAction
import app.injection2.DeferredAction
import app.state.Resource
import com.selnenia.alfa.R
import com.selnenia.alfa.features.services.ServiceBundlesFragment
import usecase.UseCaseRunner

class StateObserver(val fragment: ServiceBundlesFragment) : (Resource<String>)->Unit
{
    override fun invoke(resource: Resource<String>)
    {
        // branches follow the ordinal of the resource state
        when(resource.state.ordinal)
        {
            1 ->
            {
                val message = resource.data
                // Null data ends here, with neither a survey nor a dismissal.
                if (message == null) return
                // If createViewModel returns null, action is null and the else branch dismisses
                // without the survey.
                val action = fragment.createViewModel()?.getPendingAction()
                // only the first four action types lead to the survey
                when (action?.ordinal)
                {
                    0, 1, 2, 3 -> UseCaseRunner.execute(fragment.getSurveyUseCase, fragment.factory,
                        SurveyAction(fragment, 3, message),
                        DeferredAction(fragment, message, 3))
                    else -> fragment.dismissWithoutSurvey()
                }
            }
            2 -> UseCaseRunner.execute(fragment.getSurveyUseCase, fragment.factory,
                fragment.bundleConfirmAction(resource)
                , DeferredAction(fragment, resource, 4))

            0 -> fragment.showProgressDialog(fragment.getString(R.string.processing))
        }
    }
}
