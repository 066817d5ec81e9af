package download2;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.okdownload.OkDownloadProvider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import xa.h_2;

public final class DownloadCore {

    public final ab.c_2 store; // 下载调度
    public final ab.b_2 callbackHolder; // 回调持有者
    public final h_2 remitSelf; // 下载信息存储
    public final za.a_2.b_2 connectionFactory; // 连接工厂
    public final db.a_2.a_3 breakpointStore; // 断点存储类
    public final db.g_2 fileStrategy; // 文件存储策略
    public final bb.g_2 taskStrategy; // 任务策略
    public final Context context; // 上下文对象

    @SuppressLint("StaticFieldLeak")
    public static volatile DownloadCore INSTANCE; // 本类实例化对象

    public DownloadCore(Context context, ab.c_2 store, ab.b_2 callbackHolder,
                         h_2 remitSelf, za.a_2.b_2 connectionFactory,
                         db.a_2.a_3 breakpointStore,
                         db.g_2 fileStrategy,
                         bb.g_2 taskStrategy) {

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
            // Only a public no-arg method is found. If it is missing or throws, the given instance
            // is used unchanged.
            Class<?> aClass = remitSelf.getClass();
            Method createRemitSelfMethod = aClass.getMethod("createRemitSelf");
            // Only store.i receives the returned instance. The remitSelf field keeps the argument.
            remitSelf = (h_2) createRemitSelfMethod.invoke(remitSelf);
        } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException ignored) {
        }
        Objects.toString(remitSelf);

        // Assigned last so the store gets the instance after any replacement above.
        store.i = remitSelf;

    }

    // 获取单例，首次调用时创建
    public static DownloadCore getInstance() {
        // Double-checked locking. It relies on INSTANCE being volatile, and the instance is fully
        // built before it is published.
        if (INSTANCE == null) {
            synchronized (DownloadCore.class) {
                if (INSTANCE == null) {
                    // The context must be available from OkDownloadProvider before the first call,
                    // or IllegalStateException is thrown.
                    Context appContext = OkDownloadProvider.a;
                    if (appContext == null) {
                        throw new IllegalStateException("context == null");
                    }
                    // The application context is used because the static instance outlives any
                    // Activity.
                    appContext = appContext.getApplicationContext();

                    ab.c_2 store = new ab.c_2();
                    ab.b_2 callbackHolder = new ab.b_2();
                    h_2 remitSelf = wa.d.d(appContext);

                    final za.a_2.b_2 connectionFactory = wa.d.c();
                    final db.b_2.a_2 breakpointStore = new db.b_2.a_2();
                    final db.g_2 fileStrategy = new db.g_2();
                    final bb.g_2 taskStrategy = new bb.g_2();

                    DownloadCore core = new DownloadCore(appContext, store, callbackHolder, remitSelf,
                            connectionFactory,
                            breakpointStore,
                            fileStrategy,
                            taskStrategy);
                    Objects.toString(remitSelf);
                    Objects.toString(connectionFactory);
                    INSTANCE = core;
                }
            }
        }
        return INSTANCE;
    }

}
