package app.storage

/** The store that RoamingHelper's type 0 keeps as its primary. */
interface KeyValueStore
