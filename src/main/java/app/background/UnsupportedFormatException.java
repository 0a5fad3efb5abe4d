package app.background;

/**
 * Thrown when a picked support document has a file type that is not accepted.
 */
public final class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(String message) {
        super(message);
    }
}
