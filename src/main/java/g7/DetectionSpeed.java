package g7;

/** How often the scanner reports: every distinct result only, at its normal pace, or every frame. */
public enum DetectionSpeed {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED
}
