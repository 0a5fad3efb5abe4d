/*
 * Encodes, for each of seven schema numbers, a message made of shared standard values followed by
 * that schema's own objects, decodes the bytes with a codec built for the same schema, and prints
 * the byte count and both sides as text from show. Equality is judged on show's text rather than
 * on equals. Afterwards it gives a schema-6 codec a c8.Color to encode and decodes two hand-built
 * buffers, printing what comes back.
 */
package examples;

import b8.Blob;
import b8.Canvas;
import b8.Group;
import b8.Label;
import b8.Mode;
import b8.Outline;
import b8.Quad;
import b8.Segment;
import b8.Unit;
import b8.ValueBox;
import b8.Vec2;
import c8.Color;
import c8.Hsl;
import c8.Index;
import c8.Named;
import c8.PairEnum;
import c8.Palette;
import c8.Rgb;
import c8.ShapeKind;
import c8.Swatch;
import d8.Choice;
import d8.Kind;
import d8.Option;
import e8.Record;
import e8.Toggle;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import unnamed.ColorSwatch;
import unnamed.ColorValue;
import unnamed.SerialCodec;
import z7.Direction;
import z7.Level;
import z7.Tier;

/**
 * Does a pigeon channel's part with SerialCodec: for each schema, encodes a message list of standard values and
 * values of that schema's types, decodes it and prints both; then the values the codec refuses or reads as null.
 */
public final class CodecExample {
    private CodecExample() {
    }

    public static void main(String[] args) {
        Vec2 point = new Vec2(1.0, 2.0);
        // Each row holds the schema number at index 0 and the values to send after it; row {4} has
        // none, so that message carries only the standard values, and point is reused in several
        // values, twice in one Segment.
        Object[][] schemas = {
            {0, new ColorValue(true), new ColorSwatch(false)},
            {1, Unit.POINT, new Segment(point, new Vec2(3.0, -4.5)), new ValueBox(point),
                new Blob(7L, 5_000_000_000L, new byte[] {1, 2, 3}),
                new Label("pin", Arrays.asList(point, Map.of("zoom", 12L)), new Group(List.of(Mode.AUTO),
                        List.of(), 3L), 0.5, 9L, null),
                new Canvas(true, new Outline(new Segment(point, point)), Unit.PIXEL, null, false, false, false,
                        false, false, false, false, false, true, new Quad(0.0, 1.0, 2.0, 3.0), false, false, false,
                        false, Mode.MANUAL, "style", null)},
            {2, Color.GREEN, new PairEnum(Palette.DARK, Color.BLUE), new Rgb(new Hsl(120.0, 0.5, 1L)),
                new Swatch(ShapeKind.SQUARE, new Named("sea", "blue"), List.of(new Index(4L), Map.of("hue", 200.0)))},
            {3, Kind.SECONDARY, new Option("grid", true), new Choice("mode", Kind.PRIMARY)},
            {4},
            {5, new Record(true, false, Map.of("k", "v", "toggle", new Toggle(true))), new Toggle(false)},
            {6, Level.HIGH, Direction.BACK, Tier.BASIC}};
        for (Object[] schema : schemas) {
            // The boxed schema number is unboxed for the constructor, and this one codec both
            // encodes and decodes, so each round trip uses a single schema.
            SerialCodec codec = new SerialCodec((Integer) schema[0]);
            // An ArrayList over Arrays.asList is used because List.of rejects the leading null and
            // could not grow for addAll.
            List<Object> message = new ArrayList<>(Arrays.asList(null, true, 42, 5_000_000_000L, 2.5, "text",
                    new byte[] {9, 8}, Map.of("n", 1L)));
            // subList(1, length) skips the schema number; for row {4} it is empty.
            message.addAll(Arrays.asList(schema).subList(1, schema.length));
            ByteBuffer bytes = codec.encodeMessage(message);
            // The position after writing is the encoded length; it must be read before flip, which
            // sets the limit there and the position back to 0 so decoding starts at the first
            // byte.
            int length = bytes.position();
            Object decoded = codec.decodeMessage(bytes.flip());
            System.out.println("schema " + schema[0] + ": " + length + " bytes");
            System.out.println("  in:  " + show(message));
            System.out.println("  out: " + show(decoded));
            // Compares texts from show, so a Long 42 coming back as Integer 42 prints false ("42L"
            // against "42"), while a map whose entries come back in another order still prints
            // true.
            System.out.println("  equal: " + show(message).equals(show(decoded)));
        }
        try {
            // The catch expects encodeMessage to throw IllegalArgumentException; if nothing is
            // thrown, nothing is printed.
            new SerialCodec(6).encodeMessage(List.of(Color.RED));
        } catch (IllegalArgumentException refused) {
            System.out.println("c8.Color under schema 6: " + refused.getMessage());
        }
        // Ten bytes are allocated and exactly ten written, two single bytes then the long 99 in
        // little-endian order; flip then exposes all ten for decoding.
        ByteBuffer unknownCode = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN).put((byte) 132)
                .put((byte) 4).putLong(99L).flip();
        System.out.println("z7.Level tag with code 99: " + new SerialCodec(6).decodeMessage(unknownCode));
        // wrap gives position 0 and limit 4, so the four bytes are read as given without a flip.
        ByteBuffer notList = ByteBuffer.wrap(new byte[] {(byte) 163, 7, 1, 'x'});
        System.out.println("b8.Vec2 tag with a string payload: " + new SerialCodec(1).decodeMessage(notList));
        // Ends the JVM with status 0 even if non-daemon threads are still running.
        System.exit(0);
    }

    /**
     * The value as text: data classes with their public fields, enums by name, strings quoted, longs with L, byte
     * arrays by their bytes and maps in key order. Equal texts mean equal values.
     */
    public static String show(Object value) {
        // The order of tests matters: String, Long, byte[], Enum, List and Map are matched before
        // the java.* fallback, which would print a Long without its L; null fails every instanceof
        // and reaches that fallback.
        if (value instanceof String) {
            return "\"" + value + "\"";
        } else if (value instanceof Long) {
            return value + "L";
        } else if (value instanceof byte[]) {
            return "bytes" + Arrays.toString((byte[]) value);
        } else if (value instanceof Enum) {
            // The simple class name is prefixed to the constant's string form, so constants of the
            // same name in different enums print differently.
            return value.getClass().getSimpleName() + "." + value;
        } else if (value instanceof List) {
            List<String> shown = new ArrayList<>();
            for (Object element : (List<?>) value) {
                shown.add(show(element));
            }
            return shown.toString();
        } else if (value instanceof Map) {
            // Keys and values are stored as their show text in a TreeMap, so entries print sorted
            // by that text whatever the source map's order; Map.of("zoom", 12L) prints
            // {"zoom"=12L}.
            Map<String, String> shown = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                shown.put(show(entry.getKey()), show(entry.getValue()));
            }
            return shown.toString();
        } else if (value == null || value.getClass().getName().startsWith("java.")) {
            return String.valueOf(value);
        }
        // Any other object is shown through its public fields, each shown recursively; private
        // state is left out, so objects differing only there print the same.
        List<String> fields = new ArrayList<>();
        for (Field field : value.getClass().getFields()) {
            try {
                fields.add(show(field.get(value)));
            } catch (IllegalAccessException e) {
                // getFields returns only public fields; the checked exception is wrapped so show
                // needs no throws clause.
                throw new IllegalStateException(e);
            }
        }
        return value.getClass().getSimpleName() + "(" + String.join(", ", fields) + ")";
    }
}
