/*
 * Binds a_2 to a nullable RoamingFavoritesResponse and adds no members.
 */
package app.alfa.bindings

import app.roaming.model.RoamingFavoritesResponse
import z8.a_2

class ProfileCache : a_2<RoamingFavoritesResponse?>()
