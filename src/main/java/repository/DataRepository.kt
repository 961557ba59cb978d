/*
 * Declares data sources picked by default, name, fallback or filter, plus a flow of a nullable
 * TypedId list. FilterRequest is StringTriple under an import alias.
 */
package repository

import app.dto.TypedId
import app.model.StringTriple as FilterRequest
import Gb.o_2
import Gb.t_2
import Gb.u_2
import tb.d_2

interface DataRepository {

    fun getDefaultSource(): u_2<*, *>
    fun getNamedSource(name: String): t_2<*>
    fun getFallbackSource(): t_2<*>
    fun getListFlow(): d_2<List<TypedId>?>
    fun getFilteredSource(request: FilterRequest): o_2<*>
}
