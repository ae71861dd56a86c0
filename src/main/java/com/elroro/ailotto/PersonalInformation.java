/*
 * Builds a fixed text screen entirely in code: onCreate inflates a layout, sizes a top bar and a
 * square image button, then appends a long run of TextViews to one container. All sizes come from
 * two units: one hundredth of the screen width, and one hundredth of the height left after the
 * status bar. Because of this the layout scales with the device rather than using fixed pixels.
 * The appended views are empty spacers, bold numbered headings and indented body lines, and the
 * order of the addView calls is their on-screen order. The only interaction wired here is the
 * button's click listener, and no state is kept in fields.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import keys.CursorUtil;

public class PersonalInformation extends AppCompatActivity {
    /**
     * Everything is built in one pass. setContentView must run before any findViewById lookup,
     * because those ids are resolved against the view tree it installs. Each onCreate call
     * rebuilds the appended views into a freshly inflated layout, so nothing is duplicated across
     * calls.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first so AppCompatActivity's own setup is in place before the
        // content view is set.
        super.onCreate(bundle);
        setContentView(2131492901);
        getWindow().addFlags(128);
        setRequestedOrientation(1);
        // Starts at zero so that when the platform dimension lookup finds nothing (getIdentifier
        // returns 0), the full display height is used unchanged.
        int statusBarHeight = 0;
        int statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarResId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarResId);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels - statusBarHeight;
        // Usable height excludes the status bar. For example, a 1080x1920 display with a 63 px
        // status bar gives heightPixels 1857, so heightUnit is 18.57 and widthUnit is 10.8.
        double widthUnit = widthPixels / 100.0d;
        double heightUnit = heightPixels / 100.0d;
        final LinearLayout linearLayout = (LinearLayout) findViewById(2131296921);
        // Eight percent of the usable height, shared by the top bar and the TextView resized just
        // below it. With heightUnit 18.57 this is (int) 148.56 = 148 px, because the cast
        // truncates rather than rounds.
        int height = (int) (heightUnit * 8.0d);
        // The bar is the screen width minus 6 dp, with a 3 dp left margin and a right margin of 0.
        // The subtraction already leaves 3 dp free on the right. At density 3.0 on a 1080 px
        // screen that is 1062 px wide with 9 px top, left and bottom margins.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels - ((int) (6.0f * metrics.density)), height);
        layoutParams.setMargins((int) (3.0f * metrics.density), (int) (3.0f * metrics.density), 0, (int) (3.0f * metrics.density));
        linearLayout.setLayoutParams(layoutParams);
        final ImageButton imageButton = (ImageButton) findViewById(2131296480);
        ViewGroup.LayoutParams imageButtonLayout = imageButton.getLayoutParams();
        // Both sides come from widthUnit, so the button stays square whatever the screen's aspect
        // ratio; at widthUnit 10.8 each side is (int) 86.4 = 86 px. The params are changed in
        // place and then set again so the new size takes effect.
        imageButtonLayout.height = (int) (widthUnit * 8.0d);
        imageButtonLayout.width = (int) (widthUnit * 8.0d);
        imageButton.setLayoutParams(imageButtonLayout);
        // What a click does is decided inside ClickDispatcher; this screen only passes itself and
        // the value 7.
        imageButton.setOnClickListener(new ClickDispatcher(this, 7));
        ((TextView) findViewById(2131296906)).setLayoutParams(new LinearLayout.LayoutParams(-1, height));

        // Every view created below is appended to this one container, so call order is display
        // order. Inserting a section means placing its views at the matching point in this
        // sequence.
        LinearLayout contentLayout = (LinearLayout)findViewById(2131296408);
        
        TextView gap1 = new TextView(this);
        // One params object, four percent of the usable height tall (74 px at heightUnit 18.57),
        // is handed to every spacer added below. A gap that needs a different height needs its own
        // params object rather than an edit to this shared one.
        ViewGroup.LayoutParams emptyParams = new ViewGroup.LayoutParams(-1, (int)(heightUnit * 4.0));
        gap1.setLayoutParams(emptyParams);
        contentLayout.addView(gap1);
        
        TextView titleText = new TextView(this);
        // Reused by the title, the headings and most body lines; only the opening paragraph uses a
        // different params object.
        ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-1, -2);
        titleText.setLayoutParams(wrapContentParams);
        titleText.setGravity(17);
        // The title is the only view at size 24, while every other line uses 19, so it stands out
        // by size as well as by weight.
        titleText.setTextSize(1, 24.0f);
        titleText.setTypeface(null, Typeface.BOLD);
        titleText.setTextColor(Color.WHITE);
        titleText.setText("[AI 로또 – 개인정보처리방침]");
        contentLayout.addView(titleText);
        
        TextView gap2 = new TextView(this);
        gap2.setLayoutParams(emptyParams);
        contentLayout.addView(gap2);
        
        TextView textLine1 = new TextView(this);
        // Only the opening paragraph gets this fixed width of 95 width units (1026 px at widthUnit
        // 10.8). Its 5-unit left padding (54 px) falls inside that width, leaving about 972 px for
        // text.
        ViewGroup.LayoutParams widthParams = new ViewGroup.LayoutParams((int)(widthUnit * 95.0), -2);
        textLine1.setLayoutParams(widthParams);
        textLine1.setPadding((int)(widthUnit * 5.0), 0, 0, 0);
        textLine1.setGravity(16);
        textLine1.setTextSize(1, (float)19);
        textLine1.setTextColor(Color.WHITE);
        // The embedded line break splits the preamble into two paragraphs inside a single view.
        textLine1.setText("AI 로또(이하 “회사”)는 [정보통신망 이용촉진 및 정보보호 등에 관한 법률], [개인정보보호법] 상의 개인정보보호 법령, 고시 기준을 준수하고 이용자 권익 보호에 최선을 다하고 있습니다.\n회사는 관련 법령에 의거한 개인정보 처리방침을 정하여 이용자의 고충을 원활하게 처리할 수 있도록 다음과 같은 개인정보 처리방침을 두고 있습니다.");
        contentLayout.addView(textLine1);
        
        TextView gap3 = new TextView(this);
        gap3.setLayoutParams(emptyParams);
        contentLayout.addView(gap3);
        
        // Every numbered heading from 1 to 9 repeats this pattern: the shared params, 5 units of
        // left padding, then gravity, size, bold typeface and colour set directly. Only the text
        // changes between headings.
        TextView textLine2 = new TextView(this);
        textLine2.setLayoutParams(wrapContentParams);
        textLine2.setPadding((int)(widthUnit * 5.0), 0, 0, 0);
        textLine2.setGravity(16);
        textLine2.setTextSize(1, (float)19);
        textLine2.setTypeface(null, Typeface.BOLD);
        textLine2.setTextColor(Color.WHITE);
        textLine2.setText("1. 개인정보 수집 및 이용 목적");
        contentLayout.addView(textLine2);
        
        TextView textLine3 = new TextView(this);
        textLine3.setLayoutParams(wrapContentParams);
        // Body text is indented 12 width units against 5 for headings, which visually ties it to
        // the heading above.
        textLine3.setPadding((int)(widthUnit * 12.0), 0, 0, 0);
        // Body lines are styled through CursorUtil.applyTextStyle, which receives the same numeric
        // gravity, unit, size and colour values the headings set call by call; no bold typeface is
        // passed.
        CursorUtil.applyTextStyle(textLine3, 16, 1, (float)19, Color.WHITE);
        textLine3.setText("회사는 개인정보를 수집하지 않습니다.");
        contentLayout.addView(textLine3);
        
        // A spacer precedes each numbered heading. A section added without one would sit directly
        // against the previous section's last line.
        TextView gap4 = new TextView(this);
        gap4.setLayoutParams(emptyParams);
        contentLayout.addView(gap4);
        
        TextView textLine4 = new TextView(this);
        textLine4.setLayoutParams(wrapContentParams);
        textLine4.setPadding((int)(widthUnit * 5.0), 0, 0, 0);
        textLine4.setGravity(16);
        textLine4.setTextSize(1, (float)19);
        textLine4.setTypeface(null, Typeface.BOLD);
        textLine4.setTextColor(Color.WHITE);
        textLine4.setText("2. 수집하는 개인정보 항목 및 수집 방법");
        contentLayout.addView(textLine4);
        
        TextView textLine5 = new TextView(this);
        textLine5.setLayoutParams(wrapContentParams);
        textLine5.setPadding((int)(widthUnit * 12.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine5, 16, 1, (float)19, Color.WHITE);
        textLine5.setText("회사는 개인정보를 수집하지 않습니다.");
        contentLayout.addView(textLine5);
        
        TextView gap5 = new TextView(this);
        gap5.setLayoutParams(emptyParams);
        contentLayout.addView(gap5);
        
        TextView textLine6 = new TextView(this);
        textLine6.setLayoutParams(wrapContentParams);
        textLine6.setPadding((int)(widthUnit * 5.0), 0, 0, 0);
        textLine6.setGravity(16);
        textLine6.setTextSize(1, (float)19);
        textLine6.setTypeface(null, Typeface.BOLD);
        textLine6.setTextColor(Color.WHITE);
        textLine6.setText("3. 개인정보의 공유 및 제공");
        contentLayout.addView(textLine6);
        
        TextView textLine7 = new TextView(this);
        textLine7.setLayoutParams(wrapContentParams);
        textLine7.setPadding((int)(widthUnit * 12.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine7, 16, 1, (float)19, Color.WHITE);
        textLine7.setText("회사는 개인정보를 공유하거나 제공하지 않습니다.");
        contentLayout.addView(textLine7);
        
        TextView gap6 = new TextView(this);
        gap6.setLayoutParams(emptyParams);
        contentLayout.addView(gap6);
        
        TextView textLine8 = new TextView(this);
        textLine8.setLayoutParams(wrapContentParams);
        textLine8.setPadding((int)(widthUnit * 5.0), 0, 0, 0);
        textLine8.setGravity(16);
        textLine8.setTextSize(1, (float)19);
        textLine8.setTypeface(null, Typeface.BOLD);
        textLine8.setTextColor(Color.WHITE);
        textLine8.setText("4. 설치 시 요구되는 권한");
        contentLayout.addView(textLine8);
        
        TextView textLine9 = new TextView(this);
        textLine9.setLayoutParams(wrapContentParams);
        textLine9.setPadding((int)(widthUnit * 12.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine9, 16, 1, (float)19, Color.WHITE);
        // Section 4 has a label line at the normal 12-unit body indent, followed by entries at a
        // deeper level.
        textLine9.setText("※ 필수 접근 권한");
        contentLayout.addView(textLine9);
        
        TextView textLine10 = new TextView(this);
        textLine10.setLayoutParams(wrapContentParams);
        // This third indent level is 18 width units (194 px at widthUnit 10.8), marking these
        // lines as entries under the label above.
        textLine10.setPadding((int)(widthUnit * 18.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine10, 16, 1, (float)19, Color.WHITE);
        textLine10.setText("- 위치: 현재 위치를 기반으로 지도 정보를 이용할 수 있습니다.");
        contentLayout.addView(textLine10);
        
        TextView textLine11 = new TextView(this);
        textLine11.setLayoutParams(wrapContentParams);
        textLine11.setPadding((int)(widthUnit * 18.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine11, 16, 1, (float)19, Color.WHITE);
        textLine11.setText("- 카메라: QR코드 및 이미지 검색 기능을 이용할 수 있습니다.");
        contentLayout.addView(textLine11);
        
        TextView textLine12 = new TextView(this);
        textLine12.setLayoutParams(wrapContentParams);
        textLine12.setPadding((int)(widthUnit * 18.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine12, 16, 1, (float)19, Color.WHITE);
        textLine12.setText("- 네트워크 연결 권한");
        contentLayout.addView(textLine12);
        
        TextView gap7 = new TextView(this);
        gap7.setLayoutParams(emptyParams);
        contentLayout.addView(gap7);
        
        TextView textLine13 = new TextView(this);
        textLine13.setLayoutParams(wrapContentParams);
        textLine13.setPadding((int)(widthUnit * 5.0), 0, 0, 0);
        textLine13.setGravity(16);
        textLine13.setTextSize(1, (float)19);
        textLine13.setTypeface(null, Typeface.BOLD);
        textLine13.setTextColor(Color.WHITE);
        textLine13.setText("5. 개인정보의 보유 및 이용 기간");
        contentLayout.addView(textLine13);
        
        TextView textLine14 = new TextView(this);
        textLine14.setLayoutParams(wrapContentParams);
        textLine14.setPadding((int)(widthUnit * 12.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine14, 16, 1, (float)19, Color.WHITE);
        textLine14.setText("회사는 개인정보를 수집하지 않습니다.");
        contentLayout.addView(textLine14);
        
        TextView gap8 = new TextView(this);
        gap8.setLayoutParams(emptyParams);
        contentLayout.addView(gap8);
        
        TextView textLine15 = new TextView(this);
        textLine15.setLayoutParams(wrapContentParams);
        textLine15.setPadding((int)(widthUnit * 5.0), 0, 0, 0);
        textLine15.setGravity(16);
        textLine15.setTextSize(1, (float)19);
        textLine15.setTypeface(null, Typeface.BOLD);
        textLine15.setTextColor(Color.WHITE);
        textLine15.setText("6. 개인정보 파기 절차 및 방법");
        contentLayout.addView(textLine15);
        
        TextView textLine16 = new TextView(this);
        textLine16.setLayoutParams(wrapContentParams);
        textLine16.setPadding((int)(widthUnit * 12.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine16, 16, 1, (float)19, Color.WHITE);
        textLine16.setText("회사는 개인정보를 수집하지 않습니다.");
        contentLayout.addView(textLine16);
        
        TextView gap9 = new TextView(this);
        gap9.setLayoutParams(emptyParams);
        contentLayout.addView(gap9);
        
        TextView textLine17 = new TextView(this);
        textLine17.setLayoutParams(wrapContentParams);
        textLine17.setPadding((int)(widthUnit * 5.0), 0, 0, 0);
        textLine17.setGravity(16);
        textLine17.setTextSize(1, (float)19);
        textLine17.setTypeface(null, Typeface.BOLD);
        textLine17.setTextColor(Color.WHITE);
        textLine17.setText("7. 개인정보보호 관련 문의");
        contentLayout.addView(textLine17);
        
        TextView textLine18 = new TextView(this);
        textLine18.setLayoutParams(wrapContentParams);
        textLine18.setPadding((int)(widthUnit * 12.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine18, 16, 1, (float)19, Color.WHITE);
        textLine18.setText("이용자는 회사의 서비스를 이용하시면서 발생한 모든 개인정보 보호 관련 문의, 불만처리, 피해구제 등에 관한 사항을 개인정보 담당부서로 문의하실 수 있습니다. 회사는 정보주체의 문의에 대해 지체 없이 답변 및 처리해드릴 것입니다.");
        contentLayout.addView(textLine18);
        
        // Section 7 has two body blocks separated by a spacer: the inquiry statement, then a
        // contact label whose two entries use the deeper 18-unit indent.
        TextView gap10 = new TextView(this);
        gap10.setLayoutParams(emptyParams);
        contentLayout.addView(gap10);
        
        TextView textLine19 = new TextView(this);
        textLine19.setLayoutParams(wrapContentParams);
        textLine19.setPadding((int)(widthUnit * 12.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine19, 16, 1, (float)19, Color.WHITE);
        textLine19.setText("개인정보보호 관리 문의 연락처");
        contentLayout.addView(textLine19);
        
        TextView textLine20 = new TextView(this);
        textLine20.setLayoutParams(wrapContentParams);
        textLine20.setPadding((int)(widthUnit * 18.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine20, 16, 1, (float)19, Color.WHITE);
        textLine20.setText("- TEL: 02)555-0100");
        contentLayout.addView(textLine20);
        
        TextView textLine21 = new TextView(this);
        textLine21.setLayoutParams(wrapContentParams);
        textLine21.setPadding((int)(widthUnit * 18.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine21, 16, 1, (float)19, Color.WHITE);
        textLine21.setText("- E-mail: privacy@company.example");
        contentLayout.addView(textLine21);
        
        TextView gap11 = new TextView(this);
        gap11.setLayoutParams(emptyParams);
        contentLayout.addView(gap11);
        
        TextView textLine22 = new TextView(this);
        textLine22.setLayoutParams(wrapContentParams);
        textLine22.setPadding((int)(widthUnit * 5.0), 0, 0, 0);
        textLine22.setGravity(16);
        textLine22.setTextSize(1, (float)19);
        textLine22.setTypeface(null, Typeface.BOLD);
        textLine22.setTextColor(Color.WHITE);
        textLine22.setText("8. 개인정보 침해 관련 상담 및 신고");
        contentLayout.addView(textLine22);
        
        TextView textLine23 = new TextView(this);
        textLine23.setLayoutParams(wrapContentParams);
        textLine23.setPadding((int)(widthUnit * 12.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine23, 16, 1, (float)19, Color.WHITE);
        textLine23.setText("개인정보침해에 대한 신고나 상담이 필요하신 경우에는 아래의 기관에 문의하시기 바랍니다.");
        contentLayout.addView(textLine23);
        
        // Each organisation entry keeps its name and contact details on two lines via an embedded
        // line break, so one child view carries the whole entry.
        TextView textLine24 = new TextView(this);
        textLine24.setLayoutParams(wrapContentParams);
        textLine24.setPadding((int)(widthUnit * 18.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine24, 16, 1, (float)19, Color.WHITE);
        textLine24.setText("- 개인정보침해신고센터\n(https://privacy.kisa.or.kr / 118)");
        contentLayout.addView(textLine24);
        
        TextView textLine25 = new TextView(this);
        textLine25.setLayoutParams(wrapContentParams);
        textLine25.setPadding((int)(widthUnit * 18.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine25, 16, 1, (float)19, Color.WHITE);
        textLine25.setText("- 대검찰청 과학수사부 사이버수사과\n(www.spo.go.kr / 1301)");
        contentLayout.addView(textLine25);
        
        TextView textLine26 = new TextView(this);
        textLine26.setLayoutParams(wrapContentParams);
        textLine26.setPadding((int)(widthUnit * 18.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine26, 16, 1, (float)19, Color.WHITE);
        textLine26.setText("- 경찰청 사이버안전국\n(https://cyberbureau.police.go.kr / 182)");
        contentLayout.addView(textLine26);
        
        TextView textLine27 = new TextView(this);
        textLine27.setLayoutParams(wrapContentParams);
        textLine27.setPadding((int)(widthUnit * 18.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine27, 16, 1, (float)19, Color.WHITE);
        textLine27.setText("- 개인정보분쟁조정위원회\n(www.kopico.go.kr / 1833-6972)");
        contentLayout.addView(textLine27);
        
        TextView gap12 = new TextView(this);
        gap12.setLayoutParams(emptyParams);
        contentLayout.addView(gap12);
        
        // The final section states when the policy takes effect. Its text is a plain literal, so a
        // policy change means editing this string by hand.
        TextView textLine28 = new TextView(this);
        textLine28.setLayoutParams(wrapContentParams);
        textLine28.setPadding((int)(widthUnit * 5.0), 0, 0, 0);
        textLine28.setGravity(16);
        textLine28.setTextSize(1, (float)19);
        textLine28.setTypeface(null, Typeface.BOLD);
        textLine28.setTextColor(Color.WHITE);
        textLine28.setText("9. 개인정보 처리방침 변경");
        contentLayout.addView(textLine28);
        
        TextView textLine29 = new TextView(this);
        textLine29.setLayoutParams(wrapContentParams);
        textLine29.setPadding((int)(widthUnit * 12.0), 0, 0, 0);
        CursorUtil.applyTextStyle(textLine29, 16, 1, (float)19, Color.WHITE);
        textLine29.setText("본 개인정보처리 방침은 2019년 11월 11일부터 적용됩니다.");
        contentLayout.addView(textLine29);
        
        // A trailing spacer after the last body line leaves empty room at the end of the content,
        // sized like every other gap through the shared params object.
        TextView gap13 = new TextView(this);
        gap13.setLayoutParams(emptyParams);
        contentLayout.addView(gap13);
    }
}
