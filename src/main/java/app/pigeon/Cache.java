package app.pigeon;

/**
 * The type of AbstractMultimapView's cache field, which nothing builds.
 */
public final class Cache {
}
