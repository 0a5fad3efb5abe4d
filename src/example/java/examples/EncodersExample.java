/*
 * Writes two FormatInfo values through FormatCodec and one map entry through MapEntryEncoder into
 * a lambda context that prints each field's name, tag and value. It then loads each class named in
 * REGISTRARS from app.pigeon by reflection, takes its static INSTANCE as a ValueEncoder, asks it
 * to encode the Integer 7 and counts the calls that throw. Refusals are caught so the loop
 * finishes and reports a single summary line.
 */
package examples;

import app.pigeon.EncodedField;
import app.pigeon.FormatCodec;
import app.pigeon.FormatInfo;
import app.pigeon.MapEntryEncoder;
import encoding.ValueEncoder;
import java.util.AbstractMap;
import java.util.Map;
import z5.b_2;
import z5.e_2;

/**
 * Plays the encoders' caller: writes a format field and a map entry to a context that prints
 * each field it is given, then loads the 80 registrars and asks each to encode a value.
 */
public final class EncodersExample {
    /**
     * Class names separated by whitespace; main trims the block and splits on runs of whitespace,
     * so line breaks and spaces count alike, and each name gets the app.pigeon prefix.
     */
    static final String REGISTRARS = """
            ErrorRegistryA ErrorRegistryB ErrorRegistryC ErrorRegistryD ErrorRegistryE ErrorRegistryF
            ErrorRegistryG ErrorRegistryH FiveEntryThrowingHandler FiveEntryThrowingHandlerB
            FiveEntryThrowingHandlerC FiveMessageCodecRegistrar FiveMessageCodecRegistrar2 FiveMessageRegistrar
            FiveTypeThrowingRegistrar FourEntryThrowingHandler FourEntryThrowingHandlerB FourEntryThrowingHandlerC
            FourEntryThrowingHandlerD FourMessageCodecRegistrar FourMessageRegistrar FourMessageStubRegistrar
            FourTypeThrowingRegistrar FourTypeThrowingRegistrarB FourTypeThrowingRegistrarC OneEntryThrowingHandler
            OneEntryThrowingHandlerB OneEntryThrowingHandlerC OneEntryThrowingHandlerD OneTypeThrowingRegistrar
            SingleMessageCodecRegistrar SingleMessageRegistrar SingleMessageStubRegistrar SixMessageCodecRegistrar
            ThreeEntryThrowingHandler ThreeEntryThrowingHandlerB ThreeEntryThrowingHandlerC ThreeEntryThrowingHandlerD
            ThreeEntryThrowingHandlerE ThreeEntryThrowingHandlerF ThreeMessageCodecRegistrar ThreeMessageRegistrar
            ThreeTypeThrowingRegistrar ThreeTypeThrowingRegistrarB ThreeTypeThrowingRegistrarC
            ThreeTypeThrowingRegistrarD ThrowingEncoderFive ThrowingEncoderFour ThrowingEncoderFourB
            ThrowingEncoderFourC ThrowingEncoderThree ThrowingEncoderThreeB ThrowingEncoderTwoA ThrowingEncoderTwoB
            ThrowingEncoderTwoC ThrowingEncoderTwoD ThrowingRegistrarEight ThrowingRegistrarEleven
            ThrowingRegistrarFifteen ThrowingRegistrarFive ThrowingRegistrarFour ThrowingRegistrarFourteen
            ThrowingRegistrarNine ThrowingRegistrarOne ThrowingRegistrarSeven ThrowingRegistrarSix
            ThrowingRegistrarSixteen ThrowingRegistrarTen ThrowingRegistrarThirteen ThrowingRegistrarThree
            ThrowingRegistrarTwelve ThrowingRegistrarTwo TwoEntryThrowingHandler TwoMessageCodecRegistrar
            TwoMessageCodecRegistrar2 TwoMessageCodecRegistrar3 TwoMessageRegistrar TwoMessageStubRegistrar
            TwoTypeThrowingRegistrar TwoTypeThrowingRegistrarB
            """;

    /**
     * throws Exception lets reflection failures, such as a misspelled name in REGISTRARS, end the
     * program.
     */
    public static void main(String[] args) throws Exception {
        // The context prints each field as name (tag) = value.
        e_2 context = (field, value) -> System.out.println("  " + field.name + " (tag "
                + ((EncodedField) field.properties.get(EncodedField.class)).value() + ") = " + value);

        System.out.println("FormatCodec, NV21 (17) and YUV_420_888 (35):");
        // FormatCodec is used through its shared INSTANCE, and each call prints its fields through
        // context under the heading above.
        FormatCodec.INSTANCE.encode(new FormatInfo(17), context);
        FormatCodec.INSTANCE.encode(new FormatInfo(35), context);

        Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>("resolution", "1920x1080");
        System.out.println("MapEntryEncoder(0), resolution=1920x1080:");
        // The instance built with 0 is given the entry directly; the one built with 1 is called
        // inside a try, and its refusal's message is printed.
        new MapEntryEncoder(0).encode(entry, context);
        try {
            new MapEntryEncoder(1).encode(entry, context);
        } catch (b_2 e) {
            System.out.println("MapEntryEncoder(1): " + e.getMessage());
        }

        // Loading a registrar builds its descriptors; its encode refuses any value.
        String[] names = REGISTRARS.trim().split("\\s+");
        // refused counts throwing calls, while message keeps only the last one's text, so earlier
        // messages that differ are not shown.
        int refused = 0;
        String message = null;
        for (String name : names) {
            // get(null) reads a static field; a missing class or INSTANCE field, or a value that
            // is not a ValueEncoder, ends main with an exception.
            ValueEncoder encoder = (ValueEncoder) Class.forName("app.pigeon." + name).getField("INSTANCE").get(null);
            try {
                encoder.encode(Integer.valueOf(7), context);
            } catch (b_2 e) {
                refused++;
                message = e.getMessage();
            }
        }
        // Prints the number of names, the refusal count and the last message; message stays null
        // if none refused.
        System.out.println(names.length + " registrars loaded, " + refused + " refused 7: " + message);
        System.exit(0);
    }
}
