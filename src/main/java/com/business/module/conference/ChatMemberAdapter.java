/*
 * Adapter for the conference member list. setData replaces the members and both click listeners,
 * then refreshes every row. Each row is inflated from the member info item layout and bound by
 * ChatMemberHolder with the bean, its position and both listeners. A row whose bean is null is
 * left unbound.
 */
package com.business.module.conference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ConferenceOnlineBean;
import com.business.module.conference.adapter.ChartUserBean;
import com.business.school.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMemberAdapter extends RecyclerView.Adapter<ChatMemberHolder> {
   private List<? extends ChartUserBean> chatList = new ArrayList<>();
   private OnChatClickListener listener;
   private OnChatSingleItemClickListener singleItemClickListener;

   @Override
   public int getItemCount() {
      return this.chatList.size();
   }

   @Override
   public void onBindViewHolder(ChatMemberHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ChartUserBean bean = (ChartUserBean)this.chatList.get(position);
      // A null entry skips binding, so a recycled holder keeps whatever it showed before.
      if(bean != null) {
         holder.bindData(bean, position, this.listener, this.singleItemClickListener);
      }

   }

   @Override
   public ChatMemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(R.layout.rv_conference_member_info_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
      return new ChatMemberHolder(view);
   }

   public final void setData(List<? extends ChartUserBean> list, ConferenceOnlineBean conferenceInfo, OnChatClickListener listener, OnChatSingleItemClickListener singleItemClickListener) {
      Intrinsics.checkNotNullParameter(list, "list");
      // Both arguments are checked before any field changes, so a null argument throws and leaves
      // the previous list in place.
      Intrinsics.checkNotNullParameter(conferenceInfo, "conferenceInfo");
      // The list is held by reference, so edits made by the caller surface at the next bind.
      this.chatList = list;
      this.listener = listener;
      this.singleItemClickListener = singleItemClickListener;
      this.notifyDataSetChanged();
   }
}
