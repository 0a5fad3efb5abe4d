/*
 * Provides a shared ValueEncoder whose class initializer registers EncodedField descriptors 1 to 4
 * in NumberEncoding.DEFAULT. INSTANCE is assigned before those registrations, because static
 * initializers run in source order.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FourEntryThrowingHandler implements ValueEncoder {
  public static final FourEntryThrowingHandler INSTANCE = new FourEntryThrowingHandler();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    // Encoding is refused outright: the exception from Messages.unsupported(message) is always
    // thrown.
    throw Messages.unsupported(message);
  }
}
