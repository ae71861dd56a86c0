package ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.lotto2.LottoNumberFragment;
import app.lotto2.NumberManageFragment;
import app.lotto2.NumberPickerFragment;
import app.lotto2.WinningFragment;

/**
 * The four pages of the main screen, in the order of the drawer rows and the tab icons:
 * 0 최근 회차, 1 생성하기, 2 통계보기, 3 관리하기.
 */
public final class MainPagerAdapter extends FragmentStatePagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new WinningFragment();
            case 1:
                return new NumberPickerFragment();
            case 2:
                return new LottoNumberFragment();
            default:
                return new NumberManageFragment();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
