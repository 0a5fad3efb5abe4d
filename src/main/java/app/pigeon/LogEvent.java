package app.pigeon;

/**
 * An event for an EventLogger.
 */
public interface LogEvent {
}
