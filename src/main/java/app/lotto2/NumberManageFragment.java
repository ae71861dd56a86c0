/*
 * Fragment listing the saved number sets from the LottoMgr database. onCreateView makes sure the
 * NumberMgr table exists, reads every row newest first into string maps, and turns them into
 * LottoRecord objects numbered by position. It shows them through a NumberGridAdapter that shares
 * the same records list, so later edits to that list appear after notifyDataSetChanged. It also
 * sizes the header and four buttons as percentages of the screen and may open the newest record in
 * ManageInfo at once. onActivityResult acts on the returned result code, using selectedPosition to
 * know which record a deletion refers to.
 */
package app.lotto2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elroro.ailotto.MainActivity;
import com.elroro.ailotto.ManageInfo;

import listeners.ListItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class NumberManageFragment extends Fragment {
    /**
     * Static, so it refers to the button of the most recently created view of any instance of this
     * fragment.
     */
    public static Button bottomLeftButton;
    /**
     * Index into records of the record a result refers to; -1 means none, and a deletion result is
     * then ignored.
     */
    public int selectedPosition;
    public NumberGridAdapter adapter;
    public RelativeLayout rootLayout;
    public Button topRightButton;
    public Context context;
    public ListView listView;
    /**
     * LottoRecord objects in display order; index 0 is the newest saved row.
     */
    public ArrayList records;
    public SQLiteDatabase database;
    /**
     * Raw rows read from the database, one String map per row, used only to build records.
     */
    public ArrayList rows;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Code 1 empties the in-memory list and the grid and resets the selection; this branch
        // issues no SQL.
        if (resultCode == 1) {
            this.selectedPosition = -1;
            this.records.clear();
            this.adapter.notifyDataSetChanged();
            Toast.makeText(this.context, "\ubaa8\ub4e0 \uad00\ub9ac \ubc88\ud638\uac00 \uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", 0).show();
        }
        else if (resultCode == 2) {
            if (this.selectedPosition == -1) {
                return;
            }
            // The database is opened just for this statement and closed right after it.
            this.database = this.context.openOrCreateDatabase("LottoMgr", 0, null);
            // The condition matches all six numbers, so every stored row with the same set is
            // deleted, duplicates included. For example, a record 3, 11, 17, 25, 33, 42 removes
            // each row holding exactly those six values in those columns.
            this.database.execSQL("Delete from NumberMgr WHERE NUM1=" + ((LottoRecord)this.records.get(this.selectedPosition)).num1 + " and NUM2=" + ((LottoRecord)this.records.get(this.selectedPosition)).num2 + " and NUM3=" + ((LottoRecord)this.records.get(this.selectedPosition)).num3 + " and NUM4=" + ((LottoRecord)this.records.get(this.selectedPosition)).num4 + " and NUM5=" + ((LottoRecord)this.records.get(this.selectedPosition)).num5 + " and NUM6=" + ((LottoRecord)this.records.get(this.selectedPosition)).num6);
            this.database.close();
            // The records are removed from the list only after the statement above, because building
            // the query reads the record at selectedPosition.
            final LottoRecord removed = (LottoRecord)this.records.get(this.selectedPosition);
            // Walking backwards keeps the indices of unvisited entries valid while removing.
            // Removing every equal record mirrors the DELETE above, which also removes all
            // duplicates.
            for (int i = this.records.size() - 1; i >= 0; --i) {
                final LottoRecord other = (LottoRecord)this.records.get(i);
                if (other.num1 == removed.num1 && other.num2 == removed.num2 && other.num3 == removed.num3 && other.num4 == removed.num4 && other.num5 == removed.num5 && other.num6 == removed.num6) {
                    this.records.remove(i);
                }
            }
            // Reset the display index of every remaining record
            for (int i = 0; i < this.records.size(); ++i) {
                final LottoRecord record = (LottoRecord)this.records.get(i);
                // For example, removing the record at position 1 from four records leaves indices
                // 0, 2 and 3, which become 0, 1 and 2.
                record.index = i;
            }
            this.adapter.notifyDataSetChanged();
            Toast.makeText(this.context, "\uc120\ud0dd\ud55c \uad00\ub9ac \ubc88\ud638\uac00 \uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", 0).show();
        }
        else {
            // Any other code, such as a cancelled screen, drops the selection so a later deletion
            // result cannot act on a stale position.
            this.selectedPosition = -1;
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated without attaching to the container; the fragment returns it as its view.
        this.rootLayout = (RelativeLayout)layoutInflater.inflate(2131492946, viewGroup, false);
        this.context = this.getContext();
        this.rows = new ArrayList();
        new ArrayList();
        try {
            // IF NOT EXISTS lets this run on every view creation without touching an existing
            // table. A SQLiteException here is swallowed and the read below still runs.
            this.database = this.context.openOrCreateDatabase("LottoMgr", 0, null);
            this.database.execSQL("CREATE TABLE IF NOT EXISTS NumberMgr (id integer primary key autoincrement, input_date DATETIME, num1 VARCHAR(2), num2 VARCHAR(2), num3 VARCHAR(2), num4 VARCHAR(2), num5 VARCHAR(2), num6 VARCHAR(2), type VARCHAR(10), ai_score float, sc integer, oddeven VARCHAR(3), number_sum integer, number_avg float, front_sum integer, front_avg float, behind_sum integer, behind_avg float, first_sum integer, first_avg float, last_sum integer, last_avg float);");
            this.database.close();
        }
        catch (SQLiteException ex) {
            ex.getMessage();
        }
        final SQLiteDatabase db = this.context.openOrCreateDatabase("LottoMgr", 0, null);
        // Ordering by id descending puts the most recent insert first, which the automatic opening
        // of records index 0 below relies on.
        final Cursor cursor = db.rawQuery("SELECT * FROM NumberMgr order by id desc", null);
        // With an empty table moveToFirst returns false and rows stays empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                final int index = cursor.getColumnIndex("input_date");
                final String date = cursor.getString(index);
                final String num1 = cursor.getString(cursor.getColumnIndex("num1"));
                final String num2 = cursor.getString(cursor.getColumnIndex("num2"));
                final String num3 = cursor.getString(cursor.getColumnIndex("num3"));
                final String num4 = cursor.getString(cursor.getColumnIndex("num4"));
                final String num5 = cursor.getString(cursor.getColumnIndex("num5"));
                final String num6 = cursor.getString(cursor.getColumnIndex("num6"));
                final String type = cursor.getString(cursor.getColumnIndex("type"));
                final float aiScore = cursor.getFloat(cursor.getColumnIndex("ai_score"));
                final float aiScore2 = cursor.getFloat(cursor.getColumnIndex("ai_score2"));
                final int sc = cursor.getInt(cursor.getColumnIndex("sc"));
                final String oddEven = cursor.getString(cursor.getColumnIndex("oddeven"));
                final int numberSum = cursor.getInt(cursor.getColumnIndex("number_sum"));
                final int frontSum = cursor.getInt(cursor.getColumnIndex("front_sum"));
                final int behindSum = cursor.getInt(cursor.getColumnIndex("behind_sum"));
                final int firstSum = cursor.getInt(cursor.getColumnIndex("first_sum"));
                final int lastSum = cursor.getInt(cursor.getColumnIndex("last_sum"));
                final HashMap<String, String> row = new HashMap<String, String>();
                row.put("DATE", date);
                row.put("NUM1", num1);
                row.put("NUM2", num2);
                row.put("NUM3", num3);
                row.put("NUM4", num4);
                row.put("NUM5", num5);
                row.put("NUM6", num6);
                row.put("TYPE", type);
                // Numeric columns are kept in the map as strings, for example an ai_score of 87.5
                // becomes "87.5" and an sc of 3 becomes "3".
                row.put("AISCORE", String.valueOf(aiScore));
                row.put("AISCORE2", String.valueOf(aiScore2));
                row.put("SC", String.valueOf(sc));
                row.put("ODDEVEN", oddEven);
                row.put("NUMBERSUM", String.valueOf(numberSum));
                row.put("FRONTSUM", String.valueOf(frontSum));
                row.put("BEHINDSUM", String.valueOf(behindSum));
                row.put("FIRSTSUM", String.valueOf(firstSum));
                row.put("LASTSUM", String.valueOf(lastSum));
                this.rows.add(row);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        final int identifier = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight;
        // getIdentifier returns 0 when the resource is absent, and then no status bar height is
        // subtracted.
        if (identifier > 0) {
            statusBarHeight = this.getResources().getDimensionPixelSize(identifier);
        }
        else {
            statusBarHeight = 0;
        }
        // Sizes are expressed as percentages of the usable screen height and width
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        final int widthPixels = displayMetrics.widthPixels;
        // One percent of the height below the status bar. For example, 2340 px with an 80 px
        // status bar gives 22.6 px, so the header at 6 units is 135 px tall.
        final double heightUnit = (displayMetrics.heightPixels - statusBarHeight) / 100.0;
        // One percent of the screen width. For example, 1080 px gives 10.8, so each button at 45
        // units is 486 px wide.
        final double pixel = widthPixels / 100.0;
        ((TextView)this.rootLayout.findViewById(2131296918)).getLayoutParams().height = (int)(heightUnit * 6.0);
        this.listView = (ListView)this.rootLayout.findViewById(2131296575);
        this.records = new ArrayList();
        for (int i = 0; i < this.rows.size(); ++i) {
            final HashMap<String, String> row = (HashMap<String, String>)this.rows.get(i);
            // Stored numbers are parsed as integers, so a value saved as "07" becomes 7.
            final int num1 = Integer.parseInt(row.get("NUM1"));
            final int num2 = Integer.parseInt(row.get("NUM2"));
            final int num3 = Integer.parseInt(row.get("NUM3"));
            final int num4 = Integer.parseInt(row.get("NUM4"));
            final int num5 = Integer.parseInt(row.get("NUM5"));
            final int num6 = Integer.parseInt(row.get("NUM6"));
            final String date = row.get("DATE");
            final String type = row.get("TYPE");
            final String aiScore = row.get("AISCORE");
            final String aiScore2 = row.get("AISCORE2");
            final String oddEven = row.get("ODDEVEN");
            final String numberSum = row.get("NUMBERSUM");
            final String frontSum = row.get("FRONTSUM");
            final String behindSum = row.get("BEHINDSUM");
            final String firstSum = row.get("FIRSTSUM");
            final String lastSum = row.get("LASTSUM");
            final LottoRecord record = new LottoRecord();
            // index starts as the position in the list and is renumbered after deletions.
            record.index = i;
            record.num1 = num1;
            record.num2 = num2;
            record.num3 = num3;
            record.num4 = num4;
            record.num5 = num5;
            record.num6 = num6;
            record.date = date;
            record.type = type;
            record.aiScore = aiScore;
            record.aiScore2 = aiScore2;
            record.oddEven = oddEven;
            // Sums are copied under other names: number_sum goes to sum, front_sum and behind_sum
            // to group1 and group2, and first_sum and last_sum to digit1 and digit2.
            record.sum = numberSum;
            record.group1 = frontSum;
            record.group2 = behindSum;
            record.digit1 = firstSum;
            record.digit2 = lastSum;
            record.selected = false;
            this.records.add(record);
        }
        final NumberGridAdapter gridAdapter = new NumberGridAdapter(2);
        gridAdapter.inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        // The adapter holds this same list, not a copy, which is why onActivityResult edits
        // records and then only calls notifyDataSetChanged.
        gridAdapter.items = this.records;
        gridAdapter.layoutId = 2131492949;
        this.adapter = gridAdapter;
        this.listView.setAdapter(gridAdapter);
        this.listView.setOnItemClickListener(new ListItemClickListener(this, 2));
        // Open the newest record right away when the main activity asks for it
        if (((MainActivity)this.getActivity()).initialized) {
            ((MainActivity)this.getActivity()).initialized = false;
            // Selecting position 0 lets a deletion result from this ManageInfo remove the newest
            // record. This block relies on at least one stored record, and clearing the flag first
            // makes it run once per request.
            this.selectedPosition = 0;
            final Intent intent = new Intent(this.context, ManageInfo.class);
            // The extras pass every field of the newest record; the Sum, Group1, Group2, Digit1
            // and Digit2 keys carry the renamed sum fields set above.
            intent.putExtra("Num1", ((LottoRecord)this.records.get(0)).num1);
            intent.putExtra("Num2", ((LottoRecord)this.records.get(0)).num2);
            intent.putExtra("Num3", ((LottoRecord)this.records.get(0)).num3);
            intent.putExtra("Num4", ((LottoRecord)this.records.get(0)).num4);
            intent.putExtra("Num5", ((LottoRecord)this.records.get(0)).num5);
            intent.putExtra("Num6", ((LottoRecord)this.records.get(0)).num6);
            intent.putExtra("Date", ((LottoRecord)this.records.get(0)).date);
            intent.putExtra("Type", ((LottoRecord)this.records.get(0)).type);
            intent.putExtra("AIScore", ((LottoRecord)this.records.get(0)).aiScore);
            intent.putExtra("AIScore2", ((LottoRecord)this.records.get(0)).aiScore2);
            intent.putExtra("Sum", ((LottoRecord)this.records.get(0)).sum);
            intent.putExtra("OddEven", ((LottoRecord)this.records.get(0)).oddEven);
            intent.putExtra("Group1", ((LottoRecord)this.records.get(0)).group1);
            intent.putExtra("Group2", ((LottoRecord)this.records.get(0)).group2);
            intent.putExtra("Digit1", ((LottoRecord)this.records.get(0)).digit1);
            intent.putExtra("Digit2", ((LottoRecord)this.records.get(0)).digit2);
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with request code 1.
            this.startActivityForResult(intent, 1);
        }
        final Button button = (Button)this.rootLayout.findViewById(2131296332);
        // Width is 45 percent of the screen and height 6.5 percent of the usable height. This
        // params object is reused for bottomLeftButton, so both left-hand buttons share its size
        // and margin.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(45.0 * pixel), (int)(6.5 * heightUnit));
        // Converts 6 dp to pixels, for example 18 px at density 3.0. The left-hand buttons get a
        // left margin and the right-hand ones a right margin.
        layoutParams.setMargins((int)(6.0f * displayMetrics.density), 0, 0, 0);
        button.setLayoutParams(layoutParams);
        // Each of the four buttons passes its own action, 0 to 3, to TicketActionListener.
        button.setOnClickListener(new TicketActionListener(this, 0));
        this.topRightButton = (Button)this.rootLayout.findViewById(2131296379);
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int)(45.0 * pixel), (int)(6.5 * heightUnit));
        layoutParams2.setMargins(0, 0, (int)(6.0f * displayMetrics.density), 0);
        this.topRightButton.setLayoutParams(layoutParams2);
        this.topRightButton.setOnClickListener(new TicketActionListener(this, 1));
        NumberManageFragment.bottomLeftButton = (Button)this.rootLayout.findViewById(2131296381);
        NumberManageFragment.bottomLeftButton.setLayoutParams(layoutParams);
        NumberManageFragment.bottomLeftButton.setOnClickListener(new TicketActionListener(this, 2));
        ((Button)this.rootLayout.findViewById(2131296380)).setLayoutParams(layoutParams2);
        ((Button)this.rootLayout.findViewById(2131296380)).setOnClickListener(new TicketActionListener(this, 3));
        return this.rootLayout;
    }
}
