package X2;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext (library-internal, not public
 * API), built only by the dead library method serialize of app.home.listeners.MultiTypeHandler.
 */
public class e {
    public final JsonWriter b;

    /**
     * Only the writer is kept. The library's context encodes values with the given encoders.
     */
    public e(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.b = new JsonWriter(writer);
    }

    public e h(Object value) throws IOException {
        throw new UnsupportedOperationException("library internal stand-in");
    }

    public void j() throws IOException {
        b.flush();
    }
}
