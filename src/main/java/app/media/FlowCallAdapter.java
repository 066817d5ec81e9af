package app.media;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Retrofit CallAdapter that returns CallFlowProducer.flow() for each Call, while responseType
 * tells Retrofit which body type to convert. Every adapt builds a fresh started flag, so flows
 * from separate calls share no state; isDeferred goes to the producer, and the adapter itself is
 * passed along carrying isResultWrapped.
 */
public final class FlowCallAdapter<R> implements CallAdapter {
    public final boolean isDeferred;
    public final Type responseType;
    public final boolean isResultWrapped;




    public FlowCallAdapter(Type responseType, boolean deferred ,boolean isResultWrapped) {
        this.responseType = responseType;
        this.isDeferred =deferred;
        this.isResultWrapped = isResultWrapped;
    }

    /**
     * 返回响应类型
     */
    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        AtomicBoolean started = new AtomicBoolean(false);
        CallFlowProducer callFlowProducer = new CallFlowProducer(
                started,
                isDeferred,
                call,
                this);
        return callFlowProducer.flow();
    }
}
