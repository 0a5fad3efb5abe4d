package maps.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

import c4.RequestInfo;
import c4.RequestOptions;
import k4.ObjectWrapper;
import k4.ObjectWrappers;
import o4.TileProviderDelegate;
import o4.TileProviderDelegateProxy;
import p4.ParcelReader;
import x4.IntentResult;
import x4.ListResult;
import x4.ResponseHolder;
import x4.ResultBundle;
import z3.ErrorStatus;
import z3.ServiceInfo;

public final class ParcelCreator implements Parcelable.Creator {

    // Selects which type createFromParcel and newArray produce.
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int end;
        switch (kind) {
            case 0: {
                end = ParcelReader.readHeader(parcel);
                IBinder tileProviderBinder = null;
                int visible = 0;
                int fadeIn = 1;
                float zIndex = 0.0f;
                float transparency = 0.0f;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            tileProviderBinder = ParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 3: {
                            visible = (ParcelReader.readBoolean(parcel, header) ? 1 : 0);
                            continue;
                        }
                        case 4: {
                            zIndex = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 5: {
                            fadeIn = (ParcelReader.readBoolean(parcel, header) ? 1 : 0);
                            continue;
                        }
                        case 6: {
                            transparency = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                final TileOverlayOptions tileOverlayOptions = new TileOverlayOptions(0);
                tileOverlayOptions.visible = true;
                tileOverlayOptions.fadeIn = true;
                tileOverlayOptions.transparency = 0.0f;
                final int constant = ParcelConstants.VALUE;
                TileProviderDelegate tileProvider;
                if (tileProviderBinder == null) {
                    tileProvider = null;
                }
                else {
                    final IInterface queryLocalInterface = tileProviderBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    if (queryLocalInterface instanceof TileProviderDelegate) {
                        tileProvider = (TileProviderDelegate)queryLocalInterface;
                    }
                    else {
                        tileProvider = new TileProviderDelegateProxy(tileProviderBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 2);
                    }
                }
                tileOverlayOptions.tileProvider = tileProvider;
                tileOverlayOptions.visible = (visible != 0);
                tileOverlayOptions.zIndex = zIndex;
                tileOverlayOptions.fadeIn = (fadeIn != 0);
                tileOverlayOptions.transparency = transparency;
                return tileOverlayOptions;
            }
            case 1: {
                end = ParcelReader.readHeader(parcel);
                LatLng nearLeft = null;
                LatLng nearRight = null;
                LatLng farLeft = null;
                LatLng farRight = null;
                LatLngBounds latLngBounds = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            nearLeft = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            continue;
                        }
                        case 3: {
                            nearRight = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            continue;
                        }
                        case 4: {
                            farLeft = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            continue;
                        }
                        case 5: {
                            farRight = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            continue;
                        }
                        case 6: {
                            latLngBounds = (LatLngBounds)ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, latLngBounds);
            }
            case 2: {
                end = ParcelReader.readHeader(parcel);
                Float refWidth = null;
                IBinder iBinder = null;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            type = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            iBinder = ParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 4: {
                            refWidth = ParcelReader.readFloatObject(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                BitmapDescriptor bitmapDescriptor;
                if (iBinder == null) {
                    bitmapDescriptor = null;
                }
                else {
                    bitmapDescriptor = new BitmapDescriptor(ObjectWrappers.asInterface(iBinder));
                }
                return new CapStyle(type, bitmapDescriptor, refWidth);
            }
            case 3: {
                end = ParcelReader.readHeader(parcel);
                ArrayList strokePattern = null;
                LatLng center = null;
                boolean visible = false;
                boolean clickable = false;
                int strokeColor = 0;
                int fillColor = 0;
                float zIndex = 0.0f;
                float strokeWidth = 0.0f;
                double radius = 0.0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            center = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            continue;
                        }
                        case 3: {
                            radius = ParcelReader.readDouble(parcel, header);
                            continue;
                        }
                        case 4: {
                            strokeWidth = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 5: {
                            strokeColor = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 6: {
                            fillColor = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 7: {
                            zIndex = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 8: {
                            visible = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 9: {
                            clickable = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 10: {
                            strokePattern = ParcelReader.createTypedList(parcel, header, WeightedLatLng.CREATOR);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                final HeatmapOptions heatmapOptions = new HeatmapOptions();
                heatmapOptions.center = center;
                heatmapOptions.radius = radius;
                heatmapOptions.strokeWidth = strokeWidth;
                heatmapOptions.strokeColor = strokeColor;
                heatmapOptions.fillColor = fillColor;
                heatmapOptions.zIndex = zIndex;
                heatmapOptions.visible = visible;
                heatmapOptions.clickable = clickable;
                heatmapOptions.strokePattern = strokePattern;
                return heatmapOptions;
            }
            case 4: {
                end = ParcelReader.readHeader(parcel);
                String text = null;
                IBinder iconBinder = null;
                int color = 0;
                int textColor = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            text = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            iconBinder = ParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 4: {
                            color = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 5: {
                            textColor = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                final IconOptions iconOptions = new IconOptions();
                iconOptions.color = -5041134;
                iconOptions.textColor = -16777216;
                iconOptions.text = text;
                BitmapDescriptor bitmapDescriptor;
                if (iconBinder == null) {
                    bitmapDescriptor = null;
                }
                else {
                    bitmapDescriptor = new BitmapDescriptor(ObjectWrappers.asInterface(iconBinder));
                }
                iconOptions.icon = bitmapDescriptor;
                iconOptions.color = color;
                iconOptions.textColor = textColor;
                return iconOptions;
            }
            case 5: {
                LatLng location = null;
                end = ParcelReader.readHeader(parcel);
                LatLngBounds bounds = null;
                IBinder imageBinder = null;
                boolean visible = false;
                boolean clickable = false;
                float width = 0.0f;
                float height = 0.0f;
                float bearing = 0.0f;
                float zIndex = 0.0f;
                float transparency = 0.0f;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            imageBinder = ParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 3: {
                            location = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            continue;
                        }
                        case 4: {
                            width = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 5: {
                            height = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 6: {
                            bounds = (LatLngBounds)ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            continue;
                        }
                        case 7: {
                            bearing = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 8: {
                            zIndex = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 9: {
                            visible = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 10: {
                            transparency = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 11: {
                            anchorU = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 12: {
                            anchorV = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 13: {
                            clickable = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                final GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions();
                groundOverlayOptions.visible = true;
                groundOverlayOptions.transparency = 0.0f;
                groundOverlayOptions.anchorU = 0.5f;
                groundOverlayOptions.anchorV = 0.5f;
                groundOverlayOptions.clickable = false;
                groundOverlayOptions.image = new BitmapDescriptor(ObjectWrappers.asInterface(imageBinder));
                groundOverlayOptions.location = location;
                groundOverlayOptions.width = width;
                groundOverlayOptions.height = height;
                groundOverlayOptions.bounds = bounds;
                groundOverlayOptions.bearing = bearing;
                groundOverlayOptions.zIndex = zIndex;
                groundOverlayOptions.visible = visible;
                groundOverlayOptions.transparency = transparency;
                groundOverlayOptions.anchorU = anchorU;
                groundOverlayOptions.anchorV = anchorV;
                groundOverlayOptions.clickable = clickable;
                return groundOverlayOptions;
            }
            case 6: {
                end = ParcelReader.readHeader(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            southwest = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            continue;
                        }
                        case 3: {
                            northeast = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LatLngBounds(southwest, northeast);
            }
            case 7: {
                end = ParcelReader.readHeader(parcel);
                double longitude = 0.0;
                double latitude = 0.0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            latitude = ParcelReader.readDouble(parcel, header);
                            continue;
                        }
                        case 3: {
                            longitude = ParcelReader.readDouble(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LatLng(latitude, longitude);
            }
            case 8: {
                end = ParcelReader.readHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        value = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new FileTooLargeException(value);
            }
            case 9: {
                end = ParcelReader.readHeader(parcel);
                float alpha = 1.0f;
                float infoWindowAnchorU = 0.5f;
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                int collisionBehavior = 0;
                int markerType = 0;
                LatLng position = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                IBinder iconViewBinder = null;
                float rotation = 0.0f;
                float infoWindowAnchorV = 0.0f;
                float zIndex = 0.0f;
                String contentDescription = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            position = (LatLng)ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            continue;
                        }
                        case 3: {
                            title = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            snippet = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            iconBinder = ParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 6: {
                            anchorU = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 7: {
                            anchorV = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 8: {
                            draggable = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 9: {
                            visible = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 10: {
                            flat = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 11: {
                            rotation = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 12: {
                            infoWindowAnchorU = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 13: {
                            infoWindowAnchorV = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 14: {
                            alpha = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 15: {
                            zIndex = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 17: {
                            collisionBehavior = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 18: {
                            iconViewBinder = ParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 19: {
                            markerType = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 20: {
                            contentDescription = ParcelReader.createString(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                final MarkerOptions markerOptions = new MarkerOptions(0);
                markerOptions.anchorU = 0.5f;
                markerOptions.anchorV = 1.0f;
                markerOptions.visible = true;
                markerOptions.flat = false;
                markerOptions.rotation = 0.0f;
                markerOptions.infoWindowAnchorU = 0.5f;
                markerOptions.infoWindowAnchorV = 0.0f;
                markerOptions.alpha = 1.0f;
                markerOptions.collisionBehavior = 0;
                markerOptions.position = position;
                markerOptions.title = title;
                markerOptions.snippet = snippet;
                if (iconBinder == null) {
                    markerOptions.icon = null;
                }
                else {
                    markerOptions.icon = new BitmapDescriptor(ObjectWrappers.asInterface(iconBinder));
                }
                markerOptions.anchorU = anchorU;
                markerOptions.anchorV = anchorV;
                markerOptions.draggable = draggable;
                markerOptions.visible = visible;
                markerOptions.flat = flat;
                markerOptions.rotation = rotation;
                markerOptions.infoWindowAnchorU = infoWindowAnchorU;
                markerOptions.infoWindowAnchorV = infoWindowAnchorV;
                markerOptions.alpha = alpha;
                markerOptions.zIndex = zIndex;
                markerOptions.markerType = markerType;
                markerOptions.collisionBehavior = collisionBehavior;
                final ObjectWrapper iconViewWrapper = ObjectWrappers.asInterface(iconViewBinder);
                markerOptions.iconView = iconViewWrapper == null ? null : (View)ObjectWrappers.unwrap(iconViewWrapper);
                markerOptions.contentDescription = contentDescription;
                return markerOptions;
            }
            case 10: {
                end = ParcelReader.readHeader(parcel);
                int type = 0;
                Float size = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            type = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            size = ParcelReader.readFloatObject(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new WeightedLatLng(type, size);
            }
            case 11: {
                end = ParcelReader.readHeader(parcel);
                IconOptions iconOptions = null;
                int backgroundColor = 0;
                int borderColor = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            backgroundColor = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            borderColor = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 4: {
                            iconOptions = (IconOptions)ParcelReader.createParcelable(parcel, header, IconOptions.CREATOR);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StyleSpec(backgroundColor, borderColor, iconOptions);
            }
            case 12: {
                end = ParcelReader.readHeader(parcel);
                ArrayList points = null;
                ArrayList pattern = null;
                ArrayList spans = null;
                float width = 0.0f;
                int color = 0;
                float zIndex = 0.0f;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                CapStyle startCap = null;
                CapStyle endCap = null;
                int jointType = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 2: {
                            points = ParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                            continue;
                        }
                        case 3: {
                            width = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 4: {
                            color = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 5: {
                            zIndex = ParcelReader.readFloat(parcel, header);
                            continue;
                        }
                        case 6: {
                            visible = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 7: {
                            geodesic = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 8: {
                            clickable = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 9: {
                            startCap = (CapStyle)ParcelReader.createParcelable(parcel, header, CapStyle.CREATOR);
                            continue;
                        }
                        case 10: {
                            endCap = (CapStyle)ParcelReader.createParcelable(parcel, header, CapStyle.CREATOR);
                            continue;
                        }
                        case 11: {
                            jointType = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 12: {
                            pattern = ParcelReader.createTypedList(parcel, header, WeightedLatLng.CREATOR);
                            continue;
                        }
                        case 13: {
                            spans = ParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PolylineOptions(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap, jointType, pattern, spans);
            }
            case 13: {
                end = ParcelReader.readHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0002') {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        binder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableHolder(binder);
            }
            case 14: {
                end = ParcelReader.readHeader(parcel);
                long expirationTimeSecs = 0L;
                int versionCode = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedIdentifier = null;
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            versionCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            id = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            idToken = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            email = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            displayName = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            photoUrl = (Uri)ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        case 7: {
                            serverAuthCode = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 8: {
                            expirationTimeSecs = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 9: {
                            obfuscatedIdentifier = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 10: {
                            grantedScopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 11: {
                            givenName = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 12: {
                            familyName = ParcelReader.createString(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
            }
            case 15: {
                end = ParcelReader.readHeader(parcel);
                Intent intent = null;
                int versionCode = 0;
                int resultCode = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            versionCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            resultCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            intent = (Intent)ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                final IntentResult intentResult = new IntentResult(versionCode, resultCode, intent);
                return intentResult;
            }
            case 16: {
                end = ParcelReader.readHeader(parcel);
                String value = null;
                ArrayList<String> stringList = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            final int size = ParcelReader.readSize(parcel, header);
                            final int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                stringList = null;
                            }
                            else {
                                stringList = parcel.createStringArrayList();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            continue;
                        }

                        case 2: {
                            value = ParcelReader.createString(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                final ListResult listResult = new ListResult(stringList, value);
                return listResult;
            }
            case 17: {
                end = ParcelReader.readHeader(parcel);
                RequestInfo requestInfo = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            versionCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            requestInfo = (RequestInfo)ParcelReader.createParcelable(parcel, header, RequestInfo.CREATOR);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                final ResponseHolder responseHolder = new ResponseHolder(versionCode, requestInfo);
                return responseHolder;
            }
            case 18: {
                end = ParcelReader.readHeader(parcel);
                RequestOptions requestOptions = null;
                ErrorStatus errorStatus = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            versionCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            errorStatus = (ErrorStatus)ParcelReader.createParcelable(parcel, header, ErrorStatus.CREATOR);
                            continue;
                        }
                        case 3: {
                            requestOptions = (RequestOptions)ParcelReader.createParcelable(parcel, header, RequestOptions.CREATOR);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ResultBundle(versionCode, errorStatus, requestOptions);
            }
            case 19: {
                end = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                String statusMessage = null;
                int versionCode = 0;
                int statusCode = 0;
                Integer optionalValue = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            versionCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            statusCode = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            pendingIntent = (PendingIntent)ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            continue;
                        }
                        case 4: {
                            statusMessage = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            // An empty field clears the optional value.
                            final int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                optionalValue = null;
                            }
                            else {
                                ParcelReader.ensureSize(parcel, size, 4);
                                optionalValue = parcel.readInt();
                            }
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                final ErrorStatus errorStatus = new ErrorStatus(versionCode, statusCode, pendingIntent, statusMessage, optionalValue);
                return errorStatus;
            }
            default: {
                end = ParcelReader.readHeader(parcel);
                String name = null;
                int version = 0;
                long longVersion = -1;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            name = ParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 2: {
                            version = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 3: {
                            longVersion = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 4: {
                            enabled = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                final ServiceInfo serviceInfo = new ServiceInfo(name, version, longVersion, enabled);
                return serviceInfo;
            }
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        switch (kind) {
            case 0: {
                return new TileOverlayOptions[size];
            }
            case 1: {
                return new VisibleRegion[size];
            }
            case 2: {
                return new CapStyle[size];
            }
            case 3: {
                return new HeatmapOptions[size];
            }
            case 4: {
                return new IconOptions[size];
            }
            case 5: {
                return new GroundOverlayOptions[size];
            }
            case 6: {
                return new LatLngBounds[size];
            }
            case 7: {
                return new LatLng[size];
            }
            case 8: {
                return new FileTooLargeException[size];
            }
            case 9: {
                return new MarkerOptions[size];
            }
            case 10: {
                return new WeightedLatLng[size];
            }
            case 11: {
                return new StyleSpec[size];
            }
            case 12: {
                return new PolylineOptions[size];
            }
            case 13: {
                return new ParcelableHolder[size];
            }
            case 14: {
                return new GoogleSignInAccount[size];
            }
            case 15: {
                return new IntentResult[size];
            }
            case 16: {
                return new ListResult[size];
            }
            case 17: {
                return new ResponseHolder[size];
            }
            case 18: {
                return new ResultBundle[size];
            }
            case 19: {
                return new ErrorStatus[size];
            }
            default: {
                return new ServiceInfo[size];
            }
        }
    }

}
