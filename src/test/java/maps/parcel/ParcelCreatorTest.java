/*
 * Checks ParcelCreator, which is built with an integer kind and reads a different object type for
 * each kind from a parcel written field by field with ParcelWriter. Each test body writes only
 * some field ids; read wraps the body through ParcelsExample.object, reads it back, requires the
 * whole parcel to be consumed and checks newArray's element class. The assertions pin down both
 * the fields that were written and the values unwritten fields keep, reading them through show or
 * the fields directly. The last test shows that a field header whose size does not fit its type
 * makes the read throw ParseException.
 */
package maps.parcel;

import static examples.ParcelsExample.fields;
import static examples.ParcelsExample.latLng;
import static examples.ParcelsExample.latLngFields;
import static examples.ParcelsExample.object;
import static examples.ParcelsExample.patternItem;
import static examples.ParcelsExample.scope;
import static examples.ParcelsExample.show;
import static examples.ParcelsExample.writeBinder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import java.util.function.Consumer;
import k4.ObjectWrappers;
import o4.TileProviderDelegate;
import o4.TileProviderDelegateProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import p4.ParcelReader;
import parcelio.ParcelWriter;
import x4.IntentResult;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /** Reads one object of the kind; newArray must give arrays of the class read. */
    private static Object read(int kind, Consumer<Parcel> body) {
        ParcelCreator creator = new ParcelCreator(kind);
        Parcel parcel = object(body);
        Object read = creator.createFromParcel(parcel);
        // The reader must stop exactly at the end of the data, so a field it skips short or reads
        // past shows up here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        // newArray's element class must be the class just read, so arrays from the creator can
        // hold what it creates.
        assertSame(read.getClass(), creator.newArray(1).getClass().getComponentType());
        return read;
    }

    /**
     * Writes a header declaring 4 bytes for the id and then the int, the fixed size the reader
     * checks for int fields.
     */
    private static void writeInt(Parcel parcel, int id, int value) {
        ParcelWriter.writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    private static void writeFloat(Parcel parcel, int id, float value) {
        ParcelWriter.writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    @Test
    public void readsMapsObjects() {
        // A local Binder with the delegate attached under its interface descriptor reads back as
        // that same delegate; a plain Binder without it is wrapped in a proxy over that binder.
        Binder local = new Binder();
        TileProviderDelegate delegate = () -> local;
        local.attachInterface(delegate, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
        TileOverlayOptions tiles = (TileOverlayOptions) read(0, p -> {
            writeBinder(p, 2, local);
            writeFloat(p, 4, 3f);
        });
        assertSame(delegate, tiles.tileProvider);
        // Only zIndex was written, so fadeIn and visible show the values the reader leaves when
        // their ids are absent.
        assertEquals("3.0 true false", tiles.zIndex + " " + tiles.fadeIn + " " + tiles.visible);
        IBinder remote = new Binder();
        TileProviderDelegateProxy proxy = (TileProviderDelegateProxy) ((TileOverlayOptions) read(0,
                p -> writeBinder(p, 2, remote))).tileProvider;
        assertSame(remote, proxy.asBinder());
        // Ids 2 and 5 fill nearLeft and farRight, and id 6 nests bounds whose only written field,
        // id 3, is the northeast corner; every unwritten corner stays null.
        assertEquals("VisibleRegion{nearLeft=LatLng{latitude=1.0, longitude=2.0}, nearRight=null, farLeft=null, "
                + "farRight=LatLng{latitude=3.0, longitude=4.0}, latLngBounds=LatLngBounds{southwest=null, "
                + "northeast=LatLng{latitude=5.0, longitude=6.0}}}", show(read(1, p -> {
                    ParcelWriter.writeParcelable(p, 2, latLng(1, 2), 0);
                    ParcelWriter.writeParcelable(p, 5, latLng(3, 4), 0);
                    Parcelable bounds = fields(q -> ParcelWriter.writeParcelable(q, 3, latLng(5, 6), 0));
                    ParcelWriter.writeParcelable(p, 6, bounds, 0);
                })));
        // A header of size 0 at id 4 leaves refWidth null, while the binder at id 3 ends up inside
        // the BitmapDescriptor's wrapper.
        assertEquals("CapStyle{type=3, bitmapDescriptor=BitmapDescriptor{wrapper=wrapper of \"cap\"}, refWidth=null}",
                show(read(2, p -> {
                    writeInt(p, 2, 3);
                    writeBinder(p, 3, new ObjectWrappers("cap"));
                    ParcelWriter.writeHeader(p, 4, 0);
                })));
        // The radius at id 3 uses an 8-byte header for its double; id 9 written as 1 reads as
        // clickable true, and the one pattern item at id 10 has length 5.
        HeatmapOptions circle = (HeatmapOptions) read(3, p -> {
            ParcelWriter.writeParcelable(p, 2, latLng(7, 8), 0);
            ParcelWriter.writeHeader(p, 3, 8);
            p.writeDouble(250.0);
            writeInt(p, 6, 0x7f00ff00);
            writeInt(p, 9, 1);
            ParcelWriter.writeTypedArray(p, 10, new Parcelable[] {patternItem(2, 5f)}, 0);
        });
        assertEquals("250.0 2130771712 true 5.0", circle.radius + " " + circle.fillColor + " " + circle.clickable + " "
                + circle.strokePattern.get(0).length);
        IconOptions glyph = (IconOptions) read(4, p -> ParcelWriter.writeString(p, 2, "P"));
        assertEquals("P null 0 0", glyph.text + " " + glyph.icon + " " + glyph.color + " " + glyph.textColor);
        // Writing only id 12 sets anchorV; the image wrapper stays null, anchorU 0 and visible
        // false.
        GroundOverlayOptions overlay = (GroundOverlayOptions) read(5, p -> writeFloat(p, 12, 0.25f));
        assertNull(overlay.image.wrapper);
        assertEquals("0.0 0.25 false", overlay.anchorU + " " + overlay.anchorV + " " + overlay.visible);
        assertEquals("LatLngBounds{southwest=LatLng{latitude=1.0, longitude=2.0}, northeast=null}",
                show(read(6, p -> ParcelWriter.writeParcelable(p, 2, latLng(1, 2), 0))));
        assertEquals("LatLng{latitude=-33.9, longitude=151.2}", show(read(7, p -> latLngFields(p, -33.9, 151.2))));
        String style = "{\"featureType\":\"road\"}";
        // The JSON string at id 2 comes back unchanged in the json field.
        assertEquals(style, ((FileTooLargeException) read(8, p -> ParcelWriter.writeString(p, 2, style))).json);
        View view = new View(RuntimeEnvironment.getApplication());
        // The View wrapped at id 18 is returned as iconView itself; alpha 1.0 and
        // infoWindowAnchorU 0.5 are the values the reader gives when those ids are absent.
        MarkerOptions marker = (MarkerOptions) read(9, p -> {
            ParcelWriter.writeString(p, 4, "snippet");
            writeInt(p, 16, 4);
            writeInt(p, 17, 2);
            writeBinder(p, 18, new ObjectWrappers(view));
            writeInt(p, 19, 1);
        });
        assertSame(view, marker.iconView);
        assertEquals("snippet null 2 1 1.0 0.5 0.0", marker.snippet + " " + marker.icon + " " + marker.collisionBehavior
                + " " + marker.markerType + " " + marker.alpha + " " + marker.infoWindowAnchorU + " " + marker.anchorV);
        assertEquals("WeightedLatLng{type=1, length=10.0}", show(read(10, p -> {
            writeInt(p, 2, 1);
            writeFloat(p, 3, 10f);
        })));
        assertEquals("StyleSpec{backgroundColor=1, borderColor=0, glyph=IconOptions{text=\"A\", icon=null, color=0, "
                + "textColor=0}}", show(read(11, p -> {
                    writeInt(p, 2, 1);
                    ParcelWriter.writeParcelable(p, 4, fields(q -> ParcelWriter.writeString(q, 2, "A")), 0);
                })));
        // A nested cap written at id 10 with type 1 becomes endCap, so startCap stays null; the
        // spans array holds two nested objects, one of them empty, and both count.
        PolylineOptions line = (PolylineOptions) read(12, p -> {
            ParcelWriter.writeTypedArray(p, 2, new Parcelable[] {latLng(1, 1), latLng(2, 2)}, 0);
            writeInt(p, 7, 1);
            ParcelWriter.writeParcelable(p, 10, fields(q -> writeInt(q, 2, 1)), 0);
            writeInt(p, 11, 2);
            ParcelWriter.writeTypedArray(p, 12, new Parcelable[] {patternItem(0, null)}, 0);
            ParcelWriter.writeTypedArray(p, 13, new Parcelable[] {fields(q -> writeInt(q, 3, 9)), fields(q -> { })}, 0);
        });
        assertEquals("2 true null 1 2 null 2", line.points.size() + " " + line.geodesic + " " + line.startCap + " "
                + line.endCap.type + " " + line.jointType + " " + line.pattern.get(0).length + " " + line.spans.size());
        // Kind 13 keeps the raw binder from id 2 as it is.
        assertSame(remote, ((ParcelableHolder) read(13, p -> writeBinder(p, 2, remote))).binder);
    }

    @Test
    public void readsPlayServicesObjects() {
        // Only ids 1, 2, 5, 6, 8, 10 and 12 are written; every other field reads back as null, or
        // as 0 for numbers.
        assertEquals("GoogleSignInAccount{versionCode=3, id=\"42\", idToken=null, email=null, displayName=\"Kim\", "
                + "photoUrl=content://avatar, serverAuthCode=null, expirationTimeSecs=99, obfuscatedIdentifier=null, "
                + "grantedScopes=[Scope{scopeUri=\"openid\"}], givenName=null, familyName=\"Lee\"}",
                show(read(14, p -> {
                    writeInt(p, 1, 3);
                    ParcelWriter.writeString(p, 2, "42");
                    ParcelWriter.writeString(p, 5, "Kim");
                    ParcelWriter.writeParcelable(p, 6, android.net.Uri.parse("content://avatar"), 0);
                    ParcelWriter.writeHeader(p, 8, 8);
                    p.writeLong(99L);
                    ParcelWriter.writeTypedArray(p, 10, new Parcelable[] {scope("openid")}, 0);
                    ParcelWriter.writeString(p, 12, "Lee");
                })));
        IntentResult result = (IntentResult) read(15, p -> {
            writeInt(p, 2, -1);
            ParcelWriter.writeParcelable(p, 3, new Intent("pick"), 0);
        });
        assertEquals("-1 pick", result.resultCode + " " + result.intent.getAction());
        // The string list has no fixed size, so it goes under a header that beginObject opens and
        // finishObject sizes afterwards.
        assertEquals("ListResult{values=[\"a\", \"b\"], value=\"token\"}", show(read(16, p -> {
            int start = ParcelWriter.beginObject(p, 1);
            p.writeStringList(java.util.List.of("a", "b"));
            ParcelWriter.finishObject(p, start);
            ParcelWriter.writeString(p, 2, "token");
        })));
        assertEquals("ResponseHolder{versionCode=1, requestInfo=RequestInfo{}}", show(read(17, p -> {
            writeInt(p, 1, 1);
            ParcelWriter.writeParcelable(p, 2, fields(q -> ParcelWriter.writeString(q, 2, "account")), 0);
        })));
        // A nested status with only statusCode 4 written and an empty nested options object;
        // versionCode stays 0 at both levels.
        assertEquals("ResultBundle{versionCode=0, errorStatus=ErrorStatus{versionCode=0, statusCode=4, "
                + "pendingIntent=null, statusMessage=null, optionalValue=null}, requestOptions=RequestOptions{}}",
                show(read(18, p -> {
                    ParcelWriter.writeParcelable(p, 2, fields(q -> writeInt(q, 2, 4)), 0);
                    ParcelWriter.writeParcelable(p, 3, fields(q -> { }), 0);
                })));
        assertEquals("ErrorStatus{versionCode=1, statusCode=0, pendingIntent=null, statusMessage=\"ok\", "
                + "optionalValue=5}", show(read(19, p -> {
                    writeInt(p, 1, 1);
                    ParcelWriter.writeString(p, 4, "ok");
                    writeInt(p, 5, 5);
                })));
        // Kind -1 reads the service info: the long at id 3, behind an 8-byte header, fills
        // longVersion while version stays 0.
        assertEquals("ServiceInfo{name=\"auth\", version=0, longVersion=7, enabled=false}", show(read(-1, p -> {
            ParcelWriter.writeString(p, 1, "auth");
            ParcelWriter.writeHeader(p, 3, 8);
            p.writeLong(7L);
        })));
    }

    @Test
    public void wrongSizesAreRefused() {
        // Each body declares a size the reader refuses for that id: 4 bytes where kind 3 reads a
        // double, 8 bytes for kind 10's float, and 8 bytes for kind 19's int at id 5.
        assertThrows(ParcelReader.ParseException.class, () -> read(3, p -> writeFloat(p, 3, 1f)));
        assertThrows(ParcelReader.ParseException.class, () -> read(10, p -> {
            ParcelWriter.writeHeader(p, 3, 8);
            p.writeDouble(1.0);
        }));
        assertThrows(ParcelReader.ParseException.class, () -> read(19, p -> {
            ParcelWriter.writeHeader(p, 5, 8);
            p.writeLong(1L);
        }));
    }
}
