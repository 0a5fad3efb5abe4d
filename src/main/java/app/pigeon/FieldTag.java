package app.pigeon;

import java.lang.annotation.Annotation;

/**
 * An EncodedField value built in code: a field's tag number and how the number is written.
 */
public final class FieldTag implements EncodedField {
    private final int tag;
    private final NumberEncoding encoding;

    public FieldTag(int tag, NumberEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public int value() {
        return tag;
    }

    @Override
    public NumberEncoding encoding() {
        return encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return EncodedField.class;
    }
}
