/*
 * Answers the unfollow confirmation dialog for the person screen. Confirming shows a toast and
 * then calls changeAttention, cancelling only shows a toast, and onChoice does nothing.
 */
package app.callbacks;

import com.business.module.mine.activity.PersonActivity;
import com.hjq.toast.Toaster;

import app.callback.ChoiceCallback;

public final class PersonUnfollowCallback implements ChoiceCallback {
  public final PersonActivity activity;

  @Override
  public void onChoice(int i) {
  }

  @Override
  public void onSuccess() {
    Toaster.show("确定");
    this.activity.changeAttention();
  }

  @Override
  public void onFaile() {
    Toaster.show("取消");
  }

  public PersonUnfollowCallback(PersonActivity personActivity){
    this.activity=personActivity;
  }
}
