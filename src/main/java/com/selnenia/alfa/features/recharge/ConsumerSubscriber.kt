/*
 * Holds a titled list of plan choices, each with a name and an id.
 */
package com.selnenia.alfa.features.recharge

class ConsumerSubscriber(
    val title: String?,
    val items: ArrayList<PlanItem>
) {
    class PlanItem(val name: String?, val id: String?) {
        /**
         * ArrayAdapter shows an item's toString, so a null name displays as an empty row.
         */
        override fun toString(): String {
            return name ?: ""
        }
    }
}
