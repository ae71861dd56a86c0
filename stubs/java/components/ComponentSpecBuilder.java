// Stand-in for firebase-components' Component.Builder (library internal).
package components;

import java.util.ArrayList;

public class ComponentSpecBuilder {
    public final Class componentType;
    public int type;
    public Object factory;
    public final ArrayList<MenuPresenter> dependencies = new ArrayList<>();

    ComponentSpecBuilder(Class componentType) {
        this.componentType = componentType;
    }

    public ComponentSpecBuilder add(MenuPresenter dependency) {
        dependencies.add(dependency);
        return this;
    }

    /**
     * Unlike Firebase's Component.Builder.build(), this keeps only the class, and a missing
     * factory passes.
     */
    public ComponentSpec build() {
        return new ComponentSpec(componentType);
    }
}
