/*
 * Edge treatment holding four public float bounds, all zero until callers set them.
 */
package bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class BarBounds extends EdgeTreatment implements Cloneable {

  public float left;
  public float top;
  public float right;
  public float bottom;
}
