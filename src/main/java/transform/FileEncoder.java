/*
 * Writes a value to a file using the given options, returning a boolean result.
 */
package transform;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(T t, File file, Options options);
}
