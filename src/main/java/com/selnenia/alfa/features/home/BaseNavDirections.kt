/*
 * Builds the product orders action with orderId and status as string arguments; orderId may be
 * null and is stored as such.
 */
package com.selnenia.alfa.features.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selnenia.alfa.R

/** Global action to the product orders screen. */
object BaseNavDirections {
    fun toProductOrders(orderId: String?, status: String): NavDirections =
        BundleNavDirections(R.id.to_product_orders, Bundle().apply {
            putString("orderId", orderId)
            putString("status", status)
        })
}
