/*
 * Shows the saved number-generation settings from the CreateSetting table of the private LottoMgr
 * SQLite database as a numbered list, newest first. onCreate sizes the popup from the screen,
 * creates or widens the table, reads each row's id and name, and wraps them in DrawEntry items
 * that back the list adapter. When another screen returns with result 1, the row at
 * selectedPosition is deleted and the visible labels are renumbered. With result 2, that row's
 * stored choices are copied into the static spinners, checkboxes and sliders of
 * NumberPickerFragment and the activity finishes. The static current reference is the context for
 * every Toast here.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;
import app.lotto2.DrawEntry;
import app.lotto2.NumberGridAdapter;
import app.lotto2.NumberPickerFragment;
import androidx.appcompat.app.AppCompatActivity;
import seekbar.SliderState;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the list state shared between onCreate and onActivityResult: settingList must already be
 * built and selectedPosition set before a result arrives, since both result branches index
 * settingList with it.
 */
public class CreateLoad extends AppCompatActivity {
    /**
     * Assigned in onCreate and used as the Toast context in onActivityResult; it keeps pointing at
     * the last created instance.
     */
    public static CreateLoad current;

    /**
     * Reused for several open and close cycles; it is closed again before each method returns,
     * except on the load path, which uses a local handle.
     */
    public SQLiteDatabase database = null;

    /**
     * Raw rows from the query, each a HashMap with "id" and "name" as strings, in descending id
     * order; settingList is built from it.
     */
    public final ArrayList loadedRows = new ArrayList();
    /**
     * DrawEntry items in the same order as loadedRows: label is the 1-based display position,
     * count is the table id, and value is the name. The adapter shows this same list.
     */
    public ArrayList settingList;
    public NumberGridAdapter adapter;
    /**
     * Read as a 1-based position, so the entry it refers to is settingList.get(selectedPosition -
     * 1).
     */
    public int selectedPosition = -1;

    // Consumes every touch except ACTION_OUTSIDE.
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return event.getAction() != 4;
    }

    /**
     * Dispatches on resultCode alone; requestCode and data are used only by the superclass
     * fallback.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 1 removes the selected setting from both the table and the list.
        if (resultCode == 1) {
            this.database = this.openOrCreateDatabase("LottoMgr", MODE_PRIVATE, null);
            // The row id comes from the entry's count field, not from its position, so the delete
            // still hits the right row after earlier deletions have shifted positions.
            this.database.execSQL("delete from CreateSetting where id = " + ((DrawEntry) this.settingList.get(this.selectedPosition - 1)).count);
            this.database.close();

            this.settingList.remove(this.selectedPosition - 1);
            // Renumbers every entry after the removed one so labels stay 1..n. For example, with
            // labels 1,2,3,4 and selectedPosition 2, index 1 is removed and the former "3" and "4"
            // (now at indexes 1 and 2) become "2" and "3".
            for (int index = this.selectedPosition - 1; index < this.settingList.size(); ++index) {
                DrawEntry entry = (DrawEntry) this.settingList.get(index);
                entry.label = String.valueOf(index + 1);
            }

            // Needed because the list was changed in place; the adapter holds the same list
            // object.
            this.adapter.notifyDataSetChanged();
            Toast.makeText(CreateLoad.current, "선택한 관리 번호가 삭제되었습니다.", Toast.LENGTH_SHORT).show();
            return;
        } else if (resultCode == 2) {
            // Result 2 loads the selected setting into the picker screen. It uses a local database
            // handle, so the field keeps whatever state it had.
            SQLiteDatabase database = this.openOrCreateDatabase("LottoMgr", MODE_PRIVATE, null);
            DrawEntry selectedEntry = (DrawEntry) this.settingList.get(this.selectedPosition - 1);
            Cursor cursor = database.rawQuery("select * from CreateSetting where id = " + selectedEntry.count, null);

            // An empty result (no row with that id) only shows the failure Toast and leaves the
            // activity open.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();

                // Each single-letter column maps in alphabetical order to a spinner index: "A" is
                // 0, "B" is 1, and so on. A letter outside the checked range leaves that spinner's
                // selection unchanged.
                String gameVal = cursor.getString(cursor.getColumnIndex("limit_count"));
                if (gameVal.equals("A")) {
                    NumberPickerFragment.spinner1.setSelection(0);
                }
                if (gameVal.equals("B")) {
                    NumberPickerFragment.spinner1.setSelection(1);
                }
                if (gameVal.equals("C")) {
                    NumberPickerFragment.spinner1.setSelection(2);
                }
                if (gameVal.equals("D")) {
                    NumberPickerFragment.spinner1.setSelection(3);
                }
                if (gameVal.equals("E")) {
                    NumberPickerFragment.spinner1.setSelection(4);
                }

                // Three codes drive the two checkboxes: "A" clears both, "B" checks only the
                // first, "C" checks only the second, and any other value leaves them as they were.
                String aiVal = cursor.getString(cursor.getColumnIndex("ai"));
                if (aiVal.equals("A")) {
                    NumberPickerFragment.checkBox1.setChecked(false);
                    NumberPickerFragment.checkBox2.setChecked(false);
                }
                if (aiVal.equals("B")) {
                    NumberPickerFragment.checkBox1.setChecked(true);
                    NumberPickerFragment.checkBox2.setChecked(false);
                }
                if (aiVal.equals("C")) {
                    NumberPickerFragment.checkBox1.setChecked(false);
                    NumberPickerFragment.checkBox2.setChecked(true);
                }

                // Four codes, "A" to "D", map to positions 0 to 3 of spinner2.
                String histVal = cursor.getString(cursor.getColumnIndex("history"));
                if (histVal.equals("A")) {
                    NumberPickerFragment.spinner2.setSelection(0);
                }
                if (histVal.equals("B")) {
                    NumberPickerFragment.spinner2.setSelection(1);
                }
                if (histVal.equals("C")) {
                    NumberPickerFragment.spinner2.setSelection(2);
                }
                if (histVal.equals("D")) {
                    NumberPickerFragment.spinner2.setSelection(3);
                }
                // Seven codes, "A" to "G", map to positions 0 to 6 of spinner3.
                String recentVal = cursor.getString(cursor.getColumnIndex("recent"));
                if (recentVal.equals("A")) {
                    NumberPickerFragment.spinner3.setSelection(0);
                }
                if (recentVal.equals("B")) {
                    NumberPickerFragment.spinner3.setSelection(1);
                }
                if (recentVal.equals("C")) {
                    NumberPickerFragment.spinner3.setSelection(2);
                }
                if (recentVal.equals("D")) {
                    NumberPickerFragment.spinner3.setSelection(3);
                }
                if (recentVal.equals("E")) {
                    NumberPickerFragment.spinner3.setSelection(4);
                }
                if (recentVal.equals("F")) {
                    NumberPickerFragment.spinner3.setSelection(5);
                }
                if (recentVal.equals("G")) {
                    NumberPickerFragment.spinner3.setSelection(6);
                }

                // Eight codes, "A" to "H", map to positions 0 to 7 of spinner4, taken from the
                // highlow column.
                String contVal = cursor.getString(cursor.getColumnIndex("highlow"));
                if (contVal.equals("A")) {
                    NumberPickerFragment.spinner4.setSelection(0);
                }
                if (contVal.equals("B")) {
                    NumberPickerFragment.spinner4.setSelection(1);
                }
                if (contVal.equals("C")) {
                    NumberPickerFragment.spinner4.setSelection(2);
                }
                if (contVal.equals("D")) {
                    NumberPickerFragment.spinner4.setSelection(3);
                }
                if (contVal.equals("E")) {
                    NumberPickerFragment.spinner4.setSelection(4);
                }
                if (contVal.equals("F")) {
                    NumberPickerFragment.spinner4.setSelection(5);
                }
                if (contVal.equals("G")) {
                    NumberPickerFragment.spinner4.setSelection(6);
                }
                if (contVal.equals("H")) {
                    NumberPickerFragment.spinner4.setSelection(7);
                }

                // Each of the eleven sliders gets its stored min and max written to both the
                // current and the start values. After that its gap is set and b() is called, so
                // the stored values are in place before that call.
                SliderState sum1 = NumberPickerFragment.rangeSeek1;
                sum1.minStartValue = sum1.minValue = cursor.getInt(cursor.getColumnIndex("allsum_min"));
                sum1.maxStartValue = sum1.maxValue = cursor.getInt(cursor.getColumnIndex("allsum_max"));
                // Gaps vary by slider: 20 for the total sum, 10 for the front and back sums, 5 for
                // the first and last sums, and 0 for every count-based slider from rangeSeek6 on.
                sum1.gap = 20f;
                sum1.b();

                SliderState sum2 = NumberPickerFragment.rangeSeek2;
                sum2.minStartValue = sum2.minValue = cursor.getInt(cursor.getColumnIndex("frontsum_min"));
                sum2.maxStartValue = sum2.maxValue = cursor.getInt(cursor.getColumnIndex("frontsum_max"));
                sum2.gap = 10f;
                sum2.b();

                SliderState sum3 = NumberPickerFragment.rangeSeek3;
                sum3.minStartValue = sum3.minValue = cursor.getInt(cursor.getColumnIndex("behindsum_min"));
                sum3.maxStartValue = sum3.maxValue = cursor.getInt(cursor.getColumnIndex("behindsum_max"));
                sum3.gap = 10f;
                sum3.b();

                SliderState sum4 = NumberPickerFragment.rangeSeek4;
                sum4.minStartValue = sum4.minValue = cursor.getInt(cursor.getColumnIndex("firstsum_min"));
                sum4.maxStartValue = sum4.maxValue = cursor.getInt(cursor.getColumnIndex("firstsum_max"));
                sum4.gap = 5f;
                sum4.b();

                SliderState sum5 = NumberPickerFragment.rangeSeek5;
                sum5.minStartValue = sum5.minValue = cursor.getInt(cursor.getColumnIndex("lastsum_min"));
                sum5.maxStartValue = sum5.maxValue = cursor.getInt(cursor.getColumnIndex("lastsum_max"));
                sum5.gap = 5f;
                sum5.b();

                SliderState sum6 = NumberPickerFragment.rangeSeek6;
                sum6.minStartValue = sum6.minValue = cursor.getInt(cursor.getColumnIndex("oddcount_min"));
                sum6.maxStartValue = sum6.maxValue = cursor.getInt(cursor.getColumnIndex("oddcount_max"));
                sum6.gap = 0f;
                sum6.b();

                SliderState sum7 = NumberPickerFragment.rangeSeek7;
                sum7.minStartValue = sum7.minValue = cursor.getInt(cursor.getColumnIndex("primecount_min"));
                sum7.maxStartValue = sum7.maxValue = cursor.getInt(cursor.getColumnIndex("primecount_max"));
                sum7.gap = 0f;
                sum7.b();

                SliderState sum8 = NumberPickerFragment.rangeSeek8;
                sum8.minStartValue = sum8.minValue = cursor.getInt(cursor.getColumnIndex("nearcount_min"));
                sum8.maxStartValue = sum8.maxValue = cursor.getInt(cursor.getColumnIndex("nearcount_max"));
                sum8.gap = 0f;
                sum8.b();

                SliderState sum9 = NumberPickerFragment.rangeSeek9;
                sum9.minStartValue = sum9.minValue = cursor.getInt(cursor.getColumnIndex("hotcount_min"));
                sum9.maxStartValue = sum9.maxValue = cursor.getInt(cursor.getColumnIndex("hotcount_max"));
                sum9.gap = 0f;
                sum9.b();

                SliderState sum10 = NumberPickerFragment.rangeSeek10;
                sum10.minStartValue = sum10.minValue = cursor.getInt(cursor.getColumnIndex("twocontinue_min"));
                sum10.maxStartValue = sum10.maxValue = cursor.getInt(cursor.getColumnIndex("twocontinue_max"));
                sum10.gap = 0f;
                sum10.b();

                SliderState sum11 = NumberPickerFragment.rangeSeek11;
                sum11.minStartValue = sum11.minValue = cursor.getInt(cursor.getColumnIndex("threecontinue_min"));
                sum11.maxStartValue = sum11.maxValue = cursor.getInt(cursor.getColumnIndex("threecontinue_max"));
                sum11.gap = 0f;
                sum11.b();

                // The included and excluded number lists are stored as text; getString returns
                // them as is, and a null column would fail at the replace call below.
                String includedNumbers = cursor.getString(cursor.getColumnIndex("in_num"));
                String excludedNumbers = cursor.getString(cursor.getColumnIndex("ex_num"));
                // Strips every space, so a stored "3, 17, 42" becomes "3,17,42".
                includedNumbers = includedNumbers.replace(" ", "");
                excludedNumbers = excludedNumbers.replace(" ", "");

                // Both strings are handed over through MainActivity.instance fields, which are
                // assigned before the three NumberPickerFragment calls that follow.
                MainActivity.instance.pendingTitle = includedNumbers;
                MainActivity.instance.pendingMessage = excludedNumbers;

                // Runs only after the slider and spinner updates above, so the whole saved setting
                // has been applied before the included and excluded numbers are redrawn.
                NumberPickerFragment.loadSavedNumbers();
                NumberPickerFragment.renderIncludedNumbers();
                NumberPickerFragment.renderExcludedNumbers();

                // finish() only schedules the close; execution continues to the cursor and
                // database closes below.
                Toast.makeText(CreateLoad.current, "설정 정보를 불러왔습니다.", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(CreateLoad.current, "설정 정보를 불러오는데 실패했습니다.", Toast.LENGTH_SHORT).show();
            }

            // Reached on both the found and the not-found paths, so the cursor and the local
            // database are always released.
            cursor.close();
            database.close();
            return;
        } else {
            // Any other result code gets the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The order matters: the layout must be set before findViewById, and the table must exist and
     * be migrated before the select query.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_load);

        // Set early so the Toasts in onActivityResult have a context once this screen has been
        // created.
        current = this;

        // Looks up the platform status_bar_height dimension by name; if it is not found the id is
        // 0 and the height stays 0.
        int statusBarHeight = 0;
        int statusBarResourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarResourceId > 0) {
            statusBarHeight = this.getResources().getDimensionPixelSize(statusBarResourceId);
        }

        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Usable height excludes the status bar. unitH and unitW are 1% of height and width. For
        // example, a 1080 px wide screen gives unitW = 10.8.
        int screenHeight = displayMetrics.heightPixels - statusBarHeight;
        double unitH = screenHeight / 100.0;

        double unitW = screenWidth / 100.0;

        LinearLayout rootLayout = (LinearLayout) this.findViewById(R.id.layout);
        android.view.ViewGroup.LayoutParams rootParam = rootLayout.getLayoutParams();
        // The popup is 85% of the screen width (918 px on a 1080 px screen) and as tall as its
        // content.
        rootParam.width = (int) (85 * unitW);
        rootParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootLayout.setLayoutParams(rootParam);

        LinearLayout listLayout = (LinearLayout) this.findViewById(R.id.bnt_click_layout2);
        // The list row layout is the popup width minus 6dp and 8% of usable height. At density 3
        // that is 918 - 18 = 900 px wide.
        LinearLayout.LayoutParams listParam = new LinearLayout.LayoutParams(rootParam.width - (int) (6.0F * displayMetrics.density), (int) (8.0 * unitH));
        int margin = (int) (3.0F * displayMetrics.density);
        // Margins of 3dp on the left, top and bottom only; the right margin is 0, so the 6dp width
        // reduction is not split evenly.
        listParam.setMargins(margin, margin, 0, margin);
        listLayout.setLayoutParams(listParam);

        android.view.ViewGroup.LayoutParams closeParam;
        ImageButton imgButton = (ImageButton) this.findViewById(R.id.btn_close);
        closeParam = imgButton.getLayoutParams();
        // A square close button with a side of 8% of screen width (86 px at 1080). Its click goes
        // to ClickDispatcher with code 4.
        int closeBtnWh = (int) (8.0 * unitW);
        closeParam.width = closeBtnWh;
        closeParam.height = closeBtnWh;
        imgButton.setLayoutParams(closeParam);
        imgButton.setOnClickListener(new ClickDispatcher(this, 4));

        // The title text spans the full width and, like the list row, takes 8% of usable height.
        android.view.ViewGroup.LayoutParams liParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (int) (8.0 * unitH));
        TextView tv = (TextView) this.findViewById(R.id.textView1);
        tv.setLayoutParams(liParam);

        // CREATE TABLE IF NOT EXISTS leaves an existing table untouched, so older tables lack the
        // later columns; the ALTER loop below adds them.
        this.database = this.openOrCreateDatabase("LottoMgr", MODE_PRIVATE, null);
        StringBuilder createSql = new StringBuilder();
        createSql.append("CREATE TABLE IF NOT EXISTS CreateSetting (");
        createSql.append("id integer primary key autoincrement, ");
        createSql.append("date varchar(19), ");
        createSql.append("name text, ");
        createSql.append("limit_count varchar(1), ");
        createSql.append("ai varchar(1), ");
        createSql.append("history varchar(1), ");
        createSql.append("recent varchar(1), ");
        createSql.append("continue varchar(1), ");
        createSql.append("highlow varchar(1), ");
        createSql.append("allsum_min integer, ");
        createSql.append("allsum_max integer, ");
        createSql.append("frontsum_min integer, ");
        createSql.append("frontsum_max integer, ");
        createSql.append("behindsum_min integer, ");
        createSql.append("behindsum_max integer, ");
        createSql.append("firstsum_min integer, ");
        createSql.append("firstsum_max integer, ");
        createSql.append("lastsum_min integer, ");
        createSql.append("lastsum_max integer, ");
        createSql.append("oddcount_min integer, ");
        createSql.append("oddcount_max integer, ");
        createSql.append("primecount_min integer, ");
        createSql.append("primecount_max integer, ");
        createSql.append("in_num text, ");
        createSql.append("ex_num text, ");

        createSql.append("nearcount_min integer, ");
        createSql.append("nearcount_max integer, ");
        createSql.append("hotcount_min integer, ");
        createSql.append("hotcount_max integer, ");
        createSql.append("twocontinue_min integer, ");
        createSql.append("twocontinue_max integer, ");
        createSql.append("threecontinue_min integer, ");
        createSql.append("threecontinue_max integer");

        createSql.append(");");

        // Runs on the field handle, which is closed after the migration loop and before the query.
        this.database.execSQL(createSql.toString());
        // Add columns missing from older tables; fails harmlessly when they already exist.
        for (int columnIndex = 0; columnIndex < 8; ++columnIndex) {
            // Each column gets its own try so that one failing ALTER, for example when the column
            // already exists, does not skip the rest. The DEFAULT values fill the new column in
            // every existing row.
            try {
                if (columnIndex == 0) {
                    this.database.execSQL("ALTER TABLE CreateSetting ADD COLUMN nearcount_min INTERGER DEFAULT 0");
                } else if (columnIndex == 1) {
                    this.database.execSQL("ALTER TABLE CreateSetting ADD COLUMN nearcount_max INTERGER DEFAULT 6");
                } else if (columnIndex == 2) {
                    this.database.execSQL("ALTER TABLE CreateSetting ADD COLUMN hotcount_min INTERGER DEFAULT 0");
                } else if (columnIndex == 3) {
                    this.database.execSQL("ALTER TABLE CreateSetting ADD COLUMN hotcount_max INTERGER DEFAULT 6");
                } else if (columnIndex == 4) {
                    this.database.execSQL("ALTER TABLE CreateSetting ADD COLUMN twocontinue_min INTERGER DEFAULT 0");
                } else if (columnIndex == 5) {
                    this.database.execSQL("ALTER TABLE CreateSetting ADD COLUMN twocontinue_max INTERGER DEFAULT 3");
                } else if (columnIndex == 6) {
                    this.database.execSQL("ALTER TABLE CreateSetting ADD COLUMN threecontinue_min INTERGER DEFAULT 0");
                } else if (columnIndex == 7) {
                    this.database.execSQL("ALTER TABLE CreateSetting ADD COLUMN threecontinue_max INTERGER DEFAULT 2");
                }
            } catch (Exception exception) {
                // The exception is read and discarded; failures are not reported.
                exception.getMessage();
            }
        }

        this.database.close();
        SQLiteDatabase database = this.openOrCreateDatabase("LottoMgr", MODE_PRIVATE, null);
        // Descending id order puts the newest setting first, so label 1 is always the highest id.
        Cursor settingCursor = database.rawQuery("select * from CreateSetting order by id desc", null);
        int rowCount = settingCursor.getCount();
        // On an empty table, moveToFirst is skipped, loadedRows stays empty, and the list shows no
        // rows.
        if (rowCount != 0) {
            settingCursor.moveToFirst();

            HashMap<String, String> entry;
            // A do/while fits here because moveToFirst has already placed the cursor on the first
            // row.
            do {
                entry = new HashMap<>();
                String rowId = settingCursor.getString(settingCursor.getColumnIndex("id"));
                String rowName = settingCursor.getString(settingCursor.getColumnIndex("name"));
                entry.put("id", String.valueOf(rowId));
                entry.put("name", rowName);
                this.loadedRows.add(entry);
            } while (settingCursor.moveToNext());
        }

        settingCursor.close();
        database.close();
        ListView listView = (ListView) this.findViewById(R.id.listView);

        // Replaced with a new list on each onCreate, so entries from an earlier instance do not
        // carry over.
        this.settingList = new ArrayList();
        for (int rowIndex = 0; rowIndex < this.loadedRows.size(); ++rowIndex) {
            String label = String.valueOf(rowIndex + 1);
            // The id was read as a string and is parsed back to an int for DrawEntry.count. It is
            // an integer primary key, so the text is numeric.
            int id = Integer.parseInt((String) ((HashMap) this.loadedRows.get(rowIndex)).get("id"));
            String name = (String) ((HashMap) this.loadedRows.get(rowIndex)).get("name");

            DrawEntry entry = new DrawEntry();
            entry.label = label;
            entry.count = id;
            entry.value = name;

            this.settingList.add(entry);
        }

        // The adapter is given the inflater, settingList itself (not a copy) and the row layout.
        // This is why changes to settingList in onActivityResult show up after
        // notifyDataSetChanged.
        NumberGridAdapter gridAdapter = new NumberGridAdapter(0);
        gridAdapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        gridAdapter.items = this.settingList;
        gridAdapter.layoutId = R.layout.create_setting_row;
        this.adapter = gridAdapter;
        // Kept in the adapter field as well, so the delete path can notify it.
        listView.setAdapter(gridAdapter);
    }
}
