package config;

/**
 * Stand-in for an unknown library's configuration interface (library-internal),
 * used only by the dead library data object app.state.DefaultState.
 */
public interface Config {
}
