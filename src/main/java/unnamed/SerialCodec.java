/*
 * Converts the program's record and enum types to and from Flutter's standard message format, and
 * the schema number given at construction decides which type set is in play. writeValue emits a
 * tag byte for a recognized value and then recursively writes one of two payloads: the enum's code
 * widened to a long, or the record's fields packed into a list. readValueOfType reverses this by
 * decoding the payload through readValue before rebuilding the object. Nested records and enums
 * round-trip at any depth, because list elements go through the same overridden methods. Writer
 * and reader must share one schema number, since the tags from 129 upward mean different types in
 * different schemas.
 */
package unnamed;

import b8.Angled;
import b8.Anchor;
import b8.Annotation;
import b8.Align;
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

import kotlin.collections.CollectionsKt;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.StandardMessageCodec;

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

/**
 * Codec for the record and enum types of six schemas, built on StandardMessageCodec. Each value is written as one
 * tag byte and then a payload, and read back through readValueOfType. The tag bytes are written as unsigned 129
 * upward and compared on read as signed bytes from -127 upward. Because of this, 129 pairs with
 * -127, 130 with -126, and so on up to 180 with -76.
 */
public class SerialCodec extends StandardMessageCodec {
    // Selects which set of message types this codec reads and writes.
    public final int schema;

    /**
     * Any schema value other than 0 to 5, negatives included, selects the default type set in both
     * readValueOfType and writeValue.
     */
    public SerialCodec(int schema) {
        super();
        // The field is final, so one instance keeps one tag table for its whole life, and a
        // channel that must carry two schemas needs two codec instances.
        this.schema = schema;
    }

    /**
     * Holds every schema-1 tag for readValueOfType. Tags -127 to -120 rebuild enums from a Long
     * code, and -119 to -76 rebuild records from a List payload. Any other tag goes to the base
     * codec. A recognized tag with an unusable payload (a null enum code, a code matching no
     * constant, or a record payload that is not a List) drops out of the chain to the shared
     * return null at the end.
     */
    private Object readSchemaOneValue(byte type, ByteBuffer buffer) {
        // This branch pairs with stream.write(129) for Unit in writeValue. A signed byte 129 - 256 = -127,
        // so each read code here is the write code minus 256.
        if (type == -127) {
            // readValue reads the next tag byte and decodes it, so this Long is the boxed code
            // that writeValue widened with (long). Any other payload type, for example a List sent
            // by a codec on a different schema, makes this cast throw ClassCastException instead
            // of returning null.
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                // Narrowing undoes the writer's widening, so a code that began as an int comes
                // back unchanged. A larger long from elsewhere would wrap, for example 4294967298
                // becomes 2.
                int code = (int) raw.longValue();
                // Linear search, so the first constant whose code equals the payload wins. With
                // duplicate codes the earlier constant would always be returned. A payload of 2
                // returns the constant whose code is 2. A code with no constant ends the loop and
                // leads to return null.
                for (Unit entry : Unit.values()) {
                    if (entry.code() == code) {
                        return entry;
                    }
                }
            }
        } else if (type == -126) {
            // Tag -126 is 130 - 256 and pairs with the Tone branch of writeValue. The lookup is
            // the same as for Unit.
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int code = (int) raw.longValue();
                for (Tone entry : Tone.values()) {
                    if (entry.code() == code) {
                        return entry;
                    }
                }
            }
        } else if (type == -125) {
            // Align is decoded here on its own and also arrives as element 13 of a Figure, already
            // rebuilt by this branch before the Figure branch casts it.
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int code = (int) raw.longValue();
                for (Align entry : Align.values()) {
                    if (entry.code() == code) {
                        return entry;
                    }
                }
            }
        } else if (type == -124) {
            // Shade (write tag 132) also appears as element 4 of a Document.
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int code = (int) raw.longValue();
                for (Shade entry : Shade.values()) {
                    if (entry.code() == code) {
                        return entry;
                    }
                }
            }
        } else if (type == -123) {
            // Anchor (write tag 133) also appears as element 0 of a Marker.
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int code = (int) raw.longValue();
                for (Anchor entry : Anchor.values()) {
                    if (entry.code() == code) {
                        return entry;
                    }
                }
            }
        } else if (type == -122) {
            // Edge (write tag 134) also appears as element 0 of a Tick.
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int code = (int) raw.longValue();
                for (Edge entry : Edge.values()) {
                    if (entry.code() == code) {
                        return entry;
                    }
                }
            }
        } else if (type == -121) {
            // Mode (write tag 135) also appears as element 18 of a Canvas.
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int code = (int) raw.longValue();
                for (Mode entry : Mode.values()) {
                    if (entry.code() == code) {
                        return entry;
                    }
                }
            }
        } else if (type == -120) {
            // SlotKind (write tag 136) is the last schema-1 enum, and it also appears as element 1
            // of both Grid and Matrix.
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int code = (int) raw.longValue();
                for (SlotKind entry : SlotKind.values()) {
                    if (entry.code() == code) {
                        return entry;
                    }
                }
            }
        } else if (type == -119) {
            // From this tag on, every payload is a List. The base codec decodes each list element
            // with readValue before returning the list, so any nested record or enum inside has
            // already been rebuilt by a recursive call into this class by the time the casts below
            // run.
            Object raw = readValue(buffer);
            // A payload that is not a List, null included, leaves list null. The branch then skips
            // construction and ends at return null rather than throwing.
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Indices 0 to 3 must follow the order first, second, third, fourth that writeValue writes.
                // Element 1 must already be a Vec2 object, or the cast fails.
                return new Circle((Double) list.get(0), (Vec2) list.get(1), (Double) list.get(2),
                        (Double) list.get(3));
            }
        } else if (type == -118) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Element 0 is passed without a cast, so ValueBox receives whatever type the
                // element decoded to. Token at tag -83 works the same way.
                return new ValueBox(list.get(0));
            }
        } else if (type == -117) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // The single element was written by writeValue as a nested Circle with tag 137, so
                // it arrives here already built by the -119 branch.
                return new CircleBox((Circle) list.get(0));
            }
        } else if (type == -116) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // The element is a Vec2 that was decoded through tag -93 (write 163).
                return new PointBox((Vec2) list.get(0));
            }
        } else if (type == -115) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Shows three levels of nesting. SegmentWidth(Segment(Vec2, Vec2), 1.5) travels as
                // 141, then a two-element list whose first element is 164 wrapping two lists
                // tagged 163, and whose second is the double 1.5. The innermost Vec2 objects are
                // built first.
                return new SegmentWidth((Segment) list.get(0), (Double) list.get(1));
            }
        } else if (type == -114) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Element 0 is a Vec2 (tag -93) and element 1 a Double.
                return new PointScale((Vec2) list.get(0), (Double) list.get(1));
            }
        } else if (type == -113) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Both elements are Doubles, because writeValue packs them in a Double[] and the
                // base codec returns doubles as Double. A null field passes the cast and comes
                // back null.
                return new Range((Double) list.get(0), (Double) list.get(1));
            }
        } else if (type == -112) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Element order is Double then Size2, the reverse of PointScale and Offset, which
                // put the nested object first.
                return new Angled((Double) list.get(0), (Size2) list.get(1));
            }
        } else if (type == -111) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // A Boolean element decodes as Boolean, and null is kept as null because casting
                // null always succeeds.
                return new BoolFlag((Boolean) list.get(0));
            }
        } else if (type == -110) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Same single-element layout as ValueBox, but the element is cast to Double.
                return new Scalar((Double) list.get(0));
            }
        } else if (type == -109) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Nine elements are read at indices 0 to 8, in the same order as first through
                // ninth in writeValue. Elements 1 and 2 must already be Timestamp objects (tag -103 / 153).
                return new Style((Boolean) list.get(0), (Timestamp) list.get(1), (Timestamp) list.get(2),
                        (Boolean) list.get(3), (Long) list.get(4), (Double) list.get(5), (Vec2) list.get(6),
                        (Double) list.get(7), (String) list.get(8));
            }
        } else if (type == -108) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Element 1 is a raw List whose elements were each decoded on their own. Element 2
                // is a Group from tag -107, which itself carries two lists and a Long. Tags
                // dispatch by value, so a branch can refer to a type whose branch appears later.
                return new Label((String) list.get(0), (List) list.get(1), (Group) list.get(2),
                        (Double) list.get(3), (Long) list.get(4), (Double) list.get(5));
            }
        } else if (type == -107) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // The List casts are unchecked, so elements keep whatever types readValue
                // produced. A list written with records in it therefore comes back holding rebuilt
                // records, not raw lists.
                return new Group((List) list.get(0), (List) list.get(1), (Long) list.get(2));
            }
        } else if (type == -106) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Element 0 is a Vec2 and element 1 a Double, the same order as PointScale at
                // -114.
                return new Offset((Vec2) list.get(0), (Double) list.get(1));
            }
        } else if (type == -105) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // The name string is the only field, sent as a one-element list.
                return new NameTag((String) list.get(0));
            }
        } else if (type == -104) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Size2 is a leaf record of two Doubles. Angled, Link, Figure, Theme, Image and
                // Caption nest it.
                return new Size2((Double) list.get(0), (Double) list.get(1));
            }
        } else if (type == -103) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Timestamp wraps one Long. Style, Session, Document and Table nest it, and Table
                // uses it four times.
                return new Timestamp((Long) list.get(0));
            }
        } else if (type == -102) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Two Strings come first, then a nested Size2 from tag -104.
                return new Link((String) list.get(0), (String) list.get(1), (Size2) list.get(2));
            }
        } else if (type == -101) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Fourteen elements at indices 0 to 13, matching first through fourteenth in
                // writeValue. Index 5 is a Token (tag -83), index 6 a Link (tag -102), index 7 a
                // Vec2, and index 13 the Align enum (tag -125).
                return new Figure((Double) list.get(0), (Size2) list.get(1), (Boolean) list.get(2),
                        (Boolean) list.get(3), (Boolean) list.get(4), (Token) list.get(5), (Link) list.get(6),
                        (Vec2) list.get(7), (Double) list.get(8), (Boolean) list.get(9), (Double) list.get(10),
                        (String) list.get(11), (String) list.get(12), (Align) list.get(13));
            }
        } else if (type == -100) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Ten elements at indices 0 to 9. Indices 2 and 7 are Timestamps, indices 4 and 5
                // are lists, and indices 8 and 9 are Longs, in the order first through tenth.
                return new Session((String) list.get(0), (Boolean) list.get(1), (Timestamp) list.get(2),
                        (Boolean) list.get(3), (List) list.get(4), (List) list.get(5), (Boolean) list.get(6),
                        (Timestamp) list.get(7), (Long) list.get(8), (Long) list.get(9));
            }
        } else if (type == -99) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Twelve elements at indices 0 to 11. Index 4 is the Shade enum (tag -124), and
                // indices 7 and 8 are two Markers from tag -98.
                return new Document((String) list.get(0), (Boolean) list.get(1), (Timestamp) list.get(2),
                        (Boolean) list.get(3), (Shade) list.get(4), (List) list.get(5), (List) list.get(6),
                        (Marker) list.get(7), (Marker) list.get(8), (Boolean) list.get(9), (Long) list.get(10),
                        (Long) list.get(11));
            }
        } else if (type == -98) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Holds the Anchor enum (tag -123), a Token (tag -83) and a Double, in that order.
                return new Marker((Anchor) list.get(0), (Token) list.get(1), (Double) list.get(2));
            }
        } else if (type == -97) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // The Edge enum comes first, decoded by tag -122, then a Double.
                return new Tick((Edge) list.get(0), (Double) list.get(1));
            }
        } else if (type == -96) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Element 2 is a byte[]. The base codec writes a byte[] as its own byte-array type
                // and reads it back as byte[], not as a List, so the cast holds.
                return new Blob((Long) list.get(0), (Long) list.get(1), (byte[]) list.get(2));
            }
        } else if (type == -95) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Six elements, mixing Boolean, Double and Long, at indices 0 to 5 in the order
                // first through sixth.
                return new Config((String) list.get(0), (Boolean) list.get(1), (Double) list.get(2),
                        (Long) list.get(3), (Boolean) list.get(4), (Long) list.get(5));
            }
        } else if (type == -94) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Four Doubles. A Quad also appears as element 13 of a Canvas.
                return new Quad((Double) list.get(0), (Double) list.get(1), (Double) list.get(2),
                        (Double) list.get(3));
            }
        } else if (type == -93) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Vec2 is the leaf most geometric records in this schema nest. It holds two
                // Doubles, read from a list written as a Double[].
                return new Vec2((Double) list.get(0), (Double) list.get(1));
            }
        } else if (type == -92) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Both ends are Vec2 objects, each decoded through tag -93 before this cast.
                return new Segment((Vec2) list.get(0), (Vec2) list.get(1));
            }
        } else if (type == -91) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Holds a String, a Vec2, a Segment and a List at indices 0 to 3.
                return new Annotation((String) list.get(0), (Vec2) list.get(1), (Segment) list.get(2),
                        (List) list.get(3));
            }
        } else if (type == -90) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Twelve elements at indices 0 to 11, matching first through twelfth. Index 1 is a
                // Token, index 2 a Vec2, index 3 a Segment and index 6 a Size2.
                return new Theme((String) list.get(0), (Token) list.get(1), (Vec2) list.get(2),
                        (Segment) list.get(3), (Double) list.get(4), (Double) list.get(5), (Size2) list.get(6),
                        (Double) list.get(7), (Double) list.get(8), (Long) list.get(9), (Boolean) list.get(10),
                        (Boolean) list.get(11));
            }
        } else if (type == -89) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Wraps one Segment. An Outline appears as element 1 of a Canvas.
                return new Outline((Segment) list.get(0));
            }
        } else if (type == -88) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Index 0 is a Circle, index 1 a Canvas from tag -87, and indices 2 to 9 are eight
                // lists. A Layer therefore decodes a Canvas, which decodes an Outline, a Segment
                // and its Vec2 objects, all before this constructor runs.
                return new Layer((Circle) list.get(0), (Canvas) list.get(1), (List) list.get(2),
                        (List) list.get(3), (List) list.get(4), (List) list.get(5), (List) list.get(6),
                        (List) list.get(7), (List) list.get(8), (List) list.get(9));
            }
        } else if (type == -87) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Twenty-one elements are read at indices 0 to 20, matching first through
                // twentyFirst in writeValue. Index 2 is a Unit, index 3 a Bounds, index 13 a Quad and index
                // 18 a Mode.
                return new Canvas((Boolean) list.get(0), (Outline) list.get(1), (Unit) list.get(2),
                        (Bounds) list.get(3), (Boolean) list.get(4), (Boolean) list.get(5), (Boolean) list.get(6),
                        (Boolean) list.get(7), (Boolean) list.get(8), (Boolean) list.get(9), (Boolean) list.get(10),
                        (Boolean) list.get(11), (Boolean) list.get(12), (Quad) list.get(13), (Boolean) list.get(14),
                        (Boolean) list.get(15), (Boolean) list.get(16), (Boolean) list.get(17), (Mode) list.get(18),
                        (String) list.get(19), (String) list.get(20));
            }
        } else if (type == -86) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Both elements are Longs, because writeValue packs them in a Long[] and the base
                // codec returns longs as Long.
                return new Span((Long) list.get(0), (Long) list.get(1));
            }
        } else if (type == -85) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Two Booleans come first, then two Doubles.
                return new Margins((Boolean) list.get(0), (Boolean) list.get(1), (Double) list.get(2),
                        (Double) list.get(3));
            }
        } else if (type == -84) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Two Doubles. A Bounds also appears as element 3 of a Canvas.
                return new Bounds((Double) list.get(0), (Double) list.get(1));
            }
        } else if (type == -83) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // The element is passed uncast, like ValueBox, so a Token carries any value type
                // the base codec can decode.
                return new Token(list.get(0));
            }
        } else if (type == -82) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Same single-Double layout as Scalar at -110, but under its own tag.
                return new Scale((Double) list.get(0));
            }
        } else if (type == -81) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Element 0 is a byte[], returned by the base codec as a byte array, and element 1
                // a Size2.
                return new Image((byte[]) list.get(0), (Size2) list.get(1));
            }
        } else if (type == -80) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Two Strings, written from a String[].
                return new Text((String) list.get(0), (String) list.get(1));
            }
        } else if (type == -79) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Holds a String, a Double and a Size2, in that order.
                return new Caption((String) list.get(0), (Double) list.get(1), (Size2) list.get(2));
            }
        } else if (type == -78) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Holds a String, the SlotKind enum (tag -120) and three Doubles.
                return new Grid((String) list.get(0), (SlotKind) list.get(1), (Double) list.get(2),
                        (Double) list.get(3), (Double) list.get(4));
            }
        } else if (type == -77) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // Same layout as Grid except element 0, which is a byte[] instead of a String.
                return new Matrix((byte[]) list.get(0), (SlotKind) list.get(1), (Double) list.get(2),
                        (Double) list.get(3), (Double) list.get(4));
            }
        } else if (type == -76) {
            Object raw = readValue(buffer);
            List list = raw instanceof List ? (List) raw : null;
            if (list != null) {
                // The last schema-1 tag: -76 is 180 - 256. Indices 0, 1, 2 and 5 are Timestamps,
                // index 3 a Token and index 4 a String.
                return new Table((Timestamp) list.get(0), (Timestamp) list.get(1), (Timestamp) list.get(2),
                        (Token) list.get(3), (String) list.get(4), (Timestamp) list.get(5));
            }
        } else {
            // readValue routes every tag through readValueOfType, including the built-in bytes for
            // the Long, Double and List payloads used above. This fallback is what keeps those
            // standard types decoding, so it must remain the last branch.
            return super.readValueOfType(type, buffer);
        }
        // Reached only from a recognized tag whose payload could not be used. That means a null or
        // unmatched enum code, or a record payload that was not a List.
        return null;
    }

    /**
     * readValue calls this for every tag byte it reads, so nested elements re-enter here one by
     * one. The switch picks the schema's tag table. Each case tests its own tags and hands every
     * other byte to the base codec, so built-in types keep decoding under any schema.
     */
    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (schema) {
            case 0: {
                // This pairs with stream.write(129) for ColorValue in writeValue. Element 0 must be a
                // Boolean.
                if (type == -127) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        return new ColorValue((Boolean) list.get(0));
                    }
                    // Unlike readSchemaOneValue, the schemas in this method return null inside
                    // each branch instead of falling through to a shared return.
                    return null;
                }
                // Pairs with stream.write(130) for ColorSwatch. The layout matches tag -127: one
                // Boolean in a one-element list.
                if (type == -126) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        return new ColorSwatch((Boolean) list.get(0));
                    }
                    return null;
                }
                // Any tag other than -127 and -126 goes to the base codec, including the List and
                // Boolean tags of the payloads above.
                return super.readValueOfType(type, buffer);
            }
            case 1:
                // Schema 1's 52 tags, -127 through -76, are handled by readSchemaOneValue, which
                // also defers unknown tags to the base codec.
                return readSchemaOneValue(type, buffer);
            case 2: {
                // Schema 2 reuses the same bytes as schema 1. Tags -127 to -125 are the enums
                // Color, Palette and ShapeKind, and -124 to -118 are records. Reading schema-1
                // data here would therefore misread every tag.
                if (type == -127) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Color entry : Color.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -126) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Palette entry : Palette.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -125) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (ShapeKind entry : ShapeKind.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -124) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        // Two Booleans, then a Long at index 2.
                        return new Entry((Boolean) list.get(0), (Boolean) list.get(1), (Long) list.get(2));
                    }
                    return null;
                }
                if (type == -123) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        // Two Doubles, then a Long. An Hsl also appears as the only field of an
                        // Rgb.
                        return new Hsl((Double) list.get(0), (Double) list.get(1), (Long) list.get(2));
                    }
                    return null;
                }
                if (type == -122) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        // The single element is an Hsl already rebuilt through tag -123.
                        return new Rgb((Hsl) list.get(0));
                    }
                    return null;
                }
                if (type == -121) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        // Wraps one Long, cast here to Long.
                        return new Index((Long) list.get(0));
                    }
                    return null;
                }
                if (type == -120) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        // Element 0 must be a Palette constant and element 1 a Color constant,
                        // both enums of this schema. writeValue writes them as an Enum[] in that order.
                        return new PairEnum((Palette) list.get(0), (Color) list.get(1));
                    }
                    return null;
                }
                if (type == -119) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        // Two Strings. A Named also appears as element 1 of a Swatch.
                        return new Named((String) list.get(0), (String) list.get(1));
                    }
                    return null;
                }
                if (type == -118) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        // Holds the ShapeKind enum (tag -125), a Named (tag -119) and a List whose
                        // elements were decoded one by one.
                        return new Swatch((ShapeKind) list.get(0), (Named) list.get(1), (List) list.get(2));
                    }
                    return null;
                }
                // Defers everything outside -127 to -118, including the payload types above.
                return super.readValueOfType(type, buffer);
            }
            case 3: {
                // Schema 3 has one enum, Kind at tag -127, and two records at -126 and -125.
                if (type == -127) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Kind entry : Kind.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -126) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        // A String and a Boolean at indices 0 and 1, the same order writeValue
                        // uses for option.first and option.second.
                        return new Option((String) list.get(0), (Boolean) list.get(1));
                    }
                    return null;
                }
                if (type == -125) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        // Element 1 is a Kind constant already resolved by the -127 branch above,
                        // while this list was being read.
                        return new Choice((String) list.get(0), (Kind) list.get(1));
                    }
                    return null;
                }
                return super.readValueOfType(type, buffer);
            }
            case 4:
                // Schema 4 defines no tags, and writeValue defers all of its values too. A
                // schema-4 codec therefore reads and writes exactly like a plain
                // StandardMessageCodec.
                return super.readValueOfType(type, buffer);
            case 5: {
                // Schema 5 has two records and no enums.
                if (type == -127) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        // Element 2 is a Map, which the base codec decodes by reading each key and
                        // value through readValue. Custom types inside it are therefore rebuilt
                        // too.
                        return new Record((Boolean) list.get(0), (Boolean) list.get(1), (Map) list.get(2));
                    }
                    return null;
                }
                if (type == -126) {
                    Object raw = readValue(buffer);
                    List list = raw instanceof List ? (List) raw : null;
                    if (list != null) {
                        // Same one-Boolean layout as ColorValue in schema 0, under the same tag
                        // -126 with a different meaning.
                        return new Toggle((Boolean) list.get(0));
                    }
                    return null;
                }
                return super.readValueOfType(type, buffer);
            }
            default: {
                // Every schema number outside 0 to 5 lands here. This table holds only enums,
                // eleven of them, on tags -127 through -117.
                if (type == -127) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Badge entry : Badge.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -126) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Code entry : Code.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -125) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Direction entry : Direction.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -124) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Level entry : Level.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -123) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Phase entry : Phase.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -122) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Quality entry : Quality.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -121) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Region entry : Region.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -120) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Route entry : Route.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -119) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Spin entry : Spin.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -118) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Status entry : Status.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                if (type == -117) {
                    Long raw = (Long) readValue(buffer);
                    if (raw != null) {
                        int code = (int) raw.longValue();
                        for (Tier entry : Tier.values()) {
                            if (entry.code() == code) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }
                // Tags below -127 or above -117 go to the base codec, which also covers the Long
                // payloads these enum branches read.
                return super.readValueOfType(type, buffer);
            }
        }
    }

    /**
     * Writes one tag byte and then the payload through a recursive call to writeValue. Each branch must
     * mirror the matching branch of readValueOfType for the same schema, keeping the same tag pairing (write
     * code = read code + 256) and the same field order.
     */
    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        // The same schema field drives both directions, so writer and reader must be built with
        // the same number. For example, schema 0 writes ColorValue as 129 followed by a List. A
        // schema-1 reader sees -127, expects a Long code, and its (Long) cast throws
        // ClassCastException.
        switch (schema) {
            case 0:
                // The instanceof chain is tested top down and the first match wins. Each type in a
                // schema therefore gets exactly one tag.
                if (value instanceof ColorValue) {
                    // ByteArrayOutputStream.write keeps only the low 8 bits, so 129 is stored as
                    // the byte that readValueOfType compares with -127.
                    stream.write(129);
                    // The single field is sent through CollectionsKt.listOf. The reader takes it back from
                    // element 0 of a List payload.
                    writeValue(stream, CollectionsKt.listOf(((ColorValue) value).value));
                } else if (value instanceof ColorSwatch) {
                    // Tag 130 is the byte the reader compares with -126 for ColorSwatch.
                    stream.write(130);
                    writeValue(stream, CollectionsKt.listOf(((ColorSwatch) value).value));
                } else {
                    // Values that are not custom go to the base codec. These include the lists
                    // built above, whose elements come back into this method one at a time.
                    // Example: ColorValue(true) writes 129, then the list re-enters here, matches
                    // nothing and reaches this call, which writes the list header and then true.
                    super.writeValue(stream, value);
                }
                // Each case must return, because the switch has no breaks. Without this, a
                // schema-0 value would fall into case 1 and could be written a second time.
                return;
            case 1:
                // Schema 1 writes enums on tags 129 to 136 and records on 137 to 180, 52 tags in
                // all, mirroring the read tags -127 to -76.
                if (value instanceof Unit) {
                    stream.write(129);
                    // The code is widened to long because the reader casts the payload to Long. It
                    // must be unique among the enum's constants for the lookup in readValueOfType to return the
                    // same constant.
                    writeValue(stream, (long) ((Unit) value).code());
                } else if (value instanceof Tone) {
                    stream.write(130);
                    writeValue(stream, (long) ((Tone) value).code());
                } else if (value instanceof Align) {
                    stream.write(131);
                    writeValue(stream, (long) ((Align) value).code());
                } else if (value instanceof Shade) {
                    stream.write(132);
                    writeValue(stream, (long) ((Shade) value).code());
                } else if (value instanceof Anchor) {
                    stream.write(133);
                    writeValue(stream, (long) ((Anchor) value).code());
                } else if (value instanceof Edge) {
                    stream.write(134);
                    writeValue(stream, (long) ((Edge) value).code());
                } else if (value instanceof Mode) {
                    stream.write(135);
                    writeValue(stream, (long) ((Mode) value).code());
                } else if (value instanceof SlotKind) {
                    stream.write(136);
                    writeValue(stream, (long) ((SlotKind) value).code());
                } else if (value instanceof Circle) {
                    // The order first, second, third, fourth must match the reader's indices 0 to
                    // 3. Reordering either side silently swaps fields of the same type.
                    stream.write(137);
                    Circle circle = (Circle) value;
                    // An Object[] is used because the fields mix Double and Vec2. The Vec2 element
                    // re-enters this method and is written with its own tag 163.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{circle.first, circle.second, circle.third, circle.fourth}));
                } else if (value instanceof ValueBox) {
                    stream.write(138);
                    // Even one field travels inside a one-element list, so the reader's List check
                    // and get(0) apply to it.
                    writeValue(stream, CollectionsKt.listOf(((ValueBox) value).value));
                } else if (value instanceof CircleBox) {
                    stream.write(139);
                    writeValue(stream, CollectionsKt.listOf(((CircleBox) value).value));
                } else if (value instanceof PointBox) {
                    stream.write(140);
                    writeValue(stream, CollectionsKt.listOf(((PointBox) value).value));
                } else if (value instanceof SegmentWidth) {
                    stream.write(141);
                    SegmentWidth segmentWidth = (SegmentWidth) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{segmentWidth.first, segmentWidth.second}));
                } else if (value instanceof PointScale) {
                    stream.write(142);
                    PointScale pointScale = (PointScale) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{pointScale.first, pointScale.second}));
                } else if (value instanceof Range) {
                    stream.write(143);
                    Range range = (Range) value;
                    // A Double[] is enough here, because both fields are Doubles and the reader
                    // casts both to Double.
                    writeValue(stream, CollectionsKt.listOf(new Double[]{range.first, range.second}));
                } else if (value instanceof Angled) {
                    stream.write(144);
                    Angled angled = (Angled) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{angled.first, angled.second}));
                } else if (value instanceof BoolFlag) {
                    stream.write(145);
                    writeValue(stream, CollectionsKt.listOf(((BoolFlag) value).value));
                } else if (value instanceof Scalar) {
                    stream.write(146);
                    writeValue(stream, CollectionsKt.listOf(((Scalar) value).value));
                } else if (value instanceof Style) {
                    stream.write(147);
                    Style style = (Style) value;
                    // All nine fields go in order first through ninth. The two Timestamp fields
                    // each re-enter this method and are written as tag 153 with their own
                    // one-element list.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{style.first, style.second, style.third, style.fourth,
                            style.fifth, style.sixth, style.seventh, style.eighth, style.ninth}));
                } else if (value instanceof Label) {
                    stream.write(148);
                    Label label = (Label) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{label.first, label.second, label.third, label.fourth,
                            label.fifth, label.sixth}));
                } else if (value instanceof Group) {
                    stream.write(149);
                    Group group = (Group) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{group.first, group.second, group.third}));
                } else if (value instanceof Offset) {
                    stream.write(150);
                    Offset offset = (Offset) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{offset.first, offset.second}));
                } else if (value instanceof NameTag) {
                    stream.write(151);
                    writeValue(stream, CollectionsKt.listOf(((NameTag) value).value));
                } else if (value instanceof Size2) {
                    stream.write(152);
                    Size2 size = (Size2) value;
                    writeValue(stream, CollectionsKt.listOf(new Double[]{size.first, size.second}));
                } else if (value instanceof Timestamp) {
                    stream.write(153);
                    // The single Long field becomes a one-element list. The reader casts its
                    // element back to Long.
                    writeValue(stream, CollectionsKt.listOf(((Timestamp) value).value));
                } else if (value instanceof Link) {
                    stream.write(154);
                    Link link = (Link) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{link.first, link.second, link.third}));
                } else if (value instanceof Figure) {
                    stream.write(155);
                    Figure figure = (Figure) value;
                    // Fourteen fields in order. Nested Token, Link, Vec2 and Align fields are
                    // written with their own tags inside this list.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{figure.first, figure.second, figure.third, figure.fourth,
                            figure.fifth, figure.sixth, figure.seventh, figure.eighth, figure.ninth, figure.tenth,
                            figure.eleventh, figure.twelfth, figure.thirteenth, figure.fourteenth}));
                } else if (value instanceof Session) {
                    stream.write(156);
                    Session session = (Session) value;
                    // Ten fields in order. The list fields are written element by element through
                    // this method, so custom types inside them keep their tags.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{session.first, session.second, session.third, session.fourth,
                            session.fifth, session.sixth, session.seventh, session.eighth, session.ninth,
                            session.tenth}));
                } else if (value instanceof Document) {
                    stream.write(157);
                    Document document = (Document) value;
                    // Twelve fields in order. The Shade enum field becomes tag 132 plus a code,
                    // and each Marker becomes tag 158 plus a list.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{document.first, document.second, document.third,
                            document.fourth, document.fifth, document.sixth, document.seventh, document.eighth,
                            document.ninth, document.tenth, document.eleventh, document.twelfth}));
                } else if (value instanceof Marker) {
                    stream.write(158);
                    Marker marker = (Marker) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{marker.first, marker.second, marker.third}));
                } else if (value instanceof Tick) {
                    stream.write(159);
                    Tick tick = (Tick) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{tick.first, tick.second}));
                } else if (value instanceof Blob) {
                    stream.write(160);
                    Blob blob = (Blob) value;
                    // Serializable[] is the common array type for two Longs and a byte[]. The
                    // byte[] goes to the base codec as a byte array, not as a list.
                    writeValue(stream, CollectionsKt.listOf(new Serializable[]{blob.first, blob.second, blob.third}));
                } else if (value instanceof Config) {
                    stream.write(161);
                    Config config = (Config) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{config.first, config.second, config.third, config.fourth,
                            config.fifth, config.sixth}));
                } else if (value instanceof Quad) {
                    stream.write(162);
                    Quad quad = (Quad) value;
                    // Four Doubles in order first through fourth, matching the reader's indices 0
                    // to 3.
                    writeValue(stream, CollectionsKt.listOf(new Double[]{quad.first, quad.second, quad.third, quad.fourth}));
                } else if (value instanceof Vec2) {
                    stream.write(163);
                    Vec2 vec = (Vec2) value;
                    writeValue(stream, CollectionsKt.listOf(new Double[]{vec.first, vec.second}));
                } else if (value instanceof Segment) {
                    stream.write(164);
                    Segment segment = (Segment) value;
                    // A Vec2[] is used, so each end passes back through the 163 branch before the
                    // base codec writes the list.
                    writeValue(stream, CollectionsKt.listOf(new Vec2[]{segment.first, segment.second}));
                } else if (value instanceof Annotation) {
                    stream.write(165);
                    Annotation annotation = (Annotation) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{annotation.first, annotation.second, annotation.third,
                            annotation.fourth}));
                } else if (value instanceof Theme) {
                    stream.write(166);
                    Theme theme = (Theme) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{theme.first, theme.second, theme.third, theme.fourth,
                            theme.fifth, theme.sixth, theme.seventh, theme.eighth, theme.ninth, theme.tenth,
                            theme.eleventh, theme.twelfth}));
                } else if (value instanceof Outline) {
                    stream.write(167);
                    writeValue(stream, CollectionsKt.listOf(((Outline) value).value));
                } else if (value instanceof Layer) {
                    stream.write(168);
                    Layer layer = (Layer) value;
                    // Ten fields. The second is a Canvas, which is written as tag 169 with its own
                    // 21-element list inside this one.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{layer.first, layer.second, layer.third, layer.fourth,
                            layer.fifth, layer.sixth, layer.seventh, layer.eighth, layer.ninth, layer.tenth}));
                } else if (value instanceof Canvas) {
                    stream.write(169);
                    Canvas canvas = (Canvas) value;
                    // Twenty-one fields in order first through twentyFirst. Adding or dropping one
                    // here without the same change at tag -87 in the reader shifts every later
                    // index.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{canvas.first, canvas.second, canvas.third, canvas.fourth,
                            canvas.fifth, canvas.sixth, canvas.seventh, canvas.eighth, canvas.ninth, canvas.tenth,
                            canvas.eleventh, canvas.twelfth, canvas.thirteenth, canvas.fourteenth,
                            canvas.fifteenth, canvas.sixteenth, canvas.seventeenth, canvas.eighteenth,
                            canvas.nineteenth, canvas.twentieth, canvas.twentyFirst}));
                } else if (value instanceof Span) {
                    stream.write(170);
                    Span span = (Span) value;
                    // A Long[] is used, and the reader casts both elements to Long.
                    writeValue(stream, CollectionsKt.listOf(new Long[]{span.first, span.second}));
                } else if (value instanceof Margins) {
                    stream.write(171);
                    Margins margins = (Margins) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{margins.first, margins.second, margins.third, margins.fourth}));
                } else if (value instanceof Bounds) {
                    stream.write(172);
                    Bounds bounds = (Bounds) value;
                    writeValue(stream, CollectionsKt.listOf(new Double[]{bounds.first, bounds.second}));
                } else if (value instanceof Token) {
                    stream.write(173);
                    // The field is written as whatever type it holds. The base codec or this
                    // method must be able to write that type.
                    writeValue(stream, CollectionsKt.listOf(((Token) value).value));
                } else if (value instanceof Scale) {
                    stream.write(174);
                    writeValue(stream, CollectionsKt.listOf(((Scale) value).value));
                } else if (value instanceof Image) {
                    stream.write(175);
                    Image image = (Image) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{image.first, image.second}));
                } else if (value instanceof Text) {
                    stream.write(176);
                    Text text = (Text) value;
                    writeValue(stream, CollectionsKt.listOf(new String[]{text.first, text.second}));
                } else if (value instanceof Caption) {
                    stream.write(177);
                    Caption caption = (Caption) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{caption.first, caption.second, caption.third}));
                } else if (value instanceof Grid) {
                    stream.write(178);
                    Grid grid = (Grid) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{grid.first, grid.second, grid.third, grid.fourth, grid.fifth}));
                } else if (value instanceof Matrix) {
                    stream.write(179);
                    Matrix matrix = (Matrix) value;
                    // Serializable[] covers the byte[], the SlotKind enum and three Doubles. The
                    // enum re-enters this method and is written as tag 136 plus its code.
                    writeValue(stream, CollectionsKt.listOf(new Serializable[]{matrix.first, matrix.second, matrix.third, matrix.fourth,
                            matrix.fifth}));
                } else if (value instanceof Table) {
                    stream.write(180);
                    Table table = (Table) value;
                    // Tag 180 is the highest schema-1 tag, read back as -76. Four of the six
                    // fields are Timestamps written as tag 153.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{table.first, table.second, table.third, table.fourth,
                            table.fifth, table.sixth}));
                } else {
                    // Anything not listed above, including the payload lists, goes to the base
                    // codec.
                    super.writeValue(stream, value);
                }
                // Ends case 1 so that its values never reach the schema-2 checks.
                return;
            case 2:
                // Schema 2 writes enums on 129 to 131 and records on 132 to 138, mirroring read
                // tags -127 to -118.
                if (value instanceof Color) {
                    stream.write(129);
                    writeValue(stream, (long) ((Color) value).code());
                } else if (value instanceof Palette) {
                    stream.write(130);
                    writeValue(stream, (long) ((Palette) value).code());
                } else if (value instanceof ShapeKind) {
                    stream.write(131);
                    writeValue(stream, (long) ((ShapeKind) value).code());
                } else if (value instanceof Entry) {
                    stream.write(132);
                    Entry entry = (Entry) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{entry.first, entry.second, entry.third}));
                } else if (value instanceof Hsl) {
                    stream.write(133);
                    Hsl hsl = (Hsl) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{hsl.first, hsl.second, hsl.third}));
                } else if (value instanceof Rgb) {
                    stream.write(134);
                    writeValue(stream, CollectionsKt.listOf(((Rgb) value).value));
                } else if (value instanceof Index) {
                    stream.write(135);
                    writeValue(stream, CollectionsKt.listOf(((Index) value).value));
                } else if (value instanceof PairEnum) {
                    stream.write(136);
                    PairEnum pair = (PairEnum) value;
                    // An Enum[] holds a Palette and then a Color. Each re-enters this method and
                    // is written as tag 130 or 129 plus a long code, the order the reader casts
                    // them in.
                    writeValue(stream, CollectionsKt.listOf(new Enum[]{pair.first, pair.second}));
                } else if (value instanceof Named) {
                    stream.write(137);
                    Named named = (Named) value;
                    writeValue(stream, CollectionsKt.listOf(new String[]{named.first, named.second}));
                } else if (value instanceof Swatch) {
                    stream.write(138);
                    Swatch swatch = (Swatch) value;
                    // The first field is a ShapeKind enum (tag 131) and the second a Named (tag
                    // 137). The third is a list whose elements are written one by one.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{swatch.first, swatch.second, swatch.third}));
                } else {
                    super.writeValue(stream, value);
                }
                return;
            case 3:
                // Schema 3 writes Kind on 129 and the records on 130 and 131.
                if (value instanceof Kind) {
                    stream.write(129);
                    writeValue(stream, (long) ((Kind) value).code());
                } else if (value instanceof Option) {
                    stream.write(130);
                    Option option = (Option) value;
                    writeValue(stream, CollectionsKt.listOf(new Object[]{option.first, option.second}));
                } else if (value instanceof Choice) {
                    stream.write(131);
                    Choice choice = (Choice) value;
                    // The second field is a Kind, so it is written as tag 129 plus its code inside
                    // the list.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{choice.first, choice.second}));
                } else {
                    super.writeValue(stream, value);
                }
                return;
            // Schema 4 tags nothing itself, matching readValueOfType, which passes every schema-4 tag to
            // super.f.
            case 4:
                super.writeValue(stream, value);
                return;
            case 5:
                if (value instanceof Record) {
                    stream.write(129);
                    Record record = (Record) value;
                    // The third field is a Map. The base codec writes its keys and values through
                    // this method, so custom types inside it keep their tags.
                    writeValue(stream, CollectionsKt.listOf(new Object[]{record.first, record.second, record.third}));
                } else if (value instanceof Toggle) {
                    stream.write(130);
                    // The single Boolean field is sent as a one-element list, matching the
                    // reader's get(0).
                    writeValue(stream, CollectionsKt.listOf(((Toggle) value).value));
                } else {
                    super.writeValue(stream, value);
                }
                return;
            default:
                if (value instanceof Badge) {
                    // Codes 129 to 139 run in the same order as the read tags -127 to -117 in readValueOfType:
                    // Badge, Code, Direction, Level, Phase, Quality, Region, Route, Spin, Status,
                    // Tier.
                    stream.write(129);
                    writeValue(stream, (long) ((Badge) value).code());
                } else if (value instanceof Code) {
                    stream.write(130);
                    writeValue(stream, (long) ((Code) value).code());
                } else if (value instanceof Direction) {
                    stream.write(131);
                    writeValue(stream, (long) ((Direction) value).code());
                } else if (value instanceof Level) {
                    stream.write(132);
                    writeValue(stream, (long) ((Level) value).code());
                } else if (value instanceof Phase) {
                    stream.write(133);
                    writeValue(stream, (long) ((Phase) value).code());
                } else if (value instanceof Quality) {
                    stream.write(134);
                    writeValue(stream, (long) ((Quality) value).code());
                } else if (value instanceof Region) {
                    stream.write(135);
                    writeValue(stream, (long) ((Region) value).code());
                } else if (value instanceof Route) {
                    stream.write(136);
                    writeValue(stream, (long) ((Route) value).code());
                } else if (value instanceof Spin) {
                    stream.write(137);
                    writeValue(stream, (long) ((Spin) value).code());
                } else if (value instanceof Status) {
                    stream.write(138);
                    writeValue(stream, (long) ((Status) value).code());
                } else if (value instanceof Tier) {
                    stream.write(139);
                    // Tag 139 is the highest default-schema tag and is read back as -117.
                    writeValue(stream, (long) ((Tier) value).code());
                } else {
                    // Values that are not among the eleven enums are left to the base codec,
                    // including the Long codes written just above.
                    super.writeValue(stream, value);
                }
                // Last case of the switch. The return only ends the method.
                return;
        }
    }
}
