/*
 * Subclasses a_2 with RoamingFavoritesResponse as its type argument; it declares nothing of its
 * own.
 */
package app.alfa.bindings

import app.roaming.model.RoamingFavoritesResponse
import z8.a_2

class CacheProvider : a_2<RoamingFavoritesResponse>()
