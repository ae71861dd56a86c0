// Stand-in for firebase-components' Component (library internal).
package components;

public class ComponentSpec {
    public final Class type;

    ComponentSpec(Class type) {
        this.type = type;
    }

    public static ComponentSpecBuilder builder(Class type) {
        return new ComponentSpecBuilder(type);
    }
}
