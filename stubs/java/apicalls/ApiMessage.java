// Stand-in for play-services-base's queued API call (zabv): the call, the manager generation it was
// made in, and the client it is for.
package apicalls;

import apibase.ApiClient;

public final class ApiMessage {
    public final UnregisterListenerCall call;
    public final int generation;
    public final ApiClient client;

    public ApiMessage(UnregisterListenerCall call, int generation, ApiClient client) {
        this.call = call;
        this.generation = generation;
        this.client = client;
    }
}
