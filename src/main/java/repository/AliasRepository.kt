/*
 * Gives alias lookups, each yielding a ValueHolder of a nullable string, either overall or for one
 * alias.
 */
package repository

import app.data.mapping.ValueHolder
import Gb.u_2
import tb.d_2

interface AliasRepository {

    fun getAliasSource(): u_2<*, ValueHolder<String?>>
    fun getAliasFlow(alias: String): d_2<ValueHolder<String?>>
}
