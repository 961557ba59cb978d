/*
 * Builds navigation options that pop up to servicesFragment, inclusive through PopUpToLambda.
 */
package app.services.ui

import com.selnenia.alfa.R
import androidx.navigation.NavOptionsBuilder

object NavOptionsLambda : (NavOptionsBuilder)->Unit
{
    override fun invoke(builder: NavOptionsBuilder)
    {
        builder.popUpTo(R.id.servicesFragment, PopUpToLambda)
    }
}
