/*
 * Handles a tap on one entry of the CreateLoad setting list. Mode 0 reads that entry's
 * CreateSetting row from the local LottoMgr database, turns its letter codes into option indices,
 * copies its range columns as strings and opens CreateSave with them as Intent extras; any other
 * mode opens the Alert screen instead. Both paths parse the entry's label as a one-based position
 * and store it in CreateLoad.current.selectedPosition before starting the next screen for a result
 * with request code 1.
 */
package app.lotto2;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.elroro.ailotto.Alert;
import com.elroro.ailotto.CreateLoad;
import com.elroro.ailotto.CreateSave;

import java.util.HashMap;

import keys.CursorUtil;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Its label holds the one-based list position as decimal text; a non-numeric label makes
     * onClick throw NumberFormatException, which nothing here catches.
     */
    public final DrawEntry item;
    /**
     * 0 selects the load path; every other value, negative ones included, falls to the default
     * branch.
     */
    public final int mode;

    public SettingClickListener(DrawEntry item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CreateLoad createLoad;
        switch (this.mode) {
            case 0:
                // Works on the static current CreateLoad instance rather than the view's context,
                // so that field must be non-null before any tap arrives.
                CreateLoad createLoad2 = CreateLoad.current;
                int parsed = Integer.parseInt(item.label);
                createLoad2.selectedPosition = parsed;
                SQLiteDatabase db = createLoad2.openOrCreateDatabase("LottoMgr", 0, null);
                StringBuilder query = new StringBuilder("select * from CreateSetting where id = ");
                // The label is one-based, so label "3" reads settingList index 2, and that entry's
                // count becomes the id in the where clause; a label of 0 or past the list size
                // makes get throw.
                Cursor cursor = db.rawQuery(query.append(((DrawEntry) createLoad2.settingList.get(createLoad2.selectedPosition - 1)).count).toString(), null);
                // Zero rows means no setting matched that id; only then the toast branch runs, and
                // the cursor and database are still closed afterwards.
                if (cursor.getCount() != 0) {
                    // Only the first row is read, even if several rows share the id.
                    cursor.moveToFirst();
                    new HashMap<>();
                    Intent intent = new Intent(createLoad2, CreateSave.class);
                    // Stored letter codes are mapped to the option indices passed to CreateSave
                    String limitCount = cursor.getString(cursor.getColumnIndex("limit_count"));
                    // Any value other than B to E, A included, leaves 1; e.g. "D" gives 4. A null
                    // value here would throw at equals.
                    int limitVal = limitCount.equals("B") ? 2 : 1;
                    if (limitCount.equals("C")) {
                        limitVal = 3;
                    }
                    if (limitCount.equals("D")) {
                        limitVal = 4;
                    }
                    if (limitCount.equals("E")) {
                        limitVal = 5;
                    }
                    String ai = cursor.getString(cursor.getColumnIndex("ai"));
                    // B gives 1, C gives 2, and any other letter 0, so this scale starts at zero
                    // while limitVal starts at one.
                    int aiVal = ai.equals("B") ? 1 : 0;
                    if (ai.equals("C")) {
                        aiVal = 2;
                    }
                    String history = cursor.getString(cursor.getColumnIndex("history"));
                    // B to D give 1 to 3 and any other letter 0.
                    int histVal = history.equals("B") ? 1 : 0;
                    if (history.equals("C")) {
                        histVal = 2;
                    }
                    if (history.equals("D")) {
                        histVal = 3;
                    }
                    String recent5 = cursor.getString(cursor.getColumnIndex("recent"));
                    // Here B maps to 0 and C to G to 1 to 5, so an unmatched letter such as A
                    // yields -1; e.g. "E" gives 3.
                    int recentVal = recent5.equals("B") ? 0 : -1;
                    if (recent5.equals("C")) {
                        recentVal = 1;
                    }
                    if (recent5.equals("D")) {
                        recentVal = 2;
                    }
                    if (recent5.equals("E")) {
                        recentVal = 3;
                    }
                    if (recent5.equals("F")) {
                        recentVal = 4;
                    }
                    if (recent5.equals("G")) {
                        recentVal = 5;
                    }
                    cursor.getString(cursor.getColumnIndex("continue"));
                    String highlow = cursor.getString(cursor.getColumnIndex("highlow"));
                    // Same shape as recentVal with one more step: B to H give 0 to 6 and any other
                    // letter -1.
                    int highlowLetterVal = highlow.equals("B") ? 0 : -1;
                    if (highlow.equals("C")) {
                        highlowLetterVal = 1;
                    }
                    if (highlow.equals("D")) {
                        highlowLetterVal = 2;
                    }
                    if (highlow.equals("E")) {
                        highlowLetterVal = 3;
                    }
                    if (highlow.equals("F")) {
                        highlowLetterVal = 4;
                    }
                    if (highlow.equals("G")) {
                        highlowLetterVal = 5;
                    }
                    if (highlow.equals("H")) {
                        highlowLetterVal = 6;
                    }
                    // Each statistic is a min and max pair passed on as text; no ordering of min
                    // against max is checked here.
                    String allsumMin = CursorUtil.readColumn(cursor, "allsum_min");
                    String allsumMax = CursorUtil.readColumn(cursor, "allsum_max");
                    String frontsumMin = CursorUtil.readColumn(cursor, "frontsum_min");
                    String frontsumMax = CursorUtil.readColumn(cursor, "frontsum_max");
                    String behindsumMin = CursorUtil.readColumn(cursor, "behindsum_min");
                    String behindsumMax = CursorUtil.readColumn(cursor, "behindsum_max");
                    String firstsumMin = CursorUtil.readColumn(cursor, "firstsum_min");
                    String firstsumMax = CursorUtil.readColumn(cursor, "firstsum_max");
                    String lastsumMin = CursorUtil.readColumn(cursor, "lastsum_min");
                    String lastsumMax = CursorUtil.readColumn(cursor, "lastsum_max");
                    String oddcountMin = CursorUtil.readColumn(cursor, "oddcount_min");
                    String oddcountMax = CursorUtil.readColumn(cursor, "oddcount_max");
                    String primecountMin = CursorUtil.readColumn(cursor, "primecount_min");
                    String primecountMax = CursorUtil.readColumn(cursor, "primecount_max");
                    String nearcountMin = CursorUtil.readColumn(cursor, "nearcount_min");
                    String nearcountMax = CursorUtil.readColumn(cursor, "nearcount_max");
                    String hotcountMin = CursorUtil.readColumn(cursor, "hotcount_min");
                    String hotcountMax = CursorUtil.readColumn(cursor, "hotcount_max");
                    String twcmin = CursorUtil.readColumn(cursor, "twocontinue_min");
                    String twcmax = CursorUtil.readColumn(cursor, "twocontinue_max");
                    String thcmin = CursorUtil.readColumn(cursor, "threecontinue_min");
                    // Unlike its siblings this column is read as an int and turned into text, so
                    // the extra is still a String; e.g. 7 becomes "7".
                    String thcmax = String.valueOf(cursor.getInt(cursor.getColumnIndex("threecontinue_max")));
                    // The integer extras carry the indices computed above, and the range extras
                    // carry the raw strings under matching names.
                    intent.putExtra("type", "load");
                    intent.putExtra("limitCount", limitVal);
                    intent.putExtra("aiCheck", aiVal);
                    intent.putExtra("historyCheck", histVal);
                    intent.putExtra("recent5Check", recentVal);
                    intent.putExtra("highlowCheck", highlowLetterVal);
                    intent.putExtra("allsumMin", allsumMin);
                    intent.putExtra("allsumMax", allsumMax);
                    intent.putExtra("frontsumMin", frontsumMin);
                    intent.putExtra("frontsumMax", frontsumMax);
                    intent.putExtra("behindsumMin", behindsumMin);
                    intent.putExtra("behindsumMax", behindsumMax);
                    intent.putExtra("firstsumMin", firstsumMin);
                    intent.putExtra("firstsumMax", firstsumMax);
                    intent.putExtra("lastsumMin", lastsumMin);
                    intent.putExtra("lastsumMax", lastsumMax);
                    intent.putExtra("oddcountMin", oddcountMin);
                    intent.putExtra("oddcountMax", oddcountMax);
                    intent.putExtra("primecountMin", primecountMin);
                    intent.putExtra("primecountMax", primecountMax);
                    intent.putExtra("nearcountMin", nearcountMin);
                    intent.putExtra("nearcountMax", nearcountMax);
                    intent.putExtra("hotcountMin", hotcountMin);
                    intent.putExtra("hotcountMax", hotcountMax);
                    intent.putExtra("hotcountMin", hotcountMin);
                    intent.putExtra("twocontinueMin", twcmin);
                    intent.putExtra("twocontinueMax", twcmax);
                    intent.putExtra("threecontinueMin", thcmin);
                    intent.putExtra("threecontinueMax", thcmax);
                    // The included and excluded number lists are forwarded as their stored text,
                    // with no parsing here.
                    String inNum = cursor.getString(cursor.getColumnIndex("in_num"));
                    intent.putExtra("inNum", inNum);
                    String exNum = cursor.getString(cursor.getColumnIndex("ex_num"));
                    intent.putExtra("exNum", exNum);
                    // Started for a result with request code 1, the same code the other path uses;
                    // selectedPosition set above stays on CreateLoad for when the result returns.
                    createLoad2.startActivityForResult(intent, 1);
                } else {
                    // Uses the static instance as context; a duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(CreateLoad.current, "설정 정보 불러오기에 실패했습니다.", 0).show();
                }
                // Every needed column is already copied into locals or extras, so closing after
                // startActivityForResult loses nothing; the database is opened and closed on each
                // tap.
                cursor.close();
                db.close();
                break;
            default:
                createLoad = CreateLoad.current;
                // Same one-based parse as the load path; the position is stored for use when the
                // Alert result returns, and nothing is removed in this method.
                int posDel = Integer.parseInt(item.label);
                createLoad.selectedPosition = posDel;
                Intent intentDel = new Intent(createLoad, Alert.class);
                intentDel.putExtra("title", "설정 삭제");
                intentDel.putExtra("content", "해당 설정 정보를\n" + "삭제하시겠습니까?");
                // Request code 1 again, matching the load path.
                createLoad.startActivityForResult(intentDel, 1);
        }
    }
}
