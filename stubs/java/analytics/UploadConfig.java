// Stand-in for play-services-measurement's upload config (a library internal named only by
// DeferredTask case 8).
package analytics;

public class UploadConfig {
    public AppMetadata metadata;
}
