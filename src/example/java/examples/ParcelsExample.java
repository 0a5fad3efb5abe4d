/*
 * Round-trips parcelables under Robolectric and prints what comes back. Each sample is written
 * with writeToParcel, rewound, and read through its class's public CREATOR, found by reflection;
 * show turns both sides into text, and equality is judged on that text. Raw objects are then built
 * field by field with ParcelWriter, each field a header plus value inside a begun and finished
 * object, and read by ParcelCreator by kind number. refuse runs readers on malformed parcels and
 * prints either what was read or the exception's message.
 */
package examples;

import android.graphics.Point;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.pigeon.ConfigData;
import app.pigeon.EntryRecord;
import app.pigeon.IntBoolParcelable;
import app.pigeon.ItemData;
import app.pigeon.ModelRecord;
import app.pigeon.NamedStringPair;
import app.pigeon.OptionData;
import app.pigeon.ParcelablePayload;
import app.pigeon.ParcelableRecordEight;
import app.pigeon.ParcelableRecordSeven;
import app.pigeon.PigeonSettingsMessage;
import app.pigeon.PrimaryRecord;
import app.pigeon.RuleData;
import app.pigeon.SeptenaryRecord;
import app.pigeon.StringArrayParcelable;
import app.pigeon.StringPair;
import app.pigeon.TwoStringParcelable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import k4.ObjectWrappers;
import maps.parcel.ParcelCreator;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

/**
 * Does the SafeParcelables' callers' part under Robolectric: fills each of app.pigeon's nine parcelables, writes it to
 * a Parcel and reads it back through its CREATOR; then writes Maps and Play-services objects field by field with the
 * writer and reads them with maps.parcel.ParcelCreator; and shows the parcels the readers refuse.
 */
public final class ParcelsExample {
    private ParcelsExample() {
    }

    public static void main(String[] args) {
        // Must be set before the runner below starts, since Robolectric reads it while setting up
        // its sandbox.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Run {
        @Test
        public void run() {
            // Each sample goes through write and readBack; equal compares the show text of both
            // sides, not equals, so it holds when every public field prints the same.
            for (Parcelable sample : samples()) {
                Parcel parcel = write(sample);
                Object read = readBack(parcel, sample);
                System.out.println(sample.getClass().getSimpleName() + ": " + parcel.dataSize() + " bytes");
                System.out.println("  in:  " + show(sample));
                System.out.println("  out: " + show(read));
                System.out.println("  equal: " + show(sample).equals(show(read)));
            }
            // A hand-made parcel of two ints, rewound to its start, given to StringPair's reader
            // under the label not an object.
            Parcel notObject = Parcel.obtain();
            notObject.writeInt(4 << 16 | 2);
            notObject.writeInt(7);
            notObject.setDataPosition(0);
            refuse("not an object", notObject, StringPair.CREATOR);
            Parcel cut = write(new StringPair("left", "right"));
            // Dropping the last 8 bytes leaves the data shorter than what was written, so the
            // reader meets the end before the object's fields are complete.
            cut.setDataSize(cut.dataSize() - 8);
            refuse("ends early", cut, StringPair.CREATOR);

            // The view goes as a binder into field 18 of the third raw parcel, and show prints it
            // only by its class name.
            View view = new View(RuntimeEnvironment.getApplication());
            Parcel[] maps = {
                object(p -> {
                    // Fields 2 and 3 as doubles, then a field 9 of 4 bytes holding 99, which the
                    // note for kind 7 says the reader skips.
                    latLngFields(p, 52.52, 13.405);
                    ParcelWriter.writeHeader(p, 9, 4);
                    p.writeInt(99);
                }),
                object(p -> {
                    // Two nested objects built by latLng, in fields 2 and 3.
                    ParcelWriter.writeParcelable(p, 2, latLng(52.3, 13.0), 0);
                    ParcelWriter.writeParcelable(p, 3, latLng(52.7, 13.8), 0);
                }),
                object(p -> {
                    ParcelWriter.writeParcelable(p, 2, latLng(48.85, 2.35), 0);
                    ParcelWriter.writeString(p, 3, "Camera");
                    writeBinder(p, 5, new ObjectWrappers("pin.png"));
                    // A raw field is a header giving id and size, followed by exactly that many
                    // bytes: 4 for an int or float here, 8 for the long in the fifth parcel.
                    ParcelWriter.writeHeader(p, 8, 4);
                    p.writeInt(1);
                    ParcelWriter.writeHeader(p, 15, 4);
                    p.writeFloat(2.0f);
                    writeBinder(p, 18, new ObjectWrappers(view));
                    ParcelWriter.writeString(p, 20, "dash-cam position");
                }),
                object(p -> {
                    ParcelWriter.writeTypedArray(p, 2, new Parcelable[] {latLng(1, 2), latLng(3, 4)}, 0);
                    ParcelWriter.writeHeader(p, 3, 4);
                    p.writeFloat(8.5f);
                    // fields nests a whole object as a parcelable, here an int in field 2 and a
                    // float in field 4.
                    ParcelWriter.writeParcelable(p, 9, fields(q -> {
                        ParcelWriter.writeHeader(q, 2, 4);
                        q.writeInt(2);
                        ParcelWriter.writeHeader(q, 4, 4);
                        q.writeFloat(1.5f);
                    }), 0);
                    // patternItem(1, null) writes field 3 with size 0 and no value, patternItem(0,
                    // 20f) with size 4 and the float.
                    ParcelWriter.writeTypedArray(p, 12, new Parcelable[] {patternItem(1, null), patternItem(0, 20f)},
                            0);
                    Parcelable span = fields(q -> ParcelWriter.writeString(q, 2, "red"));
                    ParcelWriter.writeTypedArray(p, 13, new Parcelable[] {span}, 0);
                }),
                object(p -> {
                    ParcelWriter.writeHeader(p, 1, 4);
                    p.writeInt(3);
                    ParcelWriter.writeString(p, 2, "1234");
                    ParcelWriter.writeString(p, 4, "driver@example.com");
                    ParcelWriter.writeParcelable(p, 6, Uri.parse("https://example.com/me.png"), 0);
                    ParcelWriter.writeHeader(p, 8, 8);
                    p.writeLong(1_700_000_000L);
                    ParcelWriter.writeTypedArray(p, 10, new Parcelable[] {scope("email"), scope("profile")}, 0);
                    ParcelWriter.writeString(p, 11, "Dana");
                }),
                object(p -> {
                    ParcelWriter.writeHeader(p, 2, 4);
                    p.writeInt(8);
                    ParcelWriter.writeString(p, 4, "internal error");
                    ParcelWriter.writeHeader(p, 5, 4);
                    p.writeInt(77);
                }),
                object(p -> {
                    ParcelWriter.writeString(p, 1, "maps");
                    ParcelWriter.writeHeader(p, 2, 4);
                    p.writeInt(2);
                    ParcelWriter.writeHeader(p, 4, 4);
                    p.writeInt(1);
                })};
            // kinds, notes and maps are read by the same index, so the three arrays must stay
            // equally long and in step: kinds[i] picks the reader for maps[i], e.g. index 2 reads
            // the third parcel with kind 9.
            int[] kinds = {7, 6, 9, 12, 14, 19, 20};
            String[] notes = {", unknown field 9 skipped", "", ", not written: alpha 1.0, infoWindowAnchorU 0.5 hold",
                "", "", "", ", longVersion not written: -1"};
            for (int i = 0; i < kinds.length; i++) {
                ParcelCreator creator = new ParcelCreator(kinds[i]);
                Object read = creator.createFromParcel(maps[i]);
                System.out.println("kind " + kinds[i] + notes[i] + ": " + show(read));
                // newArray(2) is printed only by its array class name.
                System.out.println("  newArray(2): " + creator.newArray(2).getClass().getSimpleName());
            }
            // Field 2 holds only 4 bytes, while latLngFields writes it as an 8-byte double; refuse
            // shows whether kind 7 accepts that.
            Parcel badSize = object(p -> {
                ParcelWriter.writeHeader(p, 2, 4);
                p.writeInt(5);
            });
            refuse("a LatLng field of 4 bytes", badSize, new ParcelCreator(7));
        }
    }

    /** One filled object of each of app.pigeon's nine parcelables, with nested records, arrays and nulls. */
    public static List<Parcelable> samples() {
        // Fields left unset keep whatever the constructors give them, so those values take part in
        // the round trip as well.
        TwoStringParcelable url = new TwoStringParcelable();
        url.first = "Dash cam manual";
        url.second = "https://example.com/manual";
        IntBoolParcelable options = new IntBoolParcelable();
        options.count = 3;
        options.enabled = true;
        StringArrayParcelable address = new StringArrayParcelable();
        address.code = 2;
        // The null in the middle puts a null array element through the round trip.
        address.names = new String[] {"1 Main St", null, "Springfield"};
        ParcelableRecordEight license = new ParcelableRecordEight();
        license.fieldOne = "DL";
        license.fieldTwo = "Doe";
        license.fieldSeven = "2030-01-01";
        license.fieldFourteen = "US";
        ParcelableRecordSeven contact = new ParcelableRecordSeven();
        contact.model = new ModelRecord();
        contact.name = "Jane";
        // An array with a null entry, an empty array and one-element arrays cover the array shapes
        // the writer meets.
        contact.entries = new EntryRecord[] {new EntryRecord(), null};
        contact.items = new app.pigeon.ItemRecord[0];
        contact.tags = new String[] {"work"};
        contact.groups = new StringArrayParcelable[] {address};
        ParcelablePayload payload = new ParcelablePayload();
        payload.tag = 256;
        payload.name = "WIFI:S:dashcam;;";
        payload.count = 9;
        payload.points = new Point[] {new Point(1, 2), new Point(30, 40)};
        payload.primary = new PrimaryRecord();
        payload.fifth = url;
        payload.seventh = new SeptenaryRecord();
        payload.eighth = contact;
        payload.ninth = license;
        payload.payload = new byte[] {1, 2, 3};
        payload.enabled = true;
        payload.ratio = 0.75;
        PigeonSettingsMessage settings = new PigeonSettingsMessage(new ConfigData(), "settings", null,
                new ItemData[] {new ItemData()}, new OptionData[0], new String[] {"a", "b"}, new RuleData[] {null});
        // Nine objects, in the order the loop prints them; StringPair's null second value is part
        // of the sample.
        return Arrays.asList(url, options, address, payload, contact, settings, new StringPair("wifi", null),
                new NamedStringPair("ssid", "dashcam"), license);
    }

    /** Writes the parcelable, and leaves the parcel at its start. */
    public static Parcel write(Parcelable value) {
        // Writing leaves the position at the end, so the rewind is what lets a reader start at the
        // first byte.
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    /** Reads the parcel back through the CREATOR of like's class. */
    public static Object readBack(Parcel parcel, Object like) {
        try {
            // CREATOR is looked up as a public field on the runtime class and read with a null
            // receiver, so it must be static; a class without it ends in IllegalStateException.
            return ((Parcelable.Creator<?>) like.getClass().getField("CREATOR").get(null)).createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only RuntimeException is caught: a reader that returns normally prints its result, one that
     * throws prints its message, and errors still propagate.
     */
    private static void refuse(String what, Parcel parcel, Parcelable.Creator<?> creator) {
        try {
            System.out.println(what + ": read " + show(creator.createFromParcel(parcel)));
        } catch (RuntimeException e) {
            System.out.println(what + ": refused, " + e.getMessage());
        }
    }

    /** A SafeParcel object whose fields the given code writes; as a Parcelable it can be nested in another. */
    public static ParcelableBase fields(Consumer<Parcel> body) {
        return new ParcelableBase() {
            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // The position beginObject returns is handed to finishObject after the body, so
                // the body's fields end up inside this object; the two calls must pair.
                int start = ParcelWriter.beginObject(parcel, 20293);
                body.accept(parcel);
                ParcelWriter.finishObject(parcel, start);
            }
        };
    }

    /** A parcel holding one SafeParcel object with the given fields, at its start. */
    public static Parcel object(Consumer<Parcel> body) {
        // write rewinds, so the returned parcel is ready for a reader.
        return write(fields(body));
    }

    /**
     * Writes latitude to field 2 and longitude to field 3, each an 8-byte double behind its
     * header; used both bare and inside latLng.
     */
    public static void latLngFields(Parcel parcel, double latitude, double longitude) {
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(latitude);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeDouble(longitude);
    }

    public static ParcelableBase latLng(double latitude, double longitude) {
        return fields(p -> latLngFields(p, latitude, longitude));
    }

    /**
     * A null length writes field 3 with size 0 and no bytes, so the header's size always matches
     * what follows.
     */
    public static ParcelableBase patternItem(int type, Float length) {
        return fields(p -> {
            ParcelWriter.writeHeader(p, 2, 4);
            p.writeInt(type);
            ParcelWriter.writeHeader(p, 3, length == null ? 0 : 4);
            if (length != null) {
                p.writeFloat(length);
            }
        });
    }

    public static ParcelableBase scope(String uri) {
        return fields(p -> ParcelWriter.writeString(p, 2, uri));
    }

    /**
     * The binder is framed like a nested object: beginObject with the field id, the strong binder,
     * then finishObject with the returned start.
     */
    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        int start = ParcelWriter.beginObject(parcel, id);
        parcel.writeStrongBinder(binder);
        ParcelWriter.finishObject(parcel, start);
    }

    /** The value with its public fields (those of the project's and the stand-ins' classes), arrays and lists. */
    public static String show(Object value) {
        // The order of checks matters: null, boxed numbers and booleans print plainly, strings get
        // quotes, byte[] prints whole, and any Object[] becomes a List so the list branch shows
        // each element through show again.
        if (value == null || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        if (value instanceof String) {
            return '"' + (String) value + '"';
        }
        if (value instanceof byte[]) {
            return Arrays.toString((byte[]) value);
        }
        if (value instanceof Object[]) {
            value = Arrays.asList((Object[]) value);
        }
        if (value instanceof List) {
            List<String> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(show(item));
            }
            return items.toString();
        }
        Class<?> type = value.getClass();
        // Platform and JDK objects fall back to toString, except Views, which print only as a and
        // their class name.
        if (type.getName().startsWith("android.") || type.getName().startsWith("java.")) {
            return value instanceof View ? "a " + type.getSimpleName() : value.toString();
        }
        // An ObjectWrappers is unwrapped and its content shown through show, so a wrapped string
        // or View prints as the rules above give.
        if (value instanceof ObjectWrappers) {
            return "wrapper of " + show(ObjectWrappers.unwrap((ObjectWrappers) value));
        }
        // Any other object lists its public instance fields, inherited ones included, static ones
        // skipped; a comma goes before each field except the first, found by the last char still
        // being the opening brace. IntBoolParcelable with count 3 and enabled true prints as
        // IntBoolParcelable{count=3, enabled=true}, in the order getFields returns.
        StringBuilder out = new StringBuilder(type.getSimpleName()).append('{');
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    out.append(out.charAt(out.length() - 1) == '{' ? "" : ", ").append(field.getName()).append('=')
                            .append(show(field.get(value)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out.append('}').toString();
    }
}
