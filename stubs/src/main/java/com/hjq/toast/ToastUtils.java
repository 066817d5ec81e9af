// Stand-in for the Toaster library (com.hjq.toast): its older entry point, showing through Toaster.
package com.hjq.toast;

public final class ToastUtils {

    public static void show(Object text) {
        Toaster.show(text);
    }
}
