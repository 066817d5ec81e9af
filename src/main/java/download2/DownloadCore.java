/*
 * Holds one shared set of OkDownload components: the dispatchers, the breakpoint store, the
 * connection and output stream factories, and the file and task strategies. getInstance builds the
 * default set on first use from the library's provider context and keeps it in the volatile
 * INSTANCE, guarded by double-checked locking so that concurrent first calls create only one. The
 * constructor stores each part and hands the breakpoint store to the download dispatcher, after
 * first trying to swap it for the result of a createRemitSelf method.
 */
package download2;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.okdownload.OkDownloadProvider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.DownloadStore;
import com.liulishuo.okdownload.core.connection.DownloadConnection;
import com.liulishuo.okdownload.core.dispatcher.CallbackDispatcher;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.download.DownloadStrategy;
import com.liulishuo.okdownload.core.file.DownloadOutputStream;
import com.liulishuo.okdownload.core.file.DownloadUriOutputStream;
import com.liulishuo.okdownload.core.file.ProcessFileStrategy;

public final class DownloadCore {

    public final DownloadDispatcher store; // 下载调度
    public final CallbackDispatcher callbackHolder; // 回调持有者
    public final DownloadStore remitSelf; // 下载信息存储
    public final DownloadConnection.Factory connectionFactory; // 连接工厂
    public final DownloadOutputStream.Factory breakpointStore; // 断点存储类
    public final ProcessFileStrategy fileStrategy; // 文件存储策略
    public final DownloadStrategy taskStrategy; // 任务策略
    public final Context context; // 上下文对象

    @SuppressLint("StaticFieldLeak")
    public static volatile DownloadCore INSTANCE; // 本类实例化对象

    public DownloadCore(Context context, DownloadDispatcher store, CallbackDispatcher callbackHolder,
                         DownloadStore remitSelf, DownloadConnection.Factory connectionFactory,
                         DownloadOutputStream.Factory breakpointStore,
                         ProcessFileStrategy fileStrategy,
                         DownloadStrategy taskStrategy) {

        this.context = context;

        this.store = store;

        this.callbackHolder = callbackHolder;

        this.remitSelf = remitSelf;

        this.connectionFactory = connectionFactory;

        this.breakpointStore = breakpointStore;

        this.fileStrategy = fileStrategy;

        this.taskStrategy = taskStrategy;

        // 存储对象提供 createRemitSelf 时，改用其返回的实例交给调度
        try {
            Class<?> aClass = remitSelf.getClass();
            // getMethod finds only a public method with no arguments; when there is none, the
            // exception is ignored and the store passed in is used unchanged.
            Method createRemitSelfMethod = aClass.getMethod("createRemitSelf");
            // Only the parameter is reassigned, so the remitSelf field keeps the object passed in
            // while the dispatcher gets the returned one.
            remitSelf = (DownloadStore) createRemitSelfMethod.invoke(remitSelf);
        } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException ignored) {
        }
        Objects.toString(remitSelf);

        store.setDownloadStore(remitSelf);

    }

    // 获取单例，首次调用时创建
    public static DownloadCore getInstance() {
        if (INSTANCE == null) {
            synchronized (DownloadCore.class) {
                if (INSTANCE == null) {
                    // The provider context must already be set when getInstance is first called;
                    // otherwise this throws and INSTANCE stays null, so a later call tries again.
                    Context appContext = OkDownloadProvider.context;
                    if (appContext == null) {
                        throw new IllegalStateException("context == null");
                    }
                    // The application context is kept rather than whatever context the provider
                    // held, so the singleton does not pin a shorter-lived context.
                    appContext = appContext.getApplicationContext();

                    DownloadDispatcher store = new DownloadDispatcher();
                    CallbackDispatcher callbackHolder = new CallbackDispatcher();
                    DownloadStore remitSelf = Util.createDefaultDatabase(appContext);

                    final DownloadConnection.Factory connectionFactory = Util.createDefaultConnectionFactory();
                    final DownloadUriOutputStream.Factory breakpointStore = new DownloadUriOutputStream.Factory();
                    final ProcessFileStrategy fileStrategy = new ProcessFileStrategy();
                    final DownloadStrategy taskStrategy = new DownloadStrategy();

                    DownloadCore core = new DownloadCore(appContext, store, callbackHolder, remitSelf,
                            connectionFactory,
                            breakpointStore,
                            fileStrategy,
                            taskStrategy);
                    Objects.toString(remitSelf);
                    Objects.toString(connectionFactory);
                    // INSTANCE is assigned only after the core is fully built, so readers outside
                    // the lock never see a partly built object.
                    INSTANCE = core;
                }
            }
        }
        return INSTANCE;
    }

}
