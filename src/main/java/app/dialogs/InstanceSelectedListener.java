/*
 * Told the chosen label after it is stored and its config loaded.
 */
package app.dialogs;

public interface InstanceSelectedListener {
    void onInstanceSelected(String instanceUrl);
}
