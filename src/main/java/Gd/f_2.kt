/*
 * Lets Retrofit service methods return d_2. For such a method it asks RxJava's adapter factory for
 * the matching Observable adapter and wraps each adapted call in d_2.
 */
package Gd

import io.reactivex.Observable
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import tb.d_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Short name of Retrofit's RxJava 2 call adapter factory, for methods that return tb.d_2. */
class f_2 : CallAdapter.Factory() {

    private val factory = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit try its other factories for return types that are not d_2.
        if (getRawType(returnType) != d_2::class.java) return null
        // Builds Observable<T> from d_2<T>, so a method declared as d_2<User> is adapted as
        // Observable<User>.
        val observableType = object : ParameterizedType {
            override fun getRawType(): Type = Observable::class.java
            override fun getOwnerType(): Type? = null
            override fun getActualTypeArguments(): Array<Type> = arrayOf(getParameterUpperBound(0, returnType as ParameterizedType))
        }
        @Suppress("UNCHECKED_CAST")
        val adapter = factory.get(observableType, annotations, retrofit) as CallAdapter<Any, Observable<Any>>
        // The response type comes from RxJava's adapter, so Retrofit's converters still decode
        // User.
        return object : CallAdapter<Any, d_2<Any>> {
            override fun responseType(): Type = adapter.responseType()
            override fun adapt(call: retrofit2.Call<Any>): d_2<Any> = d_2(adapter.adapt(call))
        }
    }
}
