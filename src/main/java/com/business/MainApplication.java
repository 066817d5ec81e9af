package com.business;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import app.click.AppHolder;
import app.click.AppInitializer;
import common.ListenerDispatcher;
import app.media.MmkvStore;
import common.TaskDispatcher;
import app.progress.ProgressCallback;
import app.progress.ProgressUploader;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.tencent.mmkv.MMKV;

import router.RouterCore;
import router.RouterStore;
import routerlog.RouterLogger;
import routing.RouterInitializer;

import connection.Providers.ConnectionProvider;
import db.StrategyFactory.FileStrategy;
import db.TaskStrategy;

import download.DownloadCache;
import download2.DownloadCore;
import store.InfoStore;
import strategy.DownloadListener;
import util.ContentLength;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Objects;

import v1.AuthCallback;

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
        // The base context must be attached first, because getApplicationInfo reads through it.
        super.attachBaseContext(base);
        // 分包处理
        if (!AuthCallback.vmMultidexCapable) {
            ApplicationInfo info = null;
            try {
                try {
                    // If the application info cannot be read, installation is skipped and startup
                    // continues.
                    info = getApplicationInfo();
                } catch (RuntimeException e) {
                    // 取不到应用信息时跳过分包安装
                }
                if (info != null) {
                    AuthCallback.installDex(this, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e) {
                // Any failure during installation stops startup, keeping the cause's message.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // 初始化栈管理器
        AppHolder appHolder = AppHolder.getInstance();
        appHolder.application = this;
        registerActivityLifecycleCallbacks(appHolder);
        // Fills the holder's list with every public constant of Manifest.permission. The receiver
        // argument is ignored for static fields, and an unreadable field adds null.
        for (Field field : Manifest.permission.class.getFields()) {
            String permission = null;
            try {
                permission = (String) field.get("");
            } catch (IllegalAccessException e) {
                // 读取失败时记录为 null
            }
            appHolder.permissions.add(permission);
        }

        // 初始化 MMKV
        MMKV.initialize(this);

        // 上传进度
        ProgressUploader uploader = ProgressUploader.instance.getValue();
        ProgressCallback callback = uploader.callback;
        // The thread must be started first, because getLooper returns null for a thread that is
        // not alive.
        uploader.handlerThread.getValue().start();
        uploader.handler = new Handler(uploader.handlerThread.getValue().getLooper(), callback);

        // 注册ARouter
        if (!RouterCore.initialized) {
            RouterLogger logger = RouterStore.logger;
            RouterCore.logger = logger;
            logger.info("ARouter::", "ARouter init start.");
            // The context, the init call, the flag and the main-thread handler are all set
            // together under the store's lock.
            synchronized (RouterStore.class) {
                RouterStore.context = this;
                RouterInitializer.init(this, RouterStore.executor);
                logger.info("ARouter::", "ARouter init success!");
                RouterStore.initialized = true;
                RouterStore.handler = new Handler(Looper.getMainLooper());
            }
            RouterCore.initialized = true;
            if (RouterCore.initialized) {
                RouterCore.getInstance();
                // The interceptor service is looked up only after the core is flagged as
                // initialized.
                RouterStore.interceptorService = (InterceptorService) RouterCore.build("/arouter/service/interceptor").navigation();
            }
            logger.info("ARouter::", "ARouter init over.");
        }

        // 初始化
        if (MmkvStore.get().getBoolean("has_show_private_dialog", false)) {
            AppInitializer.init(this);
        }

        // 下载库初始化
        Context applicationContext = getApplicationContext();
        InfoStore downloadStore = ContentLength.createStore(this);
        ListenerDispatcher callbackDispatcher = new ListenerDispatcher();
        TaskDispatcher taskDispatcher = new TaskDispatcher();
        ConnectionProvider connectionFactory = ContentLength.createConnectionFactory();
        FileStrategy outputStreamFactory = new FileStrategy();
        DownloadListener downloadStrategy = new DownloadListener();
        TaskStrategy processFileStrategy = new TaskStrategy();
        // If no store was created from this instance, it is retried with the application context.
        if (downloadStore == null) {
            downloadStore = ContentLength.createStore(applicationContext);
        }
        if (connectionFactory == null) {
            connectionFactory = ContentLength.createConnectionFactory();
        }
        DownloadCore downloadCore = new DownloadCore(applicationContext, taskDispatcher, callbackDispatcher,
                downloadStore, connectionFactory, outputStreamFactory, processFileStrategy, downloadStrategy);
        Objects.toString(downloadStore);
        Objects.toString(connectionFactory);
        // The download core may be installed once only. The check is repeated inside the lock so
        // that two callers cannot both pass it.
        if (DownloadCore.instance != null) {
            throw new IllegalArgumentException("OkDownload must be null.");
        }
        synchronized (DownloadCore.class) {
            if (DownloadCore.instance != null) {
                throw new IllegalArgumentException("OkDownload must be null.");
            }
            DownloadCore.instance = downloadCore;
        }
        // This runs only after the core instance is in place.
        DownloadCache.cancelUnfinished(false);
    }
}
