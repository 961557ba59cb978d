package app.support2

import app.dto.SuggestionsResponseDto
import app.support2.FormData.Option

// Turns the suggestions into options indexed by position, or an empty list when there are none
object IndexedListMapper : (SuggestionsResponseDto) -> List<Option> {
    override fun invoke(suggestions: SuggestionsResponseDto): List<Option> {
        // Ids are zero-based positions: ["A","B"] gives ("0","A") and ("1","B"). Null suggestions
        // give an empty list.
        return suggestions.suggestions?.mapIndexed { index, string -> Option(index.toString(), string) }
            ?: emptyList()
    }
}
