package app.style

/** This text behind a style block holding [style]; the extension form of StyleWrapper.wrapWithStyle. */
fun String.wrapWithStyle(style: String): String = StyleWrapper.wrapWithStyle(this, style)
