package app.pigeon;

/** A value that Parsed* holds; its content is its caller's. */
public final class LensInfoData {
}
