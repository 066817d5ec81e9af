/*
 * Runs one-time app setup, but only in the main process. The process name comes first from the
 * cached HandlerUtils.processName. Failing that, it is looked up by pid in the ActivityManager
 * list of running processes, and failing that, read from /proc/<pid>/cmdline; each lookup result
 * is written back to the cache. Only a name with no ':' that equals the package name sets up the
 * toast helper, the EasyHttp client (retry count 1, retry time 2000, common-headers interceptor)
 * and crash reporting.
 */
package app.click;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.business.base.net.NetServer;
import com.business.base.net.RequestHandler;
import com.hjq.http.EasyConfig;
import com.hjq.toast.Toaster;
import com.tencent.bugly.crashreport.CrashReport;

import app.media.HandlerUtils;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import okhttp3.OkHttpClient;

public final class AppInitializer {
    public static void init(Application application) {
        String processName = HandlerUtils.processName;
        if (TextUtils.isEmpty(processName)) {
            boolean found = false;
            try {
                int pid = Process.myPid();
                ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);


                // Any exception here, such as from a null process list, is printed and leaves
                // found false, so the /proc fallback runs.
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = manager.getRunningAppProcesses().iterator();

                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                    if (appProcess.pid == pid) {
                        processName = appProcess.processName;
                        HandlerUtils.processName = processName;
                        found = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // fall back to /proc when the running process list gave no name
            if (!found) {
                // If opening or reading the file throws, processName stays null and null is what
                // gets cached.
                processName = null;
                BufferedReader reader = null;

                try {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"));


                    int c;
                    StringBuilder processName2 = new StringBuilder();
                    // read() gives -1 at end of stream and 0 at the NUL byte that ends the name in
                    // cmdline, so the loop stops at whichever comes first; iso-8859-1 maps each
                    // byte to one char.
                    while ((c = reader.read()) > 0) {
                        processName2.append((char) c);
                    }

                    processName = processName2.toString();

                } catch (Throwable throwable) {
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception closeError) {
                        }
                    }

                }

                HandlerUtils.processName = processName;
            }
        }
        // A null name or one like "pkg:push" skips all setup, and so does a name without ':' that
        // differs from the package name.
        if ((processName == null) || !processName.contains(":")) {
            if (processName != null && processName.equals(application.getPackageName())) {
                Toaster.init(application);

                // 网络请求框架初始化
                EasyConfig.with(new OkHttpClient.Builder().build())
                        .setServer(new NetServer())
                        .setHandler(new RequestHandler(application))
                        .setInterceptor(new CommonHeadersInterceptor())
                        .setRetryCount(1)
                        .setRetryTime(2000)
                        .into();

                CrashReport.initCrashReport(application);

            }
        } else {
            return;
        }
    }
}
