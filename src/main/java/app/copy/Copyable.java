package app.copy;

/**
 * Each implementation decides how deep its copy goes.
 */
public interface Copyable {

    Object copy();
}
