package app.media;

import java.util.concurrent.CancellationException;

import app.phone.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.Response;
import xc.s_2;

public final class ResponseCallback implements Callback<Object> {
    public final boolean isFlowMode;
    public final s_2<Object> continuation;

    public ResponseCallback(s_2<Object> continuation, boolean mode) {
        this.continuation = continuation;
        this.isFlowMode = mode;
    }

    @Override
    public final void onFailure(retrofit2.Call<Object> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        String localizedMessage = throwable.getLocalizedMessage();
        CancellationException cause = new CancellationException(localizedMessage);
        cause.initCause(throwable);
        continuation.cancel(cause);
    }

    @Override
    public final void onResponse(retrofit2.Call<Object> call, Response<Object> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Preconditions.sendResponse(continuation, response, isFlowMode);
    }
}
