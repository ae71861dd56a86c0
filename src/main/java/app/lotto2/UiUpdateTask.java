/*
 * Fills the result area of a ScanQR screen with a draw's winning numbers, reading every value from
 * the screen held by the StepInfoTask passed in. Mode 0 lays out a pension lottery result, a group
 * and six digits. Any other mode lays out a 6/45 lotto result, six numbers plus a bonus. It sets
 * text and images on views, so it belongs on the thread that owns them. The screen's number fields
 * must be filled before it runs.
 */
package app.lotto2;

import com.elroro.ailotto.ScanQR;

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
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the heading is 26 dp; message is
                // placed before the round number.
                pensionTask.screen.roundCountLabel.setTextSize(1, 26.0f);
                ScanQR screen = pensionTask.screen;
                screen.roundCountLabel.setText(message + " " + screen.roundNumberText + "회\n연금복권720+ 당첨정보");

                // The pension layout picks each ball image by position, 0 for the group and 1 to 6
                // for the digits, while the labels show the values.
                ScanQR.setBallImage(screen.winGroupImage, 0);
                screen.winGroupLabel.setText(String.valueOf(screen.slot0Value));
                screen.winGroupSuffixLabel.setText("조");

                ScanQR.setBallImage(screen.winDigit1Image, 1);
                screen.winDigit1Label.setText(String.valueOf(screen.firstBall));

                ScanQR.setBallImage(screen.winDigit2Image, 2);
                screen.winDigit2Label.setText(String.valueOf(screen.secondBall));

                ScanQR.setBallImage(screen.winDigit3Image, 3);
                screen.winDigit3Label.setText(String.valueOf(screen.thirdBall));

                ScanQR.setBallImage(screen.winDigit4Image, 4);
                screen.winDigit4Label.setText(String.valueOf(screen.fourthBall));

                ScanQR.setBallImage(screen.winDigit5Image, 5);
                screen.winDigit5Label.setText(String.valueOf(screen.fifthBall));

                ScanQR.setBallImage(screen.winDigit6Image, 6);
                screen.winDigit6Label.setText(String.valueOf(screen.sixthBall));
                break;
            }

            default: {
                // --- 로또 (6/45) ---
                StepInfoTask lottoTask = (StepInfoTask) sourceTask;
                // Unlike the pension branch, each lotto image is chosen from the ball's value
                // through setBallImageByRange, and the bonus ball follows a slash label.
                ScanQR screen = lottoTask.screen;

                screen.roundCountLabel.setTextSize(1, 26.0f);
                screen.roundCountLabel.setText(message + " " + screen.roundNumberText + "회\n로또6/45 당첨번호");

                // 각 번호/보너스에 해당하는 이미지 적용
                screen.setBallImageByRange(screen.winBall1Image, screen.firstBall);
                screen.winBall1Label.setText(String.valueOf(screen.firstBall));

                screen.setBallImageByRange(screen.winBall2Image, screen.secondBall);
                screen.winBall2Label.setText(String.valueOf(screen.secondBall));

                screen.setBallImageByRange(screen.winBall3Image, screen.thirdBall);
                screen.winBall3Label.setText(String.valueOf(screen.thirdBall));

                screen.setBallImageByRange(screen.winBall4Image, screen.fourthBall);
                screen.winBall4Label.setText(String.valueOf(screen.fourthBall));

                screen.setBallImageByRange(screen.winBall5Image, screen.fifthBall);
                screen.winBall5Label.setText(String.valueOf(screen.fifthBall));

                screen.setBallImageByRange(screen.winBall6Image, screen.sixthBall);
                screen.winBall6Label.setText(String.valueOf(screen.sixthBall));

                screen.plusLabel.setText("/");

                screen.setBallImageByRange(screen.winBonusImage, screen.bonusBall);
                screen.winBonusLabel.setText(String.valueOf(screen.bonusBall));

                break;
            }
        }
    }
}
