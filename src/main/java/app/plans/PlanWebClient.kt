/*
 * WebViewClient subclass that overrides nothing and keeps the default behaviour.
 */
package app.plans

import android.webkit.WebViewClient

class PlanWebClient : WebViewClient()
