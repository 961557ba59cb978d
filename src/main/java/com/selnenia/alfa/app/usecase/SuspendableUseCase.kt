package com.selnenia.alfa.app.usecase

import app.usecase.ExecuteUseCaseContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A use case whose work is a suspend function: perform does it, execute starts it in the given
 * scope (through ExecuteUseCaseContinuation) and hands back the job.
 */
abstract class SuspendableUseCase<P : Any> {
    abstract suspend fun perform(params: P): Any?

    @Suppress("UNCHECKED_CAST")
    fun execute(scope: CoroutineScope, params: P): Job {
        val body = ExecuteUseCaseContinuation(this as SuspendableUseCase<Any>, params)
        return scope.launch { body(this) }
    }
}
