package app.base;

/**
 * Base class of the app's stateless helpers (FormatHelper); it adds no members of its own.
 */
public abstract class BaseHelper {
}
