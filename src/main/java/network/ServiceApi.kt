package network

/** AppComponent's name for the WSI interface; it is app.network.ServiceApi. */
typealias ServiceApi = app.network.ServiceApi
