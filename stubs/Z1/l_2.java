package Z1;

import android.widget.EditText;

/**
 * Stand-in for a Material text-field helper (library-internal, not public API), built only by the
 * dead library constructor TaskDispatcher(EditText).
 */
public class l_2 {
    public final EditText editText;

    public l_2(EditText editText) {
        this.editText = editText;
    }
}
