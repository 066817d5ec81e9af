/*
 * Shows one page of the conference grid. It inflates a layout holding a RecyclerView, lays it out
 * three columns wide and attaches a ChatAdapter it owns. The pager adapter pushes the click
 * listener in through setOnListener and users through updateData. updateData hands both to the
 * ChatAdapter, so the listener must be set first. The MVP init hooks do nothing here.
 */
package com.business.module.conference;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FrameRecyclerBinding;

import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.module.conference.adapter.ChartUserBean;
import com.business.school.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConferenceFragment extends AbsMvpFragment<BasePresenter> implements BaseMvpView {
   /**
    * Created with the fragment, so updateData can fill it before the view exists. It is attached
    * to the recycler in onViewCreated.
    */
   private final ChatAdapter adapter = new ChatAdapter();
   private FrameRecyclerBinding binding;
   private OnChatClickListener onChatClickListener;

   @Override
   public BasePresenter createPresenter(Context context) {
      return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      FrameLayout root = (FrameLayout)this.getLayoutInflater().inflate(R.layout.conference_fragment_list, container, false);
      // Finds the recycler by id in the inflated root. If it is missing, this throws with the
      // resource name.
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById((View)root, R.id.rv_chat_view);
      if(recyclerView == null) {
         String resourceName = root.getResources().getResourceName(R.id.rv_chat_view);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // binding is assigned only here, so onViewCreated depends on onCreateView having run
         // first.
         this.binding = new FrameRecyclerBinding(root, recyclerView);
         FrameLayout bindingRoot = (FrameLayout)this.binding.getRoot();
         Intrinsics.checkNotNullExpressionValue(bindingRoot, "getRoot(...)");
         return (View)bindingRoot;
      }
   }

   @Override
   public void initActions(View view) {
   }

   @Override
   public void initData(Bundle bundle) {
   }

   @Override
   public void initViews(View view, Bundle bundle) {
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      FrameRecyclerBinding current = this.binding;
      FrameRecyclerBinding layoutBinding = current;
      if(current == null) {
         // Throws when binding was never set, so the null assignment after it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         layoutBinding = null;
      }

      // Three cells per row, so a full nine-user page fills three rows.
      GridLayoutManager manager = new GridLayoutManager(this.getActivity(), 3);
      layoutBinding.recyclerView.setLayoutManager((RecyclerView.LayoutManager)manager);
      FrameRecyclerBinding latest = this.binding;
      current = latest;
      if(latest == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
   }

   public final void setOnListener(OnChatClickListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      // The listener takes effect at the next updateData. Rows already bound keep the listener
      // they were given.
      this.onChatClickListener = listener;
   }

   public final void updateData(List<? extends ChartUserBean> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      this.adapter.setData(list, this.onChatClickListener);
   }
}
