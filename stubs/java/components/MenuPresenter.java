// Stand-in for firebase-components' Dependency (library internal).
package components;

public class MenuPresenter {
    public final Class type;
    public final int required;
    public final int injection;

    /**
     * No null check on type, unlike Firebase's Dependency.
     */
    public MenuPresenter(Class type, int required, int injection) {
        this.type = type;
        this.required = required;
        this.injection = injection;
    }
}
