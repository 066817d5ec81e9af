package app.media

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

internal class CallFlowProducer(
    private val started: AtomicBoolean,
    private val async: Boolean,
    private val call: Call<Any>,
    private val responseAdapter: FlowCallAdapter<*>
) {
    /** The flow that runs [callFlow] on each collection. */
    fun flow(): Flow<Any> = channelFlow { callFlow() }

    /**
     * A second collection finds started already set and returns at once, so nothing is emitted.
     */
    suspend fun ProducerScope<Any>.callFlow() {
        // The call is started only once
        if (started.compareAndSet(false, true)) {
            if (async) {
                // In async mode the callback delivers the result; awaitClose keeps the producer
                // open until then.
                val callback = ResponseCallback(this, responseAdapter.isResultWrapped)
                call.enqueue(callback)
            } else {
                try {
                    val response = call.execute()
                    handleResponse(this, response, responseAdapter.isResultWrapped)
                } catch (e: Throwable) {
                    // The original error is kept as the cancellation cause.
                    cancel(CancellationException(e.localizedMessage).apply { initCause(e) })
                }
            }
            // Cancel the underlying call when the flow is closed
            awaitClose { call.cancel() }
        }
    }
}

/**
 * Delivers a Retrofit answer to the flow and closes it: the Response itself, or for a wrapped
 * result its body; an unsuccessful answer or an empty body closes the flow with HttpException.
 */
fun handleResponse(scope: ProducerScope<Any>, response: Response<Any>, isResultWrapped: Boolean) {
    val body = response.body()
    if (!isResultWrapped) {
        scope.trySend(response)
        scope.close()
    } else if (response.isSuccessful && body != null) {
        scope.trySend(body)
        scope.close()
    } else {
        scope.close(HttpException(response))
    }
}
