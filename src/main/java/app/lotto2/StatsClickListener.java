/*
 * Turns a tap on a lotto statistics screen into a new activity, with the branch picked by the mode
 * fixed at construction. Some modes only open QuestionPopup with position 1 and a fixed type
 * number. The other modes read the draw lists held by LottoNumberFragment and send them, or counts
 * worked out from them, as Intent extras to one of the stats activities. When a list has not been
 * loaded yet, a StatFetchTask runs on one of the fragment's worker threads and is joined before
 * the list is read. Each row of historyNumbers is read at indexes 1 to 6, and also index 7 where
 * optionCheckBox is checked.
 */
package app.lotto2;

import android.content.Intent;
import android.view.View;

import com.elroro.ailotto.QuestionPopup;
import com.elroro.ailotto.StatsActivity;
import com.elroro.ailotto.StatsActivity5;
import com.elroro.ailotto.StatsActivity6;
import com.elroro.ailotto.StatsActivity7;

import java.util.ArrayList;
import java.util.HashSet;

import keys.CursorUtil;
import util.TextBuilder;

/**
 * Click listener whose single mode value decides which popup or statistics activity a tap opens;
 * several listeners of this class can share one fragment and its cached lists.
 */
public final class StatsClickListener implements View.OnClickListener {

    /**
     * Branch selector read by onClick: the values 0 to 28 each have a case, and any other value
     * falls through to the default popup.
     */
    public final int mode;
    /**
     * Fragment that owns the cached draw lists, the option controls, the worker threads and the
     * cleared flags; this listener reads and updates them in place.
     */
    public final LottoNumberFragment statsFragment;

    public StatsClickListener(LottoNumberFragment lottoNumberFragment, int mode) {
        this.mode = mode;
        this.statsFragment = lottoNumberFragment;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {
                // Help-style branch: it only opens QuestionPopup, and the type extra tells the
                // popup which entry to show, here 4.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 4);
                statsFragment.startActivity(question);
                break;
            }
            case 1: { // 소수 개수

                // With no history rows loaded, StatFetchTask with code 6 runs on workerThread7 and
                // join() holds this handler until it ends, so historyNumbers can be read right
                // after; an InterruptedException is swallowed, and the code goes on with whatever
                // the list holds.
                if (statsFragment.historyNumbers.size() == 0) {
                    statsFragment.workerThread7 = new Thread(new StatFetchTask(statsFragment, 6));
                    statsFragment.workerThread7.start();
                    try {
                        statsFragment.workerThread7.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // 스피너 선택에 따른 회차 수
                int listEndPos = 0;

                // Spinner position maps to a row count: 0 gives 5, 1 gives 10, 2 gives 50, 3 gives
                // 100 and 4 gives every loaded row; any other position, or an empty history,
                // leaves 0, so the loop below adds no rows.
                if (statsFragment.historyNumbers.size() != 0) {
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 0 ? 5 : 0;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 1 ? 10 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 2 ? 50 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 3 ? 100 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 4 ? statsFragment.historyNumbers.size() : listEndPos;
                }

                // The receiving activity reads type to pick the statistic and listCount to know
                // how many indexed list and value extras follow.
                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity.class);
                statsActivityAThon.putExtra("type", "prime");
                statsActivityAThon.putExtra("listCount", listEndPos);

                // For each of the first listEndPos rows, the six numbers at indexes 1 to 6 are
                // each checked against every entry of primeNumbers; for example 2, 9, 13, 20, 31,
                // 44 gives a count of 3 (2, 13 and 31).
                for (int i = 0; i < listEndPos; i++) {
                    int primeCount = 0;
                    for (int j=0; j < statsFragment.primeNumbers.size(); j++) {
                        if (statsFragment.historyNumbers.get(i).get(1) == statsFragment.primeNumbers.get(j)) {
                            primeCount += 1;
                        }
                        if (statsFragment.historyNumbers.get(i).get(2) == statsFragment.primeNumbers.get(j)) {
                            primeCount += 1;
                        }
                        if (statsFragment.historyNumbers.get(i).get(3) == statsFragment.primeNumbers.get(j)) {
                            primeCount += 1;
                        }
                        if (statsFragment.historyNumbers.get(i).get(4) == statsFragment.primeNumbers.get(j)) {
                            primeCount += 1;
                        }
                        if (statsFragment.historyNumbers.get(i).get(5) == statsFragment.primeNumbers.get(j)) {
                            primeCount += 1;
                        }
                        if (statsFragment.historyNumbers.get(i).get(6) == statsFragment.primeNumbers.get(j)) {
                            primeCount += 1;
                        }
                    }
                    // Each row is sent under a list key and its count, as a String, under a value
                    // key, both built from the row index by CursorUtil.appendNumber.
                    statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(i,new StringBuilder("list")), statsFragment.historyNumbers.get(i));
                    statsActivityAThon.putExtra(CursorUtil.appendNumber(i,new StringBuilder("value")), String.valueOf(primeCount));
                }

                statsFragment.startActivity(statsActivityAThon);
                break;
            }
            case 2: {

                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 5);
                statsFragment.startActivity(question);
                break;
            }
            case 3: { // 연속번호

                // Same lazy load of the history as in the prime-count branch.
                if (statsFragment.historyNumbers.size() == 0) {
                    statsFragment.workerThread7 = new Thread(new StatFetchTask(statsFragment, 6));
                    statsFragment.workerThread7.start();
                    try {
                        statsFragment.workerThread7.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // Same spinner-to-row-count mapping as the prime-count branch.
                int listEndPos = 0;

                if (statsFragment.historyNumbers.size() != 0) {
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 0 ? 5 : 0;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 1 ? 10 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 2 ? 50 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 3 ? 100 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 4 ? statsFragment.historyNumbers.size() : listEndPos;
                }

                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity.class);

                statsActivityAThon.putExtra("type", "continuenum");
                statsActivityAThon.putExtra("listCount", listEndPos);

                // Counts adjacent index pairs (1,2) through (5,6) where the later number is
                // exactly one more than the earlier; for 3, 4, 5, 10, 20, 21 the pairs 3-4, 4-5
                // and 20-21 give 3.
                for (int i = 0; i < listEndPos; i++) {
                    int listContinued = 0;
                    for (int j = 1; j < 6; j++) {
                        if (statsFragment.historyNumbers.get(i).get(j) + 1 == statsFragment.historyNumbers.get(i).get(j + 1)) {
                            listContinued += 1;
                        }
                    }
                    // Row and its run count as a String, keyed by index just like the prime
                    // branch.
                    statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(i,new StringBuilder("list")), statsFragment.historyNumbers.get(i));
                    statsActivityAThon.putExtra(CursorUtil.appendNumber(i,new StringBuilder("value")), String.valueOf(listContinued));
                }

                statsFragment.startActivity(statsActivityAThon);
                break;
            }

            case 4: {

                // Popup only, with type 6.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 6);
                statsFragment.startActivity(question);
                break;

            }
            case 5: { // 합계

                // group2Cleared acts as a reload request: it is dropped before StatFetchTask code
                // 5 runs and is joined, so later taps reuse group2Numbers without fetching again.
                if (statsFragment.group2Cleared) {
                    statsFragment.group2Cleared = false;
                    statsFragment.workerThread2 = new Thread(new StatFetchTask(statsFragment, 5));
                    statsFragment.workerThread2.start();
                    try {
                        statsFragment.workerThread2.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // If the fetch left group2Numbers empty, the flag is raised again so the next tap
                // retries the load instead of showing an empty list each time.
                if (statsFragment.group2Numbers.size() == 0) {
                    statsFragment.group2Cleared = true;
                }

                // Unlike the history branches, only the rows are sent and no per-row value extras;
                // listCount equals the number of rows in group2Numbers.
                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity.class);
                statsActivityAThon.putExtra("type", "sum");
                statsActivityAThon.putExtra("listCount", statsFragment.group2Numbers.size());

                for (int k = 0; k < statsFragment.group2Numbers.size(); k++) {
                    statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(k,new StringBuilder("list")), statsFragment.group2Numbers.get(k));
                }

                statsFragment.startActivity(statsActivityAThon);
                break;
            }
            case 6: {

                // Popup only, with type 7.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 7);
                statsFragment.startActivity(question);
                break;
            }
            case 7: {

                // Same reload-on-flag pattern, here with group3Cleared, StatFetchTask code 0 and
                // workerThread3.
                if (statsFragment.group3Cleared) {
                    statsFragment.group3Cleared = false;
                    statsFragment.workerThread3 = new Thread(new StatFetchTask(statsFragment, 0));
                    statsFragment.workerThread3.start();
                    try {
                        statsFragment.workerThread3.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // An empty result re-arms group3Cleared so a later tap fetches again.
                if (statsFragment.group3Numbers.size() == 0){
                    statsFragment.group3Cleared = true;
                }

                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity.class);
                // Every row of group3Numbers is sent under an indexed list key with the type eo;
                // no value extras are added.
                statsActivityAThon.putExtra("type", "eo");
                statsActivityAThon.putExtra("listCount", statsFragment.group3Numbers.size());

                for (int k=0; k < statsFragment.group3Numbers.size(); k++) {
                    statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(k,new StringBuilder("list")), statsFragment.group3Numbers.get(k));
                }

                statsFragment.startActivity(statsActivityAThon);
                break;
            }
            case 8: {

                // Popup only, with type 8.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 8);
                statsFragment.startActivity(question);
                break;
            }
            case 9: {

                // Reload-on-flag pattern for group4, with StatFetchTask code 4 on workerThread4;
                // mode 12 uses the same flag, list and thread.
                if (statsFragment.group4Cleared) {
                    statsFragment.group4Cleared = false;
                    statsFragment.workerThread4 = new Thread(new StatFetchTask(statsFragment, 4));
                    statsFragment.workerThread4.start();
                    try {
                        statsFragment.workerThread4.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // An empty group4Numbers re-arms the flag for the next tap from either mode 9 or
                // mode 12.
                if (statsFragment.group4Numbers.size() == 0) {
                    statsFragment.group4Cleared = true;
                }

                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity.class);
                // Sends all of group4Numbers with the type group1; mode 12 sends the same rows
                // with the type group2.
                statsActivityAThon.putExtra("type", "group1");
                statsActivityAThon.putExtra("listCount", statsFragment.group4Numbers.size());

                for (int k=0; k < statsFragment.group4Numbers.size(); k++) {
                    statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(k,new StringBuilder("list")), statsFragment.group4Numbers.get(k));
                }

                statsFragment.startActivity(statsActivityAThon);
                break;
            }
            case 10: {

                // Popup only, with type 0.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 0);
                statsFragment.startActivity(question);
                break;
            }
            case 11: {

                // Popup only, with type 9.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 9);
                statsFragment.startActivity(question);
                break;
            }
            case 12: {

                // Shares group4Cleared and group4Numbers with mode 9, so data loaded by either
                // mode is reused by the other without another fetch.
                if (statsFragment.group4Cleared) {
                    statsFragment.group4Cleared = false;
                    statsFragment.workerThread4 = new Thread(new StatFetchTask(statsFragment, 4));
                    statsFragment.workerThread4.start();
                    try {
                        statsFragment.workerThread4.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                if (statsFragment.group4Numbers.size() == 0) {
                    statsFragment.group4Cleared = true;
                }

                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity.class);
                // Same rows as mode 9; only the type string group2 differs, so the receiver
                // decides how they are shown.
                statsActivityAThon.putExtra("type", "group2");
                statsActivityAThon.putExtra("listCount", statsFragment.group4Numbers.size());

                for (int k=0; k < statsFragment.group4Numbers.size(); k++) {
                    statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(k,new StringBuilder("list")), statsFragment.group4Numbers.get(k));
                }

                statsFragment.startActivity(statsActivityAThon);
                break;
            }
            case 13: {

                // Popup only, with type 10.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 10);
                statsFragment.startActivity(question);
                break;
            }
            case 14: {

                // Reload-on-flag pattern for group5, with StatFetchTask code 2 on workerThread5.
                if (statsFragment.group5Cleared) {
                    statsFragment.group5Cleared = false;
                    statsFragment.workerThread5 = new Thread(new StatFetchTask(statsFragment, 2));
                    statsFragment.workerThread5.start();
                    try {
                        statsFragment.workerThread5.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // An empty group5Numbers re-arms group5Cleared for a retry on the next tap.
                if (statsFragment.group5Numbers.size() == 0) {
                    statsFragment.group5Cleared = true;
                }

                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity.class);
                // All group5 rows go out under indexed list keys with the type digit1.
                statsActivityAThon.putExtra("type", "digit1");
                statsActivityAThon.putExtra("listCount", statsFragment.group5Numbers.size());

                for (int k=0; k < statsFragment.group5Numbers.size();k++ ) {
                    statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(k,new StringBuilder("list")), statsFragment.group5Numbers.get(k));
                }

                statsFragment.startActivity(statsActivityAThon);

                break;
            }
            case 15: {

                // Popup only, with type 11.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 11);
                statsFragment.startActivity(question);
                break;
            }
            case 16: {

                // Reload-on-flag pattern for group6, with StatFetchTask code 3 on workerThread6.
                if (statsFragment.group6Cleared) {
                    statsFragment.group6Cleared = false;
                    statsFragment.workerThread6 = new Thread(new StatFetchTask(statsFragment, 3));
                    statsFragment.workerThread6.start();
                    try {
                        statsFragment.workerThread6.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // An empty group6Numbers re-arms group6Cleared for a retry.
                if (statsFragment.group6Numbers.size() == 0) {
                    statsFragment.group6Cleared = true;
                }

                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity.class);
                // All group6 rows go out under indexed list keys with the type digit2.
                statsActivityAThon.putExtra("type", "digit2");
                statsActivityAThon.putExtra("listCount", statsFragment.group6Numbers.size());

                for (int k=0; k < statsFragment.group6Numbers.size();k++ ) {
                    statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(k,new StringBuilder("list")), statsFragment.group6Numbers.get(k));
                }

                statsFragment.startActivity(statsActivityAThon);

                break;
            }
            case 17: {

                // Popup only, with type 12.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 12);
                statsFragment.startActivity(question);
                break;
            }
            case 18: { // 고저 (23 이상의 개수)

                // Lazy load of the history on workerThread7, the same as the other history
                // branches.
                if (statsFragment.historyNumbers.size() == 0) {
                    statsFragment.workerThread7 = new Thread(new StatFetchTask(statsFragment, 6));
                    statsFragment.workerThread7.start();
                    try {
                        statsFragment.workerThread7.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // Same spinner-to-row-count mapping as above.
                int listEndPos = 0;

                if (statsFragment.historyNumbers.size() != 0) {
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 0 ? 5 : 0;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 1 ? 10 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 2 ? 50 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 3 ? 100 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 4 ? statsFragment.historyNumbers.size() : listEndPos;
                }

                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity.class);
                statsActivityAThon.putExtra("type", "highlow");
                statsActivityAThon.putExtra("listCount", listEndPos);

                // Counts how many of the six numbers at indexes 1 to 6 are 23 or more; for 5, 18,
                // 23, 30, 40, 45 the count is 4.
                for (int i = 0; i < listEndPos; i++) {
                    int listHigh = 0;
                    for (int j = 1; j <= 6; j++) {
                        listHigh = (Integer) statsFragment.historyNumbers.get(i).get(j) >= 23 ? listHigh + 1 : listHigh;
                    }
                    statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(i,new StringBuilder("list")), statsFragment.historyNumbers.get(i));
                    // Here the value extra is an int under the key "value" plus the index, while
                    // the other branches put a String, so a receiver reading this type must read
                    // an int.
                    statsActivityAThon.putExtra("value"+String.valueOf(i), listHigh);
                }

                statsFragment.startActivity(statsActivityAThon);
                break;
            }
            case 19: {

                // Popup only, with type 13.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 13);
                statsFragment.startActivity(question);
                break;
            }
            case 20: {

                // Lazy load of the history before every row is sent.
                if (statsFragment.historyNumbers.size() == 0) {
                    statsFragment.workerThread7 = new Thread(new StatFetchTask(statsFragment, 6));
                    statsFragment.workerThread7.start();
                    try {
                        statsFragment.workerThread7.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // The spinner is ignored here: every loaded row goes to StatsActivity5, and
                // listCount matches the number of list extras.
                int totalListSize = statsFragment.historyNumbers.size();

                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity5.class);

                statsActivityAThon.putExtra("listCount", totalListSize);

                for (int i = 0; i < totalListSize; i++) {
                    statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(i,new StringBuilder("list")), statsFragment.historyNumbers.get(i));
                }

                statsFragment.startActivity(statsActivityAThon);
                break;

            }
            case 21: {

                // Popup only, with type 14.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 14);
                statsFragment.startActivity(question);
                break;
            }
            case 22: { // 인접번호(±1) 출현 개수

                // Lazy load of the history on workerThread7.
                if (statsFragment.historyNumbers.size() == 0) {
                    statsFragment.workerThread7 = new Thread(new StatFetchTask(statsFragment, 6));
                    statsFragment.workerThread7.start();
                    try {
                        statsFragment.workerThread7.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // Same spinner-to-row-count mapping; the loop below also reads one row past this
                // count.
                int listEndPos = 0;

                if (statsFragment.historyNumbers.size()!=0) {
                    listEndPos= statsFragment.optionSpinner.getSelectedItemPosition()==0?5:0;
                    listEndPos= statsFragment.optionSpinner.getSelectedItemPosition()==1?10:listEndPos;
                    listEndPos= statsFragment.optionSpinner.getSelectedItemPosition()==2?50:listEndPos;
                    listEndPos= statsFragment.optionSpinner.getSelectedItemPosition()==3?100:listEndPos;
                    listEndPos= statsFragment.optionSpinner.getSelectedItemPosition()==4?statsFragment.historyNumbers.size():listEndPos;
                }

                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity.class);

                statsActivityAThon.putExtra("type", "nearnum");
                statsActivityAThon.putExtra("listCount", listEndPos);

                // Walks from listEndPos down to 1 and scores row i-1 against row i, so for a count
                // of 5 it reads rows 0 to 5 and sends rows 0 to 4.
                for (int i = listEndPos ; i > 0; i--) {

                    ArrayList nearNumList = new ArrayList();

                    // When every row was chosen (position 4), row i-1 is the last one and there is
                    // no row i to compare with, so it is sent with the value "0".
                    if (statsFragment.optionSpinner.getSelectedItemPosition()==4 && i == statsFragment.historyNumbers.size()) {

                        statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(i-1,new StringBuilder("list")), statsFragment.historyNumbers.get(i-1));
                        statsActivityAThon.putExtra(CursorUtil.appendNumber(i-1,new StringBuilder("value")), String.valueOf(0));

                    } else {

                        // Builds the neighbours of row i: each of its six numbers minus one and
                        // plus one; the first number minus one is dropped when it gives 0, and the
                        // last plus one only when it reaches 46 or more.
                        int firstBelow = (Integer)statsFragment.historyNumbers.get(i).get(1)-1;
                        if (firstBelow != 0) {
                            nearNumList.add(firstBelow);
                        }
                        nearNumList.add((Integer)statsFragment.historyNumbers.get(i).get(1)+1);
                        nearNumList.add((Integer)statsFragment.historyNumbers.get(i).get(2)-1);
                        nearNumList.add((Integer)statsFragment.historyNumbers.get(i).get(2)+1);
                        nearNumList.add((Integer)statsFragment.historyNumbers.get(i).get(3)-1);
                        nearNumList.add((Integer)statsFragment.historyNumbers.get(i).get(3)+1);
                        nearNumList.add((Integer)statsFragment.historyNumbers.get(i).get(4)-1);
                        nearNumList.add((Integer)statsFragment.historyNumbers.get(i).get(4)+1);
                        nearNumList.add((Integer)statsFragment.historyNumbers.get(i).get(5)-1);
                        nearNumList.add((Integer)statsFragment.historyNumbers.get(i).get(5)+1);
                        nearNumList.add((Integer)statsFragment.historyNumbers.get(i).get(6)-1);
                        int lastAbove = (Integer)statsFragment.historyNumbers.get(i).get(6)+1;
                        if (lastAbove < 46) {
                            nearNumList.add(lastAbove);
                        }

                        // Passing through a HashSet removes repeated neighbours, for example the
                        // 11 produced by both 10 and 12, so a number in row i-1 is matched at most
                        // once.
                        HashSet<Integer> nearNumListSet = new HashSet<>(nearNumList);

                        ArrayList<Integer> duplicateCount = new ArrayList(nearNumListSet);

                        int nearNumAppearCount = 0;
                        String appearNearNumList = "";

                        // Each distinct neighbour that appears among indexes 1 to 6 of row i-1 is
                        // counted and added as "n/"; if row i holds 10 and 20 and row i-1 holds 11
                        // and 19, the text gets "11/" and "19/" in set order and the count is 2.
                        for (int p = 0; p < duplicateCount.size(); p++) {
                            for (int q = 1; q <= 6; q ++) {
                                if (statsFragment.historyNumbers.get(i-1).get(q)==duplicateCount.get(p)) {
                                    appearNearNumList = TextBuilder.builderOf(appearNearNumList).append(String.valueOf(duplicateCount.get(p))).append("/").toString();
                                    ++nearNumAppearCount;
                                }
                            }
                        }

                        // The count and the collected text are combined by CursorUtil.appendNumber
                        // into the single String value sent for row i-1.
                        String pasVal = CursorUtil.appendNumber(nearNumAppearCount, TextBuilder.builderOf(appearNearNumList));

                        statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(i-1,new StringBuilder("list")), statsFragment.historyNumbers.get(i-1));
                        statsActivityAThon.putExtra("value" + String.valueOf(i-1), pasVal);
                    }
                }

                statsFragment.startActivity(statsActivityAThon);
                break;
            }
            case 23: {

                // Popup only, with type 15.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 15);
                statsFragment.startActivity(question);
                break;
            }
            case 24: {

                // Lazy load of the history before the rows are copied.
                if (statsFragment.historyNumbers.size() == 0) {
                    statsFragment.workerThread7 = new Thread(new StatFetchTask(statsFragment, 6));
                    statsFragment.workerThread7.start();
                    try {
                        statsFragment.workerThread7.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // listCount carries the full history size, while the loop below adds at most the
                // first 10 rows.
                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity6.class);
                statsActivityAThon.putExtra("listCount", statsFragment.historyNumbers.size());

                // The break after index 9 stops the copy at rows 0 to 9, even when the history
                // holds more.
                for (int i = 0; i < statsFragment.historyNumbers.size() ;i++) {
                    statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(i,new StringBuilder("list")), statsFragment.historyNumbers.get(i));
                    if (i==9) break; // 최대 10개 회차만 전달
                }

                statsFragment.startActivity(statsActivityAThon);
                break;
            }
            case 25:{

                // Popup only, with type 16.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 16);
                statsFragment.startActivity(question);
                break;
            }
            case 26: { // 범위구간(5구간)

                // Lazy load of the history on workerThread7.
                if (statsFragment.historyNumbers.size() == 0) {
                    statsFragment.workerThread7 = new Thread(new StatFetchTask(statsFragment, 6));
                    statsFragment.workerThread7.start();
                    try {
                        statsFragment.workerThread7.join();
                    } catch (InterruptedException e) {
                        e.toString();
                    }
                }

                // Same spinner-to-row-count mapping, which decides how many rows go into the
                // totals.
                int listEndPos = 0;

                if (statsFragment.historyNumbers.size() != 0) {
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 0 ? 5 : 0;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 1 ? 10 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 2 ? 50 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 3 ? 100 : listEndPos;
                    listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 4 ? statsFragment.historyNumbers.size() : listEndPos;
                }

                // With the box checked the inner loop runs over indexes 1 to 7, so the number at
                // index 7 is counted too; otherwise only indexes 1 to 6 are.
                int maxGrpNumber = statsFragment.optionCheckBox.isChecked() ? 8 : 7;

                int totalCount10Down = 0;
                int totalCount20Down = 0;
                int totalCount30Down = 0;
                int totalCount40Down = 0;
                int totalCount45Down = 0;

                // Adds each number into one of five bands over all chosen rows: up to 10, 11 to
                // 20, 21 to 30, 31 to 40 and above 40; for 3, 15, 22, 33, 41, 45 the bands get 1,
                // 1, 1, 1 and 2.
                for (int j = 0; j < listEndPos; j++) {
                    for (int k = 1; k < maxGrpNumber; k++) {
                        if ((int) statsFragment.historyNumbers.get(j).get(k) <= 10) {
                            ++totalCount10Down;
                        } else if (10 < (int) statsFragment.historyNumbers.get(j).get(k) && (int) statsFragment.historyNumbers.get(j).get(k) <= 20) {
                            ++totalCount20Down;
                        } else if (20 < (int) statsFragment.historyNumbers.get(j).get(k) && (int) statsFragment.historyNumbers.get(j).get(k) <= 30) {
                            ++totalCount30Down;
                        } else if (30 < (int) statsFragment.historyNumbers.get(j).get(k) && (int) statsFragment.historyNumbers.get(j).get(k) <= 40) {
                            ++totalCount40Down;
                        } else if (40 < (int) statsFragment.historyNumbers.get(j).get(k)) {
                            ++totalCount45Down;
                        }
                    }
                }

                // Only the five totals are sent, with no per-row extras, and StatsActivity7 reads
                // them by these keys.
                Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity7.class);

                statsActivityAThon.putExtra("10Down", totalCount10Down);
                statsActivityAThon.putExtra("20Down", totalCount20Down);
                statsActivityAThon.putExtra("30Down", totalCount30Down);
                statsActivityAThon.putExtra("40Down", totalCount40Down);
                statsActivityAThon.putExtra("45Down", totalCount45Down);

                statsFragment.startActivity(statsActivityAThon);

                break;

            }
            case 27:{

                // Popup only, with type 20.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 20);
                statsFragment.startActivity(question);
                break;
            }
            case 28:{ // 이월번호

                // The carry-number statistic lives in its own method; the view is passed along,
                // but nothing there reads it.
                launchCarryStats(view);
                break;
            }
            default: {

                // Any mode without a case opens the popup with type 21.
                Intent question = new Intent(statsFragment.getActivity(), QuestionPopup.class);
                question.putExtra("position", 1);
                question.putExtra("type", 21);
                statsFragment.startActivity(question);
            }
        }
    }

    /**
     * For each chosen row i-1, counts how many of its numbers also occur in row i, then sends the
     * rows and the results to StatsActivity with the type carrynum.
     */
    private final void launchCarryStats(View view) {
        // Lazy load of the history on workerThread7, joined so the rows exist before they are
        // read.
        if (statsFragment.historyNumbers.size() == 0) {
            statsFragment.workerThread7 = new Thread(new StatFetchTask(statsFragment, 6));
            statsFragment.workerThread7.start();
            try {
                statsFragment.workerThread7.join();
            } catch (InterruptedException e) {
                e.toString();
            }
        }

        // Same spinner-to-row-count mapping used by the onClick branches.
        int listEndPos = 0;

        if (statsFragment.historyNumbers.size() != 0) {
            listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 0 ? 5 : 0;
            listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 1 ? 10 : listEndPos;
            listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 2 ? 50 : listEndPos;
            listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 3 ? 100 : listEndPos;
            listEndPos = statsFragment.optionSpinner.getSelectedItemPosition() == 4 ? statsFragment.historyNumbers.size() : listEndPos;
        }

        Intent statsActivityAThon = new Intent(statsFragment.getActivity(), StatsActivity.class);

        statsActivityAThon.putExtra("type", "carrynum");
        statsActivityAThon.putExtra("listCount", listEndPos);

        // carryNumAppearCount is reset for each row inside the loop; carryNumList and
        // carryNumListAppearNum are created here but nothing below reads them.
        int carryNumAppearCount;
        ArrayList<Integer> carryNumList = new ArrayList();
        ArrayList<Integer> carryNumListAppearNum = new ArrayList();

        // Walks downward the same way as the neighbour statistic: row i-1 is compared with row i,
        // so one row past listEndPos is read unless every row is chosen.
        for (int i = listEndPos; i > 0; i--) {

            // The oldest row in a full listing has no row after it to compare with, so it gets the
            // value "0".
            if (statsFragment.optionSpinner.getSelectedItemPosition() == 4 && i == statsFragment.historyNumbers.size()) {

                statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(i - 1, new StringBuilder("list")), statsFragment.historyNumbers.get(i - 1));
                statsActivityAThon.putExtra(CursorUtil.appendNumber(i - 1, new StringBuilder("value")), String.valueOf(0));

            } else {
                // Takes the numbers of row i from indexes 1 to 6, or 1 to 7 when optionCheckBox is
                // checked, so the array holds 6 or 7 values.
                int[] chkNumber = statsFragment.optionCheckBox.isChecked()
                        ? new int[]{(int) statsFragment.historyNumbers.get(i).get(1), (int) statsFragment.historyNumbers.get(i).get(2), (int) statsFragment.historyNumbers.get(i).get(3), (int) statsFragment.historyNumbers.get(i).get(4), (int) statsFragment.historyNumbers.get(i).get(5), (int) statsFragment.historyNumbers.get(i).get(6), (int) statsFragment.historyNumbers.get(i).get(7)}
                        : new int[]{(int) statsFragment.historyNumbers.get(i).get(1), (int) statsFragment.historyNumbers.get(i).get(2), (int) statsFragment.historyNumbers.get(i).get(3), (int) statsFragment.historyNumbers.get(i).get(4), (int) statsFragment.historyNumbers.get(i).get(5), (int) statsFragment.historyNumbers.get(i).get(6)};

                String appearCarryNumbList = "";
                carryNumAppearCount = 0;
                // Every value of row i is compared with indexes 1 up to the array length of row
                // i-1; each match adds one and appends "n/", so if row i holds 8 and 30 and row
                // i-1 holds 8 and 30, the count is 2 with "8/30/".
                for (int j = 0; j < chkNumber.length; j++) {
                    for (int k = 0; k < chkNumber.length; k++) {
                        if (chkNumber[j] == (int) statsFragment.historyNumbers.get(i - 1).get(k + 1)) {
                            ++carryNumAppearCount;
                            appearCarryNumbList = TextBuilder.builderOf(appearCarryNumbList).append(String.valueOf(chkNumber[j])).append("/").toString();
                        }
                    }
                }

                // Count and matched-number text are merged by CursorUtil.appendNumber into one
                // String, as in the neighbour statistic.
                String pasVal = CursorUtil.appendNumber(carryNumAppearCount, TextBuilder.builderOf(appearCarryNumbList));

                // Row i-1 and its carry result are stored under keys indexed by i-1, so the sent
                // indexes run from 0 to listEndPos minus 1.
                statsActivityAThon.putIntegerArrayListExtra(CursorUtil.appendNumber(i - 1, new StringBuilder("list")), statsFragment.historyNumbers.get(i - 1));
                statsActivityAThon.putExtra("value" + String.valueOf(i - 1), pasVal);
            }
        }

        // Starts the activity only after every chosen row has been added, so listCount matches the
        // extras it carries.
        statsFragment.startActivity(statsActivityAThon);
    }
}
