// Stand-in for Firebase Crashlytics' BreadcrumbHandler (firebase-crashlytics; Maven Central does not serve it).
package com.google.firebase.crashlytics.internal.breadcrumbs

fun interface BreadcrumbHandler {
    fun handleBreadcrumb(breadcrumb: String)
}
