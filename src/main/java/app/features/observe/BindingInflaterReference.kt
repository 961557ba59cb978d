package app.features.observe

/**
 * The description a binding-inflater object keeps of the inflate method it stands for (arity,
 * owner class, name and JVM signature), as Kotlin's function references record it. The object
 * itself is the function (its Function3.invoke calls the binding's inflate).
 */
open class BindingInflaterReference(
    val arity: Int,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
)
