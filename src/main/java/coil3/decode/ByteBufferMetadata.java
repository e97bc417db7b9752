package coil3.decode;

import dagger.hilt.EntryPoints;

import java.nio.ByteBuffer;

/**
 * Wraps a single ByteBuffer in a final field; the constructor stores the given reference without
 * copying it.
 */
public final class ByteBufferMetadata extends EntryPoints {
    public final ByteBuffer byteBuffer;

    public ByteBufferMetadata(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }
}
