/*
 * Handles a button on the CreateResult screen. Modes 0 and 1 close the screen; other modes store
 * the six generated numbers with their statistics in the local LottoMgr SQLite database. The save
 * path makes sure the NumberMgr table exists, looks the combination up by all six numbers, and
 * inserts a row only when none matches. A successful insert shows a toast, returns result code 2
 * with a "result" extra of "2", and closes the screen. A duplicate shows a different toast and
 * leaves the screen open.
 */
package app.lotto2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.Toast;

import com.elroro.ailotto.CreateResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveNumberClickListener implements View.OnClickListener {
    // 0 and 1 close the screen, any other value saves the generated numbers
    public final int mode;
    public final CreateResult createResult;

    public SaveNumberClickListener(CreateResult createResult, int mode) {
        this.mode=mode;
        this.createResult = createResult;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            	createResult.finish();
                return;

            case 1:
            	createResult.finish();
                return;
            default:
                String str;
                // The input date is today's date in the default time zone, formatted as
                // year-month-day with dashes.
                long d = System.currentTimeMillis();
                Date date = new Date(d);
                SimpleDateFormat currentTime_2 = new SimpleDateFormat("yyyy-MM-dd");
                str = currentTime_2.format(date);
                // The sc column keeps aiCheck 1 or 2 as it is; any other value, including 0, is
                // stored as 0.
                int valueOfAI = 0;
                if (createResult.aiCheck == 1) {
                    valueOfAI = 1;
                }
                if (createResult.aiCheck == 2) {
                    valueOfAI =2;
                }

                int tsum = createResult.TotalSum;
                int fsum = createResult.frontStringSum;
                int bsum = createResult.behindStringSum;
                int fdsum = createResult.FirStringSum;
                int ldsum = createResult.LastStringSum;
                int odd = createResult.NOddRate;
                // The even count is derived from six balls, so NOddRate 4 gives the text "4:2".
                int even = 6 - createResult.NOddRate;
                // The total is divided by six and each half by three, so tsum 138 gives 23.0.
                // FirStringSum and LastStringSum are also divided by six.
                double tavg = ((double) tsum) / 6.0f;
                double favg = ((double) fsum) / 3.0f;
                double bavg = ((double) bsum) / 3.0f;
                double fdavg = ((double) fdsum) / 6.0f;
                double ldavg = ((double) ldsum) / 6.0f;
                SQLiteDatabase db;
                // This handle is opened only to create the table and is then closed. The lookup
                // uses the separate handle db.
                createResult.database = createResult.openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);
                createResult.database.execSQL("CREATE TABLE IF NOT EXISTS NumberMgr (id integer primary key autoincrement, input_date DATETIME, num1 VARCHAR(2), num2 VARCHAR(2), num3 VARCHAR(2), num4 VARCHAR(2), num5 VARCHAR(2), num6 VARCHAR(2), type VARCHAR(10), ai_score float, ai_score2 float, sc integer, oddeven VARCHAR(3), number_sum integer, number_avg integer, front_sum integer, front_avg integer, behind_sum integer, behind_avg integer, first_sum integer, first_avg integer, last_sum integer, last_avg integer);");
                createResult.database.close();
                db = createResult.openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);
                // SQLite matches column names regardless of case, so Num1 finds num1. Values are
                // compared as quoted text, the same way the insert stores them.
                StringBuilder selectQuery = new StringBuilder("select * from ").append("NumberMgr").append(" where Num1 = '").append(createResult.n1);
                selectQuery.append("' and Num2 = '").append(createResult.n2);
                selectQuery.append("' and Num3 = '").append(createResult.n3);
                selectQuery.append("' and Num4 = '").append(createResult.n4);
                selectQuery.append("' and Num5 = '").append(createResult.n5);
                selectQuery.append("' and Num6 = '").append(createResult.n6).append("'");
                Cursor selectCursor = db.rawQuery(selectQuery.toString(), null);
                // A row is inserted only when no stored row has the same six numbers in the same
                // positions.
                if (selectCursor.getCount() == 0) {
                    StringBuilder insertQuery = new StringBuilder("insert into ").append("NumberMgr").append(" (");
                    insertQuery.append("input_date, ").append("num1, ").append("num2, ").append("num3, ").append("num4, ").append("num5, ").append("num6, ").append("type, ").append("ai_score, ").append("ai_score2, ").append("sc, ").append("oddeven, ").append("number_sum, ").append("number_avg, ").append("front_sum, ").append("front_avg, ").append("behind_sum, ").append("behind_avg, ").append("first_sum, ").append("first_avg, ").append("last_sum, ").append("last_avg) ");
                    insertQuery.append(" Values (");

                    insertQuery.append("'").append(str).append("', ");
                    insertQuery.append("'").append(createResult.n1).append("', ");
                    insertQuery.append("'").append(createResult.n2).append("', ");
                    insertQuery.append("'").append(createResult.n3).append("', ");
                    insertQuery.append("'").append(createResult.n4).append("', ");
                    insertQuery.append("'").append(createResult.n5).append("', ");
                    insertQuery.append("'").append(createResult.n6).append("', ");
                    insertQuery.append("'").append("자동생성").append("', ");
                    // Both scores are written unquoted, as whatever aiscore1 and aiscore2 hold
                    // from the network tasks.
                    insertQuery.append(createResult.aiscore1).append(", ");
                    insertQuery.append(createResult.aiscore2).append(", ");
                    insertQuery.append(valueOfAI).append(", ");
                    insertQuery.append("'").append(odd).append(":").append(even).append("', ");
                    insertQuery.append(tsum).append(", ");
                    insertQuery.append(tavg).append(", ");
                    insertQuery.append(fsum).append(", ");
                    insertQuery.append(favg).append(", ");
                    insertQuery.append(bsum).append(", ");
                    insertQuery.append(bavg).append(", ");
                    insertQuery.append(fdsum).append(", ");
                    insertQuery.append(fdavg).append(", ");
                    insertQuery.append(ldsum).append(", ");
                    insertQuery.append(ldavg).append(")");
                    // The insert reopens the database through createResult.database while db is
                    // still open. On an SQLiteException the screen stays open and no toast
                    // appears.
                    try {
                        createResult.database = createResult.openOrCreateDatabase("LottoMgr", Context.MODE_PRIVATE, null);
                        createResult.database.execSQL(insertQuery.toString());
                        createResult.database.close();

                        Toast.makeText(createResult, "생성 번호가 저장되었습니다.\n관리하기에서 확인할 수 있습니다.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("result", "2");
                        // Code 2 and the "result" extra tell the calling activity that a row was
                        // saved.
                        createResult.setResult(2, intent);
                        createResult.finish();
                    } catch (SQLiteException inserte) {
                        inserte.getMessage();
                    }
                }  else {
                    Toast.makeText(createResult, "이미 있는 번호입니다.", Toast.LENGTH_SHORT).show();
                }
                // The cursor and db are closed after both the insert and the duplicate path.
                selectCursor.close();
                db.close();
                return;
        }
    }
}
