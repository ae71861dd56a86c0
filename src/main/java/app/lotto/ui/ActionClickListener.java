/*
 * Routes clicks from several screens through one listener: the case id chosen at construction
 * decides how the untyped target and extra are cast and used. Case 0 runs a snackbar's action and
 * then dismisses it, case 1 launches an intent, case 2 stores generated lotto numbers with their
 * statistics in the LottoMgr SQLite database unless the same six numbers are already stored, case
 * 3 asks for confirmation before a named setting is saved, and case 4 tracks checkbox selections
 * against a shared cap of eight. Any other id screenshots the Share screen and sends it with the
 * numbers as text.
 */
package app.lotto.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.elroro.ailotto.Alert;
import com.elroro.ailotto.CreateResult;
import com.elroro.ailotto.CreateSave;
import com.elroro.ailotto.MainActivity;
import com.elroro.ailotto.Share;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.lotto2.LottoRecord;
import app.lotto2.NumberGridAdapter;
import keys.CursorUtil;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 4 falls through to the
     * screenshot-sharing branch.
     */
    public final int caseId;
    /**
     * Cast per case: a CustomSnackbar, an Intent, a CreateResult, a CreateSave, a LottoRecord or a
     * Share.
     */
    public final Object target;
    /**
     * Cast per case: the action listener, a Context, the string compared with "result", an
     * EditText, a CheckBox or an ArrayList of comma-separated number strings.
     */
    public final Object extra;

    /**
     * Stores the same three values as the other constructor, taking them in a different argument
     * order.
     */
    public ActionClickListener(Object extra, Object target, int caseId, boolean unused) {
        this.caseId = caseId;
        this.extra = extra;
        this.target = target;
    }

    /**
     * CustomSnackbar.setAction builds its action listener through this constructor, passing the
     * snackbar as target, case 0 and the caller's listener as extra.
     */
    public ActionClickListener(Object target, int caseId, Object extra) {
        this.caseId = caseId;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            // The caller's listener runs before the snackbar is dismissed with event code 1.
            case 0:
                ((View.OnClickListener) this.extra).onClick(view);
                ((CustomSnackbar) this.target).dispatchDismiss(1);
                return;
            case 1:
                // A missing handler activity is only logged, so the click then has no visible
                // effect.
                try {
                    ((Context) this.extra).startActivity((Intent) this.target);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                    return;
                }
            case 2:
                // Today's date, formatted as yyyy-MM-dd with the default locale, becomes the row's
                // input_date.
                long currentTimeMillis = System.currentTimeMillis();
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(currentTimeMillis));
                CreateResult createResult = (CreateResult) this.target;
                int totalSum = createResult.TotalSum;
                int frontSum = createResult.frontStringSum;
                int behindSum = createResult.behindStringSum;
                int firstSum = createResult.FirStringSum;
                int lastSum = createResult.LastStringSum;
                int oddCount = createResult.NOddRate;
                // A ticket has six numbers, so the even count is six minus the odd count; for
                // example, 4 odd gives 2 even, which is stored below as "4:2".
                int evenCount = 6 - oddCount;
                // Each average divides by the count its sum covers: six for the total, first and
                // last sums, and three for the front and back sums. For example, a totalSum of 138
                // gives 23.0 and a frontSum of 60 gives 20.0.
                double totalAvg = totalSum / 6.0d;
                double frontAvg = frontSum / 3.0d;
                double behindAvg = behindSum / 3.0d;
                double firstAvg = firstSum / 6.0d;
                double lastAvg = lastSum / 6.0d;
                // The table is created and that connection closed before the lookup, so the select
                // below also works on a database that has never been written.
                createResult.database = createResult.openOrCreateDatabase("LottoMgr", 0, null);
                createResult.database.execSQL("CREATE TABLE IF NOT EXISTS NumberMgr (id integer primary key autoincrement, input_date DATETIME, num1 VARCHAR(2), num2 VARCHAR(2), num3 VARCHAR(2), num4 VARCHAR(2), num5 VARCHAR(2), num6 VARCHAR(2), type VARCHAR(10), ai_score float, ai_score2 float, sc integer, oddeven VARCHAR(3), number_sum integer, number_avg integer, front_sum integer, front_avg integer, behind_sum integer, behind_avg integer, first_sum integer, first_avg integer, last_sum integer, last_avg integer);");
                createResult.database.close();
                // This second connection serves the duplicate lookup and is closed only after the
                // insert branch has finished.
                SQLiteDatabase db = createResult.openOrCreateDatabase("LottoMgr", 0, null);
                // look for an already stored row with the same six numbers
                StringBuilder sb = new StringBuilder("select * from NumberMgr where Num1 = '");
                CursorUtil.appendField(createResult.n1, sb, "' and Num2 = '");
                CursorUtil.appendField(createResult.n2, sb, "' and Num3 = '");
                CursorUtil.appendField(createResult.n3, sb, "' and Num4 = '");
                CursorUtil.appendField(createResult.n4, sb, "' and Num5 = '");
                CursorUtil.appendField(createResult.n5, sb, "' and Num6 = '");
                sb.append(createResult.n6);
                sb.append("'");
                Cursor cursor = db.rawQuery(sb.toString(), null);
                // Any row with the same value in each of Num1 to Num6 blocks the insert, so the
                // same numbers in the same order are stored at most once through this path; a
                // different order counts as a new row.
                if (cursor.getCount() == 0) {
                    // Values are spliced into the SQL text: the six numbers are quoted, while the
                    // scores and sums are appended bare and the averages appear as doubles such as
                    // 23.0.
                    String insertPrefix = "insert into NumberMgr (input_date, num1, num2, num3, num4, num5, num6, type, ai_score, ai_score2, sc, oddeven, number_sum, number_avg, front_sum, front_avg, behind_sum, behind_avg, first_sum, first_avg, last_sum, last_avg)  Values ('" + today + "', '" + createResult.n1 + "', '" + createResult.n2 + "', '" + createResult.n3 + "', '" + createResult.n4 + "', '" + createResult.n5 + "', '" + createResult.n6 + "', ";
                    StringBuilder insertBuilder = new StringBuilder();
                    insertBuilder.append(insertPrefix);
                    // The type column gets a fixed label that marks the row as automatically
                    // generated.
                    insertBuilder.append("'자동생성', ");
                    insertBuilder.append(createResult.aiscore1);
                    insertBuilder.append(", ");
                    insertBuilder.append(createResult.aiscore2);
                    insertBuilder.append(", ");
                    insertBuilder.append(createResult.aiCheck);
                    // oddeven is stored as a quoted odd:even string.
                    insertBuilder.append(", '");
                    insertBuilder.append(oddCount);
                    insertBuilder.append(":");
                    insertBuilder.append(evenCount);
                    insertBuilder.append("', ");
                    insertBuilder.append(totalSum);
                    insertBuilder.append(", ");
                    insertBuilder.append(totalAvg);
                    insertBuilder.append(", ");
                    insertBuilder.append(frontSum);
                    insertBuilder.append(", ");
                    insertBuilder.append(frontAvg);
                    insertBuilder.append(", ");
                    insertBuilder.append(behindSum);
                    insertBuilder.append(", ");
                    insertBuilder.append(behindAvg);
                    insertBuilder.append(", ");
                    insertBuilder.append(firstSum);
                    insertBuilder.append(", ");
                    insertBuilder.append(firstAvg);
                    insertBuilder.append(", ");
                    insertBuilder.append(lastSum);
                    insertBuilder.append(", ");
                    insertBuilder.append(lastAvg);
                    insertBuilder.append(")");
                    String insertSql = insertBuilder.toString();
                    try {
                        // The insert runs on its own connection, which is kept in
                        // createResult.database and closed right after execSQL.
                        createResult.database = createResult.openOrCreateDatabase("LottoMgr", 0, null);
                        createResult.database.execSQL(insertSql);
                        createResult.database.close();
                        Toast.makeText(createResult, "생성 번호가 저장되었습니다.\n관리하기에서 확인할 수 있습니다.", 0).show();
                        // When the extra is "result", the activity finishes with result code 2 and
                        // a "result" extra of "2"; otherwise it finishes without a result being
                        // set here.
                        if (((String) this.extra).equals("result")) {
                            Intent intent = new Intent();
                            intent.putExtra("result", "2");
                            createResult.setResult(2, intent);
                        }
                        createResult.finish();
                    } catch (SQLiteException e) {
                        // On an insert failure the exception is discarded, so no toast appears and
                        // the activity stays open.
                        e.getMessage();
                    }
                } else {
                    // A duplicate only shows a toast, and the activity stays open.
                    Toast.makeText(createResult, "이미 있는 번호입니다.", 0).show();
                }
                cursor.close();
                db.close();
                return;
            case 3:
                String name = String.valueOf(((EditText) this.extra).getText());
                CreateSave activity = (CreateSave) this.target;
                // The name is stored on the activity before it is checked, so an empty name also
                // overwrites saveName.
                activity.saveName = name;
                if (!activity.saveName.equals("")) {
                    Intent alertIntent = new Intent(activity, Alert.class);
                    alertIntent.putExtra("title", "설정 저장");
                    alertIntent.putExtra("content", "해당 생성 설정을\n저장하시겠습니까?");
                    // The answer from the Alert screen comes back to CreateSave with request code
                    // 1.
                    activity.startActivityForResult(alertIntent, 1);
                    return;
                }
                Toast.makeText(activity, "저장 이름을 입력해주세요.", 0).show();
                return;
            case 4:
                CheckBox checkBox = (CheckBox) this.extra;
                boolean isChecked = checkBox.isChecked();
                LottoRecord record = (LottoRecord) this.target;
                if (isChecked) {
                    // maxSelect is a static counter shared by every listener of this case, so it
                    // counts ticked records across the whole grid.
                    int count = NumberGridAdapter.maxSelect;
                    // With a count of 7, a tick is accepted and raises the count to 8; the next
                    // tick finds 8, is reverted, and leaves the counter unchanged.
                    if (count == 8) {
                        Toast.makeText(MainActivity.instance, "한번에 8개 까지만 선택할 수 있습니다.", 0).show();
                        // setChecked does not fire an OnClickListener, so reverting the box does
                        // not re-enter this method.
                        checkBox.setChecked(false);
                        return;
                    } else {
                        record.selected = true;
                        NumberGridAdapter.maxSelect = count + 1;
                        return;
                    }
                }
                // Unticking clears the record's flag and decrements the shared counter, which
                // frees one slot.
                record.selected = false;
                NumberGridAdapter.maxSelect--;
                return;
            default:
                ArrayList list = (ArrayList) this.extra;
                Share share = (Share) this.target;
                // The whole window is captured: its root view is drawn into an ARGB_8888 bitmap of
                // the same width and height.
                View decorView = share.getWindow().getDecorView();
                View rootView = decorView.getRootView().getRootView();
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                rootView.draw(new Canvas(bitmap));
                // The name is fixed, so each share overwrites the previous image in the app's
                // files directory. The image is handed to other apps through FileProvider.
                String path = share.getFilesDir() + "/AI 로또.jpg";
                File file = new File(path);
                FileOutputStream fileOutputStream = null;
                try {
                    // createNewFile does nothing when the file already exists, and opening the
                    // stream truncates it before the JPEG is written at quality 100.
                    file.createNewFile();
                    fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } catch (Exception e) {
                    // Write errors are printed and reported to the user with a toast.
                    e.printStackTrace();
                    Toast.makeText(share, "공유하기 실패\n다시 시도해주세요.", 0).show();
                } finally {
                    // The share intent is built only after the stream is closed, so the JPEG is
                    // fully written before its Uri is handed out.
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("image/*");
                        shareIntent.setFlags(3);
                        // one line per entry, each holding six comma-separated numbers
                        String text = "";
                        // Entries are joined with newlines, and each entry's comma list is
                        // rejoined with ", "; for example, "1,5,12,23,34,45" becomes "1, 5, 12,
                        // 23, 34, 45".
                        for (int i = 0; i < list.size(); i++) {
                            if (i != 0) {
                                text = text + "\n";
                            }
                            String line = (String) list.get(i);
                            // Exactly six pieces are taken per entry; once no comma remains, the
                            // rest of the string is used for every remaining slot.
                            for (int j = 0; j < 6; j++) {
                                int indexOf = line.indexOf(",");
                                String number;
                                if (indexOf != -1) {
                                    number = line.substring(0, indexOf);
                                    line = line.substring(indexOf + 1);
                                } else {
                                    number = line;
                                }
                                if (j != 0) {
                                    text = text + ", ";
                                }
                                text = text + number;
                            }
                        }
                        shareIntent.putExtra("android.intent.extra.TEXT", text);
                        // The file's Uri comes from FileProvider under the app's authority, and
                        // the text and image are offered together through a chooser.
                        shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(share, "com.elroro.ailotto.fileprovider", new File(path)));
                        share.startActivity(Intent.createChooser(shareIntent, "AI 로또 번호 공유하기"));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(share, "공유하기 실패\n다시 시도해주세요.", 0).show();
                    }
                }
                return;
        }
    }
}
