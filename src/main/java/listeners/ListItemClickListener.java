/*
 * Turns a row tap on the saved number list into a request for the detail screen. In mode 2 it
 * reads the record at the tapped position from the fragment's records list and stores that
 * position on the fragment. It then copies each field of the record into a named extra and starts
 * ManageInfo for a result. Any other mode ignores the tap.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elroro.ailotto.ManageInfo;

import app.lotto2.LottoRecord;
import app.lotto2.NumberManageFragment;

/**
 * Row taps of the lists. Mode 2: a saved number set of the manage tab (NumberManageFragment) opens
 * ManageInfo with that set; the tapped position is kept so that result 2 deletes that row.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final NumberManageFragment fragment;
    public final int mode;

    public ListItemClickListener(NumberManageFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.mode) {
            case 2: {
                // The adapter position is used directly as an index into records, so the list must
                // be in the same order as the rows on screen.
                LottoRecord record = (LottoRecord) fragment.records.get(position);
                // Stored before the detail screen starts, so that when the result comes back the
                // fragment still knows which row to delete.
                fragment.selectedPosition = position;
                Intent intent = new Intent(fragment.context, ManageInfo.class);
                intent.putExtra("Num1", record.num1);
                intent.putExtra("Num2", record.num2);
                intent.putExtra("Num3", record.num3);
                intent.putExtra("Num4", record.num4);
                intent.putExtra("Num5", record.num5);
                intent.putExtra("Num6", record.num6);
                intent.putExtra("Date", record.date);
                intent.putExtra("Type", record.type);
                intent.putExtra("AIScore", record.aiScore);
                intent.putExtra("AIScore2", record.aiScore2);
                intent.putExtra("Sum", record.sum);
                intent.putExtra("OddEven", record.oddEven);
                intent.putExtra("Group1", record.group1);
                intent.putExtra("Group2", record.group2);
                intent.putExtra("Digit1", record.digit1);
                intent.putExtra("Digit2", record.digit2);
                // Started through the fragment with request code 1, so the result is delivered to
                // the fragment's onActivityResult rather than to the activity's.
                fragment.startActivityForResult(intent, 1);
                return;
            }
            default:
                return;
        }
    }
}
