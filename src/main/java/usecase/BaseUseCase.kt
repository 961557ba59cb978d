package usecase

/**
 * A suspending use case from P to R, run by BaseViewModel.execute through run(). Subclasses
 * implement one step: performAction (most), invoke or create; each step hands on to the next, so
 * run reaches whichever one is overridden.
 */
abstract class BaseUseCase<P, R>() {

    /** Some subclasses pass a 0 here (the decompiled default-argument mask); it carries no value. */
    constructor(@Suppress("UNUSED_PARAMETER") mask: Int) : this()

    open suspend fun execute(params: P): R = run(params)

    open suspend fun run(params: P): R = invoke(params)

    open suspend operator fun invoke(params: P): R = create(params)

    open suspend fun create(params: P): R = performAction(params)

    protected open suspend fun performAction(params: P): R =
        throw UnsupportedOperationException("${javaClass.name} implements no use case step")
}
