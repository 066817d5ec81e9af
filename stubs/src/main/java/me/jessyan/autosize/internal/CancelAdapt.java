// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan:autosize, not served): a marker for screens that opt out of scaling.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
