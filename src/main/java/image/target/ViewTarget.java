/*
 * Binds a Glide load to an Android View: it keeps the active Request in a keyed view tag and works
 * out the pixel size to load at. If getSize is called before the view has a usable size, the
 * callback is queued in SizeDeterminer and a single pre-draw listener is installed. On the first
 * pre-draw where both width and height are usable, every queued callback gets the size and the
 * listener unregisters itself. The target and the listener share the determiner's callbacks list
 * and its preDrawListener field.
 */
package image.target;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.business.school.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Preconditions;

@Deprecated
public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {
  /**
   * The determiner owns the pending callbacks and the installed listener for this view, and all
   * size work goes through it.
   */
  public final SizeDeterminer sizeDeterminer;
  public final T view;

  public ViewTarget(T view) {
    Preconditions.checkNotNull(view);
    this.view = view;
    this.sizeDeterminer = new SizeDeterminer(view);
  }

  @Override
  public final void getSize(SizeReadyCallback cb) {
    SizeDeterminer sizeDeterminer = this.sizeDeterminer;
    int currentWidth = sizeDeterminer.getWidth();
    int currentHeight = sizeDeterminer.getHeight();
    // Integer.MIN_VALUE counts as a valid size.
    if ((currentWidth > 0 || currentWidth == Integer.MIN_VALUE)
        && (currentHeight > 0 || currentHeight == Integer.MIN_VALUE)) {
      cb.onSizeReady(currentWidth, currentHeight);
    } else {
      ArrayList<SizeReadyCallback> callbacks = sizeDeterminer.callbacks;
      if (!callbacks.contains(cb)) {
        callbacks.add(cb);
      }
      // There is at most one listener per determiner; later callers only join the list it will
      // flush.
      if (sizeDeterminer.preDrawListener == null) {
        ViewTreeObserver observer = sizeDeterminer.view.getViewTreeObserver();
        sizeDeterminer.preDrawListener = new SizeDeterminer.PreDrawListener(sizeDeterminer);
        observer.addOnPreDrawListener(sizeDeterminer.preDrawListener);
      }
    }
  }

  @Override
  public final void removeCallback(SizeReadyCallback cb) {
    // This only forgets the callback. The pre-draw listener stays registered and, if the list is
    // now empty, notifies no one.
    sizeDeterminer.callbacks.remove(cb);
  }



  @Override
  public final void setRequest(Request request) {
    // Only a Request may sit under this key. Anything else stored there makes getRequest throw.
    view.setTag(R.id.glide_custom_view_target_tag, request);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    SizeDeterminer sizeDeterminer = this.sizeDeterminer;
    ViewTreeObserver observer = sizeDeterminer.view.getViewTreeObserver();
    // Removing a listener from a dead observer throws IllegalStateException, so removal happens
    // only on a live one. The field and the list are reset either way, so a later getSize installs
    // a fresh listener.
    if (observer.isAlive()) {
      observer.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
    }
    sizeDeterminer.preDrawListener = null;
    sizeDeterminer.callbacks.clear();
  }

  @Override
  public final Request getRequest() {
    Object tag = view.getTag(R.id.glide_custom_view_target_tag);
    Request request = null;
    if (tag != null) {
      if (tag instanceof Request) {
        request = (Request) tag;
      } else {
        throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
      }
    }
    return request;
  }



  @Override
  public final String toString() {
    return "Target for: " + view;
  }

  public static final class SizeDeterminer {
    /**
     * Shared by every instance and computed once, on the first wrap_content fallback; later calls
     * reuse it without querying the display again.
     */
    public static Integer maxDisplayLength;
    public final ArrayList<SizeReadyCallback> callbacks = new ArrayList<>();
    public final View view;
    public PreDrawListener preDrawListener;

    public SizeDeterminer(View view) {
      this.view = view;
    }

    public final int getWidth() {
      int paddingLeft = view.getPaddingLeft() + view.getPaddingRight();
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      int layoutParamSize = layoutParams != null ? layoutParams.width : 0;
      return this.calculateDimension(view.getWidth(), layoutParamSize, paddingLeft);
    }

    public final int getHeight() {
      int paddingTop = view.getPaddingTop() + view.getPaddingBottom();
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      int layoutParamSize = layoutParams != null ? layoutParams.height : 0;
      return this.calculateDimension(view.getHeight(), layoutParamSize, paddingTop);
    }

    // Falls back to the larger display dimension for laid-out wrap_content views.
    public final int calculateDimension(int viewSize, int layoutSize, int padding) {
      // An explicit layout size wins, then the measured size, then the display fallback. Example:
      // a layout width of 300 with 20 padding on each side gives 260. MATCH_PARENT (-1) gives a
      // negative value, so a measured width of 1080 is used instead, giving 1040.
      int size = layoutSize - padding;
      if (size > 0) {
        return size;
      }
      size = viewSize - padding;
      if (size > 0) {
        return size;
      }
      // The display fallback is used only once layout has finished and the view is WRAP_CONTENT. A
      // return of 0 means the size is not ready, and the caller keeps waiting.
      if (!view.isLayoutRequested() && layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
        Context context = view.getContext();
        if (maxDisplayLength == null) {
          WindowManager windowManager =
              (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
          Preconditions.checkNotNull(windowManager);
          Display display = windowManager.getDefaultDisplay();
          Point point = new Point();
          display.getSize(point);
          maxDisplayLength = Math.max(point.x, point.y);
        }
        return maxDisplayLength;
      }
      return 0;
    }

    public static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
      /**
       * The reference is weak, so a registered listener does not by itself keep the determiner
       * alive.
       */
      public final WeakReference<SizeDeterminer> sizeDeterminerRef;

      public PreDrawListener(SizeDeterminer sizeDeterminer) {
        this.sizeDeterminerRef = new WeakReference<>(sizeDeterminer);
      }

      @Override
      public final boolean onPreDraw() {
        SizeDeterminer sizeDeterminer = sizeDeterminerRef.get();
        if (sizeDeterminer != null) {
          ArrayList<SizeReadyCallback> callbacks = sizeDeterminer.callbacks;
          if (!callbacks.isEmpty()) {
            int currentWidth = sizeDeterminer.getWidth();
            int currentHeight = sizeDeterminer.getHeight();
            if ((currentWidth > 0 || currentWidth == Integer.MIN_VALUE)
                && (currentHeight > 0 || currentHeight == Integer.MIN_VALUE)) {
              // A copy is iterated so that callbacks which call removeCallback or getSize while
              // being notified do not change the list mid-loop.
              for (SizeReadyCallback cb : new ArrayList<>(callbacks)) {
                cb.onSizeReady(currentWidth, currentHeight);
              }
              ViewTreeObserver observer = sizeDeterminer.view.getViewTreeObserver();
              if (observer.isAlive()) {
                observer.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
              }
              sizeDeterminer.preDrawListener = null;
              callbacks.clear();
            }
          }
        }
        // Returning true lets the frame draw. If the size is still unusable, the listener stays
        // registered for the next pre-draw.
        return true;
      }
    }
  }
}
