// Stand-in for Play services' TelemetryLoggingOptions: the API whose telemetry is logged.
package logging;

public final class LogSource {
    public final String api;

    public LogSource(final String api) {
        this.api = api;
    }
}
