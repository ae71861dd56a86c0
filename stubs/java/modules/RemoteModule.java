// Stand-in for play-services-basement's DynamiteModule: the maps module's classes ship inside the app,
// so the module context is the app's context.
package modules;

import android.content.Context;

public final class RemoteModule {
    public static final Object defaultPolicy = new Object();

    public final Context context;

    private RemoteModule(Context context) {
        this.context = context;
    }

    public static RemoteModule load(Context context, Object policy, String moduleName) {
        return new RemoteModule(context.getApplicationContext());
    }
}
