// Stand-in for firebase-common's LibraryVersionComponent.VersionExtractor (library internal).
package versions;

public interface VersionSource {
}
