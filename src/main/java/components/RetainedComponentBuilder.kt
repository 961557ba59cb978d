package components

import app.injection2.AppComponent

/** Builds the activity-retained component; it is made on the application-wide component. */
class RetainedComponentBuilder(val appComponent: AppComponent)
