package app.media;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Response;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Bridges Retrofit's callback to a coroutine producer. A failure cancels the producer scope with a
 * CancellationException whose cause is the original throwable; every response, successful or not,
 * goes with isFlowMode to CallFlowProducerKt.handleResponse.
 */
public final class ResponseCallback implements Callback<Object> {
    public final boolean isFlowMode;
    public final ProducerScope<Object> continuation;

    public ResponseCallback(ProducerScope<Object> continuation, boolean mode) {
        this.continuation = continuation;
        this.isFlowMode = mode;
    }

    @Override
    public final void onFailure(retrofit2.Call<Object> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        String localizedMessage = throwable.getLocalizedMessage();
        // The localized message may be null; initCause keeps the original throwable so collectors
        // can still inspect the real error.
        CancellationException cause = new CancellationException(localizedMessage);
        cause.initCause(throwable);
        CoroutineScopeKt.cancel(continuation, cause);
    }

    @Override
    public final void onResponse(retrofit2.Call<Object> call, Response<Object> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        CallFlowProducerKt.handleResponse(continuation, response, isFlowMode);
    }
}
