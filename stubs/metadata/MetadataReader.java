package metadata;

import java.nio.ByteBuffer;

/**
 * Stand-in for androidx.emoji2's MetadataListReader (package-private in the library), used only by
 * the dead library case 8 of app.home.listeners.TaskRunnable.
 */
public final class MetadataReader {
    private MetadataReader() {
    }

    public static Object read(ByteBuffer buffer) {
        throw new UnsupportedOperationException("emoji metadata is not read in this build");
    }
}
