/*
 * Opens the favourites from the mine tab, where two entries are seeded. In edit mode, deleting
 * with nothing selected must only show a toast. After the first row is selected and the
 * confirmation dialog is accepted, the server's collects array and the list must both drop to one
 * entry.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.mine.activity.MineCollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Favourites list and multi-delete after confirming. */
@RunWith(RobolectricTestRunner.class)
public class MineCollectTest extends StartTestSupport {

    @Test
    public void selectedFavouritesAreDeletedAfterConfirming() throws Exception {
        MineSupport.mineTab(MineSupport.startSignedIn(server, 1)).binding.llCollect.performClick();
        MineCollectActivity collect = open(MineCollectActivity.class);
        waitFor(() -> collect.adapter.getDataSize() == 2);

        // The title bar's record text switches the list into selection mode, where deleteText is
        // used.
        collect.binding.titleBar.recordText.performClick();
        collect.binding.deleteText.performClick();
        // No dialog opens and nothing is sent while nothing is selected.
        assertEquals("请选择", latestToast());

        // fl_choose on the first row marks that favourite for deletion.
        MineSupport.row(collect.binding.recordList, 0).findViewById(R.id.fl_choose).performClick();
        collect.binding.deleteText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> server.data().getAsJsonArray("collects").size() == 1);
        // The remaining favourite has item_id 1, so the first row held the other one.
        assertEquals(1, server.data().getAsJsonArray("collects").get(0).getAsJsonObject().get("item_id").getAsInt());
        // The list reloads after the deletion and shows the single remaining entry.
        waitFor(() -> collect.adapter.getDataSize() == 1);
    }
}
