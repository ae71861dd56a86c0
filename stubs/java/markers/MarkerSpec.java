// Stand-in for play-services-maps' MarkerOptions: position, title, snippet, enabled (= draggable) and icon
// (a BitmapDescriptor, here callbacks.AdCallback). It crosses the map binder as a parcelable.
package markers;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import callbacks.AdCallback;
import ipc.ParcelHelper;
import wrapper.WrappedObject;
import wrapper.WrappedObjectApi;

public class MarkerSpec implements Parcelable {
    public LatLng position;
    public String title;
    public String snippet;
    public boolean enabled;
    public AdCallback icon;

    public MarkerSpec() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only five fields, in plain order, unlike play-services-maps' MarkerOptions, which
     * also parcels anchor, rotation, alpha, visibility and more as a SafeParcelable with field
     * headers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.writeParcelable(dest, position);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeStrongBinder(icon == null || icon.delegate == null ? null : ((WrappedObjectApi) icon.delegate).asBinder());
    }

    public static final Parcelable.Creator<MarkerSpec> CREATOR = new Parcelable.Creator<MarkerSpec>() {
        @Override
        public MarkerSpec createFromParcel(Parcel source) {
            MarkerSpec spec = new MarkerSpec();
            spec.position = source.readInt() != 0 ? LatLng.CREATOR.createFromParcel(source) : null;
            spec.title = source.readString();
            spec.snippet = source.readString();
            spec.enabled = source.readInt() != 0;
            IBinder icon = source.readStrongBinder();
            spec.icon = icon == null ? null : new AdCallback(WrappedObject.asInterface(icon));
            return spec;
        }

        @Override
        public MarkerSpec[] newArray(int size) {
            return new MarkerSpec[size];
        }
    };
}
