/*
 * Builds a screen of labelled rows with small icon buttons and sizes its views as fractions of the
 * screen, so the layout scales with the device. onCreateView inflates the layout, fills
 * primeNumbers with the primes up to 45, derives one-percent units of width and usable height,
 * then sizes each row and attaches a click listener that carries this fragment and a numeric code.
 * The public lists hold picked numbers, history and five numbered groups, and resetLists empties
 * either only the picked numbers or all of them. buildDisplayText concatenates string resources in
 * a fixed order and needs the fragment attached, because getString reads the fragment's resources.
 */
package app.lotto2;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import listeners.SpinnerSelectionListener;
import util.TextBuilder;

import java.util.ArrayList;

public final class LottoNumberFragment extends Fragment {
    /**
     * Set to true by every resetLists call, whatever the mode; the shown code never sets it back
     * to false.
     */
    public boolean allCleared;
    /**
     * Each flag is set to true only by resetLists with mode 2, in the same step that clears the
     * group list with the same number.
     */
    public boolean group2Cleared, group3Cleared, group4Cleared, group5Cleared, group6Cleared;
    /**
     * pickedNumbers is emptied by every resetLists call; primeNumbers is filled in onCreateView
     * and never holds a value twice, even after the view is recreated.
     */
    public ArrayList<Integer> pickedNumbers = new ArrayList<>(), primeNumbers = new ArrayList<>();
    public ArrayList<ArrayList<Integer>> historyNumbers = new ArrayList<>();
    /**
     * Each outer list is cleared only by resetLists(2), which empties it in place, so references
     * held elsewhere see the empty list rather than a new one.
     */
    public ArrayList<ArrayList<Integer>> group2Numbers = new ArrayList<>(), group3Numbers = new ArrayList<>(), group4Numbers = new ArrayList<>(), group5Numbers = new ArrayList<>(), group6Numbers = new ArrayList<>();
    public int selectedIndex;
    public Spinner optionSpinner;
    public CheckBox optionCheckBox;
    /**
     * Root view inflated in onCreateView; every findViewById below searches inside it, and it is
     * also the view the method returns.
     */
    public RelativeLayout rootLayout;
    /**
     * Read from getContext in onCreateView, so it is null until the view is first created.
     */
    public Context context;
    /**
     * One percent of the screen width in pixels; for a 1080-pixel-wide screen it is 10.8. It stays
     * 0 until onCreateView runs, so sizes derived from it earlier would be zero.
     */
    public double unitWidth;
    /**
     * One percent of the screen height less the status bar; a 2340-pixel screen with a 63-pixel
     * status bar gives 2277 / 100 = 22.77.
     */
    public double unitHeight;
    public Thread workerThread1, workerThread2, workerThread3, workerThread4, workerThread5, workerThread6, workerThread7;

    // Joins the resource strings in a fixed order, with "0" inserted after the first part.
    public final String buildDisplayText() {
        // getString goes through the fragment's context, so calling this before the fragment is
        // attached throws IllegalStateException instead of returning text.
        StringBuilder sb = TextBuilder.start(getString(2131689526) + getString(2131689514) + getString(2131689514) + getString(2131689509) + getString(2131689642));
        sb.append(getString(2131689643)).append(getString(2131689643)).append(getString(2131689531)).append(getString(2131689544));
        sb.append(getString(2131689654)).append(getString(2131689531));
        sb = TextBuilder.start(sb.toString());
        sb.append(getString(2131689565)).append(getString(2131689654));
        sb.append(getString(2131689536)).append(getString(2131689572)).append(getString(2131689654)).append(getString(2131689573));
        StringBuilder text = TextBuilder.join(sb.toString(), "0");
        text.append(getString(2131689642)).append(getString(2131689573));
        text.append(getString(2131689545)).append(getString(2131689572)).append(getString(2131689643));
        return text.toString();
    }

    /**
     * Mode 2 is the full reset: on top of pickedNumbers it empties all five group lists and sets
     * their five flags. Any other value, for example 0 or 1, only clears pickedNumbers and sets
     * allCleared, leaving the groups and their flags as they were.
     */
    public final void resetLists(int mode) {
        allCleared = true;
        pickedNumbers.clear();

        if (mode == 2) {
            group2Cleared = true;
            group2Numbers.clear();
            group3Cleared = true;
            group3Numbers.clear();
            group4Cleared = true;
            group4Numbers.clear();
            group5Cleared = true;
            group5Numbers.clear();
            group6Cleared = true;
            group6Numbers.clear();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would give the view a parent twice.
        rootLayout = (RelativeLayout) inflater.inflate(2131492947, container, false);
        context = getContext();

        // Collects the primes from 1 to 45: numbers with exactly one divisor up to their half.
        int n = 0;
        // A prime already in primeNumbers is not added again, so a second pass keeps the 14 primes
        // from 2 to 43. For 9 the divisors up to 4 are 1 and 3, giving count 2, so 9 is excluded.
        // For 1 the loop never runs, giving count 0, so 1 is excluded.
        while (n < 45) {
            int count = 0;
            // The bound uses integer division, so d runs from 1 to (n + 1) / 2. For 7 that is 1 to
            // 3; only 1 divides 7, count ends at 1 and 7 is kept. For 2 the range is just 1, so 2
            // is kept too.
            for (int d = 1; d < (n + 1) / 2 + 1; d++) {
                if ((n + 1) % d == 0) count++;
            }
            // Values are appended in ascending order, so after the first pass index 0 holds 2 and
            // the last index holds 43.
            if (count == 1 && !primeNumbers.contains(n + 1)) primeNumbers.add(n + 1);
            n++;
        }

        // getIdentifier returns 0 when the platform has no such dimension; the ternary then uses 0
        // and the full display height is kept.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        double screenWidth = metrics.widthPixels;
        // Subtracting the status bar makes the 100 height units cover only the area below it, so
        // rows sized in units of height fit that area.
        double screenHeight = metrics.heightPixels - statusBarHeight;
        unitWidth = screenWidth / 100.0;
        this.unitHeight = screenHeight / 100.0;

        // Side padding of 2.5 width units; at unitWidth 10.8 it is (int) 27.0 = 27 pixels, and the
        // same value is reused for every row label below.
        int padding = (int) (2.5 * this.unitWidth);
        TextView generatedLabel = rootLayout.findViewById(2131296900);
        // headerLp is the label's own params object. It is later handed to historyLabel, so both
        // labels share one six-unit height, 136 pixels when unitHeight is 22.77, and editing it
        // changes both.
        ViewGroup.LayoutParams headerLp = generatedLabel.getLayoutParams();
        headerLp.height = (int) (this.unitHeight * 6.0);
        TextView selectedLabel = rootLayout.findViewById(2131296896);
        ViewGroup.LayoutParams lp = selectedLabel.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        selectedLabel.setLayoutParams(lp);
        selectedLabel.setPadding(padding, 0, padding, 0);

        ImageButton searchButton = rootLayout.findViewById(2131296645);
        lp = searchButton.getLayoutParams();
        // Row buttons are 6 width units wide and about 0.9 percent taller: at unitWidth 10.8 that
        // is (int) 64.8 = 64 by (int) 65.38 = 65 pixels. Every later button repeats this sizing.
        double iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        searchButton.setLayoutParams(lp);
        // StatsClickListener codes run from 0 to 29 across this method and ActionClickListener
        // codes from 0 to 10, each used once per class, so a new view has to take a code not yet
        // used by that class.
        searchButton.setOnClickListener(new StatsClickListener(this, 10));

        // Stored in a public field, like optionCheckBox, so other code holding this fragment can
        // reach the spinner directly.
        optionSpinner = rootLayout.findViewById(2131296745);
        lp = optionSpinner.getLayoutParams();
        // 48 width units makes the spinner just under half the screen wide; its height matches the
        // 8-unit rows.
        lp.width = (int) (this.unitWidth * 48.0);
        lp.height = (int) (this.unitHeight * 8.0);
        optionSpinner.setLayoutParams(lp);
        String[] spinnerItems = getResources().getStringArray(2130903046);
        // The adapter receives the string array and the platform simple_spinner_item layout; item
        // selections go to SpinnerSelectionListener with code 6.
        StyledSpinnerAdapter adapter = new StyledSpinnerAdapter(context, android.R.layout.simple_spinner_item, spinnerItems, 5);
        adapter.labels = spinnerItems;
        adapter.context = context;
        optionSpinner.setAdapter(adapter);
        optionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 6));

        TextView rankLabel = rootLayout.findViewById(2131296805);
        lp = rankLabel.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        rankLabel.setLayoutParams(lp);
        rankLabel.setPadding(padding, 0, padding, 0);

        ImageButton rankButton = rootLayout.findViewById(2131296646);
        lp = rankButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        rankButton.setLayoutParams(lp);
        rankButton.setOnClickListener(new ActionClickListener(this, 1));

        optionCheckBox = rootLayout.findViewById(2131296395);
        lp = optionCheckBox.getLayoutParams();
        lp.width = (int) (this.unitWidth * 30.0);
        // Unlike the rows, the check box height is taken from unitWidth, so it follows screen
        // width: 7 units at 10.8 is 75 pixels.
        lp.height = (int) (this.unitWidth * 7.0);
        optionCheckBox.setLayoutParams(lp);
        optionCheckBox.setButtonDrawable(2131230840);
        optionCheckBox.setOnClickListener(new ActionClickListener(this, 5));

        LinearLayout historyContainer = rootLayout.findViewById(2131296333);
        TextView historyLabel = rootLayout.findViewById(2131296829);
        // Reuses headerLp, so the history label shares the six-unit height set on the top label
        // rather than getting its own params.
        historyLabel.setLayoutParams(headerLp);
        TextView storyLabel = rootLayout.findViewById(2131296792);
        // rowLp, taken from storyLabel, is also assigned to the corner, square34, home, calendar,
        // medal and target6 labels, so changing it resizes all seven rows together.
        ViewGroup.LayoutParams rowLp = storyLabel.getLayoutParams();
        rowLp.height = (int) (this.unitHeight * 8.0);
        storyLabel.setLayoutParams(rowLp);
        storyLabel.setPadding(padding, 0, padding, 0);
        historyContainer.setOnClickListener(new ActionClickListener(this, 6));

        ImageButton historyButton = rootLayout.findViewById(2131296657);
        lp = historyButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        historyButton.setLayoutParams(lp);
        historyButton.setOnClickListener(new ActionClickListener(this, 7));

        LinearLayout factorContainer = rootLayout.findViewById(2131296686);
        ImageView factorIcon = rootLayout.findViewById(2131296601);
        // iconLp is shared: this icon plus every later row icon that calls
        // setLayoutParams(iconLp), twelve in all, so a change to it resizes all of them.
        ViewGroup.LayoutParams iconLp = factorIcon.getLayoutParams();
        iconSize = this.unitWidth * 9.5;
        // Six density-independent pixels converted to pixels; at density 2.75 that is (int) 16.5 =
        // 16.
        int iconPadding = (int) (metrics.density * 6.0f);
        // The left padding is added on top of 9.5 width units so the drawable keeps its full width
        // inside the padding: at unitWidth 10.8 the view is 102 + 16 = 118 pixels wide.
        iconLp.width = (int) iconSize + iconPadding;
        // Height follows the unpadded size only: 0.546 times 102.6 gives (int) 56.02 = 56 pixels.
        iconLp.height = (int) (0.546 * iconSize);
        factorIcon.setPadding(iconPadding, 0, 0, 0);
        TextView factorLabel = rootLayout.findViewById(2131296898);
        ViewGroup.LayoutParams factorLp = factorLabel.getLayoutParams();
        factorLp.height = (int) (this.unitHeight * 8.0);
        factorLabel.setPadding(padding, 0, padding, 0);
        factorContainer.setOnClickListener(new ActionClickListener(this, 8));

        ImageButton factorButton = rootLayout.findViewById(2131296665);
        lp = factorButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        factorButton.setLayoutParams(lp);
        factorButton.setOnClickListener(new ActionClickListener(this, 9));

        LinearLayout firstAutoContainer = rootLayout.findViewById(2131297034);
        ImageView firstAutoIcon = rootLayout.findViewById(2131296609);
        firstAutoIcon.setLayoutParams(iconLp);
        // Recomputes the same 6 dp padding as iconPadding; the shared params already include room
        // for it in their width.
        firstAutoIcon.setPadding((int) (metrics.density * 6.0f), 0, 0, 0);
        TextView firstAutoLabel = rootLayout.findViewById(2131296908);
        ViewGroup.LayoutParams autoLp = firstAutoLabel.getLayoutParams();
        autoLp.height = (int) (this.unitHeight * 8.0);
        firstAutoLabel.setPadding(padding, 0, padding, 0);
        firstAutoContainer.setOnClickListener(new ActionClickListener(this, 10));

        ImageButton autoButton = rootLayout.findViewById(2131296666);
        lp = autoButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        autoButton.setLayoutParams(lp);
        // This row mixes listener classes: the container above uses ActionClickListener code 10,
        // the button here StatsClickListener code 0.
        autoButton.setOnClickListener(new StatsClickListener(this, 0));

        LinearLayout masterAutoContainer = rootLayout.findViewById(2131296641);
        ImageView masterAutoIcon = rootLayout.findViewById(2131296610);
        masterAutoIcon.setLayoutParams(iconLp);
        masterAutoIcon.setPadding((int) (metrics.density * 6.0f), 0, 0, 0);
        TextView masterAutoLabel = rootLayout.findViewById(2131296894);
        lp = masterAutoLabel.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        masterAutoLabel.setLayoutParams(lp);
        masterAutoLabel.setPadding(padding, 0, padding, 0);
        // From here each row gives its container the even StatsClickListener code and its button
        // the next odd one, until the home row breaks the pattern.
        masterAutoContainer.setOnClickListener(new StatsClickListener(this, 1));

        ImageButton masterAutoButton = rootLayout.findViewById(2131296667);
        lp = masterAutoButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        masterAutoButton.setLayoutParams(lp);
        masterAutoButton.setOnClickListener(new StatsClickListener(this, 2));

        LinearLayout word13Container = rootLayout.findViewById(2131296410);
        ImageView word13Icon = rootLayout.findViewById(2131296611);
        word13Icon.setLayoutParams(iconLp);
        word13Icon.setPadding((int) (metrics.density * 6.0f), 0, 0, 0);
        TextView word13Label = rootLayout.findViewById(2131296815);
        lp = word13Label.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        word13Label.setLayoutParams(lp);
        word13Label.setPadding(padding, 0, padding, 0);
        word13Container.setOnClickListener(new StatsClickListener(this, 3));

        ImageButton word13Button = rootLayout.findViewById(2131296668);
        lp = word13Button.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        word13Button.setLayoutParams(lp);
        word13Button.setOnClickListener(new StatsClickListener(this, 4));

        LinearLayout cornerContainer = rootLayout.findViewById(2131296334);
        TextView cornerLabel = rootLayout.findViewById(2131296793);
        cornerLabel.setLayoutParams(rowLp);
        cornerLabel.setPadding(padding, 0, padding, 0);
        cornerContainer.setOnClickListener(new StatsClickListener(this, 5));

        ImageButton cornerButton = rootLayout.findViewById(2131296669);
        lp = cornerButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        cornerButton.setLayoutParams(lp);
        cornerButton.setOnClickListener(new StatsClickListener(this, 6));

        LinearLayout square34Container = rootLayout.findViewById(2131296439);
        TextView square34Label = rootLayout.findViewById(2131296818);
        square34Label.setLayoutParams(rowLp);
        square34Label.setPadding(padding, 0, padding, 0);
        square34Container.setOnClickListener(new StatsClickListener(this, 7));

        ImageButton square34Button = rootLayout.findViewById(2131296670);
        lp = square34Button.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        square34Button.setLayoutParams(lp);
        square34Button.setOnClickListener(new StatsClickListener(this, 8));

        LinearLayout homeContainer = rootLayout.findViewById(2131296461);
        TextView homeLabel = rootLayout.findViewById(2131296822);
        homeLabel.setLayoutParams(rowLp);
        homeLabel.setPadding(padding, 0, padding, 0);
        // Here the listener is attached to homeLabel instead of its container, so code 9 fires
        // only from taps within the label's own area.
        homeLabel.setOnClickListener(new StatsClickListener(this, 9));

        ImageButton homeButton = rootLayout.findViewById(2131296671);
        lp = homeButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        homeButton.setLayoutParams(lp);
        // The home button takes 11 because code 10 already belongs to the search button at the top
        // of the screen.
        homeButton.setOnClickListener(new StatsClickListener(this, 11));

        LinearLayout calendarContainer = rootLayout.findViewById(2131296345);
        TextView calendarLabel = rootLayout.findViewById(2131296803);
        calendarLabel.setLayoutParams(rowLp);
        calendarLabel.setPadding(padding, 0, padding, 0);
        calendarContainer.setOnClickListener(new StatsClickListener(this, 12));

        ImageButton calendarButton = rootLayout.findViewById(2131296647);
        lp = calendarButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        calendarButton.setLayoutParams(lp);
        calendarButton.setOnClickListener(new StatsClickListener(this, 13));

        LinearLayout medalContainer = rootLayout.findViewById(2131296455);
        TextView medalLabel = rootLayout.findViewById(2131296820);
        medalLabel.setLayoutParams(rowLp);
        medalLabel.setPadding(padding, 0, padding, 0);
        medalContainer.setOnClickListener(new StatsClickListener(this, 14));

        ImageButton medalButton = rootLayout.findViewById(2131296648);
        lp = medalButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        medalButton.setLayoutParams(lp);
        medalButton.setOnClickListener(new StatsClickListener(this, 15));

        LinearLayout target6Container = rootLayout.findViewById(2131296563);
        TextView target6Label = rootLayout.findViewById(2131296830);
        target6Label.setLayoutParams(rowLp);
        target6Label.setPadding(padding, 0, padding, 0);
        target6Container.setOnClickListener(new StatsClickListener(this, 16));

        ImageButton target6Button = rootLayout.findViewById(2131296649);
        lp = target6Button.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        target6Button.setLayoutParams(lp);
        target6Button.setOnClickListener(new StatsClickListener(this, 17));

        LinearLayout compareContainer = rootLayout.findViewById(2131296470);
        ImageView compareIcon = rootLayout.findViewById(2131296612);
        compareIcon.setLayoutParams(iconLp);
        compareIcon.setPadding((int) (metrics.density * 6.0f), 0, 0, 0);
        TextView compareLabel = rootLayout.findViewById(2131296823);
        lp = compareLabel.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        compareLabel.setLayoutParams(lp);
        compareLabel.setPadding(padding, 0, padding, 0);
        // compareLabel gets fresh params with the 8-unit height instead of rowLp, so it is not
        // resized by later changes to rowLp.
        compareContainer.setOnClickListener(new StatsClickListener(this, 18));

        ImageButton compareButton = rootLayout.findViewById(2131296650);
        lp = compareButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        compareButton.setLayoutParams(lp);
        compareButton.setOnClickListener(new StatsClickListener(this, 19));

        LinearLayout consecutiveContainer = rootLayout.findViewById(2131296460);
        ImageView consecutiveIcon = rootLayout.findViewById(2131296613);
        consecutiveIcon.setLayoutParams(iconLp);
        consecutiveIcon.setPadding((int) (metrics.density * 6.0f), 0, 0, 0);
        TextView consecutiveLabel = rootLayout.findViewById(2131296821);
        lp = consecutiveLabel.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        consecutiveLabel.setLayoutParams(lp);
        consecutiveLabel.setPadding(padding, 0, padding, 0);
        consecutiveContainer.setOnClickListener(new StatsClickListener(this, 20));

        ImageButton consecutiveButton = rootLayout.findViewById(2131296651);
        lp = consecutiveButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        consecutiveButton.setLayoutParams(lp);
        consecutiveButton.setOnClickListener(new StatsClickListener(this, 21));

        LinearLayout evenOddContainer = rootLayout.findViewById(2131296598);
        ImageView evenOddIcon = rootLayout.findViewById(2131296614);
        evenOddIcon.setLayoutParams(iconLp);
        evenOddIcon.setPadding((int) (metrics.density * 6.0f), 0, 0, 0);
        TextView evenOddLabel = rootLayout.findViewById(2131296837);
        lp = evenOddLabel.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        evenOddLabel.setLayoutParams(lp);
        evenOddLabel.setPadding(padding, 0, padding, 0);
        evenOddContainer.setOnClickListener(new StatsClickListener(this, 22));

        ImageButton evenOddButton = rootLayout.findViewById(2131296652);
        lp = evenOddButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        evenOddButton.setLayoutParams(lp);
        evenOddButton.setOnClickListener(new StatsClickListener(this, 23));

        LinearLayout contributeContainer = rootLayout.findViewById(2131296473);
        ImageView contributeIcon = rootLayout.findViewById(2131296615);
        contributeIcon.setLayoutParams(iconLp);
        contributeIcon.setPadding((int) (metrics.density * 6.0f), 0, 0, 0);
        TextView contributeLabel = rootLayout.findViewById(2131296826);
        lp = contributeLabel.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        contributeLabel.setLayoutParams(lp);
        contributeLabel.setPadding(padding, 0, padding, 0);
        contributeContainer.setOnClickListener(new StatsClickListener(this, 24));

        ImageButton contributeButton = rootLayout.findViewById(2131296653);
        lp = contributeButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        contributeButton.setLayoutParams(lp);
        contributeButton.setOnClickListener(new StatsClickListener(this, 25));

        LinearLayout recommendContainer = rootLayout.findViewById(2131296405);
        ImageView recommendIcon = rootLayout.findViewById(2131296616);
        recommendIcon.setLayoutParams(iconLp);
        recommendIcon.setPadding((int) (metrics.density * 6.0f), 0, 0, 0);
        TextView recommendLabel = rootLayout.findViewById(2131296913);
        lp = recommendLabel.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        recommendLabel.setLayoutParams(lp);
        recommendLabel.setPadding(padding, 0, padding, 0);
        recommendContainer.setOnClickListener(new StatsClickListener(this, 26));

        ImageButton recommendButton = rootLayout.findViewById(2131296654);
        lp = recommendButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        recommendButton.setLayoutParams(lp);
        recommendButton.setOnClickListener(new StatsClickListener(this, 27));

        LinearLayout logoContainer = rootLayout.findViewById(2131296386);
        ImageView logoIcon = rootLayout.findViewById(2131296602);
        logoIcon.setLayoutParams(iconLp);
        logoIcon.setPadding((int) (metrics.density * 6.0f), 0, 0, 0);
        TextView logoLabel = rootLayout.findViewById(2131296912);
        lp = logoLabel.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        logoLabel.setLayoutParams(lp);
        logoLabel.setPadding(padding, 0, padding, 0);
        logoContainer.setOnClickListener(new StatsClickListener(this, 28));

        ImageButton logoButton = rootLayout.findViewById(2131296655);
        lp = logoButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        logoButton.setLayoutParams(lp);
        logoButton.setOnClickListener(new StatsClickListener(this, 29));

        LinearLayout webContainer = rootLayout.findViewById(2131296562);
        ImageView webIcon = rootLayout.findViewById(2131296603);
        webIcon.setLayoutParams(iconLp);
        webIcon.setPadding((int) (metrics.density * 6.0f), 0, 0, 0);
        TextView webLabel = rootLayout.findViewById(2131296917);
        lp = webLabel.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        webLabel.setLayoutParams(lp);
        webLabel.setPadding(padding, 0, padding, 0);
        // The last two rows switch back to ActionClickListener; the web row takes codes 0 and 2,
        // since 1 belongs to the rank button.
        webContainer.setOnClickListener(new ActionClickListener(this, 0));

        ImageButton webButton = rootLayout.findViewById(2131296656);
        lp = webButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        webButton.setLayoutParams(lp);
        webButton.setOnClickListener(new ActionClickListener(this, 2));

        LinearLayout shareContainer = rootLayout.findViewById(2131296431);
        ImageView shareIcon = rootLayout.findViewById(2131296604);
        shareIcon.setLayoutParams(iconLp);
        shareIcon.setPadding((int) (metrics.density * 6.0f), 0, 0, 0);
        TextView shareLabel = rootLayout.findViewById(2131296817);
        lp = shareLabel.getLayoutParams();
        lp.height = (int) (this.unitHeight * 8.0);
        shareLabel.setLayoutParams(lp);
        shareLabel.setPadding(padding, 0, padding, 0);
        // Share takes codes 3 and 4, which completes the ActionClickListener range 0 to 10 used in
        // this method.
        shareContainer.setOnClickListener(new ActionClickListener(this, 3));

        ImageButton shareButton = rootLayout.findViewById(2131296658);
        lp = shareButton.getLayoutParams();
        iconSize = this.unitWidth * 6.0;
        lp.width = (int) iconSize;
        lp.height = (int) (iconSize * 1.0089);
        shareButton.setLayoutParams(lp);
        shareButton.setOnClickListener(new ActionClickListener(this, 4));

        // The same view is kept in rootLayout, so views looked up later through the field come
        // from this inflated layout.
        return rootLayout;
    }
}
