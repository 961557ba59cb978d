/*
 * Marks a pop-up-to step inclusive, so the target destination is popped too.
 */
package app.services.ui

import androidx.navigation.PopUpToBuilder

object PopUpToLambda : (PopUpToBuilder)->Unit
{
    override fun invoke(builder: PopUpToBuilder)
    {
        builder.inclusive =true
    }
}
