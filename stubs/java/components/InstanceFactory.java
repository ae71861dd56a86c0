// Stand-in for firebase-components' instance factory (library internal).
package components;

public class InstanceFactory {
    public final Object instance;
    public final int kind;

    public InstanceFactory(Object instance, int kind) {
        this.instance = instance;
        this.kind = kind;
    }
}
