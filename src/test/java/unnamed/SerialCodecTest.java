/*
 * Tests SerialCodec's encodeMessage and decodeMessage under several schema numbers. Most tests
 * encode one value of each type a schema handles as a single message list, then check that a
 * second codec decodes it to values whose show() text matches. The other tests pin down the byte
 * layout: an 8-byte-aligned double, the longer size forms used from 254 up, and the null result or
 * exception given for payloads and tags a schema rejects. Each helper builds its own codec, so
 * encoding and decoding share no codec state.
 */
package unnamed;

import static examples.CodecExample.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import b8.Align;
import b8.Anchor;
import b8.Angled;
import b8.Annotation;
import b8.Blob;
import b8.BoolFlag;
import b8.Bounds;
import b8.Canvas;
import b8.Caption;
import b8.Circle;
import b8.CircleBox;
import b8.Config;
import b8.Document;
import b8.Edge;
import b8.Figure;
import b8.Grid;
import b8.Group;
import b8.Image;
import b8.Label;
import b8.Layer;
import b8.Link;
import b8.Margins;
import b8.Marker;
import b8.Matrix;
import b8.Mode;
import b8.NameTag;
import b8.Offset;
import b8.Outline;
import b8.PointBox;
import b8.PointScale;
import b8.Quad;
import b8.Range;
import b8.Scalar;
import b8.Scale;
import b8.Segment;
import b8.SegmentWidth;
import b8.Session;
import b8.Shade;
import b8.Size2;
import b8.SlotKind;
import b8.Span;
import b8.Style;
import b8.Table;
import b8.Text;
import b8.Theme;
import b8.Tick;
import b8.Timestamp;
import b8.Token;
import b8.Tone;
import b8.Unit;
import b8.ValueBox;
import b8.Vec2;
import c8.Color;
import c8.Entry;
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import z7.Badge;
import z7.Code;
import z7.Direction;
import z7.Level;
import z7.Phase;
import z7.Quality;
import z7.Region;
import z7.Route;
import z7.Spin;
import z7.Status;
import z7.Tier;

public class SerialCodecTest {
    /** The message's bytes, ready to read from the start. */
    private static ByteBuffer encode(int schema, Object message) {
        // flip() sets the position to 0 and the limit to the written end, so limit() is the
        // message length. Little-endian order makes the getChar, getInt, getLong and getDouble
        // checks below read sizes and doubles the way the codec wrote them.
        return new SerialCodec(schema).encodeMessage(message).flip().order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Each int from 0 to 255 is cast to a byte, so 163 is stored as the bit pattern 0xA3. flip()
     * then exposes exactly bytes.length bytes to the decoder.
     */
    private static Object decode(int schema, int... bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        for (int b : bytes) {
            buffer.put((byte) b);
        }
        return new SerialCodec(schema).decodeMessage(buffer.flip());
    }

    private static void assertDecodes(int schema, ByteBuffer bytes, Object expected) {
        // Compares show() renderings rather than the objects, so the test passes only if the
        // decoded values render exactly like the expected ones, including the int/long marking
        // noted further down.
        assertEquals(show(expected), show(new SerialCodec(schema).decodeMessage(bytes)));
    }

    /** Encodes the values as one message list and expects a new codec to decode the same values. */
    private static void roundTrip(int schema, Object... values) {
        // Uses Arrays.asList rather than List.of because the schema-4 case passes null, which
        // List.of rejects.
        assertDecodes(schema, encode(schema, Arrays.asList(values)), Arrays.asList(values));
    }

    @Test
    public void schemaZeroRoundTripsEachOfItsTypes() {
        // The ColorValue(null) case checks that a null field survives the trip.
        roundTrip(0, new ColorValue(true), new ColorSwatch(false), new ColorValue(null));
    }

    @Test
    public void schemaOneRoundTripsEachOfItsTypes() {
        Vec2 p = new Vec2(1.0, 2.0);
        Vec2 q = new Vec2(-3.5, 0.25);
        Size2 size = new Size2(4.0, 5.0);
        Timestamp time = new Timestamp(1700000000000L);
        Token token = new Token(p);
        Segment segment = new Segment(p, q);
        Circle circle = new Circle(1.5, p, 2.5, 3.5);
        Link link = new Link("a", "b", size);
        Group group = new Group(List.of(p, "x"), List.of(Map.of("k", 1L)), 2L);
        Marker marker = new Marker(Anchor.BOTTOM, token, 0.5);
        Quad quad = new Quad(0.0, 1.0, 2.0, 3.0);
        Canvas canvas = new Canvas(true, new Outline(segment), Unit.POINT, new Bounds(6.0, 7.0), false, true, false,
                true, false, true, false, true, false, quad, true, false, true, false, Mode.MANUAL, "s", "t");
        // Lists each schema-1 type once, and reuses values inside others (group in Label, marker
        // in Document, canvas and circle in Layer) so nested encoding is checked as well.
        roundTrip(1, Unit.POINT, Tone.COOL, Align.END, Shade.DARK, Anchor.CENTER, Edge.LEFT, Mode.MANUAL,
                SlotKind.FILLED, circle, new ValueBox(List.of(p, 7L)), new CircleBox(circle), new PointBox(p),
                new SegmentWidth(segment, 2.0), new PointScale(q, 3.0), new Range(0.5, 9.5), new Angled(45.0, size),
                new BoolFlag(true), new Scalar(8.0),
                new Style(true, time, new Timestamp(2L), false, 3L, 4.5, p, 5.5, "style"),
                new Label("label", List.of(q), group, 1.0, 2L, 3.0), group, new Offset(q, 6.0), new NameTag("tag"),
                size, time, link,
                new Figure(1.0, size, true, false, true, token, link, p, 2.0, false, 3.0, "u", "v", Align.CENTER),
                new Session("id", true, time, false, List.of(1L), List.of("z"), true, time, 9L, 10L),
                new Document("doc", false, time, true, Shade.LIGHT, List.of(), List.of(q), marker,
                        new Marker(Anchor.TOP, new Token("w"), 1.0), true, 11L, 12L),
                marker, new Tick(Edge.RIGHT, 0.75), new Blob(1L, 2L, new byte[] {3, 4}),
                new Config("c", true, 1.25, 4L, false, 5L), quad, p, segment,
                new Annotation("n", p, segment, List.of(segment)),
                new Theme("th", token, p, segment, 1.0, 2.0, size, 3.0, 4.0, 5L, true, false), new Outline(segment),
                new Layer(circle, canvas, List.of(circle), List.of(), List.of(p), List.of(), List.of(segment),
                        List.of(), List.of(canvas), List.of()),
                canvas, new Span(-1L, 1L), new Margins(true, false, 1.0, 2.0), new Bounds(8.0, 9.0),
                token, new Scale(1.5), new Image(new byte[] {5}, size), new Text("x", "y"),
                new Caption("cap", 2.0, size), new Grid("g", SlotKind.EMPTY, 1.0, 2.0, 3.0),
                new Matrix(new byte[] {6, 7}, SlotKind.FILLED, 4.0, 5.0, 6.0),
                new Table(time, time, new Timestamp(3L), token, "tb", time));
    }

    @Test
    public void schemaTwoRoundTripsEachOfItsTypes() {
        Hsl hsl = new Hsl(120.0, 0.5, 3L);
        Named named = new Named("sea", "blue");
        // The Swatch list mixes an enum constant with an Index object, so one list carries both
        // kinds of schema-2 value.
        roundTrip(2, Color.BLUE, Palette.DARK, ShapeKind.SQUARE, new Entry(true, false, 4L), hsl, new Rgb(hsl),
                new Index(5L), new PairEnum(Palette.LIGHT, Color.GREEN), named,
                new Swatch(ShapeKind.CIRCLE, named, List.of(Color.RED, new Index(6L))));
    }

    @Test
    public void schemaThreeRoundTripsEachOfItsTypes() {
        roundTrip(3, Kind.SECONDARY, new Option("grid", true), new Choice("mode", Kind.PRIMARY));
    }

    @Test
    public void schemaFourRoundTripsStandardValues() {
        // Covers null, both booleans, an int beside a long, a negative double, non-ASCII text, a
        // byte array holding a negative byte, an empty nested list, and a map with both string and
        // long keys.
        roundTrip(4, null, true, false, 42, 7L, -2.5, "caf\u00e9 \u2713", new byte[] {1, -1},
                List.of(List.of(), "nested"), Map.of("k", List.of(1L), 2L, Map.of()));
    }

    @Test
    public void schemaFiveRoundTripsEachOfItsTypes() {
        // The Toggle is nested as a map value inside Record, so a schema-5 type must come back as
        // itself even from inside a plain map.
        roundTrip(5, new Record(true, false, Map.of("k", "v", "toggle", new Toggle(true))), new Toggle(false));
    }

    @Test
    public void defaultSchemaRoundTripsEachOfItsEnums() {
        roundTrip(6, Badge.NEW, Code.ERROR, Direction.BACK, Level.HIGH, Phase.END, Quality.MEDIUM, Region.GLOBAL,
                Route.INDIRECT, Spin.COUNTERCLOCKWISE, Status.INACTIVE, Tier.PREMIUM);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anotherSchemasTypeFallsBackToTheStandardWriterAndIsRefused() {
        // Vec2 is a schema-1 type, so a schema-6 codec has no writer of its own for it.
        new SerialCodec(6).encodeMessage(List.of(new Vec2(1.0, 2.0)));
    }

    @Test
    public void unusablePayloadsDecodeAsNull() {
        // Level's tag with the code 99, then with a null payload.
        assertNull(decode(6, 132, 4, 99, 0, 0, 0, 0, 0, 0, 0));
        assertNull(decode(6, 132, 0));
        // Vec2's tag with the string "x" instead of a list.
        assertNull(decode(1, 163, 7, 1, 'x'));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTagTheSchemaDoesNotClaimIsACorruptedMessage() {
        // 140 is PointBox in schema 1 but nothing in the default schema.
        decode(6, 140, 12, 0);
    }

    @Test
    public void aDoubleAfterAnOddLengthStringIsAlignedToEightBytes() {
        Caption caption = new Caption("abc", 2.5, null);
        ByteBuffer bytes = encode(1, caption);
        // tag, LIST, 3, STRING, 3, a, b, c, DOUBLE at 8; 7 bytes of padding; the double at 16; NULL at 24.
        assertEquals(25, bytes.limit());
        assertEquals(6, bytes.get(8));
        // Shifting right by 8 drops the lowest byte, which in little-endian order is the DOUBLE
        // marker at offset 8. What remains are the seven padding bytes at 9 to 15, and all of them
        // must be zero.
        assertEquals(0L, bytes.getLong(8) >>> 8);
        // After the marker at 8, the next free offset is 9, which rounds up to 16, the next
        // multiple of eight.
        assertEquals(2.5, bytes.getDouble(16), 0.0);
        assertDecodes(1, bytes, caption);
    }

    @Test
    public void aLongBeyondTheIntRangeStaysALong() {
        // show() marks longs with L, so an int coming back would differ.
        roundTrip(1, new Span(5_000_000_000L, Long.MIN_VALUE), 5);
    }

    @Test
    public void sizesOf254AndMoreTakeTheLongerSizeForms() {
        Group group = new Group(Collections.nCopies(300, new Vec2(0.0, 1.0)), List.of(), 1L);
        ByteBuffer list = encode(1, group);
        // tag, LIST, 3, LIST, then 254 and the size as two bytes.
        assertEquals(254, list.get(4) & 0xff);
        // getChar reads the two bytes at 5 and 6 as an unsigned little-endian value: 300 is
        // 0x012C.
        assertEquals(300, list.getChar(5));
        assertDecodes(1, list, group);
        // 70,000 is above 65,535, the largest two-byte size, so the four-byte form is needed.
        Blob blob = new Blob(1L, 2L, new byte[70_000]);
        ByteBuffer array = encode(1, blob);
        // tag, LIST, 3, two LONGs of 9 bytes, BYTE_ARRAY, then 255 and the size as four bytes.
        assertEquals(255, array.get(22) & 0xff);
        assertEquals(70_000, array.getInt(23));
        assertDecodes(1, array, blob);
    }
}
