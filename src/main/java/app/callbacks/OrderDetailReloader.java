/*
 * Throttled click handler that reloads the order detail screen's curriculum details through the
 * static requestCurriculumDetails.
 */
package app.callbacks;

import app.media.ThrottledClickListener;

import com.business.module.mine.activity.OrderDetailActivity;

public final class OrderDetailReloader extends ThrottledClickListener {
  public final OrderDetailActivity activity;

  public OrderDetailReloader(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onThrottledClick() {
    OrderDetailActivity.requestCurriculumDetails(activity);
  }
}
