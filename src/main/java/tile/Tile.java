/*
 * Holds one bitmap tile at a grid column and row, with its bounds, an opacity flag and a mutable
 * sample size. Equality and hashing use only row, column and the four bound edges. Bitmap, opacity
 * and sample size are ignored, so a tile decoded again at another sample size equals the earlier
 * one.
 */
package tile;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class Tile {

	public final Bitmap bitmap;
	public final int column, row;
	public final RectF bounds;
	public final boolean opaque;

	/** Tile sampling **/
	public int sampleSize;

	public Tile(int column, int row, Bitmap bitmap, RectF bounds, boolean opaque, int sampleSize) {

		this.column = column;
		this.row = row;
		this.bitmap = bitmap;
		this.bounds = bounds;
		this.opaque = opaque;
		this.sampleSize = sampleSize;
	}

	@Override public final boolean equals(Object obj) {

		if(!(obj instanceof Tile)) return false;

		final Tile other = (Tile)obj;

		// Compares the edges with ==. Both tiles need non-null bounds.
		return other.row == this.row && other.column == this.column && other.bounds.left == this.bounds.left && other.bounds.right == this.bounds.right && other.bounds.top == this.bounds.top && other.bounds.bottom == this.bounds.bottom;
	}

	@Override public final int hashCode() {

		// Hashes the same fields that equals compares, so equal tiles give equal hashes.
		int result = 31 * row + column;
		result = 31 * result + floatHash(bounds.left);
		result = 31 * result + floatHash(bounds.right);
		result = 31 * result + floatHash(bounds.top);
		result = 31 * result + floatHash(bounds.bottom);
		return result;
	}

	private static int floatHash(float value) {

		// Maps both 0f and -0f to 0. Their raw bits differ (0 and 0x80000000), but == in equals
		// treats them as equal.
		return value == 0f ? 0 : Float.floatToIntBits(value);
	}
}
