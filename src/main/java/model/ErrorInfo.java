/*
 * Immutable triple of status code, title and message, read through public final fields.
 */
package model;

/** An error to show the user: the HTTP status (0 for one made locally), a title and a message. */
public final class ErrorInfo {
    public final int code;
    public final String title;
    public final String message;

    public ErrorInfo(int code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }
}
