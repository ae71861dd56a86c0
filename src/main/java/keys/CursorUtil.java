package keys;

import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Small helpers shared by the screens: digit sums, key and query building, cursor reads and
 * text view styling.
 */
public final class CursorUtil {

    private CursorUtil() {
    }

    /** Adds the quotient value / divisor to sum. */
    public static int addQuotient(int value, int divisor, int sum) {
        return sum + value / divisor;
    }

    /** Adds the remainder value % divisor to sum. */
    public static int addRemainder(int value, int divisor, int sum) {
        return sum + value % divisor;
    }

    /** Appends the value, then the separator that leads to the next field. */
    public static StringBuilder appendField(Object value, StringBuilder sb, String separator) {
        return sb.append(value).append(separator);
    }

    public static StringBuilder appendJoined(Object value, StringBuilder sb, String separator) {
        return appendField(value, sb, separator);
    }

    /** Appends the number and returns the whole text, such as "list" + 3. */
    public static String appendNumber(int number, StringBuilder sb) {
        return sb.append(number).toString();
    }

    public static String appendInt(int number, StringBuilder sb) {
        return appendNumber(number, sb);
    }

    public static String concat(String head, String body, String tail) {
        return head + body + tail;
    }

    public static String concat2(String head, String tail) {
        return head + tail;
    }

    public static String concat3(String head, String body, String tail) {
        return concat(head, body, tail);
    }

    /** The text of the named column in the cursor's current row. */
    public static String readColumn(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    public static void applyLabelLayout(TextView label, int gravity, ViewGroup.LayoutParams params, Drawable background) {
        label.setGravity(gravity);
        label.setLayoutParams(params);
        label.setBackground(background);
    }

    /** Gravity, colour and typeface style. */
    public static void applyTextStyle(TextView text, int gravity, int color, Typeface typeface, int style) {
        text.setGravity(gravity);
        text.setTextColor(color);
        text.setTypeface(typeface, style);
    }

    /** Gravity, size in the given unit and colour. */
    public static void applyTextStyle(TextView text, int gravity, int unit, float size, int color) {
        text.setGravity(gravity);
        text.setTextSize(unit, size);
        text.setTextColor(color);
    }

    public static void styleText(TextView text, int gravity, int unit, float size, int color) {
        applyTextStyle(text, gravity, unit, size, color);
    }

    public static void styleText(TextView text, int gravity, int color, Typeface typeface, int style) {
        applyTextStyle(text, gravity, color, typeface, style);
    }

    /** Shows the number in the label, then finds the next view of the row. */
    public static View setNumberAndFindView(int number, TextView label, Drawable background, View row, int id) {
        label.setText(String.valueOf(number));
        label.setBackground(background);
        return row.findViewById(id);
    }
}
