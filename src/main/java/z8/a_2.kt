package z8

/** com.google.gson.reflect.TypeToken. */
typealias a_2<T> = com.google.gson.reflect.TypeToken<T>
