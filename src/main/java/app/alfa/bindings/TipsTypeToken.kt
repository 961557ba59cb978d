package app.alfa.bindings

import app.roaming.model.RoamingTipsResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson type of the stored data-roaming tips.
 */
class TipsTypeToken : TypeToken<RoamingTipsResponse>()
