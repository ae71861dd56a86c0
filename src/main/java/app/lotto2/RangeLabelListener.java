package app.lotto2;

import android.widget.TextView;

import com.elroro.ailotto.MainActivity;

import rangeseek.PairCallback;

/**
 * Same pattern as ValuePairSetter, but it writes settingI/J, settingO/P, settingX/Y or
 * settingN0/O0.
 */
public final class RangeLabelListener implements PairCallback {
    public final TextView firstLabel;
    public final int mode;
    public final TextView secondLabel;

    public RangeLabelListener(TextView firstView, TextView secondView, int index) {
        this.mode = index;
        this.firstLabel = firstView;
        this.secondLabel = secondView;
    }

    @Override
    public final void setValues(Number first, Number second) {
        // Unlisted modes go to the default pair, settingN0/O0. The labels show toString text; the
        // settings keep intValue().
        switch (mode) {
            case 0:
                firstLabel.setText(first.toString());
                secondLabel.setText(second.toString());
                MainActivity.instance.settingI = first.intValue();
                MainActivity.instance.settingJ = second.intValue();
                break;
            case 1:
                firstLabel.setText(first.toString());
                secondLabel.setText(second.toString());
                MainActivity.instance.settingO = first.intValue();
                MainActivity.instance.settingP = second.intValue();
                break;
            case 2:
                firstLabel.setText(first.toString());
                secondLabel.setText(second.toString());
                MainActivity.instance.settingX = first.intValue();
                MainActivity.instance.settingY = second.intValue();
                break;
            default:
                firstLabel.setText(first.toString());
                secondLabel.setText(second.toString());
                MainActivity.instance.settingN0 = first.intValue();
                MainActivity.instance.settingO0 = second.intValue();
                break;
        }
    }
}
