package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.FieldSpec;

/**
 * The fields of an encoded map entry (see MapEntryEncoder): the key under tag 1, the value under
 * tag 2.
 */
public final class MapEntryFields {
    public static final FieldSpec KEY = new FieldSpec("key",
            Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT))));
    public static final FieldSpec VALUE = new FieldSpec("value",
            Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT))));

    private MapEntryFields() {
    }
}
