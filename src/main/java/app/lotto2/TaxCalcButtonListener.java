/*
 * Handles keypad clicks by turning a fixed mode into one call on the given TaxCalc: most modes
 * send a key value to handleKeyInput, and mode 4 calls finish instead.
 */
package app.lotto2;

import android.view.View;

import com.elroro.ailotto.TaxCalc;

public final class TaxCalcButtonListener implements android.view.View.OnClickListener {
    public final int mode;
    public final TaxCalc taxCalc;

    public TaxCalcButtonListener(TaxCalc calc, int index) {
        mode = index;
        taxCalc = calc;
    }

    @Override
    public final void onClick(View v) {
        // Mode order is not key order: modes 5 to 11 send 1 to 7, mode 0 sends 9, mode 2 sends 0,
        // modes 1 and 3 send -1 and -2, and every unlisted mode, such as 12, sends 8.
        switch (mode) {
            case 0:
                taxCalc.handleKeyInput(9);
                break;
            case 1:
                taxCalc.handleKeyInput(-1);
                break;
            case 2:
                taxCalc.handleKeyInput(0);
                break;
            case 3:
                taxCalc.handleKeyInput(-2);
                break;
            case 4:
                taxCalc.finish();
                break;
            case 5:
                taxCalc.handleKeyInput(1);
                break;
            case 6:
                taxCalc.handleKeyInput(2);
                break;
            case 7:
                taxCalc.handleKeyInput(3);
                break;
            case 8:
                taxCalc.handleKeyInput(4);
                break;
            case 9:
                taxCalc.handleKeyInput(5);
                break;
            case 10:
                taxCalc.handleKeyInput(6);
                break;
            case 11:
                taxCalc.handleKeyInput(7);
                break;
            default:
                taxCalc.handleKeyInput(8);
                break;
        }
    }
}
