/*
 * Spreads conference participants across a ViewPager2, nine per page, over a fixed set of four
 * ConferenceFragment pages. initData rebuilds everything: it sorts the users by addTime, records
 * their ids in list and their beans in chatList, and attaches matching online info from the last
 * setOnlineInfo. It then slices the sorted users into pages in map and pushes each slice to its
 * fragment. updateData and removeData build a new user list from chatList and rerun initData, so
 * each change re-sorts and re-pages everyone.
 */
package com.business.module.conference;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.business.bean.ConferenceOnlineBean;
import com.business.module.conference.adapter.ChartUserBean;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ConferenceAdapter extends FragmentStateAdapter {
   /**
    * Participants in sorted order. list holds their ids at the same positions.
    */
   private final List<ChartUserBean> chatList = new ArrayList<>();
   private final List<ConferenceFragment> fragments;
   private final List<String> list;
   /**
    * Maps each page index to that page's users. Its size is the pager's item count.
    */
   private final Map<Integer, List<ChartUserBean>> map;
   /**
    * Set by setOnlineInfo. It must be set before initData for online details to be attached.
    */
   private ConferenceOnlineBean onLineInfo;

   public ConferenceAdapter(FragmentActivity fragmentActivity) {
      super(fragmentActivity);
      Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
      this.list = new ArrayList<>();
      this.map = new LinkedHashMap<>();
      List<ConferenceFragment> fragmentList = new ArrayList<>();
      this.fragments = fragmentList;
      // Only four pages exist, so initData places at most 36 users; later users are not shown.
      this.fragments.add(new ConferenceFragment());
      this.fragments.add(new ConferenceFragment());
      this.fragments.add(new ConferenceFragment());
      this.fragments.add(new ConferenceFragment());
   }

   /**
    * Returns the stored bean when the uid is known. Otherwise it returns a fresh bean stamped with
    * the current time, so an empty uid always yields a new bean. If ids repeat, the last match
    * wins.
    */
   public final ChartUserBean createDataIfNull(String uid) {
      Intrinsics.checkNotNullParameter(uid, "uid");
      ChartUserBean result = new ChartUserBean();
      result.addTime = System.currentTimeMillis();
      if(!TextUtils.isEmpty((CharSequence)uid) && this.list.contains(uid)) {
         for(ChartUserBean bean : this.chatList) {
            if(TextUtils.equals((CharSequence)uid, bean.mUserId)) {
               result = bean;
            }
         }
      }

      return result;
   }

   @Override
   public ConferenceFragment createFragment(int position) {
      // Returns the prebuilt instance, so each position maps to the same fragment for the
      // adapter's lifetime.
      return this.fragments.get(position);
   }

   public final ChartUserBean getChartUserBeanById(String uid) {
      Intrinsics.checkNotNullParameter(uid, "uid");
      ChartUserBean result = null;

      // There is no early exit, so when two beans share a uid the later one is returned. The
      // result is null when nothing matches.
      for(ChartUserBean bean : this.chatList) {
         if(TextUtils.equals((CharSequence)bean.mUserId, (CharSequence)uid)) {
            result = bean;
         }
      }

      return result;
   }

   public final List<ChartUserBean> getChatList() {
      // Returns a new list, so callers can change it without touching the adapter's own list.
      List<ChartUserBean> result = new ArrayList<>();
      Iterator iterator = this.chatList.iterator();

      while(iterator.hasNext()) {
         result.add((ChartUserBean)iterator.next());
      }

      return result;
   }

   public final String getFirstUser() {
      String user;
      // This reads index 1, not 0: the second user in addTime order. It returns an empty string
      // when there are fewer than two users.
      if(this.list.size() > 1) {
         user = this.list.get(1);
      } else {
         user = "";
      }

      return user;
   }

   @Override
   public int getItemCount() {
      // Counts filled pages only. For example, 10 users give 2 pages and an empty list gives 0.
      return this.map.size();
   }

   public final void initData(List<? extends ChartUserBean> beanList) {
      Intrinsics.checkNotNullParameter(beanList, "beanList");
      this.list.clear();
      this.chatList.clear();
      this.map.clear();
      // Sorts by addTime ascending, with a null time placed first.
      Comparator comparator = new Comparator(){
         @Override
         public final int compare(Object first, Object second) {
            Long firstTime = ((ChartUserBean)first).addTime;
            Long secondTime = ((ChartUserBean)second).addTime;
            int result;
            if(firstTime == secondTime) {
               result = 0;
            } else if(firstTime == null) {
               result = -1;
            } else if(secondTime == null) {
               result = 1;
            } else {
               result = firstTime.compareTo(secondTime);
            }

            return result;
         }
      };
      List sorted;
      // Zero or one user needs no sort, but a copy is still taken.
      if(beanList.size() <= 1) {
         sorted = CollectionsKt.toList(beanList);
      } else {
         Object[] array = beanList.toArray(new Object[0]);
         Intrinsics.checkNotNullParameter(array, "<this>");
         if(array.length > 1) {
            Arrays.sort(array, comparator);
         }

         // The result is a fixed-size view over the sorted array, and the page slices stored in
         // map are sublists of it.
         sorted = Arrays.asList(array);
         Intrinsics.checkNotNullExpressionValue(sorted, "asList(this)");
      }

      Iterator iterator = sorted.iterator();

      while(iterator.hasNext()) {
         ChartUserBean bean = (ChartUserBean)iterator.next();
         List idList = this.list;
         String userId = bean.mUserId;
         Intrinsics.checkNotNullExpressionValue(userId, "mUserId");
         idList.add(userId);
         this.chatList.add(bean);
         // Links each user to the online entry whose uid, as text, equals mUserId. If several
         // entries match, the last one wins.
         if(this.onLineInfo != null) {
            ConferenceOnlineBean info = this.onLineInfo;
            List onlineList = (List)info.getList();
            if(onlineList != null) {
               Iterator onlineIterator = onlineList.iterator();

               while(onlineIterator.hasNext()) {
                  ConferenceOnlineBean.ListDTO dto = (ConferenceOnlineBean.ListDTO)onlineIterator.next();
                  if(TextUtils.equals((CharSequence)String.valueOf(dto.getUid()), (CharSequence)bean.mUserId)) {
                     bean.userInfo = dto;
                  }
               }
            }
         }
      }

      // Nine users per page
      int pageCount;
      // Rounds up. For example, 10 users give 10/9 + 1 = 2 pages, while 18 users give exactly 2.
      if(this.list.size() % 9 > 0) {
         pageCount = this.list.size() / 9 + 1;
      } else {
         pageCount = this.list.size() / 9;
      }

      // The page count is capped at the number of prebuilt fragments.
      if(pageCount > this.fragments.size()) {
         pageCount = this.fragments.size();
      }

      for(int page = 0; page < pageCount; ++page) {
         int start = page * 9;
         int next = page + 1;
         int end = next * 9;
         // The last page stops at the list size. For example, with 20 users the slices are indices
         // 0–9, 9–18 and 18–20.
         int clampedEnd = end;
         if(end > this.list.size()) {
            clampedEnd = this.list.size();
         }

         this.map.put(page, sorted.subList(start, clampedEnd));
         List pageList = this.map.get(page);
         if(pageList != null) {
            this.fragments.get(page).updateData((List<? extends ChartUserBean>)pageList);
         }
      }

      // Refreshes the pager once, after every page has received its new data.
      this.notifyDataSetChanged();
   }

   public final void removeData(String uid, boolean refresh) {
      Intrinsics.checkNotNullParameter(uid, "uid");
      // For an unknown uid, nothing changes and no refresh happens.
      if(this.list.contains(uid)) {
         List<ChartUserBean> remaining = new ArrayList<>();
         Iterator iterator = this.chatList.iterator();

         while(iterator.hasNext()) {
            ChartUserBean bean = (ChartUserBean)iterator.next();
            if(!TextUtils.equals((CharSequence)uid, (CharSequence)bean.mUserId)) {
               remaining.add(bean);
            }
         }

         // Rebuilds everything, so the remaining users are re-sorted and re-paged.
         this.initData((List)remaining);
      }

   }

   public final void setOnListener(OnChatClickListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Only stores the listener in each fragment. A fragment passes it on at its next updateData,
      // so this needs calling before initData to reach the rows.
      Iterator iterator = this.fragments.iterator();

      while(iterator.hasNext()) {
         ((ConferenceFragment)iterator.next()).setOnListener(listener);
      }

   }

   public final void setOnlineInfo(ConferenceOnlineBean onLineInfo) {
      Intrinsics.checkNotNullParameter(onLineInfo, "onLineInfo");
      this.onLineInfo = onLineInfo;
   }

   public final void updateData(ChartUserBean user, boolean refresh) {
      Intrinsics.checkNotNullParameter(user, "user");
      List updated = new ArrayList<>();
      // A known uid has its new bean replace the old one in place; an unknown uid is appended.
      // Either way initData re-sorts, so the bean's addTime decides where it lands.
      if(this.list.contains(user.mUserId)) {
         Iterator iterator = this.chatList.iterator();

         while(iterator.hasNext()) {
            ChartUserBean bean = (ChartUserBean)iterator.next();
            if(!TextUtils.equals((CharSequence)user.mUserId, (CharSequence)bean.mUserId)) {
               updated.add(bean);
            } else {
               updated.add(user);
            }
         }
      } else {
         Iterator iterator = this.chatList.iterator();

         while(iterator.hasNext()) {
            updated.add((ChartUserBean)iterator.next());
         }

         updated.add(user);
      }

      this.initData(updated);
   }
}
