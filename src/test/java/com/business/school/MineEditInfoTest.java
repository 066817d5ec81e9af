/*
 * Works through the personal-info editor of a user whose earlier review allows editing. The resume
 * is entered on InputInfoActivity and must go to the review fields. The industry is stored only
 * after a parent and a child industry are chosen. Gender and education are set from their dialogs,
 * and the birthday from its date picker. Each check reads the seeded user JsonObject on the
 * server, waiting until the field appears.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.business.module.mine.activity.IndustryActivity;
import com.business.module.mine.activity.InputInfoActivity;
import com.business.module.mine.activity.PersonActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.databinding.TitleBarBinding;

/** Editing my info (resume sent for review, gender and education picked from their dialogs) and choosing an industry, from my homepage's edit button. */
@RunWith(RobolectricTestRunner.class)
public class MineEditInfoTest extends StartTestSupport {

    @Test
    public void resumeGoesToReviewAndIndustryIsSaved() throws Exception {
        JsonObject user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("is_examine", 4); // reviewed before: the profile may be edited
        MineSupport.mineTab(MineSupport.startSignedIn(server, 1)).binding.rlHead.performClick();
        open(PersonActivity.class).binding.tvEdit.performClick();
        EditPersonalInfoActivity edit = open(EditPersonalInfoActivity.class);
        waitFor(() -> edit.info != null);

        edit.binding.rlIntroduce.performClick();
        InputInfoActivity input = open(InputInfoActivity.class);
        ((EditText) input.binding.secondView).setText("营养师，十年经验");
        ((TitleBarBinding) input.binding.titleBar).saveText.performClick();
        // InputInfoActivity closes after a successful save.
        waitFor(input::isFinishing);
        // The resume is held in the examine field and is_examine moves to 2, so it awaits review
        // instead of replacing the live resume.
        assertEquals("营养师，十年经验", user.get("examine_individual_resume").getAsString());
        assertEquals(2, user.get("is_examine").getAsInt());

        edit.binding.rlField.performClick();
        IndustryActivity industry = open(IndustryActivity.class);
        // Two parent industries load before anything is picked.
        waitFor(() -> industry.parentIndustries.size() == 2);
        industry.binding.titleBar.saveText.performClick();
        // Saving with no industry picked stores nothing.
        assertEquals(false, user.has("industry_id"));
        // Picking a parent loads its two sub-industries into the second list.
        MineSupport.clickRow(industry.binding.rvIndustry, 0);
        waitFor(() -> industry.industries.size() == 2);
        // The second sub-industry of the first parent has id 12, as checked after saving.
        MineSupport.clickRow(industry.binding.rvSubIndustry, 1);
        industry.binding.titleBar.saveText.performClick();
        waitFor(() -> "设置成功".equals(latestToast()));
        assertEquals(12, user.get("industry_id").getAsInt());

        // The seed user's gender is 保密 (3): the picker opens on it, and 女 is stored as 2.
        edit.binding.rlGender.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();
        waitFor(() -> user.get("sex").getAsInt() == 2);

        edit.binding.rlEducation.performClick();
        // The education dialog's labels come from its layout, and the label is stored as text and
        // not as a code.
        TextView bachelor = ShadowDialog.getLatestDialog().findViewById(R.id.tv_bachelor);
        assertEquals("本科", bachelor.getText().toString());
        bachelor.performClick();
        waitFor(() -> user.has("education"));
        assertEquals("本科", user.get("education").getAsString());
        // After the save the screen shows the new education.
        waitFor(() -> "本科".equals(edit.binding.tvEducation.getText().toString()));

        // Without a birthday the picker opens on 1980-05-01, and 确定 stores that date.
        edit.binding.rlBirthday.performClick();
        ArrayList<View> confirm = new ArrayList<>();
        // The date picker's confirm button is found by its text, and FIND_VIEWS_WITH_TEXT matches
        // views whose visible text contains the given string.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The first match must be visible, so the click goes to the button on screen.
        assertTrue(confirm.get(0).isShown());
        confirm.get(0).performClick();
        waitFor(() -> user.has("birth"));
        assertEquals("1980-05-01", user.get("birth").getAsString());
    }
}
