/*
 * Holds the Application and its Resources as statics, read once from AppHolder when the class is
 * first touched. AppHolder's application must already be set by then, otherwise the null check
 * throws and class initialization fails.
 */
package app.media;

import android.app.Application;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import app.click.AppHolder;
import kotlin.jvm.internal.Intrinsics;

public final class AppContext {
    @NonNull
    public static final Application application;

    public static final Resources resources;

    static {
        Application app = AppHolder.getInstance().application;
        Intrinsics.checkNotNullExpressionValue(app, "getApplication(...)");
        application = app;

        Resources res = application.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "getResources(...)");
        resources = res;
    }
}
