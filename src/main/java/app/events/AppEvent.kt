package app.events

/** An event the app posts on its event stream; EventFilter lets only these through. */
interface AppEvent
