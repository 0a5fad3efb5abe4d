/*
 * Singleton encoder whose encode always throws.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ThrowingEncoderTwoD implements ValueEncoder {
  public static final ThrowingEncoderTwoD INSTANCE = new ThrowingEncoderTwoD();

  static {
    // At class initialization, for field numbers 1 and 2, builds an EncodedField map with DEFAULT
    // encoding and passes it to Messages.freeze, discarding the results.
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) {
    throw Messages.unsupported(value);
  }
}
