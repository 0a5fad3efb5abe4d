package app.pigeon;

import app.pigeon.m1_2;
import app.pigeon.o1;
import z5.d_2;

public final class ThrowingEncoderTwoA implements d_2 {
  public static final ThrowingEncoderTwoA INSTANCE = new ThrowingEncoderTwoA();

  static {
    // Builds EncodedField values for indices 1 and 2 at class load.
    l.a0_2.C(l.a0_2.s(EncodedField.class, new m1_2(1, o1.DEFAULT)));
    l.a0_2.C(l.a0_2.s(EncodedField.class, new m1_2(2, o1.DEFAULT)));
  }

  @Override
  public final void a(Object value, Object context) {
    // Always throws for any value; nothing is written.
    throw l.a0_2.h(value);
  }
}
