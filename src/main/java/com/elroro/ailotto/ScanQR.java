/*
 * Starts a QR scan as soon as this screen is created, then reads the scanned text as a
 * pension-lottery ticket when it contains "pd", or otherwise as a five-game lotto ticket. It shows
 * each scanned number as a highlighted ball or a placeholder cell beside the drawn numbers.
 * onCreate sizes the fixed views from percentage units and launches the ZXing scanner.
 * onActivityResult receives the text, runs a StepInfoTask thread and joins it before comparing,
 * because the comparisons read the public ball, slot and hasResult fields, which this class never
 * changes from zero or false. Every size derives from unitWidth and unitHeight, so onCreate must
 * run before any result is handled. Each place that shows resultLayout hides failureLayout, and
 * the reverse, so only one of them is visible after a result.
 */
package com.elroro.ailotto;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentResult;

import androidx.appcompat.app.AppCompatActivity;

import util.TextBuilder;

import com.google.zxing.integration.android.IntentIntegrator;

import app.lotto2.AppOpenManager;
import app.lotto2.ScanQrClickListener;
import app.lotto2.StepInfoTask;

public class ScanQR extends AppCompatActivity {

    /**
     * Created and configured in onCreate, with a prompt text and the beep turned off, before
     * initiateScan is called on it. It is public, so code outside this class can reach the same
     * configured instance.
     */
    public IntentIntegrator scanIntegrator;

    // 회차 정보
    public TextView roundCountLabel;
    /**
     * Round number as decimal text with leading zeros removed, because both branches of
     * onActivityResult pass it through Integer.parseInt and String.valueOf; for example "0987"
     * becomes "987". It is also shown in roundCountLabel followed by " 회".
     */
    public String roundNumberText;

    /**
     * Parent of every result view. It is made visible only after a scan has been decoded without
     * an exception, and hidden whenever failureLayout is shown.
     */
    public LinearLayout resultLayout;
    /**
     * row2Layout to row6Layout hold lotto games A to E in that order. The lotto branch shows a row
     * only when that game's mode character is q, m or s. The pension branch shows row3Layout,
     * hides rows 4 to 6, and leaves row2Layout unchanged.
     */
    public LinearLayout row2Layout;
    public LinearLayout row3Layout;
    public LinearLayout row4Layout;
    public LinearLayout row5Layout;
    public LinearLayout row6Layout;
    /**
     * Shown in place of resultLayout in four cases: null scan text, text without "v=", any
     * exception while decoding, or a result that parseActivityResult does not recognise. It holds
     * two retry/back button pairs and a fixed failure message.
     */
    public LinearLayout failureLayout;

    // 추첨번호 초기화
    public int firstBall = 0;
    public int secondBall = 0;
    public int thirdBall = 0;
    public int fourthBall = 0;
    public int fifthBall = 0;
    public int sixthBall = 0;
    /**
     * Lotto matching compares every game number only against firstBall through sixthBall.
     * bonusBall is checked once per game, against the single number that missed when exactly five
     * matched, to turn 3등 into 2등. The pension branch reuses firstBall through sixthBall as its
     * six winning digits, in position order.
     */
    public int bonusBall = 0;

    // 연금복권 조 번호 및 보너스 번호
    public int slot0Value = 0;
    /**
     * slot0Value is compared with the scanned group digit to decide 1등 in the pension ladder.
     * slot1Target to slot6Target are compared with the six scanned digits, position by position,
     * for the bonus check. All stay 0 unless written from outside this class, and a target of 0
     * matches a scanned digit "0".
     */
    public int slot1Target = 0;
    public int slot2Target = 0;
    public int slot3Target = 0;
    public int slot4Target = 0;
    public int slot5Target = 0;
    public int slot6Target = 0;

    // 로또 당첨번호
    public ImageView winBall1Image;
    public TextView winBall1Label;
    public ImageView winBall2Image;
    public TextView winBall2Label;
    public ImageView winBall3Image;
    public TextView winBall3Label;
    public ImageView winBall4Image;
    public TextView winBall4Label;
    public ImageView winBall5Image;
    public TextView winBall5Label;
    public ImageView winBall6Image;
    public TextView winBall6Label;
    /**
     * The "+" between the six winning lotto balls and the bonus ball. It is shown and sized only
     * in the lotto branch and hidden in the pension branch.
     */
    public TextView plusLabel;
    public ImageView winBonusImage;
    /**
     * Text of the lotto bonus ball. It gets bold, centred, white text in a square as large as the
     * bonus image, and is hidden in the pension branch.
     */
    public TextView winBonusLabel;

    // 연금복권 당첨번호
    public ImageView winGroupImage;
    public TextView winGroupLabel;
    /**
     * Follows the winning group digit. The pension branch only makes its text white and shows it;
     * the lotto branch hides it.
     */
    public TextView winGroupSuffixLabel;
    public ImageView winDigit1Image;
    public TextView winDigit1Label;
    public ImageView winDigit2Image;
    public TextView winDigit2Label;
    public ImageView winDigit3Image;
    public TextView winDigit3Label;
    public ImageView winDigit4Image;
    public TextView winDigit4Label;
    public ImageView winDigit5Image;
    public TextView winDigit5Label;
    public ImageView winDigit6Image;
    public TextView winDigit6Label;

    // 연금복권 내 번호
    public ImageView myGroupImage;
    public TextView myGroupLabel;
    /**
     * The pension branch sets it to "조" so that it follows the scanned group digit; the lotto
     * branch hides it.
     */
    public TextView myGroupSuffixLabel;
    public ImageView myDigit1Image;
    public TextView myDigit1Label;
    public ImageView myDigit2Image;
    public TextView myDigit2Label;
    public ImageView myDigit3Image;
    public TextView myDigit3Label;
    public ImageView myDigit4Image;
    public TextView myDigit4Label;
    public ImageView myDigit5Image;
    public TextView myDigit5Label;
    public ImageView myDigit6Image;
    public TextView myDigit6Label;

    // 로또 A 게임
    public ImageView gameA1Image;
    public TextView gameA1Label;
    public ImageView gameA2Image;
    public TextView gameA2Label;
    public ImageView gameA3Image;
    public TextView gameA3Label;
    public ImageView gameA4Image;
    public TextView gameA4Label;
    public ImageView gameA5Image;
    public TextView gameA5Label;
    public ImageView gameA6Image;
    public TextView gameA6Label;

    // 로또 B 게임 (연금복권 보너스)
    public ImageView gameB1Image;
    /**
     * The B row doubles as the pension bonus row. In that branch its labels show slot1Target to
     * slot6Target rather than the scanned digits, and rankLabel holds its verdict.
     */
    public TextView gameB1Label;
    public ImageView gameB2Image;
    public TextView gameB2Label;
    public ImageView gameB3Image;
    public TextView gameB3Label;
    public ImageView gameB4Image;
    public TextView gameB4Label;
    public ImageView gameB5Image;
    public TextView gameB5Label;
    public ImageView gameB6Image;
    public TextView gameB6Label;

    // 로또 C 게임
    public TextView gameCRankLabel;
    public ImageView gameC1Image;
    public TextView gameC1Label;
    public ImageView gameC2Image;
    public TextView gameC2Label;
    public ImageView gameC3Image;
    public TextView gameC3Label;
    public ImageView gameC4Image;
    public TextView gameC4Label;
    public ImageView gameC5Image;
    public TextView gameC5Label;
    public ImageView gameC6Image;
    public TextView gameC6Label;

    // 로또 D 게임
    public TextView gameDRankLabel;
    public ImageView gameD1Image;
    public TextView gameD1Label;
    public ImageView gameD2Image;
    public TextView gameD2Label;
    public ImageView gameD3Image;
    public TextView gameD3Label;
    public ImageView gameD4Image;
    public TextView gameD4Label;
    public ImageView gameD5Image;
    public TextView gameD5Label;
    public ImageView gameD6Image;
    public TextView gameD6Label;

    // 로또 E 게임
    public TextView gameERankLabel;
    public ImageView gameE1Image;
    public TextView gameE1Label;
    public ImageView gameE2Image;
    public TextView gameE2Label;
    public ImageView gameE3Image;
    public TextView gameE3Label;
    public ImageView gameE4Image;
    public TextView gameE4Label;
    public ImageView gameE5Image;
    public TextView gameE5Label;
    public ImageView gameE6Image;
    public TextView gameE6Label;

    /**
     * Rank text for lotto game A. The pension branch hides it and shows prizeRankLabel instead.
     */
    public TextView resultMessageLabel;
    /**
     * Pension rank text, from 1등 to 7등 or 낙첨. The lotto branch hides it.
     */
    public TextView prizeRankLabel;

    /**
     * Used by both branches: it holds the pension bonus verdict, or lotto game B's rank. Its size
     * and text come from whichever branch ran last.
     */
    public TextView rankLabel;
    /**
     * Heading placed before the pension winning numbers. The pension branch sets it to "당첨번호"; the
     * lotto branch hides it.
     */
    public TextView winningNumberLabel;

    // 가로 길이 계산한 결과값 넣어주기
    public int screenWidthPx = 0;
    /**
     * One percent of screenWidthPx; 1080 px gives 10.8. Sizes multiply it and then cast to int,
     * which truncates: 10.8 * 2.0 gives 21, and 10.8 * 7.0 gives 75, not 76.
     */
    public double unitWidth = 0.0;

    // 세로 길이 계산한 결과값 넣어주기
    public double unitHeight = 0.0;

    // 스레드
    public Thread firstRoundThread;
    /**
     * firstRoundThread runs StepInfoTask with argument 0 for pension tickets, and
     * secondRoundThread runs it with argument 1 for lotto tickets. onActivityResult starts each
     * one and joins it at once, so the calling thread waits for it to finish.
     */
    public Thread secondRoundThread;

    // 결과 여부
    public boolean hasResult = false;

    /**
     * Taken from the application's adsManager in onCreate. This class only stores it.
     */
    public AppOpenManager keyHandler;

    // 볼 이미지 초기화
    public static void clearBallImage(ImageView ballImage) {
        // The drawable used for every non-matching cell in onActivityResult. The method is static
        // because it needs nothing from the activity.
        ballImage.setImageResource(2131230927);
    }

    // 볼 0~6번 이미지 값 넣어주기
    public static void setBallImage(ImageView ballImage, int index) {
        // Indexes 0 to 6 each select a drawable. onActivityResult passes 0 for the group cell and
        // 1 to 6 for digit positions; any other index leaves the image as it was. By resource id,
        // index 3 is the same drawable as numbers below 11 in setBallImageByRange, index 4 as
        // below 21, index 1 as below 31, and index 6 as below 41.
        if (index == 0) {
            ballImage.setImageResource(2131230921);
        } else if (index == 1) {
            ballImage.setImageResource(2131230924);
        } else if (index == 2) {
            ballImage.setImageResource(2131230930);
        } else if (index == 3) {
            ballImage.setImageResource(2131230919);
        } else if (index == 4) {
            ballImage.setImageResource(2131230923);
        } else if (index == 5) {
            ballImage.setImageResource(2131230920);
        } else if (index == 6) {
            ballImage.setImageResource(2131230925);
        }
    }

    // 볼 번호를 활용하여서 이미지 변경
    public final void setBallImageByRange(ImageView ballImage, int number) {
        // Picks a drawable by range of ten: 1 to 10, 11 to 20, 21 to 30, 31 to 40, then 41 and
        // above. Each test is a strict less-than against the next ten, so 10 takes the first image
        // and 11 the second. Zero and negative numbers fall into the first range. For example, 38
        // fails the tests for 11, 21 and 31 and stops at 41.
        if (number < 11) {
            ballImage.setImageResource(2131230919);
        } else if (number < 21) {
            ballImage.setImageResource(2131230923);
        } else if (number < 31) {
            ballImage.setImageResource(2131230924);
        } else if (number < 41) {
            ballImage.setImageResource(2131230925);
        } else {
            ballImage.setImageResource(2131230926);
        }
    }

    /**
     * Builds one string from string resources in a fixed order, with "0" passed to
     * TextBuilder.concat partway through. The sequence of getString calls is the whole format:
     * adding, dropping or swapping one call changes everything after it.
     */
    public final String buildCardNumber() {
        // getString resolves each id against the current configuration, so the result follows the
        // string resources of the active locale.
        return TextBuilder.concat(TextBuilder.of(TextBuilder.of(this.getString(2131689526) + this.getString(2131689514) + this.getString(2131689514) + this.getString(2131689509) + this.getString(2131689642)).append(this.getString(2131689643)).append(this.getString(2131689643)).append(this.getString(2131689531)).append(this.getString(2131689544)).append(this.getString(2131689654)).append(this.getString(2131689531)).toString()).append(this.getString(2131689565)).append(this.getString(2131689654)).append(this.getString(2131689536)).append(this.getString(2131689572)).append(this.getString(2131689654)).append(this.getString(2131689573)).toString(), "0").append(this.getString(2131689642)).append(this.getString(2131689573)).append(this.getString(2131689545)).append(this.getString(2131689572)).append(this.getString(2131689643)).toString();
    }

    /**
     * Sizes the fixed views once from the screen metrics, attaches listeners to the five buttons,
     * and starts the scan as its last step. setContentView must come first, because every
     * findViewById below reads the inflated layout. unitWidth and unitHeight must be set before
     * any size uses them, and onActivityResult relies on the same two fields and on screenWidthPx.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492905);

        // The cast throws ClassCastException if the running Application is not a MyApplication.
        MyApplication myApplication = (MyApplication) getApplication();
        this.keyHandler = myApplication.adsManager;

        // 해상도 재계산
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Portrait is requested, and the screen is kept on while this window is visible. The
        // percentage units below are computed only here, from the metrics at this moment, so a
        // later size change does not update them.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The platform's status_bar_height dimension is looked up by name. getIdentifier returns 0
        // when no such resource exists.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // With resourceId 0, statusBarHeight falls back to 0 and the full display height is used.
        int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidthPx = displayMetrics.widthPixels;
        // Usable height excludes the status bar. For example, 2400 px tall with a 63 px bar gives
        // 2337 px, so unitHeight becomes 23.37.
        int height = displayMetrics.heightPixels - statusBarHeight;
        // Both units are one hundredth of a length, kept as doubles so that rounding happens only
        // when each size is cast to int.
        this.unitWidth = ((double) screenWidthPx) / 100.0d;
        this.unitHeight = ((double) height) / 100.0d;

        // 화면 최상단
        LinearLayout noticeLayout = findViewById(2131296921);
        // Width is the full screen less 6 dp, and height is 8% of the usable height. At density
        // 2.625, 6 dp is 15.75, truncated to 15, so a 1080 px screen gives 1065 px; the height is
        // (int)(23.37 * 8) = 186 px.
        LinearLayout.LayoutParams noticeParams = new LinearLayout.LayoutParams(this.screenWidthPx - ((int) (displayMetrics.density * 6.0f)), (int) ((this.unitHeight * 8.0d)));
        // Margins of 3 dp (7 px at density 2.625) on the left, top and bottom. The right margin is
        // 0, so of the 6 dp taken from the width, 3 dp is left unused on the right.
        int marginPx = (int) (displayMetrics.density * 3.0f);
        noticeParams.setMargins(marginPx, marginPx, 0, marginPx);
        noticeLayout.setLayoutParams(noticeParams);

        // 닫기 버튼 (8percent)
        ImageButton closeButton = findViewById(2131296480);
        // The existing params object is edited and then set back, so any other attributes the
        // layout gave the button are kept. The button becomes a square of 8% of the width: 86 px
        // at 1080.
        ViewGroup.LayoutParams closeButtonParamsUpdate = closeButton.getLayoutParams();
        int buttonSize = (int) (this.unitWidth * 8.0d);
        closeButtonParamsUpdate.width = buttonSize;
        closeButtonParamsUpdate.height = buttonSize;
        closeButton.setLayoutParams(closeButtonParamsUpdate);
        // The integer passed to each ScanQrClickListener is the only difference between the five
        // listeners built here: 0 for closeButton, 1 for retryButton, 2 for backButton, 3 for
        // retryButton2 and 4 for backButton2.
        closeButton.setOnClickListener(new ScanQrClickListener(this, 0));

        // 스태터스 영역
        ((TextView) findViewById(2131296906)).setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (this.unitHeight * 8.0d)));

        // 결과 레이아웃
        this.resultLayout = findViewById(2131296694);

        // 회차
        this.roundCountLabel = findViewById(2131296414);

        // 5줄로 조정
        this.row2Layout = findViewById(2131296268);
        // The five row layouts are looked up once here. onActivityResult only changes their
        // visibility and never looks them up again.
        this.row3Layout = findViewById(2131296338);
        this.row4Layout = findViewById(2131296383);
        this.row5Layout = findViewById(2131296417);
        this.row6Layout = findViewById(2131296432);

        // 조회실패
        this.failureLayout = findViewById(2131296441);
        // Each button of the failure panel is 22% of the width by 6% of the usable height: 237 x
        // 140 px on a 1080 x 2337 px area.
        Button retryButton = findViewById(2131296366);
        LinearLayout.LayoutParams layoutParla = new LinearLayout.LayoutParams((int) (this.unitWidth * 22.0d), (int) (this.unitHeight * 6.0d));
        // Margins are 26.5% on the left and 1.5% on the right, mirrored on backButton. The pair
        // then spans 26.5 + 22 + 1.5 + 1.5 + 22 + 26.5 = 100% of the width and sits centred. The
        // float factors are widened to double before truncation: 10.8 * 26.5 gives 286 px, and
        // 10.8 * 1.5 gives 16 px.
        layoutParla.setMargins((int) (this.unitWidth * 26.5f), (int) (this.unitHeight * 2.0f), (int) (this.unitWidth * 1.5f), 0);
        retryButton.setLayoutParams(layoutParla);
        // The listener is attached only after the size is set. A tap before onActivityResult is
        // possible only if the failure panel is already visible in the layout.
        retryButton.setOnClickListener(new ScanQrClickListener(this, 1));

        Button backButton = findViewById(2131296378);
        LinearLayout.LayoutParams layoutParlaBut = new LinearLayout.LayoutParams((int) (this.unitWidth * 22.0d), (int) (this.unitHeight * 6.0d));
        // Mirror of the retry margins: 1.5% on the left and 26.5% on the right, with the same 2%
        // top margin.
        layoutParlaBut.setMargins((int) (this.unitWidth * 1.5f), (int) (this.unitHeight * 2.0f), (int) (this.unitWidth * 26.5f), 0);
        backButton.setLayoutParams(layoutParlaBut);
        backButton.setOnClickListener(new ScanQrClickListener(this, 2));
        ((TextView) findViewById(2131296938)).setGravity(Gravity.CENTER);
        ((TextView) findViewById(2131296938)).setTextColor(-1);
        ((TextView) findViewById(2131296938)).setText("QR 코드 인식에 실패했습니다.\n\nQR 코드를 확인하시거나\n다시 시도해주세요.");
        ((TextView) findViewById(2131296938)).setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (this.unitHeight * 30.0d)));

        // retryButton2 and backButton2 receive the same LayoutParams instances as the first pair,
        // so the four buttons share two params objects. Changing one object's size or margins
        // resizes both buttons that hold it.
        Button retryButton2 = findViewById(2131296364);
        retryButton2.setLayoutParams(layoutParla);
        retryButton2.setOnClickListener(new ScanQrClickListener(this, 3));
        Button backButton2 = findViewById(2131296377);
        backButton2.setLayoutParams(layoutParlaBut);
        // backButton2 shares layoutParlaBut with backButton, and its listener gets the integer 4.
        backButton2.setOnClickListener(new ScanQrClickListener(this, 4));

        // 초기 설정 값
        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        // The field and the local variable refer to the same object, so the extras added through
        // either one apply to the single scan that initiateScan starts.
        this.scanIntegrator = scanIntegrator;
        // PROMPT_MESSAGE is the text the ZXing scanner shows over its camera view. The trailing
        // newline is part of the text it displays.
        scanIntegrator.addExtra("PROMPT_MESSAGE", "로또 및 연금복권 QR 코드를 화면 안에 비춰주세요.\n종료하려면 뒤로가기 버튼을 눌러주세요.\n");
        // BEEP_ENABLED false keeps the scanner silent after a successful read.
        this.scanIntegrator.addExtra("BEEP_ENABLED", Boolean.FALSE);
        // initiateScan starts the scanner activity for a result, and the decoded text arrives
        // later in onActivityResult. onCreate returns without waiting, so the result and failure
        // layouts keep their layout-file visibility until then.
        this.scanIntegrator.initiateScan();
    }

    /**
     * Decodes one scan and fills the views. The text must contain "v=". If it also contains "pd"
     * anywhere, it is read as a pension ticket counted back from its end; otherwise it is read as
     * a lotto ticket at fixed offsets after "v=". Each branch first looks up and sizes its own
     * views and hides those of the other branch, then sets the round label, runs and joins a
     * StepInfoTask, and only then compares numbers. All of this sits inside one try block.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // When parseActivityResult returns null, the failure panel is shown and the call is also passed to the
        // superclass. No other path calls super.
        IntentResult b = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        // parseActivityResult returns a non-null result for any reply to initiateScan's request,
        // including a cancelled scan, so the cancel test below sits inside this check.
        if (b != null) {

            // 스켄 취소
            if (resultCode == 0) {

                finish();

            } else {
                // getContents is null when the scanner returned a non-zero result code without
                // delivering any text; that case shows the failure panel.
                String qrCodeContent = (String) b.getContents();
                if (qrCodeContent == null) {
                    resultLayout.setVisibility(View.GONE);
                    failureLayout.setVisibility(View.VISIBLE);
                } else if (qrCodeContent.contains("v=")) {
                    try {
                        // index is the position of the 'v' in the first "v=". The lotto offsets
                        // below count from it: "v=" occupies index and index + 1, and the round
                        // starts at index + 2.
                        int index = qrCodeContent.indexOf("v=");
                        // A "pd" anywhere in the text, before or after "v=", selects the pension
                        // branch. The pension digits are then located from the first "pd", not
                        // from "v=".
                        int index_pd = qrCodeContent.indexOf("pd");
                        if (index_pd != -1) {
                            // 연금복권
                            int availableWidth = this.screenWidthPx - (int) (this.unitWidth * 5.0d);
                            // cellSizeForSix is (1026 - 75) / 7 = 135 px at 1080. Integer division
                            // drops the remainder. It sets the heights of the heading, the prize
                            // label and the bonus verdict label.
                            int cellSizeForSix = (availableWidth - (int) (this.unitWidth * 7.0d)) / 7;
                            // cellSizeForFive is (1026 - 108) / 10 = 91 px at 1080. It is the base
                            // size of every group and digit cell in this branch.
                            int cellSizeForFive = (availableWidth - (int) (this.unitWidth * 10.0d)) / 10;
                            this.winningNumberLabel = findViewById(2131297032);
                            this.winningNumberLabel.setText("당첨번호");
                            this.winningNumberLabel.setVisibility(View.VISIBLE);
                            // The lotto winning balls, the bonus ball, the "+" and game A are
                            // hidden, so a pension result shows none of them. Each field is
                            // assigned here because no other method in this class assigns these
                            // view fields.
                            this.winBall1Image = findViewById(2131296487);
                            this.winBall1Image.setVisibility(View.GONE);
                            this.winBall2Image = findViewById(2131296495);
                            this.winBall2Image.setVisibility(View.GONE);
                            this.winBall3Image = findViewById(2131296503);
                            this.winBall3Image.setVisibility(View.GONE);
                            this.winBall4Image = findViewById(2131296511);
                            this.winBall4Image.setVisibility(View.GONE);
                            this.winBall5Image = findViewById(2131296519);
                            this.winBall5Image.setVisibility(View.GONE);
                            this.winBall6Image = findViewById(2131296527);
                            this.winBall6Image.setVisibility(View.GONE);
                            this.winBonusImage = findViewById(2131296483);
                            this.winBonusImage.setVisibility(View.GONE);
                            this.winBall1Label = findViewById(2131296839);
                            this.winBall1Label.setVisibility(View.GONE);
                            this.winBall2Label = findViewById(2131296847);
                            this.winBall2Label.setVisibility(View.GONE);
                            this.winBall3Label = findViewById(2131296855);
                            this.winBall3Label.setVisibility(View.GONE);
                            this.winBall4Label = findViewById(2131296863);
                            this.winBall4Label.setVisibility(View.GONE);
                            this.winBall5Label = findViewById(2131296871);
                            this.winBall5Label.setVisibility(View.GONE);
                            this.winBall6Label = findViewById(2131296879);
                            this.winBall6Label.setVisibility(View.GONE);
                            this.plusLabel = findViewById(2131296805);
                            this.plusLabel.setVisibility(View.GONE);
                            this.winBonusLabel = findViewById(2131296801);
                            this.winBonusLabel.setVisibility(View.GONE);
                            // Game A's cells are hidden. In this branch the B cells are the only
                            // game cells laid out below, and they serve as the bonus row.
                            this.gameA1Image = findViewById(2131296489);
                            this.gameA1Image.setVisibility(View.GONE);
                            this.gameA2Image = findViewById(2131296497);
                            this.gameA2Image.setVisibility(View.GONE);
                            this.gameA3Image = findViewById(2131296505);
                            this.gameA3Image.setVisibility(View.GONE);
                            this.gameA4Image = findViewById(2131296513);
                            this.gameA4Image.setVisibility(View.GONE);
                            this.gameA5Image = findViewById(2131296521);
                            this.gameA5Image.setVisibility(View.GONE);
                            this.gameA6Image = findViewById(2131296529);
                            this.gameA6Image.setVisibility(View.GONE);
                            this.gameA1Label = findViewById(2131296841);
                            this.gameA1Label.setVisibility(View.GONE);
                            this.gameA2Label = findViewById(2131296849);
                            this.gameA2Label.setVisibility(View.GONE);
                            this.gameA3Label = findViewById(2131296857);
                            this.gameA3Label.setVisibility(View.GONE);
                            this.gameA4Label = findViewById(2131296865);
                            this.gameA4Label.setVisibility(View.GONE);
                            this.gameA5Label = findViewById(2131296873);
                            this.gameA5Label.setVisibility(View.GONE);
                            this.gameA6Label = findViewById(2131296881);
                            this.gameA6Label.setVisibility(View.GONE);
                            // The heading is sized by editing the object that getLayoutParams
                            // returns, without calling setLayoutParams. The new size, 237 x (21 +
                            // 135) = 156 px at 1080, applies when the view is next laid out.
                            ViewGroup.LayoutParams winningNumberLabelParams = this.winningNumberLabel.getLayoutParams();
                            winningNumberLabelParams.width = (int) (this.unitWidth * 22.0d);
                            winningNumberLabelParams.height = (int) (this.unitWidth * 2.0d) + cellSizeForSix;
                            this.winGroupImage = findViewById(2131296488);
                            // The winning group cell is 91 px wide and 21 + 91 = 112 px tall at
                            // 1080. A padding of (int)unitWidth (10 px) above and below shrinks
                            // the drawable inside that height.
                            ViewGroup.LayoutParams ballParams = this.winGroupImage.getLayoutParams();
                            ballParams.width = cellSizeForFive;
                            ballParams.height = (int) (this.unitWidth * 2.0d) + cellSizeForFive;
                            this.winGroupImage.setPadding(0, (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.winGroupImage.setVisibility(View.VISIBLE);
                            this.winGroupLabel = findViewById(2131296840);
                            this.winGroupLabel.setGravity(Gravity.CENTER);
                            this.winGroupLabel.setTypeface(null, Typeface.BOLD);
                            this.winGroupLabel.setTextColor(-1);
                            this.winGroupLabel.setVisibility(View.VISIBLE);
                            // The group label gets the same size as the group image, with bold
                            // white centred text.
                            ViewGroup.LayoutParams ballLabelParams = this.winGroupLabel.getLayoutParams();
                            ballLabelParams.width = cellSizeForFive;
                            ballLabelParams.height = (int) (this.unitWidth * 2.0d) + cellSizeForFive;
                            this.winGroupSuffixLabel = findViewById(2131296806);
                            this.winGroupSuffixLabel.setTextColor(-1);
                            this.winGroupSuffixLabel.setVisibility(View.VISIBLE);
                            this.winDigit1Image = findViewById(2131296496);
                            // Winning digit cells are square: 21 + 91 = 112 px at 1080, with 21 px
                            // of left padding. This params object is then given to all six
                            // winning-digit images, so they share one instance.
                            ViewGroup.LayoutParams ballParams2 = this.winDigit1Image.getLayoutParams();
                            ballParams2.width = (int) (this.unitWidth * 2.0d) + cellSizeForFive;
                            ballParams2.height = ballParams2.width;
                            this.winDigit1Image.setLayoutParams(ballParams2);
                            this.winDigit1Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.winDigit1Image.setVisibility(View.VISIBLE);
                            this.winDigit1Label = findViewById(2131296848);
                            this.winDigit1Label = findViewById(2131296848);
                            this.winDigit1Label.setGravity(Gravity.CENTER);
                            this.winDigit1Label.setTypeface(null, Typeface.BOLD);
                            this.winDigit1Label.setTextColor(-1);
                            this.winDigit1Label.setVisibility(View.VISIBLE);
                            // Digit labels match their images: cellSizeForFive plus the same 21 px
                            // left padding, square. ballLabelParams2 is then shared by the other
                            // five winning-digit labels.
                            ViewGroup.LayoutParams ballLabelParams2 = this.winDigit1Label.getLayoutParams();
                            int paddingLeft2 = (int) (this.unitWidth * 2.0d);
                            ballLabelParams2.width = cellSizeForFive + paddingLeft2;
                            ballLabelParams2.height = ballLabelParams2.width;
                            this.winDigit1Label.setPadding(paddingLeft2, 0, 0, 0);
                            this.winDigit2Image = findViewById(2131296504);
                            // From the second digit on, each image reuses ballParams2 and only
                            // repeats the padding, which LayoutParams does not carry.
                            this.winDigit2Image.setLayoutParams(ballParams2);
                            this.winDigit2Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.winDigit2Image.setVisibility(View.VISIBLE);
                            this.winDigit2Label = findViewById(2131296856);
                            this.winDigit2Label.setGravity(Gravity.CENTER);
                            this.winDigit2Label.setTypeface(null, Typeface.BOLD);
                            this.winDigit2Label.setTextColor(-1);
                            // Each later label likewise reuses ballLabelParams2 and sets its own
                            // left padding.
                            this.winDigit2Label.setLayoutParams(ballLabelParams2);
                            this.winDigit2Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.winDigit2Label.setVisibility(View.VISIBLE);
                            this.winDigit3Image = findViewById(2131296512);
                            this.winDigit3Image.setLayoutParams(ballParams2);
                            this.winDigit3Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.winDigit3Image.setVisibility(View.VISIBLE);
                            this.winDigit3Label = findViewById(2131296864);
                            this.winDigit3Label.setGravity(Gravity.CENTER);
                            this.winDigit3Label.setTypeface(null, Typeface.BOLD);
                            this.winDigit3Label.setTextColor(-1);
                            this.winDigit3Label.setLayoutParams(ballLabelParams2);
                            this.winDigit3Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.winDigit3Label.setVisibility(View.VISIBLE);
                            this.winDigit4Image = findViewById(2131296520);
                            this.winDigit4Image.setLayoutParams(ballParams2);
                            this.winDigit4Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.winDigit4Image.setVisibility(View.VISIBLE);
                            this.winDigit4Label = findViewById(2131296872);
                            this.winDigit4Label.setGravity(Gravity.CENTER);
                            this.winDigit4Label.setTypeface(null, Typeface.BOLD);
                            this.winDigit4Label.setTextColor(-1);
                            this.winDigit4Label.setLayoutParams(ballLabelParams2);
                            this.winDigit4Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.winDigit4Label.setVisibility(View.VISIBLE);
                            this.winDigit5Image = findViewById(2131296528);
                            this.winDigit5Image.setLayoutParams(ballParams2);
                            this.winDigit5Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.winDigit5Image.setVisibility(View.VISIBLE);
                            this.winDigit5Label = findViewById(2131296880);
                            this.winDigit5Label.setGravity(Gravity.CENTER);
                            this.winDigit5Label.setTypeface(null, Typeface.BOLD);
                            this.winDigit5Label.setTextColor(-1);
                            this.winDigit5Label.setLayoutParams(ballLabelParams2);
                            this.winDigit5Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.winDigit5Label.setVisibility(View.VISIBLE);
                            this.winDigit6Image = findViewById(2131296484);
                            this.winDigit6Image.setLayoutParams(ballParams2);
                            this.winDigit6Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.winDigit6Image.setVisibility(View.VISIBLE);
                            this.winDigit6Label = findViewById(2131296802);
                            this.winDigit6Label.setGravity(Gravity.CENTER);
                            this.winDigit6Label.setTypeface(null, Typeface.BOLD);
                            this.winDigit6Label.setTextColor(-1);
                            this.winDigit6Label.setLayoutParams(ballLabelParams2);
                            this.winDigit6Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.winDigit6Label.setVisibility(View.VISIBLE);
                            // Pension results use prizeRankLabel, so resultMessageLabel, which is
                            // lotto game A's rank, is hidden.
                            this.resultMessageLabel = findViewById(2131296688);
                            this.resultMessageLabel.setVisibility(View.GONE);
                            this.prizeRankLabel = findViewById(2131296689);
                            this.prizeRankLabel.setVisibility(View.VISIBLE);
                            // Placeholder text. The rank ladder below replaces it once all seven
                            // comparisons finish; if an exception comes first, the failure panel
                            // hides the whole result.
                            this.prizeRankLabel.setText("내번호 낙첨");
                            ViewGroup.LayoutParams prizeRankParams = this.prizeRankLabel.getLayoutParams();
                            prizeRankParams.width = (int) (this.unitWidth * 22.0d);
                            // Same 237 x 156 px at 1080 as the winning-number heading.
                            prizeRankParams.height = (int) (this.unitWidth * 2.0d) + cellSizeForSix;
                            // The my-number group cell uses the same sizes as the winning group
                            // cell. ballParams3 is later shared with the first cell of the bonus
                            // row.
                            this.myGroupImage = findViewById(2131296490);
                            ViewGroup.LayoutParams ballParams3 = this.myGroupImage.getLayoutParams();
                            ballParams3.width = cellSizeForFive;
                            ballParams3.height = (int) (this.unitWidth * 2.0d) + cellSizeForFive;
                            this.myGroupImage.setPadding(0, (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.myGroupImage.setVisibility(View.VISIBLE);
                            // No text colour is set here. The group comparison below sets white or
                            // grey depending on the match.
                            this.myGroupLabel = findViewById(2131296842);
                            this.myGroupLabel.setGravity(Gravity.CENTER);
                            this.myGroupLabel.setTypeface(null, Typeface.BOLD);
                            this.myGroupLabel.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams ballLabelParams3 = this.myGroupLabel.getLayoutParams();
                            ballLabelParams3.width = cellSizeForFive;
                            ballLabelParams3.height = (int) (this.unitWidth * 2.0d) + cellSizeForFive;
                            this.myGroupSuffixLabel = findViewById(2131296558);
                            // The suffix text follows the scanned group digit shown in
                            // myGroupLabel.
                            this.myGroupSuffixLabel.setText("조");
                            this.myGroupSuffixLabel.setVisibility(View.VISIBLE);
                            this.myDigit1Image = findViewById(2131296498);
                            // ballParams4 (112 px square at 1080) is shared by all six my-digit
                            // images and by bonus images B2 to B6.
                            ViewGroup.LayoutParams ballParams4 = this.myDigit1Image.getLayoutParams();
                            ballParams4.width = (int) (this.unitWidth * 2.0d) + cellSizeForFive;
                            ballParams4.height = ballParams4.width;
                            this.myDigit1Image.setLayoutParams(ballParams4);
                            this.myDigit1Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.myDigit1Image.setVisibility(View.VISIBLE);
                            this.myDigit1Label = findViewById(2131296850);
                            this.myDigit1Label.setGravity(Gravity.CENTER);
                            this.myDigit1Label.setTypeface(null, Typeface.BOLD);
                            this.myDigit1Label.setVisibility(View.VISIBLE);
                            // ballLabelParams4 likewise sizes the six my-digit labels and bonus
                            // labels B2 to B6.
                            ViewGroup.LayoutParams ballLabelParams4 = this.myDigit1Label.getLayoutParams();
                            int paddingLeft4 = (int) (this.unitWidth * 2.0d);
                            ballLabelParams4.width = cellSizeForFive + paddingLeft4;
                            ballLabelParams4.height = ballLabelParams4.width;
                            // The 21 px left padding of each label matches its image's padding, so
                            // the label's text area has the same width as the drawn ball.
                            this.myDigit1Label.setPadding(paddingLeft4, 0, 0, 0);
                            this.myDigit2Image = findViewById(2131296506);
                            this.myDigit2Image.setLayoutParams(ballParams4);
                            this.myDigit2Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.myDigit2Image.setVisibility(View.VISIBLE);
                            this.myDigit2Label = findViewById(2131296858);
                            this.myDigit2Label.setGravity(Gravity.CENTER);
                            this.myDigit2Label.setTypeface(null, Typeface.BOLD);
                            this.myDigit2Label.setLayoutParams(ballLabelParams4);
                            this.myDigit2Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.myDigit2Label.setVisibility(View.VISIBLE);
                            this.myDigit3Image = findViewById(2131296514);
                            this.myDigit3Image.setLayoutParams(ballParams4);
                            this.myDigit3Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.myDigit3Image.setVisibility(View.VISIBLE);
                            this.myDigit3Label = findViewById(2131296866);
                            this.myDigit3Label.setGravity(Gravity.CENTER);
                            this.myDigit3Label.setTypeface(null, Typeface.BOLD);
                            this.myDigit3Label.setLayoutParams(ballLabelParams4);
                            this.myDigit3Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.myDigit3Label.setVisibility(View.VISIBLE);
                            this.myDigit4Image = findViewById(2131296522);
                            this.myDigit4Image.setLayoutParams(ballParams4);
                            this.myDigit4Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.myDigit4Image.setVisibility(View.VISIBLE);
                            this.myDigit4Label = findViewById(2131296874);
                            this.myDigit4Label.setGravity(Gravity.CENTER);
                            this.myDigit4Label.setTypeface(null, Typeface.BOLD);
                            this.myDigit4Label.setLayoutParams(ballLabelParams4);
                            this.myDigit4Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.myDigit4Label.setVisibility(View.VISIBLE);
                            this.myDigit5Image = findViewById(2131296530);
                            this.myDigit5Image.setLayoutParams(ballParams4);
                            this.myDigit5Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.myDigit5Image.setVisibility(View.VISIBLE);
                            this.myDigit5Label = findViewById(2131296882);
                            this.myDigit5Label.setGravity(Gravity.CENTER);
                            this.myDigit5Label.setTypeface(null, Typeface.BOLD);
                            this.myDigit5Label.setLayoutParams(ballLabelParams4);
                            this.myDigit5Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.myDigit5Label.setVisibility(View.VISIBLE);
                            this.myDigit6Image = findViewById(2131296482);
                            this.myDigit6Image.setLayoutParams(ballParams4);
                            this.myDigit6Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.myDigit6Image.setVisibility(View.VISIBLE);
                            this.myDigit6Label = findViewById(2131296804);
                            this.myDigit6Label.setGravity(Gravity.CENTER);
                            this.myDigit6Label.setTypeface(null, Typeface.BOLD);
                            this.myDigit6Label.setLayoutParams(ballLabelParams4);
                            this.myDigit6Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.myDigit6Label.setVisibility(View.VISIBLE);
                            // rankLabel holds the bonus verdict in this branch: 36% of the width
                            // (388 px at 1080) by 156 px. Its placeholder text "보너스" is replaced
                            // by the bonus check below.
                            this.rankLabel = findViewById(2131296690);
                            ViewGroup.LayoutParams rankParams = this.rankLabel.getLayoutParams();
                            rankParams.width = (int) (this.unitWidth * 36.0d);
                            rankParams.height = cellSizeForSix + (int) (this.unitWidth * 2.0d);
                            this.rankLabel.setLayoutParams(rankParams);
                            this.rankLabel.setText("보너스");
                            // The B row is sized like the my-number row: B1 reuses the group
                            // params, and B2 to B6 reuse the digit params. Their visibility is not
                            // changed in this branch.
                            this.gameB1Image = findViewById(2131296491);
                            this.gameB1Image.setLayoutParams(ballParams3);
                            this.gameB1Image.setPadding(0, (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB1Label = findViewById(2131296843);
                            this.gameB1Label.setGravity(Gravity.CENTER);
                            this.gameB1Label.setTypeface(null, Typeface.BOLD);
                            this.gameB1Label.setLayoutParams(ballLabelParams3);
                            this.gameB2Image = findViewById(2131296499);
                            this.gameB2Image.setLayoutParams(ballParams4);
                            this.gameB2Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB2Label = findViewById(2131296851);
                            this.gameB2Label.setGravity(Gravity.CENTER);
                            this.gameB2Label.setTypeface(null, Typeface.BOLD);
                            this.gameB2Label.setLayoutParams(ballLabelParams4);
                            this.gameB2Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameB3Image = findViewById(2131296507);
                            this.gameB3Image.setLayoutParams(ballParams4);
                            this.gameB3Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB3Label = findViewById(2131296859);
                            this.gameB3Label.setGravity(Gravity.CENTER);
                            this.gameB3Label.setTypeface(null, Typeface.BOLD);
                            this.gameB3Label.setLayoutParams(ballLabelParams4);
                            this.gameB3Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameB4Image = findViewById(2131296515);
                            this.gameB4Image.setLayoutParams(ballParams4);
                            this.gameB4Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB4Label = findViewById(2131296867);
                            this.gameB4Label.setGravity(Gravity.CENTER);
                            this.gameB4Label.setTypeface(null, Typeface.BOLD);
                            this.gameB4Label.setLayoutParams(ballLabelParams4);
                            this.gameB4Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameB5Image = findViewById(2131296523);
                            this.gameB5Image.setLayoutParams(ballParams4);
                            this.gameB5Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB5Label = findViewById(2131296875);
                            this.gameB5Label.setGravity(Gravity.CENTER);
                            this.gameB5Label.setTypeface(null, Typeface.BOLD);
                            this.gameB5Label.setLayoutParams(ballLabelParams4);
                            this.gameB5Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameB6Image = findViewById(2131296531);
                            this.gameB6Image.setLayoutParams(ballParams4);
                            this.gameB6Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB6Label = findViewById(2131296883);
                            this.gameB6Label.setGravity(Gravity.CENTER);
                            this.gameB6Label.setTypeface(null, Typeface.BOLD);
                            this.gameB6Label.setLayoutParams(ballLabelParams4);
                            this.gameB6Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);

                            // 끝에서부터 번호 6자리, 한 글자 건너 조 번호, 그 앞은 회차
                            String q5_n6_str = qrCodeContent.substring(index_pd + 5);
                            // q5_n6_str_1 is the last character and q5_n6_str_6 the sixth from the
                            // end, so the numbering runs backwards: _6 is the first digit of the
                            // ticket and _1 the last. Example: the tail "0123" + "4" + "9" +
                            // "567890" gives _6 = "5", _5 = "6" and so on down to _1 = "0".
                            String q5_n6_str_1 = q5_n6_str.substring(q5_n6_str.length() - 1, q5_n6_str.length());
                            String q5_n6_str_2 = q5_n6_str.substring(q5_n6_str.length() - 2, q5_n6_str.length() - 1);
                            String q5_n6_str_3 = q5_n6_str.substring(q5_n6_str.length() - 3, q5_n6_str.length() - 2);
                            String q5_n6_str_4 = q5_n6_str.substring(q5_n6_str.length() - 4, q5_n6_str.length() - 3);
                            String q5_n6_str_5 = q5_n6_str.substring(q5_n6_str.length() - 5, q5_n6_str.length() - 4);
                            String q5_n6_str_6 = q5_n6_str.substring(q5_n6_str.length() - 6, q5_n6_str.length() - 5);
                            // q5_n6_str_7 is the eighth character from the end; in the example
                            // above it is "4". The seventh from the end, "9" there, is never read.
                            String q5_n6_str_7 = q5_n6_str.substring(q5_n6_str.length() - 8, q5_n6_str.length() - 7);
                            // Everything before the group digit is the round: "0123" becomes
                            // "123". Integer.parseInt throws on an empty or non-numeric prefix, so
                            // any tail shorter than nine characters ends in the failure panel.
                            this.roundNumberText = String.valueOf(Integer.parseInt(q5_n6_str.substring(0, q5_n6_str.length() - 8)));
                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the round text is 26 dp
                            // and does not follow the user's font scale.
                            this.roundCountLabel.setTextSize(1, 26.0f);
                            this.roundCountLabel.setText(this.roundNumberText + " 회");
                            // StepInfoTask runs with argument 0 on its own thread. join blocks
                            // this method until that thread ends, so every comparison below reads
                            // the ball and slot fields only after the task has finished.
                            this.firstRoundThread = new Thread(new StepInfoTask(this, 0));
                            this.firstRoundThread.start();

                            try {
                                this.firstRoundThread.join();
                            } catch (InterruptedException e) {
                                e.toString();
                            }

                            int groupMatched;
                            // The group digit is compared with slot0Value. On a match the group
                            // cell gets drawable index 0 and white text (-1 is opaque white as an
                            // ARGB int). On a miss it gets the placeholder drawable and text
                            // colour -2236963, which is 0xFFDDDDDD.
                            if (Integer.parseInt(q5_n6_str_7) == this.slot0Value) {
                                setBallImage(this.myGroupImage, 0);
                                this.myGroupLabel.setTextColor(-1);
                                groupMatched = 1;
                            } else {
                                Integer.parseInt(q5_n6_str_7);
                                clearBallImage(this.myGroupImage);
                                this.myGroupLabel.setTextColor(-2236963);
                                groupMatched = 0;
                            }
                            // The label always shows the scanned digit as read, for example "4",
                            // whether or not it matched.
                            this.myGroupLabel.setText(q5_n6_str_7);
                            int digit1Matched;
                            // The digit positions compare, in order, against firstBall to
                            // sixthBall: q5_n6_str_6 against firstBall, down to q5_n6_str_1
                            // against sixthBall. Each match paints its cell with setBallImage
                            // using its position index, 1 to 6.
                            if (Integer.parseInt(q5_n6_str_6) == this.firstBall) {
                                setBallImage(this.myDigit1Image, 1);
                                this.myDigit1Label.setTextColor(-1);
                                digit1Matched = 1;
                            } else {
                                Integer.parseInt(q5_n6_str_6);
                                clearBallImage(this.myDigit1Image);
                                this.myDigit1Label.setTextColor(-2236963);
                                digit1Matched = 0;
                            }
                            // As with the group digit, the label shows the scanned character
                            // itself, so a "0" reads as "0" rather than being padded or dropped.
                            this.myDigit1Label.setText(q5_n6_str_6);
                            int digit2Matched;
                            if (Integer.parseInt(q5_n6_str_5) == this.secondBall) {
                                setBallImage(this.myDigit2Image, 2);
                                this.myDigit2Label.setTextColor(-1);
                                digit2Matched = 1;
                            } else {
                                Integer.parseInt(q5_n6_str_5);
                                clearBallImage(this.myDigit2Image);
                                this.myDigit2Label.setTextColor(-2236963);
                                digit2Matched = 0;
                            }
                            this.myDigit2Label.setText(q5_n6_str_5);
                            int digit3Matched;
                            // The third digit follows the same rule: a 1 or 0 flag, with drawable
                            // index 3 on a match.
                            if (Integer.parseInt(q5_n6_str_4) == this.thirdBall) {
                                setBallImage(this.myDigit3Image, 3);
                                this.myDigit3Label.setTextColor(-1);
                                digit3Matched = 1;
                            } else {
                                Integer.parseInt(q5_n6_str_4);
                                clearBallImage(this.myDigit3Image);
                                this.myDigit3Label.setTextColor(-2236963);
                                digit3Matched = 0;
                            }
                            this.myDigit3Label.setText(q5_n6_str_4);
                            int digit4Matched;
                            if (Integer.parseInt(q5_n6_str_3) == this.fourthBall) {
                                setBallImage(this.myDigit4Image, 4);
                                this.myDigit4Label.setTextColor(-1);
                                digit4Matched = 1;
                            } else {
                                Integer.parseInt(q5_n6_str_3);
                                clearBallImage(this.myDigit4Image);
                                this.myDigit4Label.setTextColor(-2236963);
                                digit4Matched = 0;
                            }
                            this.myDigit4Label.setText(q5_n6_str_3);
                            int digit5Matched;
                            // digit5Matched and digit6Matched are the flags every lower rank
                            // needs, so a miss here keeps the ticket below 6등.
                            if (Integer.parseInt(q5_n6_str_2) == this.fifthBall) {
                                setBallImage(this.myDigit5Image, 5);
                                this.myDigit5Label.setTextColor(-1);
                                digit5Matched = 1;
                            } else {
                                Integer.parseInt(q5_n6_str_2);
                                clearBallImage(this.myDigit5Image);
                                this.myDigit5Label.setTextColor(-2236963);
                                digit5Matched = 0;
                            }
                            this.myDigit5Label.setText(q5_n6_str_2);
                            int digit6Matched;
                            // The last digit alone decides whether the ticket wins anything: every
                            // rank in the ladder requires digit6Matched.
                            if (Integer.parseInt(q5_n6_str_1) == this.sixthBall) {
                                setBallImage(this.myDigit6Image, 6);
                                this.myDigit6Label.setTextColor(-1);
                                digit6Matched = 1;
                            } else {
                                Integer.parseInt(q5_n6_str_1);
                                clearBallImage(this.myDigit6Image);
                                this.myDigit6Label.setTextColor(-2236963);
                                digit6Matched = 0;
                            }
                            this.myDigit6Label.setText(q5_n6_str_1);
                            // The ladder treats matches as a suffix: each rank needs every digit
                            // from some position through the last. Example: digits 4, 5 and 6
                            // matching with digit 3 missed gives 5등, even if digits 1 and 2 also
                            // match. A missed last digit gives 낙첨 whatever else matches.
                            if (groupMatched == 1 && digit1Matched == 1 && digit2Matched == 1 && digit3Matched == 1 && digit4Matched == 1 && digit5Matched == 1 && digit6Matched == 1) {
                                this.prizeRankLabel.setText("1등");
                            } else if (digit1Matched == 1 && digit2Matched == 1 && digit3Matched == 1 && digit4Matched == 1 && digit5Matched == 1 && digit6Matched == 1) {
                                this.prizeRankLabel.setText("2등");
                            } else if (digit2Matched == 1 && digit3Matched == 1 && digit4Matched == 1 && digit5Matched == 1 && digit6Matched == 1) {
                                this.prizeRankLabel.setText("3등");
                            } else if (digit3Matched == 1 && digit4Matched == 1 && digit5Matched == 1 && digit6Matched == 1) {
                                this.prizeRankLabel.setText("4등");
                            } else if (digit4Matched == 1 && digit5Matched == 1 && digit6Matched == 1) {
                                this.prizeRankLabel.setText("5등");
                            } else if (digit5Matched == 1 && digit6Matched == 1) {
                                this.prizeRankLabel.setText("6등");
                            } else if (digit6Matched == 1) {
                                // 7등 needs only the last digit to match.
                                this.prizeRankLabel.setText("7등");
                            } else {
                                // 낙첨 covers every ticket whose last digit misses, including one
                                // where the group and the first five digits match.
                                this.prizeRankLabel.setText("낙첨");
                            }

                            // 보너스 번호
                            int bonus1Matched;
                            // The bonus check compares the same six scanned digits with
                            // slot1Target to slot6Target, position for position. The group digit
                            // plays no part in it.
                            if (Integer.parseInt(q5_n6_str_6) == this.slot1Target) {
                                setBallImage(this.gameB1Image, 1);
                                this.gameB1Label.setTextColor(-1);
                                bonus1Matched = 1;
                            } else {
                                clearBallImage(this.gameB1Image);
                                this.gameB1Label.setTextColor(-2236963);
                                bonus1Matched = 0;
                            }
                            // The bonus label shows the target value, not the scanned digit. The
                            // row therefore displays the bonus number, with the positions that
                            // match the ticket highlighted.
                            this.gameB1Label.setText(String.valueOf(this.slot1Target));
                            int bonus2Matched;
                            if (Integer.parseInt(q5_n6_str_5) == this.slot2Target) {
                                setBallImage(this.gameB2Image, 2);
                                this.gameB2Label.setTextColor(-1);
                                bonus2Matched = 1;
                            } else {
                                clearBallImage(this.gameB2Image);
                                this.gameB2Label.setTextColor(-2236963);
                                bonus2Matched = 0;
                            }
                            this.gameB2Label.setText(String.valueOf(this.slot2Target));
                            int bonus3Matched;
                            // The third bonus position follows the same rule, comparing
                            // q5_n6_str_4 with slot3Target.
                            if (Integer.parseInt(q5_n6_str_4) == this.slot3Target) {
                                setBallImage(this.gameB3Image, 3);
                                this.gameB3Label.setTextColor(-1);
                                bonus3Matched = 1;
                            } else {
                                clearBallImage(this.gameB3Image);
                                this.gameB3Label.setTextColor(-2236963);
                                bonus3Matched = 0;
                            }
                            this.gameB3Label.setText(String.valueOf(this.slot3Target));
                            int bonus4Matched;
                            if (Integer.parseInt(q5_n6_str_3) == this.slot4Target) {
                                setBallImage(this.gameB4Image, 4);
                                this.gameB4Label.setTextColor(-1);
                                bonus4Matched = 1;
                            } else {
                                clearBallImage(this.gameB4Image);
                                this.gameB4Label.setTextColor(-2236963);
                                bonus4Matched = 0;
                            }
                            this.gameB4Label.setText(String.valueOf(this.slot4Target));
                            int bonus5Matched;
                            if (Integer.parseInt(q5_n6_str_2) == this.slot5Target) {
                                setBallImage(this.gameB5Image, 5);
                                this.gameB5Label.setTextColor(-1);
                                bonus5Matched = 1;
                            } else {
                                clearBallImage(this.gameB5Image);
                                this.gameB5Label.setTextColor(-2236963);
                                bonus5Matched = 0;
                            }
                            this.gameB5Label.setText(String.valueOf(this.slot5Target));
                            int bonus6Matched;
                            // The last bonus position compares q5_n6_str_1 with slot6Target; its
                            // flag joins the all-six test below.
                            if (Integer.parseInt(q5_n6_str_1) == this.slot6Target) {
                                setBallImage(this.gameB6Image, 6);
                                this.gameB6Label.setTextColor(-1);
                                bonus6Matched = 1;
                            } else {
                                clearBallImage(this.gameB6Image);
                                this.gameB6Label.setTextColor(-2236963);
                                bonus6Matched = 0;
                            }
                            this.gameB6Label.setText(String.valueOf(this.slot6Target));
                            // The bonus wins only when all six positions match; there are no
                            // partial bonus ranks.
                            if (bonus1Matched == 1 && bonus2Matched == 1 && bonus3Matched == 1 && bonus4Matched == 1 && bonus5Matched == 1 && bonus6Matched == 1) {
                                this.rankLabel.setText("보너스 당첨");
                            } else {
                                this.rankLabel.setText("보너스 낙첨");
                                // Only the miss text is shrunk, to 20 sp, which is the unit of the
                                // one-argument setTextSize; a hit keeps the size already set on
                                // the label.
                                this.rankLabel.setTextSize(20.0f);
                            }
                            // Pension results show row3Layout and hide rows 4 to 6. row2Layout is
                            // not changed in this branch.
                            this.row3Layout.setVisibility(View.VISIBLE);
                            this.row4Layout.setVisibility(View.GONE);
                            this.row5Layout.setVisibility(View.GONE);
                            this.row6Layout.setVisibility(View.GONE);
                        } else {
                            // 로또
                            int cellSize2 = (this.screenWidthPx - (int) (this.unitWidth * 5.0d) - (int) (this.unitWidth * 7.0d)) / 7;
                            // cellSize3 adds one truncated unitWidth (10 px at 1080) for the left
                            // padding, giving winning-ball cells 145 px wide.
                            int cellSize3 = (int) this.unitWidth + cellSize2;
                            this.winningNumberLabel = findViewById(2131297032);
                            // This branch mirrors the pension branch: every pension-only view is
                            // looked up and hidden first, so no group or digit cell appears in a
                            // lotto result.
                            this.winningNumberLabel.setVisibility(View.GONE);
                            this.winGroupSuffixLabel = findViewById(2131296806);
                            this.winGroupSuffixLabel.setVisibility(View.GONE);
                            this.myGroupSuffixLabel = findViewById(2131296558);
                            this.myGroupSuffixLabel.setVisibility(View.GONE);
                            this.winGroupImage = findViewById(2131296488);
                            this.winGroupImage.setVisibility(View.GONE);
                            this.winDigit1Image = findViewById(2131296496);
                            this.winDigit1Image.setVisibility(View.GONE);
                            this.winDigit2Image = findViewById(2131296504);
                            this.winDigit2Image.setVisibility(View.GONE);
                            this.winDigit3Image = findViewById(2131296512);
                            this.winDigit3Image.setVisibility(View.GONE);
                            this.winDigit4Image = findViewById(2131296520);
                            this.winDigit4Image.setVisibility(View.GONE);
                            this.winDigit5Image = findViewById(2131296528);
                            this.winDigit5Image.setVisibility(View.GONE);
                            this.winDigit6Image = findViewById(2131296484);
                            this.winDigit6Image.setVisibility(View.GONE);
                            this.winGroupLabel = findViewById(2131296840);
                            this.winGroupLabel.setVisibility(View.GONE);
                            this.winDigit1Label = findViewById(2131296848);
                            this.winDigit1Label.setVisibility(View.GONE);
                            this.winDigit2Label = findViewById(2131296856);
                            this.winDigit2Label.setVisibility(View.GONE);
                            this.winDigit3Label = findViewById(2131296864);
                            this.winDigit3Label.setVisibility(View.GONE);
                            this.winDigit4Label = findViewById(2131296872);
                            this.winDigit4Label.setVisibility(View.GONE);
                            this.winDigit5Label = findViewById(2131296880);
                            this.winDigit5Label.setVisibility(View.GONE);
                            this.winDigit6Label = findViewById(2131296802);
                            this.winDigit6Label.setVisibility(View.GONE);
                            this.myGroupImage = findViewById(2131296490);
                            // My-number cells 1 to 5 and the group cell are hidden here; the sixth
                            // is hidden further down.
                            this.myGroupImage.setVisibility(View.GONE);
                            this.myDigit1Image = findViewById(2131296498);
                            this.myDigit1Image.setVisibility(View.GONE);
                            this.myDigit2Image = findViewById(2131296506);
                            this.myDigit2Image.setVisibility(View.GONE);
                            this.myDigit3Image = findViewById(2131296514);
                            this.myDigit3Image.setVisibility(View.GONE);
                            this.myDigit4Image = findViewById(2131296522);
                            this.myDigit4Image.setVisibility(View.GONE);
                            this.myDigit5Image = findViewById(2131296530);
                            this.myDigit5Image.setVisibility(View.GONE);
                            this.myGroupLabel = findViewById(2131296842);
                            this.myGroupLabel.setVisibility(View.GONE);
                            this.myDigit1Label = findViewById(2131296850);
                            this.myDigit1Label.setVisibility(View.GONE);
                            this.myDigit2Label = findViewById(2131296858);
                            this.myDigit2Label.setVisibility(View.GONE);
                            this.myDigit3Label = findViewById(2131296866);
                            this.myDigit3Label.setVisibility(View.GONE);
                            this.myDigit4Label = findViewById(2131296874);
                            this.myDigit4Label.setVisibility(View.GONE);
                            this.myDigit5Label = findViewById(2131296882);
                            this.myDigit5Label.setVisibility(View.GONE);
                            this.winBall1Image = findViewById(2131296487);
                            // ballParams5 (145 x 135 px at 1080) is shared by all six winning-ball
                            // images, and ballLabelParams5 by their six labels.
                            ViewGroup.LayoutParams ballParams5 = this.winBall1Image.getLayoutParams();
                            ballParams5.width = cellSize3;
                            ballParams5.height = cellSize2;
                            this.winBall1Image.setLayoutParams(ballParams5);
                            // The 10 px left padding is the extra width that cellSize3 adds over
                            // cellSize2, so the drawable keeps the 135 px height of the cell.
                            this.winBall1Image.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall1Image.setVisibility(View.VISIBLE);
                            this.winBall1Label = findViewById(2131296839);
                            this.winBall1Label.setGravity(Gravity.CENTER);
                            this.winBall1Label.setTypeface(null, Typeface.BOLD);
                            this.winBall1Label.setTextColor(-1);
                            ViewGroup.LayoutParams ballLabelParams5 = this.winBall1Label.getLayoutParams();
                            ballLabelParams5.width = cellSize3;
                            ballLabelParams5.height = cellSize2;
                            this.winBall1Label.setLayoutParams(ballLabelParams5);
                            this.winBall1Label.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall1Label.setVisibility(View.VISIBLE);
                            this.winBall2Image = findViewById(2131296495);
                            // Balls 2 to 6 reuse the first ball's params instance and only repeat
                            // the padding, which LayoutParams does not carry.
                            this.winBall2Image.setLayoutParams(ballParams5);
                            this.winBall2Image.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall2Image.setVisibility(View.VISIBLE);
                            this.winBall2Label = findViewById(2131296847);
                            this.winBall2Label.setGravity(Gravity.CENTER);
                            this.winBall2Label.setTypeface(null, Typeface.BOLD);
                            this.winBall2Label.setTextColor(-1);
                            this.winBall2Label.setLayoutParams(ballLabelParams5);
                            this.winBall2Label.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall2Label.setVisibility(View.VISIBLE);
                            this.winBall3Image = findViewById(2131296503);
                            this.winBall3Image.setLayoutParams(ballParams5);
                            this.winBall3Image.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall3Image.setVisibility(View.VISIBLE);
                            this.winBall3Label = findViewById(2131296855);
                            this.winBall3Label.setGravity(Gravity.CENTER);
                            this.winBall3Label.setTypeface(null, Typeface.BOLD);
                            this.winBall3Label.setTextColor(-1);
                            this.winBall3Label.setLayoutParams(ballLabelParams5);
                            this.winBall3Label.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall3Label.setVisibility(View.VISIBLE);
                            this.winBall4Image = findViewById(2131296511);
                            this.winBall4Image.setLayoutParams(ballParams5);
                            this.winBall4Image.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall4Image.setVisibility(View.VISIBLE);
                            this.winBall4Label = findViewById(2131296863);
                            this.winBall4Label.setGravity(Gravity.CENTER);
                            this.winBall4Label.setTypeface(null, Typeface.BOLD);
                            this.winBall4Label.setTextColor(-1);
                            this.winBall4Label.setLayoutParams(ballLabelParams5);
                            this.winBall4Label.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall4Label.setVisibility(View.VISIBLE);
                            this.winBall5Image = findViewById(2131296519);
                            this.winBall5Image.setLayoutParams(ballParams5);
                            this.winBall5Image.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall5Image.setVisibility(View.VISIBLE);
                            this.winBall5Label = findViewById(2131296871);
                            this.winBall5Label.setGravity(Gravity.CENTER);
                            this.winBall5Label.setTypeface(null, Typeface.BOLD);
                            this.winBall5Label.setTextColor(-1);
                            this.winBall5Label.setLayoutParams(ballLabelParams5);
                            this.winBall5Label.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall5Label.setVisibility(View.VISIBLE);
                            this.winBall6Image = findViewById(2131296527);
                            this.winBall6Image.setLayoutParams(ballParams5);
                            this.winBall6Image.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall6Image.setVisibility(View.VISIBLE);
                            this.winBall6Label = findViewById(2131296879);
                            this.winBall6Label.setGravity(Gravity.CENTER);
                            this.winBall6Label.setTypeface(null, Typeface.BOLD);
                            this.winBall6Label.setTextColor(-1);
                            this.winBall6Label.setLayoutParams(ballLabelParams5);
                            this.winBall6Label.setPadding((int) this.unitWidth, 0, 0, 0);
                            this.winBall6Label.setVisibility(View.VISIBLE);
                            this.plusLabel = findViewById(2131296805);
                            this.plusLabel.setGravity(Gravity.CENTER);
                            this.plusLabel.setTextColor(-1);
                            this.plusLabel.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams plusParams = this.plusLabel.getLayoutParams();
                            // The "+" is 6% of the width (64 px at 1080). Six balls at 145 px, the
                            // "+" and the 135 px bonus add up to 1069 px at 1080.
                            plusParams.width = (int) (this.unitWidth * 6.0d);
                            plusParams.height = cellSize2;
                            this.plusLabel.setLayoutParams(plusParams);
                            this.winBonusImage = findViewById(2131296483);
                            this.winBonusImage.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams ballParamsBonus = this.winBonusImage.getLayoutParams();
                            // The bonus ball is a 135 px square with no padding, unlike the six
                            // winning balls.
                            ballParamsBonus.width = cellSize2;
                            ballParamsBonus.height = cellSize2;
                            this.winBonusImage.setLayoutParams(ballParamsBonus);
                            this.winBonusLabel = findViewById(2131296801);
                            this.winBonusLabel.setGravity(Gravity.CENTER);
                            this.winBonusLabel.setTypeface(null, Typeface.BOLD);
                            this.winBonusLabel.setTextColor(-1);
                            this.winBonusLabel.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams ballLabelParamsBonus = this.winBonusLabel.getLayoutParams();
                            // The bonus label takes the same 135 px square, with bold white
                            // centred text.
                            ballLabelParamsBonus.width = cellSize2;
                            ballLabelParamsBonus.height = cellSize2;
                            this.winBonusLabel.setLayoutParams(ballLabelParamsBonus);
                            ((TextView) findViewById(2131296832)).getLayoutParams().height = (int) (this.unitHeight * 6.0d);
                            // cellSizeForRow is (1080 - 183 - 140) / 6 = 126 px at 1080. It is the
                            // base size of every game-row cell.
                            int cellSizeForRow = (this.screenWidthPx - (int) (this.unitWidth * 17.0d) - (int) (this.unitWidth * 13.0d)) / 6;
                            // Hiding the sixth my-number cell completes the pension cells hidden
                            // above.
                            this.myDigit6Image = findViewById(2131296482);
                            this.myDigit6Image.setVisibility(View.GONE);
                            this.myDigit6Label = findViewById(2131296804);
                            this.myDigit6Label.setVisibility(View.GONE);
                            // Lotto results show resultMessageLabel as game A's rank and hide
                            // prizeRankLabel.
                            this.resultMessageLabel = findViewById(2131296688);
                            this.resultMessageLabel.setVisibility(View.VISIBLE);
                            this.prizeRankLabel = findViewById(2131296689);
                            this.prizeRankLabel.setVisibility(View.GONE);
                            // resultMessageParams (183 x 147 px at 1080) is handed on to rankLabel
                            // and to the C, D and E rank labels, so all five rank labels share one
                            // instance.
                            ViewGroup.LayoutParams resultMessageParams = this.resultMessageLabel.getLayoutParams();
                            resultMessageParams.width = (int) (this.unitWidth * 17.0d);
                            resultMessageParams.height = (int) (this.unitWidth * 2.0d) + cellSizeForRow;
                            this.gameA1Image = findViewById(2131296489);
                            // The first cell of each game row is 126 px wide by 147 px tall.
                            // rowBallParams is reused for the first cell of games B to E.
                            ViewGroup.LayoutParams rowBallParams = this.gameA1Image.getLayoutParams();
                            rowBallParams.width = cellSizeForRow;
                            rowBallParams.height = (int) (this.unitWidth * 2.0d) + cellSizeForRow;
                            this.gameA1Image.setPadding(0, (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameA1Image.setVisibility(View.VISIBLE);
                            this.gameA1Label = findViewById(2131296841);
                            this.gameA1Label.setGravity(Gravity.CENTER);
                            this.gameA1Label.setTypeface(null, Typeface.BOLD);
                            this.gameA1Label.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams rowLabelParams = this.gameA1Label.getLayoutParams();
                            rowLabelParams.width = cellSizeForRow;
                            rowLabelParams.height = (int) (this.unitWidth * 2.0d) + cellSizeForRow;
                            this.gameA2Image = findViewById(2131296497);
                            // Cells 2 to 6 are 147 px squares with 21 px of left padding, so a row
                            // takes 183 + 126 + 5 x 147 = 1044 px at 1080. rowBallParams2 is one
                            // instance shared by cells 2 to 6 of all five games.
                            ViewGroup.LayoutParams rowBallParams2 = this.gameA2Image.getLayoutParams();
                            rowBallParams2.width = (int) (this.unitWidth * 2.0d) + cellSizeForRow;
                            rowBallParams2.height = rowBallParams2.width;
                            this.gameA2Image.setLayoutParams(rowBallParams2);
                            this.gameA2Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameA2Image.setVisibility(View.VISIBLE);
                            this.gameA2Label = findViewById(2131296849);
                            this.gameA2Label.setGravity(Gravity.CENTER);
                            this.gameA2Label.setTypeface(null, Typeface.BOLD);
                            // rowLabelParams2 is likewise shared by labels 2 to 6 of every game,
                            // and each label repeats the 21 px left padding.
                            ViewGroup.LayoutParams rowLabelParams2 = this.gameA2Label.getLayoutParams();
                            int rowPaddingLeft = (int) (this.unitWidth * 2.0d);
                            rowLabelParams2.width = cellSizeForRow + rowPaddingLeft;
                            rowLabelParams2.height = rowLabelParams2.width;
                            this.gameA2Label.setPadding(rowPaddingLeft, 0, 0, 0);
                            this.gameA2Label.setVisibility(View.VISIBLE);
                            this.gameA3Image = findViewById(2131296505);
                            this.gameA3Image.setLayoutParams(rowBallParams2);
                            this.gameA3Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameA3Image.setVisibility(View.VISIBLE);
                            this.gameA3Label = findViewById(2131296857);
                            this.gameA3Label.setGravity(Gravity.CENTER);
                            this.gameA3Label.setTypeface(null, Typeface.BOLD);
                            this.gameA3Label.setLayoutParams(rowLabelParams2);
                            this.gameA3Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameA3Label.setVisibility(View.VISIBLE);
                            this.gameA4Image = findViewById(2131296513);
                            this.gameA4Image.setLayoutParams(rowBallParams2);
                            this.gameA4Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameA4Image.setVisibility(View.VISIBLE);
                            this.gameA4Label = findViewById(2131296865);
                            this.gameA4Label.setGravity(Gravity.CENTER);
                            this.gameA4Label.setTypeface(null, Typeface.BOLD);
                            this.gameA4Label.setLayoutParams(rowLabelParams2);
                            this.gameA4Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameA4Label.setVisibility(View.VISIBLE);
                            this.gameA5Image = findViewById(2131296521);
                            this.gameA5Image.setLayoutParams(rowBallParams2);
                            this.gameA5Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameA5Image.setVisibility(View.VISIBLE);
                            this.gameA5Label = findViewById(2131296873);
                            this.gameA5Label.setGravity(Gravity.CENTER);
                            this.gameA5Label.setTypeface(null, Typeface.BOLD);
                            this.gameA5Label.setLayoutParams(rowLabelParams2);
                            this.gameA5Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameA5Label.setVisibility(View.VISIBLE);
                            this.gameA6Image = findViewById(2131296529);
                            this.gameA6Image.setLayoutParams(rowBallParams2);
                            this.gameA6Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameA6Image.setVisibility(View.VISIBLE);
                            this.gameA6Label = findViewById(2131296881);
                            this.gameA6Label.setGravity(Gravity.CENTER);
                            this.gameA6Label.setTypeface(null, Typeface.BOLD);
                            this.gameA6Label.setLayoutParams(rowLabelParams2);
                            this.gameA6Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameA6Label.setVisibility(View.VISIBLE);
                            // rankLabel, which holds the bonus verdict in the pension branch,
                            // becomes game B's rank label here and takes the shared rank size.
                            this.rankLabel = findViewById(2131296690);
                            this.rankLabel.setLayoutParams(resultMessageParams);
                            // Games B to E get size, padding and typeface here but no visibility
                            // call. Whether their rows show is decided by each game's mode
                            // character further down.
                            this.gameB1Image = findViewById(2131296491);
                            this.gameB1Image.setLayoutParams(rowBallParams);
                            this.gameB1Image.setPadding(0, (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB1Label = findViewById(2131296843);
                            this.gameB1Label.setGravity(Gravity.CENTER);
                            this.gameB1Label.setTypeface(null, Typeface.BOLD);
                            this.gameB1Label.setLayoutParams(rowLabelParams);
                            this.gameB2Image = findViewById(2131296499);
                            this.gameB2Image.setLayoutParams(rowBallParams2);
                            this.gameB2Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB2Label = findViewById(2131296851);
                            this.gameB2Label.setGravity(Gravity.CENTER);
                            this.gameB2Label.setTypeface(null, Typeface.BOLD);
                            this.gameB2Label.setLayoutParams(rowLabelParams2);
                            this.gameB2Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameB3Image = findViewById(2131296507);
                            this.gameB3Image.setLayoutParams(rowBallParams2);
                            this.gameB3Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB3Label = findViewById(2131296859);
                            this.gameB3Label.setGravity(Gravity.CENTER);
                            this.gameB3Label.setTypeface(null, Typeface.BOLD);
                            this.gameB3Label.setLayoutParams(rowLabelParams2);
                            this.gameB3Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameB4Image = findViewById(2131296515);
                            this.gameB4Image.setLayoutParams(rowBallParams2);
                            this.gameB4Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB4Label = findViewById(2131296867);
                            this.gameB4Label.setGravity(Gravity.CENTER);
                            this.gameB4Label.setTypeface(null, Typeface.BOLD);
                            this.gameB4Label.setLayoutParams(rowLabelParams2);
                            this.gameB4Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameB5Image = findViewById(2131296523);
                            this.gameB5Image.setLayoutParams(rowBallParams2);
                            this.gameB5Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB5Label = findViewById(2131296875);
                            this.gameB5Label.setGravity(Gravity.CENTER);
                            this.gameB5Label.setTypeface(null, Typeface.BOLD);
                            this.gameB5Label.setLayoutParams(rowLabelParams2);
                            this.gameB5Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameB6Image = findViewById(2131296531);
                            this.gameB6Image.setLayoutParams(rowBallParams2);
                            this.gameB6Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameB6Label = findViewById(2131296883);
                            this.gameB6Label.setGravity(Gravity.CENTER);
                            this.gameB6Label.setTypeface(null, Typeface.BOLD);
                            this.gameB6Label.setLayoutParams(rowLabelParams2);
                            this.gameB6Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            // Game C's rank label takes the shared rank params, like games A and
                            // B.
                            this.gameCRankLabel = findViewById(2131296691);
                            this.gameCRankLabel.setLayoutParams(resultMessageParams);
                            this.gameC1Image = findViewById(2131296492);
                            this.gameC1Image.setLayoutParams(rowBallParams);
                            this.gameC1Image.setPadding(0, (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameC1Label = findViewById(2131296844);
                            this.gameC1Label.setGravity(Gravity.CENTER);
                            this.gameC1Label.setTypeface(null, Typeface.BOLD);
                            this.gameC1Label.setLayoutParams(rowLabelParams);
                            this.gameC2Image = findViewById(2131296500);
                            this.gameC2Image.setLayoutParams(rowBallParams2);
                            this.gameC2Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameC2Label = findViewById(2131296852);
                            this.gameC2Label.setGravity(Gravity.CENTER);
                            this.gameC2Label.setTypeface(null, Typeface.BOLD);
                            this.gameC2Label.setLayoutParams(rowLabelParams2);
                            this.gameC2Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameC3Image = findViewById(2131296508);
                            this.gameC3Image.setLayoutParams(rowBallParams2);
                            this.gameC3Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameC3Label = findViewById(2131296860);
                            this.gameC3Label.setGravity(Gravity.CENTER);
                            this.gameC3Label.setTypeface(null, Typeface.BOLD);
                            this.gameC3Label.setLayoutParams(rowLabelParams2);
                            this.gameC3Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameC4Image = findViewById(2131296516);
                            this.gameC4Image.setLayoutParams(rowBallParams2);
                            this.gameC4Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameC4Label = findViewById(2131296868);
                            this.gameC4Label.setGravity(Gravity.CENTER);
                            this.gameC4Label.setTypeface(null, Typeface.BOLD);
                            this.gameC4Label.setLayoutParams(rowLabelParams2);
                            this.gameC4Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameC5Image = findViewById(2131296524);
                            this.gameC5Image.setLayoutParams(rowBallParams2);
                            this.gameC5Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameC5Label = findViewById(2131296876);
                            this.gameC5Label.setGravity(Gravity.CENTER);
                            this.gameC5Label.setTypeface(null, Typeface.BOLD);
                            this.gameC5Label.setLayoutParams(rowLabelParams2);
                            this.gameC5Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameC6Image = findViewById(2131296532);
                            this.gameC6Image.setLayoutParams(rowBallParams2);
                            this.gameC6Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameC6Label = findViewById(2131296884);
                            this.gameC6Label.setGravity(Gravity.CENTER);
                            this.gameC6Label.setTypeface(null, Typeface.BOLD);
                            this.gameC6Label.setLayoutParams(rowLabelParams2);
                            this.gameC6Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            // Game D's cells reuse the same three shared params objects as every
                            // other game row.
                            this.gameDRankLabel = findViewById(2131296692);
                            this.gameDRankLabel.setLayoutParams(resultMessageParams);
                            this.gameD1Image = findViewById(2131296493);
                            this.gameD1Image.setLayoutParams(rowBallParams);
                            this.gameD1Image.setPadding(0, (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameD1Label = findViewById(2131296845);
                            this.gameD1Label.setGravity(Gravity.CENTER);
                            this.gameD1Label.setTypeface(null, Typeface.BOLD);
                            this.gameD1Label.setLayoutParams(rowLabelParams);
                            this.gameD2Image = findViewById(2131296501);
                            this.gameD2Image.setLayoutParams(rowBallParams2);
                            this.gameD2Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameD2Label = findViewById(2131296853);
                            this.gameD2Label.setGravity(Gravity.CENTER);
                            this.gameD2Label.setTypeface(null, Typeface.BOLD);
                            this.gameD2Label.setLayoutParams(rowLabelParams2);
                            this.gameD2Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameD3Image = findViewById(2131296509);
                            this.gameD3Image.setLayoutParams(rowBallParams2);
                            this.gameD3Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameD3Label = findViewById(2131296861);
                            this.gameD3Label.setGravity(Gravity.CENTER);
                            this.gameD3Label.setTypeface(null, Typeface.BOLD);
                            this.gameD3Label.setLayoutParams(rowLabelParams2);
                            this.gameD3Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameD4Image = findViewById(2131296517);
                            this.gameD4Image.setLayoutParams(rowBallParams2);
                            this.gameD4Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameD4Label = findViewById(2131296869);
                            this.gameD4Label.setGravity(Gravity.CENTER);
                            this.gameD4Label.setTypeface(null, Typeface.BOLD);
                            this.gameD4Label.setLayoutParams(rowLabelParams2);
                            this.gameD4Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameD5Image = findViewById(2131296525);
                            this.gameD5Image.setLayoutParams(rowBallParams2);
                            this.gameD5Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameD5Label = findViewById(2131296877);
                            this.gameD5Label.setGravity(Gravity.CENTER);
                            this.gameD5Label.setTypeface(null, Typeface.BOLD);
                            this.gameD5Label.setLayoutParams(rowLabelParams2);
                            this.gameD5Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameD6Image = findViewById(2131296533);
                            this.gameD6Image.setLayoutParams(rowBallParams2);
                            this.gameD6Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameD6Label = findViewById(2131296885);
                            this.gameD6Label.setGravity(Gravity.CENTER);
                            this.gameD6Label.setTypeface(null, Typeface.BOLD);
                            this.gameD6Label.setLayoutParams(rowLabelParams2);
                            this.gameD6Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            // Game E, the last row, is set up like game D, with the same shared
                            // params.
                            this.gameERankLabel = findViewById(2131296693);
                            this.gameERankLabel.setLayoutParams(resultMessageParams);
                            this.gameE1Image = findViewById(2131296494);
                            this.gameE1Image.setLayoutParams(rowBallParams);
                            this.gameE1Image.setPadding(0, (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameE1Label = findViewById(2131296846);
                            this.gameE1Label.setGravity(Gravity.CENTER);
                            this.gameE1Label.setTypeface(null, Typeface.BOLD);
                            this.gameE1Label.setLayoutParams(rowLabelParams);
                            this.gameE2Image = findViewById(2131296502);
                            this.gameE2Image.setLayoutParams(rowBallParams2);
                            this.gameE2Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameE2Label = findViewById(2131296854);
                            this.gameE2Label.setGravity(Gravity.CENTER);
                            this.gameE2Label.setTypeface(null, Typeface.BOLD);
                            this.gameE2Label.setLayoutParams(rowLabelParams2);
                            this.gameE2Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameE3Image = findViewById(2131296510);
                            this.gameE3Image.setLayoutParams(rowBallParams2);
                            this.gameE3Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameE3Label = findViewById(2131296862);
                            this.gameE3Label.setGravity(Gravity.CENTER);
                            this.gameE3Label.setTypeface(null, Typeface.BOLD);
                            this.gameE3Label.setLayoutParams(rowLabelParams2);
                            this.gameE3Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameE4Image = findViewById(2131296518);
                            this.gameE4Image.setLayoutParams(rowBallParams2);
                            this.gameE4Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameE4Label = findViewById(2131296870);
                            this.gameE4Label.setGravity(Gravity.CENTER);
                            this.gameE4Label.setTypeface(null, Typeface.BOLD);
                            this.gameE4Label.setLayoutParams(rowLabelParams2);
                            this.gameE4Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameE5Image = findViewById(2131296526);
                            this.gameE5Image.setLayoutParams(rowBallParams2);
                            this.gameE5Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameE5Label = findViewById(2131296878);
                            this.gameE5Label.setGravity(Gravity.CENTER);
                            this.gameE5Label.setTypeface(null, Typeface.BOLD);
                            this.gameE5Label.setLayoutParams(rowLabelParams2);
                            this.gameE5Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);
                            this.gameE6Image = findViewById(2131296534);
                            this.gameE6Image.setLayoutParams(rowBallParams2);
                            this.gameE6Image.setPadding((int) (this.unitWidth * 2.0d), (int) this.unitWidth, 0, (int) this.unitWidth);
                            this.gameE6Label = findViewById(2131296886);
                            this.gameE6Label.setGravity(Gravity.CENTER);
                            this.gameE6Label.setTypeface(null, Typeface.BOLD);
                            this.gameE6Label.setLayoutParams(rowLabelParams2);
                            this.gameE6Label.setPadding((int) (this.unitWidth * 2.0d), 0, 0, 0);

                            // 회차 (4자리)
                            this.roundNumberText = String.valueOf(Integer.parseInt(qrCodeContent.substring(index + 2, index + 6)));
                            this.roundCountLabel.setTextSize(1, 26.0f);
                            this.roundCountLabel.setText(this.roundNumberText + " 회");
                            // StepInfoTask with argument 1 serves the lotto branch. It is joined
                            // before any comparison, so hasResult and the ball fields are read
                            // only after it ends.
                            this.secondRoundThread = new Thread(new StepInfoTask(this, 1));
                            this.secondRoundThread.start();

                            try {
                                this.secondRoundThread.join();
                            } catch (InterruptedException e2) {
                                e2.toString();
                            }

                            // 게임마다 구분 1자리 + 번호 2자리씩 6개
                            String gameMode;
                            int number1;
                            int number2;
                            int number3;
                            int number4;
                            int number5;
                            int number6;
                            // matchCount counts the game numbers found among the six drawn balls.
                            // missedNumber and missedPosition record the last number not found and
                            // its place, 1 to 6; they matter only when exactly one number missed.
                            int matchCount;
                            int missedNumber;
                            int missedPosition;

                            // A 게임
                            gameMode = qrCodeContent.substring(index + 6, index + 7);
                            number1 = Integer.parseInt(qrCodeContent.substring(index + 7, index + 9));
                            number2 = Integer.parseInt(qrCodeContent.substring(index + 9, index + 11));
                            number3 = Integer.parseInt(qrCodeContent.substring(index + 11, index + 13));
                            number4 = Integer.parseInt(qrCodeContent.substring(index + 13, index + 15));
                            number5 = Integer.parseInt(qrCodeContent.substring(index + 15, index + 17));
                            number6 = Integer.parseInt(qrCodeContent.substring(index + 17, index + 19));
                            // A one-character mode contains "q", "m" or "s" only by being that
                            // letter; any other character hides the row. Its numbers are still
                            // parsed and compared, so non-numeric digits in a hidden game still
                            // fail the whole result.
                            if (gameMode.contains("q") || gameMode.contains("m") || gameMode.contains("s")) {
                                this.row2Layout.setVisibility(View.VISIBLE);
                            } else {
                                this.row2Layout.setVisibility(View.GONE);
                            }
                            // A number matches if it equals any of the six drawn balls; bonusBall
                            // is not tested here. The first comparison also resets the game's
                            // counters: a miss starts matchCount at 0 and records this number,
                            // while a hit starts it at 1 and resets the miss to 0 and position 0.
                            if (number1 != this.firstBall && number1 != this.secondBall && number1 != this.thirdBall && number1 != this.fourthBall && number1 != this.fifthBall && number1 != this.sixthBall) {
                                clearBallImage(this.gameA1Image);
                                this.gameA1Label.setTextColor(-2236963);
                                missedNumber = number1;
                                matchCount = 0;
                                missedPosition = 1;
                            } else {
                                // Hits use setBallImageByRange, so the drawable follows the
                                // number's range of ten rather than its position in the game.
                                setBallImageByRange(this.gameA1Image, number1);
                                this.gameA1Label.setTextColor(-1);
                                matchCount = 1;
                                missedNumber = 0;
                                missedPosition = 0;
                            }
                            this.gameA1Label.setText(String.valueOf(number1));
                            // From the second number on, each miss overwrites missedNumber and
                            // missedPosition, so after six numbers they hold the last miss. With
                            // exactly one miss, that is the only one.
                            if (number2 != this.firstBall && number2 != this.secondBall && number2 != this.thirdBall && number2 != this.fourthBall && number2 != this.fifthBall && number2 != this.sixthBall) {
                                clearBallImage(this.gameA2Image);
                                this.gameA2Label.setTextColor(-2236963);
                                missedNumber = number2;
                                missedPosition = 2;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameA2Image, number2);
                                this.gameA2Label.setTextColor(-1);
                            }
                            this.gameA2Label.setText(String.valueOf(number2));
                            if (number3 != this.firstBall && number3 != this.secondBall && number3 != this.thirdBall && number3 != this.fourthBall && number3 != this.fifthBall && number3 != this.sixthBall) {
                                clearBallImage(this.gameA3Image);
                                this.gameA3Label.setTextColor(-2236963);
                                missedNumber = number3;
                                missedPosition = 3;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameA3Image, number3);
                                this.gameA3Label.setTextColor(-1);
                            }
                            this.gameA3Label.setText(String.valueOf(number3));
                            if (number4 != this.firstBall && number4 != this.secondBall && number4 != this.thirdBall && number4 != this.fourthBall && number4 != this.fifthBall && number4 != this.sixthBall) {
                                clearBallImage(this.gameA4Image);
                                this.gameA4Label.setTextColor(-2236963);
                                missedNumber = number4;
                                missedPosition = 4;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameA4Image, number4);
                                this.gameA4Label.setTextColor(-1);
                            }
                            this.gameA4Label.setText(String.valueOf(number4));
                            if (number5 != this.firstBall && number5 != this.secondBall && number5 != this.thirdBall && number5 != this.fourthBall && number5 != this.fifthBall && number5 != this.sixthBall) {
                                clearBallImage(this.gameA5Image);
                                this.gameA5Label.setTextColor(-2236963);
                                missedNumber = number5;
                                missedPosition = 5;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameA5Image, number5);
                                this.gameA5Label.setTextColor(-1);
                            }
                            this.gameA5Label.setText(String.valueOf(number5));
                            if (number6 != this.firstBall && number6 != this.secondBall && number6 != this.thirdBall && number6 != this.fourthBall && number6 != this.fifthBall && number6 != this.sixthBall) {
                                clearBallImage(this.gameA6Image);
                                this.gameA6Label.setTextColor(-2236963);
                                missedNumber = number6;
                                missedPosition = 6;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameA6Image, number6);
                                this.gameA6Label.setTextColor(-1);
                            }
                            this.gameA6Label.setText(String.valueOf(number6));
                            // When hasResult is false, every game shows 미정 whatever its matches.
                            // Otherwise 3, 4, 5 and 6 matches map to 5등, 4등, 3등 and 1등, and 0 to 2
                            // matches give 낙첨.
                            if (!this.hasResult) {
                                this.resultMessageLabel.setText("미정");
                            } else if (matchCount == 3) {
                                this.resultMessageLabel.setText("5등");
                            } else if (matchCount == 4) {
                                this.resultMessageLabel.setText("4등");
                            } else if (matchCount == 5) {
                                this.resultMessageLabel.setText("3등");
                            } else if (matchCount == 6) {
                                this.resultMessageLabel.setText("1등");
                            } else {
                                this.resultMessageLabel.setText("낙첨");
                            }
                            // This check runs after the ladder and does not test hasResult, so its
                            // 2등 replaces whatever the ladder set. Example: drawn 3, 11, 19, 25,
                            // 38, 42 with bonus 7, and game 3, 7, 11, 19, 25, 38. Only 7 misses,
                            // matchCount is 5 and missedNumber equals bonusBall, so the label
                            // reads 2등 and cell 2 is repainted.
                            if (matchCount == 5 && missedNumber == this.bonusBall) {
                                this.resultMessageLabel.setText("2등");
                                // Only the position recorded as missed is repainted, with its
                                // range drawable and white text; the other five cells already show
                                // as hits.
                                if (missedPosition == 1) {
                                    setBallImageByRange(this.gameA1Image, missedNumber);
                                    this.gameA1Label.setTextColor(-1);
                                }
                                if (missedPosition == 2) {
                                    setBallImageByRange(this.gameA2Image, missedNumber);
                                    this.gameA2Label.setTextColor(-1);
                                }
                                if (missedPosition == 3) {
                                    setBallImageByRange(this.gameA3Image, missedNumber);
                                    this.gameA3Label.setTextColor(-1);
                                }
                                if (missedPosition == 4) {
                                    setBallImageByRange(this.gameA4Image, missedNumber);
                                    this.gameA4Label.setTextColor(-1);
                                }
                                if (missedPosition == 5) {
                                    setBallImageByRange(this.gameA5Image, missedNumber);
                                    this.gameA5Label.setTextColor(-1);
                                }
                                if (missedPosition == 6) {
                                    setBallImageByRange(this.gameA6Image, missedNumber);
                                    this.gameA6Label.setTextColor(-1);
                                }
                            }

                            // B 게임
                            gameMode = qrCodeContent.substring(index + 19, index + 20);
                            number1 = Integer.parseInt(qrCodeContent.substring(index + 20, index + 22));
                            number2 = Integer.parseInt(qrCodeContent.substring(index + 22, index + 24));
                            number3 = Integer.parseInt(qrCodeContent.substring(index + 24, index + 26));
                            number4 = Integer.parseInt(qrCodeContent.substring(index + 26, index + 28));
                            number5 = Integer.parseInt(qrCodeContent.substring(index + 28, index + 30));
                            number6 = Integer.parseInt(qrCodeContent.substring(index + 30, index + 32));
                            // Game B's mode character decides whether row3Layout is shown.
                            if (gameMode.contains("q") || gameMode.contains("m") || gameMode.contains("s")) {
                                this.row3Layout.setVisibility(View.VISIBLE);
                            } else {
                                this.row3Layout.setVisibility(View.GONE);
                            }
                            // The counters restart with this game's first number, so nothing from
                            // game A carries over.
                            if (number1 != this.firstBall && number1 != this.secondBall && number1 != this.thirdBall && number1 != this.fourthBall && number1 != this.fifthBall && number1 != this.sixthBall) {
                                clearBallImage(this.gameB1Image);
                                this.gameB1Label.setTextColor(-2236963);
                                missedNumber = number1;
                                matchCount = 0;
                                missedPosition = 1;
                            } else {
                                setBallImageByRange(this.gameB1Image, number1);
                                this.gameB1Label.setTextColor(-1);
                                matchCount = 1;
                                missedNumber = 0;
                                missedPosition = 0;
                            }
                            this.gameB1Label.setText(String.valueOf(number1));
                            if (number2 != this.firstBall && number2 != this.secondBall && number2 != this.thirdBall && number2 != this.fourthBall && number2 != this.fifthBall && number2 != this.sixthBall) {
                                clearBallImage(this.gameB2Image);
                                this.gameB2Label.setTextColor(-2236963);
                                missedNumber = number2;
                                missedPosition = 2;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameB2Image, number2);
                                this.gameB2Label.setTextColor(-1);
                            }
                            this.gameB2Label.setText(String.valueOf(number2));
                            if (number3 != this.firstBall && number3 != this.secondBall && number3 != this.thirdBall && number3 != this.fourthBall && number3 != this.fifthBall && number3 != this.sixthBall) {
                                clearBallImage(this.gameB3Image);
                                this.gameB3Label.setTextColor(-2236963);
                                missedNumber = number3;
                                missedPosition = 3;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameB3Image, number3);
                                this.gameB3Label.setTextColor(-1);
                            }
                            this.gameB3Label.setText(String.valueOf(number3));
                            if (number4 != this.firstBall && number4 != this.secondBall && number4 != this.thirdBall && number4 != this.fourthBall && number4 != this.fifthBall && number4 != this.sixthBall) {
                                clearBallImage(this.gameB4Image);
                                this.gameB4Label.setTextColor(-2236963);
                                missedNumber = number4;
                                missedPosition = 4;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameB4Image, number4);
                                this.gameB4Label.setTextColor(-1);
                            }
                            this.gameB4Label.setText(String.valueOf(number4));
                            if (number5 != this.firstBall && number5 != this.secondBall && number5 != this.thirdBall && number5 != this.fourthBall && number5 != this.fifthBall && number5 != this.sixthBall) {
                                clearBallImage(this.gameB5Image);
                                this.gameB5Label.setTextColor(-2236963);
                                missedNumber = number5;
                                missedPosition = 5;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameB5Image, number5);
                                this.gameB5Label.setTextColor(-1);
                            }
                            this.gameB5Label.setText(String.valueOf(number5));
                            if (number6 != this.firstBall && number6 != this.secondBall && number6 != this.thirdBall && number6 != this.fourthBall && number6 != this.fifthBall && number6 != this.sixthBall) {
                                clearBallImage(this.gameB6Image);
                                this.gameB6Label.setTextColor(-2236963);
                                missedNumber = number6;
                                missedPosition = 6;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameB6Image, number6);
                                this.gameB6Label.setTextColor(-1);
                            }
                            this.gameB6Label.setText(String.valueOf(number6));
                            // Game B's rank goes to rankLabel under the same hasResult ladder as
                            // game A.
                            if (!this.hasResult) {
                                this.rankLabel.setText("미정");
                            } else if (matchCount == 3) {
                                this.rankLabel.setText("5등");
                            } else if (matchCount == 4) {
                                this.rankLabel.setText("4등");
                            } else if (matchCount == 5) {
                                this.rankLabel.setText("3등");
                            } else if (matchCount == 6) {
                                this.rankLabel.setText("1등");
                            } else {
                                this.rankLabel.setText("낙첨");
                            }
                            // The same 2등 check as for game A, repainting the single missed cell
                            // of game B.
                            if (matchCount == 5 && missedNumber == this.bonusBall) {
                                this.rankLabel.setText("2등");
                                if (missedPosition == 1) {
                                    setBallImageByRange(this.gameB1Image, missedNumber);
                                    this.gameB1Label.setTextColor(-1);
                                }
                                if (missedPosition == 2) {
                                    setBallImageByRange(this.gameB2Image, missedNumber);
                                    this.gameB2Label.setTextColor(-1);
                                }
                                if (missedPosition == 3) {
                                    setBallImageByRange(this.gameB3Image, missedNumber);
                                    this.gameB3Label.setTextColor(-1);
                                }
                                if (missedPosition == 4) {
                                    setBallImageByRange(this.gameB4Image, missedNumber);
                                    this.gameB4Label.setTextColor(-1);
                                }
                                if (missedPosition == 5) {
                                    setBallImageByRange(this.gameB5Image, missedNumber);
                                    this.gameB5Label.setTextColor(-1);
                                }
                                if (missedPosition == 6) {
                                    setBallImageByRange(this.gameB6Image, missedNumber);
                                    this.gameB6Label.setTextColor(-1);
                                }
                            }

                            // C 게임
                            gameMode = qrCodeContent.substring(index + 32, index + 33);
                            number1 = Integer.parseInt(qrCodeContent.substring(index + 33, index + 35));
                            number2 = Integer.parseInt(qrCodeContent.substring(index + 35, index + 37));
                            number3 = Integer.parseInt(qrCodeContent.substring(index + 37, index + 39));
                            number4 = Integer.parseInt(qrCodeContent.substring(index + 39, index + 41));
                            number5 = Integer.parseInt(qrCodeContent.substring(index + 41, index + 43));
                            number6 = Integer.parseInt(qrCodeContent.substring(index + 43, index + 45));
                            // Game C's mode character decides whether row4Layout is shown.
                            if (gameMode.contains("q") || gameMode.contains("m") || gameMode.contains("s")) {
                                this.row4Layout.setVisibility(View.VISIBLE);
                            } else {
                                this.row4Layout.setVisibility(View.GONE);
                            }
                            // The counters restart with game C's first number.
                            if (number1 != this.firstBall && number1 != this.secondBall && number1 != this.thirdBall && number1 != this.fourthBall && number1 != this.fifthBall && number1 != this.sixthBall) {
                                clearBallImage(this.gameC1Image);
                                this.gameC1Label.setTextColor(-2236963);
                                missedNumber = number1;
                                matchCount = 0;
                                missedPosition = 1;
                            } else {
                                setBallImageByRange(this.gameC1Image, number1);
                                this.gameC1Label.setTextColor(-1);
                                matchCount = 1;
                                missedNumber = 0;
                                missedPosition = 0;
                            }
                            this.gameC1Label.setText(String.valueOf(number1));
                            if (number2 != this.firstBall && number2 != this.secondBall && number2 != this.thirdBall && number2 != this.fourthBall && number2 != this.fifthBall && number2 != this.sixthBall) {
                                clearBallImage(this.gameC2Image);
                                this.gameC2Label.setTextColor(-2236963);
                                missedNumber = number2;
                                missedPosition = 2;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameC2Image, number2);
                                this.gameC2Label.setTextColor(-1);
                            }
                            this.gameC2Label.setText(String.valueOf(number2));
                            if (number3 != this.firstBall && number3 != this.secondBall && number3 != this.thirdBall && number3 != this.fourthBall && number3 != this.fifthBall && number3 != this.sixthBall) {
                                clearBallImage(this.gameC3Image);
                                this.gameC3Label.setTextColor(-2236963);
                                missedNumber = number3;
                                missedPosition = 3;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameC3Image, number3);
                                this.gameC3Label.setTextColor(-1);
                            }
                            this.gameC3Label.setText(String.valueOf(number3));
                            if (number4 != this.firstBall && number4 != this.secondBall && number4 != this.thirdBall && number4 != this.fourthBall && number4 != this.fifthBall && number4 != this.sixthBall) {
                                clearBallImage(this.gameC4Image);
                                this.gameC4Label.setTextColor(-2236963);
                                missedNumber = number4;
                                missedPosition = 4;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameC4Image, number4);
                                this.gameC4Label.setTextColor(-1);
                            }
                            this.gameC4Label.setText(String.valueOf(number4));
                            if (number5 != this.firstBall && number5 != this.secondBall && number5 != this.thirdBall && number5 != this.fourthBall && number5 != this.fifthBall && number5 != this.sixthBall) {
                                clearBallImage(this.gameC5Image);
                                this.gameC5Label.setTextColor(-2236963);
                                missedNumber = number5;
                                missedPosition = 5;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameC5Image, number5);
                                this.gameC5Label.setTextColor(-1);
                            }
                            this.gameC5Label.setText(String.valueOf(number5));
                            if (number6 != this.firstBall && number6 != this.secondBall && number6 != this.thirdBall && number6 != this.fourthBall && number6 != this.fifthBall && number6 != this.sixthBall) {
                                clearBallImage(this.gameC6Image);
                                this.gameC6Label.setTextColor(-2236963);
                                missedNumber = number6;
                                missedPosition = 6;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameC6Image, number6);
                                this.gameC6Label.setTextColor(-1);
                            }
                            this.gameC6Label.setText(String.valueOf(number6));
                            // Game C's rank goes to gameCRankLabel.
                            if (!this.hasResult) {
                                this.gameCRankLabel.setText("미정");
                            } else if (matchCount == 3) {
                                this.gameCRankLabel.setText("5등");
                            } else if (matchCount == 4) {
                                this.gameCRankLabel.setText("4등");
                            } else if (matchCount == 5) {
                                this.gameCRankLabel.setText("3등");
                            } else if (matchCount == 6) {
                                this.gameCRankLabel.setText("1등");
                            } else {
                                this.gameCRankLabel.setText("낙첨");
                            }
                            // 2등 check for game C; the repaint uses the position recorded during
                            // game C's own comparisons.
                            if (matchCount == 5 && missedNumber == this.bonusBall) {
                                this.gameCRankLabel.setText("2등");
                                if (missedPosition == 1) {
                                    setBallImageByRange(this.gameC1Image, missedNumber);
                                    this.gameC1Label.setTextColor(-1);
                                }
                                if (missedPosition == 2) {
                                    setBallImageByRange(this.gameC2Image, missedNumber);
                                    this.gameC2Label.setTextColor(-1);
                                }
                                if (missedPosition == 3) {
                                    setBallImageByRange(this.gameC3Image, missedNumber);
                                    this.gameC3Label.setTextColor(-1);
                                }
                                if (missedPosition == 4) {
                                    setBallImageByRange(this.gameC4Image, missedNumber);
                                    this.gameC4Label.setTextColor(-1);
                                }
                                if (missedPosition == 5) {
                                    setBallImageByRange(this.gameC5Image, missedNumber);
                                    this.gameC5Label.setTextColor(-1);
                                }
                                if (missedPosition == 6) {
                                    setBallImageByRange(this.gameC6Image, missedNumber);
                                    this.gameC6Label.setTextColor(-1);
                                }
                            }

                            // D 게임
                            gameMode = qrCodeContent.substring(index + 45, index + 46);
                            number1 = Integer.parseInt(qrCodeContent.substring(index + 46, index + 48));
                            number2 = Integer.parseInt(qrCodeContent.substring(index + 48, index + 50));
                            number3 = Integer.parseInt(qrCodeContent.substring(index + 50, index + 52));
                            number4 = Integer.parseInt(qrCodeContent.substring(index + 52, index + 54));
                            number5 = Integer.parseInt(qrCodeContent.substring(index + 54, index + 56));
                            number6 = Integer.parseInt(qrCodeContent.substring(index + 56, index + 58));
                            // Game D's mode character decides whether row5Layout is shown.
                            if (gameMode.contains("q") || gameMode.contains("m") || gameMode.contains("s")) {
                                this.row5Layout.setVisibility(View.VISIBLE);
                            } else {
                                this.row5Layout.setVisibility(View.GONE);
                            }
                            // The counters restart with game D's first number.
                            if (number1 != this.firstBall && number1 != this.secondBall && number1 != this.thirdBall && number1 != this.fourthBall && number1 != this.fifthBall && number1 != this.sixthBall) {
                                clearBallImage(this.gameD1Image);
                                this.gameD1Label.setTextColor(-2236963);
                                missedNumber = number1;
                                matchCount = 0;
                                missedPosition = 1;
                            } else {
                                setBallImageByRange(this.gameD1Image, number1);
                                this.gameD1Label.setTextColor(-1);
                                matchCount = 1;
                                missedNumber = 0;
                                missedPosition = 0;
                            }
                            this.gameD1Label.setText(String.valueOf(number1));
                            if (number2 != this.firstBall && number2 != this.secondBall && number2 != this.thirdBall && number2 != this.fourthBall && number2 != this.fifthBall && number2 != this.sixthBall) {
                                clearBallImage(this.gameD2Image);
                                this.gameD2Label.setTextColor(-2236963);
                                missedNumber = number2;
                                missedPosition = 2;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameD2Image, number2);
                                this.gameD2Label.setTextColor(-1);
                            }
                            this.gameD2Label.setText(String.valueOf(number2));
                            if (number3 != this.firstBall && number3 != this.secondBall && number3 != this.thirdBall && number3 != this.fourthBall && number3 != this.fifthBall && number3 != this.sixthBall) {
                                clearBallImage(this.gameD3Image);
                                this.gameD3Label.setTextColor(-2236963);
                                missedNumber = number3;
                                missedPosition = 3;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameD3Image, number3);
                                this.gameD3Label.setTextColor(-1);
                            }
                            this.gameD3Label.setText(String.valueOf(number3));
                            if (number4 != this.firstBall && number4 != this.secondBall && number4 != this.thirdBall && number4 != this.fourthBall && number4 != this.fifthBall && number4 != this.sixthBall) {
                                clearBallImage(this.gameD4Image);
                                this.gameD4Label.setTextColor(-2236963);
                                missedNumber = number4;
                                missedPosition = 4;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameD4Image, number4);
                                this.gameD4Label.setTextColor(-1);
                            }
                            this.gameD4Label.setText(String.valueOf(number4));
                            if (number5 != this.firstBall && number5 != this.secondBall && number5 != this.thirdBall && number5 != this.fourthBall && number5 != this.fifthBall && number5 != this.sixthBall) {
                                clearBallImage(this.gameD5Image);
                                this.gameD5Label.setTextColor(-2236963);
                                missedNumber = number5;
                                missedPosition = 5;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameD5Image, number5);
                                this.gameD5Label.setTextColor(-1);
                            }
                            this.gameD5Label.setText(String.valueOf(number5));
                            if (number6 != this.firstBall && number6 != this.secondBall && number6 != this.thirdBall && number6 != this.fourthBall && number6 != this.fifthBall && number6 != this.sixthBall) {
                                clearBallImage(this.gameD6Image);
                                this.gameD6Label.setTextColor(-2236963);
                                missedNumber = number6;
                                missedPosition = 6;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameD6Image, number6);
                                this.gameD6Label.setTextColor(-1);
                            }
                            this.gameD6Label.setText(String.valueOf(number6));
                            // Game D's rank goes to gameDRankLabel.
                            if (!this.hasResult) {
                                this.gameDRankLabel.setText("미정");
                            } else if (matchCount == 3) {
                                this.gameDRankLabel.setText("5등");
                            } else if (matchCount == 4) {
                                this.gameDRankLabel.setText("4등");
                            } else if (matchCount == 5) {
                                this.gameDRankLabel.setText("3등");
                            } else if (matchCount == 6) {
                                this.gameDRankLabel.setText("1등");
                            } else {
                                this.gameDRankLabel.setText("낙첨");
                            }
                            // 2등 check for game D, against the same bonusBall as the other games.
                            if (matchCount == 5 && missedNumber == this.bonusBall) {
                                this.gameDRankLabel.setText("2등");
                                if (missedPosition == 1) {
                                    setBallImageByRange(this.gameD1Image, missedNumber);
                                    this.gameD1Label.setTextColor(-1);
                                }
                                if (missedPosition == 2) {
                                    setBallImageByRange(this.gameD2Image, missedNumber);
                                    this.gameD2Label.setTextColor(-1);
                                }
                                if (missedPosition == 3) {
                                    setBallImageByRange(this.gameD3Image, missedNumber);
                                    this.gameD3Label.setTextColor(-1);
                                }
                                if (missedPosition == 4) {
                                    setBallImageByRange(this.gameD4Image, missedNumber);
                                    this.gameD4Label.setTextColor(-1);
                                }
                                if (missedPosition == 5) {
                                    setBallImageByRange(this.gameD5Image, missedNumber);
                                    this.gameD5Label.setTextColor(-1);
                                }
                                if (missedPosition == 6) {
                                    setBallImageByRange(this.gameD6Image, missedNumber);
                                    this.gameD6Label.setTextColor(-1);
                                }
                            }

                            // E 게임
                            gameMode = qrCodeContent.substring(index + 58, index + 59);
                            number1 = Integer.parseInt(qrCodeContent.substring(index + 59, index + 61));
                            number2 = Integer.parseInt(qrCodeContent.substring(index + 61, index + 63));
                            number3 = Integer.parseInt(qrCodeContent.substring(index + 63, index + 65));
                            number4 = Integer.parseInt(qrCodeContent.substring(index + 65, index + 67));
                            number5 = Integer.parseInt(qrCodeContent.substring(index + 67, index + 69));
                            number6 = Integer.parseInt(qrCodeContent.substring(index + 69, index + 71));
                            // Game E's mode character decides whether row6Layout is shown.
                            if (gameMode.contains("q") || gameMode.contains("m") || gameMode.contains("s")) {
                                this.row6Layout.setVisibility(View.VISIBLE);
                            } else {
                                this.row6Layout.setVisibility(View.GONE);
                            }
                            // The counters restart with game E's first number.
                            if (number1 != this.firstBall && number1 != this.secondBall && number1 != this.thirdBall && number1 != this.fourthBall && number1 != this.fifthBall && number1 != this.sixthBall) {
                                clearBallImage(this.gameE1Image);
                                this.gameE1Label.setTextColor(-2236963);
                                missedNumber = number1;
                                matchCount = 0;
                                missedPosition = 1;
                            } else {
                                setBallImageByRange(this.gameE1Image, number1);
                                this.gameE1Label.setTextColor(-1);
                                matchCount = 1;
                                missedNumber = 0;
                                missedPosition = 0;
                            }
                            this.gameE1Label.setText(String.valueOf(number1));
                            if (number2 != this.firstBall && number2 != this.secondBall && number2 != this.thirdBall && number2 != this.fourthBall && number2 != this.fifthBall && number2 != this.sixthBall) {
                                clearBallImage(this.gameE2Image);
                                this.gameE2Label.setTextColor(-2236963);
                                missedNumber = number2;
                                missedPosition = 2;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameE2Image, number2);
                                this.gameE2Label.setTextColor(-1);
                            }
                            this.gameE2Label.setText(String.valueOf(number2));
                            if (number3 != this.firstBall && number3 != this.secondBall && number3 != this.thirdBall && number3 != this.fourthBall && number3 != this.fifthBall && number3 != this.sixthBall) {
                                clearBallImage(this.gameE3Image);
                                this.gameE3Label.setTextColor(-2236963);
                                missedNumber = number3;
                                missedPosition = 3;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameE3Image, number3);
                                this.gameE3Label.setTextColor(-1);
                            }
                            this.gameE3Label.setText(String.valueOf(number3));
                            if (number4 != this.firstBall && number4 != this.secondBall && number4 != this.thirdBall && number4 != this.fourthBall && number4 != this.fifthBall && number4 != this.sixthBall) {
                                clearBallImage(this.gameE4Image);
                                this.gameE4Label.setTextColor(-2236963);
                                missedNumber = number4;
                                missedPosition = 4;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameE4Image, number4);
                                this.gameE4Label.setTextColor(-1);
                            }
                            this.gameE4Label.setText(String.valueOf(number4));
                            if (number5 != this.firstBall && number5 != this.secondBall && number5 != this.thirdBall && number5 != this.fourthBall && number5 != this.fifthBall && number5 != this.sixthBall) {
                                clearBallImage(this.gameE5Image);
                                this.gameE5Label.setTextColor(-2236963);
                                missedNumber = number5;
                                missedPosition = 5;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameE5Image, number5);
                                this.gameE5Label.setTextColor(-1);
                            }
                            this.gameE5Label.setText(String.valueOf(number5));
                            if (number6 != this.firstBall && number6 != this.secondBall && number6 != this.thirdBall && number6 != this.fourthBall && number6 != this.fifthBall && number6 != this.sixthBall) {
                                clearBallImage(this.gameE6Image);
                                this.gameE6Label.setTextColor(-2236963);
                                missedNumber = number6;
                                missedPosition = 6;
                            } else {
                                matchCount++;
                                setBallImageByRange(this.gameE6Image, number6);
                                this.gameE6Label.setTextColor(-1);
                            }
                            this.gameE6Label.setText(String.valueOf(number6));
                            // Game E's rank goes to gameERankLabel.
                            if (!this.hasResult) {
                                this.gameERankLabel.setText("미정");
                            } else if (matchCount == 3) {
                                this.gameERankLabel.setText("5등");
                            } else if (matchCount == 4) {
                                this.gameERankLabel.setText("4등");
                            } else if (matchCount == 5) {
                                this.gameERankLabel.setText("3등");
                            } else if (matchCount == 6) {
                                this.gameERankLabel.setText("1등");
                            } else {
                                this.gameERankLabel.setText("낙첨");
                            }
                            // 2등 check for the last game; after it, the result panel is revealed.
                            if (matchCount == 5 && missedNumber == this.bonusBall) {
                                this.gameERankLabel.setText("2등");
                                if (missedPosition == 1) {
                                    setBallImageByRange(this.gameE1Image, missedNumber);
                                    this.gameE1Label.setTextColor(-1);
                                }
                                if (missedPosition == 2) {
                                    setBallImageByRange(this.gameE2Image, missedNumber);
                                    this.gameE2Label.setTextColor(-1);
                                }
                                if (missedPosition == 3) {
                                    setBallImageByRange(this.gameE3Image, missedNumber);
                                    this.gameE3Label.setTextColor(-1);
                                }
                                if (missedPosition == 4) {
                                    setBallImageByRange(this.gameE4Image, missedNumber);
                                    this.gameE4Label.setTextColor(-1);
                                }
                                if (missedPosition == 5) {
                                    setBallImageByRange(this.gameE5Image, missedNumber);
                                    this.gameE5Label.setTextColor(-1);
                                }
                                if (missedPosition == 6) {
                                    setBallImageByRange(this.gameE6Image, missedNumber);
                                    this.gameE6Label.setTextColor(-1);
                                }
                            }
                        }
                        // Reached only when either branch finished without an exception; the
                        // result then replaces the failure panel.
                        this.resultLayout.setVisibility(View.VISIBLE);
                        this.failureLayout.setVisibility(View.GONE);
                    } catch (Exception e3) {
                        this.resultLayout.setVisibility(View.GONE);
                        this.failureLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Text without "v=" takes this path.
                    this.resultLayout.setVisibility(View.GONE);
                    this.failureLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // parseActivityResult returns null for a request code other than the one initiateScan
            // used, so a result from any other activity shows the failure panel here.
            this.resultLayout.setVisibility(View.GONE);
            this.failureLayout.setVisibility(View.VISIBLE);
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Returning true for the back key reports it as handled, so the activity's default onKeyDown
     * handling does not run for it. Every other key returns false without calling the superclass,
     * reporting it as not handled here.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // 뒤로가기 키는 소비
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }
}
