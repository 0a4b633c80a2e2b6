package app.callbacks;

import app.tasks.AnalyticsBridge;

/**
 * Callback that is handed an AnalyticsBridge each time onResult is invoked.
 */
public interface ResultListener {
    void onResult(AnalyticsBridge result);
}
