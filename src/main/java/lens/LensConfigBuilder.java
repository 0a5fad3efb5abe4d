package lens;

/** The lens value gathered before app.pigeon.ParsedLensConfig types it. */
public final class LensConfigBuilder {
    public Object lensInfo;
}
