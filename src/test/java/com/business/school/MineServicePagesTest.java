/*
 * Walks the Mine tab's service pages as seed user 5, a company member. The contribute and help
 * pages must load the URLs held in the stub server's settings. The feedback form refuses an empty
 * message, then stores the sent text under uid 5. The enterprise row, once visible, opens the
 * company's authentication details. Every page is reached from the same fragment.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.business.module.mine.activity.ContributeActivity;
import com.business.module.mine.activity.EntAuthenticationActivity;
import com.business.module.mine.activity.ProblemActivity;
import com.business.module.mine.activity.ProblemFeedbackActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mine.MineFragment;

/** The contribute page, the help page and feedback, and enterprise authentication with its details. */
@RunWith(RobolectricTestRunner.class)
public class MineServicePagesTest extends StartTestSupport {

    @Test
    public void contributeHelpFeedbackAndEnterprisePagesOpenFromTheMineTab() throws Exception {
        // Seed user 5 is the member of a company.
        MineFragment mine = MineSupport.mineTab(MineSupport.startSignedIn(server, 5));
        // The expected URLs are read from the stub data, so they follow whatever the server seeds.
        JsonObject settings = server.data().getAsJsonObject("settings");

        mine.binding.llContribute.performClick();
        ContributeActivity contribute = open(ContributeActivity.class);
        // The shadow WebView reports the last URL it was asked to load, which must be the
        // contribute_url setting.
        assertEquals(settings.get("contribute_url").getAsString(), shadowOf(contribute.binding.webView).getLastLoadedUrl());

        mine.binding.llHelp.performClick();
        ProblemActivity help = open(ProblemActivity.class);
        assertEquals(settings.get("common_problem_url").getAsString(), shadowOf(help.binding.webView).getLastLoadedUrl());
        help.binding.tvFeedback.performClick();
        ProblemFeedbackActivity feedback = open(ProblemFeedbackActivity.class);
        // Both fields are still empty, so submitting must stop with the prompt toast.
        feedback.binding.submitButton.performClick();
        assertEquals("请输入反馈内容", latestToast());
        feedback.binding.etContent.setText("视频加载有点慢");
        feedback.binding.etContact.setText("13800000001");
        feedback.binding.submitButton.performClick();
        waitFor(() -> "已提交，感谢您的反馈".equals(latestToast()));
        // The first stored feedback entry is the one just sent, carrying its text and the
        // signed-in uid 5.
        JsonObject sent = server.data().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("视频加载有点慢", sent.get("contents").getAsString());
        assertEquals(5, sent.get("uid").getAsInt());

        // The enterprise row is waited for until it becomes visible, and then it must show the
        // company name.
        waitFor(() -> mine.binding.rlIdentify.getVisibility() == View.VISIBLE);
        assertEquals("健康学苑", mine.binding.tvEntName.getText().toString());
        mine.binding.rlIdentify.performClick();
        EntAuthenticationActivity ent = open(EntAuthenticationActivity.class);
        assertEquals("企业认证", ent.titleBar.titleText.getText().toString());
        assertEquals("健康学苑", ((TextView) ent.findViewById(R.id.tv_ent_name)).getText().toString());
        assertEquals("企业认证(试用)", ((TextView) ent.findViewById(R.id.tv_ent_type)).getText().toString());
        assertEquals("联系人：李经理", ((TextView) ent.findViewById(R.id.tv_ent_person)).getText().toString());
        assertEquals("联系电话：010-12345678", ((TextView) ent.findViewById(R.id.tv_ent_tel)).getText().toString());
    }
}
