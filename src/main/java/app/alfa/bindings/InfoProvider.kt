/*
 * Subclasses a_2 with RoamingTipsResponse as its type argument; it declares nothing of its own.
 */
package app.alfa.bindings

import app.roaming.model.RoamingTipsResponse
import z8.a_2

class InfoProvider : a_2<RoamingTipsResponse>()
