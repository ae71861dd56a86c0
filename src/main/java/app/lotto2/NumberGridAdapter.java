/*
 * Binds rows of six-number draws, most with a bonus number, into list views through one
 * BaseAdapter. The viewType fixed at construction picks both the record class expected in items
 * and the routine getView runs: values 0 to 5 go to dedicated row binders, and any other value
 * goes to a category-driven number grid inside getView. Every binder reuses the recycled view or
 * inflates layoutId, then sizes each cell as a percentage of the screen width so a row fits any
 * display. Ball images come from the static number-to-image helpers. The static selectMode flag is
 * shared by every instance and switches check rows between an index column and a checkbox;
 * inflater, layoutId and items must be set before the list asks for views, and only the Context
 * constructor sets all three.
 */
package app.lotto2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lotto.ui.ActionClickListener;
import keys.CursorUtil;

import java.util.ArrayList;

/**
 * getView and getItem cast each element of items to the class tied to viewType, so a list holding
 * records of another class throws ClassCastException the first time that row is bound or read.
 */
public final class NumberGridAdapter extends BaseAdapter {
    /**
     * Set once in a constructor and never changed. It decides which binder getView calls and which
     * field getItem returns: 0 DrawEntry, 1 DrawResult, 2 LottoRecord, 3 StatRow, 4 SummaryRow, 5
     * PairRow, and anything else NumberRecord.
     */
    public final int viewType;
    /**
     * Used by every binder to inflate layoutId when the list passes no recycled view. Only the
     * Context constructor sets it, so an adapter built with the int constructor needs it assigned
     * before it is attached.
     */
    public LayoutInflater inflater;
    /**
     * Layout resource inflated for every row. Its children must carry the ids the chosen binder
     * looks up; if an id is missing, findViewById returns null and the next call on that view
     * throws.
     */
    public int layoutId;
    /**
     * Raw list of row records. It is held by reference, so the caller owns it; getCount reports
     * its size and each binder casts the element at the given position.
     */
    public ArrayList items;

    /**
     * Static, so one value is shared by every adapter in the process. bindCheckRow reads it on
     * each bind: true shows the checkbox column and hides the index, false does the reverse. A
     * change shows up only in rows that are bound again.
     */
    public static boolean selectMode;

    public static int maxSelect;

    /**
     * Maps a number to one of five images by band: up to 10, 11 to 20, 21 to 30, 31 to 40, and 41
     * or more. Zero and negative values fall into the first band. For example, 23 fails the < 11
     * and < 21 tests and takes the third image.
     */
    public static void setRangeIcon(ImageView img, int num) {
        img.setImageResource(num < 11 ? 2131230919 : num < 21 ? 2131230923 : num < 31 ? 2131230924 : num < 41 ? 2131230925 : 2131230926);
    }

    /**
     * Tests -2, -1 and 0 first, each with its own image, and only then applies the same five bands
     * as setRangeIcon. Within this class, callers pass 0 for a number that should not be shown in
     * its band, and -1 or -2 for the two sides of an odd/even or low/high split.
     */
    public static void setLottoBallIcon(ImageView img, int num) {
        img.setImageResource(num == -2 ? 2131230929 : num == -1 ? 2131230928 : num == 0 ? 2131230927 : num < 11 ? 2131230919 : num < 21 ? 2131230923 : num < 31 ? 2131230924 : num < 41 ? 2131230925 : 2131230926);
    }

    /**
     * Same mapping as setLottoBallIcon; bindStatRow is the caller in this class.
     */
    public static void setLottoBallIconAlt(ImageView img, int num) {
        img.setImageResource(num == -2 ? 2131230929 : num == -1 ? 2131230928 : num == 0 ? 2131230927 : num < 11 ? 2131230919 : num < 21 ? 2131230923 : num < 31 ? 2131230924 : num < 41 ? 2131230925 : 2131230926);
    }

    /**
     * Same mapping as setLottoBallIcon; bindSummaryRow is the caller in this class.
     */
    public static void setLottoBallIconSmall(ImageView img, int num) {
        img.setImageResource(num == -2 ? 2131230929 : num == -1 ? 2131230928 : num == 0 ? 2131230927 : num < 11 ? 2131230919 : num < 21 ? 2131230923 : num < 31 ? 2131230924 : num < 41 ? 2131230925 : 2131230926);
    }

    /**
     * Same mapping as setLottoBallIcon; bindPairRow is the caller in this class.
     */
    public static void setLottoBallIconLarge(ImageView img, int num) {
        img.setImageResource(num == -2 ? 2131230929 : num == -1 ? 2131230928 : num == 0 ? 2131230927 : num < 11 ? 2131230919 : num < 21 ? 2131230923 : num < 31 ? 2131230924 : num < 41 ? 2131230925 : 2131230926);
    }

    /**
     * Same mapping as setLottoBallIcon; the NumberRecord grid in getView is the caller, and it
     * passes -1, -2 and 0 as markers.
     */
    public static void setLottoBallIconPlain(ImageView img, int num) {
        img.setImageResource(num == -2 ? 2131230929 : num == -1 ? 2131230928 : num == 0 ? 2131230927 : num < 11 ? 2131230919 : num < 21 ? 2131230923 : num < 31 ? 2131230924 : num < 41 ? 2131230925 : 2131230926);
    }

    /**
     * Picks one image for a true flag and another for false; bindAnalysisRow uses it for each of
     * the five pattern flags.
     */
    public static void setToggleIcon(ImageView img, boolean checked) {
        img.setImageResource(checked ? 2131230918 : 2131230917);
    }

    /**
     * Type 0 row: a DrawEntry shown as a label, a possibly truncated value and an icon. Unlike
     * most binders, it also reads the screen height minus the status bar, but only for the
     * container's vertical margins.
     */
    private final View bindRoundRow(int position, View view, ViewGroup parent) {

        // Stays 0 when the platform defines no status_bar_height dimension, so the height then
        // counts the whole display.
        int statusBarHeight = 0;

        View convertView = view;
        // Reuses the recycled row when the list passes one. Inflating with attachToRoot false
        // returns the row unattached, so the ListView can add it itself.
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutId, parent, false);
        }

        // 시스템 UI 높이 가져오기
        int resourceId = convertView.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which is why the lookup is guarded
        // with > 0 before reading the size.
        if (resourceId > 0) {
            statusBarHeight = convertView.getResources().getDimensionPixelSize(resourceId);
        }

        DisplayMetrics metrics = convertView.getResources().getDisplayMetrics();
        int displayWidth = metrics.widthPixels; // 100%
        // Height without the status bar. With a 2340 px display and a 63 px bar, this gives 2277.
        int displayHeight = metrics.heightPixels - statusBarHeight;

        // 전체 폭 100%
        double onePercentWidth = (double) displayWidth / (double) 100;
        // Percent units used for every size below. On a 1080 x 2340 display with a 63 px status
        // bar, onePercentWidth is 10.8 and onePercentHeight is 22.77.
        double onePercentHeight = (double) displayHeight / (double) 100;

        // The element must be a DrawEntry; label and value are read from it below, and value must
        // not be null.
        DrawEntry d = (DrawEntry) this.items.get(position);

        // The container is 79 percent of the width, with a 3 percent left margin and half a
        // percent of height above and below. At 1080 x 2277 that is 853 px wide, a 32 px left
        // margin and 11 px vertical margins.
        LinearLayout.LayoutParams llParams1 = new LinearLayout.LayoutParams((int) (onePercentWidth * 79), LinearLayout.LayoutParams.WRAP_CONTENT);
        llParams1.setMargins((int) (onePercentWidth * 3), (int) (onePercentHeight * 0.5), 0, (int) (onePercentHeight * 0.5));
        LinearLayout ll1 = convertView.findViewById(2131296699);

        ll1.setLayoutParams(llParams1);
        convertView.getContext();
        // Tapping anywhere in the container fires a listener built with this entry and 0. The icon
        // below gets its own listener with 1, so the two targets can be told apart.
        ll1.setOnClickListener(new SettingClickListener(d, 0));

        TextView t1 = convertView.findViewById(2131296828);
        t1.setGravity(Gravity.CENTER);
        t1.setTextColor(Color.WHITE);
        // Widens the existing LayoutParams in place. 13 percent of 1080 truncates to 140 px.
        t1.getLayoutParams().width = (int) (onePercentWidth * 13);
        t1.setBackground(null);
        t1.setText(d.label);

        TextView t2 = convertView.findViewById(2131296834);
        t2.setGravity(Gravity.CENTER_VERTICAL);
        t2.setTextColor(Color.WHITE);

        // 55 percent of the width, 594 px at 1080, for the value text.
        int width = (int) (onePercentWidth * 55);
        t2.getLayoutParams().width = width;
        t2.setBackground(null);

        // 문자열 자르기
        String value = d.value;
        String nbspValue = value.replace(" ", "\u00A0"); // 여기서 일반 스페이스를 Non-breaking space로 바꿨다.

        // Only text longer than 90 characters uses the non-breaking version: its first 90
        // characters followed by "...". A 100-character value therefore shows 93 characters.
        // Shorter values keep their ordinary spaces and can still wrap there. Because each space
        // is swapped for exactly one character, nbspValue has the same length as value, so index
        // 90 is always in range.
        t2.setText(value.length() > 90 ? nbspValue.substring(0, 90) + "..." : value);

        ImageView iv = convertView.findViewById(2131296486);

        // Icon box 6 percent of the width wide and 1.0952 times that tall, with a 2 percent left
        // gap. At 1080 that is 64 x 70 px with a 21 px gap.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams((int) (onePercentWidth * 6), (int) (onePercentWidth * 6 * 1.0952));
        llParams.setMargins((int) (onePercentWidth * 2), 0, 0, 0);
        iv.setLayoutParams(llParams);
        iv.setBackground(null);
        // Second listener for the same entry, distinguished from the container's by its second
        // argument, 1.
        iv.setOnClickListener(new SettingClickListener(d, 1));

        return convertView;
    }

    /**
     * Type 1 row: a DrawResult's round, six numbers and a bonus on band-colored icons, a title
     * label, and five pattern flags, each drawn with setToggleIcon beside a fixed label. Icons and
     * text cells alternate in the row. Each setNumberAndFindView call receives a number and the
     * text cell just styled, and its return value is styled as the next view.
     */
    private final View bindAnalysisRow(int position, View view, ViewGroup parent) {

        View convertView = view;
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutId, parent, false);
        }

        // 전체 폭 100%
        int displayWidth = convertView.getResources().getDisplayMetrics().widthPixels;
        // Percent of the width; at 1080 px this is 10.8.
        double onePercentWidth = (double) displayWidth / (double) 100;

        int dpWidthToPixel_SW = (int) (onePercentWidth * 16);
        int dpWidthToPixel_DIV = (int) (onePercentWidth * 4);
        int minusFactor = (int) (onePercentWidth * 10.5);
        // Seven equal columns share what remains after the round label (16 percent), the divider
        // (4 percent) and 10.5 percent of gaps. At 1080 px: 1080 - 172 - 43 - 113 = 752, and
        // integer division gives 752 / 7 = 107.
        int newWidth = (displayWidth - dpWidthToPixel_SW - dpWidthToPixel_DIV - minusFactor) / 7;

        // The element must be a DrawResult; round, num1 to num6, bonus and the five flags are read
        // from it.
        DrawResult d = (DrawResult) this.items.get(position);

        TextView tv = convertView.findViewById(2131296904);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams tvParams = tv.getLayoutParams();
        tvParams.width = dpWidthToPixel_SW;
        // Row height is one column plus 2 percent, 21 + 107 = 128 px at 1080. Every cell in the
        // row gets this height, so icons and labels line up.
        int rowHeight = (int) (onePercentWidth * 2) + newWidth;
        tvParams.height = rowHeight;
        tv.setBackground(null);
        // Appends the suffix 회 to the round number.
        tv.setText(d.round + "회");

        ImageView iv = convertView.findViewById(2131296487);
        ViewGroup.LayoutParams ivParams = iv.getLayoutParams();
        int dpWidthToPixel_IV = (int) (onePercentWidth * 1.5);
        // A number cell is one column plus the 1.5 percent left padding, 107 + 16 = 123 px at
        // 1080, so the padding does not shrink the image area.
        int cellWidth = newWidth + dpWidthToPixel_IV;
        ivParams.width = cellWidth;
        ivParams.height = rowHeight;
        // One percent of the width, truncated, padded above and below each icon (10 px at 1080).
        int vPad = (int) onePercentWidth;
        iv.setPadding(dpWidthToPixel_IV, vPad, 0, vPad);
        // The first icon takes num1's band.
        setRangeIcon(iv, d.num1);
        iv.setBackground(null);

        TextView tv2 = convertView.findViewById(2131296946);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams numParams = tv2.getLayoutParams();
        numParams.width = cellWidth;
        numParams.height = rowHeight;
        tv2.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        // num1 and its text cell go in, and the returned view is used as the second icon, which
        // gets num2's band. The same pattern repeats through num6, each call receiving the number
        // of the cell just styled.
        ImageView iv2 = (ImageView) CursorUtil.setNumberAndFindView(d.num1, tv2, null, convertView, 2131296495);
        // This LayoutParams object comes from the first icon and is now shared by icons 2 to 6, so
        // a change to it resizes all of them at once.
        iv2.setLayoutParams(ivParams);
        iv2.setPadding(dpWidthToPixel_IV, vPad, 0, vPad);
        setRangeIcon(iv2, d.num2);
        iv2.setBackground(null);

        tv2 = convertView.findViewById(2131296947);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        // numParams, taken from the first number text, is shared by the later number texts in the
        // same way.
        tv2.setLayoutParams(numParams);
        tv2.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv2 = (ImageView) CursorUtil.setNumberAndFindView(d.num2, tv2, null, convertView, 2131296503);
        iv2.setLayoutParams(ivParams);
        iv2.setPadding(dpWidthToPixel_IV, vPad, 0, vPad);
        setRangeIcon(iv2, d.num3);
        iv2.setBackground(null);

        tv2 = convertView.findViewById(2131296948);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        tv2.setLayoutParams(numParams);
        tv2.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv2 = (ImageView) CursorUtil.setNumberAndFindView(d.num3, tv2, null, convertView, 2131296511);
        iv2.setLayoutParams(ivParams);
        iv2.setPadding(dpWidthToPixel_IV, vPad, 0, vPad);
        setRangeIcon(iv2, d.num4);
        iv2.setBackground(null);

        tv2 = convertView.findViewById(2131296949);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        tv2.setLayoutParams(numParams);
        tv2.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv2 = (ImageView) CursorUtil.setNumberAndFindView(d.num4, tv2, null, convertView, 2131296519);
        iv2.setLayoutParams(ivParams);
        iv2.setPadding(dpWidthToPixel_IV, vPad, 0, vPad);
        setRangeIcon(iv2, d.num5);
        iv2.setBackground(null);

        tv2 = convertView.findViewById(2131296950);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        tv2.setLayoutParams(numParams);
        tv2.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv2 = (ImageView) CursorUtil.setNumberAndFindView(d.num5, tv2, null, convertView, 2131296527);
        iv2.setLayoutParams(ivParams);
        iv2.setPadding(dpWidthToPixel_IV, vPad, 0, vPad);
        setRangeIcon(iv2, d.num6);
        iv2.setBackground(null);

        tv2 = convertView.findViewById(2131296951);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        tv2.setLayoutParams(numParams);
        tv2.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        // After num6 and its text, the returned view is the divider between the main numbers and
        // the bonus. It is 4 percent wide and shows "/".
        tv2 = (TextView) CursorUtil.setNumberAndFindView(d.num6, tv2, null, convertView, 2131296937);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams divParams = tv2.getLayoutParams();
        divParams.width = dpWidthToPixel_DIV;
        divParams.height = rowHeight;
        tv2.setText("/");
        tv2.setBackground(null);

        // Bonus icon: one column wide with no left padding, unlike the main number cells. It takes
        // the bonus number's band.
        iv2 = convertView.findViewById(2131296483);
        ViewGroup.LayoutParams bonusParams = iv2.getLayoutParams();
        bonusParams.width = newWidth;
        bonusParams.height = rowHeight;
        iv2.setPadding(0, vPad, 0, vPad);
        setRangeIcon(iv2, d.bonus);
        iv2.setBackground(null);

        TextView tv3 = convertView.findViewById(2131296935);
        tv3.setGravity(Gravity.CENTER);
        tv3.setTypeface(null, Typeface.BOLD);
        tv3.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams bonusTextParams = tv3.getLayoutParams();
        bonusTextParams.width = newWidth;
        bonusTextParams.height = rowHeight;

        // The bonus text cell goes in, and the returned view is the title label. It gets the round
        // label's width and the fixed text 당첨분석.
        tv3 = (TextView) CursorUtil.setNumberAndFindView(d.bonus, tv3, null, convertView, 2131296833);
        tv3.setGravity(Gravity.CENTER);
        tv3.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams titleParams = tv3.getLayoutParams();
        titleParams.width = dpWidthToPixel_SW;
        titleParams.height = rowHeight;
        tv3.setBackground(null);
        tv3.setText("당첨분석");

        // Five flag icons follow, each next to a fixed label: twoConsecutive with 2연,
        // threeConsecutive with 3연, neighbor with 이웃, sameEnding with 동끝, and doubleNumber with
        // 쌍수. Each icon shows setToggleIcon's true or false image.
        ImageView iv3 = convertView.findViewById(2131296541);
        ViewGroup.LayoutParams toggleParams = iv3.getLayoutParams();
        toggleParams.width = cellWidth;
        toggleParams.height = rowHeight;
        iv3.setPadding(dpWidthToPixel_IV, vPad, 0, vPad);
        // A recycled row always gets the current record's flag, because the image is set on every
        // bind.
        setToggleIcon(iv3, d.twoConsecutive);
        iv3.setBackground(null);

        tv = convertView.findViewById(2131296981);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams labelParams = tv.getLayoutParams();
        labelParams.width = cellWidth;
        labelParams.height = rowHeight;
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);
        tv.setText("2연");
        tv.setBackground(null);

        iv3 = convertView.findViewById(2131296542);
        // Here each flag icon's own LayoutParams is fetched and sized, rather than one shared
        // object being passed around as with the number cells.
        toggleParams = iv3.getLayoutParams();
        toggleParams.width = cellWidth;
        toggleParams.height = rowHeight;
        iv3.setPadding(dpWidthToPixel_IV, vPad, 0, vPad);
        setToggleIcon(iv3, d.threeConsecutive);
        iv3.setBackground(null);

        tv = convertView.findViewById(2131296982);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        labelParams = tv.getLayoutParams();
        labelParams.width = cellWidth;
        labelParams.height = rowHeight;
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);
        tv.setText("3연");
        tv.setBackground(null);

        iv3 = convertView.findViewById(2131296543);
        toggleParams = iv3.getLayoutParams();
        toggleParams.width = cellWidth;
        toggleParams.height = rowHeight;
        iv3.setPadding(dpWidthToPixel_IV, vPad, 0, vPad);
        setToggleIcon(iv3, d.neighbor);
        iv3.setBackground(null);

        tv = convertView.findViewById(2131296983);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        labelParams = tv.getLayoutParams();
        labelParams.width = cellWidth;
        labelParams.height = rowHeight;
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);
        tv.setText("이웃");
        tv.setBackground(null);

        iv3 = convertView.findViewById(2131296544);
        toggleParams = iv3.getLayoutParams();
        toggleParams.width = cellWidth;
        toggleParams.height = rowHeight;
        iv3.setPadding(dpWidthToPixel_IV, vPad, 0, vPad);
        setToggleIcon(iv3, d.sameEnding);
        iv3.setBackground(null);

        tv = convertView.findViewById(2131296984);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        labelParams = tv.getLayoutParams();
        labelParams.width = cellWidth;
        labelParams.height = rowHeight;
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);
        tv.setText("동끝");
        tv.setBackground(null);

        iv3 = convertView.findViewById(2131296545);
        toggleParams = iv3.getLayoutParams();
        toggleParams.width = cellWidth;
        toggleParams.height = rowHeight;
        iv3.setPadding(dpWidthToPixel_IV, vPad, 0, vPad);
        setToggleIcon(iv3, d.doubleNumber);
        iv3.setBackground(null);

        tv = convertView.findViewById(2131296985);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        labelParams = tv.getLayoutParams();
        labelParams.width = cellWidth;
        labelParams.height = rowHeight;
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);
        tv.setText("쌍수");
        tv.setBackground(null);

        return convertView;
    }

    /**
     * Type 2 row: a LottoRecord shown as a one-based index or a checkbox, depending on selectMode,
     * then six band-colored balls and a fixed image in the last cell. Visibility and check state
     * are written on every bind, because a recycled row keeps whatever the previous record left in
     * it.
     */
    private final View bindCheckRow(int position, View view, ViewGroup parent) {

        View convertView = view;
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutId, parent, false);
        }

        // 전체 폭 100%
        int displayWidth = convertView.getResources().getDisplayMetrics().widthPixels;
        double onePercentWidth = (double) displayWidth / (double) 100;

        int dpWidthToPixel_SW = (int) (onePercentWidth * 12);
        int dpWidthToPixel_LAST = (int) (onePercentWidth * 13);
        // Six columns share the width left after the 12 percent index, the 13 percent last cell
        // and 10 percent of gaps. At 1080 px: (1080 - 129 - 140 - 108) / 6 = 117.
        int newWidth = (displayWidth - dpWidthToPixel_SW - dpWidthToPixel_LAST - (int) (onePercentWidth * 10)) / 6;

        // The element must be a LottoRecord; index, selected and num1 to num6 are read from it.
        LottoRecord d = (LottoRecord) this.items.get(position);

        TextView tv = convertView.findViewById(2131296943);
        CursorUtil.styleText(tv, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        ViewGroup.LayoutParams tvParams = tv.getLayoutParams();
        tvParams.width = dpWidthToPixel_SW;
        int dpWidthToPixel_PAD = (int) (onePercentWidth * 2);
        // Row height is a column plus 2 percent, 117 + 21 = 138 px at 1080.
        int rowHeight = newWidth + dpWidthToPixel_PAD;
        tvParams.height = rowHeight;
        // index is zero-based, so index 0 shows 1.
        tv.setText(String.valueOf(d.index + 1));
        tv.setBackground(null);

        // The index text and the checkbox occupy the same position. selectMode hides one and shows
        // the other, so exactly one of them is visible in each row.
        if (selectMode) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }

        CheckBox cb = convertView.findViewById(2131296399);

        // Checkbox box 9.5 by 7 percent of the width with a 2.5 percent left margin; 102 x 75 px
        // with a 27 px margin at 1080.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams((int) (onePercentWidth * 9.5), (int) (onePercentWidth * 7));
        llParams.setMargins((int) (onePercentWidth * 2.5), 0, 0, 0);
        cb.setLayoutParams(llParams);
        cb.setButtonDrawable(2131230840);
        if (!selectMode) {
            cb.setVisibility(View.GONE);
        } else {
            cb.setVisibility(View.VISIBLE);
        }
        // Written from the record every time, so a recycled checkbox never keeps the tick of the
        // record it showed before.
        if (d.selected) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        // A new listener is built on each bind with this checkbox, this record, 4 and false, so a
        // click always refers to the record now in the row.
        cb.setOnClickListener(new ActionClickListener(cb, d, 4, false));

        ImageView iv = convertView.findViewById(2131296487);
        ViewGroup.LayoutParams firstParams = iv.getLayoutParams();
        // The first ball is one column wide (117 px at 1080) with no left padding. Later balls sit
        // in square cells of rowHeight with a 2 percent left pad.
        firstParams.width = newWidth;
        firstParams.height = rowHeight;
        int dpWidthToPixel_IV = (int) onePercentWidth;
        iv.setPadding(0, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        setLottoBallIcon(iv, d.num1);
        iv.setBackground(null);

        tv = convertView.findViewById(2131296946);
        CursorUtil.styleText(tv, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        ViewGroup.LayoutParams firstTextParams = tv.getLayoutParams();
        firstTextParams.width = newWidth;
        firstTextParams.height = rowHeight;
        tv.setPadding(0, 0, 0, 0);

        // num1 and its text cell go in, and the returned view is the second ball.
        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num1, tv, null, convertView, 2131296495);
        ViewGroup.LayoutParams ivParams = iv.getLayoutParams();
        // A square of rowHeight on each side, 138 x 138 at 1080. This object is then shared by
        // balls 3 to 6.
        ivParams.width = rowHeight;
        ivParams.height = rowHeight;
        iv.setPadding(dpWidthToPixel_PAD, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        setLottoBallIcon(iv, d.num2);
        iv.setBackground(null);

        tv = convertView.findViewById(2131296947);
        CursorUtil.styleText(tv, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        // The number texts after the first share this rowHeight-square params object, which keeps
        // each text aligned over its ball.
        ViewGroup.LayoutParams llParams3 = tv.getLayoutParams();
        llParams3.width = rowHeight;
        llParams3.height = rowHeight;
        tv.setPadding(dpWidthToPixel_PAD, 0, 0, 0);

        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num2, tv, null, convertView, 2131296503);
        iv.setLayoutParams(ivParams);
        iv.setPadding(dpWidthToPixel_PAD, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        setLottoBallIcon(iv, d.num3);
        iv.setBackground(null);

        tv = convertView.findViewById(2131296948);
        CursorUtil.styleText(tv, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        tv.setLayoutParams(llParams3);
        tv.setPadding(dpWidthToPixel_PAD, 0, 0, 0);

        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num3, tv, null, convertView, 2131296511);
        iv.setLayoutParams(ivParams);
        iv.setPadding(dpWidthToPixel_PAD, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        setLottoBallIcon(iv, d.num4);
        iv.setBackground(null);

        tv = convertView.findViewById(2131296949);
        CursorUtil.styleText(tv, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        tv.setLayoutParams(llParams3);
        tv.setPadding(dpWidthToPixel_PAD, 0, 0, 0);

        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num4, tv, null, convertView, 2131296519);
        iv.setLayoutParams(ivParams);
        iv.setPadding(dpWidthToPixel_PAD, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        setLottoBallIcon(iv, d.num5);
        iv.setBackground(null);

        tv = convertView.findViewById(2131296950);
        CursorUtil.styleText(tv, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        tv.setLayoutParams(llParams3);
        tv.setPadding(dpWidthToPixel_PAD, 0, 0, 0);
        // For num5, the text is set directly and the sixth ball is found by id, instead of both
        // going through setNumberAndFindView.
        tv.setText(String.valueOf(d.num5));
        tv.setBackground(null);

        iv = convertView.findViewById(2131296527);
        iv.setLayoutParams(ivParams);
        iv.setPadding(dpWidthToPixel_PAD, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        setLottoBallIcon(iv, d.num6);
        iv.setBackground(null);

        tv = convertView.findViewById(2131296951);
        CursorUtil.styleText(tv, Gravity.CENTER, Color.WHITE, null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        tv.setLayoutParams(llParams3);
        tv.setPadding(dpWidthToPixel_PAD, 0, 0, 0);

        // After num6, the returned view is the last-cell image, 13 percent wide (140 px at 1080)
        // and rowHeight tall.
        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num6, tv, null, convertView, 2131296549);
        ViewGroup.LayoutParams vpParams = iv.getLayoutParams();
        vpParams.width = dpWidthToPixel_LAST;
        vpParams.height = rowHeight;
        // 아이콘을 칸 가운데에 두는 여백
        int horizontalPad = (dpWidthToPixel_LAST - (int) (0.9833 * newWidth / 2.0)) / 2;
        // Half a column, 58 px, taken from the 138 px row leaves (138 - 58) / 2 = 40 px top and
        // bottom.
        int verticalPad = (rowHeight - (int) (newWidth / 2.0)) / 2;
        iv.setPadding(horizontalPad, verticalPad, horizontalPad, verticalPad);
        iv.setImageResource(2131230889);
        iv.setBackground(null);

        return convertView;
    }

    /**
     * Type 3 row, the type the Context constructor builds: a StatRow's round, six numbers, a bonus
     * and a rank. Positions listed in d.matched (1 to 6 for the main numbers, 7 for the bonus)
     * keep their band image and white text. Every other position gets image 0 and 0xFFDDDDDD text.
     */
    private final View bindStatRow(int position, View view, ViewGroup parent) {

        View convertView = view;
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutId, parent, false);
        }

        // 전체 폭 100%
        double onePercentWidth = (double) convertView.getResources().getDisplayMetrics().widthPixels / (double) 100;

        // Round label 14 percent, rank 8 percent and divider 4 percent of the width: 151, 86 and
        // 43 px at 1080.
        int dpWidthToPixel_TV = (int) (onePercentWidth * 14);
        int dpWidthToPixel_IV_LASTNUM = (int) (onePercentWidth * 8);
        int dpWidthToPixel_NUM_DIVIDER = (int) (onePercentWidth * 4);

        // 전체 폭
        int dpWidthToPixel_EXCEPT_SW = (int) (onePercentWidth * 90);
        // Seven columns share 90 percent of the width after the three fixed cells and 7 percent of
        // gaps. At 1080: (972 - 151 - 86 - 43 - 75) / 7 = 88.
        int newWidth = (dpWidthToPixel_EXCEPT_SW - dpWidthToPixel_TV - dpWidthToPixel_IV_LASTNUM - dpWidthToPixel_NUM_DIVIDER - (int) (onePercentWidth * 7)) / 7;

        StatRow d = (StatRow) this.items.get(position);
        // A raw list of positions. contains(1) boxes 1 to an Integer and compares with equals, so
        // only Integer elements match; a Long or String 1 would leave that position dimmed.
        ArrayList numbers = d.matched;

        TextView tv = convertView.findViewById(2131296988);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        ViewGroup.LayoutParams tvParams = tv.getLayoutParams();
        tvParams.width = dpWidthToPixel_TV;
        // Row height is one column plus 2 percent, 21 + 88 = 109 px at 1080.
        int rowHeight = (int) (onePercentWidth * 2) + newWidth;
        tvParams.height = rowHeight;
        tv.setText(String.valueOf(d.round + "회"));
        tv.setBackground(null);

        ImageView iv = convertView.findViewById(2131296487);
        ViewGroup.LayoutParams ivParams = iv.getLayoutParams();
        int dpWidthToPixel_IV = (int) onePercentWidth;
        // The chained assignment stores one column plus 1 percent in both the first icon's params
        // and cellWidth, 98 px at 1080. That same params object is reused by every later icon,
        // including the bonus.
        int cellWidth = ivParams.width = newWidth + dpWidthToPixel_IV;
        ivParams.height = rowHeight;
        iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        // A matched position shows its number's band, and an unmatched one shows image 0. For
        // example, matched [2, 7] lights only the second ball and the bonus.
        if (numbers.contains(1)) {
            setLottoBallIconAlt(iv, d.num1);
        }
        else {
            setLottoBallIconAlt(iv, 0);
        }
        iv.setBackground(null);

        tv = convertView.findViewById(2131296946);
        tv.setGravity(Gravity.CENTER);
        if (numbers.contains(1)) {
            tv.setTextColor(Color.WHITE);
        } else {
            // The text color follows the same test as the icon, so a dimmed ball also has dimmed
            // text.
            tv.setTextColor(0xFFDDDDDD);
        }
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        ViewGroup.LayoutParams llParams = tv.getLayoutParams();
        llParams.width = cellWidth;
        llParams.height = rowHeight;
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        // num1 and its text go in, and the returned view is the second icon. Each later pair
        // repeats this with the next number and the next position check.
        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num1, tv, null, convertView, 2131296495);
        iv.setLayoutParams(ivParams);
        iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        if (numbers.contains(2)) {
            setLottoBallIconAlt(iv, d.num2);
        }
        else {
            setLottoBallIconAlt(iv, 0);
        }
        iv.setBackground(null);

        tv = convertView.findViewById(2131296947);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(numbers.contains(2) ? Color.WHITE : 0xFFDDDDDD);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tv.setLayoutParams(llParams);
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num2, tv, null, convertView, 2131296503);
        iv.setLayoutParams(ivParams);
        iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        if (numbers.contains(3)) {
            setLottoBallIconAlt(iv, d.num3);
        }
        else {
            setLottoBallIconAlt(iv, 0);
        }
        iv.setBackground(null);

        tv = convertView.findViewById(2131296948);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(numbers.contains(3) ? Color.WHITE : 0xFFDDDDDD);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tv.setLayoutParams(llParams);
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num3, tv, null, convertView, 2131296511);
        iv.setLayoutParams(ivParams);
        iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        if (numbers.contains(4)) {
            setLottoBallIconAlt(iv, d.num4);
        }
        else {
            setLottoBallIconAlt(iv, 0);
        }
        iv.setBackground(null);

        tv = convertView.findViewById(2131296949);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(numbers.contains(4) ? Color.WHITE : 0xFFDDDDDD);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tv.setLayoutParams(llParams);
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num4, tv, null, convertView, 2131296519);
        iv.setLayoutParams(ivParams);
        iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        if (numbers.contains(5)) {
            setLottoBallIconAlt(iv, d.num5);
        }
        else {
            setLottoBallIconAlt(iv, 0);
        }
        iv.setBackground(null);

        tv = convertView.findViewById(2131296950);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(numbers.contains(5) ? Color.WHITE : 0xFFDDDDDD);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tv.setLayoutParams(llParams);
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num5, tv, null, convertView, 2131296527);
        iv.setLayoutParams(ivParams);
        iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        if (numbers.contains(6)) {
            setLottoBallIconAlt(iv, d.num6);
        }
        else {
            setLottoBallIconAlt(iv, 0);
        }
        iv.setBackground(null);

        tv = convertView.findViewById(2131296951);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(numbers.contains(6) ? Color.WHITE : 0xFFDDDDDD);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tv.setLayoutParams(llParams);
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        // After num6, the returned view is the 4 percent divider, which shows "/" at 18 dip.
        tv = (TextView) CursorUtil.setNumberAndFindView(d.num6, tv, null, convertView, 2131296937);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        ViewGroup.LayoutParams dividerParams = tv.getLayoutParams();
        dividerParams.width = dpWidthToPixel_NUM_DIVIDER;
        dividerParams.height = rowHeight;
        tv.setText("/");
        tv.setBackground(null);

        iv = convertView.findViewById(2131296483);
        iv.setLayoutParams(ivParams);
        // The bonus icon reuses the shared params but pads on the right instead of the left,
        // mirroring the main numbers across the divider.
        iv.setPadding(0, dpWidthToPixel_IV, dpWidthToPixel_IV, dpWidthToPixel_IV); // left, top, right, bottom
        // Position 7 in matched stands for the bonus.
        if (numbers.contains(7)) {
            setLottoBallIconAlt(iv, d.bonus);
        }
        else {
            setLottoBallIconAlt(iv, 0);
        }
        iv.setBackground(null);

        tv = convertView.findViewById(2131296935);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(numbers.contains(7) ? Color.WHITE : 0xFFDDDDDD);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        tv.setLayoutParams(llParams);
        // The bonus text is padded on the right as well, so it stays centered over the mirrored
        // icon.
        tv.setPadding(0, 0, dpWidthToPixel_IV, 0);

        // The bonus text goes in, and the returned view is the rank label. It is 8 percent wide
        // and shows the rank with the suffix 등.
        tv = (TextView) CursorUtil.setNumberAndFindView(d.bonus, tv, null, convertView, 2131296987);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        ViewGroup.LayoutParams rankParams = tv.getLayoutParams();
        rankParams.width = dpWidthToPixel_IV_LASTNUM;
        rankParams.height = rowHeight;
        tv.setText(d.rank + "등");
        tv.setBackground(null);

        return convertView;
    }

    /**
     * Type 4 row: a SummaryRow's round and six balls, and below them a second line with a label
     * and the six counts count1 to count6, each with the suffix 회. Ball cells are sized from the
     * width, while the count line is 5 percent of the screen height minus the status bar.
     */
    private final View bindSummaryRow(int position, View view, ViewGroup parent) {

        int statusBarHeight = 0;

        View convertView = view;
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutId, parent, false);
        }

        // 시스템 UI 높이 가져오기
        int resourceId = convertView.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The same guarded status bar lookup as bindRoundRow; the height stays 0 when the
        // dimension is absent.
        if (resourceId > 0) {
            statusBarHeight = convertView.getResources().getDimensionPixelSize(resourceId);
        }

        DisplayMetrics metrics = convertView.getResources().getDisplayMetrics();
        int displayWidth = metrics.widthPixels; // 100%
        int displayHeight = metrics.heightPixels - statusBarHeight;

        // 전체 폭 100%
        double onePercentWidth = (double) displayWidth / (double) 100;
        // With a 2277 px usable height, onePercentHeight is 22.77.
        double onePercentHeight = (double) displayHeight / (double) 100;

        int dpWidthToPixel_TV = (int) (onePercentWidth * 16);

        // Ninety percent of the width, 972 px at 1080. The next line splits it into six columns
        // after the 16 percent round label and 7 percent of gaps: (972 - 172 - 75) / 6 = 120,
        // giving rowHeight 141 and cellWidth 130.
        int dpWidth = (int) (onePercentWidth * 90);

        // 전체 폭
        int newWidth = (dpWidth - dpWidthToPixel_TV - (int) (onePercentWidth * 7)) / 6;

        // The element must be a SummaryRow; round, num1 to num6 and count1 to count6 are read from
        // it.
        SummaryRow d = (SummaryRow) this.items.get(position);

        TextView tv = convertView.findViewById(2131296904);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams tvParams = tv.getLayoutParams();
        tvParams.width = dpWidthToPixel_TV;
        int rowHeight = (int) (onePercentWidth * 2) + newWidth;
        tvParams.height = rowHeight;
        tv.setText(d.round + "회");
        tv.setBackground(null);

        ImageView iv = convertView.findViewById(2131296487);
        ViewGroup.LayoutParams firstParams = iv.getLayoutParams();
        firstParams.width = newWidth;
        firstParams.height = rowHeight;
        int dpWidthToPixel_IV = (int) onePercentWidth;
        iv.setPadding(0, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        // The first ball is one column wide with no left padding; later balls are cellWidth wide
        // with 1 percent of left padding.
        setLottoBallIconSmall(iv, d.num1);

        tv = convertView.findViewById(2131296946);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams firstTextParams = tv.getLayoutParams();
        firstTextParams.width = newWidth;
        firstTextParams.height = rowHeight;
        tv.setPadding(0, 0, 0, 0);

        // num1 and its text go in, and the returned view is the second ball, whose params become
        // the shared params for balls 2 to 6.
        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num1, tv, null, convertView, 2131296495);
        ViewGroup.LayoutParams llParams = iv.getLayoutParams();
        int cellWidth = newWidth + dpWidthToPixel_IV;
        llParams.width = cellWidth;
        llParams.height = rowHeight;
        iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        setLottoBallIconSmall(iv, d.num2);

        tv = convertView.findViewById(2131296947);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams numParams = tv.getLayoutParams();
        numParams.width = cellWidth;
        numParams.height = rowHeight;
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num2, tv, null, convertView, 2131296503);
        iv.setLayoutParams(llParams);
        iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        setLottoBallIconSmall(iv, d.num3);

        tv = convertView.findViewById(2131296948);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setLayoutParams(numParams);
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num3, tv, null, convertView, 2131296511);
        iv.setLayoutParams(llParams);
        iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        setLottoBallIconSmall(iv, d.num4);

        tv = convertView.findViewById(2131296949);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setLayoutParams(numParams);
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num4, tv, null, convertView, 2131296519);
        iv.setLayoutParams(llParams);
        iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        setLottoBallIconSmall(iv, d.num5);

        tv = convertView.findViewById(2131296950);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setLayoutParams(numParams);
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        iv = (ImageView) CursorUtil.setNumberAndFindView(d.num5, tv, null, convertView, 2131296527);
        iv.setLayoutParams(llParams);
        iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        setLottoBallIconSmall(iv, d.num6);

        tv = convertView.findViewById(2131296951);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setLayoutParams(numParams);
        tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

        // After num6, the returned view is the count line's label. It is as wide as the round
        // label and shows 출현.
        tv = (TextView) CursorUtil.setNumberAndFindView(d.num6, tv, null, convertView, 2131296794);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams labelParams = tv.getLayoutParams();
        labelParams.width = dpWidthToPixel_TV;
        // Five percent of the usable height, 113 px for 2277. All cells of the count line share
        // this height.
        int countHeight = (int) (onePercentHeight * 5);
        labelParams.height = countHeight;
        tv.setText("출현");
        tv.setBackground(null);

        tv = convertView.findViewById(2131296795);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams firstCountParams = tv.getLayoutParams();
        // The first count is as wide as the first ball cell, and the rest are as wide as the later
        // ones, so each count sits under its own number.
        firstCountParams.width = newWidth;
        firstCountParams.height = countHeight;
        tv.setText(d.count1 + "회");
        tv.setBackground(null);

        tv = convertView.findViewById(2131296796);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams countParams = tv.getLayoutParams();
        countParams.width = cellWidth;
        countParams.height = countHeight;
        tv.setText(d.count2 + "회");
        tv.setBackground(null);

        tv = convertView.findViewById(2131296797);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        // countParams is shared by counts 3 to 6.
        tv.setLayoutParams(countParams);
        tv.setText(d.count3 + "회");
        tv.setBackground(null);

        tv = convertView.findViewById(2131296798);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setLayoutParams(countParams);
        tv.setText(d.count4 + "회");
        tv.setBackground(null);

        tv = convertView.findViewById(2131296799);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setLayoutParams(countParams);
        tv.setText(d.count5 + "회");
        tv.setBackground(null);

        tv = convertView.findViewById(2131296800);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setLayoutParams(countParams);
        tv.setText(d.count6 + "회");
        tv.setBackground(null);

        return convertView;
    }

    /**
     * Type 5 row: a PairRow's four balls, of which type decides how many stay visible, followed by
     * subtitle and title labels.
     */
    private final View bindPairRow(int position, View view, ViewGroup parent) {

        View convertView = view;
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutId, parent, false);
        }

        // 전체 폭 100%
        double onePercentWidth = (double) convertView.getResources().getDisplayMetrics().widthPixels / (double) 100;

        // 전체 폭
        int dpWidthToPixel_EXCEPT_SW = (int) (onePercentWidth * 90);

        int dpWidthToPixel_TV = (int) (onePercentWidth * 16);
        int dpWidthToPixel_TV_LAST = (int) (onePercentWidth * 24);
        // Four columns share 90 percent of the width after 12 percent of gaps and 16 and 24
        // percent label allowances. At 1080: (972 - 129 - 172 - 259) / 4 = 103.
        int newWidth = (dpWidthToPixel_EXCEPT_SW - (int) (onePercentWidth * 12) - dpWidthToPixel_TV - dpWidthToPixel_TV_LAST) / 4;

        PairRow d = (PairRow) this.items.get(position);
        // type is read now for the visibility switch near the end. The next statement sets the
        // LinearLayout holding the numbers to 90 percent minus both label allowances, 541 px at
        // 1080.
        int type = d.type;

        ((LinearLayout) convertView.findViewById(2131296339)).getLayoutParams().width = dpWidthToPixel_EXCEPT_SW - dpWidthToPixel_TV - dpWidthToPixel_TV_LAST;

        ImageView iv = convertView.findViewById(2131296487);
        ViewGroup.LayoutParams firstParams = iv.getLayoutParams();
        firstParams.width = newWidth;
        int dpWidthToPixel_PAD = (int) (onePercentWidth * 2);
        // Row height is one column plus 2 percent, 103 + 21 = 124 px at 1080.
        int rowHeight = newWidth + dpWidthToPixel_PAD;
        firstParams.height = rowHeight;
        int dpWidthToPixel_IV = (int) onePercentWidth;
        iv.setPadding(0, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom

        int num = d.num1;
        setLottoBallIconLarge(iv, num);

        TextView tv2 = convertView.findViewById(2131296946);

        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams firstTextParams = tv2.getLayoutParams();
        firstTextParams.width = newWidth;
        firstTextParams.height = rowHeight;
        tv2.setPadding(0, 0, 0, 0);

        // num1 and its text go in, and the returned view is the second ball. Its params are made a
        // rowHeight square and then shared by balls 3 and 4.
        ImageView iv2 = (ImageView) CursorUtil.setNumberAndFindView(num, tv2, null, convertView, 2131296495);
        ViewGroup.LayoutParams llParams2 = iv2.getLayoutParams();
        llParams2.width = rowHeight;
        llParams2.height = rowHeight;
        iv2.setPadding(dpWidthToPixel_PAD, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom

        num = d.num2;
        setLottoBallIconLarge(iv2, num);

        tv2 = convertView.findViewById(2131296947);

        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams numParams = tv2.getLayoutParams();
        numParams.width = rowHeight;
        numParams.height = rowHeight;
        tv2.setPadding(dpWidthToPixel_PAD, 0, 0, 0);

        // After num2, the returned view is cast to RelativeLayout and kept as circleLayout3 for
        // the visibility switch below.
        RelativeLayout circleLayout3 = (RelativeLayout) CursorUtil.setNumberAndFindView(num, tv2, null, convertView, 2131296624);

        iv2 = convertView.findViewById(2131296503);
        iv2.setLayoutParams(llParams2);
        iv2.setPadding(dpWidthToPixel_PAD, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom

        num = d.num3;
        setLottoBallIconLarge(iv2, num);

        tv2 = convertView.findViewById(2131296948);

        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        tv2.setLayoutParams(numParams);
        tv2.setPadding(dpWidthToPixel_PAD, 0, 0, 0);

        tv2.setText(String.valueOf(num));
        tv2.setBackground(null);

        // Found directly by id and kept for the same switch.
        RelativeLayout circleLayout4 = convertView.findViewById(2131296625);

        iv2 = convertView.findViewById(2131296511);
        iv2.setLayoutParams(llParams2);
        iv2.setPadding(dpWidthToPixel_PAD, dpWidthToPixel_IV, 0, dpWidthToPixel_IV); // left, top, right, bottom
        num = d.num4;
        setLottoBallIconLarge(iv2, num);

        tv2 = convertView.findViewById(2131296949);

        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        tv2.setLayoutParams(numParams);
        tv2.setPadding(dpWidthToPixel_PAD, 0, 0, 0);
        tv2.setText(String.valueOf(num));
        tv2.setBackground(null);

        // Both layouts are made visible first, because a recycled row may have had them hidden.
        // Then type 2 hides both and type 3 hides only circleLayout4; any other type keeps both
        // visible.
        circleLayout3.setVisibility(View.VISIBLE);
        circleLayout4.setVisibility(View.VISIBLE);
        if (type == 2) {
            circleLayout3.setVisibility(View.GONE);
            circleLayout4.setVisibility(View.GONE);
        }

        if (type == 3) {
            circleLayout4.setVisibility(View.GONE);
        }

        TextView tv = convertView.findViewById(2131296907);

        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams subtitleParams = tv.getLayoutParams();
        // The labels get 15 and 22 percent of the width, 162 and 237 px at 1080, and rowHeight.
        subtitleParams.width = (int) (onePercentWidth * 15);
        subtitleParams.height = rowHeight;
        tv.setBackground(null);
        tv.setText(d.subtitle);

        tv2 = convertView.findViewById(2131296904);

        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams titleParams = tv2.getLayoutParams();
        titleParams.width = (int) (onePercentWidth * 22);
        titleParams.height = rowHeight;
        tv2.setBackground(null);
        tv2.setText(d.title);

        return convertView;
    }

    /**
     * Dispatches on viewType. Each branch returns the row it filled, whether recycled or newly
     * inflated; the list then places it at the given position.
     */
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        switch (this.viewType) {
            case 0: {
                return bindRoundRow(position, view, parent);
            }
            case 1: {
                return bindAnalysisRow(position, view, parent);
            }
            case 2: {
                return bindCheckRow(position, view, parent);
            }
            case 3: {
                return bindStatRow(position, view, parent);
            }
            case 4: {
                return bindSummaryRow(position, view, parent);
            }
            case 5: {
                return bindPairRow(position, view, parent);
            }
            // Any viewType other than 0 to 5 binds a NumberRecord. Its category string decides
            // which of the six numbers are highlighted, which image markers are used and what the
            // last cell shows.
            default: {
                View myView = view;
                if (myView == null) {
                    myView = this.inflater.inflate(this.layoutId, parent, false);
                }

                // The element must be a NumberRecord, and category must not be null, because
                // equals is called on it many times below.
                NumberRecord record = (NumberRecord) this.items.get(position);

                // 1~45 중 소수인 번호 표시
                int prime1 = 0, prime2 = 0, prime3 = 0, prime4 = 0, prime5 = 0, prime6 = 0;
                // Counts the divisors from 1 up to num / 2; a count of exactly 1 means only 1
                // divides num, which makes it prime. For 7 the loop checks 1, 2 and 3 and counts
                // 1. For 9 it counts 1 and 3. For 1 it checks nothing and counts 0, so 1 is not
                // prime; 2 checks only 1 and is prime.
                for (int num = 1; num <= 45; num++) {
                    int divisorCount = 0;
                    for (int divisor = 1; divisor < num / 2 + 1; divisor++) {
                        if (num % divisor == 0) {
                            divisorCount++;
                        }
                    }
                    // Only numbers from 1 to 45 are tested, so a record number outside that range
                    // leaves its flag at 0.
                    if (divisorCount == 1) {
                        if (record.num1 == num) {
                            prime1 = 1;
                        }
                        if (record.num2 == num) {
                            prime2 = 1;
                        }
                        if (record.num3 == num) {
                            prime3 = 1;
                        }
                        if (record.num4 == num) {
                            prime4 = 1;
                        }
                        if (record.num5 == num) {
                            prime5 = 1;
                        }
                        if (record.num6 == num) {
                            prime6 = 1;
                        }
                    }
                }

                // 전체 폭 100%
                double onePercentWidth = (double) myView.getResources().getDisplayMetrics().widthPixels / (double) 100;
                // Round label 15 percent and last cell 11 percent of the width, 162 and 118 px at
                // 1080.
                int dpWidthToPixel_TV = (int) (onePercentWidth * 15);
                int dpWidthToPixel_TV_LAST = (int) (onePercentWidth * 11);
                // Six columns from 90 percent after the two labels and 5 percent of gaps. At 1080:
                // (972 - 162 - 118 - 54) / 6 = 106.
                int newWidth = ((int) (onePercentWidth * 90) - dpWidthToPixel_TV - dpWidthToPixel_TV_LAST - (int) (onePercentWidth * 5)) / 6;
                String category = record.category;

                // 연속 번호 표시
                int cont1, cont2, cont3, cont4, cont5, cont6;
                // Each adjacent pair that differs by one flags both of its members. An else branch
                // clears only the higher member of its pair, so a flag set by the previous pair
                // survives. For example, 3, 4, 10, 11, 12, 20 flags cells 1 to 5 and leaves cell 6
                // at 0.
                if (category.equals("continuenum")) {
                    if (record.num1 + 1 == record.num2) {
                        cont1 = 1;
                        cont2 = 1;
                    } else {
                        cont1 = 0;
                        cont2 = 0;
                    }
                    if (record.num2 + 1 == record.num3) {
                        cont3 = 1;
                        cont2 = 1;
                    } else {
                        cont3 = 0;
                    }
                    if (record.num3 + 1 == record.num4) {
                        cont3 = 1;
                        cont4 = 1;
                    } else {
                        cont4 = 0;
                    }
                    if (record.num4 + 1 == record.num5) {
                        cont5 = 1;
                        cont4 = 1;
                    } else {
                        cont5 = 0;
                    }
                    if (record.num5 + 1 == record.num6) {
                        cont6 = 1;
                        cont5 = 1;
                    } else {
                        cont6 = 0;
                    }
                } else {
                    cont1 = 0;
                    cont2 = 0;
                    cont3 = 0;
                    cont4 = 0;
                    cont5 = 0;
                    cont6 = 0;
                }

                // Stays empty unless the category is nearnum.
                ArrayList<String> nearList = new ArrayList<>();
                if (category.equals("nearnum")) {
                    // detail is split on "/", and every part except the last must parse as an int.
                    // split drops trailing empty parts, so "5/12/" gives [5, 12] and only 5 is
                    // compared.
                    String[] parts = record.detail.split("/");
                    for (int k = 0; k < parts.length; k++) {
                        nearList.add(parts[k]);
                    }
                }
                int near1 = 0, near2 = 0, near3 = 0, near4 = 0, near5 = 0, near6 = 0;
                // Like the carry, last and dual lists, the final entry (the count, which the last
                // cell shows) is left out of the comparison.
                for (int k = 0; k < nearList.size() - 1; k++) {
                    // parseInt throws NumberFormatException on any compared part that is not a
                    // plain integer, for example one containing spaces. A value equal to several
                    // record numbers flags each of them.
                    int value = Integer.parseInt(nearList.get(k));
                    if (value == record.num1) {
                        near1 = 1;
                    }
                    if (value == record.num2) {
                        near2 = 1;
                    }
                    if (value == record.num3) {
                        near3 = 1;
                    }
                    if (value == record.num4) {
                        near4 = 1;
                    }
                    if (value == record.num5) {
                        near5 = 1;
                    }
                    if (value == record.num6) {
                        near6 = 1;
                    }
                }

                // 마지막 항목은 비교에서 뺀다
                ArrayList<String> carryList = new ArrayList<>();
                // Same parsing and matching as the near list, applied to carrynum.
                if (category.equals("carrynum")) {
                    String[] parts = record.detail.split("/");
                    for (int k = 0; k < parts.length; k++) {
                        carryList.add(parts[k]);
                    }
                }
                int carry1 = 0, carry2 = 0, carry3 = 0, carry4 = 0, carry5 = 0, carry6 = 0;
                // For any other category the list is empty, size() - 1 is -1, and the loop does
                // not run, so every carry flag stays 0.
                for (int k = 0; k < carryList.size() - 1; k++) {
                    int value = Integer.parseInt(carryList.get(k));
                    if (value == record.num1) {
                        carry1 = 1;
                    }
                    if (value == record.num2) {
                        carry2 = 1;
                    }
                    if (value == record.num3) {
                        carry3 = 1;
                    }
                    if (value == record.num4) {
                        carry4 = 1;
                    }
                    if (value == record.num5) {
                        carry5 = 1;
                    }
                    if (value == record.num6) {
                        carry6 = 1;
                    }
                }

                // Same scheme for lastnum: the split parts of detail, with the final part kept out
                // of the comparison.
                ArrayList<String> lastList = new ArrayList<>();
                if (category.equals("lastnum")) {
                    String[] parts = record.detail.split("/");
                    for (int k = 0; k < parts.length; k++) {
                        lastList.add(parts[k]);
                    }
                }
                int last1 = 0, last2 = 0, last3 = 0, last4 = 0, last5 = 0, last6 = 0;
                for (int k = 0; k < lastList.size() - 1; k++) {
                    int value = Integer.parseInt(lastList.get(k));
                    if (value == record.num1) {
                        last1 = 1;
                    }
                    if (value == record.num2) {
                        last2 = 1;
                    }
                    if (value == record.num3) {
                        last3 = 1;
                    }
                    if (value == record.num4) {
                        last4 = 1;
                    }
                    if (value == record.num5) {
                        last5 = 1;
                    }
                    if (value == record.num6) {
                        last6 = 1;
                    }
                }

                // Same scheme for dualnum.
                ArrayList<String> dualList = new ArrayList<>();
                if (category.equals("dualnum")) {
                    String[] parts = record.detail.split("/");
                    for (int k = 0; k < parts.length; k++) {
                        dualList.add(parts[k]);
                    }
                }
                int dual1 = 0, dual2 = 0, dual3 = 0, dual4 = 0, dual5 = 0, dual6 = 0;
                for (int k = 0; k < dualList.size() - 1; k++) {
                    int value = Integer.parseInt(dualList.get(k));
                    if (value == record.num1) {
                        dual1 = 1;
                    }
                    if (value == record.num2) {
                        dual2 = 1;
                    }
                    if (value == record.num3) {
                        dual3 = 1;
                    }
                    if (value == record.num4) {
                        dual4 = 1;
                    }
                    if (value == record.num5) {
                        dual5 = 1;
                    }
                    if (value == record.num6) {
                        dual6 = 1;
                    }
                }

                // digit1 and digit2 leave the six icons untouched, skip the bold typeface, and
                // draw all six texts in 0xFFDDDDDD.
                boolean isDigit = category.equals("digit1") || category.equals("digit2");

                // The round label shows the round with the suffix 회.
                TextView tv = myView.findViewById(2131296904);
                tv.setGravity(Gravity.CENTER);
                tv.setTypeface(null, Typeface.BOLD);
                tv.setTextColor(Color.WHITE);
                ViewGroup.LayoutParams roundParams = tv.getLayoutParams();
                roundParams.width = dpWidthToPixel_TV;
                // Row height is one column plus 2 percent, 21 + 106 = 127 px at 1080.
                int rowHeight = (int) (onePercentWidth * 2) + newWidth;
                roundParams.height = rowHeight;
                tv.setBackground(null);
                tv.setText(record.round + "회");

                // 1번째 번호
                ImageView iv = myView.findViewById(2131296487);
                ViewGroup.LayoutParams firstParams = iv.getLayoutParams();
                firstParams.width = newWidth;
                firstParams.height = rowHeight;
                int dpWidthToPixel_IV = (int) onePercentWidth;
                iv.setPadding(0, dpWidthToPixel_IV, 0, dpWidthToPixel_IV);
                // eo gives -1 for odd and -2 for even. highlow gives -1 below 23 and -2 from 23
                // up, so 22 and 23 land on opposite sides. Each flag category shows the number's
                // band when its flag is set and image 0 otherwise. group2 always shows 0 here.
                if (!isDigit) {
                    if (category.equals("eo")) {
                        setLottoBallIconPlain(iv, record.num1 % 2 == 1 ? -1 : -2);
                    } else if (category.equals("group2")) {
                        setLottoBallIconPlain(iv, 0);
                    } else if (category.equals("prime")) {
                        setLottoBallIconPlain(iv, prime1 == 1 ? record.num1 : 0);
                    } else if (category.equals("continuenum")) {
                        setLottoBallIconPlain(iv, cont1 == 1 ? record.num1 : 0);
                    } else if (category.equals("highlow")) {
                        setLottoBallIconPlain(iv, record.num1 < 23 ? -1 : -2);
                    } else if (category.equals("nearnum")) {
                        setLottoBallIconPlain(iv, near1 == 1 ? record.num1 : 0);
                    } else if (category.equals("carrynum")) {
                        setLottoBallIconPlain(iv, carry1 == 1 ? record.num1 : 0);
                    } else if (category.equals("lastnum")) {
                        setLottoBallIconPlain(iv, last1 == 1 ? record.num1 : 0);
                    } else {
                        // Reached by every category not tested above, including group1, and by
                        // dualnum. Only dualnum without its flag gets image 0; everything else
                        // shows the number's band.
                        setLottoBallIconPlain(iv, category.equals("dualnum") && dual1 != 1 ? 0 : record.num1);
                    }
                    iv.setBackground(null);
                }

                tv = myView.findViewById(2131296946);
                tv.setGravity(Gravity.CENTER);
                if (!isDigit) {
                    tv.setTypeface(null, Typeface.BOLD);
                }
                // The text color follows the icon: white for a shown number and 0xFFDDDDDD for a
                // dimmed one. eo and highlow reach the final else and stay white.
                if (category.equals("group2") || isDigit) {
                    tv.setTextColor(0xFFDDDDDD);
                } else if (category.equals("prime")) {
                    tv.setTextColor(prime1 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("continuenum")) {
                    tv.setTextColor(cont1 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("nearnum")) {
                    tv.setTextColor(near1 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("carrynum")) {
                    tv.setTextColor(carry1 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("lastnum")) {
                    tv.setTextColor(last1 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else {
                    tv.setTextColor(category.equals("dualnum") && dual1 != 1 ? 0xFFDDDDDD : Color.WHITE);
                }
                ViewGroup.LayoutParams firstTextParams = tv.getLayoutParams();
                firstTextParams.width = newWidth;
                firstTextParams.height = rowHeight;
                tv.setPadding(0, 0, 0, 0);

                // 2번째 번호
                iv = (ImageView) CursorUtil.setNumberAndFindView(record.num1, tv, null, myView, 2131296495);
                ViewGroup.LayoutParams ivParams = iv.getLayoutParams();
                // Cells after the first are one column plus 1 percent, 116 px at 1080, and share
                // ivParams.
                int cellWidth = newWidth + dpWidthToPixel_IV;
                ivParams.width = cellWidth;
                ivParams.height = rowHeight;
                iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV);
                if (!isDigit) {
                    if (category.equals("eo")) {
                        setLottoBallIconPlain(iv, record.num2 % 2 == 1 ? -1 : -2);
                    } else if (category.equals("group2")) {
                        setLottoBallIconPlain(iv, 0);
                    } else if (category.equals("prime")) {
                        setLottoBallIconPlain(iv, prime2 == 1 ? record.num2 : 0);
                    } else if (category.equals("continuenum")) {
                        setLottoBallIconPlain(iv, cont2 == 1 ? record.num2 : 0);
                    } else if (category.equals("highlow")) {
                        setLottoBallIconPlain(iv, record.num2 < 23 ? -1 : -2);
                    } else if (category.equals("nearnum")) {
                        setLottoBallIconPlain(iv, near2 == 1 ? record.num2 : 0);
                    } else if (category.equals("carrynum")) {
                        setLottoBallIconPlain(iv, carry2 == 1 ? record.num2 : 0);
                    } else if (category.equals("lastnum")) {
                        setLottoBallIconPlain(iv, last2 == 1 ? record.num2 : 0);
                    } else {
                        setLottoBallIconPlain(iv, category.equals("dualnum") && dual2 != 1 ? 0 : record.num2);
                    }
                    iv.setBackground(null);
                }

                tv = myView.findViewById(2131296947);
                tv.setGravity(Gravity.CENTER);
                if (!isDigit) {
                    tv.setTypeface(null, Typeface.BOLD);
                }
                if (category.equals("group2") || isDigit) {
                    tv.setTextColor(0xFFDDDDDD);
                } else if (category.equals("prime")) {
                    tv.setTextColor(prime2 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("continuenum")) {
                    tv.setTextColor(cont2 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("nearnum")) {
                    tv.setTextColor(near2 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("carrynum")) {
                    tv.setTextColor(carry2 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("lastnum")) {
                    tv.setTextColor(last2 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else {
                    tv.setTextColor(category.equals("dualnum") && dual2 != 1 ? 0xFFDDDDDD : Color.WHITE);
                }
                ViewGroup.LayoutParams numParams = tv.getLayoutParams();
                numParams.width = cellWidth;
                // numHeight keeps the row height so the last cell can match it.
                int numHeight = numParams.height = rowHeight;
                tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

                // 3번째 번호
                iv = (ImageView) CursorUtil.setNumberAndFindView(record.num2, tv, null, myView, 2131296503);
                iv.setLayoutParams(ivParams);
                iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV);
                if (!isDigit) {
                    if (category.equals("eo")) {
                        setLottoBallIconPlain(iv, record.num3 % 2 == 1 ? -1 : -2);
                    } else if (category.equals("group2")) {
                        setLottoBallIconPlain(iv, 0);
                    } else if (category.equals("prime")) {
                        setLottoBallIconPlain(iv, prime3 == 1 ? record.num3 : 0);
                    } else if (category.equals("continuenum")) {
                        setLottoBallIconPlain(iv, cont3 == 1 ? record.num3 : 0);
                    } else if (category.equals("highlow")) {
                        setLottoBallIconPlain(iv, record.num3 < 23 ? -1 : -2);
                    } else if (category.equals("nearnum")) {
                        setLottoBallIconPlain(iv, near3 == 1 ? record.num3 : 0);
                    } else if (category.equals("carrynum")) {
                        setLottoBallIconPlain(iv, carry3 == 1 ? record.num3 : 0);
                    } else if (category.equals("lastnum")) {
                        setLottoBallIconPlain(iv, last3 == 1 ? record.num3 : 0);
                    } else {
                        setLottoBallIconPlain(iv, category.equals("dualnum") && dual3 != 1 ? 0 : record.num3);
                    }
                    iv.setBackground(null);
                }

                tv = myView.findViewById(2131296948);
                tv.setGravity(Gravity.CENTER);
                if (!isDigit) {
                    tv.setTypeface(null, Typeface.BOLD);
                }
                if (category.equals("group2") || isDigit) {
                    tv.setTextColor(0xFFDDDDDD);
                } else if (category.equals("prime")) {
                    tv.setTextColor(prime3 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("continuenum")) {
                    tv.setTextColor(cont3 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("nearnum")) {
                    tv.setTextColor(near3 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("carrynum")) {
                    tv.setTextColor(carry3 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("lastnum")) {
                    tv.setTextColor(last3 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else {
                    tv.setTextColor(category.equals("dualnum") && dual3 != 1 ? 0xFFDDDDDD : Color.WHITE);
                }
                tv.setLayoutParams(numParams);
                tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);

                // 4번째 번호
                iv = (ImageView) CursorUtil.setNumberAndFindView(record.num3, tv, null, myView, 2131296511);
                iv.setLayoutParams(ivParams);
                iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV);
                if (!isDigit) {
                    if (category.equals("eo")) {
                        setLottoBallIconPlain(iv, record.num4 % 2 == 1 ? -1 : -2);
                    } else if (category.equals("group1")) {
                        setLottoBallIconPlain(iv, 0);
                    } else if (category.equals("prime")) {
                        setLottoBallIconPlain(iv, prime4 == 1 ? record.num4 : 0);
                    } else if (category.equals("continuenum")) {
                        setLottoBallIconPlain(iv, cont4 == 1 ? record.num4 : 0);
                    } else if (category.equals("highlow")) {
                        setLottoBallIconPlain(iv, record.num4 < 23 ? -1 : -2);
                    } else if (category.equals("nearnum")) {
                        setLottoBallIconPlain(iv, near4 == 1 ? record.num4 : 0);
                    } else if (category.equals("carrynum")) {
                        setLottoBallIconPlain(iv, carry4 == 1 ? record.num4 : 0);
                    } else if (category.equals("lastnum")) {
                        setLottoBallIconPlain(iv, last4 == 1 ? record.getNum4() : 0);
                    } else {
                        setLottoBallIconPlain(iv, category.equals("dualnum") && dual4 != 1 ? 0 : record.getNum4());
                    }
                    iv.setBackground(null);
                }

                tv = myView.findViewById(2131296949);
                tv.setGravity(Gravity.CENTER);
                if (!isDigit) {
                    tv.setTypeface(null, Typeface.BOLD);
                }
                // The same group1 test applies to the text color of cells 4 to 6.
                if (category.equals("group1") || isDigit) {
                    tv.setTextColor(0xFFDDDDDD);
                } else if (category.equals("prime")) {
                    tv.setTextColor(prime4 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("continuenum")) {
                    tv.setTextColor(cont4 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("nearnum")) {
                    tv.setTextColor(near4 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("carrynum")) {
                    tv.setTextColor(carry4 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("lastnum")) {
                    tv.setTextColor(last4 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else {
                    tv.setTextColor(category.equals("dualnum") && dual4 != 1 ? 0xFFDDDDDD : Color.WHITE);
                }
                tv.setLayoutParams(numParams);
                tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);
                // From num4 onward, each text is set directly and the next icon is found by id,
                // rather than going through setNumberAndFindView.
                tv.setText(String.valueOf(record.getNum4()));
                tv.setBackground(null);

                // 5번째 번호
                iv = myView.findViewById(2131296519);
                iv.setLayoutParams(ivParams);
                iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV);
                if (!isDigit) {
                    if (category.equals("eo")) {
                        setLottoBallIconPlain(iv, record.getNum5() % 2 == 1 ? -1 : -2);
                    } else if (category.equals("group1")) {
                        setLottoBallIconPlain(iv, 0);
                    } else if (category.equals("prime")) {
                        setLottoBallIconPlain(iv, prime5 == 1 ? record.getNum5() : 0);
                    } else if (category.equals("continuenum")) {
                        setLottoBallIconPlain(iv, cont5 == 1 ? record.getNum5() : 0);
                    } else if (category.equals("highlow")) {
                        setLottoBallIconPlain(iv, record.getNum5() < 23 ? -1 : -2);
                    } else if (category.equals("nearnum")) {
                        setLottoBallIconPlain(iv, near5 == 1 ? record.getNum5() : 0);
                    } else if (category.equals("carrynum")) {
                        setLottoBallIconPlain(iv, carry5 == 1 ? record.getNum5() : 0);
                    } else if (category.equals("lastnum")) {
                        setLottoBallIconPlain(iv, last5 == 1 ? record.getNum5() : 0);
                    } else {
                        setLottoBallIconPlain(iv, category.equals("dualnum") && dual5 != 1 ? 0 : record.getNum5());
                    }
                    iv.setBackground(null);
                }

                tv = myView.findViewById(2131296950);
                tv.setGravity(Gravity.CENTER);
                if (!isDigit) {
                    tv.setTypeface(null, Typeface.BOLD);
                }
                if (category.equals("group1") || isDigit) {
                    tv.setTextColor(0xFFDDDDDD);
                } else if (category.equals("prime")) {
                    tv.setTextColor(prime5 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("continuenum")) {
                    tv.setTextColor(cont5 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("nearnum")) {
                    tv.setTextColor(near5 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("carrynum")) {
                    tv.setTextColor(carry5 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("lastnum")) {
                    tv.setTextColor(last5 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else {
                    tv.setTextColor(category.equals("dualnum") && dual5 != 1 ? 0xFFDDDDDD : Color.WHITE);
                }
                tv.setLayoutParams(numParams);
                tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);
                tv.setText(String.valueOf(record.getNum5()));
                tv.setBackground(null);

                // 6번째 번호
                iv = myView.findViewById(2131296527);
                iv.setLayoutParams(ivParams);
                iv.setPadding(dpWidthToPixel_IV, dpWidthToPixel_IV, 0, dpWidthToPixel_IV);
                if (!isDigit) {
                    if (category.equals("eo")) {
                        setLottoBallIconPlain(iv, record.getNum6() % 2 == 1 ? -1 : -2);
                    } else if (category.equals("group1")) {
                        setLottoBallIconPlain(iv, 0);
                    } else if (category.equals("prime")) {
                        setLottoBallIconPlain(iv, prime6 == 1 ? record.getNum6() : 0);
                    } else if (category.equals("continuenum")) {
                        setLottoBallIconPlain(iv, cont6 == 1 ? record.getNum6() : 0);
                    } else if (category.equals("highlow")) {
                        setLottoBallIconPlain(iv, record.getNum6() < 23 ? -1 : -2);
                    } else if (category.equals("nearnum")) {
                        setLottoBallIconPlain(iv, near6 == 1 ? record.getNum6() : 0);
                    } else if (category.equals("carrynum")) {
                        setLottoBallIconPlain(iv, carry6 == 1 ? record.getNum6() : 0);
                    } else if (category.equals("lastnum")) {
                        setLottoBallIconPlain(iv, last6 == 1 ? record.getNum6() : 0);
                    } else {
                        setLottoBallIconPlain(iv, category.equals("dualnum") && dual6 != 1 ? 0 : record.getNum6());
                    }
                    iv.setBackground(null);
                }

                tv = myView.findViewById(2131296951);
                tv.setGravity(Gravity.CENTER);
                if (!isDigit) {
                    tv.setTypeface(null, Typeface.BOLD);
                }
                if (category.equals("group1") || isDigit) {
                    tv.setTextColor(0xFFDDDDDD);
                } else if (category.equals("prime")) {
                    tv.setTextColor(prime6 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("continuenum")) {
                    tv.setTextColor(cont6 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("nearnum")) {
                    tv.setTextColor(near6 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("carrynum")) {
                    tv.setTextColor(carry6 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else if (category.equals("lastnum")) {
                    tv.setTextColor(last6 == 1 ? Color.WHITE : 0xFFDDDDDD);
                } else {
                    tv.setTextColor(category.equals("dualnum") && dual6 != 1 ? 0xFFDDDDDD : Color.WHITE);
                }
                tv.setLayoutParams(numParams);
                tv.setPadding(dpWidthToPixel_IV, 0, 0, 0);
                tv.setText(String.valueOf(record.getNum6()));
                tv.setBackground(null);

                // 마지막 칸: 목록의 마지막 항목 또는 상세값
                tv = myView.findViewById(2131297001);
                tv.setGravity(Gravity.CENTER);
                tv.setTypeface(null, Typeface.BOLD);
                tv.setTextColor(Color.WHITE);
                ViewGroup.LayoutParams lastParams = tv.getLayoutParams();
                // Its height comes from numHeight, which equals rowHeight, so it matches the
                // number cells.
                lastParams.width = dpWidthToPixel_TV_LAST;
                lastParams.height = numHeight;
                String lastText;
                // For the four list categories this shows the final split part, so "5/12/31/3"
                // shows 3. Such a detail must split into at least one part, since get(size() - 1)
                // on an empty list throws. Every other category shows detail unchanged.
                if (category.equals("nearnum")) {
                    lastText = String.valueOf(nearList.get(nearList.size() - 1));
                } else if (category.equals("carrynum")) {
                    lastText = String.valueOf(carryList.get(carryList.size() - 1));
                } else if (category.equals("lastnum")) {
                    lastText = String.valueOf(lastList.get(lastList.size() - 1));
                } else if (category.equals("dualnum")) {
                    lastText = String.valueOf(dualList.get(dualList.size() - 1));
                } else {
                    lastText = record.detail;
                }
                tv.setText(lastText);
                tv.setBackground(null);

                return myView;
            }
        }
    }

    /**
     * Every viewType branch returns the size of items, so the row count is the list length. items
     * must be set before the list asks for it.
     */
    @Override
    public final int getCount() {
        switch (viewType) {
            case 0: {
                return this.items.size();
            }
            case 1: {
                return this.items.size();
            }
            case 2: {
                return this.items.size();
            }
            case 3: {
                return this.items.size();
            }
            case 4: {
                return this.items.size();
            }
            case 5: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    /**
     * Returns one field of the record, not the record itself: label for type 0; round for types 1,
     * 4 and the default; index for type 2; id for type 3; and title for type 5. Callers that need
     * the whole record read items directly.
     */
    @Override
    public final Object getItem(int pos) {

        switch (this.viewType) {
            case 0: {
                DrawEntry d = (DrawEntry) this.items.get(pos);
                return d.label;
            }
            case 1: {
                DrawResult d = (DrawResult) this.items.get(pos);
                return d.round;
            }
            case 2: {
                LottoRecord d = (LottoRecord) this.items.get(pos);
                return d.index;
            }
            case 3: {
                StatRow d = (StatRow) this.items.get(pos);
                return d.id;
            }
            case 4: {
                SummaryRow d = (SummaryRow) this.items.get(pos);
                return d.round;
            }
            case 5: {
                PairRow d = (PairRow) this.items.get(pos);
                return d.title;
            }
            default: {
                NumberRecord nr = (NumberRecord) this.items.get(pos);
                return nr.round;
            }
        }

    }

    /**
     * Every branch returns the position, so an id follows list order and changes when items are
     * inserted or removed before it.
     */
    @Override
    public final long getItemId(int position) {
        switch (viewType) {
            case 0: {
                return position;
            }
            case 1: {
                return position;
            }
            case 2: {
                return position;
            }
            case 3: {
                return position;
            }
            case 4: {
                return position;
            }
            case 5: {
                return position;
            }
            default: {
                return position;
            }
        }
    }

    /**
     * Sets only viewType. inflater and items stay null and layoutId stays 0 until the caller
     * assigns them, and calling getView or getCount before that throws.
     */
    public NumberGridAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Builds a type 3 (stat row) adapter. The inflater comes from the context's layout_inflater
     * system service, the list is kept by reference so later changes to it show once rows are
     * bound again, and layoutId is a fixed layout resource.
     */
    public NumberGridAdapter(Context context, ArrayList itemArr) {
        this.viewType = 3;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.items = itemArr;
        this.layoutId = 2131492950;
    }
}
