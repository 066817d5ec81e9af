/*
 * Boots the process. After attachBaseContext installs MultiDex, onCreate fills the shared
 * AppHolder with the application, the context and a record of every platform permission constant,
 * and registers AppHolder for activity lifecycle callbacks. It then starts MMKV and the progress
 * uploader's handler thread, registers routes before ARouter starts, and runs AppInitializer only
 * once the stored privacy-dialog flag is true. It ends by building one set of download parts that
 * DownloadCore and the OkDownload singleton both take. Those singletons may be set only once per
 * process.
 */
package com.business;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import app.click.AppHolder;
import app.click.AppInitializer;
import app.media.MmkvStore;
import app.progress.ProgressCallback;
import app.progress.ProgressUploader;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.DownloadStore;
import com.liulishuo.okdownload.core.connection.DownloadConnection;
import com.liulishuo.okdownload.core.dispatcher.CallbackDispatcher;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;
import com.liulishuo.okdownload.core.download.DownloadStrategy;
import com.liulishuo.okdownload.core.file.DownloadUriOutputStream;
import com.liulishuo.okdownload.core.file.ProcessFileStrategy;
import com.tencent.mmkv.MMKV;

import routing.RouterInitializer;

import download.DownloadCache;
import download2.DownloadCore;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 *    desc   : 应用入口
 */
public final class MainApplication extends Application {

    public static final int DEFAULT_FLAG = 0;

    /**
     * 当应用启动后，会调用attachBaseContext()和onCreate()方法，
     * 调用顺序是attachBaseContext > onCreate
     * 启动activity则生命周期顺序是：attachBaseContext -> onCreate ->onStart ->onResume
     */
    @Override
    public final void attachBaseContext(Context base) {
        // The base context must be attached first, because the installation reads through it.
        super.attachBaseContext(base);
        // 分包处理：安装失败时中止启动
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // 初始化栈管理器
        AppHolder appHolder = AppHolder.getInstance();
        // Both fields hold the Application itself, so code reading either one from AppHolder gets
        // a context that lives as long as the process.
        appHolder.application = this;
        appHolder.context = this;
        // AppHolder is passed as the ActivityLifecycleCallbacks, so from here on it hears about
        // every activity created or destroyed in this app.
        registerActivityLifecycleCallbacks(appHolder);
        // getFields returns the public fields of Manifest.permission, and each value read is added
        // in the order reflection gives.
        for (Field field : Manifest.permission.class.getFields()) {
            String permission = null;
            try {
                // For a static field the argument to Field.get is ignored. A non-static field
                // would throw IllegalArgumentException, because "" is no instance of the class,
                // and permission would stay null.
                permission = (String) field.get("");
            } catch (IllegalAccessException | IllegalArgumentException e) {
                // 读取失败（含非静态字段）时记录为 null
            }
            // A failed read still adds an entry, as null, and no duplicates are filtered here.
            appHolder.permissions.add(permission);
        }

        // 初始化 MMKV
        MMKV.initialize(this);

        // 上传进度
        ProgressUploader uploader = ProgressUploader.instance.getValue();
        ProgressCallback callback = uploader.callback;
        // The thread is started before its looper is read, so the Handler is bound to a running
        // thread. Messages sent to uploader.handler are handled by callback on that thread.
        uploader.handlerThread.getValue().start();
        uploader.handler = new Handler(uploader.handlerThread.getValue().getLooper(), callback);

        // 注册ARouter：先登记路由表（没有 dex 可扫描时也能找到路由），再初始化
        RouterInitializer.registerRoutes();
        ARouter.init(this);

        // 初始化
        if (MmkvStore.getInstance().getBoolean("has_show_private_dialog", false)) {
            // If the key is missing, the default false applies, so on a first launch
            // AppInitializer is skipped here until the flag has been stored as true.
            AppInitializer.init(this);
        }

        // 下载库初始化
        Context applicationContext = getApplicationContext();
        // Built from this Application. The null checks below retry with the application context.
        DownloadStore downloadStore = Util.createDefaultDatabase(this);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher();
        DownloadDispatcher taskDispatcher = new DownloadDispatcher();
        DownloadConnection.Factory connectionFactory = Util.createDefaultConnectionFactory();
        DownloadUriOutputStream.Factory outputStreamFactory = new DownloadUriOutputStream.Factory();
        DownloadStrategy downloadStrategy = new DownloadStrategy();
        ProcessFileStrategy processFileStrategy = new ProcessFileStrategy();
        // Falls back to a second attempt through applicationContext when the first database came
        // back null.
        if (downloadStore == null) {
            downloadStore = Util.createDefaultDatabase(applicationContext);
        }
        // The same fallback for the connection factory, so DownloadCore is given non-null parts
        // where the retry succeeds.
        if (connectionFactory == null) {
            connectionFactory = Util.createDefaultConnectionFactory();
        }
        DownloadCore downloadCore = new DownloadCore(applicationContext, taskDispatcher, callbackDispatcher,
                downloadStore, connectionFactory, outputStreamFactory, processFileStrategy, downloadStrategy);
        Objects.toString(downloadStore);
        Objects.toString(connectionFactory);
        // The check is made once without the lock and again inside it, so a second run of this
        // code in the same process throws IllegalArgumentException instead of replacing the
        // instance.
        if (DownloadCore.INSTANCE != null) {
            throw new IllegalArgumentException("OkDownload must be null.");
        }
        synchronized (DownloadCore.class) {
            if (DownloadCore.INSTANCE != null) {
                throw new IllegalArgumentException("OkDownload must be null.");
            }
            // The instance is published only while the class lock is held.
            DownloadCore.INSTANCE = downloadCore;
        }
        // The library's own entry (OkDownload.with(), DownloadTask.enqueue) runs on the same parts.
        OkDownload.setSingletonInstance(new OkDownload.Builder(applicationContext)
                .downloadDispatcher(downloadCore.store).callbackDispatcher(downloadCore.callbackHolder)
                .downloadStore(downloadCore.remitSelf).connectionFactory(downloadCore.connectionFactory)
                .outputStreamFactory(downloadCore.breakpointStore).processFileStrategy(downloadCore.fileStrategy)
                .downloadStrategy(downloadCore.taskStrategy).build());
        // Called last, after both the DownloadCore and OkDownload singletons are in place.
        DownloadCache.cancelUnfinished(false);
    }
}
