/*
 * Receives both levels, each 0–5, and the raw feedback text from SubmitClickHandler.
 */
package app.dialogs;

public interface CodeSubmitListener {
    void onCodeSubmitted(int primaryLevel, int secondaryLevel, String code);
}
