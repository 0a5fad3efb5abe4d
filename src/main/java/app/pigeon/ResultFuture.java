/*
 * Raw Future subtype that declares no members of its own.
 */
package app.pigeon;

import java.util.concurrent.Future;

public interface ResultFuture extends Future {
}
