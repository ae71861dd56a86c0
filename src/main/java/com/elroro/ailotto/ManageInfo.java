/*
 * An activity that shows the details of one six-number pick passed in through intent extras. Each
 * number appears as a coloured ball image with its digits. Below them are rows of paired boxes:
 * date and draw order, two AI scores, sum and odd/even ratio, the two group sums, first and last
 * digit sums, and the prime and neighbour counts. Under a title come a row of per-tier win counts
 * and a list of past draws. onCreate sizes nearly everything as percentages of the screen. It then
 * starts two ResultFetchTask threads, each given this activity, and joins each one in turn before
 * reading public fields this class never assigns: the previous numbers, networkStatus, winCounts
 * and historyRecords. Those must therefore be filled by the time the matching join returns.
 */
package com.elroro.ailotto;


import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import util.TextBuilder;

import keys.CursorUtil;

import app.lotto2.ManageInfoActionListener;
import app.lotto2.NumberGridAdapter;
import app.lotto2.ResultFetchTask;
import app.lotto2.StatRow;

public class ManageInfo extends AppCompatActivity {
    /**
     * Set to this in onCreate; the views and fetch tasks created there are given this reference as
     * their context or owner.
     */
    public ManageInfo activity;
    /**
     * The six picked numbers, read from the extras Num1 to Num6 in onCreate; they stay 0 when an
     * extra is absent.
     */
    public int number1 = 0;
    public int number2 = 0;
    public int number3 = 0;
    public int number4 = 0;
    public int number5 = 0;
    public int number6 = 0;

    /**
     * Numbers of the previous draw, read only by getNeighborNumbers. Nothing in this class writes
     * them, so they stay 0 unless a holder of the public activity reference sets them.
     */
    public int prevNumber1 = 0;
    public int prevNumber2 = 0;
    public int prevNumber3 = 0;
    public int prevNumber4 = 0;
    public int prevNumber5 = 0;
    public int prevNumber6 = 0;

    /**
     * Checked once, after the history fetch has been joined; its value "NotInternet" suppresses
     * the win row and the history list. This class never assigns it.
     */
    public String networkStatus = "";

    /**
     * Both threads are started and joined inside onCreate, so onCreate does not continue until
     * each task has finished or the join is interrupted.
     */
    public Thread drawLoader;
    public Thread historyLoader;

    /**
     * Neighbour numbers of the previous draw, rebuilt by getNeighborNumbers and compared against
     * the six picks.
     */
    public ArrayList<Integer> candidates = new ArrayList<>();
    /**
     * Past draw records, each read by the keys num1 to num6, bnum, step and result, all holding
     * strings. It must be non-null once historyLoader has been joined and networkStatus is not
     * "NotInternet".
     */
    public ArrayList<HashMap> historyRecords;
    /**
     * Win counts per tier under the keys win1 to win5, each an integer string; every key must be
     * present, since Integer.parseInt(null) throws NumberFormatException.
     */
    public HashMap<String, String> winCounts;

    /**
     * The info_titles container; onCreate appends every summary row, the spacer, the title and the
     * win row to it in display order.
     */
    public LinearLayout infoLayout;

    /**
     * Picks a ball image by value, testing in order: -2, -1 and 0 each get their own image; any
     * other value below 11 (including other negatives) uses the first band, then 11-20, 21-30 and
     * 31-40, and anything of 41 or more uses the last. Example: 27 fails the n < 11 and n < 21
     * tests and stops at n < 31.
     */
    public final void setBallImage(ImageView ball, int n) {
        if (n == -2) {
            ball.setImageResource(2131230929);
        } else if (n == -1) {
            ball.setImageResource(2131230928);
        } else if (n == 0) {
            ball.setImageResource(2131230927);
        } else if (n < 11) {
            ball.setImageResource(2131230919);
        } else if (n < 21) {
            ball.setImageResource(2131230923);
        } else if (n < 31) {
            ball.setImageResource(2131230924);
        } else if (n < 41) {
            ball.setImageResource(2131230925);
        } else {
            ball.setImageResource(2131230926);
        }
    }

    // Numbers next to the previous draw's numbers, without duplicates
    public final ArrayList<Integer> getNeighborNumbers() {
        // Each previous number contributes its value minus and plus one. Only the first value is
        // guarded against producing 0 and only the last against producing 46 or more. Example:
        // previous 1, 3, 20, 21, 30, 45 gives 2, 2, 4, 19, 21, 20, 22, 29, 31, 44. The HashSet
        // dedupe leaves nine values, in the set's iteration order, not sorted.
        ArrayList<Integer> list = new ArrayList<>();
        // With prevNumber1 at 0 this test is true, so -1 is added; that is how an unfetched draw
        // produces the -1 that onCreate looks for.
        if ((prevNumber1 - 1) != 0) {
            list.add(prevNumber1 - 1);
        }
        list.add(prevNumber1 + 1);

        list.add(prevNumber2 - 1);
        list.add(prevNumber2 + 1);

        list.add(prevNumber3 - 1);
        list.add(prevNumber3 + 1);

        list.add(prevNumber4 - 1);
        list.add(prevNumber4 + 1);

        list.add(prevNumber5 - 1);
        list.add(prevNumber5 + 1);

        list.add(prevNumber6 - 1);
        // 45 + 1 fails this test, so the top neighbour of a 45 is dropped rather than added as 46.
        if ((prevNumber6 + 1) < 46) {
            list.add(prevNumber6 + 1);
        }
        // Copying through a HashSet removes repeats such as the 2 that 1 + 1 and 3 - 1 both
        // produce, so each neighbour counts at most once later.
        HashSet<Integer> set = new HashSet<>(list);
        return new ArrayList<>(set);
    }

    // Builds the request string from string resources
    public final String buildRequestKey() {
        // The result depends on the exact order of these resource strings. Moving or dropping any
        // append changes it. TextBuilder.startWith receives the joined text together with "0".
        return TextBuilder.startWith(TextBuilder.startWith(TextBuilder.startWith(getString(2131689526)
                + getString(2131689514) + getString(2131689514)
                + getString(2131689509) + getString(2131689642)).append(getString(2131689643))
                .append(getString(2131689643)).append(getString(2131689531)).append(getString(2131689544))
                .append(getString(2131689654)).append(getString(2131689531)).toString()).append(getString(2131689565))
                .append(getString(2131689654)).append(getString(2131689536)).append(getString(2131689572))
                .append(getString(2131689654)).append(getString(2131689573)).toString(), "0")
                .append(getString(2131689642)).append(getString(2131689573)).append(getString(2131689545))
                .append(getString(2131689572)).append(getString(2131689643)).toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first; every findViewById below reads views from manage_info.
        setContentView(R.layout.manage_info);

        activity = this;

        // Get intent data
        Intent intent1 = getIntent();

        // Missing extras fall back to 0, which setBallImage draws with its dedicated zero image
        // and the digit view shows as "0".
        number1 = intent1.getIntExtra("Num1", 0);
        number2 = intent1.getIntExtra("Num2", 0);
        number3 = intent1.getIntExtra("Num3", 0);
        number4 = intent1.getIntExtra("Num4", 0);
        number5 = intent1.getIntExtra("Num5", 0);
        number6 = intent1.getIntExtra("Num6", 0);

        String last_draw_date = intent1.getStringExtra("Date");
        String last_draw_order = intent1.getStringExtra("Type");

        // Both AI score extras are required: a missing one leaves the local null, and the equals
        // call on it throws NullPointerException.
        String aiscore1 = intent1.getStringExtra("AIScore");
        String aiscore2 = intent1.getStringExtra("AIScore2");

        // These four strings are only concatenated into labels, so a missing extra shows up as the
        // text "null".
        String sum_of_numbers = intent1.getStringExtra("Sum");
        String even_str = intent1.getStringExtra("OddEven");

        String zenban_str = intent1.getStringExtra("Group1");
        String kouban_str = intent1.getStringExtra("Group2");

        String fsum_str = intent1.getStringExtra("Digit1");
        String esum_str = intent1.getStringExtra("Digit2");

        // Check screen size
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // One percent of the screen in pixels, used as the unit for most sizes below. Example: a
        // 1080 x 1920 screen gives 10.8 and 19.2.
        double smartWidth = (double) screenWidth / 100;
        double smartHeight = (double) screenHeight / 100;

        //*********************** Main View *******************************************
        LinearLayout mv = findViewById(R.id.main_view);
        ViewGroup.LayoutParams params0 = mv.getLayoutParams();
        // The main view takes 90 % of the width and 80 % of the height; on 1080 x 1920 that is 972
        // x 1536 pixels. Later widths are derived from params0.width.
        params0.width = (int) (smartWidth * 90);
        params0.height = (int) (smartHeight * 80);
        mv.setLayoutParams(params0);

        //*********************** Title	**********************************************
        LinearLayout tb_1 = findViewById(R.id.t_bar_1);
        // The title bar is 6 dp narrower than the main view and 8 % of the screen high, with a 3
        // dp margin on the left, top and bottom.
        ViewGroup.MarginLayoutParams params1 = new LinearLayout.LayoutParams(
                params0.width - (int) (displayMetrics.density * 6),
                (int) (smartHeight * 8));
        params1.setMargins((int) (displayMetrics.density * 3),
                (int) (displayMetrics.density * 3),
                0,
                (int) (displayMetrics.density * 3));
        tb_1.setLayoutParams(params1);

        ImageButton ib_1 = findViewById(R.id.title_close);
        ViewGroup.LayoutParams closeParams = ib_1.getLayoutParams();
        closeParams.width = (int) (smartWidth * 8);
        closeParams.height = (int) (smartWidth * 8);
        ib_1.setLayoutParams(closeParams);
        // Each title button gets its own listener holding this activity and a distinct integer: 0
        // here, 1 for reload and 2 for the sum button.
        ib_1.setOnClickListener(new ManageInfoActionListener(this, 0));

        TextView t_tv_1 = findViewById(R.id.title_text);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (smartHeight * 8));
        t_tv_1.setLayoutParams(titleParams);

        ImageButton ib_2 = findViewById(R.id.title_reload);
        ViewGroup.LayoutParams reloadParams = ib_2.getLayoutParams();
        reloadParams.width = (int) (smartWidth * 8);
        reloadParams.height = (int) (smartWidth * 8);
        ib_2.setLayoutParams(reloadParams);
        ib_2.setOnClickListener(new ManageInfoActionListener(this, 1));

        //*********************** Numbers	**********************************************
        int sqWidth = params0.width;
        int noneNumberWidth = (int) (smartWidth * 13);
        sqWidth = (sqWidth - noneNumberWidth - reloadParams.width)/6;

        ImageView imv = findViewById(R.id.number_1);
        ViewGroup.LayoutParams iv_params = imv.getLayoutParams();
        // The first ball is 3 % wider and padded 3 % on the left, while the others get 1 %. With
        // sqWidth 124 and 10.8 per percent that is 156 x 145 against 134 x 145.
        iv_params.width = sqWidth + (int) (smartWidth * 3);
        iv_params.height = sqWidth + (int) (smartWidth * 2);
        imv.setPadding((int) (smartWidth * 3), (int) (smartWidth), 0, (int) (smartWidth));
        setBallImage(imv, number1);
        imv.setBackground(null);

        // Each digit view is given the same size and left padding as its ball image, with white
        // bold centred text at 24 dp.
        TextView tv0 = findViewById(2131296946);
        CursorUtil.styleText(tv0, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        ViewGroup.LayoutParams tv_params1 = tv0.getLayoutParams();
        tv_params1.width = iv_params.width;
        tv_params1.height = iv_params.height;
        tv0.setPadding((int) (smartWidth * 3), 0, 0, 0);
        tv0.setText(String.valueOf(this.number1));
        tv0.setBackground(null);

        ///////////////// No. 2 /////////////
        imv = findViewById(R.id.number_2);
        ViewGroup.LayoutParams iv_params2 = imv.getLayoutParams();
        // iv_params2 is number_2's own LayoutParams object, mutated in place.
        iv_params2.width = sqWidth + (int) (smartWidth);
        iv_params2.height = sqWidth + (int) (smartWidth * 2);
        imv.setPadding((int) (smartWidth), (int) (smartWidth), 0, (int) (smartWidth));
        setBallImage(imv, number2);
        imv.setBackground(null);

        tv0 = findViewById(2131296947);
        CursorUtil.styleText(tv0, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        ViewGroup.LayoutParams tv_params2 = tv0.getLayoutParams();
        tv_params2.width = iv_params2.width;
        tv_params2.height = iv_params2.height;
        tv0.setPadding((int) (smartWidth), 0, 0, 0);
        tv0.setText(String.valueOf(this.number2));
        tv0.setBackground(null);
        ///////////////// No. 3 /////////////
        imv = findViewById(R.id.number_3);
        // Balls 3 to 6 receive that same LayoutParams instance, so any change to it resizes balls
        // 2 to 6 together.
        imv.setLayoutParams(iv_params2);
        imv.setPadding((int) (smartWidth), (int) (smartWidth), 0, (int) (smartWidth));
        setBallImage(imv, number3);
        imv.setBackground(null);

        tv0 = findViewById(2131296948);
        CursorUtil.styleText(tv0, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        // tv_params2 is likewise one object shared by the digit views 2 to 6; editing it affects
        // all five.
        tv0.setLayoutParams(tv_params2);
        tv0.setPadding((int) (smartWidth), 0, 0, 0);
        tv0.setText(String.valueOf(this.number3));
        tv0.setBackground(null);
        ///////////////// No. 4 /////////////
        imv = findViewById(R.id.number_4);
        imv.setLayoutParams(iv_params2);
        imv.setPadding((int) (smartWidth), (int) (smartWidth), 0, (int) (smartWidth));
        setBallImage(imv, this.number4);
        imv.setBackground(null);

        tv0 = findViewById(2131296949);
        CursorUtil.styleText(tv0, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        tv0.setLayoutParams(tv_params2);
        tv0.setPadding((int) (smartWidth), 0, 0, 0);
        tv0.setText(String.valueOf(this.number4));
        tv0.setBackground(null);
        ///////////////// No. 5 /////////////
        imv = findViewById(R.id.number_5);
        imv.setLayoutParams(iv_params2);
        imv.setPadding((int) (smartWidth), (int) (smartWidth), 0, (int) (smartWidth));
        setBallImage(imv, number5);
        imv.setBackground(null);

        tv0 = findViewById(2131296950);
        CursorUtil.styleText(tv0, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        tv0.setLayoutParams(tv_params2);
        tv0.setPadding((int) (smartWidth), 0, 0, 0);
        tv0.setText(String.valueOf(number5));
        tv0.setBackground(null);
        ///////////////// No. 6 /////////////
        imv = findViewById(R.id.number_6);
        imv.setLayoutParams(iv_params2);
        imv.setPadding((int) (smartWidth), (int) (smartWidth), 0, (int) (smartWidth));
        setBallImage(imv, number6);
        imv.setBackground(null);

        tv0 = findViewById(2131296951);
        CursorUtil.styleText(tv0, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        tv0.setLayoutParams(tv_params2);
        tv0.setPadding((int) (smartWidth), 0, 0, 0);
        tv0.setText(String.valueOf(number6));
        tv0.setBackground(null);

        ///////////////// Sum_btn //////////
        ImageView sum_btn = findViewById(R.id.sum_btn);
        // The sum button fills the 13 % slot and matches the ball height of sqWidth plus 2 %.
        ViewGroup.LayoutParams sum_params = sum_btn.getLayoutParams();
        sum_params.width = noneNumberWidth;
        sum_params.height = sqWidth + (int) (smartWidth * 2);

        // The padding centres an image of about 0.9833 * sqWidth / 1.5 by sqWidth / 1.5 inside the
        // button. Example: with sqWidth 124, noneNumberWidth 140 and 10.8 per percent, the image
        // is 81 x 82, giving (140 - 81) / 2 = 29 left and right and (145 - 82) / 2 = 31 top and
        // bottom.
        sum_btn.setPadding((noneNumberWidth - (int) (0.9833 * sqWidth / 1.5)) / 2,
                ((sqWidth + (int) (smartWidth * 2)) - (int) (sqWidth / 1.5)) / 2,
                (noneNumberWidth - (int) (0.9833 * sqWidth / 1.5)) / 2,
                ((sqWidth + (int) (smartWidth * 2)) - (int) (sqWidth / 1.5)) / 2);

        sum_btn.setImageResource(R.mipmap.summation_button);
        sum_btn.setBackground(null);
        sum_btn.setOnClickListener(new ManageInfoActionListener(
                this,
                2));

        /////////////////// End. of Numbers ////////////

        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Rows are appended below in order: five summary rows of two boxes each, then a sixth with
        // primes and neighbours, a spacer, the history title and the win row.
        infoLayout = findViewById(R.id.info_titles);

        //*** 1st. info. layout ****
        LinearLayout base = new LinearLayout(this);
        base.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 2 % top gap separates the first row from the number strip; later rows use lParam and
        // get no such gap.
        params2.setMargins(0, (int) (smartHeight*2), 0, 0);
        base.setLayoutParams(params2);

        // Draw Date
        TextView draw_date_tv = new TextView(this);
        // Each box is 38 % of the width minus 1 dp and 4 % of the height; on 1080 x 1920 at
        // density 3 that is 407 x 76. The left box also gets a 7 % left margin.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                (int) (smartWidth * 38 - displayMetrics.density),
                (int) (smartHeight * 4));
        params3.setMargins((int) (smartWidth * 7),
                (int) (displayMetrics.density * 2),
                0,
                0);
        draw_date_tv.setLayoutParams(params3);
        draw_date_tv.setGravity(Gravity.CENTER);
        draw_date_tv.setTextColor(Color.WHITE);
        draw_date_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        draw_date_tv.setText(last_draw_date);
        draw_date_tv.setBackgroundResource(R.drawable.box_on_dialog);
        base.addView(draw_date_tv);

        // Draw Order
        TextView draw_order_tv = new TextView(this);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                (int) (smartWidth * 38 - displayMetrics.density),
                (int) (smartHeight * 4));
        // The right box sits 2 dp from the left box and 2 dp down.
        params4.setMargins((int) (displayMetrics.density*2),
                (int) (displayMetrics.density*2),
                0,
                0);
        draw_order_tv.setLayoutParams(params4);
        draw_order_tv.setGravity(Gravity.CENTER);
        draw_order_tv.setTextColor(Color.WHITE);
        draw_order_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        draw_order_tv.setText(last_draw_order);
        draw_order_tv.setBackgroundResource(R.drawable.box_on_dialog);
        base.addView(draw_order_tv);

        // add to parent
        infoLayout.addView(base);

        //**** 2nd. info.****
        base = new LinearLayout(activity);
        base.setOrientation(LinearLayout.HORIZONTAL);
        base.setLayoutParams(lParam);

        // AI score 1
        TextView score1_tv = new TextView(activity);
        // Later left boxes reuse the date box's LayoutParams object and right boxes reuse the
        // order box's, so the columns line up and share the same margins.
        score1_tv.setLayoutParams(draw_date_tv.getLayoutParams());
        score1_tv.setGravity(Gravity.CENTER);
        score1_tv.setTextColor(Color.WHITE);
        score1_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // Only the exact string "0.0" shows the placeholder; other zero forms such as "0" are
        // parsed and shown as "0.0".
        if (aiscore1.equals("0.0")) {
            aiscore1 = "AI #1 : --점";
        } else {
            // A non-numeric score throws NumberFormatException. Otherwise it is rounded to one
            // decimal with the default locale's separator, so "72.84" becomes "AI #1 : 72.8점".
            aiscore1 = CursorUtil.concat("AI #1 : ", String.format("%.1f", Float.parseFloat(aiscore1)), "점");
        }
        score1_tv.setText(aiscore1);
        score1_tv.setBackgroundResource(R.drawable.box_on_dialog);
        base.addView(score1_tv);

        // AI score 2
        TextView score2_tv = new TextView(activity);
        score2_tv.setLayoutParams(draw_order_tv.getLayoutParams());
        score2_tv.setGravity(Gravity.CENTER);
        score2_tv.setTextColor(Color.WHITE);
        score2_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // The same rule applies to the second score: exactly "0.0" gives the placeholder, and any
        // other value is parsed and formatted.
        if (aiscore2.equals("0.0")) {
            aiscore2 = "AI #2 : --점";
        } else {
            aiscore2 = CursorUtil.concat("AI #2 : ", String.format("%.1f", Float.parseFloat(aiscore2)), "점");
        }
        score2_tv.setText(aiscore2);
        score2_tv.setBackgroundResource(R.drawable.box_on_dialog);
        base.addView(score2_tv);

        // add to parent
        infoLayout.addView(base);
        //**** End of 2nd. info. ****

        //*** 3rd. info. layout
        // sum and odd/even
        LinearLayout base2 = new LinearLayout(activity);
        base2.setOrientation(LinearLayout.HORIZONTAL);
        base2.setLayoutParams(lParam);

        // Sum
        TextView sum_tv = new TextView(activity);
        sum_tv.setLayoutParams(draw_date_tv.getLayoutParams());
        sum_tv.setGravity(Gravity.CENTER);
        sum_tv.setTextColor(Color.WHITE);
        sum_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        sum_tv.setText("번호합 : "+sum_of_numbers);
        sum_tv.setBackgroundResource(R.drawable.box_on_dialog);
        base2.addView(sum_tv);

        // Odd/Even Ratio
        TextView odd_tv = new TextView(activity);
        odd_tv.setLayoutParams(draw_order_tv.getLayoutParams());
        odd_tv.setGravity(Gravity.CENTER);
        odd_tv.setTextColor(Color.WHITE);
        odd_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        odd_tv.setText("홀짝 비율 : "+even_str);
        odd_tv.setBackgroundResource(R.drawable.box_on_dialog);
        base2.addView(odd_tv);

        // add line to the parent
        infoLayout.addView(base2);
        //** end of 3rd info **

        //*** 4th. info. layout
        // group1, group2
        LinearLayout base3 = new LinearLayout(activity);
        base3.setOrientation(LinearLayout.HORIZONTAL);
        base3.setLayoutParams(lParam);

        // zenban
        TextView z_tv = new TextView(activity);
        z_tv.setLayoutParams(draw_date_tv.getLayoutParams());
        z_tv.setGravity(Gravity.CENTER);
        z_tv.setTextColor(Color.WHITE);
        z_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        z_tv.setText("앞수합 : "+zenban_str);
        z_tv.setBackgroundResource(R.drawable.box_on_dialog);
        base3.addView(z_tv);

        // kouban
        TextView k_tv = new TextView(activity);
        k_tv.setLayoutParams(draw_order_tv.getLayoutParams());
        k_tv.setGravity(Gravity.CENTER);
        k_tv.setTextColor(Color.WHITE);
        k_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        k_tv.setText("뒷수합 : "+kouban_str);
        k_tv.setBackgroundResource(R.drawable.box_on_dialog);
        base3.addView(k_tv);

        // add line to the parent
        infoLayout.addView(base3);
        //** end of 4th info **

        //*** 5th. info. layout
        // first digit sum, last digit sum
        LinearLayout base4 = new LinearLayout(activity);
        base4.setOrientation(LinearLayout.HORIZONTAL);
        base4.setLayoutParams(lParam);

        // first digit sum
        TextView ldn_tv = new TextView(activity);
        ldn_tv.setLayoutParams(draw_date_tv.getLayoutParams());
        ldn_tv.setGravity(Gravity.CENTER);
        ldn_tv.setTextColor(Color.WHITE);
        ldn_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        ldn_tv.setText("첫수합 : "+fsum_str);
        ldn_tv.setBackgroundResource(R.drawable.box_on_dialog);
        base4.addView(ldn_tv);

        // last digit sum
        TextView fdn_tv = new TextView(activity);
        fdn_tv.setLayoutParams(draw_order_tv.getLayoutParams());
        fdn_tv.setGravity(Gravity.CENTER);
        fdn_tv.setTextColor(Color.WHITE);
        fdn_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        fdn_tv.setText("끝수합 : "+esum_str);
        fdn_tv.setBackgroundResource(R.drawable.box_on_dialog);
        base4.addView(fdn_tv);

        // add line to the parent
        infoLayout.addView(base4);
        //** end of 5th info **

        //*** 6th. info. layout
        LinearLayout base5 = new LinearLayout(activity);
        base5.setOrientation(LinearLayout.HORIZONTAL);
        base5.setLayoutParams(lParam);

        // Count the numbers that have a divisor other than 1 and themselves
        int composite = 0;
        // p_num takes each of the six picks in turn through the k chain below.
        int p_num=0;
        for (int k=0; k!=6; k++) {
            if (k==0) {
                p_num = this.number1;
            } else if (k==1) {
                p_num = this.number2;
            } else if (k == 2) {
                p_num = this.number3;
            } else if (k == 3) {
                p_num = this.number4;
            } else if (k == 4) {
                p_num = this.number5;
            } else if (k == 5) {
                p_num = this.number6;
            }
            // 0 and 1 are no primes, so they count here; 2 never enters the loop below. Example:
            // 1, 4, 9, 13, 22, 37 counts 1, 4, 9 and 22, so the label shows 2.
            if (p_num < 2) composite ++;
            // Trial division stops at the first divisor, so 45 breaks at j = 3; a prime runs j up
            // to p_num - 1 without a hit and is not counted.
            for (int j = 2; j<p_num; j++) {
                if (p_num%j == 0) {
                    composite ++;
                    break;
                }
            }
        }
        TextView third_tv = new TextView(activity);
        third_tv.setLayoutParams(draw_date_tv.getLayoutParams());
        third_tv.setGravity(Gravity.CENTER);
        third_tv.setTextColor(Color.WHITE);
        third_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // The label shows 6 minus the composite count, which is the number of picks that are
        // prime.
        third_tv.setText("소수 : "+String.valueOf(6-composite));
        third_tv.setBackgroundResource(R.drawable.box_on_dialog);
        base5.addView(third_tv);

        // Wait for the last draw to be loaded
        drawLoader = new Thread(new ResultFetchTask(activity, 1));
        drawLoader.start();
        // If the join is interrupted, the exception is dropped and the code reads whatever the
        // fields hold at that moment.
        try {
            drawLoader.join();
        } catch (InterruptedException e) {
            e.toString();
        }
        // getNeighborNumbers returns a new list, so the clear only empties the old one before the
        // reference is replaced.
        candidates.clear();
        candidates = getNeighborNumbers();
        // The loop waits only while the loader still runs: when the fetch failed, every
        // prevNumber stays 0 and getNeighborNumbers yields the set {-1, 1}, which never changes.
        while (candidates.get(0) == -1 && drawLoader.isAlive()) {
            candidates.clear();
            candidates = getNeighborNumbers();
        }

        // Counts how many of the six picks appear among the neighbours; since candidates holds no
        // repeats, each distinct pick adds at most 1. Example: neighbours {2, 4, 19, 20, 21, 22,
        // 29, 31, 44} and picks 2, 19, 22, 33, 40, 44 give 4.
        int win_repeates = 0;
        // count the numbers that are neighbors of the last draw
        for (int i = 0; i < candidates.size(); i ++) {
            // When no previous draw was set, candidates is {-1, 1}, so only a pick of 1 can count.
            if (candidates.get(i) == number1) win_repeates++;
            if (candidates.get(i) == number2) win_repeates++;
            if (candidates.get(i) == number3) win_repeates++;
            if (candidates.get(i) == number4) win_repeates++;
            if (candidates.get(i) == number5) win_repeates++;
            if (candidates.get(i) == number6) win_repeates++;
        }

        TextView third_tv1 = new TextView(activity);
        third_tv1.setLayoutParams(draw_order_tv.getLayoutParams());
        third_tv1.setGravity(Gravity.CENTER);
        third_tv1.setTextColor(Color.WHITE);
        third_tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        third_tv1.setText("이웃수 : "+String.valueOf(win_repeates));
        third_tv1.setBackgroundResource(R.drawable.box_on_dialog);
        base5.addView(third_tv1);

        // add line to the parent
        infoLayout.addView(base5);
        //** end of 6th info **

        // spacer
        View spacer = new LinearLayout(activity);
        // A blank view 2 % of the screen high separates the summary rows from the history section.
        spacer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (smartHeight*2)));
        infoLayout.addView(spacer);

        // ---- Now, draw previous draws info ----

		// draw "Info" title
		TextView data_title = new TextView(activity);
		data_title.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams dataTitleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int)(smartHeight*6));
		data_title.setLayoutParams(dataTitleParams);
		data_title.setTextColor(Color.WHITE);
		data_title.setTypeface(null, Typeface.BOLD);
		data_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		data_title.setText("과거 당첨 내역");
		data_title.setBackgroundResource(R.drawable.box_on_dialog2);
		infoLayout.addView(data_title);

		// Wait for the history to be loaded
		historyLoader = new Thread(new ResultFetchTask(activity, 0));
		historyLoader.start();
		try {
			historyLoader.join();
		} catch (InterruptedException e) {
			e.toString();
		}
		// With no connection a short toast is shown, and neither the win row nor the history list
		// is filled.
		if (networkStatus == "NotInternet") {
			Toast.makeText(activity,
			    "인터넷이 연결되어 있지 않습니다. 확인바랍니다.",
			    Toast.LENGTH_SHORT).show();
		} else {
			// Starts from five tiers and subtracts one for each tier whose count is zero or less,
			// giving the number of cells the win row will hold.
			int wins_count = 5;

			// Each of win1 to win5 is parsed here and again below; a missing key or a non-integer
			// value throws NumberFormatException.
			if (Integer.parseInt(winCounts.get("win1")) <= 0) {
				wins_count --;
			}
			if (Integer.parseInt(winCounts.get("win2")) <= 0) {
				wins_count --;
			}
			if (Integer.parseInt(winCounts.get("win3")) <= 0) {
				wins_count --;
			}
			if (Integer.parseInt(winCounts.get("win4")) <= 0) {
				wins_count --;
			}
			if (Integer.parseInt(winCounts.get("win5")) <= 0) {
				wins_count --;
			}

				// math for width
				int win_dis;
				// The visible tiers share the main view's width after subtracting 1 % per tier.
				int w_width = params0.width;
				win_dis = w_width - (int)(wins_count*smartWidth);
				// A set that never won has wins_count 0 and is divided by 1. Example on a 1080-wide
				// screen with three positive counts: 972 - (int)(3 * 10.8) = 940, and 940 / 3 = 313.
				// Adding 10 gives 323 per cell, so 3 * 323 = 969 fits within 972.
				w_width = 
						(int)(win_dis/Math.max(wins_count, 1));
				// Each cell then gets 1 % back, truncated to whole pixels, so the row is close to
				// the main view's full width.
				w_width = w_width + (int) (smartWidth);
				ViewGroup.LayoutParams win_params = 
						new ViewGroup.LayoutParams(w_width, 
										ViewGroup.LayoutParams.MATCH_PARENT);

        	// Draw history for win.
        	LinearLayout base_wins = new LinearLayout(activity);
			base_wins.setOrientation(LinearLayout.HORIZONTAL);
			base_wins.setLayoutParams(lParam);

				// Each tier cell is added under the opposite test of its decrement above, so
				// exactly wins_count cells are added, all sharing win_params.
				if (Integer.parseInt(winCounts.get("win1")) > 0) {
					TextView win1 = new TextView(activity);
					win1.setGravity(Gravity.CENTER);
					win1.setTextColor(Color.WHITE);
					win1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
					win1.setText("1등:"+(String) winCounts.get("win1")+"회");
					win1.setLayoutParams(win_params);
					// The cast binds before the multiply, so on a 1080-wide screen the first cell
					// gets (int) 10.8 * 3 = 30 pixels of left padding rather than 32. The other
					// cells get 10.
					win1.setPadding((int)(smartWidth)*3, 0, 0, 0);
					base_wins.addView(win1);
				}
				if (Integer.parseInt(winCounts.get("win2")) > 0) {
					TextView win2 = new TextView(activity);
					win2.setGravity(Gravity.CENTER);
					win2.setTextColor(Color.WHITE);
					win2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
					win2.setText("2등:"+(String) winCounts.get("win2")+"회");
					win2.setLayoutParams(win_params);
					win2.setPadding((int)(smartWidth), 0, 0, 0);
					base_wins.addView(win2);
				}
				if (Integer.parseInt(winCounts.get("win3")) > 0) {
					TextView win3 = new TextView(activity);
					win3.setGravity(Gravity.CENTER);
					win3.setTextColor(Color.WHITE);
					win3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
					win3.setText("3등:"+(String)winCounts.get("win3")+"회");
					win3.setLayoutParams(win_params);
					win3.setPadding((int)(smartWidth), 0, 0, 0);
					base_wins.addView(win3);
				}
				if (Integer.parseInt(winCounts.get("win4")) > 0) {
					TextView win4 = new TextView(activity);
					win4.setGravity(Gravity.CENTER);
					win4.setTextColor(Color.WHITE);
					win4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
					win4.setText("4등:"+(String) winCounts.get("win4")+"회");
					win4.setLayoutParams(win_params);
					win4.setPadding((int)(smartWidth), 0, 0, 0);
					base_wins.addView(win4);
				}
				if (Integer.parseInt(winCounts.get("win5")) > 0) {
					TextView win5 = new TextView(activity);
					win5.setGravity(Gravity.CENTER);
					win5.setTextColor(Color.WHITE);
					win5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
					win5.setText("5등:"+(String) winCounts.get("win5")+"회");
					win5.setLayoutParams(win_params);
					win5.setPadding((int)(smartWidth), 0, 0, 0);
					base_wins.addView(win5);
				}
				infoLayout.addView(base_wins);

			// Now, history data draw
		    ListView show_history = findViewById(R.id.show_history);

		    // One StatRow per history record, in historyRecords order, collected into rows for the
		    // adapter.
		    StatRow row;
		    ArrayList<StatRow> rows = new ArrayList<>();

		    ArrayList<Integer> used_nums;
		    // An empty historyRecords produces an empty list.
		    for (int i=0; i<historyRecords.size(); i++) {
		    	used_nums = new ArrayList<>();
		    	// For this record, used_nums collects the positions 1 to 6 whose drawn number
		    	// equals any of the six picks, plus 7 when the bonus matches a pick and the
		    	// record's result is "2". Example: draw 3, 11, 20, 25, 33, 41 with bonus 7 and
		    	// picks 3, 7, 20, 30, 33, 44 give [1, 3, 5, 7], or [1, 3, 5] when result is
		    	// anything else.
		    	HashMap rec = historyRecords.get(i);
	    		// for 1
	    		if ((Integer.parseInt((String) rec.get("num1")) == this.number1) || 
		    		(Integer.parseInt((String) rec.get("num1")) == this.number2) ||
		    		(Integer.parseInt((String) rec.get("num1")) == this.number3) ||
		    		(Integer.parseInt((String) rec.get("num1")) == this.number4) ||
		    		(Integer.parseInt((String) rec.get("num1")) == this.number5) ||
		    		(Integer.parseInt((String) rec.get("num1")) == this.number6)) {
		    		used_nums.add(1);
		    	}
	    		// for 2
		    	if ((Integer.parseInt((String) rec.get("num2")) == this.number1) || 
		    		(Integer.parseInt((String) rec.get("num2")) == this.number2) ||
		    		(Integer.parseInt((String) rec.get("num2")) == this.number3) ||
		    		(Integer.parseInt((String) rec.get("num2")) == this.number4) ||
		    		(Integer.parseInt((String) rec.get("num2")) == this.number5) ||
		    		(Integer.parseInt((String) rec.get("num2")) == this.number6)) {
		    		used_nums.add(2);
		    	}
	    		// for 3
		    	if ((Integer.parseInt((String) rec.get("num3")) == this.number1) || 
		    		(Integer.parseInt((String) rec.get("num3")) == this.number2) ||
		    		(Integer.parseInt((String) rec.get("num3")) == this.number3) ||
		    		(Integer.parseInt((String) rec.get("num3")) == this.number4) ||
		    		(Integer.parseInt((String) rec.get("num3")) == this.number5) ||
		    		(Integer.parseInt((String) rec.get("num3")) == this.number6)) {
		    		used_nums.add(3);
		    	}
	    		// for 4
		    	if ((Integer.parseInt((String) rec.get("num4")) == this.number1) || 
		    		(Integer.parseInt((String) rec.get("num4")) == this.number2) ||
		    		(Integer.parseInt((String) rec.get("num4")) == this.number3) ||
		    		(Integer.parseInt((String) rec.get("num4")) == this.number4) ||
		    		(Integer.parseInt((String) rec.get("num4")) == this.number5) ||
		    		(Integer.parseInt((String) rec.get("num4")) == this.number6)) {
		    		used_nums.add(4);
		    	}
	    		// for 5
		    	if ((Integer.parseInt((String) rec.get("num5")) == this.number1) || 
		    		(Integer.parseInt((String) rec.get("num5")) == this.number2) ||
		    		(Integer.parseInt((String) rec.get("num5")) == this.number3) ||
		    		(Integer.parseInt((String) rec.get("num5")) == this.number4) ||
		    		(Integer.parseInt((String) rec.get("num5")) == this.number5) ||
		    		(Integer.parseInt((String) rec.get("num5")) == this.number6)) {
		    		used_nums.add(5);
		    	}
	    		// for 6
		    	if ((Integer.parseInt((String) rec.get("num6")) == this.number1) || 
		    		(Integer.parseInt((String) rec.get("num6")) == this.number2) ||
		    		(Integer.parseInt((String) rec.get("num6")) == this.number3) ||
		    		(Integer.parseInt((String) rec.get("num6")) == this.number4) ||
		    		(Integer.parseInt((String) rec.get("num6")) == this.number5) ||
		    		(Integer.parseInt((String) rec.get("num6")) == this.number6)) {
		    		used_nums.add(6);
		    	}
	    		// for bonus
		    	if ((((String) rec.get("result")).equals("2")) &&
	    			((Integer.parseInt((String) rec.get("bnum")) == this.number1) || 
		    		(Integer.parseInt((String) rec.get("bnum")) == this.number2) ||
		    		(Integer.parseInt((String) rec.get("bnum")) == this.number3) ||
		    		(Integer.parseInt((String) rec.get("bnum")) == this.number4) ||
		    		(Integer.parseInt((String) rec.get("bnum")) == this.number5) ||
		    		(Integer.parseInt((String) rec.get("bnum")) == this.number6))) {
		    		used_nums.add(7);
		    	}

		    	// The row keeps the list index i, the record's step, its six numbers, its bonus,
		    	// the matched positions and its raw result string. Every field except result is
		    	// parsed, so a missing or non-numeric value throws here.
		    	row = new StatRow(i, Integer.parseInt(
		    				(String) rec.get("step")), 
		    			Integer.parseInt((String) rec.get("num1")),
		    			Integer.parseInt((String) rec.get("num2")),
		    			Integer.parseInt((String) rec.get("num3")),
		    			Integer.parseInt((String) rec.get("num4")),
		    			Integer.parseInt((String) rec.get("num5")),
		    			Integer.parseInt((String) rec.get("num6")),
		    			Integer.parseInt((String) rec.get("bnum")),
		    			used_nums,
		    			(String) rec.get("result"));
		    	rows.add(row);
		    }
			// The adapter receives the rows list as built; the requestLayout call after setAdapter
			// asks for the ListView to be measured and laid out again.
			NumberGridAdapter g_adapter = new NumberGridAdapter(activity, rows);
			show_history.setAdapter(g_adapter);
			show_history.requestLayout();

			}
	}

	@Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A child activity that returns result code 1 makes this activity return code 2 with the
		// extra result "2" to its own caller and close at once. Any other code goes to the default
		// handling.
		if (resultCode == 1) {
			Intent intent = new Intent();
			intent.putExtra("result", "2");
			setResult(2, intent);
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event)
    {
        // Returns false only for ACTION_OUTSIDE, telling the framework that this activity did not
        // handle a touch outside its window; every other touch event is reported as handled.
        return event.getAction() != MotionEvent.ACTION_OUTSIDE;
    }
}
