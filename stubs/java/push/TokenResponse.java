// Stand-in for Firebase Instance ID's InstanceIdResult: token is the registration token.
package push;

public final class TokenResponse {
    public final String id;
    public final String token;

    public TokenResponse(String id, String token) {
        this.id = id;
        this.token = token;
    }
}
