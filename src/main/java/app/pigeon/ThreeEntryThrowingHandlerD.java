/*
 * Shares one ValueEncoder: loading the class registers EncodedField descriptors 1 to 3 with
 * NumberEncoding.DEFAULT, and encode throws the exception from Messages.unsupported for every
 * message it receives.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeEntryThrowingHandlerD implements ValueEncoder {
  public static final ThreeEntryThrowingHandlerD INSTANCE = new ThreeEntryThrowingHandlerD();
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
