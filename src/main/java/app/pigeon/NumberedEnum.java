package app.pigeon;

/** An enum whose constants each carry a stable number. */
public interface NumberedEnum {
    int getValue();
}
