// Stand-in for firebase-components' Provider (library internal).
package inject;

public interface InstanceProvider {
    Object get();
}
