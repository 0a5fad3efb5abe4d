package app.pigeon;

import app.pigeon.o1;

/**
 * Annotation carrying an int value and an encoding that defaults to DEFAULT.
 */
public @interface EncodedField {
  int value();

  o1 encoding() default o1.DEFAULT;
}
