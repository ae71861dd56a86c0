/*
 * Runs one of four tasks against a NumberPickerFragment, chosen by mode: fetching a list into
 * availableNumbers, generating six-number tickets, reading six integer settings from a JSON
 * response, or fetching the recent-5 pool into secondPool. Each fetch reads only the first line of
 * a response from a URL made by appending a path to buildPrefKey(), and catches and discards any
 * exception. Generation reads filter bounds and the static include and exclude flags from the
 * fragment and writes accepted tickets into its savedCombinations. When neither checkbox is ticked
 * it first runs a mode-3 worker on a new thread and joins it, so the pool is complete before it is
 * read.
 */
package app.lotto2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps no state besides mode and the fragment; every result lands in the fragment's fields, so
 * workers running at the same time on one fragment touch the same lists.
 */
public final class LottoWorker implements Runnable {

    /**
     * Selects the task in run(): 0, 1 and 2 have their own cases, and 3 or any other value falls
     * to the default case that fills secondPool.
     */
    public final int mode;
    /**
     * Fragment that supplies filter bounds and receives results; a mode-1 worker passes it on to
     * the mode-3 worker it starts.
     */
    public final NumberPickerFragment activity;
    public LottoWorker(NumberPickerFragment f, int mode) { this.mode = mode; this.activity = f; }

    /**
     * Picks one of three paths from the two static checkboxes and preselectedCount: with neither
     * box ticked it generates here, using pool quotas unless preselectedCount is "-1"; with either
     * box ticked it hands off to the fragment's generateWithPreselected or generateFilteredSets.
     * Filter bounds are strings parsed on every check, so any non-numeric bound throws
     * NumberFormatException.
     */
    private void generateTickets() {
        boolean checked = NumberPickerFragment.checkBox1.isChecked();
        NumberPickerFragment f = activity;
        if (!checked && !NumberPickerFragment.checkBox2.isChecked()) {
            // Any value other than "-1" must parse as an integer, since it is subtracted when need
            // is computed below.
            if (!f.preselectedCount.equals("-1")) {
                List<Integer> required = new ArrayList<>();
                List<String> available = new ArrayList<>();
                List<Integer> candidate = new ArrayList<>();

                // Load the recent-5 pool on a worker thread and wait for it
                f.secondPool.clear();
                f.secondThread = new Thread(new LottoWorker(f, 3));
                f.secondThread.start();
                // join() makes the pool fetch finish before secondPool is read and makes its
                // writes visible to this thread. An interrupt is discarded and the code goes on
                // with whatever the pool holds by then.
                try { f.secondThread.join(); } catch (InterruptedException e) { e.toString(); }

                // An empty pool, for example after a failed fetch, skips generation entirely
                // without setting lastResult or failMessage.
                if (f.secondPool.size() != 0) {
                    int inPool = 0;
                    // Index i stands for number i + 1 across 1..45. Included numbers become
                    // required and are taken out of the pool, with inPool counting those that were
                    // in it; numbers neither included nor excluded become available; excluded
                    // numbers are also taken out of the pool. Removal compares strings, so pool
                    // entries must be plain text such as "7".
                    for (int i = 0; i < 45; i++) {
                        if (NumberPickerFragment.includedNumbers.get(i) == 1) {
                            required.add(i + 1);
                            if (f.secondPool.remove(String.valueOf(i + 1))) inPool++;
                        } else if (NumberPickerFragment.excludedNumbers.get(i) == 0) {
                            available.add(String.valueOf(i + 1));
                        }
                        if (NumberPickerFragment.excludedNumbers.get(i) == 1) {
                            f.secondPool.remove(String.valueOf(i + 1));
                        }
                    }

                    // Count required numbers found in the pool and keep pool numbers out of the free fill
                    int s = inPool;
                    for (int i = 0; i < f.secondPool.size(); i++) {
                        if (required.contains(Integer.parseInt(f.secondPool.get(i)))) s++;
                        available.remove(f.secondPool.get(i));
                    }

                    // How many numbers still have to come from the pool
                    int need = 6 - Integer.parseInt(f.preselectedCount) - s;
                    // Generation runs only if need is not negative, required plus need fits in six
                    // slots, and the pool has at least need entries; with 2 required and need 3
                    // that fills 5 slots, leaving one for the free fill.
                    if (need >= 0 && required.size() + need <= 6 && f.secondPool.size() >= need) {
                        int filled = 0;
                        // A round runs only while available can fill the slots left after required
                        // and pool picks; with 2 required and need 3 it must hold at least one
                        // number. filled indexes savedCombinations and is not reset within the
                        // call, so that list must already hold at least roundCount entries to take
                        // every round's result.
                        for (int round = 0; round < f.roundCount && available.size() >= 6 - required.size() - need; round++) {
                            // Up to setsPerRound candidates are tried per round; the break after a
                            // save ends the round, so each round stores at most one ticket and a
                            // round whose tries all fail stores none.
                            for (int k = 0; k < f.setsPerRound; k++) {
                                candidate.clear();
                                candidate.addAll(required);
                                // Scaling over maxPick + 1 gives every index from 0 to maxPick the
                                // same weight. With maxPick 4, each index comes up about 1/5 of
                                // the time.
                                int maxPick = f.secondPool.size() - 1;
                                // Each pool pick is redrawn until it is not already in the
                                // candidate, so the loop ends only if the pool holds enough
                                // distinct numbers absent from the candidate; the size check above
                                // ensures at least need entries.
                                for (int p = 0; p < need; p++) {
                                    boolean added = false;
                                    while (!added) {
                                        int pick = Integer.parseInt(f.secondPool.get((int) (Math.random() * (maxPick + 1))));
                                        if (!candidate.contains(pick)) { candidate.add(pick); added = true; }
                                    }
                                }
                                // nc counts the slots left after required and pool picks; they are
                                // filled from available by the same redraw-until-new loop, with
                                // the index scaled to 0..maxFill.
                                int nc = 6 - candidate.size();
                                int maxFill = available.size() - 1;
                                for (int p = 0; p < nc; p++) {
                                    boolean added = false;
                                    while (!added) {
                                        int n = Integer.parseInt(available.get((int) (Math.random() * (maxFill + 1))));
                                        if (!candidate.contains(n)) { candidate.add(n); added = true; }
                                    }
                                }
                                // Sorting ascending lets the head and tail sums and the adjacency
                                // tests use neighbouring indexes. For 3, 7, 12, 25, 31, 40 the sum
                                // is 118, the head sum 22 and the tail sum 96.
                                Collections.sort(candidate);
                                int sumAll = candidate.get(0) + candidate.get(1) + candidate.get(2) + candidate.get(3) + candidate.get(4) + candidate.get(5);
                                int sumFront = candidate.get(0) + candidate.get(1) + candidate.get(2);
                                int sumBack = candidate.get(3) + candidate.get(4) + candidate.get(5);
                                // tens starts from the first number divided by 10 and is folded
                                // through CursorUtil.addQuotient with the other five; units does
                                // the same with the remainder and addRemainder. Both are then
                                // checked against the digit-sum bounds.
                                int tens = candidate.get(0) / 10;
                                tens = keys.CursorUtil.addQuotient(candidate.get(1), 10, tens);
                                tens = keys.CursorUtil.addQuotient(candidate.get(2), 10, tens);
                                tens = keys.CursorUtil.addQuotient(candidate.get(3), 10, tens);
                                tens = keys.CursorUtil.addQuotient(candidate.get(4), 10, tens);
                                tens = keys.CursorUtil.addQuotient(candidate.get(5), 10, tens);
                                int units = candidate.get(0) % 10;
                                units = keys.CursorUtil.addRemainder(candidate.get(1), 10, units);
                                units = keys.CursorUtil.addRemainder(candidate.get(2), 10, units);
                                units = keys.CursorUtil.addRemainder(candidate.get(3), 10, units);
                                units = keys.CursorUtil.addRemainder(candidate.get(4), 10, units);
                                units = keys.CursorUtil.addRemainder(candidate.get(5), 10, units);
                                // Counts entries whose remainder mod 2 is 1.
                                int odd = 0 + (candidate.get(0) % 2 == 1 ? 1 : 0) + (candidate.get(1) % 2 == 1 ? 1 : 0) + (candidate.get(2) % 2 == 1 ? 1 : 0)
                                        + (candidate.get(3) % 2 == 1 ? 1 : 0) + (candidate.get(4) % 2 == 1 ? 1 : 0) + (candidate.get(5) % 2 == 1 ? 1 : 0);
                                // Counts candidate numbers matching an entry of primeNumbers; a
                                // value listed twice in that list counts twice.
                                int primes = 0;
                                for (int i = 0; i < f.primeNumbers.size(); i++) {
                                    if (candidate.get(0) == f.primeNumbers.get(i)) primes++;
                                    if (candidate.get(1) == f.primeNumbers.get(i)) primes++;
                                    if (candidate.get(2) == f.primeNumbers.get(i)) primes++;
                                    if (candidate.get(3) == f.primeNumbers.get(i)) primes++;
                                    if (candidate.get(4) == f.primeNumbers.get(i)) primes++;
                                    if (candidate.get(5) == f.primeNumbers.get(i)) primes++;
                                }
                                int highs = 0;
                                // highs counts numbers of 23 or more and is checked only against
                                // highCountFilter below.
                                for (int i = 0; i < 6; i++) if (candidate.get(i) >= 23) highs++;
                                // freq counts matches against frequentNumbers, and exclude counts
                                // candidate numbers still in the pool, from which included and
                                // excluded numbers were removed above.
                                int freq = 0;
                                for (int i = 0; i < f.frequentNumbers.size(); i++)
                                    for (int j = 0; j < 6; j++)
                                        if (f.frequentNumbers.get(i) == candidate.get(j)) freq++;
                                int exclude = 0;
                                for (int i = 0; i < f.secondPool.size(); i++) {
                                    if (candidate.contains(Integer.parseInt(f.secondPool.get(i)))) exclude++;
                                }
                                int pairs = 0;
                                if (candidate.get(0) + 1 == candidate.get(1)) pairs++;
                                if (candidate.get(1) + 1 == candidate.get(2)) pairs++;
                                if (candidate.get(2) + 1 == candidate.get(3)) pairs++;
                                if (candidate.get(3) + 1 == candidate.get(4)) pairs++;
                                if (candidate.get(4) + 1 == candidate.get(5)) pairs++;
                                // Passes when adjacentPairMin is 0 or when pairs lies outside
                                // adjacentPairMin..adjacentPairMax. With bounds 1 and 2, a ticket
                                // with one pair is rejected and a ticket with none passes.
                                if (Integer.parseInt(f.adjacentPairMin) == 0 || Integer.parseInt(f.adjacentPairMin) > pairs || Integer.parseInt(f.adjacentPairMax) < pairs) {
                                    int triples = 0;
                                    // A triple is three consecutive numbers, so a run like 4, 5,
                                    // 6, 7 counts two triples and three pairs.
                                    if (candidate.get(0) + 1 == candidate.get(1) && candidate.get(1) + 1 == candidate.get(2)) triples++;
                                    if (candidate.get(1) + 1 == candidate.get(2) && candidate.get(2) + 1 == candidate.get(3)) triples++;
                                    if (candidate.get(2) + 1 == candidate.get(3) && candidate.get(3) + 1 == candidate.get(4)) triples++;
                                    if (candidate.get(3) + 1 == candidate.get(4) && candidate.get(4) + 1 == candidate.get(5)) triples++;
                                    // The triple test works like the pair test; every other
                                    // statistic must lie inside its inclusive min..max range.
                                    if ((Integer.parseInt(f.adjacentTripleMin) == 0 || Integer.parseInt(f.adjacentTripleMin) > triples
                                            || Integer.parseInt(f.adjacentTripleMax) < triples) && sumAll >= Integer.parseInt(f.sumMin)
                                            && sumAll <= Integer.parseInt(f.sumMax) && sumFront >= Integer.parseInt(f.headSumMin)
                                            && sumFront <= Integer.parseInt(f.headSumMax) && sumBack >= Integer.parseInt(f.tailSumMin)
                                            && sumBack <= Integer.parseInt(f.tailSumMax) && tens >= Integer.parseInt(f.tensDigitSumMin)
                                            && tens <= Integer.parseInt(f.tensDigitSumMax) && units >= Integer.parseInt(f.onesDigitSumMin)
                                            && units <= Integer.parseInt(f.onesDigitSumMax) && odd >= Integer.parseInt(f.oddCountMin)
                                            && odd <= Integer.parseInt(f.oddCountMax) && primes >= Integer.parseInt(f.primeCountMin)
                                            && primes <= Integer.parseInt(f.primeCountMax) && freq >= Integer.parseInt(f.frequentMin)
                                            && freq <= Integer.parseInt(f.frequentMax) && exclude >= Integer.parseInt(f.excludeCountMin)
                                            && exclude <= Integer.parseInt(f.excludeCountMax)) {
                                        int highFilter = f.highCountFilter;
                                        // -1 turns the high-number filter off; any other value, 0
                                        // included, must equal highs exactly.
                                        if (highFilter == -1 || (highFilter != 0 ? highs == highFilter : highs == 0)) {
                                            // Formats the ticket as "3, 7, 12, 25, 31, 40", the
                                            // same text stored in savedCombinations, so the
                                            // duplicate scan below can compare strings.
                                            f.lastResult = candidate.get(0) + ", " + candidate.get(1) + ", " + candidate.get(2) + ", " + candidate.get(3) + ", " + candidate.get(4) + ", " + candidate.get(5);
                                            // Scans every saved entry, including slots not yet
                                            // overwritten in this call, and blanks lastResult on a
                                            // match, so that candidate is dropped and the next try
                                            // in the round runs.
                                            for (int i = 0; i < f.savedCombinations.size(); i++) {
                                                if (f.lastResult.equals(f.savedCombinations.get(i))) f.lastResult = "";
                                            }
                                            if (!f.lastResult.equals("")) {
                                                // Overwrites slot filled rather than appending, so
                                                // earlier content of the list is replaced in order
                                                // from index 0.
                                                f.savedCombinations.set(filled, f.lastResult);
                                                filled++;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when need is negative, required plus need exceeds six, or the
                        // pool holds fewer than need numbers.
                        // lastResult is set to "fail" together with failMessage.
                        f.lastResult = "fail";
                        f.failMessage = "포함 번호가 미출현 개수(최근5회)\n조건에 맞지 않습니다.";
                    }
                }
            } else {
                // With preselectedCount "-1" there is no pool quota: the pool is still fetched,
                // but only to count how many drawn numbers fall in it for the exclude bounds.
                List<Integer> required = new ArrayList<>();
                List<String> available = new ArrayList<>();
                List<Integer> candidate = new ArrayList<>();

                // Load the recent-5 pool on a worker thread and wait for it
                f.secondPool.clear();
                f.secondThread = new Thread(new LottoWorker(f, 3));
                f.secondThread.start();
                try { f.secondThread.join(); } catch (InterruptedException e) { e.toString(); }

                // Included numbers leave the pool as in the quota branch, but pool numbers stay in
                // available, so the free fill can draw them and the exclude bounds alone limit how
                // many a ticket holds. Excluded numbers stay in the pool yet never appear in a
                // ticket, since available omits them.
                for (int i = 0; i < 45; i++) {
                    if (NumberPickerFragment.includedNumbers.get(i) == 1) {
                        required.add(i + 1);
                        f.secondPool.remove(String.valueOf(i + 1));
                    } else if (NumberPickerFragment.excludedNumbers.get(i) == 0) {
                        available.add(String.valueOf(i + 1));
                    }
                }

                // Unlike the quota branch, an empty pool does not stop generation here; exclude is
                // then always 0.
                int filled = 0;
                // Rounds stop once available is too small to fill the six slots beside the
                // required numbers.
                for (int round = 0; round < f.roundCount && available.size() >= 6 - required.size(); round++) {
                    for (int k = 0; k < f.setsPerRound; k++) {
                        candidate.clear();
                        candidate.addAll(required);
                        int nc = 6 - candidate.size();
                        int maxFill = available.size() - 1;
                        for (int p = 0; p < nc; p++) {
                            boolean added = false;
                            while (!added) {
                                int n = Integer.parseInt(available.get((int) (Math.random() * (maxFill + 1))));
                                if (!candidate.contains(n)) { candidate.add(n); added = true; }
                            }
                        }
                        // From here the statistics, filters, duplicate scan and slot-by-slot
                        // overwrite of savedCombinations work as in the quota branch.
                        Collections.sort(candidate);
                        int sumAll = candidate.get(0) + candidate.get(1) + candidate.get(2) + candidate.get(3) + candidate.get(4) + candidate.get(5);
                        int sumFront = candidate.get(0) + candidate.get(1) + candidate.get(2);
                        int sumBack = candidate.get(3) + candidate.get(4) + candidate.get(5);
                        int tens = candidate.get(0) / 10;
                        tens = keys.CursorUtil.addQuotient(candidate.get(1), 10, tens);
                        tens = keys.CursorUtil.addQuotient(candidate.get(2), 10, tens);
                        tens = keys.CursorUtil.addQuotient(candidate.get(3), 10, tens);
                        tens = keys.CursorUtil.addQuotient(candidate.get(4), 10, tens);
                        tens = keys.CursorUtil.addQuotient(candidate.get(5), 10, tens);
                        int units = candidate.get(0) % 10;
                        units = keys.CursorUtil.addRemainder(candidate.get(1), 10, units);
                        units = keys.CursorUtil.addRemainder(candidate.get(2), 10, units);
                        units = keys.CursorUtil.addRemainder(candidate.get(3), 10, units);
                        units = keys.CursorUtil.addRemainder(candidate.get(4), 10, units);
                        units = keys.CursorUtil.addRemainder(candidate.get(5), 10, units);
                        int odd = 0 + (candidate.get(0) % 2 == 1 ? 1 : 0) + (candidate.get(1) % 2 == 1 ? 1 : 0) + (candidate.get(2) % 2 == 1 ? 1 : 0)
                                + (candidate.get(3) % 2 == 1 ? 1 : 0) + (candidate.get(4) % 2 == 1 ? 1 : 0) + (candidate.get(5) % 2 == 1 ? 1 : 0);
                        int primes = 0;
                        for (int i = 0; i < f.primeNumbers.size(); i++) {
                            if (candidate.get(0) == f.primeNumbers.get(i)) primes++;
                            if (candidate.get(1) == f.primeNumbers.get(i)) primes++;
                            if (candidate.get(2) == f.primeNumbers.get(i)) primes++;
                            if (candidate.get(3) == f.primeNumbers.get(i)) primes++;
                            if (candidate.get(4) == f.primeNumbers.get(i)) primes++;
                            if (candidate.get(5) == f.primeNumbers.get(i)) primes++;
                        }
                        int highs = 0;
                        for (int i = 0; i < 6; i++) if (candidate.get(i) >= 23) highs++;
                        int freq = 0;
                        for (int i = 0; i < f.frequentNumbers.size(); i++)
                            for (int j = 0; j < 6; j++)
                                if (f.frequentNumbers.get(i) == candidate.get(j)) freq++;
                        int exclude = 0;
                        for (int i = 0; i < f.secondPool.size(); i++) {
                            if (candidate.contains(Integer.parseInt(f.secondPool.get(i)))) exclude++;
                        }
                        int pairs = 0;
                        if (candidate.get(0) + 1 == candidate.get(1)) pairs++;
                        if (candidate.get(1) + 1 == candidate.get(2)) pairs++;
                        if (candidate.get(2) + 1 == candidate.get(3)) pairs++;
                        if (candidate.get(3) + 1 == candidate.get(4)) pairs++;
                        if (candidate.get(4) + 1 == candidate.get(5)) pairs++;
                        if (Integer.parseInt(f.adjacentPairMin) == 0 || Integer.parseInt(f.adjacentPairMin) > pairs || Integer.parseInt(f.adjacentPairMax) < pairs) {
                            int triples = 0;
                            if (candidate.get(0) + 1 == candidate.get(1) && candidate.get(1) + 1 == candidate.get(2)) triples++;
                            if (candidate.get(1) + 1 == candidate.get(2) && candidate.get(2) + 1 == candidate.get(3)) triples++;
                            if (candidate.get(2) + 1 == candidate.get(3) && candidate.get(3) + 1 == candidate.get(4)) triples++;
                            if (candidate.get(3) + 1 == candidate.get(4) && candidate.get(4) + 1 == candidate.get(5)) triples++;
                            if ((Integer.parseInt(f.adjacentTripleMin) == 0 || Integer.parseInt(f.adjacentTripleMin) > triples
                                    || Integer.parseInt(f.adjacentTripleMax) < triples) && sumAll >= Integer.parseInt(f.sumMin)
                                    && sumAll <= Integer.parseInt(f.sumMax) && sumFront >= Integer.parseInt(f.headSumMin)
                                    && sumFront <= Integer.parseInt(f.headSumMax) && sumBack >= Integer.parseInt(f.tailSumMin)
                                    && sumBack <= Integer.parseInt(f.tailSumMax) && tens >= Integer.parseInt(f.tensDigitSumMin)
                                    && tens <= Integer.parseInt(f.tensDigitSumMax) && units >= Integer.parseInt(f.onesDigitSumMin)
                                    && units <= Integer.parseInt(f.onesDigitSumMax) && odd >= Integer.parseInt(f.oddCountMin)
                                    && odd <= Integer.parseInt(f.oddCountMax) && primes >= Integer.parseInt(f.primeCountMin)
                                    && primes <= Integer.parseInt(f.primeCountMax) && freq >= Integer.parseInt(f.frequentMin)
                                    && freq <= Integer.parseInt(f.frequentMax) && exclude >= Integer.parseInt(f.excludeCountMin)
                                    && exclude <= Integer.parseInt(f.excludeCountMax)) {
                                int highFilter = f.highCountFilter;
                                if (highFilter == -1 || (highFilter != 0 ? highs == highFilter : highs == 0)) {
                                    f.lastResult = candidate.get(0) + ", " + candidate.get(1) + ", " + candidate.get(2) + ", " + candidate.get(3) + ", " + candidate.get(4) + ", " + candidate.get(5);
                                    for (int i = 0; i < f.savedCombinations.size(); i++) {
                                        if (f.lastResult.equals(f.savedCombinations.get(i))) f.lastResult = "";
                                    }
                                    if (!f.lastResult.equals("")) {
                                        f.savedCombinations.set(filled, f.lastResult);
                                        filled++;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (!f.preselectedCount.equals("-1")) {
            f.generateWithPreselected();
        } else {
            f.generateFilteredSets();
        }
    }

    /**
     * Runs the task for mode on the calling thread; each fetch case catches and discards every
     * exception, leaving the fragment's fields as they stood when the failure happened.
     */
    @Override
    public void run() {
        switch (mode) {
            case 0: {
                try {
                    NumberPickerFragment f = activity;
                    String url = "";
                    // If both boxes are ticked the second assignment wins; if neither is, url
                    // stays empty, new URL throws MalformedURLException and availableNumbers is
                    // left unchanged.
                    if (NumberPickerFragment.checkBox1.isChecked()) url = f.buildPrefKey() + "AIRecentGroupList";
                    if (NumberPickerFragment.checkBox2.isChecked()) url = f.buildPrefKey() + "AIRecentGroupList2";
                    URL siteURL = new URL(url);
                    URLConnection connection = siteURL.openConnection();
                    try (InputStream responseStream = connection.getInputStream();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"))) {
                    // Only the first line is read. A body like "[3, 17, 42]" is stripped of
                    // brackets and split on comma-space into "3", "17" and "42". An empty body
                    // gives null, and the NullPointerException that follows is caught below.
                    String line = reader.readLine();
                    String[] parts = line.replace("[", "").replace("]", "").split(", ");
                    // Appends without clearing availableNumbers first, so repeated runs add to
                    // what is already there.
                    for (int i = 0; i < parts.length; i++) f.availableNumbers.add(parts[i]);
                    }
                } catch (Exception e) { e.toString(); }
                break;
            }

            // Runs generation with no try around it, so a NumberFormatException from a bad bound
            // ends run().
            case 1: generateTickets(); break;

            case 2: {
                NumberPickerFragment f = activity;
                try {
                    // The response is read as one line holding a JSON object.
                    String url = f.buildPrefKey() + "GetLastWinningInfo/";
                    URL siteURL = new URL(url);
                    URLConnection connection = siteURL.openConnection();
                    try (InputStream responseStream = connection.getInputStream();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"))) {
                    String line = reader.readLine();
                    // Fields are set one by one, so a missing key makes getInt throw partway,
                    // leaving the earlier fields updated and the rest unchanged.
                    JSONObject jsonBObj = new JSONObject(line);
                    f.sumPickLow = jsonBObj.getInt("num1");
                    f.sumPickHigh = jsonBObj.getInt("num2");
                    f.pickCountLow = jsonBObj.getInt("num3");
                    f.pickCountHigh = jsonBObj.getInt("num4");
                    f.rangeLowA = jsonBObj.getInt("num5");
                    f.rangeHighA = jsonBObj.getInt("num6");
                    }
                } catch (Exception e) { e.toString(); }
                break;
            }

            // Handles mode 3 and every other value not matched above.
            default: { // case 3
                NumberPickerFragment f = activity;
                try {
                    String url = f.buildPrefKey() + "Recent5Num";
                    URL siteURL = new URL(url);
                    URLConnection connection = siteURL.openConnection();
                    try (InputStream responseStream = connection.getInputStream();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"))) {
                    String line = reader.readLine();
                    // Entries are kept untrimmed, so the line must be bare comma-separated numbers
                    // such as "3,17,42"; a space would make the string removals in generateTickets
                    // miss and Integer.parseInt there throw.
                    String[] parts = line.split(",");
                    // Appends without clearing; generateTickets clears secondPool before starting
                    // this mode, so each ticket run sees a single fetch.
                    for (int i = 0; i < parts.length; i++) f.secondPool.add(parts[i]);
                    }
                } catch (Exception e) { e.toString(); }
                break;
            }
        }
    }
}
