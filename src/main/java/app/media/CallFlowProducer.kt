package app.media

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import retrofit2.Call
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

internal class CallFlowProducer(
    private val started: AtomicBoolean,
    private val async: Boolean,
    private val call: Call<Any>,
    private val responseAdapter: FlowCallAdapter<Any>
) {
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
