/*
 * Shows a small popup that explains one lotto setting or statistic, chosen by two integer extras,
 * "type" and "position", that the launching intent carries. onCreate first makes the window
 * fullscreen and inflates the layout. It then reads the status bar height so the layout can be
 * sized from the usable screen height. A long series of type checks, each with a position check
 * inside it, writes one title and one body text into the two TextViews. The close button is sized
 * from screen percentages, and its clicks go to a ClickDispatcher built with this activity and the
 * code 8.
 */
package com.elroro.ailotto;

import app.lotto.ClickDispatcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 설정 항목 별 설명을 제공하기 위한 별도의 팝업 액티비티
 */
public class QuestionPopup extends AppCompatActivity {

    /**
     * Builds the whole popup in a single pass. The method is final, so a subclass cannot change
     * this order: the window flag is set and the layout inflated before any findViewById call, and
     * every view must exist before text or layout params are applied.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // 상태바 숨김
        window.setFlags(WindowManager.LayoutParams. FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.question_popup);

        // getIntExtra falls back to 0 for a missing key. An intent with no extras therefore shows
        // the type 0, position 0 text (번호 생성 개수) rather than the layout's default text.
        Intent view = getIntent();
        int type = view.getIntExtra("type",0);
        int position = view.getIntExtra("position",0);
        // 상태바 높이 알아오기
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform dimen is not found. In that case
        // statusBarHeight stays 0 and the full heightPixels is used.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0){
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // 스크린 높이 - 상태바 높이
        DisplayMetrics disp = getResources().getDisplayMetrics();
        int displayWidth = disp.widthPixels;
        // The status bar height is subtracted even though the window is fullscreen. All vertical
        // sizes below are percentages of this reduced height.
        int displayHeight = disp.heightPixels - statusBarHeight;
        // xBoundary and yBoundary are one percent of the usable width and height in pixels, as
        // doubles, so later multiples truncate only once. For example, 1080 px wide gives 10.8,
        // and 2400 px high minus a 63 px status bar gives 23.37.
        double xBoundary = ((double) displayWidth / 100);
        double yBoundary = ((double) displayHeight / 100);

        // 팝업창 크기 지정을 위한 변환상수
        int w = 300;
        // Converts 300dp to pixels at the current density. At density 2.75 this gives 825 px. The
        // popup's content width is not tied to the screen percentages.
        int dpw = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) w,getResources().getDisplayMetrics());
        TextView title = findViewById(R.id.popup_title);
        // The title width is 300dp minus 6dp. With the numbers above that is 825 - (int)16.5 = 809
        // px. The height is 7% of the usable height, (int)(23.37 * 7) = 163 px. Only left, top and
        // bottom margins of 3dp are set below; the right margin is 0.
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(dpw - (int) (disp.density * 6), (int) (yBoundary * 7));
        titleParam.setMargins( (int) (disp.density * 3), (int) (disp.density * 3), 0, (int) (disp.density * 3));
        title.setLayoutParams(titleParam);

        TextView content = findViewById(R.id.popup_content);
        // The type checks are separate if statements, not an else-if chain. Every check is
        // evaluated, but each matches a distinct value, so at most one block writes text. A type
        // outside 0 to 24 matches none of them, and both views keep whatever the layout defines.
        if (type == 0) {
            // For types 0 to 17, position 0 selects the first text and any other value, including
            // negatives or 2 and above, falls to the else branch. So for these types the caller
            // effectively passes only 0 or "not 0".
            if (position == 0) {
                title.setText("번호 생성 개수");
                content.setText(
                    "사용자가 입력한 생성 조건을 분석하여 자동으로 1개~5개의 추천 번호를 생성합니다."+
                     " 번호 생성을 누르면 자동 생성된 번호의 AI 점수와 각종 통계 조건을 확인하고 저장할 수 있습니다.\n");
            } else {
                title.setText("범위 설정");
                content.setText(
                    "역대 당첨 번호를 통계 항목으로 분석할 때 적용할 회차의 범위를 설정합니다." +
                            "설정한 회차 범위내에서 통계 항목을 적용하여 분석합니다." +
                            "당첨 번호 회차 범위는 역대 당첨 번호의 전체/최근 5회/최근 10회/최근 50회/최근 100회로 설정할 수 있습니다.\n");
            }
        }
        // AI 분석 상관도 #1
        if (type == 1) {
            // Type 1 pairs the first AI model description with the bonus-number option. Each type
            // groups two unrelated items, one per position value.
            if (position == 0) {
                title.setText("AI 연관도 분석 #1");
                content.setText(
                    "최근 20회차 기준 회차별 당첨 번호 묶음에 대한 연관도 분석 AI 모델입니다." +
                            " 생성 조건을 만족하는 상관관계 AI 분석 점수를 나타냅니다." +
                            " 선택 시 AI 점수 80점에 근접하는 번호를 최선으로 추출합니다.\n");
            } else {
                title.setText("보너스 번호 포함");
                content.setText(
                    "역대 당첨 번호를 통계 항목으로 분석할 때 보너스 번호 포함 여부를 설정합니다." +
                            "설정한 회차 범위에서 전체 번호 출현 개수를 보여줄때 보너스 번호를 포함하여 보여줍니다.\n");
            }
        }
        // AI 분석 상관도 #2
        if (type == 2) {
            if (position == 0) {
                title.setText("AI 연관도 분석 #2");
                content.setText(
                    "최근 20회차 기준 출현한 모든 번호에 대하여 각 번호별 상관도 분석을 수행하는 AI 모델입니다." +
                            " 생성 조건을 만족하는 상관관계 AI 분석 점수를 나타냅니다." +
                            " 선택 시 AI 점수 80점에 근접하는 번호를 최선으로 추출합니다.\n");
            } else {
                title.setText("전체 번호 출현");
                content.setText(
                    "설정한 회차 범위에서 1번~45번이 나온 총 횟수를 보여줍니다.\n");
            }
        }
        // 당첨 번호 통계
        if (type == 3) {
            if (position == 0) {
                title.setText("당첨 번호 제외");
                content.setText(
                        "역대 당첨 번호 중에서 1등 당첨번호, 1등~2등 당첨번호, 1등~3등 당첨 번호를 제외하고 번호를 생성합니다." +
                                " 또한 역대 당첨 번호를 제외하지 않고 생성할 수 있습니다.\n");
            } else {
                title.setText("회차 누적 출현");
                content.setText(
                        "최근 5회/최근 10회/최근 15회/최근 20회의 회차 범위를 선택하여 설정합니다." +
                                " 설정한 회차 범위에서 1번~45번의 번호가  나온 총 횟수(누적 횟수)를 보여줍니다.\n");
            }
        }
        // 미출현 번호
        if (type == 4) {
            // Position 0 describes a generation condition and the else branch describes a
            // statistics view. Types 1 to 17 follow this same split.
            if (position == 0) {
                title.setText("미출현 개수");
                content.setText(
                        "최근 5회차 당첨 번호 중 나오지 않은 번호를 분석하여 0개~5개까지 선택하고 포함하여 번호를 생성합니다.\n");
            } else {
                title.setText("당첨 기준 출현");
                content.setText(
                    "최근 5회/최근 10회/최근 15회/최근 20회의 회차 범위를 선택하여 설정합니다." +
                            " 설정한 회차 범위에서 특정 당첨 회차를 기준으로 당첨 번호가 나온 횟수를 보여줍니다.\n");
            }
        }
        // 연속번호 제외
        if (type == 5) {
            // Type 5, position 0, explains excluding consecutive numbers in general. Types 18 and
            // 19 further down describe the 2-run and 3-run variants separately.
            if (position == 0) {
                title.setText("연속 번호 제외");
                content.setText(
                    "번호 생성 시 연속하여 번호가 나오지 않도록 설정합니다.\n");
            } else {
                title.setText("소수 출현");
                content.setText(
                    "설정한 회차 범위에서 당첨 번호에 나온 소수와 소수 개수를 보여줍니다.\n" +
                            "1번~45번 사이에 있는 소수(2,3,5,7,11,13,17,19,23,29,31,37,41,43)\n");
            }
        }
        // 23 이상 개수
        if (type == 6) {
            if (position == 0) {
                title.setText("23 이상 개수");
                content.setText(
                    "1번~45번의 45개 번호 중 23번 이상의 번호(23번~45번)가 0개~6개까지 선택하고 포함하여 번호를 생성합니다.\n");
            } else {
                title.setText("연속번호 출현");
                content.setText(
                    "설정한 회차 범위에서 회차별 연속으로 나온 번호와 개수를 보여줍니다.\n");
            }
        }
        // 번호합
        if (type == 7) {
            // The range 21 to 255 is copied verbatim into the text. Nothing in this class checks
            // it against any value.
            if (position == 0) {
                title.setText("번호합");
                content.setText(
                    "생성 번호 6개의 번호를 모두 합했을 때 생성될 수 있는 최소값 21에서 최대값 255 사이의 범위를 설정합니다.\n");
            } else {
                title.setText("번호합 통계");
                content.setText(
                        "설정한 회차 범위에서 회차별 당첨 번호 6개의 합을 보여줍니다.\n");
            }
        }
        // 앞수합
        if (type == 8) {
            if (position == 0) {
                title.setText("앞수합");
                content.setText(
                        "생성 번호 6개 중 작은 번호 3개를 합했을 때 생성될 수 있는 최소값 6에서 최대값 123 사이의 범위를 설정합니다.\n");
            } else {
                title.setText("홀수:짝수 출현");
                content.setText(
                        "설정한 회차 범위에서 회차별 당첨 번호 6개중 홀수가 나온 횟수와 짝수가 나온 비율을 보여줍니다.\n");
            }
        }
        // 뒷수합
        if (type == 9) {
            if (position == 0) {
                title.setText("뒷수합");
                content.setText(
                        "생성 번호 6개 중 큰 번호 3개를 합했을 때 생성될 수 있는 최소값 15에서 최대값 132 사이의 범위를 설정합니다.\n");
            } else {
                title.setText("앞수합 통계");
                content.setText(
                        "설정한 회차 범위에서 회차별 당첨 번호 6개 중 작은 번호 3개 합을 보여줍니다.\n");
            }
        }
        // 첫수합
        if (type == 10) {
            if (position == 0) {
                title.setText("첫수합");
                content.setText(
                        "생성 번호 6개에서 생성 번호의 첫수(앞자리수)를 합했을 때 최소값 0에서 최대값 24 사이의 범위를 설정합니다.\n");
            } else {
                title.setText("뒷수합 통계");
                content.setText(
                    "설정한 회차 범위에서 회차별 당첨 번호 6개 중 큰 번호 3개 합을 보여줍니다.\n");
            }
        }
        // 끝수합
        if (type == 11) {
            if (position == 0) {
                title.setText("끝수합");
                content.setText(
                    "생성 번호 6개에서 생성 번호의 끝수(뒷자리수)를 합했을 때 최소값 2에서 최대값 52 사이의 범위를 설정합니다.\n");
            } else {
                title.setText("첫수합 통계");
                content.setText(
                    "설정한 회차 범위에서 회차별 당첨 번호 6개의 첫수(앞자리수) 합을 보여줍니다.\n");
            }
        }
        // 홀수 개수
        if (type == 12) {
            if (position == 0) {
                title.setText("홀수 개수");
                content.setText(
                    "생성 번호 6개 중 홀수 번호의 개수를 0개~6개까지 선택하고 포함하여 번호를 생성합니다.\n");
            } else {
                title.setText("끝수합 통계");
                content.setText(
                    "설정한 회차 범위에서 회차별 당첨 번호 6개의 끝수(뒷자리수) 합을 보여줍니다.\n");
            }
        }
        // 소수 개수
        if (type == 13) {
            if (position == 0) {
                title.setText("소수 개수");
                content.setText(
                    "1번~45번 사이에 있는 소수(2,3,5,7,11,13,17,19,23,29,31,37,41,43) 중 0개~6개까지 선택하고 포함하여 번호를 생성합니다.\n");
            } else {
                title.setText("고저 통계");
                content.setText(
                    "1번~45번의 번호 중 23번을 기준으로 1번~22번은 낮은 수(저), 23번~45번은 높은 수(고)로 분류합니다.\n" +
                            "설정한 회차 범위에서 회차별로 낮은 수(저)와 높은 수(고)의 비율을 보여줍니다.\n");
            }
        }
        // 이웃수 개수
        if (type == 14) {
            if (position == 0) {
                title.setText("이웃수 개수");
                content.setText(
                    "당첨 번호에 대한 양옆수를 이웃수라고 합니다. (예) 7번의 이웃수: 6번, 8번" +
                            "최근 회차 당첨 번호에 대한 이웃수는 12개입니다. 이웃수 12개 중 0개~6개까지 설정하고 포함하여 추천 번호를 생성합니다.\n");
            } else {
                title.setText("궁합수 통계");
                content.setText(
                        "당첨 번호 중 함께 자주 나오는 번호의 조합을 가장 많이 나온 순서대로 분석하여 보여줍니다." +
                                " 번호 조합의 개수는 2개/3개/4개로 설정할 수 있습니다.\n");
            }
        }
        // 포함 번호 선택
        if (type == 15) {
            if (position == 0) {
                title.setText("포함 번호 선택");
                content.setText(
                    "사용자가 반드시 포함하고 싶은 번호를 최소 1개에서 최대 5개까지 선택하고 포함하여 번호를 생성합니다.\n");
            } else {
                title.setText("이웃수 통계");
                content.setText("당첨 번호에 대한 양옆수를 이웃수라고 합니다. (예) 7번의 이웃수: 6번, 8번\n" +
                        "지난주 당첨 번호에 대한 이웃수(12개)가 금주 당첨 번호 중에 몇 개가 포함되었는지를 보여줍니다.\n");
            }
        }
        // 제외 번호 선택
        if (type == 16) {
            if (position == 0) {
                title.setText("제외 번호 선택");
                content.setText(
                    "사용자가 반드시 제외하고 싶은 번호를 최소 1개에서 최대 10개까지 선택하고 제외하여 번호를 생성합니다.\n");
            } else {
                title.setText("핫/콜드 통계");
                content.setText(
                    "설정한 회차 범위에서 회차별 당첨 번호를 핫, 당첨이 아닌 번호를 콜드로 보여줍니다.\n");
            }
        }

        // 핫 개수 선택
        if (type == 17) {
            if (position == 0) {
                title.setText("핫 개수 선택");
                content.setText("최근 5회차에 출현한 번호 중 0개~6개까지 설정하고 포함하여 추천 번호를 생성합니다.\n");
            } else {
                title.setText("핫 / 콜드 통계");
                content.setText("최근 5,10회차에 출현한 당첨 번호를 핫 수라고 하며 출현하지 않은 번호를 콜드 수라고 합니다.\n");
            }
        }
        // 연속 번호 제외
        if (type == 18) {
            // Type 18 handles only position 0. Any other position leaves the title and content at
            // their layout defaults.
            if (position == 0) {
                title.setText("2연속 번호 제외");
                content.setText("2연속 번호를 제외한 당첨 번호를 생성합니다.\n" +
                        "0인 경우 연속 번호의 출현이 가능합니다.\n");
            }
        }
        if (type == 19) {
            // Type 19 mirrors type 18: it handles only position 0 and leaves the views unchanged
            // for any other value.
            if (position == 0) {
                title.setText("3연속 번호 제외");
                content.setText("3연속 번호를 제외한 당첨 번호를 생성합니다.\n" +
                        "0인 경우 연속 번호의 출현이 가능합니다.\n");
            }
        }
        if (type == 20) {
            // Types 20 to 23 handle only position 1. A position of 0 with these types leaves both
            // views unchanged.
            if (position == 1) {
                title.setText("색상 통계");
                content.setText("설정한 최근 회차에서 출현한 당첨 번호를 이용하여 색상 별 통계를 나타냅니다.\n" +
                        "색상은 1~10, 11~20, 21~30, 31~40, 41~45 구간으로 구분됩니다.\n");
            }
        }
        // Type 21, like type 20, fills the views only for position 1 and leaves them unchanged for
        // position 0.
        if (type == 21) {
            if (position == 1) {
                title.setText("이월수 통계");
                content.setText("이전 회차에서 출현한 당첨 번호가 다음 회차에 출현한 통계를 나타냅니다.\n");
            }
        }
        // Type 22 also responds only to position 1 and leaves the views unchanged otherwise.
        if (type == 22) {
            if (position == 1) {
                title.setText("동끝수 통계");
                content.setText("당첨 번호의 끝자리가 동일한 개수를 통계로 나타냅니다.\n");
            }
        }
        // Type 23 also responds only to position 1 and leaves the views unchanged otherwise.
        if (type == 23) {
            if (position == 1) {
                title.setText("쌍수 통계");
                content.setText("당첨 회차에 출현한 번호 중 11, 22, 33, 44와 같은 번호가 출현한 개수를 통계로 나타냅니다.\n");
            }
        }
        if (type == 24) {
            // Type 24 is the only type with more than two entries. It uses an else-if chain over
            // positions 0 to 6. Positions 2 to 6 share one body text in which only the group size
            // changes: 5, 10, 15, 20 or 25 draws.
            if (position == 0) {
                title.setText("출현 빈도 합");
                content.setText("당첨 번호 별 출현 빈도의 합을 나타냅니다.\n");
            }else if (position == 1) {
                title.setText("열거리합");
                content.setText("같은 열에서 동일한 번호가 출현하는 거리를 합산한 결과를 나타냅니다.\n");
            }else if (position == 2) {
                title.setText("C5 패턴 제거");
                content.setText("역대 당첨 번호를 5회씩 묶어 당첨 번호의 출현 패턴을 통계분석합니다\n" +
                        "통계 분포 상 출현 빈도가 낮은 패턴을 제외할 필요가 있습니다. 따라서 설정된 범위에 따라 출현 빈도가 낮은 범위를 제외한 나머지 패턴에서 생성조건을 만족하는 당첨번호를 추출합니다.");
            }else if (position == 3) {
                title.setText("C10 패턴 제거");
                content.setText("역대 당첨 번호를 10회씩 묶어 당첨 번호의 출현 패턴을 통계분석합니다\n" +
                        "통계 분포 상 출현 빈도가 낮은 패턴을 제외할 필요가 있습니다. 따라서 설정된 범위에 따라 출현 빈도가 낮은 범위를 제외한 나머지 패턴에서 생성조건을 만족하는 당첨번호를 추출합니다.");
            }else if (position == 4) {
                title.setText("C15 패턴 제거");
                content.setText("역대 당첨 번호를 15회씩 묶어 당첨 번호의 출현 패턴을 통계분석합니다\n" +
                        "통계 분포 상 출현 빈도가 낮은 패턴을 제외할 필요가 있습니다. 따라서 설정된 범위에 따라 출현 빈도가 낮은 범위를 제외한 나머지 패턴에서 생성조건을 만족하는 당첨번호를 추출합니다.");
            }else if (position == 5) {
                title.setText("C20 패턴 제거");
                content.setText("역대 당첨 번호를 20회씩 묶어 당첨 번호의 출현 패턴을 통계분석합니다\n" +
                        "통계 분포 상 출현 빈도가 낮은 패턴을 제외할 필요가 있습니다. 따라서 설정된 범위에 따라 출현 빈도가 낮은 범위를 제외한 나머지 패턴에서 생성조건을 만족하는 당첨번호를 추출합니다.");
            }else if (position == 6) {
                title.setText("C25 패턴 제거");
                content.setText("역대 당첨 번호를 25회씩 묶어 당첨 번호의 출현 패턴을 통계분석합니다\n" +
                        "통계 분포 상 출현 빈도가 낮은 패턴을 제외할 필요가 있습니다. 따라서 설정된 범위에 따라 출현 빈도가 낮은 범위를 제외한 나머지 패턴에서 생성조건을 만족하는 당첨번호를 추출합니다.");
            }
        }

        // Color and gravity are applied after the type checks and do not depend on the branch.
        // Content views that were never matched get the same styling over their layout text.
        content.setTextColor(Color.WHITE);
        content.setGravity(Gravity.CENTER_VERTICAL);

        // The close button is sized from the screen percentages rather than from the 300dp title
        // width. Its size therefore tracks the display, not the popup's content width.
        Button button = findViewById(R.id.popup_close);
        // The width is 22% of the usable width and the height is 6% of the usable height. With
        // 1080 by 2337 usable px that gives (int)237.6 = 237 px by (int)140.22 = 140 px.
        LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams((int) (xBoundary * 22),  (int) (yBoundary * 6));
        // The top margin is one yBoundary and the bottom margin is two, which is 23 px and 46 px
        // in the example above. There are no side margins.
        btnParam.setMargins(0, (int) yBoundary, 0,  (int) (yBoundary * 2));
        // Replaces the button's layout params from the XML, so the size and margins set here are
        // the ones that take effect.
        button.setLayoutParams(btnParam);
        // The only listener set on the button. The dispatcher gets this activity and the code 8,
        // and this class leaves the response to a close click entirely to that object.
        button.setOnClickListener(new ClickDispatcher(this, 8));
    }

}
