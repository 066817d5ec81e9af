/*
 * Plays video for one course. The constructor sets up a lazily created VideoPlayViewModel tied to
 * this activity's store, factory and extras. initData reads the course and class ids from the
 * launching intent and starts two coroutines: one on the activity's lifecycle scope, and one on
 * the view model's scope that fetches course details. initView then points the nav host at the
 * playback destination. initData must read the ids before the fetcher is built, because the
 * fetcher is given their values, not the fields.
 */
package com.business.module.video;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.account.viewmodel.CourseDetailFetcher;
import app.account.viewmodel.VideoPlayViewModel;
import app.databinding.ConstraintRootAltBinding;
import app.video.InitDataCoroutine;

import com.business.base.BaseMvvmActivity;
import com.business.school.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SimpleVideoPlayActivity extends BaseMvvmActivity {
    public final String TAG = "SimpleVideoPlayActivity";
    public final ViewModelLazy viewModel;
    public int courseId;
    public int classUid;

    public static final int DEFAULT_ID = 0;

    @Override
    public final ViewBinding inflateBinding() {
        // Inflates with no parent and attachToRoot false, so the root comes back unattached. The
        // layout's root must be a ConstraintLayout or the cast throws.
        View inflate = getLayoutInflater().inflate(R.layout.activity_simple_video_play, null, false);
        if (inflate != null) {
            return new ConstraintRootAltBinding((ConstraintLayout) inflate);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // A missing extra leaves the id at 0. For example, an intent with only class_uid=7 gives
        // courseId 0 and classUid 7.
        this.courseId = intent.getIntExtra("cou_id", DEFAULT_ID);
        this.classUid = intent.getIntExtra("class_uid", DEFAULT_ID);
        intent.getBooleanExtra("isCollection", false);
        intent.getStringExtra("cover_url");
        intent.getStringExtra("cou_title");
        intent.getLongExtra("last_progress", -1);

        // Bound to the activity's lifecycle scope, so this coroutine is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitDataCoroutine(this, null));

        // The first getValue creates the view model through the three providers. Later calls
        // return the instance already held in the activity's store.
        VideoPlayViewModel videoPlayViewModel = (VideoPlayViewModel) this.viewModel.getValue();
        int classId = this.classUid;
        int couId = this.courseId;
        CourseDetailFetcher fetcher = new CourseDetailFetcher(couId, classId, videoPlayViewModel);
        // Runs in the view model's scope, so the fetch outlives a configuration change of the
        // activity but is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(videoPlayViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fetcher.fetch(continuation));
    }

    @Override
    public final void initView() {
        Navigation.findNavController(this, R.id.video_play_fragment).navigate(R.id.video_play_fragment, null, null, null);
    }

    public SimpleVideoPlayActivity() {
        // The providers are only called on the first getValue, so building the lazy here, before
        // onCreate, does not touch the store or factory too early.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VideoPlayViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));
    }
}
