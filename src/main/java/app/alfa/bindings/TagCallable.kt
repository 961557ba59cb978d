package app.alfa.bindings

import java.util.concurrent.Callable

/** Source of CategoryRepository.getTagSource: what getTagsFlow cached under [tag], or an empty list. */
class TagCallable(private val repository: CategoryRepository, private val tag: String) : Callable<Any> {

    override fun call(): Any = repository.cache[tag] ?: emptyList<Any>()
}
