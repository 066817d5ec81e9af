/*
 * Builds a list of one expert's detail with no network loading. onCreateView inflates the layout
 * and binds its list by hand. onViewCreated then hands the detail restored in onCreate to an
 * ExpertDetailAdapter, with spacing added between rows.
 */
package app.expert.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import app.databinding.WebRecordBinding;

import app.webview.ExpertDetailAdapter;

import decoration.SpaceItemDecoration;

import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.MvpPresenter;
import com.business.bean.ExpertListBean;
import com.business.school.R;
import com.business.widget.recycleView.WrapRecyclerView;

/**
 * Shows one expert's detail in a single list. The detail object is passed in at construction and
 * kept in the arguments, from which a fragment the system recreates takes it back in onCreate.
 */
public final class ExpertHomepageFragment extends AbsMvpFragment implements BaseMvpView {
   public WebRecordBinding binding;
   public ExpertDetailAdapter adapter;
   public ExpertListBean.ExpertDetail expertDetail;

   public ExpertHomepageFragment() {
   }

   /**
    * The key written here must match the one read back in onCreate.
    */
   public ExpertHomepageFragment(Activity activity, ExpertListBean.ExpertDetail expertDetail) {
      super();
      this.expertDetail = expertDetail;
      Bundle arguments = new Bundle();
      arguments.putSerializable("expertDetail", expertDetail);
      setArguments(arguments);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireArguments throws IllegalStateException when no arguments were set, as happens if
      // the no-argument constructor is used directly.
      this.expertDetail = (ExpertListBean.ExpertDetail) requireArguments().getSerializable("expertDetail");
   }

   @Override
   public MvpPresenter createPresenter(Context context) {
      return new BasePresenter(context);
   }

   @Override
   public void initViews(View view, Bundle saveInstanceState) {
   }

   @Override
   public void initActions(View view) {
   }

   @Override
   public void initData(Bundle savedInstanceState) {
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view itself.
      View view = getLayoutInflater().inflate(R.layout.expert_fragment_homepage, container, false);
      int id = R.id.rv_status_list;
      WrapRecyclerView recordList = ViewBindings.findChildViewById(view, id);
      // Fails at once with the resource name when the layout lacks the list, rather than later on
      // a null binding field.
      if (recordList == null) {
         String missingId = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The layout's root must be a FrameLayout or this cast throws ClassCastException.
      FrameLayout root = (FrameLayout) view;
      binding = new WebRecordBinding(root, recordList);
      return root;
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // A new adapter is built each time the view is created, from the detail held at that point.
      adapter = new ExpertDetailAdapter(expertDetail);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
      binding.recordList.setLayoutManager(layoutManager);
      SpaceItemDecoration itemDecoration = new SpaceItemDecoration();
      binding.recordList.addItemDecoration(itemDecoration);
      binding.recordList.setAdapter(adapter);
   }
}
