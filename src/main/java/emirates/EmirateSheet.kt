package emirates

/** The emirates the suggestion form offers in its spinners. */
class EmirateSheet(val emirates: List<Emirate>) {
    data class Emirate(val emirate: String)
}
