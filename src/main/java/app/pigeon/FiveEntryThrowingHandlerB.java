/*
 * Exposes one ValueEncoder instance; its class initializer registers five EncodedField
 * descriptors, numbered 1 to 5 and all in NumberEncoding.DEFAULT, right after INSTANCE is assigned.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FiveEntryThrowingHandlerB implements ValueEncoder {
  public static final FiveEntryThrowingHandlerB INSTANCE = new FiveEntryThrowingHandlerB();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(5, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    // Any value handed to encode is rejected with the exception that Messages.unsupported returns.
    throw Messages.unsupported(message);
  }
}
