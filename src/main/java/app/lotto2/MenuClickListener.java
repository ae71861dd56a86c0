/*
 * Handles taps on menu buttons of the winning-numbers fragment, choosing what to do by the action
 * code given at construction. Action 0 runs a loader task on a new thread and waits for it to end.
 * It then fills the fragment's ball images, number texts and sales and prize figures from the
 * fragment's fields, or shows zeros and a refresh button when the sixth number is still 0. Actions
 * 1 to 3 open the personal input, QR scan and history screens, and any other code opens the
 * today-number popup for a result.
 */
package app.lotto2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elroro.ailotto.History;
import com.elroro.ailotto.PersonalInput;
import com.elroro.ailotto.ScanQR;
import com.elroro.ailotto.TodayNumberPopup;

import java.text.DecimalFormat;

import ui.pager.DeferredTask;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 reloads and redraws, 1 to 3 open screens, and any other value
     * opens the popup.
     */
    public final int action;
    public final WinningFragment fragment;

    public MenuClickListener(WinningFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WinningFragment fragment = this.fragment;
                // The thread is stored on the fragment, and the join below blocks this click
                // handler until it ends, so the fields read afterwards are read only once that
                // thread is done.
                Thread loaderThread = new Thread(new DeferredTask(fragment, 11));
                fragment.loaderThread = loaderThread;
                loaderThread.start();
                try {
                    fragment.loaderThread.join();
                } catch (InterruptedException e) {
                    // An interrupt is swallowed, and the code goes on to show whatever the fields
                    // hold at that moment.
                    e.toString();
                }
                // A sixth number of 0 is taken as a failed load, and any other value selects the
                // filled display.
                if (fragment.digit6 != 0) {
                    // Size unit 1 is density-independent pixels, so the header is 25 here and 18
                    // in the failure branch.
                    fragment.headerText.setTextSize(1, 25.0f);
                    TextView textView = fragment.headerText;
                    textView.setText(fragment.drawLabel + " " + fragment.drawCount + "회");
                    // Visibility 8 is View.GONE, so the refresh button disappears once data is
                    // shown.
                    fragment.refreshButton.setVisibility(8);
                    fragment.setDigitImage(fragment.digitImage1, fragment.digit1);
                    // Colour -1 is opaque white.
                    fragment.digitText1.setTextColor(-1);
                    fragment.digitText1.setText(String.valueOf(fragment.digit1));
                    fragment.setDigitImage(fragment.digitImage2, fragment.digit2);
                    fragment.digitText2.setTextColor(-1);
                    fragment.digitText2.setText(String.valueOf(fragment.digit2));
                    fragment.setDigitImage(fragment.digitImage3, fragment.digit3);
                    fragment.digitText3.setTextColor(-1);
                    fragment.digitText3.setText(String.valueOf(fragment.digit3));
                    fragment.setDigitImage(fragment.digitImage4, fragment.digit4);
                    fragment.digitText4.setTextColor(-1);
                    fragment.digitText4.setText(String.valueOf(fragment.digit4));
                    fragment.setDigitImage(fragment.digitImage5, fragment.digit5);
                    fragment.digitText5.setTextColor(-1);
                    fragment.digitText5.setText(String.valueOf(fragment.digit5));
                    fragment.setDigitImage(fragment.digitImage6, fragment.digit6);
                    fragment.digitText6.setTextColor(-1);
                    fragment.digitText6.setText(String.valueOf(fragment.digit6));
                    fragment.slashText.setText("/");
                    fragment.setDigitImage(fragment.digitImage7, fragment.digit7);
                    fragment.digitText7.setTextColor(-1);
                    fragment.digitText7.setText(String.valueOf(fragment.digit7));
                    // The pattern groups thousands, so 1234567 becomes "1,234,567".
                    DecimalFormat df = new DecimalFormat("#,###");
                    String totalSales = df.format(fragment.totalSales);
                    String firstPrize = df.format(fragment.firstPrizeAmount);
                    String firstWinners = df.format(fragment.firstPrizeWinners);
                    fragment.totalSalesLabel.setText("총 판매 금액");
                    fragment.totalSalesText.setText(totalSales + "원");
                    fragment.firstPrizeLabel.setText("1등 당첨 금액");
                    fragment.firstPrizeAmountText.setText(firstPrize + "원");
                    // deduction: a base tax plus a tenth of that base
                    long tax = 0, gain = 0;
                    // Amounts of 51000 or less skip the deduction, so tax and gain stay 0 and the
                    // real amount equals the prize.
                    if (fragment.firstPrizeAmount > 51000) {
                        long calc = 0;
                        if (fragment.firstPrizeAmount > 300000000) {
                            // Above 300000000 the base is 0.3 of the part past 300001000 plus
                            // 60000000. For example, 1000000000 gives 269999700, a tenth of
                            // 26999970 and a real amount of 703000330.
                            calc = (long)((fragment.firstPrizeAmount - 300001000) * 0.3) + 60000000;
                        } else {
                            // Otherwise the base is 0.2 of the amount minus 1000. For example,
                            // 200000000 gives 39999800, a tenth of 3999980 and a real amount of
                            // 156000220.
                            calc = (long)((fragment.firstPrizeAmount - 1000) * 0.2);
                        }
                        gain = calc / 10;
                        tax = calc;
                    }
                    // The base and its tenth are subtracted together; the tenth comes from integer
                    // division and is rounded down.
                    long realAmount = fragment.firstPrizeAmount - (tax + gain);
                    String realStr = df.format(realAmount);
                    fragment.firstPrizeRealLabel.setText("1등 당첨 실수령액");
                    fragment.firstPrizeRealText.setText(realStr + "원");
                    fragment.firstPrizeWinnersLabel.setText("1등 당첨자");
                    fragment.firstPrizeWinnersText.setText(firstWinners + "명");
                } else {
                    // The failure path shows a message asking for an internet connection, makes
                    // the refresh button visible and resets every ball, number and amount to zero.
                    fragment.headerText.setTextSize(1, 18.0f);
                    fragment.headerText.setText("최근 당첨번호를 불러오지 못했습니다.\n(인터넷 연결이 필요합니다)");
                    fragment.refreshButton.setVisibility(0);
                    fragment.setDigitImage(fragment.digitImage1, 0);
                    // A fixed colour marks the placeholder zeros, in place of the white used for
                    // loaded numbers.
                    fragment.digitText1.setTextColor(-2236963);
                    fragment.digitText1.setText("0");
                    fragment.setDigitImage(fragment.digitImage2, 0);
                    fragment.digitText2.setTextColor(-2236963);
                    fragment.digitText2.setText("0");
                    fragment.setDigitImage(fragment.digitImage3, 0);
                    fragment.digitText3.setTextColor(-2236963);
                    fragment.digitText3.setText("0");
                    fragment.setDigitImage(fragment.digitImage4, 0);
                    fragment.digitText4.setTextColor(-2236963);
                    fragment.digitText4.setText("0");
                    fragment.setDigitImage(fragment.digitImage5, 0);
                    fragment.digitText5.setTextColor(-2236963);
                    fragment.digitText5.setText("0");
                    fragment.setDigitImage(fragment.digitImage6, 0);
                    fragment.digitText6.setTextColor(-2236963);
                    fragment.digitText6.setText("0");
                    fragment.slashText.setText("/");
                    fragment.setDigitImage(fragment.digitImage7, 0);
                    fragment.digitText7.setTextColor(-2236963);
                    fragment.digitText7.setText("0");
                    fragment.totalSalesLabel.setText("총 판매 금액");
                    fragment.totalSalesText.setText("0원");
                    fragment.firstPrizeLabel.setText("1등 당첨 금액");
                    fragment.firstPrizeAmountText.setText("0원");
                    fragment.firstPrizeRealLabel.setText("1등 당첨 실수령액");
                    fragment.firstPrizeRealText.setText("0원");
                    fragment.firstPrizeWinnersLabel.setText("1등 당첨자");
                    fragment.firstPrizeWinnersText.setText("0명");
                }
                break;
            case 1:
                Fragment fragment2 = this.fragment;
                // The host activity serves as the Intent's context; cases 1 to 3 start their
                // screens without asking for a result.
                FragmentActivity activityForFrag = fragment2.getActivity();
                Intent intent = new Intent(activityForFrag, PersonalInput.class);
                fragment2.startActivity(intent);
                break;
            case 2:
                Fragment fragment3 = this.fragment;
                FragmentActivity activityForFrag2 = fragment3.getActivity();
                Intent intent2 = new Intent(activityForFrag2, ScanQR.class);
                fragment3.startActivity(intent2);
                break;
            case 3:
                Fragment fragment4 = this.fragment;
                FragmentActivity activityForFrag3 = fragment4.getActivity();
                Intent intent3 = new Intent(activityForFrag3, History.class);
                fragment4.startActivity(intent3);
                break;
            default:
                Fragment fragment5 = this.fragment;
                FragmentActivity activityForFrag4 = fragment5.getActivity();
                Intent intent4 = new Intent(activityForFrag4, TodayNumberPopup.class);
                // Only this branch asks for a result, which comes back to the fragment's
                // onActivityResult with request code 1.
                fragment5.startActivityForResult(intent4, 1);
                break;
        }
    }
}
