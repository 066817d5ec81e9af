package com.business.school;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Shared step of the score tests: a page (fragment) of a score screen. */
final class ScoreSteps {

    private ScoreSteps() {
    }

    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
