/*
 * Mutable filter choices, where a null field applies no filter.
 */
package app.telnorex

data class TelnoRexFilterParams(var areaId: Long? = null, var storeTypeId: Long? = null, var cazaId: Long? = null)
