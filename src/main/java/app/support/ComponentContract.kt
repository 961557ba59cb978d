package app.support

/** A part the loader helpers offer to the components that use them. */
interface ComponentContract
