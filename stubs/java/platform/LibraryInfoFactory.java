// Stand-in for firebase-common's LibraryVersionComponent factory (library internal).
package platform;

import versions.VersionSource;

public class LibraryInfoFactory {
    public final String name;
    public final VersionSource source;

    public LibraryInfoFactory(String name, VersionSource source) {
        this.name = name;
        this.source = source;
    }
}
