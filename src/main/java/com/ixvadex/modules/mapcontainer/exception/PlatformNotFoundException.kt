/*
 * Signals that no map platform could be loaded.
 */
package com.ixvadex.modules.mapcontainer.exception

class PlatformNotFoundException(message: String) : IllegalStateException(message)
