/*
 * Takes the first service of a list; an empty list throws NoSuchElementException.
 */
package app.bundle

import com.selnenia.alfa.data.api.dto.AlfaServiceDTO

internal object ServiceFromList : (List<AlfaServiceDTO>) -> AlfaServiceDTO {
  override fun invoke(list: List<AlfaServiceDTO>): AlfaServiceDTO =
    list.first()
}
