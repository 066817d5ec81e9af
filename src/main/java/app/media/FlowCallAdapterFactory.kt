/*
 * Lets Retrofit service methods return a kotlinx Flow; get answers null for any other return type,
 * so Retrofit moves on to its next factory. Flow<Response<User>> gives a FlowCallAdapter for User
 * with the wrap flag false, and Flow<User> gives one for User with the flag true. Every adapter
 * made here runs its call asynchronously.
 */
package app.media

import kotlinx.coroutines.flow.Flow
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

class FlowCallAdapterFactory : CallAdapter.Factory() {

    private val async: Boolean = true
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) {
            return null
        }
        return try {
            val returnParameterType = getParameterUpperBound(0, returnType as ParameterizedType)
            val rawReturnType = getRawType(returnParameterType)
            // Flow<Response<T>> adapts to T unwrapped; any other Flow<T> is marked as wrapped
            if (rawReturnType == Response::class.java) {
                FlowCallAdapter<Any>(
                    getParameterUpperBound(0, returnParameterType as ParameterizedType),
                    async,
                    false
                )

            } else {
                FlowCallAdapter<Any>(
                    returnParameterType,
                    async,
                    true
                )
            }
        } catch (e: Exception) {
            null
        }
    }
}
