/*
 * Offers one shared ValueEncoder. The first use of the class, such as reading INSTANCE, runs the
 * four registrations of EncodedField descriptors 1 to 4 in NumberEncoding.DEFAULT exactly once.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FourEntryThrowingHandlerB implements ValueEncoder {
  public static final FourEntryThrowingHandlerB INSTANCE = new FourEntryThrowingHandlerB();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    // Every call ends by throwing the exception that Messages.unsupported returns for the message.
    throw Messages.unsupported(message);
  }
}
