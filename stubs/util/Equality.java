package util;

/**
 * Stand-in for the R8-renamed kotlin.jvm.internal.Intrinsics.areEqual,
 * used only by the dead library data object app.state.DefaultState.
 */
public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
