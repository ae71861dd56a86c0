// Stand-in for an R8-merged callback class: play-services-maps' BitmapDescriptor (ctor(IObjectWrapper)) and
// UiSettings (mode 7, ctor(IUiSettingsDelegate)), both keeping their delegate; and the statistics chart's
// value-selected listener (mode 18), which does nothing on a selection.
package callbacks;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class AdCallback implements OnChartValueSelectedListener {
    public final Object delegate;
    public final int mode;

    public AdCallback(Object delegate) {
        this(delegate, 0);
    }

    public AdCallback(Object delegate, int mode) {
        this.delegate = delegate;
        this.mode = mode;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }
}
