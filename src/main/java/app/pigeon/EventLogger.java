/*
 * Receives LogEvent values, one per call to log.
 */
package app.pigeon;

public interface EventLogger {
    void log(LogEvent event);
}
