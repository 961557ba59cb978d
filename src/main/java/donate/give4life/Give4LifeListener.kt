package donate.give4life

import com.selnenia.alfa.data.entity.Give4LifeEntry

/** Told which NGO row of Give4LifeAdapter was tapped. */
fun interface Give4LifeListener {
    fun onItemClicked(entry: Give4LifeEntry)
}
