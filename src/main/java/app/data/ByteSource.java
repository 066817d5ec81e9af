/*
 * Holds either a byte array (kind 0) or a File (kind 1) as a Glide Resource, and both constructors
 * reject null. The size is the array length for bytes and 1 for a file, and recycle frees nothing.
 */
package app.data;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class ByteSource implements Resource {
    // 0 wraps a byte array, 1 wraps a file
    public final int kind;
    public final Object data;

    public ByteSource(File file) {
        this.kind = 1;
        Preconditions.checkNotNull(file);
        this.data = file;
    }

    @Override
    public int getSize() {
        switch (this.kind) {
            case 0:
                return ((byte[]) this.data).length;
            default:
                return 1;
        }
    }

    public ByteSource(byte[] bArr) {
        this.kind = 0;
        Preconditions.checkNotNull(bArr);
        this.data = bArr;
    }

    @Override
    public Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            default:
                // For a file this is the runtime class of the stored File object, not a fixed
                // class literal.
                return this.data.getClass();
        }
    }

    @Override
    public void recycle() {
    }

    @Override
    public Object get() {
        return this.data;
    }
}
