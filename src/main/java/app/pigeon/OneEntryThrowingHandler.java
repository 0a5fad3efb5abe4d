/*
 * Holds one shared ValueEncoder: loading the class registers a single EncodedField descriptor,
 * number 1 in NumberEncoding.DEFAULT, and encode never returns, throwing what Messages.unsupported
 * gives back.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class OneEntryThrowingHandler implements ValueEncoder {
  public static final OneEntryThrowingHandler INSTANCE = new OneEntryThrowingHandler();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    throw Messages.unsupported(message);
  }
}
