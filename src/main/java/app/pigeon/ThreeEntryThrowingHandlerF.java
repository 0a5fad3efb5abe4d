/*
 * Offers a shared ValueEncoder instance that registers EncodedField descriptors 1, 2 and 3 in
 * NumberEncoding.DEFAULT on class initialization. Each encode call throws the exception that
 * Messages.unsupported returns.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeEntryThrowingHandlerF implements ValueEncoder {
  public static final ThreeEntryThrowingHandlerF INSTANCE = new ThreeEntryThrowingHandlerF();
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
