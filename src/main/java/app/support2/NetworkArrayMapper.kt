/*
 * Maps each network name to an Option whose id is its array index.
 */
package app.support2

object NetworkArrayMapper : (Array<String>) -> List<FormData.Option> {
    override fun invoke(p1: Array<String>) = p1.let { array ->
        array.mapIndexed { index, s -> FormData.Option(index.toString(), s) }
    }
}
