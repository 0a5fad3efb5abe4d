package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.FieldSpec;

/**
 * The fields of an encoded map entry (see MapEntryEncoder): the key under tag 1, the value under
 * tag 2.
 */
public final class r1_2 {
    public static final FieldSpec g = new FieldSpec("key",
            Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT))));
    public static final FieldSpec h = new FieldSpec("value",
            Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT))));

    private r1_2() {
    }
}
