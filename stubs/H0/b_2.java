package H0;

/**
 * Stand-in for Lottie's FileExtension as the release build renamed it (field i = extension), used
 * only by the dead Lottie network-cache code of app.adapter.ObjectAdapter and
 * app.adapter.TaskDispatcher.
 */
public enum b_2 {
    JSON(".json"),
    ZIP(".zip");

    public final String i;

    b_2(String extension) {
        this.i = extension;
    }
}
