/*
 * Seeds user 2 with three play records and checks the achievement screen's two tabs and its
 * certificate list. Course 4 is dated now, played to 12:30 and complete. Course 3 has an older
 * fixed date and 05:00. Course 9, added to the course list here, is dated now with 00:00. This
 * month's tab shows 12分钟, which is 12:30 with the seconds dropped. The second tab shows 17分钟,
 * which is 12:30 plus 05:00, over 2 study days: today and the older date.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.mine.activity.AchievementActivity;
import com.business.module.mine.activity.CertificateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.mine.MineFragment;

/** My achievements show this month's and all study, the class counts and the certificates, which open as a list. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest extends StartTestSupport {

    @Test
    public void achievementsAndStatistics() throws Exception {
        SchoolSteps.signIn(server, 2, "0.00");
        // Formatting the current time puts this record in the current month on whatever day the
        // test runs.
        record(4, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "12:30", 1);
        record(3, "2024-03-01 09:00:00", "05:00", 0);
        JsonObject articleCourse = new JsonObject();
        articleCourse.addProperty("cou_id", 9);
        articleCourse.addProperty("cou_type", 3);
        server.data().getAsJsonArray("courses").add(articleCourse);
        // Position 00:00 adds a record dated now without adding study time.
        record(9, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "00:00", 0);
        MineFragment mine = SignedIn.mineTab(startApp());
        mine.binding.llAchievement.performClick();
        AchievementActivity achievement = open(AchievementActivity.class);

        waitFor(() -> "2张".contentEquals(achievement.binding.certificateView.getText()));
        waitFor(() -> "12分钟".contentEquals(achievement.binding.studyTimeView.getText()));
        // Only the course 4 record has is_complete 1, matching the one completed course.
        assertEquals("1", achievement.binding.completeCourseView.getText().toString());
        waitFor(() -> "1".contentEquals(achievement.binding.videoCountView.getText()));
        assertEquals("0", achievement.binding.audioCountView.getText().toString());
        assertEquals("1", achievement.binding.audioTotalView.getText().toString());
        waitFor(() -> "3".contentEquals(achievement.binding.admissionCountView.getText()));
        assertEquals("3", achievement.binding.applicationCountView.getText().toString());
        waitFor(() -> achievement.secondAchieve != null);
        achievement.binding.secondTab.performClick();
        assertEquals("17分钟", achievement.binding.studyTimeView.getText().toString());
        assertEquals("2", achievement.binding.studyDaysView.getText().toString());

        achievement.binding.certificateLayout.performClick();
        CertificateActivity certificates = open(CertificateActivity.class);
        // The list fills asynchronously; its two entries match the 2张 count above.
        waitFor(() -> certificates.adapter.getDataSize() == 2);
    }

    /** A play record of user 2 as the play-record screens keep them. */
    private void record(int course, String time, String position, int complete) {
        JsonObject r = new JsonObject();
        // 100 plus the course id keeps each record's id distinct, since the helper is called once
        // per course.
        r.addProperty("course_record_id", 100 + course);
        r.addProperty("owner", 2);
        r.addProperty("cou_id", course);
        r.addProperty("model_id", 0);
        r.addProperty("model_type", 0);
        r.addProperty("now_time", position);
        r.addProperty("course_time", time);
        r.addProperty("schedule", 50);
        r.addProperty("is_complete", complete);
        server.data().getAsJsonArray("course_records").add(r);
    }
}
