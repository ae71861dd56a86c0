// Stand-in for Material's NavigationMenuPresenter (renamed library internal): e = the adapter,
// c = the menu (q = performItemAction), e() = updateMenuView(false).
package H1;

import androidx.appcompat.view.menu.MenuItemImpl;

public class m_2 {
    /** The menu the presenter shows. */
    public static class Menu {
        public boolean q(MenuItemImpl item, m_2 presenter, int flags) {
            return false;
        }
    }

    public f_2 e;
    public Menu c;

    public void e() {
    }
}
