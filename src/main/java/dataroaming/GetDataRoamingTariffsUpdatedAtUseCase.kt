/*
 * Gives the time roaming tariffs were last updated as text. It reads the value from the repository
 * first, then from a stored JSON file, and falls back to the current time.
 */
package dataroaming

import app.alfa.bindings.DataRoamingRepository
import app.alfa.bindings.DateTypeToken
import usecase.BaseUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GetDataRoamingTariffsUpdatedAtUseCase(private val repo: DataRoamingRepository) : BaseUseCase<Unit, String>() {

    /**
     * Twelve-hour clock, with the English AM/PM marker right after the minutes.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy 'at' hh:mmaa", Locale.ENGLISH)

    override suspend fun performAction(params: Unit): String = loadUpdatedAt()

    private suspend fun loadUpdatedAt(): String {
        // A failed file read is logged and counts as missing, so the chain goes on to the current
        // time.
        val savedUpdatedAt = repo.updatedAt ?: try {
            repo.storage.readJsonFile("data_roaming_info_updatedAt", DateTypeToken().type) as Date?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: Date()
        return dateFormat.format(savedUpdatedAt)
    }

}
