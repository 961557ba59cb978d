package network

/** One of the names under which the code calls the CMS interface, app.network.ContentApiService. */
typealias CmsApiService = app.network.ContentApiService
