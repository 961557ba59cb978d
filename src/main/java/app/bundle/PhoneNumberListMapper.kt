package app.bundle

import app.dto.PrepaidListAttributesResponse

class PhoneNumberListMapper(private val owner: ContactNumbersUseCase) : (PrepaidListAttributesResponse) -> List<String> {
    override fun invoke(response: PrepaidListAttributesResponse): List<String> {
        // Only attributes with status "s" are kept, and a null value becomes "". For example
        // "96170123456" becomes "70123456", and "9613123456" becomes "3123456", then "03123456".
        val numbers = response.listAttributes?.filter { it.status == "s" }?.map {
            it.value.let {
                // Numbers longer than 8 digits are assumed to carry the 961 prefix, which is removed
                if (it != null && it.length > 8) it.removePrefix("961").removePrefix("+961").run {
                    // If the result is shorter than 8 digits, prepend a zero
                    if (length < 8) "0$this" else this
                } else it
            }.orEmpty()
        } ?: emptyList()
        // Every emission overwrites pendingActions with this list, even when it is empty.
        owner.manager.pendingActions.also {
            it.clear()
            it.addAll(numbers)
        }
        return numbers
    }
}
