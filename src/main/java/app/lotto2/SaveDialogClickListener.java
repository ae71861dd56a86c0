/*
 * Closes the save screen on click. Modes 0 and 1 just finish it, while any other mode first
 * returns result code 2 with a "result" extra of "2" to the caller.
 */
package app.lotto2;

import android.content.Intent;
import android.view.View;

import com.elroro.ailotto.CreateSave;

// 현재 번호 조합 결과 저장 종료시 창 닫기
public final class SaveDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CreateSave saveActivity;

    public SaveDialogClickListener(CreateSave saveActivity, int mode) {
        this.mode = mode;
        this.saveActivity = saveActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                saveActivity.finish();
                break;
            case 1:
                saveActivity.finish();
                break;
            default:
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", "2");
                // setResult must come before finish for the caller to receive it.
                saveActivity.setResult(2, resultIntent);
                saveActivity.finish();
        }
    }
}
