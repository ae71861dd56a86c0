/*
 * Click handler that closes the Alert screen: mode 0 just finishes it, and any other mode first
 * sets result code 1 with a "result" extra of "1" for the screen that started it.
 */
package app.lotto2;

import android.content.Intent;
import android.view.View;

import com.elroro.ailotto.Alert;

final public class AlertCloseListener implements View.OnClickListener
{
   
   public final int mode;
   public final Alert dialog;

   public AlertCloseListener(Alert dialog, int mode)
   {
      this.mode = mode;
      this.dialog = dialog;
   }

   
   @Override
   public final void onClick(View v)
   {
      switch(mode) {

      case 0:
         dialog.finish();
         break;
      default:
         final var intent = new Intent();
         intent.putExtra("result", "1");
         dialog.setResult(1, intent);
         dialog.finish();
         break;

      }
   }
}
