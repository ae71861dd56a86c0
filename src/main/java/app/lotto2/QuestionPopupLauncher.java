/*
 * Click handler that opens the QuestionPopup activity from its NumberPickerFragment, always
 * passing position 0 and a type chosen by the mode given at construction.
 */
package app.lotto2;

import android.content.Intent;
import android.view.View;

import com.elroro.ailotto.QuestionPopup;

public final class QuestionPopupLauncher implements View.OnClickListener {
    public final NumberPickerFragment owner;
    public final int mode; // 0=type 4, 1=type 6, otherwise type 7

    public QuestionPopupLauncher(NumberPickerFragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Each branch builds a fresh Intent and only the type extra differs between them, so
        // supporting another type means adding a case here.
        switch (mode) {
            case 0:
                Intent intent = new Intent(owner.getActivity(), QuestionPopup.class);
                intent.putExtra("position", 0);
                intent.putExtra("type", 4);
                owner.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(owner.getActivity(), QuestionPopup.class);
                intent2.putExtra("position", 0);
                intent2.putExtra("type", 6);
                owner.startActivity(intent2);
                return;
            default:
                Intent intent3 = new Intent(owner.getActivity(), QuestionPopup.class);
                intent3.putExtra("position", 0);
                intent3.putExtra("type", 7);
                owner.startActivity(intent3);
        }
    }
}
