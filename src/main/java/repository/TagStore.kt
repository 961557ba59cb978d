/*
 * Gives all tag names as one flow, and a source for a single tag.
 */
package repository

import Gb.o_2
import tb.d_2

interface TagStore {

    fun getTagsFlow(): d_2<List<String>>

    fun getTagSource(tag: String): o_2<*>
}
