/*
 * Opens the conference list of the class at row 1 and creates a conference with a title and a
 * password. The first try, without a start time, is refused. The test then picks a time by
 * confirming the picker dialog and creates again. Conference 4 on the server must hold the title,
 * class 13, the numeric password and the creator's name, and the list must show it.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.school.activity.ConferenceActivity;
import com.business.module.school.activity.CreateConferenceActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A teacher of the class creates a conference with a start time and a password. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceCreateTest extends StartTestSupport {

    @Test
    public void teacherCreatesAConference() throws Exception {
        ConferenceSteps.openClass(server, 1).findViewById(R.id.ll_conference).performClick();
        ConferenceActivity list = open(ConferenceActivity.class);
        list.binding.createButton.performClick();
        CreateConferenceActivity create = open(CreateConferenceActivity.class);
        create.binding.titleEdit.setText("周末答疑");
        create.binding.passwordEdit.setText("135790");
        create.binding.createButton.performClick();
        // The toast is read without waiting, so the missing start time is caught on the click,
        // before any request.
        assertEquals("请选择开始时间", latestToast());
        create.binding.startTimeText.performClick();
        // The picker is confirmed with its 确定 button, unchanged.
        ConferenceSteps.clickInDialog("确定");
        create.binding.createButton.performClick();

        waitFor(() -> "创建成功".equals(latestToast()));
        JsonObject made = ConferenceSteps.conference(server, 4);
        assertEquals("周末答疑", made.get("conference_name").getAsString());
        assertEquals(13, made.get("class_id").getAsInt());
        // The password is stored as the number 135790, not as the typed string.
        assertEquals(135790, made.get("passwd").getAsInt());
        assertEquals("Closed Two", made.get("create_name").getAsString());
        // the list behind shows it without reopening
        waitFor(() -> ConferenceSteps.shows(ConferenceSteps.content(list), "周末答疑"));
    }
}
