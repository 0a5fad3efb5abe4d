/*
 * Keeps a shared ValueEncoder. Registration of EncodedField descriptors 1 to 3 in
 * NumberEncoding.DEFAULT happens once, during class initialization, and encode always throws what
 * Messages.unsupported returns.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeEntryThrowingHandlerC implements ValueEncoder {
  public static final ThreeEntryThrowingHandlerC INSTANCE = new ThreeEntryThrowingHandlerC();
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
