// Stand-in for firebase-common's LibraryVersion (library internal).
package platform;

public class LibraryInfo {
    public final String name;
    public final String version;

    public LibraryInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
