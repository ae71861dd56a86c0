// Stand-in for the app-open ad options of the ads library: enabled = show an ad when the app comes
// to the foreground, b = the Application, c = the ad unit id, d = the ad request.
package support;

import android.app.Application;

import A0.e_2;

public final class OptionsBuilder {
    public boolean enabled;
    public final Object b;
    public final Object c;
    public final Object d;

    public OptionsBuilder(Application application) {
        this.b = application;
        this.c = "";
        this.d = new e_2();
    }
}
