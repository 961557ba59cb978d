/*
 * Spinner adapter over plan items whose first row is shown but cannot be chosen. Every later
 * position is enabled, and each row's label comes from PlanItem.toString.
 */
package com.selnenia.alfa.features.recharge

import android.content.Context
import android.widget.ArrayAdapter

class PlanSpinnerAdapter(
    context: Context,
    resource: Int,
    objects: List<ConsumerSubscriber.PlanItem>
) :
    ArrayAdapter<ConsumerSubscriber.PlanItem>(context, resource, objects) {

    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
