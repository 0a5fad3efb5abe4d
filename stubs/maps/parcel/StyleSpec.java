// Stand-in for the Maps SDK's PinConfig (an advanced marker's pin), read by ParcelCreator kind 11.
package maps.parcel;

public final class StyleSpec {
    public final int backgroundColor;
    public final int borderColor;
    public final IconOptions glyph;

    public StyleSpec(int backgroundColor, int borderColor, IconOptions glyph) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.glyph = glyph;
    }
}
