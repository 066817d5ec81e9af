/*
 * Reads text lines from a file stream through an 8192-byte buffer whose unread bytes lie from pos
 * up to limit. readLine returns the bytes before the next '\n', dropping one '\r' just before it,
 * and keeps the rest for later calls. At end of stream it throws EOFException, even when bytes
 * after the last '\n' remain. All access locks on the input stream, and a null buffer marks the
 * reader closed.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public byte[] buffer;

    public int limit;

    public final Charset charset;

    public final InputStream input;

    public int pos;

    public LineReader(final FileInputStream input, final Charset charset) {
        super();

        // Only IoUtils.CHARSET is accepted; null throws NullPointerException and any other charset
        // throws IllegalArgumentException.
        if (charset == null) {
            throw new NullPointerException();
        } else if (!charset.equals(IoUtils.CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.input = input;
            this.charset = charset;
            this.buffer = new byte[8192];
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.input) {
            // A second close does nothing, since the first one nulls the buffer.
            if (this.buffer != null) {
                this.buffer = null;
                this.input.close();
            }
        }

    }

    public final String readLine() throws IOException {
        synchronized (this.input) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            } else {
                if (this.pos >= this.limit) {
                    int read = this.input.read(this.buffer, 0, this.buffer.length);
                    if (read == -1) {
                        throw new EOFException();
                    }

                    this.pos = 0;
                    this.limit = read;
                }

                for (int i = this.pos; i != this.limit; ++i) {
                    if (this.buffer[i] == 10) {
                        // drop a '\r' that directly precedes the '\n'
                        int end;
                        // The i != pos check keeps a byte from before this line out of the test;
                        // for "ab\r\ncd" with pos 0, the '\n' is at 3, end is 2, the line is "ab"
                        // and pos becomes 4.
                        if (i != this.pos && this.buffer[i - 1] == 13) {
                            end = i - 1;
                        } else {
                            end = i;
                        }

                        String line = new String(this.buffer, this.pos, end - this.pos, this.charset.name());
                        this.pos = i + 1;
                        return line;
                    }
                }

                // No '\n' is left in the buffer, so the line spans refills; the unread tail goes
                // into a stream sized for it plus 80 bytes.
                ByteArrayOutputStream out = new ByteArrayOutputStream(this.limit - this.pos + 80) {
                    @Override
                    public final String toString() {
                        // The '\r' is stripped here because it may be the last byte of an earlier
                        // chunk, with its '\n' first in the next read.
                        int length = this.count > 0 && this.buf[this.count - 1] == 13 ? this.count - 1 : this.count;
                        try {
                            return new String(this.buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };

                while (true) {
                    out.write(this.buffer, this.pos, this.limit - this.pos);

                    // the buffer counts as empty while it is being refilled
                    this.limit = -1;
                    int read = this.input.read(this.buffer, 0, this.buffer.length);
                    if (read == -1) {
                        throw new EOFException();
                    }

                    this.pos = 0;
                    this.limit = read;

                    for (int i = 0; i != this.limit; ++i) {
                        if (this.buffer[i] == 10) {
                            // pos is 0 after a refill, so a '\n' at index 0 adds nothing more to
                            // the line.
                            if (i != this.pos) {
                                out.write(this.buffer, this.pos, i - this.pos);
                            }

                            this.pos = i + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }
}
