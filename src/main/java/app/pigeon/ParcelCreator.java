/*
 * Decoding runs as one loop in createFromParcel: the header gives the end position, create()
 * supplies the target object, and each field header goes to readField, which dispatches first on
 * kind and then on the field id. Kind 10 hands its ids to readPayload. Kinds 18, 24 and 25 have no
 * target object: readField fills a scratch array indexed by id, and the object is built from it
 * once the loop ends. The kind numbers in create, readField and newArray must stay in step. Kinds
 * not listed in create or newArray throw IllegalStateException.
 */
package app.pigeon;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import p4.ParcelReader;

/**
 * Creator of app.pigeon's SafeParcelables: kind picks the class createFromParcel reads and newArray types. Each kind
 * reads its class's fields by id, skips unknown ids and checks that the object ends where its header says. The kinds
 * of the nested records (0-4, 6, 8, 11-13, 15-17) read an empty object, skipping whatever fields it holds.
 */
public final class ParcelCreator implements Parcelable.Creator {

    // Selects which type createFromParcel and newArray produce.
    public final int kind;

    /**
     * The kind is not checked here; an unsupported kind fails only when createFromParcel or
     * newArray is first called.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position bounds the field loop below and is checked again once the loop
        // ends.
        int end = ParcelReader.readHeader(parcel);
        // Null for kinds 18, 24 and 25; their readField cases write only into values and never
        // touch made.
        Object made = create();
        // Kinds 18, 24 and 25 are built from their fields at the end: field id -> value.
        Object[] values = new Object[8];
        // Each pass consumes exactly one field, by reading or by skipping it, so the position
        // keeps moving toward end. The values array has 8 slots because the largest id stored into
        // it is 7 (kind 18); slot 0 stays unused.
        while (parcel.dataPosition() < end) {
            // The id sits in the low 16 bits (see readField); the whole header is handed to
            // whichever reader consumes the field.
            int header = parcel.readInt();
            if (!readField(made, values, parcel, header)) {
                // An id this kind does not know is passed over, so extra fields do not stop the
                // object from parsing.
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Ids never seen leave their slot null. For example, kind 24 given only field 1 yields a
        // StringPair with a null second string.
        switch (kind) {
            case 18:
                return new PigeonSettingsMessage((ConfigData) values[1], (String) values[2], (String) values[3],
                        (ItemData[]) values[4], (OptionData[]) values[5], (String[]) values[6], (RuleData[]) values[7]);
            case 24:
                return new StringPair((String) values[1], (String) values[2]);
            case 25:
                return new NamedStringPair((String) values[1], (String) values[2]);
            default:
                // made is never null here, because the three null-creating kinds are handled
                // above.
                return made;
        }
    }

    /** The object the fields are read into, or null for the kinds built from their fields. */
    private Object create() {
        // A default throw here happens after the header is read but before any field is read.
        switch (kind) {
            case 0: return new PrimaryRecord();
            case 1: return new SecondaryRecord();
            case 2: return new TertiaryRecord();
            case 3: return new QuaternaryRecord();
            case 4: return new SenaryRecord();
            case 5: return new TwoStringParcelable();
            case 6: return new SeptenaryRecord();
            case 7: return new IntBoolParcelable();
            case 8: return new ModelRecord();
            case 9: return new StringArrayParcelable();
            case 10: return new ParcelablePayload();
            case 11: return new EntryRecord();
            case 12: return new ItemRecord();
            case 13: return new ConfigData();
            case 14: return new ParcelableRecordSeven();
            case 15: return new ItemData();
            case 16: return new OptionData();
            case 17: return new RuleData();
            case 27: return new ParcelableRecordEight();
            case 18: case 24: case 25: return null;
            default: throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }

    /** Reads one field of this kind; false when the id is not one of its fields. */
    private boolean readField(Object made, Object[] values, Parcel parcel, int header) {
        // The char cast keeps the low 16 bits as an unsigned value; for example, header 0x00100003
        // gives id 3.
        int id = (char) header;
        switch (kind) {
            case 5: {
                TwoStringParcelable pair = (TwoStringParcelable) made;
                switch (id) {
                    // Id 1 is not a field of this kind, so like any other unknown id it is
                    // skipped.
                    case 2: pair.first = ParcelReader.createString(parcel, header); return true;
                    case 3: pair.second = ParcelReader.createString(parcel, header); return true;
                    default: return false;
                }
            }
            case 7: {
                IntBoolParcelable options = (IntBoolParcelable) made;
                switch (id) {
                    case 2: options.count = ParcelReader.readInt(parcel, header); return true;
                    case 3: options.enabled = ParcelReader.readBoolean(parcel, header); return true;
                    default: return false;
                }
            }
            case 9: {
                StringArrayParcelable lines = (StringArrayParcelable) made;
                switch (id) {
                    case 2: lines.code = ParcelReader.readInt(parcel, header); return true;
                    case 3: lines.names = ParcelReader.createStringArray(parcel, header); return true;
                    default: return false;
                }
            }
            case 10:
                // Kind 10 has too many fields to list inline, so its ids go to readPayload.
                return readPayload((ParcelablePayload) made, parcel, header, id);
            case 14: {
                ParcelableRecordSeven record = (ParcelableRecordSeven) made;
                switch (id) {
                    case 2:
                        // The nested object is read by ModelRecord's own creator (kind 8), which
                        // runs createFromParcel again for the inner object.
                        record.model = ParcelReader.createParcelable(parcel, header, ModelRecord.CREATOR);
                        return true;
                    case 3: record.name = ParcelReader.createString(parcel, header); return true;
                    case 4: record.title = ParcelReader.createString(parcel, header); return true;
                    case 5:
                        // Each element is read through EntryRecord.CREATOR, which is kind 11.
                        record.entries = ParcelReader.createTypedArray(parcel, header, EntryRecord.CREATOR);
                        return true;
                    case 6:
                        record.items = ParcelReader.createTypedArray(parcel, header, ItemRecord.CREATOR);
                        return true;
                    case 7: record.tags = ParcelReader.createStringArray(parcel, header); return true;
                    case 8:
                        record.groups = ParcelReader.createTypedArray(parcel, header, StringArrayParcelable.CREATOR);
                        return true;
                    default: return false;
                }
            }
            // Each value is stored at the index equal to its id, which is the order the
            // constructor at the end reads them in.
            case 18:
                switch (id) {
                    case 1: values[1] = ParcelReader.createParcelable(parcel, header, ConfigData.CREATOR); return true;
                    // Ids 2 and 3 both hold strings, so one reader fills values[2] or values[3].
                    case 2: case 3: values[id] = ParcelReader.createString(parcel, header); return true;
                    case 4: values[4] = ParcelReader.createTypedArray(parcel, header, ItemData.CREATOR); return true;
                    case 5: values[5] = ParcelReader.createTypedArray(parcel, header, OptionData.CREATOR); return true;
                    case 6: values[6] = ParcelReader.createStringArray(parcel, header); return true;
                    case 7: values[7] = ParcelReader.createTypedArray(parcel, header, RuleData.CREATOR); return true;
                    default: return false;
                }
            case 24:
            case 25:
                // Only ids 1 and 2 are stored; other ids fall through to skipUnknownField.
                if (id != 1 && id != 2) {
                    return false;
                }
                values[id] = ParcelReader.createString(parcel, header);
                return true;
            case 27: {
                // Ids 2 to 15 are fieldOne to fieldFourteen.
                ParcelableRecordEight record = (ParcelableRecordEight) made;
                // The id is checked before reading, because a field read here and then reported as
                // false would be skipped a second time.
                if (id < 2 || id > 15) {
                    return false;
                }
                String value = ParcelReader.createString(parcel, header);
                switch (id) {
                    case 2: record.fieldOne = value; break;
                    case 3: record.fieldTwo = value; break;
                    case 4: record.fieldThree = value; break;
                    case 5: record.fieldFour = value; break;
                    case 6: record.fieldFive = value; break;
                    case 7: record.fieldSix = value; break;
                    case 8: record.fieldSeven = value; break;
                    case 9: record.fieldEight = value; break;
                    case 10: record.fieldNine = value; break;
                    case 11: record.fieldTen = value; break;
                    case 12: record.fieldEleven = value; break;
                    case 13: record.fieldTwelve = value; break;
                    case 14: record.fieldThirteen = value; break;
                    // After the range check, the only id left here is 15.
                    default: record.fieldFourteen = value; break;
                }
                return true;
            }
            // Returning false for every id sends every field to skipUnknownField, so these kinds
            // produce an object with nothing set.
            default:
                // The nested records have no known fields.
                return false;
        }
    }

    /**
     * Maps ids 2 to 18 to one field each; the id comes in already taken from the header's low 16
     * bits.
     */
    private static boolean readPayload(ParcelablePayload payload, Parcel parcel, int header, int id) {
        switch (id) {
            case 2: payload.tag = ParcelReader.readInt(parcel, header); return true;
            case 3: payload.name = ParcelReader.createString(parcel, header); return true;
            case 4: payload.label = ParcelReader.createString(parcel, header); return true;
            case 5: payload.count = ParcelReader.readInt(parcel, header); return true;
            // Each element is read by the platform's Point.CREATOR.
            case 6: payload.points = ParcelReader.createTypedArray(parcel, header, Point.CREATOR); return true;
            case 7: payload.primary = ParcelReader.createParcelable(parcel, header, PrimaryRecord.CREATOR); return true;
            case 8:
                payload.secondary = ParcelReader.createParcelable(parcel, header, SecondaryRecord.CREATOR);
                return true;
            case 9:
                payload.tertiary = ParcelReader.createParcelable(parcel, header, TertiaryRecord.CREATOR);
                return true;
            case 10:
                payload.quaternary = ParcelReader.createParcelable(parcel, header, QuaternaryRecord.CREATOR);
                return true;
            case 11:
                payload.fifth = ParcelReader.createParcelable(parcel, header, TwoStringParcelable.CREATOR);
                return true;
            case 12: payload.sixth = ParcelReader.createParcelable(parcel, header, SenaryRecord.CREATOR); return true;
            case 13:
                payload.seventh = ParcelReader.createParcelable(parcel, header, SeptenaryRecord.CREATOR);
                return true;
            case 14:
                payload.eighth = ParcelReader.createParcelable(parcel, header, ParcelableRecordSeven.CREATOR);
                return true;
            case 15:
                payload.ninth = ParcelReader.createParcelable(parcel, header, ParcelableRecordEight.CREATOR);
                return true;
            case 16: payload.payload = ParcelReader.createByteArray(parcel, header); return true;
            case 17: payload.enabled = ParcelReader.readBoolean(parcel, header); return true;
            case 18: payload.ratio = ParcelReader.readDouble(parcel, header); return true;
            default: return false;
        }
    }

    /**
     * Lists the same kinds as create, plus 18, 24 and 25, which still need typed arrays even
     * though create returns null for them.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: return new PrimaryRecord[size];
            case 1: return new SecondaryRecord[size];
            case 2: return new TertiaryRecord[size];
            case 3: return new QuaternaryRecord[size];
            case 4: return new SenaryRecord[size];
            case 5: return new TwoStringParcelable[size];
            case 6: return new SeptenaryRecord[size];
            case 7: return new IntBoolParcelable[size];
            case 8: return new ModelRecord[size];
            case 9: return new StringArrayParcelable[size];
            case 10: return new ParcelablePayload[size];
            case 11: return new EntryRecord[size];
            case 12: return new ItemRecord[size];
            case 13: return new ConfigData[size];
            case 14: return new ParcelableRecordSeven[size];
            case 15: return new ItemData[size];
            case 16: return new OptionData[size];
            case 17: return new RuleData[size];
            case 18: return new PigeonSettingsMessage[size];
            case 24: return new StringPair[size];
            case 25: return new NamedStringPair[size];
            case 27: return new ParcelableRecordEight[size];
            default: throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }
}
