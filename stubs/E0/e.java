package E0;

import java.util.List;

/**
 * Stand-in for Lottie's AnimatableValue (library-internal, not public API), implemented only by the
 * dead library methods e, k and l of app.delegates.MultiHandler.
 */
public interface e {
    B0.e e();

    List<Object> k();

    boolean l();
}
