package app.lotto2;

import com.elroro.ailotto.ScanQR;

/**
 * Fills the ScanQR result area from the screen of a StepInfoTask. Mode 0 draws the pension lottery
 * layout and any other mode draws Lotto 6/45. The task passed in must be a StepInfoTask or the
 * cast throws ClassCastException. Because it changes views, it must run on the thread that owns
 * them.
 */
public final class UiUpdateTask implements Runnable {
    public final int mode;
    public final Runnable sourceTask;
    public final String message;

    public UiUpdateTask(Runnable task, String msg, int mode) {
        this.mode       = mode;
        this.sourceTask = task;
        this.message    = msg;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // --- 연금복권720+ ---
                StepInfoTask pensionTask = (StepInfoTask) sourceTask;
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title is 26 dp in both layouts.
                pensionTask.screen.roundCountLabel.setTextSize(1, 26.0f);
                ScanQR screen = pensionTask.screen;
                screen.roundCountLabel.setText(message + " " + screen.roundNumberText + "회\n연금복권720+ 당첨정보");

                // Pension images use fixed indexes 0 to 6 by position, not by value. slot0Value is
                // shown before "조", followed by the six digits.
                ScanQR.setBallImage(screen.ballImage2, 0);
                screen.ballLabel4.setText(String.valueOf(screen.slot0Value));
                screen.ballLabel55.setText("조");

                ScanQR.setBallImage(screen.ballImage5, 1);
                screen.ballLabel7.setText(String.valueOf(screen.firstBall));

                ScanQR.setBallImage(screen.ballImage8, 2);
                screen.ballLabel10.setText(String.valueOf(screen.secondBall));

                ScanQR.setBallImage(screen.ballImage11, 3);
                screen.ballLabel14.setText(String.valueOf(screen.thirdBall));

                ScanQR.setBallImage(screen.ballImage14, 4);
                screen.ballLabel17.setText(String.valueOf(screen.fourthBall));

                ScanQR.setBallImage(screen.ballImage17, 5);
                screen.ballLabel20.setText(String.valueOf(screen.fifthBall));

                ScanQR.setBallImage(screen.ballImage20, 6);
                screen.ballLabel23.setText(String.valueOf(screen.sixthBall));
                break;
            }

            default: {
                // --- 로또 (6/45) ---
                StepInfoTask lottoTask = (StepInfoTask) sourceTask;
                // In the Lotto layout each image comes from the number's value through
                // setBallImageByRange. The bonus ball follows the "/" label and uses the same
                // rule.
                ScanQR screen = lottoTask.screen;

                screen.roundCountLabel.setTextSize(1, 26.0f);
                screen.roundCountLabel.setText(message + " " + screen.roundNumberText + "회\n로또6/45 당첨번호");

                // 각 번호/보너스에 해당하는 이미지 적용
                screen.setBallImageByRange(screen.ballImage35, screen.firstBall);
                screen.ballLabel39.setText(String.valueOf(screen.firstBall));

                screen.setBallImageByRange(screen.ballImage37, screen.secondBall);
                screen.ballLabel41.setText(String.valueOf(screen.secondBall));

                screen.setBallImageByRange(screen.ballImage39, screen.thirdBall);
                screen.ballLabel43.setText(String.valueOf(screen.thirdBall));

                screen.setBallImageByRange(screen.ballImage41, screen.fourthBall);
                screen.ballLabel45.setText(String.valueOf(screen.fourthBall));

                screen.setBallImageByRange(screen.ballImage43, screen.fifthBall);
                screen.ballLabel48.setText(String.valueOf(screen.fifthBall));

                screen.setBallImageByRange(screen.ballImage45, screen.sixthBall);
                screen.ballLabel51.setText(String.valueOf(screen.sixthBall));

                screen.ballLabel53.setText("/");

                screen.setBallImageByRange(screen.ballImage50, screen.bonusBall);
                screen.ballLabel1.setText(String.valueOf(screen.bonusBall));

                break;
            }
        }
    }
}
