/*
 * Declares an empty abstract class, a type with no fields or methods.
 */
package app.pigeon;

public abstract class AbstractPigeonApi {
}
