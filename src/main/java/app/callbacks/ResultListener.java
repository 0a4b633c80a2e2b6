package app.callbacks;


/**
 * Callback that is handed the outcome (an ErrorInfo, a Pair or null) each time onResult is invoked.
 */
public interface ResultListener {
    void onResult(Object result);

    /**
     * Kotlin callers call the listener as a function.
     */
    default Object invoke(Object result) {
        onResult(result);
        return kotlin.Unit.INSTANCE;
    }
}
