// Stand-in for the maps module's map view and its IGoogleMapDelegate. The map keeps its camera, markers,
// my-location layer and UI settings as plain values and draws them as plain shapes (no tiles). Calls come
// in over its binders: IGoogleMapDelegate 4 moveCamera, 5 animateCamera, 11 addMarker,
// 22 setMyLocationEnabled, 25 getUiSettings, 28 setOnMapClickListener; IMarkerDelegate 1 remove;
// IUiSettingsDelegate 3 setMyLocationButtonEnabled. A tap on a marker shows its title and snippet; any
// other tap goes to the map-click listener (IOnMapClickListener 1 onMapClick(LatLng)).
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import markers.MarkerSpec;
import wrapper.WrappedObject;

public class MapCanvas extends View {
    public final Binder delegate = new MapDelegate();
    public final List<Pin> markers = new ArrayList<>();
    public double cameraLatitude;
    public double cameraLongitude;
    public float zoom = 2.0f;
    public boolean myLocationEnabled;
    public boolean myLocationButtonEnabled = true;
    public IBinder clickListener;
    public Pin selected;

    private final Binder uiSettings = new UiSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MapCanvas(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    /** One marker on the map; its binder is the IMarkerDelegate. */
    public final class Pin extends Binder {
        public final MarkerSpec options;
        public final float hue;

        Pin(MarkerSpec options) {
            this.options = options;
            Object icon = options.icon == null ? null
                    : WrappedObject.unwrap((wrapper.WrappedObjectApi) options.icon.delegate);
            this.hue = icon instanceof Float ? (Float) icon : 0.0f;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // IMarkerDelegate answers only remove in this stub; the real marker also supports
            // calls such as setPosition, setTitle and showInfoWindow.
            data.enforceInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            if (code != 1) {
                return false;
            }
            markers.remove(this);
            if (selected == this) {
                selected = null;
            }
            invalidate();
            reply.writeNoException();
            return true;
        }
    }

    private final class MapDelegate extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // Only these six IGoogleMapDelegate codes are answered in this stub; any other call
            // returns false, where the real map delegate serves many more, such as marker-click
            // listeners and map type.
            switch (code) {
                case 4: // moveCamera
                case 5: // animateCamera
                    // animateCamera jumps straight to the target here, as moveCamera does; the
                    // real map animates the move.
                    Object move = WrappedObject.unwrap(WrappedObject.asInterface(data.readStrongBinder()));
                    if (move instanceof CreatorImpl.CameraMove) {
                        moveCamera((CreatorImpl.CameraMove) move);
                    }
                    reply.writeNoException();
                    return true;
                case 11: // addMarker
                    MarkerSpec options = data.readInt() != 0 ? MarkerSpec.CREATOR.createFromParcel(data) : null;
                    Pin pin = null;
                    if (options != null && options.position != null) {
                        pin = new Pin(options);
                        markers.add(pin);
                        invalidate();
                    }
                    reply.writeNoException();
                    reply.writeStrongBinder(pin);
                    return true;
                case 22: // setMyLocationEnabled
                    // No location permission is checked here; the real setMyLocationEnabled throws
                    // SecurityException when neither location permission is granted.
                    myLocationEnabled = data.readInt() != 0;
                    invalidate();
                    reply.writeNoException();
                    return true;
                case 25: // getUiSettings
                    reply.writeNoException();
                    reply.writeStrongBinder(uiSettings);
                    return true;
                case 28: // setOnMapClickListener
                    clickListener = data.readStrongBinder();
                    reply.writeNoException();
                    return true;
                default:
                    return false;
            }
        }
    }

    private final class UiSettings extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            // Only setMyLocationButtonEnabled is honoured here; the real UiSettings also covers
            // zoom controls, compass and gestures.
            if (code != 3) {
                return false;
            }
            myLocationButtonEnabled = data.readInt() != 0;
            invalidate();
            reply.writeNoException();
            return true;
        }
    }

    public void moveCamera(CreatorImpl.CameraMove move) {
        if (!Double.isNaN(move.latitude) && !Double.isNaN(move.longitude)) {
            cameraLatitude = move.latitude;
            cameraLongitude = move.longitude;
        }
        if (!Float.isNaN(move.zoom)) {
            zoom = Math.max(2.0f, Math.min(21.0f, move.zoom));
        }
        invalidate();
    }

    /** The device's last fix, or null without one or without permission. */
    public Location myLocation() {
        // The dot is the last known GPS or network fix, read at each draw, so it moves only when
        // the view redraws; the real layer keeps following the device.
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
        return best;
    }

    // Web Mercator: the world is 256 dp wide at zoom 0.
    private double worldSize() {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    public float screenX(double longitude) {
        return (float) (worldX(longitude) - worldX(cameraLongitude) + getWidth() / 2.0);
    }

    public float screenY(double latitude) {
        return (float) (worldY(latitude) - worldY(cameraLatitude) + getHeight() / 2.0);
    }

    public LatLng toLatLng(float x, float y) {
        double size = worldSize();
        double wx = worldX(cameraLongitude) + x - getWidth() / 2.0;
        double wy = worldY(cameraLatitude) + y - getHeight() / 2.0;
        double longitude = wx / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * wy / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    private float buttonSize() {
        return 40 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.rgb(232, 234, 229));

        // Grid lines every 64 dp, anchored to the map so they move with the camera.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.rgb(210, 212, 206));
        float step = 64 * density;
        float offX = (float) (((-worldX(cameraLongitude) + w / 2.0) % step + step) % step);
        float offY = (float) (((-worldY(cameraLatitude) + h / 2.0) % step + step) % step);
        for (float x = offX; x < w; x += step) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (float y = offY; y < h; y += step) {
            canvas.drawLine(0, y, w, y, paint);
        }

        paint.setTextSize(12 * density);
        for (Pin pin : markers) {
            float x = screenX(pin.options.position.longitude);
            float y = screenY(pin.options.position.latitude);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(new float[]{pin.hue, 0.9f, 0.9f}));
            canvas.drawCircle(x, y - 14 * density, 9 * density, paint);
            canvas.drawLine(x, y - 6 * density, x, y, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(x, y - 14 * density, 9 * density, paint);
            paint.setStyle(Paint.Style.FILL);
            if (pin.options.title != null) {
                canvas.drawText(pin.options.title, x + 12 * density, y - 10 * density, paint);
            }
        }

        if (myLocationEnabled) {
            Location fix = myLocation();
            if (fix != null) {
                float x = screenX(fix.getLongitude());
                float y = screenY(fix.getLatitude());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, 9 * density, paint);
                paint.setColor(Color.rgb(66, 133, 244));
                canvas.drawCircle(x, y, 7 * density, paint);
            }
            if (myLocationButtonEnabled) {
                float size = buttonSize();
                float left = w - size - 12 * density;
                float top = 12 * density;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawRect(left, top, left + size, top + size, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.DKGRAY);
                canvas.drawCircle(left + size / 2, top + size / 2, size / 4, paint);
            }
        }

        if (selected != null) {
            String text = selected.options.title == null ? "" : selected.options.title;
            String snippet = selected.options.snippet == null ? "" : selected.options.snippet;
            float x = screenX(selected.options.position.longitude);
            float y = screenY(selected.options.position.latitude) - 30 * density;
            float width = Math.max(paint.measureText(text), paint.measureText(snippet)) + 16 * density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawRect(x - width / 2, y - 40 * density, x + width / 2, y, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(text, x - width / 2 + 8 * density, y - 24 * density, paint);
            paint.setColor(Color.GRAY);
            canvas.drawText(snippet, x - width / 2 + 8 * density, y - 8 * density, paint);
        }

        // The camera readout in the lower-left corner is drawn only by this stub, not by the real
        // map.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(10 * density);
        canvas.drawText(String.format(java.util.Locale.US, "%.5f, %.5f  z%.0f", cameraLatitude, cameraLongitude, zoom),
                8 * density, h - 8 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures are not handled: the map never pans or zooms by drag or pinch, and any press,
        // even a drag, counts as a tap where it is lifted, unlike the real map.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            tap(event.getX(), event.getY());
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap: the my-location button centres the map, a marker shows its window, anything else is a map click. */
    public void tap(float x, float y) {
        float size = buttonSize();
        if (myLocationEnabled && myLocationButtonEnabled
                && x >= getWidth() - size - 12 * density && x <= getWidth() - 12 * density
                && y >= 12 * density && y <= 12 * density + size) {
            Location fix = myLocation();
            if (fix != null) {
                // The button jumps the camera without animation, with no my-location-button
                // listener to consult, unlike the real map.
                moveCamera(new CreatorImpl.CameraMove(fix.getLatitude(), fix.getLongitude(), Float.NaN));
            }
            return;
        }
        for (int i = markers.size() - 1; i >= 0; i--) {
            Pin pin = markers.get(i);
            float px = screenX(pin.options.position.longitude);
            float py = screenY(pin.options.position.latitude) - 14 * density;
            if (Math.hypot(px - x, py - y) <= 16 * density) {
                // Selecting a marker only opens its window here; by default the real map also
                // moves the camera to the marker.
                selected = pin;
                invalidate();
                return;
            }
        }
        if (selected != null) {
            selected = null;
            invalidate();
        }
        if (clickListener != null) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapClickListener");
                data.writeInt(1);
                toLatLng(x, y).writeToParcel(data, 0);
                clickListener.transact(1, data, reply, 0);
                reply.readException();
            } catch (RemoteException ignored) {
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }
}
