// Jetifier stand-in for the old support library's NestedScrollingChild, which SmartRefreshLayout 2.0.5 tests
// views against (instanceof); a Gradle build would rewrite it to AndroidX. Same members as the AndroidX one.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
