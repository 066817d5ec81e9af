package com.business.school;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.mine.activity.MineClassActivity;
import com.business.module.school.activity.ClassDetailActivity;

import backend.StubServer;

/** Shared step of the class study tests: user 2 signs in and opens a class of theirs from the school tab. */
final class ClassSteps {

    private ClassSteps() {
    }

    /** Opens the class at this row of user 2's classes (0: class 11 as student, 1: class 13 as teacher, 2: class 1 as student). */
    static ClassDetailActivity openClass(StubServer server, int row) throws InterruptedException {
        return openClass(server, 2, row);
    }

    /** Opens the class at this row of the user's classes (users 2 and 4: 0 class 11, 1 class 13, 2 class 1; user 3: 0 class 11, 1 class 1). */
    static ClassDetailActivity openClass(StubServer server, int uid, int row) throws InterruptedException {
        SchoolSteps.signIn(server, uid, "0.00");
        SchoolSteps.openSchoolTab(StartTestSupport.startApp()).requireView().findViewById(R.id.img_class).performClick();
        MineClassActivity mine = StartTestSupport.open(MineClassActivity.class);
        StartTestSupport.waitFor(() -> mine.adapter.getDataSize() > row);
        SchoolSteps.clickRow(mine.binding.recordList, row);
        ClassDetailActivity detail = StartTestSupport.open(ClassDetailActivity.class);
        StartTestSupport.waitFor(() -> detail.getCourseList().size() > 0);
        return detail;
    }

    /** Lays a list out so that its rows exist. */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
    }
}
