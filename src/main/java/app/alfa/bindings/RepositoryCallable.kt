package app.alfa.bindings

import java.util.concurrent.Callable

/** Start of CategoryRepository.getTagsFlow; kind 0 empties the tag cache before it is filled again. */
class RepositoryCallable(private val kind: Int, private val repository: CategoryRepository) : Callable<Unit> {

    override fun call() {
        if (kind == 0) repository.cache.clear()
    }
}
