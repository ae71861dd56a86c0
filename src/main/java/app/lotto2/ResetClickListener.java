/*
 * Resets parts of the number-picker screen, with the branch fixed by an int mode given at
 * construction, and all the state it touches held in static fields of NumberPickerFragment and on
 * MainActivity.instance. Modes 1 and 2 each empty one row layout and put a grey placeholder text
 * view in it. They also zero 45 entries of the included or excluded number list and blank one
 * pending string. Mode 3 returns nine spinners, two check boxes and thirteen range sliders to
 * fixed values, then clicks the two stored buttons so their own listeners run afterwards. Mode 0
 * unchecks checkBox2, and every unlisted mode unchecks checkBox1.
 */
package app.lotto2;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elroro.ailotto.MainActivity;

public final class ResetClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0, 1, 2 and 3 each have their own branch in onClick, and any other
     * value, negatives included, takes the default branch.
     */
    public final int mode;
    // The include and exclude reset buttons, which the full reset clicks as well (mode 3 only).
    public Button includeResetButton, excludeResetButton;

    /**
     * Leaves both button fields null, and the mode 3 branch calls performClick on them, so a
     * listener built here with index 3 needs those fields assigned before its first click; the
     * two-button constructor below does that.
     */
    public ResetClickListener(int index) {
        mode = index;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Only checkBox2 changes here; the full reset in mode 3 unchecks it as well as
                // checkBox1.
                NumberPickerFragment.checkBox2.setChecked(false);
                break;
            case 1: {
                // Emptying the layout first makes the placeholder its only child, so repeated
                // clicks never stack placeholders.
                NumberPickerFragment.firstRowsLayout.removeAllViews();

                // Create placeholder TextView
                TextView textView = new TextView(NumberPickerFragment.appContext);
                textView.setGravity(Gravity.CENTER);
                // The int is an ARGB colour, 0xFFBBBBBB, an opaque light grey; case 2 uses the
                // same value.
                textView.setTextColor(-4473925);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                // Filling the parent in both directions lets CENTER gravity place the text in the
                // middle of the whole row area.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(params);
                textView.setText("\uBC88\uD638\uB97C \uC120\uD0DD\uD558\uBA74 \uD45C\uC2DC\uB429\uB2C8\uB2E4.");
                textView.setBackground(null);
                NumberPickerFragment.firstRowsLayout.addView(textView);

                // Reset includedNumbers
                for (int i = 0; i < 45; i++) {
                    // List.set needs at least 45 elements already present or it throws
                    // IndexOutOfBoundsException; entries past index 44 are left as they are.
                    NumberPickerFragment.includedNumbers.set(i, 0);
                }

                MainActivity.instance.pendingTitle = "";
                break;
            }
            case 2: {
                NumberPickerFragment.secondRowsLayout.removeAllViews();
                int screenWidth = NumberPickerFragment.screenWidth;
                // Six units on each side; with screenWidth 1080 and unitWidth 10 this gives 60
                // pixels.
                int horizontalMargin = (int)(NumberPickerFragment.unitWidth * 6.0);

                // One of seven cells across the width left after both margins
                int cellSize = (screenWidth - horizontalMargin - horizontalMargin) / 7;

                // Width -1 is MATCH_PARENT; the height is one cell plus two units, so the example
                // gives (1080 - 60 - 60) / 7 = 137 after integer division, plus 20, for 157
                // pixels. Case 1 does not resize its layout.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, cellSize + (int)(NumberPickerFragment.unitWidth * 2.0));
                NumberPickerFragment.secondRowsLayout.setLayoutParams(layoutParams);

                // Create placeholder TextView
                TextView textView = new TextView(NumberPickerFragment.appContext);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                textView.setTextColor(-4473925);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setText("\uBC88\uD638\uB97C \uC120\uD0DD\uD558\uBA74 \uD45C\uC2DC\uB429\uB2C8\uB2E4.");
                textView.setBackground(null);
                NumberPickerFragment.secondRowsLayout.addView(textView);

                // Reset excludedNumbers
                for (int i = 0; i < 45; i++) {
                    // Same 45-element precondition as the included list in case 1.
                    NumberPickerFragment.excludedNumbers.set(i, 0);
                }

                MainActivity.instance.pendingMessage = "";
                break;
            }
            case 3:
                // Reset spinners and check boxes
                NumberPickerFragment.spinner1.setSelection(0);
                NumberPickerFragment.checkBox1.setChecked(false);
                NumberPickerFragment.checkBox2.setChecked(false);
                NumberPickerFragment.spinner2.setSelection(0);
                NumberPickerFragment.spinner3.setSelection(0);
                NumberPickerFragment.spinner4.setSelection(0);
                NumberPickerFragment.spinner5.setSelection(0);
                NumberPickerFragment.spinner6.setSelection(0);
                NumberPickerFragment.spinner7.setSelection(0);
                NumberPickerFragment.spinner8.setSelection(0);
                NumberPickerFragment.spinner9.setSelection(0);

                // Reset sliders
                NumberPickerFragment.rangeSeek1.minStartValue = 21.0f;
                // Each slider gets its start and current minimum set to one value and its start
                // and current maximum to another, here 21 and 255, plus a gap, and b() is called
                // only after all five fields are in place.
                NumberPickerFragment.rangeSeek1.minValue = 21.0f;
                NumberPickerFragment.rangeSeek1.maxStartValue = 255.0f;
                NumberPickerFragment.rangeSeek1.maxValue = 255.0f;
                NumberPickerFragment.rangeSeek1.gap = 20.0f;
                NumberPickerFragment.rangeSeek1.b();

                NumberPickerFragment.rangeSeek2.minStartValue = 6.0f;
                NumberPickerFragment.rangeSeek2.minValue = 6.0f;
                NumberPickerFragment.rangeSeek2.maxStartValue = 123.0f;
                NumberPickerFragment.rangeSeek2.maxValue = 123.0f;
                NumberPickerFragment.rangeSeek2.gap = 10.0f;
                NumberPickerFragment.rangeSeek2.b();

                NumberPickerFragment.rangeSeek3.minStartValue = 15.0f;
                NumberPickerFragment.rangeSeek3.minValue = 15.0f;
                NumberPickerFragment.rangeSeek3.maxStartValue = 132.0f;
                NumberPickerFragment.rangeSeek3.maxValue = 132.0f;
                NumberPickerFragment.rangeSeek3.gap = 10.0f;
                NumberPickerFragment.rangeSeek3.b();

                NumberPickerFragment.rangeSeek4.minStartValue = 0.0f;
                NumberPickerFragment.rangeSeek4.minValue = 0.0f;
                NumberPickerFragment.rangeSeek4.maxStartValue = 24.0f;
                NumberPickerFragment.rangeSeek4.maxValue = 24.0f;
                NumberPickerFragment.rangeSeek4.gap = 5.0f;
                NumberPickerFragment.rangeSeek4.b();

                NumberPickerFragment.rangeSeek5.minStartValue = 2.0f;
                NumberPickerFragment.rangeSeek5.minValue = 2.0f;
                NumberPickerFragment.rangeSeek5.maxStartValue = 52.0f;
                NumberPickerFragment.rangeSeek5.maxValue = 52.0f;
                NumberPickerFragment.rangeSeek5.gap = 5.0f;
                NumberPickerFragment.rangeSeek5.b();

                NumberPickerFragment.rangeSeek6.minStartValue = 0.0f;
                NumberPickerFragment.rangeSeek6.minValue = 0.0f;
                NumberPickerFragment.rangeSeek6.maxStartValue = 6.0f;
                NumberPickerFragment.rangeSeek6.maxValue = 6.0f;
                // Sliders 6 through 13 all get a gap of 0, unlike sliders 1 to 5, whose gaps are
                // 20, 10, 10, 5 and 5.
                NumberPickerFragment.rangeSeek6.gap = 0.0f;
                NumberPickerFragment.rangeSeek6.b();

                NumberPickerFragment.rangeSeek7.minStartValue = 0.0f;
                NumberPickerFragment.rangeSeek7.minValue = 0.0f;
                NumberPickerFragment.rangeSeek7.maxStartValue = 6.0f;
                NumberPickerFragment.rangeSeek7.maxValue = 6.0f;
                NumberPickerFragment.rangeSeek7.gap = 0.0f;
                NumberPickerFragment.rangeSeek7.b();

                NumberPickerFragment.rangeSeek8.minStartValue = 0.0f;
                NumberPickerFragment.rangeSeek8.minValue = 0.0f;
                NumberPickerFragment.rangeSeek8.maxStartValue = 6.0f;
                NumberPickerFragment.rangeSeek8.maxValue = 6.0f;
                NumberPickerFragment.rangeSeek8.gap = 0.0f;
                NumberPickerFragment.rangeSeek8.b();

                NumberPickerFragment.rangeSeek9.minStartValue = 0.0f;
                NumberPickerFragment.rangeSeek9.minValue = 0.0f;
                NumberPickerFragment.rangeSeek9.maxStartValue = 6.0f;
                NumberPickerFragment.rangeSeek9.maxValue = 6.0f;
                NumberPickerFragment.rangeSeek9.gap = 0.0f;
                NumberPickerFragment.rangeSeek9.b();

                NumberPickerFragment.rangeSeek10.minStartValue = 0.0f;
                NumberPickerFragment.rangeSeek10.minValue = 0.0f;
                NumberPickerFragment.rangeSeek10.maxStartValue = 3.0f;
                NumberPickerFragment.rangeSeek10.maxValue = 3.0f;
                NumberPickerFragment.rangeSeek10.gap = 0.0f;
                NumberPickerFragment.rangeSeek10.b();

                NumberPickerFragment.rangeSeek11.minStartValue = 0.0f;
                NumberPickerFragment.rangeSeek11.minValue = 0.0f;
                NumberPickerFragment.rangeSeek11.maxStartValue = 2.0f;
                NumberPickerFragment.rangeSeek11.maxValue = 2.0f;
                NumberPickerFragment.rangeSeek11.gap = 0.0f;
                NumberPickerFragment.rangeSeek11.b();

                NumberPickerFragment.rangeSeek12.minStartValue = 28.0f;
                NumberPickerFragment.rangeSeek12.minValue = 28.0f;
                NumberPickerFragment.rangeSeek12.maxStartValue = 110.0f;
                NumberPickerFragment.rangeSeek12.maxValue = 110.0f;
                NumberPickerFragment.rangeSeek12.gap = 0.0f;
                NumberPickerFragment.rangeSeek12.b();

                NumberPickerFragment.rangeSeek13.minStartValue = 21.0f;
                NumberPickerFragment.rangeSeek13.minValue = 21.0f;
                NumberPickerFragment.rangeSeek13.maxStartValue = 150.0f;
                NumberPickerFragment.rangeSeek13.maxValue = 150.0f;
                NumberPickerFragment.rangeSeek13.gap = 0.0f;
                NumberPickerFragment.rangeSeek13.b();

                // The included and excluded numbers are cleared by their own reset buttons.
                includeResetButton.performClick();
                // performClick runs the button's click listener on this thread before returning,
                // so both of those resets have finished when this onClick ends, the include reset
                // first.
                excludeResetButton.performClick();
                // Every control is back at its start value.
                break;
            default:
                // Reached by mode 4 and above and by negative modes; it touches only checkBox1.
                NumberPickerFragment.checkBox1.setChecked(false);
                break;
        }
    }

    // The full reset, which also clicks the two given reset buttons
    public ResetClickListener(Button firstButton, Button secondButton) {
        // Fixed to 3, the only branch that reads the two button fields.
        mode = 3;
        includeResetButton = firstButton;
        excludeResetButton = secondButton;
    }
}
