// Stand-in for ShapeView's R class (com.github.getActivity:ShapeView, not served): the library ids the app uses, merged into the app's R as aapt would.
package com.hjq.shape;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int container = com.business.school.R.id.container;
        public static final int title = com.business.school.R.id.title;
    }
}
