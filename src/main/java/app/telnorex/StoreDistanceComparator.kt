/*
 * Orders stores by straight-line distance from the adapter's current user location, nearest first,
 * and serves as the sorting rule of the adapter's sorted list. Stores without coordinates sort
 * after those with them, and every pair compares equal while no user location is known.
 */
package app.telnorex

import android.location.Location
import com.selnenia.alfa.data.entity.Store

class StoreDistanceComparator(private val adapter: StoreListAdapter) : Comparator<Store> {

    override fun compare(left: Store, right: Store): Int {

        // Stays 0 when userLocation is null, so every pair is equal in order until a location
        // arrives.
        var result = 0

        if (adapter.userLocation != null) {
            result = when {
                left.id == right.id -> 0
                else -> {
                    val leftLatitude = left.latitude
                    val leftLongitude = left.longitude

                    val rightLatitude = right.latitude
                    val rightLongitude = right.longitude

                    when {
                        // Missing coordinates rank last: left missing with right present gives 1,
                        // both missing gives 0, and only right missing gives -1 on the next
                        // branch.
                        leftLatitude == null || leftLongitude == null -> {
                            if (rightLatitude == null || rightLongitude == null) {
                                0
                            } else {
                                1
                            }
                        }
                        rightLatitude == null || rightLongitude == null -> -1
                        else -> {
                            val leftLocation = Location("").apply {
                                latitude = leftLatitude
                                longitude = leftLongitude
                            }
                            val rightLocation = Location("").apply {
                                latitude = rightLatitude
                                longitude = rightLongitude
                            }

                            // distanceTo gives meters, so a left store 300 away and a right store
                            // 1200 away yield a negative result and the nearer store comes first;
                            // if userLocation became null meanwhile, the result is 0.
                            val leftDistance = adapter.userLocation?.distanceTo(leftLocation)
                            val rightDistance = adapter.userLocation?.distanceTo(rightLocation)

                            if (leftDistance != null && rightDistance != null) {
                                leftDistance.compareTo(rightDistance)
                            } else {
                                0
                            }
                        }
                    }
                }
            }
        }

        return result
    }
}
