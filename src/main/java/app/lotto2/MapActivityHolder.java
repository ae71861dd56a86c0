package app.lotto2;

import com.elroro.ailotto.MapActivity2;
import com.google.android.gms.location.LocationCallback;

/**
 * Holds a reference to the activity and has no behaviour of its own.
 */
public final class MapActivityHolder extends LocationCallback
{
    public final MapActivity2 activity;

    public MapActivityHolder(final MapActivity2 activity) {
        this.activity = activity;
    }
}
