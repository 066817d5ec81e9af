package app.media;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.click.AppHolder;
import app.ui.listener.PlayerCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadUtilsKt {

    /**
     * Drops the id from va.d.a().a, va.d.a().c and the service map.
     */
    public static void removeTask(int taskId) {

        va.d.a().a.a(taskId);
        va.d.a().c.remove(taskId);

        // The shared service is created on first use and reused afterwards.
        if(ServiceHolder.service == null) {

            synchronized(ServiceHolder.class) { ServiceHolder.service = new va.g_2(); }
        }

        va.g_2 service = ServiceHolder.service;

        Intrinsics.checkNotNull(service);

        // Removal holds the service's monitor, the same lock getDownload2TaskId holds while
        // enqueuing.
        synchronized(service) {

            service.a.remove(taskId);
        }
    }

    /**
     * Like removeTask, but keeps the va.d.a().c entry and posts a PAUSE event for the same id.
     */
    public static void pauseTask(int taskId) {

        va.d.a().a.a(taskId);

        if(ServiceHolder.service == null) {

            synchronized(ServiceHolder.class) { ServiceHolder.service = new va.g_2(); }
        }

        va.g_2 service = ServiceHolder.service;

        Intrinsics.checkNotNull(service);

        synchronized(service) {

            service.a.remove(taskId);
        }

        cd.c_2.b().f(new OkDownloadEventData(taskId, "PAUSE"));
    }

    public static String getDownloadDir() {

        Context context = AppHolder.getInstance().context;

        Intrinsics.checkNotNullExpressionValue(context, "getApplication(...)");

        String type = Environment.DIRECTORY_DOWNLOADS;

        Intrinsics.checkNotNullExpressionValue(type, "DIRECTORY_DOWNLOADS");

        File result;

        // "mounted" is the value of Environment.MEDIA_MOUNTED. Otherwise a Downloads folder under
        // internal storage is used.
        if(Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {

            result = context.getApplicationContext().getExternalFilesDir(type);

        } else {

            result = new File(

                androidx.activity.b_2.i(

                    PlayerCallbacks.newBuilder(context.getApplicationContext().getFilesDir().getPath()), File.separator, type
                )
            );

            if(!result.exists() || !result.isFile()) result.mkdirs();
        }

        String dir = String.valueOf(result);
        File dirFile = new File(dir);

        // The directory is created if absent before its path is returned.
        if(!dirFile.exists() || !dirFile.isDirectory()) dirFile.mkdirs();

        return dir;
    }

    /**
     * Builds a task that saves url as fileName in the download directory, enqueues it and returns
     * its id.
     */
    public static int getDownload2TaskId(String url, String fileName) {

        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        va.b_2.a_2 builder = new va.b_2.a_2(url, getDownloadDir(), fileName);
        Boolean disabled = Boolean.FALSE;

        // builder.b must be a file-scheme Uri. Any other scheme throws IllegalArgumentException
        // before the task is built.
        if(!builder.b.getScheme().equals("file")) {

            throw new IllegalArgumentException("Uri isn't file scheme we can't let filename from response");
        }

        builder.m = disabled;
        builder.k = false;
        builder.n = 1;
        builder.o = disabled;
        builder.i = 1000;
        builder.l = false;
        builder.h = true;
        builder.c = 0;
        builder.d_3 = 4096;
        builder.e = 16384;
        builder.f = 65536;
        builder.g = 2000;

        va.b_2 task = new va.b_2(builder.a, builder.b, builder.c, builder.d_3, builder.e, builder.f, builder.g, builder.h,
                builder.i, builder.j, builder.k, builder.l, builder.m, builder.n, builder.o);

        if(ServiceHolder.service == null) {

            synchronized(ServiceHolder.class) { ServiceHolder.service = new va.g_2(); }
        }

        va.g_2 service = ServiceHolder.service;

        Intrinsics.checkNotNull(service);

        // Only h has an effect: it posts START with the task's id. c and k only check their
        // arguments.
        gb.b_2 callback = new gb.b_2() {

            @Override
            public void c(va.b_2 task) {

                Intrinsics.checkNotNullParameter(task, "task");
            }

            @Override
            public void h(va.b_2 task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

                Intrinsics.checkNotNullParameter(task, "task");
                Intrinsics.checkNotNullParameter(requestHeaderFields, "requestHeaderFields");

                cd.c_2.b().f(new OkDownloadEventData(task.b, "START"));
            }

            @Override
            public void k(va.b_2 task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

                Intrinsics.checkNotNullParameter(task, "task");
                Intrinsics.checkNotNullParameter(responseHeaderFields, "responseHeaderFields");
            }
        };

        // Enqueuing and the follow-up check share one lock, so a removal cannot interleave between
        // them.
        synchronized(service) {

            service.b(task, callback);
            if(!va.g_2.c(task)) task.g(service.c);
        }

        // This is the same id the START event carries.
        return task.b;
    }
}
