// Stand-in for AppCompat's package-private ActionMenuPresenter (named only by an import of
// DeferredTask; case 4 goes through Toolbar.showOverflowMenu()).
package widget;

public class MenuPresenter {
}
