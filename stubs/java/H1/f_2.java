// Stand-in for Material's NavigationMenuPresenter.NavigationMenuAdapter (renamed library
// internal): d = updateSuspended, d(item) = setCheckedItem.
package H1;

import androidx.appcompat.view.menu.MenuItemImpl;

public class f_2 {
    public boolean d;

    public void d(MenuItemImpl item) {
    }
}
