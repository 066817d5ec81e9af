/*
 * Throttled click handler that asks the order detail screen to load its curriculum details again,
 * through the static requestCurriculumDetails.
 */
package app.callbacks;

import app.media.ThrottledClickListener;

import com.business.module.mine.activity.OrderDetailActivity;

public final class OrderDetailRefresher extends ThrottledClickListener {
  public final OrderDetailActivity activity;

  @Override
  public void onThrottledClick() {
    OrderDetailActivity.requestCurriculumDetails(this.activity);
  }

  public OrderDetailRefresher(OrderDetailActivity orderDetailActivity) {
    this.activity = orderDetailActivity;
  }
}
