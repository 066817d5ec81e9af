// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, not served): a screen that sets its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** Whether getSizeInDp is the design width (true) or height (false). */
    boolean isBaseOnWidth();

    float getSizeInDp();
}
