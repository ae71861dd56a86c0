/*
 * Routes clicks from the main screen's drawer, navigation buttons and page arrows, and mode
 * decides the action. Modes 0 to 4 close the drawer and start another screen, and 5 opens the
 * drawer. Modes 7 and 14 start a screen without touching the drawer, and the remaining modes move
 * the main pager. The pager code assumes four pages, numbered 0 to 3. Drawer entries that move the
 * pager close the drawer first; the plain navigation buttons do not.
 */
package app.lotto2;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.elroro.ailotto.History;
import com.elroro.ailotto.MainActivity;
import com.elroro.ailotto.MapActivity2;
import com.elroro.ailotto.PersonalInformation;
import com.elroro.ailotto.ScanQR;
import com.elroro.ailotto.StoreActivity;
import com.elroro.ailotto.TaxCalc;
import com.elroro.ailotto.UpdateContent;

public final class MainNavListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity mainActivity;

    public MainNavListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                mainActivity.drawerLayout.closeDrawers();
                mainActivity.startActivity(new Intent(mainActivity, History.class));
                break;
            case 1:
                mainActivity.drawerLayout.closeDrawers();
                mainActivity.startActivity(new Intent(mainActivity, TaxCalc.class));
                break;
            case 2:
                mainActivity.drawerLayout.closeDrawers();
                mainActivity.startActivity(new Intent(mainActivity, MapActivity2.class));
                break;
            case 3:
                mainActivity.drawerLayout.closeDrawers();
                mainActivity.startActivity(new Intent(mainActivity, StoreActivity.class));
                break;
            case 4:
                mainActivity.drawerLayout.closeDrawers();
                mainActivity.startActivity(new Intent(mainActivity, PersonalInformation.class));
                break;
            case 5:
                // Opens the drawer for the gravity given by this constant, so the value must match
                // the side the drawer is attached to.
                mainActivity.drawerLayout.openDrawer(8388611);
                break;
            case 6:
                // Checking the current item first skips setCurrentItem when the pager is already
                // on the target page. This branch behaves the same as mode 8.
                if (mainActivity.pager.getCurrentItem() != 0) {
                    mainActivity.pager.setCurrentItem(0);
                }
                break;
            case 7:
                // Unlike modes 0 to 4, this leaves the drawer as it is.
                mainActivity.startActivity(new Intent(mainActivity, ScanQR.class));
                break;
            case 8:
                // 네비게이션 버튼 영역
                if (mainActivity.pager.getCurrentItem() != 0) {
                    mainActivity.pager.setCurrentItem(0);
                }
                break;
            case 9:
                // 네비게이션 버튼 영역
                if (mainActivity.pager.getCurrentItem() != 1) {
                    mainActivity.pager.setCurrentItem(1);
                }
                break;
            case 10:
                // 네비게이션 버튼 영역
                if (mainActivity.pager.getCurrentItem() != 2) {
                    mainActivity.pager.setCurrentItem(2);
                }
                break;
            case 11:
                // 네비게이션 버튼 영역
                if (mainActivity.pager.getCurrentItem() != 3) {
                    mainActivity.pager.setCurrentItem(3);
                }
                break;
            case 12:
                // 이전 영역 버튼 이동
                int leftPageNum = mainActivity.pager.getCurrentItem();

                // Stops at page 0, so pressing previous on the first page does nothing. From page
                // 2 it goes to page 1.
                if (leftPageNum != 0) {
                    mainActivity.pager.setCurrentItem(leftPageNum - 1);
                }
                break;
            case 13:
                // 다음 영역 버튼 이동
                int rightPageNum = mainActivity.pager.getCurrentItem();

                // The upper bound 3 is fixed here, so changing the number of pager pages means
                // changing it here and in the direct-jump modes. From page 3 nothing happens.
                if (rightPageNum != 3) {
                    mainActivity.pager.setCurrentItem(rightPageNum + 1);
                }
                break;
            case 14:
                // Hands the latest version and update status held by MainActivity to the update
                // screen, reading both at click time.
                Intent Intent3 = new Intent(mainActivity, UpdateContent.class);
                Intent3.putExtra("version", mainActivity.latestVersion);
                Intent3.putExtra("content", mainActivity.updateStatus);
                mainActivity.startActivity(Intent3);
                break;
            case 15:
                mainActivity.drawerLayout.closeDrawers();
                if (mainActivity.pager.getCurrentItem() != 0) {
                    mainActivity.pager.setCurrentItem(0);
                }
                break;
            case 16:
                mainActivity.drawerLayout.closeDrawers();
                if (mainActivity.pager.getCurrentItem() != 1) {
                    mainActivity.pager.setCurrentItem(1);
                }
                break;
            case 17:
                mainActivity.drawerLayout.closeDrawers();
                if (mainActivity.pager.getCurrentItem() != 2) {
                    mainActivity.pager.setCurrentItem(2);
                }
                break;
            // Any mode above 17 ends here and selects page 3 after closing the drawer, as modes 15
            // to 17 do for the other pages.
            default:
                mainActivity.drawerLayout.closeDrawers();
                if (mainActivity.pager.getCurrentItem() != 3) {
                    mainActivity.pager.setCurrentItem(3);
                }
        }

    }
}
