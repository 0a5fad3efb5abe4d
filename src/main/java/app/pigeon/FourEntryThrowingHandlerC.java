/*
 * Defines a shared ValueEncoder that rejects every encode call by throwing the exception
 * Messages.unsupported returns. Its static block registers EncodedField descriptors 1 through 4,
 * each in NumberEncoding.DEFAULT, when the class first initializes.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FourEntryThrowingHandlerC implements ValueEncoder {
  public static final FourEntryThrowingHandlerC INSTANCE = new FourEntryThrowingHandlerC();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    throw Messages.unsupported(message);
  }
}
