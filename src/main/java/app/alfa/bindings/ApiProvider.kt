/*
 * Subclasses the generic a_2 with RoamingFavoritesResponse as its type argument and adds no
 * members.
 */
package app.alfa.bindings

import app.roaming.model.RoamingFavoritesResponse
import z8.a_2

class ApiProvider : a_2<RoamingFavoritesResponse>()
