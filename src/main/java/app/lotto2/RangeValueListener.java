package app.lotto2;

import android.widget.TextView;

import com.elroro.ailotto.MainActivity;

import rangeseek.PairCallback;

/**
 * Same pattern as ValuePairSetter, but it writes settingG/H, settingM/N, settingS/T or
 * settingL0/M0.
 */
public final class RangeValueListener implements PairCallback {
    public final int mode;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public RangeValueListener(TextView first, TextView second, int index) {
        this.mode = index;
        this.firstLabel = first;
        this.secondLabel = second;
    }

    @Override
    public final void setValues(Number minParam, Number maxParam) {
        // Modes above 2, and negatives, all write settingL0/M0. The labels get the full toString
        // text; the settings get intValue().
        switch (mode) {
            case 0:
                firstLabel.setText(minParam.toString());
                secondLabel.setText(maxParam.toString());
                MainActivity.instance.settingG = minParam.intValue();
                MainActivity.instance.settingH = maxParam.intValue();
                break;
            case 1:
                firstLabel.setText(minParam.toString());
                secondLabel.setText(maxParam.toString());
                MainActivity.instance.settingM = minParam.intValue();
                MainActivity.instance.settingN = maxParam.intValue();
                break;
            case 2:
                firstLabel.setText(minParam.toString());
                secondLabel.setText(maxParam.toString());
                MainActivity.instance.settingS = minParam.intValue();
                MainActivity.instance.settingT = maxParam.intValue();
                break;
            default:
                firstLabel.setText(minParam.toString());
                secondLabel.setText(maxParam.toString());
                MainActivity.instance.settingL0 = minParam.intValue();
                MainActivity.instance.settingM0 = maxParam.intValue();
                break;
        }
    }
}
