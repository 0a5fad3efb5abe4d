/*
 * Throws NoSuchElementException on behalf of callers that find no further element.
 */
package support;

import java.util.NoSuchElementException;

public final class ElementErrors {

    private ElementErrors() {}

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
