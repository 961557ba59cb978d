/*
 * Contract for supplying one RoamingHelper and two ViewFactory panels, left and right.
 */
package config

import app.roaming.RoamingHelper
import app.factory.ViewFactory

interface ConfigProvider {
    fun getConfig(): RoamingHelper
    fun getLeftPanel(): ViewFactory
    fun getRightPanel(): ViewFactory
}
