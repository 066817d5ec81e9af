// Jetifier stand-in for the old support library's NestedScrollingParent, which SmartRefreshLayout 2.0.5
// implements; a Gradle build would rewrite it to AndroidX (Jetifier). Same members as the AndroidX one.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
