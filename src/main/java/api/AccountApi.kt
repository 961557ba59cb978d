package api

/** One of the names under which the code calls the CMS interface, app.network.ContentApiService. */
typealias AccountApi = app.network.ContentApiService
