package app.navigation

import app.injection2.AppComponent

/**
 * Builder of the service-scoped component on the app component.
 */
class Navigator(val component: AppComponent)
