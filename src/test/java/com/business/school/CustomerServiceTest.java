/*
 * Starts the signed-in app and reads the service number from the stored H5url set. It then calls
 * the help page's JavaScript interface directly, as the page's script would. Without CALL_PHONE no
 * new dialog may appear. After granting it, the dialog must carry the title and the number, and
 * confirming must start an ACTION_CALL intent for "tel:" plus that number.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.mine.activity.ProblemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.media.MmkvStore;
import app.phone.PhoneCaller;

/** The help page's script offers the customer-service number in a call dialog; calling hands it to the dialer. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest extends SignedInSupport {

    @Test
    public void serviceNumberIsCalledOnlyWithThePermission() throws Exception {
        HomeActivity home = startApp();
        String phone = "";
        // Entries are "name#value" strings; the text after the service_phone# prefix is the
        // number, and if several entries match, the last one read wins.
        for (String entry : MmkvStore.getInstance().getStringSet("H5url", new java.util.HashSet<>())) {
            if (entry.startsWith("service_phone#")) {
                phone = entry.substring("service_phone#".length());
            }
        }
        assertEquals("010-00000000", phone);

        // The help page from the mine tab; its script calls the interface on the web view (no page
        // runs here). Without the permission no call starts.
        MineSupport.mineTab(home).binding.llHelp.performClick();
        ProblemActivity help = open(ProblemActivity.class);
        PhoneCaller page = (PhoneCaller) shadowOf(help.binding.webView).getJavascriptInterface("android");
        // Comparing the latest dialog before and after the call shows that none opened; this also
        // holds when no dialog existed, since assertEquals accepts two nulls.
        Dialog before = ShadowDialog.getLatestDialog();
        page.callPhone(phone);
        assertEquals(before, ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.callPhone(phone);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("电话客服", ((TextView) call.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(phone, ((TextView) call.findViewById(R.id.tv_content)).getText().toString());
        tapDialog(R.id.tv_submit);
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }
}
