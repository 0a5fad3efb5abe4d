/*
 * Writes the sample Parcelables from ParcelsExample, reads them back through their CREATORs under
 * Robolectric, and checks how reading follows the object layout. Fields carry an id and a size,
 * null fields are left out and read back as null, and ids a type does not read are skipped.
 * Parcels that are not objects, are cut short, or hold a field of the wrong size or running too
 * long are refused with ParcelReader.ParseException.
 */
package app.pigeon;

import static examples.ParcelsExample.object;
import static examples.ParcelsExample.readBack;
import static examples.ParcelsExample.samples;
import static examples.ParcelsExample.show;
import static examples.ParcelsExample.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import p4.ParcelReader;
import parcelio.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {
    @Test
    public void eachParcelableRoundTripsThroughItsCreator() {
        for (Parcelable sample : samples()) {
            Parcel parcel = write(sample);
            Object read = readBack(parcel, sample);
            // The creator must return the same class with the same rendering, and a position equal
            // to the data size shows that reading used every byte written.
            assertSame(sample.getClass(), read.getClass());
            assertEquals(show(sample), show(read));
            assertEquals(parcel.dataSize(), parcel.dataPosition());
        }
        // This sample is also compared with equals, not only by its rendering.
        IntBoolParcelable options = (IntBoolParcelable) samples().get(1);
        assertEquals(options, IntBoolParcelable.CREATOR.createFromParcel(write(options)));
    }

    @Test
    public void nullsAreLeftOutAndReadAsNull() {
        ParcelablePayload empty = new ParcelablePayload();
        ParcelablePayload read = ParcelablePayload.CREATOR.createFromParcel(write(empty));
        assertEquals(show(empty), show(read));
        // Null fields are absent from the parcel and read back as null.
        assertNull(read.points);
        assertNull(read.eighth);
        assertNull(read.payload);
        // Only the object header and the four primitive fields are written.
        assertEquals(8 + 3 * 8 + 12, write(empty).dataSize());
        PigeonSettingsMessage settings = PigeonSettingsMessage.CREATOR.createFromParcel(
                write(new PigeonSettingsMessage(null, null, null, null, null, null, null)));
        assertNull(settings.config);
        assertNull(settings.tags);
    }

    @Test
    public void unknownIdsAreSkippedAndRecordsReadAnyFields() {
        // IntBoolParcelable skips the id 9 string and reads the id 2 int as a count of 5. The id 8
        // int of 1 leaves enabled false, so it is not read as that field.
        IntBoolParcelable read = IntBoolParcelable.CREATOR.createFromParcel(object(p -> {
            ParcelWriter.writeString(p, 9, "later field");
            ParcelWriter.writeHeader(p, 2, 4);
            p.writeInt(5);
            ParcelWriter.writeHeader(p, 8, 4);
            p.writeInt(1);
        }));
        assertEquals(5, read.count);
        assertEquals(false, read.enabled);
        // StringPair reads id 2 as secondary and ignores id 3, and because no id 1 field is
        // present, primary stays null.
        StringPair pair = StringPair.CREATOR.createFromParcel(object(p -> {
            ParcelWriter.writeString(p, 2, "second");
            ParcelWriter.writeString(p, 3, "ignored");
        }));
        assertNull(pair.primary);
        assertEquals("second", pair.secondary);
        // RuleData accepts an object made of a single string-array field.
        assertEquals(RuleData.class, RuleData.CREATOR.createFromParcel(object(p -> ParcelWriter.writeStringArray(p, 1,
                new String[] {"x"}))).getClass());
        // newArray returns an array of the requested length, filled with null and typed with the
        // right component class, even when the length is 0.
        assertArrayEquals(new ItemData[2], ItemData.CREATOR.newArray(2));
        assertEquals(StringArrayParcelable[].class, StringArrayParcelable.CREATOR.newArray(0).getClass());
    }

    @Test
    public void badParcelsAreRefused() {
        Parcel notObject = Parcel.obtain();
        // A parcel that does not begin with an object header is refused before any field is read.
        notObject.writeInt(4 << 16 | 2);
        notObject.writeInt(3);
        notObject.setDataPosition(0);
        assertThrows(ParcelReader.ParseException.class, () -> StringPair.CREATOR.createFromParcel(notObject));
        Parcel cut = write(new NamedStringPair("a", "b"));
        // Dropping the last 4 bytes cuts the final field short, which is refused.
        cut.setDataSize(cut.dataSize() - 4);
        assertThrows(ParcelReader.ParseException.class, () -> NamedStringPair.CREATOR.createFromParcel(cut));
        // An int field of 8 bytes, and a field running past the object's end.
        assertThrows(ParcelReader.ParseException.class, () -> IntBoolParcelable.CREATOR.createFromParcel(object(p -> {
            ParcelWriter.writeHeader(p, 2, 8);
            p.writeLong(1L);
        })));
        // The field claims 8 bytes but only 4 follow it inside the object. The extra int appended
        // after the object means the parcel itself has enough bytes, so the failure must come from
        // the object's own end, and its message starts with Overread.
        Parcel overrun = object(p -> {
            ParcelWriter.writeHeader(p, 9, 8);
            p.writeInt(1);
        });
        overrun.setDataPosition(overrun.dataSize());
        overrun.writeInt(2);
        overrun.setDataPosition(0);
        assertTrue(assertThrows(ParcelReader.ParseException.class,
                () -> TwoStringParcelable.CREATOR.createFromParcel(overrun)).getMessage().startsWith("Overread"));
    }
}
