// Stand-in for AppCompat's package-private DropDownListView (named only by DeferredTask case 3).
package widget;

public class DropDownList {
    public Runnable resolveHoverTask;

    public void drawableStateChanged() {
    }
}
