/*
 * Builds the screen that shows the latest draw. onCreateView inflates the layout and sizes every
 * ball, stats row and menu tile as percentages of the screen width and of the height below the
 * status bar. It then runs a loader task on its own thread and joins it before filling the views.
 * The public draw fields are read only after that join: a nonzero digit6 selects the filled-in
 * display; otherwise every ball shows 0 and the refresh button appears. Tiles and the refresh
 * button send clicks to MenuClickListener with indexes 0 to 4, and onActivityResult moves
 * MainActivity's pager on certain result codes.
 */
package app.lotto2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elroro.ailotto.MainActivity;

import keys.CursorUtil;
import ui.pager.DeferredTask;
import util.TextBuilder;

import java.text.DecimalFormat;

public final class WinningFragment extends androidx.fragment.app.Fragment {
    /**
     * Six main numbers plus the bonus shown after the slash; onCreateView reads them right after
     * the join, and a zero digit6 is taken to mean no draw was loaded.
     */
    public int digit1, digit2, digit3, digit4, digit5, digit6, digit7;
    public String drawLabel;
    public int drawCount;
    /**
     * Raw amounts; the net first prize is derived from firstPrizeAmount in onCreateView rather
     * than stored.
     */
    public long totalSales, firstPrizeAmount;
    public int firstPrizeWinners;
    public Context context;
    public RelativeLayout rootLayout;
    /**
     * Started and joined inside onCreateView, so it has ended, or the join was interrupted, before
     * any view is filled.
     */
    public Thread loaderThread;
    public TextView headerText, refreshButton, slashText;
    public ImageView digitImage1, digitImage2, digitImage3, digitImage4, digitImage5, digitImage6, digitImage7;
    public TextView digitText1, digitText2, digitText3, digitText4, digitText5, digitText6, digitText7;
    public TextView totalSalesLabel, totalSalesText;
    public TextView firstPrizeLabel, firstPrizeAmountText;
    public TextView firstPrizeRealLabel, firstPrizeRealText;
    public TextView firstPrizeWinnersLabel, firstPrizeWinnersText;

    /**
     * Picks one of six drawables by range: 0 has its own image, then 1–10, 11–20, 21–30, 31–40 and
     * 41 or more each share one. For example, 27 fails the < 21 test and passes < 31. Negative
     * values land in the 1–10 branch because they pass the first < 11 test. The placeholder path
     * calls this with 0 for every ball.
     */
    public final void setDigitImage(ImageView imageView, int value) {
        if (value == 0) {
            imageView.setImageResource(2131230927);
        } else if (value < 11) {
            imageView.setImageResource(2131230919);
        } else if (value < 21) {
            imageView.setImageResource(2131230923);
        } else if (value < 31) {
            imageView.setImageResource(2131230924);
        } else if (value < 41) {
            imageView.setImageResource(2131230925);
        } else {
            imageView.setImageResource(2131230926);
        }
    }

    /**
     * Looks up string resources by id, chains them through TextBuilder.from and append, passes the
     * result with "0" to TextBuilder.concat, then appends more resources to that.
     */
    public final String composeLabel() {
        return TextBuilder.concat(TextBuilder.from(TextBuilder.from(getString(2131689526)
                + getString(2131689514) + getString(2131689514) + getString(2131689509) + getString(2131689642))
                .append(getString(2131689643)).append(getString(2131689643)).append(getString(2131689531)).append(getString(2131689544))
                .append(getString(2131689654)).append(getString(2131689531)).toString()).append(getString(2131689565)).append(getString(2131689654))
                .append(getString(2131689536)).append(getString(2131689572)).append(getString(2131689654)).append(getString(2131689573)).toString(),
                "0").append(getString(2131689642)).append(getString(2131689573)).append(getString(2131689545)).append(getString(2131689572))
                .append(getString(2131689643)).toString();
    }

    /**
     * Reacts only to resultCode; requestCode and data are ignored. Code 2 shows a long toast, and
     * codes 3 and 4 both move the pager to index 3, with 3 first setting MainActivity.initialized.
     * Any other code does nothing. The cast requires the host activity to be MainActivity.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 2) {
            Toast.makeText(context, "오늘의 추천번호를 생성하지 못했습니다. 인터넷 연결이 필요합니다.", Toast.LENGTH_LONG).show();
        } else if (resultCode == 4 || resultCode == 3) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (resultCode == 3) {
                mainActivity.initialized = true;
            }
            mainActivity.pager.setCurrentItem(3);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment framework adds the returned view to
        // container itself.
        this.rootLayout = (RelativeLayout) inflater.inflate(2131492945, container, false);
        this.context = getContext();
        Resources resources = getResources();
        // The status bar height is looked up as a system dimension; if the identifier isn't found
        // it counts as 0, and usableHeight becomes the full display height.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int usableHeight = displayMetrics.heightPixels - statusBarHeight;
        // widthUnit and heightUnit are 1% of the width and of the usable height; on a
        // 1080-pixel-wide screen widthUnit is 10.8, so 20 units give 216 px.
        double widthUnit = widthPixels / 100.0d;
        double heightUnit = usableHeight / 100.0d;
        // One height unit serves as the header's vertical padding and as the top margin of the
        // total-sales row.
        int verticalPadding = (int) heightUnit;
        this.headerText = (TextView) this.rootLayout.findViewById(2131296906);
        this.headerText.setPadding(0, verticalPadding, 0, verticalPadding);
        this.headerText.setTextSize(1, 25.0f);
        this.refreshButton = (TextView) this.rootLayout.findViewById(2131296899);
        // Paint flag 8 underlines the refresh text.
        this.refreshButton.setPaintFlags(8);
        LinearLayout.LayoutParams refreshParams = new LinearLayout.LayoutParams((int) (20.0d * widthUnit), (int) (5.0d * heightUnit));
        refreshParams.setMargins((int) (40.0d * widthUnit), 0, 0, 0);
        this.refreshButton.setLayoutParams(refreshParams);
        // Clicks go to MenuClickListener index 0; the button is hidden when a draw is shown and
        // made visible on the placeholder path.
        this.refreshButton.setOnClickListener(new MenuClickListener(this, 0));
        int slashWidth = (int) (widthUnit * 6.0d);
        int extraInset = (int) (widthUnit * 11.0d);
        // Seven balls share the width left after the slash column (6%) and an inset (11%); at 1080
        // px that is (1080 − 64 − 118) / 7 = 128 px each, with integer division dropping the
        // remainder.
        int ballSize = (widthPixels - slashWidth - extraInset) / 7;
        int firstPadding = (int) (3.0d * widthUnit);
        // The first ball carries a 3% left padding inside its width and the others 1%, so at 1080
        // px the first is 160 px wide and the rest 138 px, while the area after padding stays 128
        // px.
        int firstBallWidth = ballSize + firstPadding;
        int ballPadding = (int) widthUnit;
        int ballWidth = ballSize + ballPadding;
        this.digitImage1 = (ImageView) this.rootLayout.findViewById(2131296487);
        ViewGroup.LayoutParams layoutParams = this.digitImage1.getLayoutParams();
        layoutParams.width = firstBallWidth;
        layoutParams.height = ballSize;
        this.digitImage1.setPadding(firstPadding, 0, 0, 0);
        this.digitText1 = (TextView) this.rootLayout.findViewById(2131296839);
        // Gravity 17 centers the number, and each text view gets the same width, height and
        // padding as its ball image.
        this.digitText1.setGravity(17);
        this.digitText1.setTypeface(null, Typeface.BOLD);
        this.digitText1.setTextColor(-1);
        ViewGroup.LayoutParams firstTextParams = this.digitText1.getLayoutParams();
        firstTextParams.width = firstBallWidth;
        firstTextParams.height = ballSize;
        this.digitText1.setPadding(firstPadding, 0, 0, 0);
        this.digitImage2 = (ImageView) this.rootLayout.findViewById(2131296495);
        // This params object comes from digitImage2 and is then set on digitImage3 to digitImage6,
        // so all five share one instance, and a later change resizes all of them. ballTextParams
        // is shared the same way by the number texts.
        ViewGroup.LayoutParams ballImageParams = this.digitImage2.getLayoutParams();
        ballImageParams.width = ballWidth;
        ballImageParams.height = ballSize;
        this.digitImage2.setPadding(ballPadding, 0, 0, 0);
        this.digitText2 = (TextView) this.rootLayout.findViewById(2131296847);
        this.digitText2.setGravity(17);
        this.digitText2.setTypeface(null, Typeface.BOLD);
        this.digitText2.setTextColor(-1);
        ViewGroup.LayoutParams ballTextParams = this.digitText2.getLayoutParams();
        ballTextParams.width = ballWidth;
        ballTextParams.height = ballSize;
        this.digitText2.setPadding(ballPadding, 0, 0, 0);
        this.digitImage3 = (ImageView) this.rootLayout.findViewById(2131296503);
        this.digitImage3.setLayoutParams(ballImageParams);
        this.digitImage3.setPadding(ballPadding, 0, 0, 0);
        this.digitText3 = (TextView) this.rootLayout.findViewById(2131296855);
        this.digitText3.setGravity(17);
        this.digitText3.setTypeface(null, Typeface.BOLD);
        this.digitText3.setTextColor(-1);
        this.digitText3.setLayoutParams(ballTextParams);
        this.digitText3.setPadding(ballPadding, 0, 0, 0);
        this.digitImage4 = (ImageView) this.rootLayout.findViewById(2131296511);
        this.digitImage4.setLayoutParams(ballImageParams);
        this.digitImage4.setPadding(ballPadding, 0, 0, 0);
        this.digitText4 = (TextView) this.rootLayout.findViewById(2131296863);
        this.digitText4.setGravity(17);
        this.digitText4.setTypeface(null, Typeface.BOLD);
        this.digitText4.setTextColor(-1);
        this.digitText4.setLayoutParams(ballTextParams);
        this.digitText4.setPadding(ballPadding, 0, 0, 0);
        this.digitImage5 = (ImageView) this.rootLayout.findViewById(2131296519);
        this.digitImage5.setLayoutParams(ballImageParams);
        this.digitImage5.setPadding(ballPadding, 0, 0, 0);
        this.digitText5 = (TextView) this.rootLayout.findViewById(2131296871);
        this.digitText5.setGravity(17);
        this.digitText5.setTypeface(null, Typeface.BOLD);
        this.digitText5.setTextColor(-1);
        this.digitText5.setLayoutParams(ballTextParams);
        this.digitText5.setPadding(ballPadding, 0, 0, 0);
        this.digitImage6 = (ImageView) this.rootLayout.findViewById(2131296527);
        this.digitImage6.setLayoutParams(ballImageParams);
        this.digitImage6.setPadding(ballPadding, 0, 0, 0);
        this.digitText6 = (TextView) this.rootLayout.findViewById(2131296879);
        this.digitText6.setGravity(17);
        this.digitText6.setTypeface(null, Typeface.BOLD);
        this.digitText6.setTextColor(-1);
        this.digitText6.setLayoutParams(ballTextParams);
        this.digitText6.setPadding(ballPadding, 0, 0, 0);
        this.slashText = (TextView) this.rootLayout.findViewById(2131296805);
        this.slashText.setGravity(17);
        this.slashText.setTextColor(-1);
        // The slash column is ballSize tall like the balls, and the bonus ball and its text take
        // exactly ballSize square with no padding.
        ViewGroup.LayoutParams slashParams = this.slashText.getLayoutParams();
        slashParams.width = slashWidth;
        slashParams.height = ballSize;
        this.slashText.setLayoutParams(slashParams);
        this.digitImage7 = (ImageView) this.rootLayout.findViewById(2131296483);
        ViewGroup.LayoutParams bonusImageParams = this.digitImage7.getLayoutParams();
        bonusImageParams.width = ballSize;
        bonusImageParams.height = ballSize;
        this.digitImage7.setLayoutParams(bonusImageParams);
        this.digitText7 = (TextView) this.rootLayout.findViewById(2131296801);
        this.digitText7.setGravity(17);
        this.digitText7.setTypeface(null, Typeface.BOLD);
        this.digitText7.setTextColor(-1);
        ViewGroup.LayoutParams bonusTextParams = this.digitText7.getLayoutParams();
        bonusTextParams.width = ballSize;
        bonusTextParams.height = ballSize;
        this.digitText7.setLayoutParams(bonusTextParams);
        this.totalSalesLabel = (TextView) this.rootLayout.findViewById(2131296927);
        // Each stats row is a 38% label beside a 45% value, 4% of the usable height tall, with 8%
        // outer margins; only the total-sales row gets a top margin of one height unit.
        int labelWidth = (int) (38.0d * widthUnit);
        int rowHeight = (int) (heightUnit * 4.0d);
        LinearLayout.LayoutParams salesLabelParams = new LinearLayout.LayoutParams(labelWidth, rowHeight);
        int sideMargin = (int) (8.0d * widthUnit);
        salesLabelParams.setMargins(sideMargin, verticalPadding, 0, 0);
        this.totalSalesLabel.setLayoutParams(salesLabelParams);
        this.totalSalesText = (TextView) this.rootLayout.findViewById(2131296928);
        int valueWidth = (int) (45.0d * widthUnit);
        LinearLayout.LayoutParams salesValueParams = new LinearLayout.LayoutParams(valueWidth, rowHeight);
        salesValueParams.setMargins(ballPadding, verticalPadding, sideMargin, 0);
        this.totalSalesText.setLayoutParams(salesValueParams);
        this.firstPrizeLabel = (TextView) this.rootLayout.findViewById(2131296449);
        // labelParams and valueParams are shared by the three remaining rows, so their sizes and
        // margins cannot differ.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(labelWidth, rowHeight);
        labelParams.setMargins(sideMargin, 0, 0, 0);
        this.firstPrizeLabel.setLayoutParams(labelParams);
        this.firstPrizeAmountText = (TextView) this.rootLayout.findViewById(2131296452);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(valueWidth, rowHeight);
        valueParams.setMargins(ballPadding, 0, sideMargin, 0);
        this.firstPrizeAmountText.setLayoutParams(valueParams);
        this.firstPrizeRealLabel = (TextView) this.rootLayout.findViewById(2131296451);
        this.firstPrizeRealLabel.setLayoutParams(labelParams);
        this.firstPrizeRealText = (TextView) this.rootLayout.findViewById(2131296454);
        this.firstPrizeRealText.setLayoutParams(valueParams);
        this.firstPrizeWinnersLabel = (TextView) this.rootLayout.findViewById(2131296450);
        this.firstPrizeWinnersLabel.setLayoutParams(labelParams);
        this.firstPrizeWinnersText = (TextView) this.rootLayout.findViewById(2131296453);
        this.firstPrizeWinnersText.setLayoutParams(valueParams);
        ((TextView) this.rootLayout.findViewById(2131296832)).getLayoutParams().height = (int) (heightUnit * 6.0d);
        // Two tiles fit per row: each is half the width minus 10%, with height at a 0.5042 ratio;
        // at 1080 px that is 432 wide and round(217.8) = 218 tall.
        int menuWidth = widthPixels / 2 - (int) (10.0d * widthUnit);
        int menuHeight = (int) Math.round(menuWidth * 0.5042d);
        RelativeLayout relativeLayout2 = (RelativeLayout) this.rootLayout.findViewById(2131296581);
        LinearLayout.LayoutParams leftMenuParams = new LinearLayout.LayoutParams(menuWidth, menuHeight);
        int menuGap = (int) (widthUnit * 2.0d);
        // leftMenuParams, with an 8% outer and 2% inner margin, is reused by the third tile and
        // rightMenuParams by the fourth, so each column shares one params instance.
        leftMenuParams.setMargins(sideMargin, 0, menuGap, 0);
        relativeLayout2.setLayoutParams(leftMenuParams);
        relativeLayout2.setOnClickListener(new MenuClickListener(this, 1));
        // Each tile gets an icon and a label added in code. The icon's width is iconUnit (menu
        // height / 2.5) times a per-icon factor plus the 4% left padding; at 1080 px that is
        // (int)(87.2 × 1.2881) + 43 = 155.
        ImageView imageView = new ImageView(this.context);
        double menuHeightValue = menuHeight;
        double iconUnit = menuHeightValue / 2.5d;
        int iconPadding = (int) (widthUnit * 4.0d);
        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) (iconUnit * 1.2881d) + iconPadding, menuHeight));
        int iconVerticalPadding = (int) ((menuHeight - (int) (menuHeightValue * 2.5d)) / 2.0d);
        imageView.setPadding(iconPadding, iconVerticalPadding, 0, iconVerticalPadding);
        imageView.setImageResource(2131230885);
        relativeLayout2.addView(imageView);
        TextView textView = new TextView(this.context);
        // textParams is shared by all four labels, each spanning the whole tile, so the left
        // padding alone sets where the text starts.
        ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(menuWidth, menuHeight);
        textView.setLayoutParams(textParams);
        int textPadding = (int) (widthUnit * 14.0d);
        textView.setPadding(textPadding, 0, 0, 0);
        CursorUtil.styleText(textView, 17, 1, 16.0f, -1);
        textView.setText("로또 번호\n직접 입력");
        relativeLayout2.addView(textView);
        relativeLayout2 = (RelativeLayout) this.rootLayout.findViewById(2131296582);
        LinearLayout.LayoutParams rightMenuParams = new LinearLayout.LayoutParams(menuWidth, menuHeight);
        rightMenuParams.setMargins(menuGap, 0, sideMargin, 0);
        relativeLayout2.setLayoutParams(rightMenuParams);
        relativeLayout2.setOnClickListener(new MenuClickListener(this, 2));
        imageView = new ImageView(this.context);
        // The second icon uses iconUnit with no extra factor, while the others scale it by 1.2881,
        // 0.909 and 0.9322.
        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) iconUnit + iconPadding, menuHeight));
        imageView.setPadding(iconPadding, iconVerticalPadding, 0, iconVerticalPadding);
        imageView.setImageResource(2131230886);
        relativeLayout2.addView(imageView);
        textView = new TextView(this.context);
        textView.setLayoutParams(textParams);
        textView.setPadding(textPadding, 0, 0, 0);
        CursorUtil.styleText(textView, 17, 1, 16.0f, -1);
        textView.setText("QR 당첨 확인\n(로또/연금복권)");
        relativeLayout2.addView(textView);
        relativeLayout2 = (RelativeLayout) this.rootLayout.findViewById(2131296583);
        relativeLayout2.setLayoutParams(leftMenuParams);
        relativeLayout2.setOnClickListener(new MenuClickListener(this, 3));
        imageView = new ImageView(this.context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) (0.909d * iconUnit) + iconPadding, menuHeight));
        imageView.setPadding(iconPadding, iconVerticalPadding, 0, iconVerticalPadding);
        imageView.setImageResource(2131230887);
        relativeLayout2.addView(imageView);
        textView = new TextView(this.context);
        textView.setLayoutParams(textParams);
        textView.setPadding(textPadding, 0, 0, 0);
        CursorUtil.styleText(textView, 17, 1, 16.0f, -1);
        textView.setText("역대 당첨\n번호 내역");
        relativeLayout2.addView(textView);
        relativeLayout2 = (RelativeLayout) this.rootLayout.findViewById(2131296584);
        relativeLayout2.setLayoutParams(rightMenuParams);
        relativeLayout2.setOnClickListener(new MenuClickListener(this, 4));
        imageView = new ImageView(this.context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) (iconUnit * 0.9322d) + iconPadding, menuHeight));
        imageView.setPadding(iconPadding, iconVerticalPadding, 0, iconVerticalPadding);
        imageView.setImageResource(2131230888);
        relativeLayout2.addView(imageView);
        textView = new TextView(this.context);
        textView.setLayoutParams(textParams);
        TextView textView2 = textView;
        // This label is padded by extraInset (11% of width) instead of the 14% textPadding used on
        // the other three tiles.
        textView2.setPadding(extraInset, 0, 0, 0);
        CursorUtil.styleText(textView2, 17, 1, 16.0f, -1);
        textView2.setText("오늘의 추천\n번호 확인");
        relativeLayout2.addView(textView2);
        // Loads the latest draw data and waits for it before filling the views
        this.loaderThread = new Thread(new DeferredTask(this, 11));
        this.loaderThread.start();
        // join blocks the calling thread until the task ends; if it is interrupted, the exception
        // is dropped and the views are filled from whatever the fields hold then.
        try {
            this.loaderThread.join();
        } catch (InterruptedException e) {
            e.toString();
        }
        // digit6 is the only success check: any nonzero value shows the draw, whatever the other
        // fields contain.
        if (this.digit6 != 0) {
            this.headerText.setTextSize(1, 25.0f);
            this.headerText.setText(this.drawLabel + " " + String.valueOf(this.drawCount) + "회");
            this.refreshButton.setVisibility(8);
            setDigitImage(this.digitImage1, this.digit1);
            this.digitText1.setTextColor(-1);
            this.digitText1.setText(String.valueOf(this.digit1));
            setDigitImage(this.digitImage2, this.digit2);
            this.digitText2.setTextColor(-1);
            this.digitText2.setText(String.valueOf(this.digit2));
            setDigitImage(this.digitImage3, this.digit3);
            this.digitText3.setTextColor(-1);
            this.digitText3.setText(String.valueOf(this.digit3));
            setDigitImage(this.digitImage4, this.digit4);
            this.digitText4.setTextColor(-1);
            this.digitText4.setText(String.valueOf(this.digit4));
            setDigitImage(this.digitImage5, this.digit5);
            this.digitText5.setTextColor(-1);
            this.digitText5.setText(String.valueOf(this.digit5));
            setDigitImage(this.digitImage6, this.digit6);
            this.digitText6.setTextColor(-1);
            this.digitText6.setText(String.valueOf(this.digit6));
            this.slashText.setText("/");
            setDigitImage(this.digitImage7, this.digit7);
            this.digitText7.setTextColor(-1);
            this.digitText7.setText(String.valueOf(this.digit7));
            long amount;
            long localTax;
            // The pattern groups thousands with commas, so 1234567 becomes 1,234,567.
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            String formattedTotal = decimalFormat.format(this.totalSales);
            String formattedFirstPrize = decimalFormat.format(this.firstPrizeAmount);
            String formattedWinners = decimalFormat.format((long) this.firstPrizeWinners);
            this.totalSalesLabel.setText("총 판매 금액");
            this.totalSalesText.setText(formattedTotal + "원");
            this.firstPrizeLabel.setText("1등 당첨 금액");
            this.firstPrizeAmountText.setText(formattedFirstPrize + "원");
            // Net prize: income tax (20%, 30% above 300,000,000) plus a tenth of it as local tax
            amount = this.firstPrizeAmount;
            long incomeTax;
            // Prizes of 51,000 or less pay no tax. At or below 300,000,000, for example
            // 100,000,000, the income tax is (100,000,000 − 1,000) × 0.2 = 19,999,800 and the
            // local tax 1,999,980, netting 78,000,220.
            if (amount > 51000) {
                if (amount > 300000000) {
                    // The excess over 300,001,000 is taxed at 0.3 on top of a fixed 60,000,000.
                    // For 2,000,000,000 that is 509,999,700 + 60,000,000 = 569,999,700, plus
                    // 56,999,970 local, netting 1,373,000,330.
                    incomeTax = (long) (((double) (amount - 300001000)) * 0.3d) + 60000000L;
                } else {
                    incomeTax = (long) (((double) (amount - 1000)) * 0.2d);
                }
                // Long division truncates, so an income tax of 19,999,805 would give 1,999,980.
                localTax = incomeTax / 10L;
            } else {
                incomeTax = 0;
                localTax = 0;
            }
            formattedFirstPrize = decimalFormat.format(amount - (incomeTax + localTax));
            this.firstPrizeRealLabel.setText("1등 당첨 실수령액");
            this.firstPrizeRealText.setText(formattedFirstPrize + "원");
            this.firstPrizeWinnersLabel.setText("1등 당첨자");
            this.firstPrizeWinnersText.setText(formattedWinners + "명");
        } else {
            // The failure path shrinks the header for the two-line message, shows the refresh
            // button, and sets every ball to the 0 image with a different text color than the
            // white used for real numbers; captions are still filled, with zero values.
            this.headerText.setTextSize(1, 18.0f);
            this.headerText.setText("최근 당첨번호를 불러오지 못했습니다.\n(인터넷 연결이 필요합니다)");
            this.refreshButton.setVisibility(0);
            setDigitImage(this.digitImage1, 0);
            this.digitText1.setTextColor(-2236963);
            this.digitText1.setText("0");
            setDigitImage(this.digitImage2, 0);
            this.digitText2.setTextColor(-2236963);
            this.digitText2.setText("0");
            setDigitImage(this.digitImage3, 0);
            this.digitText3.setTextColor(-2236963);
            this.digitText3.setText("0");
            setDigitImage(this.digitImage4, 0);
            this.digitText4.setTextColor(-2236963);
            this.digitText4.setText("0");
            setDigitImage(this.digitImage5, 0);
            this.digitText5.setTextColor(-2236963);
            this.digitText5.setText("0");
            setDigitImage(this.digitImage6, 0);
            this.digitText6.setTextColor(-2236963);
            this.digitText6.setText("0");
            this.slashText.setText("/");
            setDigitImage(this.digitImage7, 0);
            this.digitText7.setTextColor(-2236963);
            this.digitText7.setText("0");
            this.totalSalesLabel.setText("총 판매 금액");
            this.totalSalesText.setText("0원");
            this.firstPrizeLabel.setText("1등 당첨 금액");
            this.firstPrizeAmountText.setText("0원");
            this.firstPrizeRealLabel.setText("1등 당첨 실수령액");
            this.firstPrizeRealText.setText("0원");
            this.firstPrizeWinnersLabel.setText("1등 당첨자");
            this.firstPrizeWinnersText.setText("0명");
        }
        // The same root layout is returned on both paths.
        return this.rootLayout;
    }
}
