/*
 * Drives the app end to end as a printed tour with no assertions. It seeds the stub server with a
 * stored login, builds the launcher from the package's launch intent and clicks through any
 * consent dialog. It then builds each activity the app starts, in turn, until none is left, and
 * treats the last one as the home screen. From there it switches to the fourth navigation entry
 * and follows the settings, account safety and class screens. Every screen passes through show,
 * which prints the screen's texts in tree order and, where native graphics run, writes a PNG of
 * it.
 */
package com.business.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.mine.activity.MineClassActivity;
import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.SettingActivity;
import com.business.module.school.activity.ClassDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import app.mine.MineFragment;
import backend.StubServer;

/**
 * Starts the app as a person would (README): the stub server, then the launcher activity; accepts
 * the privacy consent, follows the started activities and prints what each screen shows; signed in as
 * seed student 4 (a stored login, as the app's own login leaves it), it then opens the Mine tab, settings,
 * account safety and a class of theirs.
 * Surefire's default patterns skip this class; run it with -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start();
        // The server address is set before any activity is built.
        System.setProperty("school.server", server.url());
        SchoolSteps.signIn(server, 4, "100.00");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog may have been shown at all, so both null and a hidden dialog are passed over.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
            dialog.findViewById(R.id.confirm_btn).performClick();
        }
        // Forty rounds of a 50 ms sleep plus main-looper idling give about two seconds for delayed
        // posts and server answers before the started activities are read.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        Intent next;
        // Each getNextStartedActivity call takes one pending intent. Every one is built and shown,
        // and the loop ends when the queue is empty, leaving the last one in activity.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            show(activity);
        }
        // The cast needs the start chain to end on the home screen; any other last activity throws
        // ClassCastException.
        HomeActivity home = (HomeActivity) activity;
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        // Measuring and laying out the bar creates its item views, and getChildAt(3) is then the
        // fourth entry.
        bar.measure(0, 0);
        bar.layout(0, 0, 1080, 160);
        bar.getChildAt(3).performClick();
        StartTestSupport.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment && f.isVisible()));
        show(home, "Mine");
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                ((MineFragment) f).binding.imgSetting.performClick();
            }
        }
        SettingActivity settings = StartTestSupport.open(SettingActivity.class);
        show(settings);
        settings.binding.rlAccountSafe.performClick();
        show(StartTestSupport.open(AccountSafeActivity.class));
        SchoolSteps.openSchoolTab(home).requireView().findViewById(R.id.img_class).performClick();
        MineClassActivity classes = StartTestSupport.open(MineClassActivity.class);
        StartTestSupport.waitFor(() -> classes.adapter.getDataSize() > 0);
        SchoolSteps.clickRow(classes.binding.recordList, 0);
        ClassDetailActivity detail = StartTestSupport.open(ClassDetailActivity.class);
        StartTestSupport.waitFor(() -> detail.getCourseList().size() > 0);
        show(detail);
        server.stop();
    }

    private static void show(Activity activity) throws Exception {
        show(activity, "");
    }

    private static void show(Activity activity, String part) throws Exception {
        System.out.println("screen " + activity.getClass().getName() + part + ": " + texts(activity.getWindow().getDecorView()));
        String arch = System.getProperty("os.arch");
        // Screenshots are taken only on macOS or x86-64; elsewhere show prints text alone.
        boolean nativeGraphics = System.getProperty("os.name").toLowerCase(Locale.ROOT).contains("mac")
                || arch.equals("amd64") || arch.equals("x86_64");
        if (nativeGraphics) {
            View decor = activity.getWindow().getDecorView();
            int w = activity.getResources().getDisplayMetrics().widthPixels;
            int h = activity.getResources().getDisplayMetrics().heightPixels;
            // Exact specs at the display size give the decor view a full layout before it is drawn
            // into the bitmap.
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The file name is the activity's simple name plus part, so the Mine tab gets its own
            // file beside HomeActivity's, and a repeated screen overwrites the earlier file.
            File out = new File("target/screenshots/" + activity.getClass().getSimpleName() + part + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot " + out.getAbsolutePath());
        }
    }

    /**
     * Walks the view tree depth-first and writes each non-empty TextView's text in brackets.
     * Subclasses such as Button count as TextViews too.
     */
    private static String texts(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
