// Stand-in for play-services-basement's GooglePlayServicesNotAvailableException.
package availability;

public class ServicesUnavailableException extends Exception {
    public final int errorCode;

    public ServicesUnavailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
