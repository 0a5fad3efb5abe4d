/*
 * Keeps a single shared ValueEncoder: class initialization registers EncodedField descriptors 1, 2
 * and 3 in NumberEncoding.DEFAULT, and encode ends every call by throwing
 * Messages.unsupported(message).
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeEntryThrowingHandlerB implements ValueEncoder {
  public static final ThreeEntryThrowingHandlerB INSTANCE = new ThreeEntryThrowingHandlerB();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    throw Messages.unsupported(message);
  }
}
