/*
 * Wraps one navigation action as a function, so a caller holding a NavController can run it later;
 * each invoke navigates with the same action.
 */
package com.selnenia.alfa.features.recharge

import androidx.navigation.NavController as ScreenNavigator
import app.recharge.ui.CreditCardListToDetailsAction

public class CreditCardListToDetailsLambda(private val action: CreditCardListToDetailsAction) :
    (ScreenNavigator) -> Unit {
    public override fun invoke(nav: ScreenNavigator) {
        nav.navigate(action)
    }
}
