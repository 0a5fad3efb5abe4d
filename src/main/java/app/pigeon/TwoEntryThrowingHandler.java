/*
 * Provides one ValueEncoder instance whose static block registers EncodedField descriptors 1 and 2
 * in NumberEncoding.DEFAULT. Its encode method never completes normally; it throws the exception
 * that Messages.unsupported returns.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class TwoEntryThrowingHandler implements ValueEncoder {
  public static final TwoEntryThrowingHandler INSTANCE = new TwoEntryThrowingHandler();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    throw Messages.unsupported(message);
  }
}
