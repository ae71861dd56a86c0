/*
 * Runs one statistics download for a LottoNumberFragment, chosen by mode, and appends the parsed
 * rows to one of the fragment's lists. Every branch but the default one turns the option spinner
 * position into a count, then each builds an address from the fragment's buildDisplayText() result
 * plus an endpoint name, reads the first response line, trims the wrapper so it parses as JSON,
 * and copies fixed integer fields into lists. The reads block on the network, so the task belongs
 * on a worker thread, and the fragment's lists are written from that thread. An exception while
 * fetching or parsing ends the branch quietly, keeping rows already added.
 */
package app.lotto2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatFetchTask implements Runnable {
    /**
     * Values 0 to 5 pick a statistic; every other value fetches the winning history.
     */
    public final int mode;
    /**
     * Supplies the spinner, checkbox and base address and receives the results; no branch clears
     * its target list first, so repeated runs append.
     */
    public final LottoNumberFragment owner;

    public StatFetchTask(LottoNumberFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LottoNumberFragment lottoNumberFragment = this.owner;
                // Spinner positions 0 to 3 map to 5, 10, 50 and 100, while position 4 and any
                // other map to 0. E.g. position 2: the ternary yields 0, the second check sets 50,
                // and the address ends in GetStatEvenOdd/50.
                int count_loop = lottoNumberFragment.optionSpinner.getSelectedItemPosition() == 0 ? 5 : 0;
                if (lottoNumberFragment.optionSpinner.getSelectedItemPosition() == 1) {
                    count_loop = 10;
                }
                if (lottoNumberFragment.optionSpinner.getSelectedItemPosition() == 2) {
                    count_loop = 50;
                }
                if (lottoNumberFragment.optionSpinner.getSelectedItemPosition() == 3) {
                    count_loop = 100;
                }
                if (lottoNumberFragment.optionSpinner.getSelectedItemPosition() == 4) {
                    count_loop = 0;
                }
                String buildStatText = lottoNumberFragment.buildDisplayText() + "GetStatEvenOdd/" + count_loop;
                try {
                    URL url = new URL(buildStatText);
                    // Reads the body as UTF-8; only its first line is used, so the whole reply has
                    // to arrive on one line.
                    InputStreamReader inputStreamReader = new InputStreamReader(url.openConnection().getInputStream(), "UTF-8");
                    // Strip the wrapping object so the payload parses as a bare array
                    JSONArray array;
                    try {
                        // E.g. {"result": [{...}]} becomes [{...}]: the prefix is dropped and the
                        // trailing }]} becomes }].
                        array = new JSONArray(new BufferedReader(inputStreamReader).readLine().replace("{\"result\": ", "").replace("}]}", "}]"));
                    } finally {
                        inputStreamReader.close();
                    }
                    // Each row becomes [step, num1..num6, odd, even], nine values in that order,
                    // and code reading group3Numbers (the odd/even screen) indexes by this order.
                    for (int i = 0; i < array.length(); i++) {
                        // A missing or non-integer field makes getInt throw, which ends the loop;
                        // rows appended before that stay in the list.
                        JSONObject object = array.getJSONObject(i);
                        int index = object.getInt("step");
                        int index2 = object.getInt("num1");
                        int index3 = object.getInt("num2");
                        int index4 = object.getInt("num3");
                        int index5 = object.getInt("num4");
                        int index6 = object.getInt("num5");
                        int index7 = object.getInt("num6");
                        int index8 = object.getInt("odd");
                        int index9 = object.getInt("even");
                        ArrayList<Integer> items = new ArrayList<Integer>();
                        items.add(index);
                        items.add(index2);
                        items.add(index3);
                        items.add(index4);
                        items.add(index5);
                        items.add(index6);
                        items.add(index7);
                        items.add(index8);
                        items.add(index9);
                        lottoNumberFragment.group3Numbers.add(items);
                    }
                } catch (Exception ex) {
                    // The exception is discarded, so a failed fetch leaves the list looking like a
                    // short or empty result.
                    ex.toString();
                }
                return;
            case 1:
                LottoNumberFragment lottoNumberFragment2 = this.owner;
                // Same mapping as the other branches except position 4, which asks for 9999 here
                // instead of 0.
                int option = lottoNumberFragment2.optionSpinner.getSelectedItemPosition() == 0 ? 5 : 0;
                if (lottoNumberFragment2.optionSpinner.getSelectedItemPosition() == 1) {
                    option = 10;
                }
                if (lottoNumberFragment2.optionSpinner.getSelectedItemPosition() == 2) {
                    option = 50;
                }
                if (lottoNumberFragment2.optionSpinner.getSelectedItemPosition() == 3) {
                    option = 100;
                }
                if (lottoNumberFragment2.optionSpinner.getSelectedItemPosition() == 4) {
                    option = 9999;
                }
                // Checked selects GetStatNumCnt and unchecked GetStatNumCntNoBonus; the count
                // follows either name.
                String urlSuffix = lottoNumberFragment2.optionCheckBox.isChecked() ? "GetStatNumCnt/" : "GetStatNumCntNoBonus/";
                String statUrl = lottoNumberFragment2.buildDisplayText() + urlSuffix + option;
                try {
                    URL url = new URL(statUrl);
                    InputStreamReader reader = new InputStreamReader(url.openConnection().getInputStream(), "UTF-8");
                    // The reply is one object under NumberCount; e.g. {"NumberCount": {"1": 12,
                    // ...}} becomes {"1": 12, ...} once the prefix goes and the closing }} becomes
                    // }.
                    JSONObject obj = new JSONObject(new BufferedReader(reader).readLine().replace("{\"NumberCount\": ", "").replace("}}", "}"));
                    // Counts are keyed by the numbers 1 to 45
                    int i = 0;
                    ArrayList<Integer> counts = new ArrayList<Integer>();
                    // i runs from 0 to 44, and i = idx advances it by one after each lookup.
                    while (i < 45) {
                        int idx = i + 1;
                        // Index k of pickedNumbers holds the value for key k+1. getInt throws on
                        // an absent key, so a response that lacks any number adds no values.
                        int value = obj.getInt(String.valueOf(idx));
                        counts.add(value);
                        i = idx;
                    }
                    // Added in a single call, and only after all 45 lookups succeed, unlike the
                    // row branches which append row by row.
                    lottoNumberFragment2.pickedNumbers.addAll(counts);
                } catch (Exception ex) {
                    ex.toString();
                }
                return;
            case 2:
                LottoNumberFragment lottoNumberFragment3 = this.owner;
                // Same count mapping as mode 0; the address ends in GetStatSumOfDigit1/ plus the
                // count.
                int count_c2 = lottoNumberFragment3.optionSpinner.getSelectedItemPosition() == 0 ? 5 : 0;
                if (lottoNumberFragment3.optionSpinner.getSelectedItemPosition() == 1) {
                    count_c2 = 10;
                }
                if (lottoNumberFragment3.optionSpinner.getSelectedItemPosition() == 2) {
                    count_c2 = 50;
                }
                if (lottoNumberFragment3.optionSpinner.getSelectedItemPosition() == 3) {
                    count_c2 = 100;
                }
                if (lottoNumberFragment3.optionSpinner.getSelectedItemPosition() == 4) {
                    count_c2 = 0;
                }
                String statUrl2 = lottoNumberFragment3.buildDisplayText() + "GetStatSumOfDigit1/" + count_c2;
                try {
                    URL url = new URL(statUrl2);
                    InputStreamReader reader2 = new InputStreamReader(url.openConnection().getInputStream(), "UTF-8");
                    JSONArray arr = new JSONArray(new BufferedReader(reader2).readLine().replace("{\"result\": ", "").replace("}]}", "}]"));
                    // Rows are [step, share1 to share6, total], eight values, appended one at a
                    // time to group5Numbers, so a failure midway keeps the earlier rows.
                    for (int j = 0; j < arr.length(); j++) {
                        JSONObject itemObj = arr.getJSONObject(j);
                        int step = itemObj.getInt("step");
                        int num1 = itemObj.getInt("share1");
                        int num2 = itemObj.getInt("share2");
                        int num3 = itemObj.getInt("share3");
                        int num4 = itemObj.getInt("share4");
                        int num5 = itemObj.getInt("share5");
                        int num6 = itemObj.getInt("share6");
                        int total = itemObj.getInt("total");
                        ArrayList<Integer> rowList = new ArrayList<>();
                        rowList.add(step);
                        rowList.add(num1);
                        rowList.add(num2);
                        rowList.add(num3);
                        rowList.add(num4);
                        rowList.add(num5);
                        rowList.add(num6);
                        rowList.add(total);
                        lottoNumberFragment3.group5Numbers.add(rowList);
                    }
                } catch (Exception ex2) {
                    ex2.toString();
                }
                return;
            case 3:
                LottoNumberFragment lottoNumberFragment4 = this.owner;
                int multiCount = lottoNumberFragment4.optionSpinner.getSelectedItemPosition() == 0 ? 5 : 0;
                if (lottoNumberFragment4.optionSpinner.getSelectedItemPosition() == 1) {
                    multiCount = 10;
                }
                if (lottoNumberFragment4.optionSpinner.getSelectedItemPosition() == 2) {
                    multiCount = 50;
                }
                if (lottoNumberFragment4.optionSpinner.getSelectedItemPosition() == 3) {
                    multiCount = 100;
                }
                if (lottoNumberFragment4.optionSpinner.getSelectedItemPosition() == 4) {
                    multiCount = 0;
                }
                // Same count mapping; only the endpoint name, the field names and the target list
                // differ from mode 2.
                String statUrl3 = lottoNumberFragment4.buildDisplayText() + "GetStatSumOfDigit2/" + multiCount;
                try {
                    URL url = new URL(statUrl3);
                    InputStreamReader reader3 = new InputStreamReader(url.openConnection().getInputStream(), "UTF-8");
                    JSONArray arr = new JSONArray(new BufferedReader(reader3).readLine().replace("{\"result\": ", "").replace("}]}", "}]"));
                    // Rows are [step, remainder1 to remainder6, total], eight values, for
                    // group6Numbers.
                    for (int i2 = 0; i2 < arr.length(); i2++) {
                        JSONObject itemObj = arr.getJSONObject(i2);
                        int step2 = itemObj.getInt("step");
                        int rem1 = itemObj.getInt("remainder1");
                        int rem2 = itemObj.getInt("remainder2");
                        int rem3 = itemObj.getInt("remainder3");
                        int rem4 = itemObj.getInt("remainder4");
                        int rem5 = itemObj.getInt("remainder5");
                        int rem6 = itemObj.getInt("remainder6");
                        int total2 = itemObj.getInt("total");
                        ArrayList<Integer> rows = new ArrayList<>();
                        rows.add(step2);
                        rows.add(rem1);
                        rows.add(rem2);
                        rows.add(rem3);
                        rows.add(rem4);
                        rows.add(rem5);
                        rows.add(rem6);
                        rows.add(total2);
                        lottoNumberFragment4.group6Numbers.add(rows);
                    }
                } catch (Exception ex3) {
                    ex3.toString();
                }
                return;
            case 4:
                LottoNumberFragment lottoNumberFragment5 = this.owner;
                int multiCount2 = lottoNumberFragment5.optionSpinner.getSelectedItemPosition() == 0 ? 5 : 0;
                if (lottoNumberFragment5.optionSpinner.getSelectedItemPosition() == 1) {
                    multiCount2 = 10;
                }
                if (lottoNumberFragment5.optionSpinner.getSelectedItemPosition() == 2) {
                    multiCount2 = 50;
                }
                if (lottoNumberFragment5.optionSpinner.getSelectedItemPosition() == 3) {
                    multiCount2 = 100;
                }
                if (lottoNumberFragment5.optionSpinner.getSelectedItemPosition() == 4) {
                    multiCount2 = 0;
                }
                // Same count mapping, with the GetStatSumOfGroup endpoint.
                String statUrl4 = lottoNumberFragment5.buildDisplayText() + "GetStatSumOfGroup/" + multiCount2;
                try {
                    URL url = new URL(statUrl4);
                    InputStreamReader reader4 = new InputStreamReader(url.openConnection().getInputStream(), "UTF-8");
                    JSONArray arr = new JSONArray(new BufferedReader(reader4).readLine().replace("{\"result\": ", "").replace("}]}", "}]"));
                    // Nine values per row: step, num1 to num6, then front and behind, for
                    // group4Numbers.
                    for (int i3 = 0; i3 < arr.length(); i3++) {
                        JSONObject itemObj = arr.getJSONObject(i3);
                        int step3 = itemObj.getInt("step");
                        int g1 = itemObj.getInt("num1");
                        int g2 = itemObj.getInt("num2");
                        int g3 = itemObj.getInt("num3");
                        int g4 = itemObj.getInt("num4");
                        int g5 = itemObj.getInt("num5");
                        int g6 = itemObj.getInt("num6");
                        int front = itemObj.getInt("front");
                        int behind = itemObj.getInt("behind");
                        ArrayList<Integer> row = new ArrayList<>();
                        row.add(step3);
                        row.add(g1);
                        row.add(g2);
                        row.add(g3);
                        row.add(g4);
                        row.add(g5);
                        row.add(g6);
                        row.add(front);
                        row.add(behind);
                        lottoNumberFragment5.group4Numbers.add(row);
                    }
                } catch (Exception ex4) {
                    ex4.toString();
                }
                return;
            case 5:
                LottoNumberFragment lottoNumberFragment6 = this.owner;
                int recentCount = lottoNumberFragment6.optionSpinner.getSelectedItemPosition() == 0 ? 5 : 0;
                if (lottoNumberFragment6.optionSpinner.getSelectedItemPosition() == 1) {
                    recentCount = 10;
                }
                if (lottoNumberFragment6.optionSpinner.getSelectedItemPosition() == 2) {
                    recentCount = 50;
                }
                if (lottoNumberFragment6.optionSpinner.getSelectedItemPosition() == 3) {
                    recentCount = 100;
                }
                if (lottoNumberFragment6.optionSpinner.getSelectedItemPosition() == 4) {
                    recentCount = 0;
                }
                // Same count mapping, with the GetStatSumOfNum endpoint.
                String statUrl5 = lottoNumberFragment6.buildDisplayText() + "GetStatSumOfNum/" + recentCount;
                try {
                    URL url = new URL(statUrl5);
                    InputStreamReader reader5 = new InputStreamReader(url.openConnection().getInputStream(), "UTF-8");
                    JSONArray arr = new JSONArray(new BufferedReader(reader5).readLine().replace("{\"result\": ", "").replace("}]}", "}]"));
                    for (int i4 = 0; i4 < arr.length(); i4++) {
                        JSONObject itemObj = arr.getJSONObject(i4);
                        int step4 = itemObj.getInt("step");
                        int m1 = itemObj.getInt("num1");
                        int m2 = itemObj.getInt("num2");
                        int m3 = itemObj.getInt("num3");
                        int m4 = itemObj.getInt("num4");
                        int m5 = itemObj.getInt("num5");
                        int m6 = itemObj.getInt("num6");
                        int total3 = itemObj.getInt("total");
                        // The row layout is [step, num1..num6, total], stored in group2Numbers (the sum screen).
                        ArrayList<Integer> rowList = new ArrayList<>();
                        rowList.add(step4);
                        rowList.add(m1);
                        rowList.add(m2);
                        rowList.add(m3);
                        rowList.add(m4);
                        rowList.add(m5);
                        rowList.add(m6);
                        rowList.add(total3);
                        lottoNumberFragment6.group2Numbers.add(rowList);
                    }
                } catch (Exception ex5) {
                    ex5.toString();
                }
                return;
            default:
                LottoNumberFragment lottoNumberFragment1 = this.owner;
                // No count is appended: this branch requests GetWinningHistory/ with nothing after
                // the slash, whatever the spinner shows.
                String baseUrl = lottoNumberFragment1.buildDisplayText() + "GetWinningHistory/";
                try {
                    URL url = new URL(baseUrl);
                    InputStreamReader reader1 = new InputStreamReader(url.openConnection().getInputStream(), "UTF-8");
                    String jsonStr = new BufferedReader(reader1).readLine().replace("{\"result\": ", "").replace("}]}", "}]");
                    JSONArray arr = new JSONArray(jsonStr);
                    for (int i1 = 0; i1 < arr.length(); i1++) {
                        JSONObject itemObj = arr.getJSONObject(i1);
                        int step1 = itemObj.getInt("step");
                        int n1 = itemObj.getInt("num1");
                        int n2 = itemObj.getInt("num2");
                        int n3 = itemObj.getInt("num3");
                        int n4 = itemObj.getInt("num4");
                        int n5 = itemObj.getInt("num5");
                        int n6 = itemObj.getInt("num6");
                        int bonus = itemObj.getInt("bonus");
                        // Rows are [step, num1 to num6, bonus] in historyNumbers; here the eighth
                        // value is the bonus field rather than a total.
                        ArrayList<Integer> rowList = new ArrayList<>();
                        rowList.add(step1);
                        rowList.add(n1);
                        rowList.add(n2);
                        rowList.add(n3);
                        rowList.add(n4);
                        rowList.add(n5);
                        rowList.add(n6);
                        rowList.add(bonus);
                        lottoNumberFragment1.historyNumbers.add(rowList);
                    }
                } catch (Exception ex) {
                    ex.toString();
                }
        }
    }
}
