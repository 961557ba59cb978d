/*
 * Loads roaming tips and turns each one into a selectable title and description item.
 */
package dataroaming

import app.alfa.bindings.DataRoamingRepository
import app.alfa.bindings.TipsTypeToken
import app.roaming.model.RoamingTipsResponse
import usecase.BaseUseCase

class GetDataRoamingTipsUseCase(private val repo: DataRoamingRepository) : BaseUseCase<Unit, List<SelectableItem>>() {

    override suspend fun performAction(params: Unit): List<SelectableItem> = loadTips()

    private suspend fun loadTips(): List<SelectableItem> {
        // Sources are tried in order: tips held on the repository, the stored JSON file, then a
        // repository fetch. A failed file read is logged and skipped.
        val tips = repo.roamingTips ?: try {
            repo.storage.readJsonFile("data_roaming_tips", TipsTypeToken().type) as RoamingTipsResponse?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: repo.getRoamingTips()

        // Null tips or a null list give an empty list, and null fields become empty strings.
        return (tips?.tips?.map { selectableItem ->
            SelectableItem(selectableItem.title.orEmpty(), selectableItem.description.orEmpty())
        } ?: emptyList())
    }

}
