/*
 * Saves each received service list on the repository's services field and returns the same list
 * unchanged.
 */
package app.alfa.bindings

import com.selnenia.alfa.data.api.dto.AlfaServiceDTO

internal class ServiceListStore(val repository: ServiceListRepository) : (List<AlfaServiceDTO>) -> List<AlfaServiceDTO> {

    override fun invoke(list: List<AlfaServiceDTO>): List<AlfaServiceDTO> {
        repository.services = list

        return list
    }
}
