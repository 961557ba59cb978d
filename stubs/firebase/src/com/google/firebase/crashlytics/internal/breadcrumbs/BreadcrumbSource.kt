// Stand-in for Firebase Crashlytics' BreadcrumbSource (firebase-crashlytics; Maven Central does not serve it).
package com.google.firebase.crashlytics.internal.breadcrumbs

interface BreadcrumbSource {
    fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler?)
}
