/*
 * Handles clicks on the number-management screen's buttons, with one instance per button and the
 * action picked by the mode given at construction. Modes 1 and 2 enter and leave a selection mode
 * held in NumberGridAdapter's static fields. They swap which footer of the owner's root layout is
 * shown and invalidate the owner's adapter so the grid redraws. Every other mode collects the
 * records flagged as selected and hands them to the Share activity.
 */
package app.lotto2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elroro.ailotto.PopupActivity;
import com.elroro.ailotto.R;
import com.elroro.ailotto.Share;

import keys.CursorUtil;

import java.util.ArrayList;

public final class TicketActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 opens the popup, 1 starts selecting, 2 cancels selecting,
     * and any other value shares.
     */
    public final int mode;
    public final NumberManageFragment owner;

    public TicketActionListener(NumberManageFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent share;
        int loop;

        switch (mode) {
            // Request code 1 comes back to the owner fragment's onActivityResult; if no activity
            // can handle the intent, the exception is caught and the click does nothing.
            case 0:
                share = new Intent(owner.getActivity(), PopupActivity.class);
                try {
                    owner.startActivityForResult(share, 1);
                } catch (ActivityNotFoundException e) {
                    e.getMessage();
                }
                break;
            case 1:
                // NumberGridAdapter's selection fields are static, so selection mode is shared across instances.
                // A second press while already selecting does nothing.
                if (!NumberGridAdapter.selectMode) {
                    NumberGridAdapter.selectMode = true;
                    // Invalidating rebuilds the grid's item views so they reflect selectMode;
                    // visibility 8 (GONE) hides the button footer and 0 (VISIBLE) shows the check
                    // footer.
                    owner.adapter.notifyDataSetInvalidated();
                    ((LinearLayout) owner.rootLayout.findViewById(R.id.btnFooter)).setVisibility(8);
                    ((LinearLayout) owner.rootLayout.findViewById(R.id.checkFooter)).setVisibility(0);
                }
                break;
            case 2:
                // Cancelling resets both static fields and every record's flag, so the next
                // selection starts from nothing chosen.
                NumberGridAdapter.selectMode = false;
                loop = 0;
                while (loop < owner.records.size()) {
                    ((LottoRecord) owner.records.get(loop)).selected = false;
                    loop++;
                }
                NumberGridAdapter.maxSelect = 0;
                owner.adapter.notifyDataSetInvalidated();
                ((LinearLayout) owner.rootLayout.findViewById(R.id.btnFooter)).setVisibility(0);
                ((LinearLayout) owner.rootLayout.findViewById(R.id.checkFooter)).setVisibility(8);
                break;
            default:
                // The guard reads maxSelect rather than scanning the flags, so it depends on that
                // count staying in step with the records.
                if (NumberGridAdapter.maxSelect == 0) {
                    Toast.makeText(owner.context, "번호를 1개 이상 선택해주세요.", 0).show();
                } else {
                    ArrayList<String> selectedNumbers = new ArrayList<>();
                    loop = 0;
                    // Produces one string per flagged record, in list order, built from num1 to
                    // num6.
                    while (loop < owner.records.size()) {
                        if (((LottoRecord) owner.records.get(loop)).selected) {
                            StringBuilder builder = new StringBuilder();
                            CursorUtil.appendJoined(((LottoRecord) owner.records.get(loop)).num1, builder, ",");
                            CursorUtil.appendJoined(((LottoRecord) owner.records.get(loop)).num2, builder, ",");
                            CursorUtil.appendJoined(((LottoRecord) owner.records.get(loop)).num3, builder, ",");
                            CursorUtil.appendJoined(((LottoRecord) owner.records.get(loop)).num4, builder, ",");
                            CursorUtil.appendJoined(((LottoRecord) owner.records.get(loop)).num5, builder, ",");
                            // The sixth number is appended as plain text with no separator call
                            // after it, which closes the string.
                            selectedNumbers.add(builder.append(String.valueOf(((LottoRecord) owner.records.get(loop)).num6)).toString());
                        }
                        loop++;
                    }
                    // If maxSelect is nonzero but no record is flagged, the list passed under
                    // shareList is simply empty.
                    share = new Intent(owner.getActivity(), Share.class);
                    share.putStringArrayListExtra("shareList", selectedNumbers);
                    owner.startActivity(share);
                }
                break;
        }
    }
}
