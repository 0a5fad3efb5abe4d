/*
 * Provides a shared ValueEncoder whose static block registers EncodedField descriptors 1, 2, 3 and
 * 4 with NumberEncoding.DEFAULT the first time the class is initialized.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FourEntryThrowingHandlerD implements ValueEncoder {
  public static final FourEntryThrowingHandlerD INSTANCE = new FourEntryThrowingHandlerD();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    // Encode is refused for every input: the exception that Messages.unsupported returns is thrown.
    throw Messages.unsupported(message);
  }
}
