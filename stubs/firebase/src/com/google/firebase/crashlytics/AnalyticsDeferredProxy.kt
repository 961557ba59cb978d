// Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy (firebase-crashlytics; Maven Central does not serve
// it): once the analytics provider is there, each logged event reaches the registered breadcrumb handlers.
package com.google.firebase.crashlytics

import android.os.Bundle
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.inject.Provider
import java.util.concurrent.CopyOnWriteArrayList

class AnalyticsDeferredProxy {
    private val breadcrumbHandlers = CopyOnWriteArrayList<BreadcrumbHandler>()

    @Volatile
    private var analyticsAvailable = false

    companion object {
        @JvmStatic
        fun a(proxy: AnalyticsDeferredProxy, provider: Provider<*>?) {
            proxy.analyticsAvailable = provider?.get() != null
        }

        @JvmStatic
        fun b(proxy: AnalyticsDeferredProxy, name: String, params: Bundle?) {
            if (!proxy.analyticsAvailable) return
            val breadcrumb = "$name $params"
            proxy.breadcrumbHandlers.forEach { it.handleBreadcrumb(breadcrumb) }
        }

        @JvmStatic
        fun c(proxy: AnalyticsDeferredProxy, handler: BreadcrumbHandler?) {
            handler?.let(proxy.breadcrumbHandlers::add)
        }
    }
}
