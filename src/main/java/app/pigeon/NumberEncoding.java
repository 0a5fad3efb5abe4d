package app.pigeon;

/**
 * How an EncodedField's number is written. Every field in the tree uses DEFAULT.
 */
public enum NumberEncoding {
    DEFAULT
}
