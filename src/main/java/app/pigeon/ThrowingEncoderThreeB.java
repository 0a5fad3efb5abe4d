/*
 * Singleton encoder whose encode always throws what Messages.unsupported returns.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ThrowingEncoderThreeB implements ValueEncoder {
  public static final ThrowingEncoderThreeB INSTANCE = new ThrowingEncoderThreeB();

  static {
    // At class initialization, for field numbers 1 to 3, builds an EncodedField map with DEFAULT
    // encoding and passes it to Messages.freeze; the results are discarded.
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) {
    throw Messages.unsupported(value);
  }
}
