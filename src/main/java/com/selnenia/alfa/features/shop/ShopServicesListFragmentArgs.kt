/*
 * Rebuilds a ShopServicesListFragmentArgs from a Bundle. It throws unless both keys are present
 * and the category is non-null, checking first for a missing category, then for a null one, then
 * for a missing option.
 */
package com.selnenia.alfa.features.shop

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.selnenia.alfa.data.entity.ShopServiceCategory

import java.io.Serializable

/**
 * Both arguments are required: category must be a non-null value and the "option" key must exist,
 * though its string may be null.
 */
data class ShopServicesListFragmentArgs(
    val category: ShopServiceCategory,
    val option: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopServicesListFragmentArgs {
            bundle.classLoader = ShopServicesListFragmentArgs::class.java.classLoader
            if (bundle.containsKey("category")) {
                // Checks by reflection that ShopServiceCategory is Parcelable or Serializable; if
                // it is neither, an UnsupportedOperationException is thrown even when the key
                // exists.
                if (Parcelable::class.java.isAssignableFrom(ShopServiceCategory::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShopServiceCategory::class.java)) {
                    // Read untyped and cast to the nullable type, so that a stored null reaches
                    // the explicit null check below.
                    val category = bundle.get("category") as ShopServiceCategory?
                    if (category == null) {
                        throw IllegalArgumentException("Argument \"category\" is marked as non-null " +
                            "but was passed a null value.")
                    } else if (bundle.containsKey("option")) {
                        // Reached only after category is known to be non-null and the option key
                        // exists.
                        return ShopServicesListFragmentArgs(category,
                            option = bundle.getString("option"))
                    } else {
                        throw IllegalArgumentException("Required argument \"option\" is missing and " +
                            "does not have an android:defaultValue")
                    }
                } else {
                    throw UnsupportedOperationException(ShopServiceCategory::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and " +
                    "does not have an android:defaultValue")
            }
        }
    }
}
