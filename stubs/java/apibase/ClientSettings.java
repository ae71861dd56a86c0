// Stand-in for play-services-base's GoogleApi.Settings: exception mapper and callback looper.
package apibase;

import android.os.Looper;

import handlers.CodedHandler;

public class ClientSettings {
    public final CodedHandler mapper;
    public final Looper looper;

    public ClientSettings(CodedHandler mapper, Looper looper) {
        this.mapper = mapper;
        this.looper = looper;
    }
}
