package g7;

/** How often the scanner reports: every distinct result only, at its normal pace, or every frame. */
public enum c_2 {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED
}
