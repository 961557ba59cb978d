/*
 * Declares profile data access: flows of option, choice and item lists, a category looked up by
 * id, and sources for the profile and its summary.
 */
package repository

import app.dto.NamedChoice
import app.dto.NamedItem
import app.dto.NamedOption
import app.dto.StoreCategory
import Gb.o_2
import Gb.u_2
import tb.d_2

interface ProfileStore {

    fun getProfileSource(): u_2<*, *>

    fun getItemsFlow(): d_2<List<NamedOption>>

    fun getItemById(id: Long): d_2<StoreCategory>

    fun getAllItems(): d_2<List<NamedChoice>?>

    fun getDetailsFlow(): d_2<List<NamedItem>>

    /**
     * All four bounds are nullable, so callers may leave any of them unset.
     */
    fun queryRange(start: Long?, end: Long?, offset: Long?, limit: Long?): o_2<*>

    fun getSummarySource(): u_2<*, *>
}
