/*
 * Handles taps on SelectBall's 45 balls. Side 1 edits includeFlags with at most 5 picks, any other
 * side edits excludeFlags with at most 10, and a ball flagged on the opposite side is ignored.
 * Mode 0 makes the click clear the side instead. A flag change, the ball image from setBallImage
 * and the label colour are updated together, and selectedCount rises or falls with each change.
 */
package app.lotto2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elroro.ailotto.SelectBall;

import java.util.ArrayList;

public final class BallClickListener implements View.OnClickListener {
	
	public final int mode;
	public final SelectBall ball;
	public final int side;

	public BallClickListener(SelectBall ball, int side, int mode) {
		this.mode = mode;
		this.ball = ball;
		this.side = side;
		
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {

		case 0:
			// clears every ball on this side that the other side has not taken
			for(int i=0; i<45; i++) {
				if(side==1) {
					if(ball.excludeFlags.get(i)==1) continue;
					ball.includeFlags.set(i, 0);
					ImageView iv = ball.findViewById(i+1001);
					ball.setBallImage(iv, 0);
					TextView tv = ball.findViewById(i+2001);
					tv.setTextColor(0xFFDDDDDD);
				} else {
					if(ball.includeFlags.get(i)==1) continue;
					ball.excludeFlags.set(i, 0);
					ImageView iv = ball.findViewById(i+1001);
					ball.setBallImage(iv, 0);
					TextView tv = ball.findViewById(i+2001);
					tv.setTextColor(0xFFDDDDDD);
				}
			}
			// The count drops to zero even though balls flagged on the other side were skipped and
			// keep their flags.
			ball.selectedCount=0;	
			break;
		default:
			int imageId = v.getId();
			// Image ids run from 1001 to 1045, so id 1017 means number 17 at flag index 16, and
			// its label id is 1017+1000 = 2017.
			int number = imageId%1000;
			int checkIndex = number-1;
			if(side==1) {
				if(ball.excludeFlags.get(checkIndex) == 1) 
					return;
			
			// A tap on an already picked ball deselects it before the limit check, so removing a
			// pick always works when the limit is reached.
			if(ball.includeFlags.get(checkIndex)!=0) {
					ball.includeFlags.set(checkIndex, 0);
					ImageView iv = ball.findViewById(imageId);
					ball.setBallImage(iv, 0);
					TextView tv = ball.findViewById(imageId+1000);
					tv.setTextColor(0xFFDDDDDD);
					ball.selectedCount--;
					return;
			}
			if(ball.selectedCount==5) {
				Toast.makeText(ball, "5개 까지만 선택할 수 있습니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			ball.includeFlags.set(checkIndex, 1);
			ImageView iv = ball.findViewById(imageId);
			ball.setBallImage(iv, number);
			TextView tv = ball.findViewById(imageId+1000);
			tv.setTextColor(0xFFFFFFFF);
			ball.selectedCount++;
			return;
			}
			
			// Any side other than 1 edits the exclude list and refuses balls already included.
			if(ball.includeFlags.get(checkIndex) == 1) 
				return;
		
			if(ball.excludeFlags.get(checkIndex) != 0) {
				ball.excludeFlags.set(checkIndex, 0);
				ImageView iv = ball.findViewById(imageId);
				ball.setBallImage(iv, 0);
				TextView tv = ball.findViewById(imageId+1000);
				tv.setTextColor(0xFFDDDDDD);
				ball.selectedCount--;
				return;
				
			}
			if(ball.selectedCount==10) {
				Toast.makeText(ball, "10개 까지만 선택할 수 있습니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			ball.excludeFlags.set(checkIndex, 1);
			ImageView iv = ball.findViewById(imageId);
			ball.setBallImage(iv, number);
			TextView tv = ball.findViewById(imageId+1000);
			tv.setTextColor(0xFFFFFFFF);
			ball.selectedCount++;
			
			break;

		
		
		}
	}
}
