// Stand-in for the Toaster library (com.hjq.toast): shows a Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    /** Shows the string resource with this id. */
    public static void show(int id) {
        show(sApplication.getText(id));
    }

    /** Shows the text of any object (a CharSequence, a Throwable, ...) in a short Toast. */
    public static void show(Object text) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(sApplication, String.valueOf(text), Toast.LENGTH_SHORT).show());
    }
}
