// Stand-in for Material's NavigationMenuPresenter.ViewHolder (renamed library internal).
package H1;

import android.view.View;

public class l_2 {
    public final View itemView;

    public l_2(View itemView) {
        this.itemView = itemView;
    }
}
