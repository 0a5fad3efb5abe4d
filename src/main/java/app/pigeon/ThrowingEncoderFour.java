/*
 * Singleton encoder that rejects every value by throwing what Messages.unsupported returns.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ThrowingEncoderFour implements ValueEncoder {
  public static final ThrowingEncoderFour INSTANCE = new ThrowingEncoderFour();

  static {
    // Runs once at class initialization: for field numbers 1 to 4 it builds an EncodedField
    // annotation map with DEFAULT encoding and passes it to Messages.freeze, discarding each
    // result.
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) {
    throw Messages.unsupported(value);
  }
}
