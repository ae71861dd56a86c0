// Stand-in for play-services-measurement's app metadata record (a library internal named only by
// DeferredTask case 8).
package analytics;

public class AppMetadata {
}
