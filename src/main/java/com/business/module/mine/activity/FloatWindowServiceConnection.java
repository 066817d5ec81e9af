/*
 * Posts a float-view event through the default EventBus once the service binds. It posts
 * large_float_view when AudioFloatView.arrowVisible is set, otherwise small_float_view_no_animate.
 * Disconnection does nothing.
 */
package com.business.module.mine.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.playback.widget.AudioFloatView;

import com.business.bean.AudioPlayWindowEventBean;

public final class FloatWindowServiceConnection implements ServiceConnection {

   @Override
   public final void onServiceConnected(ComponentName name, IBinder service) {
      AudioPlayWindowEventBean bean;
      String eventName;
      if (AudioFloatView.arrowVisible) {
         bean = new AudioPlayWindowEventBean();
         eventName = "large_float_view";
      } else {
         bean = new AudioPlayWindowEventBean();
         eventName = "small_float_view_no_animate";
      }

      // Both branches build the same bean type; only the event name depends on the flag.
      bean.setEventName(eventName);
      org.greenrobot.eventbus.EventBus.getDefault().post(bean);
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
   }
}
