package com.selnenia.alfa.features.authentication

/** A one-off outcome of the registration steps: a message to show, or null when the step went through. */
class Event<out T>(val content: T)
