package app.data

/** A part of the app that a holder can be built around. */
interface Component
