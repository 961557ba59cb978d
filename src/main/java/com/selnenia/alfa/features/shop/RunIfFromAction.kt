/*
 * Wraps a ShopServiceDetailsArgs as a function that, given a NavController, navigates that
 * controller to those arguments.
 */
package com.selnenia.alfa.features.shop

import androidx.navigation.NavController

import app.alfa.lambdas.ShopServiceDetailsArgs

internal class RunIfFromAction(public val `value`: ShopServiceDetailsArgs) : Function1<NavController, Unit> {
  public override operator fun invoke(navController: NavController) {
    navController.navigate(`value`)
  }
}
