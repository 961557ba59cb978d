/*
 * Checks formatUnit with defaultConverterHelper: 50 stays in metres, 250 becomes 0.25 km, and the
 * sign is kept.
 */
package units

import org.junit.Assert.assertEquals
import org.junit.Test

class UnitFormatterTest {

    @Test
    fun storeDistanceSwitchesToKilometresAtTheThresholdAndKeepsTheSign() {
        val distance = defaultConverterHelper()
        assertEquals("50m", 50.0.formatUnit(distance))
        assertEquals("0.25km", 250.0.formatUnit(distance))
        assertEquals("-0.25km", (-250.0).formatUnit(distance))
    }
}
