package model

/** Any stored entity; only its presence is checked. */
typealias Entity = Any
