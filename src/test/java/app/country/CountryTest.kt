/*
 * Checks that a Country with a null third constructor argument comes back equal from a Parcel,
 * prints as name and code, and sorts by name.
 */
package app.country

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountryTest {

    @Test
    fun parcelRoundTripKeepsANullSortOrderAndTheListSortsByName() {
        val parcel = Parcel.obtain()
        Country("+961", "Lebanon", null, "LB").writeToParcel(parcel, 0)
        // Rewinds so that createFromParcel reads from the first written byte.
        parcel.setDataPosition(0)
        val back = Country.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(Country("+961", "Lebanon", null, "LB"), back)
        assertEquals("Lebanon (+961)", back.toString())

        val sorted = listOf(back, Country("+33", "France", 2, "FR"), Country("+0", null, 1, "XX"))
            .sortedWith(CountryNameComparator)
        // The nameless entry comes first, then names in alphabetical order.
        assertEquals(listOf(null, "France", "Lebanon"), sorted.map { it.countryName })
    }
}
