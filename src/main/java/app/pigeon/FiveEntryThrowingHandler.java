/*
 * Provides a shared ValueEncoder instance that registers EncodedField descriptors 1 to 5, all in
 * NumberEncoding.DEFAULT, when the class is initialized. It refuses every value it is asked to
 * encode.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FiveEntryThrowingHandler implements ValueEncoder {
  public static final FiveEntryThrowingHandler INSTANCE = new FiveEntryThrowingHandler();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(5, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    // No encoding happens: the exception that Messages.unsupported returns for the message is
    // thrown.
    throw Messages.unsupported(message);
  }
}
