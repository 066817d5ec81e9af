// Jetifier stand-in for the old support library's @IdRes, which SmartRefreshLayout 2.0.5 carries in its class
// files (class retention, no runtime effect); a Gradle build would rewrite it to androidx.annotation.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface IdRes {
}
