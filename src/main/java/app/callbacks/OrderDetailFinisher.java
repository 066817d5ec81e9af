/*
 * Throttled click handler that closes the order detail screen by finishing its activity.
 */
package app.callbacks;

import app.media.ThrottledClickListener;

import com.business.module.mine.activity.OrderDetailActivity;

public final class OrderDetailFinisher extends ThrottledClickListener {
  public final OrderDetailActivity activity;

  public OrderDetailFinisher(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onThrottledClick() {
    this.activity.finish();
  }
}
