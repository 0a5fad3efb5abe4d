/*
 * Provides a shared ValueEncoder instance that registers EncodedField descriptors 1 through 5 in
 * NumberEncoding.DEFAULT during class initialization.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FiveEntryThrowingHandlerC implements ValueEncoder {
  public static final FiveEntryThrowingHandlerC INSTANCE = new FiveEntryThrowingHandlerC();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(5, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    // Encode always throws: the exception that Messages.unsupported returns for the message is
    // thrown without encoding anything.
    throw Messages.unsupported(message);
  }
}
