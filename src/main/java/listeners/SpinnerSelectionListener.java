package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.elroro.ailotto.StatsActivity3;
import com.elroro.ailotto.StatsActivity4;
import com.elroro.ailotto.StatsActivity5;
import com.elroro.ailotto.StatsActivity6;

import app.lotto2.LottoNumberFragment;

/**
 * Spinner listener shared by the statistics screens; mode picks the screen that target is.
 * The spinner also reports its first selection after layout, when onCreate has already built the
 * screen once, so each rebuild starts from an empty view. A screen opened without data (listCount
 * 0) has nothing to rebuild.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * 2 StatsActivity3, 3 StatsActivity4, 4 StatsActivity5, 5 StatsActivity6, 6 LottoNumberFragment.
     */
    public final int mode;
    public final Object target;

    public SpinnerSelectionListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 2: {
                // The range (5/10/15/20 draws) is read back from the spinner by the build.
                StatsActivity3 activity = (StatsActivity3) target;
                if (activity.records.isEmpty()) return;
                activity.resultContainer.removeAllViews();
                activity.buildFrequencyGrid();
                return;
            }
            case 3: {
                // buildStats sets a new adapter on the list, so nothing has to be cleared first.
                StatsActivity4 activity = (StatsActivity4) target;
                if (activity.listView == null) return;
                activity.buildStats();
                return;
            }
            case 4: {
                // Position 0/1/2 = pairs, triples, quadruples.
                StatsActivity5 activity = (StatsActivity5) target;
                activity.statsMode = position;
                if (activity.resultList == null) return;
                activity.refreshStats();
                return;
            }
            case 5: {
                StatsActivity6 activity = (StatsActivity6) target;
                activity.selectionIndex = position;
                if (activity.drawHistory.isEmpty()) return;
                activity.gridContainer.removeAllViews();
                activity.buildStatsGrid();
                return;
            }
            default: {
                // A range (5/10/50/100/all draws) drops every fetched list and arms the fetch
                // flags, so the next statistics click fetches for that range. The spinner reports
                // its first selection after layout too, which arms the first fetch (the flags
                // start false).
                LottoNumberFragment fragment = (LottoNumberFragment) target;
                fragment.selectedIndex = position;
                fragment.resetLists(2);
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
