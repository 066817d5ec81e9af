/*
 * Feeds a grid of conference participant cells. setData swaps in a new list and listener and
 * redraws every row. Each row is inflated from the photo item layout and bound by ChatHolder with
 * its bean, its position and the listener current at bind time.
 */
package com.business.module.conference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.conference.adapter.ChartUserBean;
import com.business.school.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatAdapter extends RecyclerView.Adapter<ChatHolder> {
   /**
    * Starts empty, so the item count is zero until the first setData.
    */
   private List<? extends ChartUserBean> chatList = new ArrayList<>();
   private OnChatClickListener listener;

   @Override
   public int getItemCount() {
      return this.chatList.size();
   }

   @Override
   public void onBindViewHolder(ChatHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The listener is passed at bind time, so rows bound before a setData keep the earlier
      // listener until they are rebound.
      holder.bindData(this.chatList.get(position), position, this.listener);
   }

   @Override
   public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(R.layout.rv_conference_photo_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
      return new ChatHolder(view);
   }

   public final void setData(List<? extends ChartUserBean> list, OnChatClickListener listener) {
      Intrinsics.checkNotNullParameter(list, "list");
      // The caller's list is kept by reference. Later changes to it appear at the next bind.
      this.chatList = list;
      this.listener = listener;
      // The refresh always covers the whole list, with no per-item change tracking.
      this.notifyDataSetChanged();
   }

   /**
    * Row click: hands the member's uid to the listener of the latest setData, if any.
    */
   public static void onItemClick(ChatAdapter adapter, ChartUserBean bean, View v) {
      // With no listener set, the click is ignored.
      if (adapter.listener != null) {
         adapter.listener.onItemClick(bean.mUserId);
      }
   }
}
