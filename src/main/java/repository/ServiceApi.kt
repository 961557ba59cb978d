/*
 * Fetches AlfaServiceDTO lists for a given category and filter string.
 */
package repository

import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import tb.d_2

interface ServiceApi {

    fun fetchServices(category: String, filter: String): d_2<List<AlfaServiceDTO>>
}
