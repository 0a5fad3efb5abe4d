/*
 * Annotation holding a field number and its number encoding, DEFAULT unless set.
 */
package app.pigeon;


public @interface EncodedField {
  int value();

  NumberEncoding encoding() default NumberEncoding.DEFAULT;
}
