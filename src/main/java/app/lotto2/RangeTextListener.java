package app.lotto2;

import android.widget.TextView;

import com.elroro.ailotto.MainActivity;

import rangeseek.PairCallback;

/**
 * Range-bar callback that copies the chosen min/max pair into two labels and into one pair of
 * MainActivity settings, picked by mode.
 */
public final class RangeTextListener implements PairCallback {
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final int mode;

    public RangeTextListener(TextView first, TextView second, int index) {
        this.mode = index;
        this.firstLabel = first;
        this.secondLabel = second;
    }

    @Override
    public final void setValues(Number minParam, Number maxParam) {
        // Any mode outside 0 to 3, negatives included, falls to the default and writes
        // settingP0/Q0. The labels show the Number's own toString text, while the settings keep
        // only intValue(), so a value of 12.7 is shown as "12.7" but stored as 12.
        switch (mode) {
            case 0: // settingE, F
                firstLabel.setText(minParam.toString());
                secondLabel.setText(maxParam.toString());
                MainActivity.instance.settingE = minParam.intValue();
                MainActivity.instance.settingF = maxParam.intValue();
                break;
            case 1: // settingK, L
                firstLabel.setText(minParam.toString());
                secondLabel.setText(maxParam.toString());
                MainActivity.instance.settingK = minParam.intValue();
                MainActivity.instance.settingL = maxParam.intValue();
                break;
            case 2: // settingQ, R
                firstLabel.setText(minParam.toString());
                secondLabel.setText(maxParam.toString());
                MainActivity.instance.settingQ = minParam.intValue();
                MainActivity.instance.settingR = maxParam.intValue();
                break;
            case 3: // settingZ, K0
                firstLabel.setText(minParam.toString());
                secondLabel.setText(maxParam.toString());
                MainActivity.instance.settingZ = minParam.intValue();
                MainActivity.instance.settingK0 = maxParam.intValue();
                break;
            default: // settingP0, Q0
                firstLabel.setText(minParam.toString());
                secondLabel.setText(maxParam.toString());
                MainActivity.instance.settingP0 = minParam.intValue();
                MainActivity.instance.settingQ0 = maxParam.intValue();
                break;
        }
    }
}
