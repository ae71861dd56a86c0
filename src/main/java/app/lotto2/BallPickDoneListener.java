/*
 * Done button of SelectBall: mode 0 closes with no result, and any other mode turns both flag
 * lists into comma-ended lists of ball numbers, hands them to MainActivity.instance as
 * pendingTitle and pendingMessage, and finishes with result 1.
 */
package app.lotto2;

import android.content.Intent;
import android.view.View;

import com.elroro.ailotto.MainActivity;
import com.elroro.ailotto.SelectBall;

import util.TextBuilder;

public final class BallPickDoneListener implements View.OnClickListener {
	
	public final int mode;
	public final SelectBall ball;

	public BallPickDoneListener(SelectBall ball, int mode) {
		this.mode = mode;
		this.ball = ball;
	}
	
	@Override
	public final void onClick(View view) {
		switch (mode) {

		case 0:
			ball.finish();
			break;
		default:
		String includeText = "";
		String excludeText = "";
		for(int i=0; i<45; i++) {
		// Flags are 0-based but numbers 1-based, so flags at indexes 2 and 14 give "3,15,"; with
		// nothing flagged the text stays "".
		if(ball.includeFlags.get(i)==1) includeText = TextBuilder.builderOf(includeText).append(String.valueOf(i+1)).append(",").toString();
		if(ball.excludeFlags.get(i)==1) excludeText = TextBuilder.builderOf(excludeText).append(String.valueOf(i+1)).append(",").toString();
			
		}
		MainActivity.instance.pendingTitle = includeText;
		MainActivity.instance.pendingMessage = excludeText;
			final var intent = new Intent();
		intent.putExtra("result", "1");
        ball.setResult(1, intent);
        ball.finish();
		}

	}
}
