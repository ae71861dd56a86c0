/*
 * Turns taps on the lotto screen's buttons into new screens: each listener is bound to one
 * fragment and one action code, and onClick routes that code to a handler. Five handlers just open
 * QuestionPopup with a fixed type code, and View5 hands off to the fragment's resetLists. The
 * others read the fragment's draw history or picked numbers and pack them into Intent extras for a
 * stats activity. When that data is empty, they first run StatFetchTask on the calling thread and
 * wait for it. Draws go under keys built from "list" and an index, and View0 and View3 add a text
 * result under "value" plus the same index; the fragment's spinner and checkbox, read at tap time,
 * set how many draws are used and whether index 7 of a draw joins the check.
 */
package app.lotto2;

import android.content.Intent;
import android.view.View;

import com.elroro.ailotto.QuestionPopup;
import com.elroro.ailotto.StatsActivity;
import com.elroro.ailotto.StatsActivity2;
import com.elroro.ailotto.StatsActivity3;
import com.elroro.ailotto.StatsActivity4;

import java.util.ArrayList;

import keys.CursorUtil;
import util.TextBuilder;

public final class ActionClickListener implements View.OnClickListener{
    /**
     * Both are fixed at construction: action picks the handler in onClick, and fragment supplies
     * the data, the widgets and the context for each Intent.
     */
    public final int action; public final LottoNumberFragment fragment;

    public ActionClickListener(LottoNumberFragment fragment, int action) {
        this.action = action; this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 9 pick View0 to View9 by the same number; any other value, negative ones
        // included, falls to View10.
        switch (action){
            case 0:
                View0(v); break;
            case 1:
                View1(v); break;
            case 2:
                View2(v); break;
            case 3:
                View3(v); break;
            case 4:
                View4(v); break;
            case 5:
                View5(v); break;
            case 6:
                View6(v); break;
            case 7:
                View7(v); break;
            case 8:
                View8(v); break;
            case 9:
                View9(v); break;
            default:
                View10(v); break;
        }

    }

    // Numbers of each draw whose last digit repeats within that draw
    void View0(View view){
        ArrayList<ArrayList<Integer>> lastNumbers = fragment.historyNumbers;
        // With no history yet, StatFetchTask with code 6 runs on workerThread7 and join holds this
        // click until it ends; an interrupt only ends the wait early and is otherwise ignored.
        if (lastNumbers.size() == 0){
            fragment.workerThread7 = new Thread(new StatFetchTask(fragment, 6));
            fragment.workerThread7.start();
            try { fragment.workerThread7.join(); } catch (InterruptedException ie){ ie.toString(); }
        }
        int listSize = 0;
        // Spinner positions 0 to 3 use the first 5, 10, 50 or 100 draws and position 4 uses all of
        // them; any other position, or a history still empty, leaves listSize at 0, so no draw is
        // sent and listCount is 0.
        if (lastNumbers.size() != 0){
            if (fragment.optionSpinner.getSelectedItemPosition() == 0){ listSize = 5; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 1){ listSize = 10; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 2){ listSize = 50; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 3){ listSize = 100; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 4){ listSize = lastNumbers.size(); }
        }
        Intent stats = new Intent(fragment.getActivity(), StatsActivity.class);
        stats.putExtra("type", "lastnum"); stats.putExtra("listCount", listSize);
        // Walks from index listSize-1 down to 0; since every key below uses c-1, the direction of
        // the walk does not change which draw lands under which key.
        for (int c = listSize; c > 0 ; c--) {
            int this_number = lastNumbers.get(c - 1).get(0);
            ArrayList<Integer> ending_num_numbers = new ArrayList<>();
            // Index 0 of a draw is left out of the check: indices 1 to 6 are taken, and index 7
            // only when the checkbox is ticked, so the digit list has 6 or 7 entries.
            if (fragment.optionCheckBox.isChecked()){
                ending_num_numbers.add(lastNumbers.get(c-1).get(1) % 10);
                ending_num_numbers.add(lastNumbers.get(c-1).get(2) % 10);
                ending_num_numbers.add(lastNumbers.get(c-1).get(3) % 10);
                ending_num_numbers.add(lastNumbers.get(c-1).get(4) % 10);
                ending_num_numbers.add(lastNumbers.get(c-1).get(5) % 10);
                ending_num_numbers.add(lastNumbers.get(c-1).get(6) % 10);
                ending_num_numbers.add(lastNumbers.get(c-1).get(7) % 10);
            } else {
                ending_num_numbers.add(lastNumbers.get(c-1).get(1) % 10);
                ending_num_numbers.add(lastNumbers.get(c-1).get(2) % 10);
                ending_num_numbers.add(lastNumbers.get(c-1).get(3) % 10);
                ending_num_numbers.add(lastNumbers.get(c-1).get(4) % 10);
                ending_num_numbers.add(lastNumbers.get(c-1).get(5) % 10);
                ending_num_numbers.add(lastNumbers.get(c-1).get(6) % 10);
            }
            ArrayList<Integer> endingNumberFiltered = new ArrayList<>();
            // Each pair i<j is compared once, and a digit is added only if not already present, so
            // the result holds each distinct last digit that appears at least twice, in order of
            // first repeat.
            for (int i=0; i < ending_num_numbers.size(); i++){
                for (int j=i+1; j < ending_num_numbers.size(); j++){
                    if (ending_num_numbers.get(i) == ending_num_numbers.get(j)){
                        if (!endingNumberFiltered.contains(ending_num_numbers.get(i))){
                            endingNumberFiltered.add(ending_num_numbers.get(i));
                        }
                    }
                }
            }
            String aNumberDuplicate = "";
            // For each repeated digit, every number ending in it is appended with a slash, so the
            // numbers come out grouped by digit rather than in draw order.
            for (int a=0; a < endingNumberFiltered.size(); a++){
                if (endingNumberFiltered.get(a) == ending_num_numbers.get(0)){ aNumberDuplicate = TextBuilder.builderOf(aNumberDuplicate).append(String.valueOf(lastNumbers.get(c - 1).get(1))).append("/").toString(); }
                if (endingNumberFiltered.get(a) == ending_num_numbers.get(1)){ aNumberDuplicate = TextBuilder.builderOf(aNumberDuplicate).append(String.valueOf(lastNumbers.get(c - 1).get(2))).append("/").toString(); }
                if (endingNumberFiltered.get(a) == ending_num_numbers.get(2)){ aNumberDuplicate = TextBuilder.builderOf(aNumberDuplicate).append(String.valueOf(lastNumbers.get(c - 1).get(3))).append("/").toString(); }
                if (endingNumberFiltered.get(a) == ending_num_numbers.get(3)){ aNumberDuplicate = TextBuilder.builderOf(aNumberDuplicate).append(String.valueOf(lastNumbers.get(c - 1).get(4))).append("/").toString(); }
                if (endingNumberFiltered.get(a) == ending_num_numbers.get(4)){ aNumberDuplicate = TextBuilder.builderOf(aNumberDuplicate).append(String.valueOf(lastNumbers.get(c - 1).get(5))).append("/").toString(); }
                if (endingNumberFiltered.get(a) == ending_num_numbers.get(5)){ aNumberDuplicate = TextBuilder.builderOf(aNumberDuplicate).append(String.valueOf(lastNumbers.get(c - 1).get(6))).append("/").toString(); }
                // The seventh digit exists only when the checkbox is ticked, so reading index 6
                // without this check would go past the six-entry list.
                if (fragment.optionCheckBox.isChecked()){ if (endingNumberFiltered.get(a) == ending_num_numbers.get(6)){ aNumberDuplicate = TextBuilder.builderOf(aNumberDuplicate).append(String.valueOf(lastNumbers.get(c - 1).get(7))).append("/").toString(); }}

            }
            // Example: numbers 3, 13, 25, 35, 40, 41 give digits 3, 3, 5, 5, 0, 1 and repeated
            // digits [3, 5], so the text is "3/13/25/35/2", ending with the count of repeated
            // digits.
            String lastNumberFinal = TextBuilder.builderOf(aNumberDuplicate).append(String.valueOf(endingNumberFiltered.size())).toString();
            String getListNumToString = String.valueOf(c - 1); // 리스트 넘버 문자형으로 변환;
            String listCode = CursorUtil.appendInt(c - 1, new StringBuilder("list"));
            String valCode = "value" + getListNumToString;
            // The full draw, index 0 included, goes under the list key and the text under the
            // value key with the same index, so the receiver can pair them.
            stats.putIntegerArrayListExtra(listCode, lastNumbers.get(c - 1));
            stats.putExtra(valCode, lastNumberFinal);
        }
        fragment.startActivity(stats);
    }

    void View1(View view){
        Intent intent = new Intent(fragment.getActivity(), QuestionPopup.class);
        intent.putExtra("position", 1); intent.putExtra("type", 1);
        fragment.startActivity(intent);
    }

    void View2(View view){
        Intent intent = new Intent(fragment.getActivity(), QuestionPopup.class);
        intent.putExtra("position", 1); intent.putExtra("type", 22);
        fragment.startActivity(intent);
    }


    // Numbers of each draw that are 11, 22, 33 or 44
    void View3(View view){
        ArrayList<ArrayList<Integer>> lastNumbers = fragment.historyNumbers;
        if (lastNumbers.size() == 0){
            fragment.workerThread7 = new Thread(new StatFetchTask(fragment, 6));
            fragment.workerThread7.start();
            try { fragment.workerThread7.join(); } catch (InterruptedException ie){ ie.toString(); }
        }
        int listSize = 0;
        // Same spinner mapping as View0: 5, 10, 50, 100 or all draws, otherwise 0.
        if (lastNumbers.size() != 0){
            if (fragment.optionSpinner.getSelectedItemPosition() == 0){ listSize = 5; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 1){ listSize = 10; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 2){ listSize = 50; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 3){ listSize = 100; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 4){ listSize = lastNumbers.size(); }
        }
        Intent stats = new Intent(fragment.getActivity(), StatsActivity.class);
        stats.putExtra("type", "dualnum"); stats.putExtra("listCount", listSize);
        // Walks the first listSize draws upward; e counts the matching numbers and finalList
        // collects them, each followed by a slash.
        for (int c = 0; c < listSize; c++){
            int a = lastNumbers.get(c).get(1); int b = lastNumbers.get(c).get(2); int c1 = lastNumbers.get(c).get(3);
            int c2 = lastNumbers.get(c).get(4); int c3 = lastNumbers.get(c).get(5); int c4 = lastNumbers.get(c).get(6);
            String finalList = ""; int e = 0;
            if (a == 11 || a == 22 || a == 33 || a == 44){ e++; finalList = finalList + (lastNumbers.get(c).get(1) + "/"); }
            if (b == 11 || b == 22 || b == 33 || b == 44){ e++; finalList = TextBuilder.builderOf(finalList).append(lastNumbers.get(c).get(2)).append("/").toString(); }
            if (c1 == 11 || c1 == 22 || c1 == 33 || c1 == 44){ e++; finalList = TextBuilder.builderOf(finalList).append(lastNumbers.get(c).get(3)).append("/").toString(); }
            if (c2 == 11 || c2 == 22 || c2 == 33 || c2 == 44){ e++; finalList = TextBuilder.builderOf(finalList).append(lastNumbers.get(c).get(4)).append("/").toString(); }
            if (c3 == 11 || c3 == 22 || c3 == 33 || c3 == 44){ e++; finalList = TextBuilder.builderOf(finalList).append(lastNumbers.get(c).get(5)).append("/").toString(); }
            if (c4 == 11 || c4 == 22 || c4 == 33 || c4 == 44){ e++; finalList = TextBuilder.builderOf(finalList).append(lastNumbers.get(c).get(6)).append("/").toString(); }
            // The number at index 7 joins the check only when the checkbox is ticked.
            if (fragment.optionCheckBox.isChecked()){
                int d = lastNumbers.get(c).get(7);
                if (d == 11 || d == 22 || d == 33 || d == 44){ e++; finalList = TextBuilder.builderOf(finalList).append(lastNumbers.get(c).get(7)).append("/").toString(); }

            }
            String getListNumToString = String.valueOf(c);
            String listCode = CursorUtil.appendInt(c, new StringBuilder("list"));
            String valCode = "value" + getListNumToString;
            // Example: numbers 5, 11, 20, 33, 40, 44 give e = 3 and the text "11/33/44/3"; a draw
            // with no match gives just "0".
            finalList = CursorUtil.appendInt(e, TextBuilder.builderOf(finalList));
            stats.putIntegerArrayListExtra(listCode, lastNumbers.get(c));
            stats.putExtra(valCode, finalList);
        }
        fragment.startActivity(stats);
    }

    void View4(View view){
        Intent intent = new Intent(fragment.getActivity(), QuestionPopup.class);
        intent.putExtra("position", 1); intent.putExtra("type", 23);
        fragment.startActivity(intent);
    }


    void View5(View view){ fragment.resetLists(1); }

    void View6(View view){
        // allCleared asks for a fresh fetch: it is cleared, StatFetchTask with code 1 runs on
        // workerThread1 and this click waits for it to end.
        if (fragment.allCleared){
            fragment.allCleared = false;
            fragment.workerThread1 = new Thread(new StatFetchTask(fragment, 1));
            fragment.workerThread1.start();
            try { fragment.workerThread1.join(); } catch (InterruptedException ie){ ie.toString(); }
        }
        ArrayList<Integer> yourNumbers = fragment.pickedNumbers;
        // If the fetch left no picked numbers, the flag is set again so the next tap retries the
        // fetch.
        if (yourNumbers.size() == 0){
            fragment.allCleared = true; }
        Intent stats = new Intent(fragment.getActivity(), StatsActivity2.class);
        // The picked numbers go as one list under the single key "list", with its size as
        // listCount, 0 when empty.
        stats.putExtra("listCount", yourNumbers.size());
        stats.putIntegerArrayListExtra( "list", yourNumbers); fragment.startActivity(stats);
    }

    void View7(View view){
        Intent intent = new Intent(fragment.getActivity(), QuestionPopup.class);
        intent.putExtra("position", 1); intent.putExtra("type", 2);
        fragment.startActivity(intent);
    }

    void View8(View view){
        ArrayList<ArrayList<Integer>> lastNumbers = fragment.historyNumbers;
        if (lastNumbers.size() == 0){
            fragment.workerThread7 = new Thread(new StatFetchTask(fragment, 6));
            fragment.workerThread7.start();
            try { fragment.workerThread7.join(); } catch (InterruptedException ie){ ie.toString(); }
        }
        // No spinner limit here: every draw in the history is sent, each under its own list key.
        int listSize = lastNumbers.size();
        Intent stats = new Intent(fragment.getActivity(), StatsActivity3.class);
        stats.putExtra("listCount", listSize);
        for (int c = 0; c < listSize; c++){
            String listCode = CursorUtil.appendInt(c, new StringBuilder("list"));
            stats.putIntegerArrayListExtra(listCode, lastNumbers.get(c));
        }
        fragment.startActivity(stats);
    }

    void View9(View view){
        Intent intent = new Intent(fragment.getActivity(), QuestionPopup.class);
        intent.putExtra("position", 1); intent.putExtra("type", 3);
        fragment.startActivity(intent);
    }


    void View10(View view) {
        ArrayList<ArrayList<Integer>> allLists = fragment.historyNumbers;
        if (allLists.size() == 0) {
            fragment.workerThread7 = new Thread(new StatFetchTask(fragment, 6));
            fragment.workerThread7.start();
            try {
                fragment.workerThread7.join();
            } catch (InterruptedException ie) {
                ie.toString();
            }
        }
        // Same spinner mapping as View0, but here the chosen count goes only into the "limit"
        // extra.
        int listSize = 0;
        if (allLists.size() == 0) {
            listSize = 0;
        } else {
            if (fragment.optionSpinner.getSelectedItemPosition() == 0){ listSize = 5; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 1){ listSize = 10; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 2){ listSize = 50; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 3){ listSize = 100; }
            if (fragment.optionSpinner.getSelectedItemPosition() == 4){ listSize = allLists.size(); }
        }
        Intent stats = new Intent(fragment.getActivity(), StatsActivity4.class);
        // listCount and the loop cover the whole history, so the receiving screen gets every draw
        // together with the separate limit.
        stats.putExtra("listCount", allLists.size());
        stats.putExtra("limit", listSize);
        for (int c = 0; c < allLists.size(); c++){
            String listCode = CursorUtil.appendInt(c, new StringBuilder("list"));
            stats.putIntegerArrayListExtra(listCode, allLists.get(c));
        }
        fragment.startActivity(stats);
    }


}
