/*
 * Encoder whose behaviour is fixed by the kind given at construction: kind 0 writes a Map.Entry
 * into an e_2 context as two tagged fields, and any other kind rejects every value with a b_2
 * exception.
 */
package app.pigeon;

import java.io.IOException;
import java.util.Map;
import z5.b_2;
import encoding.ValueEncoder;
import z5.e_2;

public final class MapEntryEncoder implements ValueEncoder {
  public final int kind;

  public MapEntryEncoder(int kind) {
    this.kind = kind;
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    switch (kind) {
      case 0:
        Map.Entry entry = (Map.Entry) value;
        e_2 encoderContext = (e_2) context;
        // The key is written before the value, each under its MapEntryFields tag.
        encoderContext.d(MapEntryFields.KEY, entry.getKey());
        encoderContext.d(MapEntryFields.VALUE, entry.getValue());
        return;
      default:
        throw new b_2("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
    }
  }
}
