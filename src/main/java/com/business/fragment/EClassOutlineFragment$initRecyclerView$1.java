package com.business.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only the extra layout space is overridden. The 20000 end value is in pixels, and a larger value
 * binds more off-screen rows at higher layout cost.
 */
public final class EClassOutlineFragment$initRecyclerView$1 extends LinearLayoutManager {
    public EClassOutlineFragment$initRecyclerView$1(Context context) {
        // 1 is RecyclerView.VERTICAL, not reversed.
        super(context, 1, false);
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(extraLayoutSpace, "extraLayoutSpace");
        // Lay out a large extra area past the end so items further down are prepared ahead of time
        extraLayoutSpace[0] = 0;
        extraLayoutSpace[1] = 20000;
    }
}
