/*
 * Provides a shared ValueEncoder instance whose class initializer registers EncodedField
 * descriptors 1, 2 and 3 in NumberEncoding.DEFAULT, and whose encode always throws the exception
 * that Messages.unsupported returns for the message.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeEntryThrowingHandler implements ValueEncoder {
  public static final ThreeEntryThrowingHandler INSTANCE = new ThreeEntryThrowingHandler();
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
