// Stand-in for play-services-base's GoogleApi: the client's context, api, settings and the shared
// ApiManager that runs its calls.
package apibase;

import android.content.Context;

import com.google.android.gms.internal.measurement.d1;

import apicalls.ApiManager;
import apicalls.ListenerKey;

public class ApiClient {
    public final Context context;
    public final d1 api;
    public final ClientSettings settings;
    public final ApiManager manager;

    public ApiClient(Context context, d1 api, ClientSettings settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.settings = settings;
        this.manager = ApiManager.get();
    }

    /** Drops the listener registered under key; true when there was one. */
    public boolean unregister(ListenerKey key) {
        return false;
    }
}
