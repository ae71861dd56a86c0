/*
 * Turns taps on the number-picker screen into navigation or number generation. Each listener holds
 * a fixed action code, and onClick uses it to open a QuestionPopup, SelectBall, CreateLoad or
 * CreateSave screen, or to run generation. The save and generation paths read the same static
 * spinners, check boxes and range seek bars of NumberPickerFragment. Both turn spinner positions
 * into numeric codes and write highCountFilter and other settings onto the fragment instance.
 * Generation first tests the included numbers against every limit and shows a short toast for the
 * first limit broken. Otherwise it runs a LottoWorker on its own thread, waits for it, and opens
 * one of two result screens.
 */
package app.lotto2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elroro.ailotto.CreateLoad;
import com.elroro.ailotto.CreateResult;
import com.elroro.ailotto.CreateResult2;
import com.elroro.ailotto.CreateSave;
import com.elroro.ailotto.QuestionPopup;
import com.elroro.ailotto.SelectBall;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One instance is bound to one view, and one class serves every button on the screen. The int code
 * given at construction decides which branch of onClick runs on every tap of that view.
 */
public final class ClickActionListener implements View.OnClickListener {
   /**
    * Branch selector for onClick. Codes 0 to 28 have their own cases, and any other value,
    * negatives included, falls to the default popup.
    */
   public final int action;
   /**
    * Host used to start screens and to hold generation state. The widgets and number lists are
    * static on NumberPickerFragment, so every listener reads the same controls whichever fragment
    * instance it holds.
    */
   public final NumberPickerFragment fragment;

   public ClickActionListener(NumberPickerFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   // Collects the current filter settings and opens the save screen.
   private final void startSaveActivity(View view) {
      NumberPickerFragment fragment = this.fragment;
      // Each filter is packed onto this intent under camel-case keys. These differ from the
      // underscore keys that the generation path sends to the result screens.
      Intent intent = new Intent(fragment.getActivity(), CreateSave.class);
      // For spinner1 positions 0 to 4 the limit is the position plus one. The ternary covers
      // position 1, and the later ifs override for 2, 3 and 4. Position 0 or any other position
      // falls back to 1.
      int limitCount = NumberPickerFragment.spinner1.getSelectedItemPosition() == 1 ? 2 : 1;
      if (NumberPickerFragment.spinner1.getSelectedItemPosition() == 2) {
         limitCount = 3;
      }

      if (NumberPickerFragment.spinner1.getSelectedItemPosition() == 3) {
         limitCount = 4;
      }

      if (NumberPickerFragment.spinner1.getSelectedItemPosition() == 4) {
         limitCount = 5;
      }

      // Check box 2 wins over check box 1: both checked gives 2, only the first gives 1, and
      // neither gives 0.
      int aiCheck = NumberPickerFragment.checkBox1.isChecked() ? 1 : 0;
      if (NumberPickerFragment.checkBox2.isChecked()) {
         aiCheck = 2;
      }

      // Positions 1 to 3 pass through unchanged, and position 0 or any other position gives 0.
      int historyCheck = NumberPickerFragment.spinner2.getSelectedItemPosition() == 1 ? 1 : 0;
      if (NumberPickerFragment.spinner2.getSelectedItemPosition() == 2) {
         historyCheck = 2;
      }

      if (NumberPickerFragment.spinner2.getSelectedItemPosition() == 3) {
         historyCheck = 3;
      }

      // Shifted down by one: position 1 gives 0 and position 6 gives 5. Position 0 or an unlisted
      // position gives -1. Case 25 builds the same value under the name unseenCheck.
      int recentCheck = NumberPickerFragment.spinner3.getSelectedItemPosition() == 1 ? 0 : -1;
      if (NumberPickerFragment.spinner3.getSelectedItemPosition() == 2) {
         recentCheck = 1;
      }

      if (NumberPickerFragment.spinner3.getSelectedItemPosition() == 3) {
         recentCheck = 2;
      }

      if (NumberPickerFragment.spinner3.getSelectedItemPosition() == 4) {
         recentCheck = 3;
      }

      if (NumberPickerFragment.spinner3.getSelectedItemPosition() == 5) {
         recentCheck = 4;
      }

      if (NumberPickerFragment.spinner3.getSelectedItemPosition() == 6) {
         recentCheck = 5;
      }

      // Positions 1 to 7 map to a limit of 0 to 6. Position 0 and unknown positions give -1, as
      // in case 25.
      fragment.highCountFilter = -1;
      if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 1) {
         fragment.highCountFilter = 0;
      }

      if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 2) {
         fragment.highCountFilter = 1;
      }

      if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 3) {
         fragment.highCountFilter = 2;
      }

      if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 4) {
         fragment.highCountFilter = 3;
      }

      if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 5) {
         fragment.highCountFilter = 4;
      }

      if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 6) {
         fragment.highCountFilter = 5;
      }

      if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 7) {
         fragment.highCountFilter = 6;
      }

      // Each bar's selected bounds are converted with intValue() before becoming text, so 120
      // travels as "120". Bars 1 to 11 are sent in the same order in which case 25 stores them on
      // the fragment.
      String allSumMin = String.valueOf(NumberPickerFragment.rangeSeek1.getSelectedMinValue().intValue());
      String allSumMax = String.valueOf(NumberPickerFragment.rangeSeek1.getSelectedMaxValue().intValue());
      String frontSumMin = String.valueOf(NumberPickerFragment.rangeSeek2.getSelectedMinValue().intValue());
      String frontSumMax = String.valueOf(NumberPickerFragment.rangeSeek2.getSelectedMaxValue().intValue());
      String behindSumMin = String.valueOf(NumberPickerFragment.rangeSeek3.getSelectedMinValue().intValue());
      String behindSumMax = String.valueOf(NumberPickerFragment.rangeSeek3.getSelectedMaxValue().intValue());
      String firstSumMin = String.valueOf(NumberPickerFragment.rangeSeek4.getSelectedMinValue().intValue());
      String firstSumMax = String.valueOf(NumberPickerFragment.rangeSeek4.getSelectedMaxValue().intValue());
      String lastSumMin = String.valueOf(NumberPickerFragment.rangeSeek5.getSelectedMinValue().intValue());
      String lastSumMax = String.valueOf(NumberPickerFragment.rangeSeek5.getSelectedMaxValue().intValue());
      String oddCountMin = String.valueOf(NumberPickerFragment.rangeSeek6.getSelectedMinValue().intValue());
      String oddCountMax = String.valueOf(NumberPickerFragment.rangeSeek6.getSelectedMaxValue().intValue());
      String primeCountMin = String.valueOf(NumberPickerFragment.rangeSeek7.getSelectedMinValue().intValue());
      String primeCountMax = String.valueOf(NumberPickerFragment.rangeSeek7.getSelectedMaxValue().intValue());
      String nearCountMin = String.valueOf(NumberPickerFragment.rangeSeek8.getSelectedMinValue().intValue());
      String nearCountMax = String.valueOf(NumberPickerFragment.rangeSeek8.getSelectedMaxValue().intValue());
      String hotCountMin = String.valueOf(NumberPickerFragment.rangeSeek9.getSelectedMinValue().intValue());
      String hotCountMax = String.valueOf(NumberPickerFragment.rangeSeek9.getSelectedMaxValue().intValue());
      String twoContinueMin = String.valueOf(NumberPickerFragment.rangeSeek10.getSelectedMinValue().intValue());
      String twoContinueMax = String.valueOf(NumberPickerFragment.rangeSeek10.getSelectedMaxValue().intValue());
      String threeContinueMin = String.valueOf(NumberPickerFragment.rangeSeek11.getSelectedMinValue().intValue());
      String threeContinueMax = String.valueOf(NumberPickerFragment.rangeSeek11.getSelectedMaxValue().intValue());
      // recentCheck goes out under the key recent5Check and highCountFilter under highlowCheck.
      // The receiving screen must read these exact key names.
      intent.putExtra("type", "save");
      intent.putExtra("limitCount", limitCount);
      intent.putExtra("aiCheck", aiCheck);
      intent.putExtra("historyCheck", historyCheck);
      intent.putExtra("recent5Check", recentCheck);
      intent.putExtra("highlowCheck", fragment.highCountFilter);
      intent.putExtra("allsumMin", allSumMin);
      intent.putExtra("allsumMax", allSumMax);
      intent.putExtra("frontsumMin", frontSumMin);
      intent.putExtra("frontsumMax", frontSumMax);
      intent.putExtra("behindsumMin", behindSumMin);
      intent.putExtra("behindsumMax", behindSumMax);
      intent.putExtra("firstsumMin", firstSumMin);
      intent.putExtra("firstsumMax", firstSumMax);
      intent.putExtra("lastsumMin", lastSumMin);
      intent.putExtra("lastsumMax", lastSumMax);
      intent.putExtra("oddcountMin", oddCountMin);
      intent.putExtra("oddcountMax", oddCountMax);
      intent.putExtra("primecountMin", primeCountMin);
      intent.putExtra("primecountMax", primeCountMax);
      intent.putExtra("nearcountMin", nearCountMin);
      intent.putExtra("nearcountMax", nearCountMax);
      intent.putExtra("hotcountMin", hotCountMin);
      intent.putExtra("hotcountMax", hotCountMax);
      intent.putExtra("twocontinueMin", twoContinueMin);
      intent.putExtra("twocontinueMax", twoContinueMax);
      intent.putExtra("threecontinueMin", threeContinueMin);
      intent.putExtra("threecontinueMax", threeContinueMax);
      // Both number lists are sent whole. The included list is the same list that case 25 reads as
      // one flag per number.
      intent.putIntegerArrayListExtra("inList", NumberPickerFragment.includedNumbers);
      intent.putIntegerArrayListExtra("exList", NumberPickerFragment.excludedNumbers);
      // Started without a request code, so the save screen sends no result back here.
      fragment.startActivity(intent);
   }

   /**
    * Dispatches on action, and every case ends in a return, so no case runs into the next. Most
    * codes open QuestionPopup with a "type" and a "position" extra. Codes 20, 21, 23 and 24 open
    * SelectBall and code 28 opens CreateLoad, each for request code 1. Code 26 delegates to
    * startSaveActivity and code 25 runs generation.
    */
   @Override
   public final void onClick(View view) {
      Intent intent;
      androidx.fragment.app.Fragment host;
      androidx.fragment.app.FragmentActivity activity;
      switch(this.action) {
      // Codes 0 to 11, 19, 22, 27 and the default each map to one popup type, and the mapping is
      // not in order. For example, code 5 opens type 0 and code 11 opens type 1.
      case 0:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 8);
         host.startActivity(intent);
         return;
      case 1:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 9);
         host.startActivity(intent);
         return;
      case 2:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 10);
         host.startActivity(intent);
         return;
      case 3:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 11);
         host.startActivity(intent);
         return;
      case 4:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 12);
         intent.putExtra("position", 0);
         host.startActivity(intent);
         return;
      case 5:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("type", 0);
         intent.putExtra("position", 0);
         host.startActivity(intent);
         return;
      case 6:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 13);
         host.startActivity(intent);
         return;
      case 7:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 14);
         host.startActivity(intent);
         return;
      case 8:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 17);
         host.startActivity(intent);
         return;
      case 9:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 18);
         host.startActivity(intent);
         return;
      case 10:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 19);
         host.startActivity(intent);
         return;
      case 11:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("type", 1);
         intent.putExtra("position", 0);
         host.startActivity(intent);
         return;
      // Codes 12 to 18 all open popup type 24 and differ only in position, which equals the code
      // minus 12. Code 15, for example, sends position 3.
      case 12:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 24);
         host.startActivity(intent);
         return;
      case 13:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 1);
         intent.putExtra("type", 24);
         host.startActivity(intent);
         return;
      case 14:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 2);
         intent.putExtra("type", 24);
         host.startActivity(intent);
         return;
      case 15:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 3);
         intent.putExtra("type", 24);
         host.startActivity(intent);
         return;
      case 16:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 4);
         intent.putExtra("type", 24);
         host.startActivity(intent);
         return;
      case 17:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 5);
         intent.putExtra("type", 24);
         host.startActivity(intent);
         return;
      case 18:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 6);
         intent.putExtra("type", 24);
         host.startActivity(intent);
         return;
      case 19:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("type", 15);
         intent.putExtra("position", 0);
         host.startActivity(intent);
         return;
      // Codes 20 and 21 are identical, as are 23 and 24. The two pairs differ only in
      // nSelectCheck, 1 or 2. All four wait for a result under request code 1, the same code used
      // for CreateLoad and for the result screens opened in case 25.
      case 20:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, SelectBall.class);
         intent.putExtra("nSelectCheck", 1);
         host.startActivityForResult(intent, 1);
         return;
      case 21:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, SelectBall.class);
         intent.putExtra("nSelectCheck", 1);
         host.startActivityForResult(intent, 1);
         return;
      case 22:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("type", 16);
         intent.putExtra("position", 0);
         host.startActivity(intent);
         return;
      case 23:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, SelectBall.class);
         intent.putExtra("nSelectCheck", 2);
         host.startActivityForResult(intent, 1);
         return;
      case 24:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, SelectBall.class);
         intent.putExtra("nSelectCheck", 2);
         host.startActivityForResult(intent, 1);
         return;
      // Generation reads the filter widgets into fragment fields and checks the included numbers
      // against those limits. Only if every check passes does it run the generator and open a
      // result screen. Otherwise it shows one short toast and stays on this screen.
      case 25: {
         NumberPickerFragment fragment = this.fragment;
         // Starts at 1 because the size-3 triple test below only ever clears it, so three
         // consecutive numbers keep this 1. It is set back to 1 before each retry of the loop for
         // the same reason.
         int tripleCount = 1;
         // roundCount is the spinner1 position plus one for positions 0 to 4, and 1 otherwise. It
         // decides how many empty slots savedCombinations gets and which result screen opens.
         fragment.roundCount = 1;
         if (NumberPickerFragment.spinner1.getSelectedItemPosition() == 0) {
            fragment.roundCount = 1;
         }

         if (NumberPickerFragment.spinner1.getSelectedItemPosition() == 1) {
            fragment.roundCount = 2;
         }

         if (NumberPickerFragment.spinner1.getSelectedItemPosition() == 2) {
            fragment.roundCount = 3;
         }

         if (NumberPickerFragment.spinner1.getSelectedItemPosition() == 3) {
            fragment.roundCount = 4;
         }

         if (NumberPickerFragment.spinner1.getSelectedItemPosition() == 4) {
            fragment.roundCount = 5;
         }

         NumberPickerFragment.spinner2.getSelectedItemPosition();
         // Same mapping as the save path: positions 1 to 3 pass through and anything else gives 0.
         // It stays a local and is sent to the result screen as historyCheck.
         int historyCheck = NumberPickerFragment.spinner2.getSelectedItemPosition() == 1 ? 1 : 0;
         if (NumberPickerFragment.spinner2.getSelectedItemPosition() == 2) {
            historyCheck = 2;
         }

         if (NumberPickerFragment.spinner2.getSelectedItemPosition() == 3) {
            historyCheck = 3;
         }

         NumberPickerFragment.spinner3.getSelectedItemPosition();
         // Position 1 gives 0 up to position 6, which gives 5. Position 0 or an unlisted position
         // gives -1. The value is also stored as text in preselectedCount, so -1 becomes "-1", and
         // sent as unseen_check.
         int unseenCheck = NumberPickerFragment.spinner3.getSelectedItemPosition() == 1 ? 0 : -1;
         if (NumberPickerFragment.spinner3.getSelectedItemPosition() == 2) {
            unseenCheck = 1;
         }

         if (NumberPickerFragment.spinner3.getSelectedItemPosition() == 3) {
            unseenCheck = 2;
         }

         if (NumberPickerFragment.spinner3.getSelectedItemPosition() == 4) {
            unseenCheck = 3;
         }

         if (NumberPickerFragment.spinner3.getSelectedItemPosition() == 5) {
            unseenCheck = 4;
         }

         if (NumberPickerFragment.spinner3.getSelectedItemPosition() == 6) {
            unseenCheck = 5;
         }

         fragment.preselectedCount = String.valueOf(unseenCheck);
         // Same mapping as the save path. The value -1 means the check below places no limit on
         // how many numbers are 23 or more.
         fragment.highCountFilter = -1;
         if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 0) {
            fragment.highCountFilter = -1;
         }

         if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 1) {
            fragment.highCountFilter = 0;
         }

         if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 2) {
            fragment.highCountFilter = 1;
         }

         if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 3) {
            fragment.highCountFilter = 2;
         }

         if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 4) {
            fragment.highCountFilter = 3;
         }

         if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 5) {
            fragment.highCountFilter = 4;
         }

         if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 6) {
            fragment.highCountFilter = 5;
         }

         if (NumberPickerFragment.spinner4.getSelectedItemPosition() == 7) {
            fragment.highCountFilter = 6;
         }

         // Bounds are stored as the text of the Number objects themselves, without intValue(). The
         // checks below read several of them back with Integer.parseInt, which throws
         // NumberFormatException unless the text is a plain integer.
         fragment.sumMin = String.valueOf(NumberPickerFragment.rangeSeek1.getSelectedMinValue());
         fragment.sumMax = String.valueOf(NumberPickerFragment.rangeSeek1.getSelectedMaxValue());
         fragment.headSumMin = String.valueOf(NumberPickerFragment.rangeSeek2.getSelectedMinValue());
         fragment.headSumMax = String.valueOf(NumberPickerFragment.rangeSeek2.getSelectedMaxValue());
         fragment.tailSumMin = String.valueOf(NumberPickerFragment.rangeSeek3.getSelectedMinValue());
         fragment.tailSumMax = String.valueOf(NumberPickerFragment.rangeSeek3.getSelectedMaxValue());
         fragment.tensDigitSumMin = String.valueOf(NumberPickerFragment.rangeSeek4.getSelectedMinValue());
         fragment.tensDigitSumMax = String.valueOf(NumberPickerFragment.rangeSeek4.getSelectedMaxValue());
         fragment.onesDigitSumMin = String.valueOf(NumberPickerFragment.rangeSeek5.getSelectedMinValue());
         fragment.onesDigitSumMax = String.valueOf(NumberPickerFragment.rangeSeek5.getSelectedMaxValue());
         fragment.oddCountMin = String.valueOf(NumberPickerFragment.rangeSeek6.getSelectedMinValue());
         fragment.oddCountMax = String.valueOf(NumberPickerFragment.rangeSeek6.getSelectedMaxValue());
         fragment.primeCountMin = String.valueOf(NumberPickerFragment.rangeSeek7.getSelectedMinValue());
         fragment.primeCountMax = String.valueOf(NumberPickerFragment.rangeSeek7.getSelectedMaxValue());
         fragment.frequentMin = String.valueOf(NumberPickerFragment.rangeSeek8.getSelectedMinValue());
         fragment.frequentMax = String.valueOf(NumberPickerFragment.rangeSeek8.getSelectedMaxValue());
         fragment.excludeCountMin = String.valueOf(NumberPickerFragment.rangeSeek9.getSelectedMinValue());
         fragment.excludeCountMax = String.valueOf(NumberPickerFragment.rangeSeek9.getSelectedMaxValue());
         fragment.adjacentPairMin = String.valueOf(NumberPickerFragment.rangeSeek10.getSelectedMinValue());
         fragment.adjacentPairMax = String.valueOf(NumberPickerFragment.rangeSeek10.getSelectedMaxValue());
         fragment.adjacentTripleMin = String.valueOf(NumberPickerFragment.rangeSeek11.getSelectedMinValue());
         fragment.adjacentTripleMax = String.valueOf(NumberPickerFragment.rangeSeek11.getSelectedMaxValue());
         String.valueOf(NumberPickerFragment.rangeSeek12.getSelectedMinValue());
         String.valueOf(NumberPickerFragment.rangeSeek12.getSelectedMaxValue());
         String.valueOf(NumberPickerFragment.rangeSeek13.getSelectedMinValue());
         String.valueOf(NumberPickerFragment.rangeSeek13.getSelectedMaxValue());

         // Declared outside the loop but filled only on the pass that ends in a return, so a retry
         // never adds to it. It ends up in ascending order because the scan below runs from number
         // 1 to 45.
         ArrayList<Integer> includedList = new ArrayList<>();
         // A second worker, in mode 2, is started and never joined. The loop below runs alongside
         // it on the UI thread.
         LottoWorker loader = new LottoWorker(fragment, 2);
         Thread loaderThread = new Thread(loader);
         loaderThread.start();
         // Builds the neighbours (+/-1) of the six reference numbers; retried while the list starts with -1.
         while (true) {
            ArrayList<Integer> neighbors = new ArrayList<>();
            // The low neighbour of sumPickLow is left out when it would be 0, so sumPickLow 1 adds
            // only 2. The high neighbour of rangeHighA is left out when it would be 46 or more.
            // The other ten values are added without a bound check, so any of those fields holding
            // 0 puts -1 into the list.
            int below = fragment.sumPickLow - 1;
            if (below != 0) {
               neighbors.add(below);
            }

            neighbors.add(fragment.sumPickLow + 1);
            neighbors.add(fragment.sumPickHigh - 1);
            neighbors.add(fragment.sumPickHigh + 1);
            neighbors.add(fragment.pickCountLow - 1);
            neighbors.add(fragment.pickCountLow + 1);
            neighbors.add(fragment.pickCountHigh - 1);
            neighbors.add(fragment.pickCountHigh + 1);
            neighbors.add(fragment.rangeLowA - 1);
            neighbors.add(fragment.rangeLowA + 1);
            neighbors.add(fragment.rangeHighA - 1);
            int above = fragment.rangeHighA + 1;
            if (above < 46) {
               neighbors.add(above);
            }

            // Duplicates collapse through the HashSet: sumPickHigh 10 and pickCountLow 12 both
            // give 11, which is kept once. The ArrayList then takes the set's iteration order, not
            // insertion order, so which value lands at index 0 depends on HashSet ordering.
            HashSet<Integer> uniqueNeighbors = new HashSet<>(neighbors);
            fragment.frequentNumbers = new ArrayList<>(uniqueNeighbors);
            // Only the first element is tested for -1. When it holds -1, the list is cleared and
            // rebuilt from the fields on the next pass with no pause. At least ten values are
            // added each pass, so get(0) always finds an element.
            if ((Integer) fragment.frequentNumbers.get(0) != -1) {
               // These counters cover the included numbers only. evenCount and nonPrimeCount are
               // kept so the checks can work out how many more odd or prime numbers a six-number
               // set could still take.
               int highCount = 0;
               int lowCount = 0;
               int onesDigitSum = 0;
               int oddCount = 0;
               int numberSum = 0;
               int tensDigitSum = 0;
               int evenCount = 0;
               int nonPrimeCount = 0;
               int primeCount = 0;
               int neighborCount = 0;

               // Index i stands for number i + 1, and a value of 1 marks that number as included,
               // so includedNumbers needs at least 45 entries. Example: including 7, 23 and 41
               // gives numberSum 71, tensDigitSum 0+2+4 = 6, onesDigitSum 7+3+1 = 11, oddCount 3,
               // highCount 2 and lowCount 1.
               for (int index = 0; index < 45; index++) {
                  if ((Integer) NumberPickerFragment.includedNumbers.get(index) == 1) {
                     int number = index + 1;
                     numberSum += number;
                     tensDigitSum += number / 10;
                     onesDigitSum += number % 10;
                     if (number % 2 == 1) {
                        oddCount++;
                     } else {
                        evenCount++;
                     }

                     // 23 is the split point: 23 to 45 count as high and 1 to 22 as low.
                     if (number >= 23) {
                        highCount++;
                     } else {
                        lowCount++;
                     }

                     boolean isPrime = false;
                     // Scans the whole primeNumbers list without stopping at a match, so a prime
                     // listed twice there would be counted twice. isPrime only records whether any
                     // match occurred.
                     for (int p = 0; p < fragment.primeNumbers.size(); p++) {
                        if (number == (Integer) fragment.primeNumbers.get(p)) {
                           primeCount++;
                           isPrime = true;
                        }
                     }

                     if (!isPrime) {
                        nonPrimeCount++;
                     }

                     includedList.add(number);

                     // frequentNumbers has no duplicates after the HashSet step, so each included
                     // number adds at most one to neighborCount.
                     for (int n = 0; n < fragment.frequentNumbers.size(); n++) {
                        if ((Integer) fragment.frequentNumbers.get(n) == number) {
                           neighborCount++;
                        }
                     }
                  }
               }

               // Count consecutive pairs and consecutive triples among the included numbers.
               int pairCount;
               // Sizes 2 to 5 compare each adjacent pair in the ascending list. Sizes 0, 1, and 6
               // or more give 0 pairs and 0 triples. Example [5, 6, 7, 20]: 5-6 and 6-7 are
               // consecutive but 7-20 is not, so pairCount is 2. tripleCount is 1, from the run 5,
               // 6, 7.
               if (includedList.size() > 1) {
                  if (includedList.size() != 2) {
                     if (includedList.size() == 3) {
                        pairCount = includedList.get(0) + 1 == includedList.get(1) ? 1 : 0;
                        if (includedList.get(1) + 1 == includedList.get(2)) {
                           pairCount++;
                        }
                     } else if (includedList.size() == 4) {
                        pairCount = includedList.get(0) + 1 == includedList.get(1) ? 1 : 0;
                        if (includedList.get(1) + 1 == includedList.get(2)) {
                           pairCount++;
                        }

                        if (includedList.get(2) + 1 == includedList.get(3)) {
                           pairCount++;
                        }
                     } else if (includedList.size() != 5) {
                        pairCount = 0;
                     } else {
                        pairCount = includedList.get(0) + 1 == includedList.get(1) ? 1 : 0;
                        if (includedList.get(1) + 1 == includedList.get(2)) {
                           pairCount++;
                        }

                        if (includedList.get(2) + 1 == includedList.get(3)) {
                           pairCount++;
                        }

                        if (includedList.get(3) + 1 == includedList.get(4)) {
                           pairCount++;
                        }
                     }
                  } else {
                     pairCount = includedList.get(0) + 1 == includedList.get(1) ? 1 : 0;
                  }

                  // Triples are counted as overlapping windows of three. For [4, 5, 6, 7] that
                  // gives 2: one for 4-5-6 and one for 5-6-7.
                  if (includedList.size() == 3) {
                     if (includedList.get(0) + 1 != includedList.get(1)
                           || includedList.get(1) + 1 != includedList.get(2)) {
                        // This branch only clears the starting 1, so a full run of three keeps
                        // tripleCount at 1.
                        tripleCount = 0;
                     }
                  } else if (includedList.size() == 4) {
                     int firstTriple;
                     if (includedList.get(0) + 1 == includedList.get(1)
                           && includedList.get(1) + 1 == includedList.get(2)) {
                        firstTriple = 1;
                     } else {
                        firstTriple = 0;
                     }

                     tripleCount = includedList.get(1) + 1 == includedList.get(2)
                           && includedList.get(2) + 1 == includedList.get(3) ? firstTriple + 1 : firstTriple;
                  } else if (includedList.size() != 5) {
                     // Reached for size 2, and for 6 or more.
                     tripleCount = 0;
                  } else {
                     if (includedList.get(0) + 1 == includedList.get(1)
                           && includedList.get(1) + 1 == includedList.get(2)) {
                        tripleCount = 1;
                     } else {
                        tripleCount = 0;
                     }

                     if (includedList.get(1) + 1 == includedList.get(2)
                           && includedList.get(2) + 1 == includedList.get(3)) {
                        tripleCount++;
                     }

                     if (includedList.get(2) + 1 == includedList.get(3)
                           && includedList.get(3) + 1 == includedList.get(4)) {
                        tripleCount++;
                     }
                  }
               } else {
                  tripleCount = 0;
                  pairCount = 0;
               }

               Toast toast;
               // Checks run in a fixed order, and only the first failure gets a toast. The number
               // sum, tens-digit sum and ones-digit sum are tested only against their maxima.
               // Every number adds a non-negative amount to each of them, so more numbers can only
               // raise these totals.
               if (numberSum > Integer.parseInt(fragment.sumMax)) {
                  toast = Toast.makeText(NumberPickerFragment.appContext, "포함 번호의 번호합이 초과 되었습니다.", 0);
               } else if (tensDigitSum > Integer.parseInt(fragment.tensDigitSumMax)) {
                  toast = Toast.makeText(NumberPickerFragment.appContext, "포함 번호의 첫수합이 초과 되었습니다.", 0);
               } else if (onesDigitSum <= Integer.parseInt(fragment.onesDigitSumMax)) {
                  // 6 - evenCount is the most odd numbers a six-number set can still reach, since
                  // any slot not taken by an included even number could be odd. Example: four
                  // evens included leave 6 - 4 = 2, so an oddCountMin of 3 fails.
                  if (oddCount <= Integer.parseInt(fragment.oddCountMax) && 6 - evenCount >= Integer.parseInt(fragment.oddCountMin)) {
                     // Same bound for primes: with 2 non-primes included, at most 4 primes are
                     // possible.
                     if (primeCount <= Integer.parseInt(fragment.primeCountMax) && 6 - nonPrimeCount >= Integer.parseInt(fragment.primeCountMin)) {
                        // Included numbers outside frequentNumbers use up slots, so 6 minus their
                        // count is the most neighbours a set can reach. Example: 3 included
                        // numbers, one of them a neighbour, give 6 - 2 = 4.
                        if (neighborCount <= Integer.parseInt(fragment.frequentMax) && 6 - (includedList.size() - neighborCount) >= Integer.parseInt(fragment.frequentMin)) {
                           // Each consecutive-run test is skipped when its min field parses to 0.
                           // The pair test fails when pairCount exceeds adjacentPairMin. The
                           // triple test fails when tripleCount reaches adjacentTripleMax.
                           if (Integer.parseInt(fragment.adjacentPairMin) != 0 && pairCount > Integer.parseInt(fragment.adjacentPairMin)) {
                              toast = Toast.makeText(NumberPickerFragment.appContext, "포함 번호가 2연번 제외 조건과 맞지 않습니다.", 0);
                           } else if (Integer.parseInt(fragment.adjacentTripleMin) != 0 && tripleCount >= Integer.parseInt(fragment.adjacentTripleMax)) {
                              toast = Toast.makeText(NumberPickerFragment.appContext, "포함 번호가 3연번 제외 조건과 맞지 않습니다.", 0);
                           } else {
                              int highLimit = fragment.highCountFilter;
                              // With a limit of h, at most h numbers may be 23 or more and at most
                              // 6 - h may be below 23. Example: h = 2 rejects three high numbers,
                              // and also five low ones, since only 4 low slots remain.
                              if (highLimit != -1 && highCount > highLimit || highLimit != -1 && 6 - highLimit < lowCount) {
                                 toast = Toast.makeText(NumberPickerFragment.appContext, "포함 번호가 23이상 개수 조건과 맞지 않습니다.", 0);
                              } else {
                                 // Reset before the run, so a "fail" left by an earlier tap is not
                                 // read as this run's outcome.
                                 fragment.lastResult = "";
                                 fragment.savedCombinations.clear();

                                 // savedCombinations holds exactly roundCount empty strings when
                                 // the worker starts. roundCount 3, for example, gives three.
                                 for (int round = 0; round < fragment.roundCount; round++) {
                                    fragment.savedCombinations.add("");
                                 }

                                 // Mode 1 is the run whose outcome is read below. The thread is
                                 // kept on the fragment, and join() blocks the UI thread until the
                                 // thread ends, so lastResult and savedCombinations are read only
                                 // after the worker has finished.
                                 LottoWorker generator = new LottoWorker(fragment, 1);
                                 fragment.workerThread = new Thread(generator);
                                 fragment.workerThread.start();

                                 try {
                                    fragment.workerThread.join();
                                 } catch (InterruptedException e) {
                                    e.toString();
                                 }

                                 // Any lastResult other than "fail" counts as success, including
                                 // an unchanged empty string.
                                 if (!fragment.lastResult.equals("fail")) {
                                    int aiCheck = NumberPickerFragment.checkBox1.isChecked() ? 1 : 0;
                                    if (NumberPickerFragment.checkBox2.isChecked()) {
                                       aiCheck = 2;
                                    }

                                    Intent resultIntent;
                                    // One round sends the single string lastResult to
                                    // CreateResult. More rounds send the whole savedCombinations
                                    // list to CreateResult2, with roundCount as nResultLimit.
                                    if (fragment.roundCount == 1) {
                                       resultIntent = new Intent(fragment.getActivity(), CreateResult.class);
                                       resultIntent.putExtra("from", "create");
                                       resultIntent.putExtra("strCreateResult", fragment.lastResult);
                                    } else {
                                       resultIntent = new Intent(fragment.getActivity(), CreateResult2.class);
                                       resultIntent.putStringArrayListExtra("strCreateResult", fragment.savedCombinations);
                                       resultIntent.putExtra("nResultLimit", fragment.roundCount);
                                    }

                                    // These keys use underscore names, unlike the keys on the save
                                    // path, and the seek-bar bounds are the unconverted texts
                                    // stored on the fragment. The prime, frequent and exclude
                                    // bounds are not sent here, while frequentNumbers goes out as
                                    // nearList.
                                    resultIntent.putExtra("aicheck", aiCheck);
                                    resultIntent.putExtra("historyCheck", historyCheck);
                                    resultIntent.putIntegerArrayListExtra("inList", NumberPickerFragment.includedNumbers);
                                    resultIntent.putIntegerArrayListExtra("exList", NumberPickerFragment.excludedNumbers);
                                    resultIntent.putExtra("unseen_check", unseenCheck);
                                    resultIntent.putExtra("allsum_min", fragment.sumMin);
                                    resultIntent.putExtra("allsum_max", fragment.sumMax);
                                    resultIntent.putExtra("frontsum_min", fragment.headSumMin);
                                    resultIntent.putExtra("frontsum_max", fragment.headSumMax);
                                    resultIntent.putExtra("behindsum_min", fragment.tailSumMin);
                                    resultIntent.putExtra("behindsum_max", fragment.tailSumMax);
                                    resultIntent.putExtra("firstsum_min", fragment.tensDigitSumMin);
                                    resultIntent.putExtra("firstsum_max", fragment.tensDigitSumMax);
                                    resultIntent.putExtra("lastsum_min", fragment.onesDigitSumMin);
                                    resultIntent.putExtra("lastsum_max", fragment.onesDigitSumMax);
                                    resultIntent.putExtra("oddcount_min", fragment.oddCountMin);
                                    resultIntent.putExtra("oddcount_max", fragment.oddCountMax);
                                    resultIntent.putExtra("twocontinuecount_min", fragment.adjacentPairMin);
                                    resultIntent.putExtra("twocontinuecount_max", fragment.adjacentPairMax);
                                    resultIntent.putExtra("threecontinuecount_min", fragment.adjacentTripleMin);
                                    resultIntent.putExtra("threecontinuecount_max", fragment.adjacentTripleMax);
                                    resultIntent.putIntegerArrayListExtra("nearList", fragment.frequentNumbers);
                                    // Uses request code 1, the same code used for SelectBall and
                                    // CreateLoad.
                                    fragment.startActivityForResult(resultIntent, 1);
                                    return;
                                 }

                                 // The worker reported "fail", so the toast shows
                                 // fragment.failMessage instead of a fixed text.
                                 toast = Toast.makeText(NumberPickerFragment.appContext, fragment.failMessage, 0);
                              }
                           }
                        } else {
                           toast = Toast.makeText(NumberPickerFragment.appContext, "포함 번호가 이웃수 포함 개수 조건과 맞지 않습니다.", 0);
                        }
                     } else {
                        toast = Toast.makeText(NumberPickerFragment.appContext, "포함 번호가 소수 포함 개수 조건과 맞지 않습니다.", 0);
                     }
                  } else {
                     toast = Toast.makeText(NumberPickerFragment.appContext, "포함 번호가 홀수 개수 조건과 맞지 않습니다.", 0);
                  }
               } else {
                  toast = Toast.makeText(NumberPickerFragment.appContext, "포함 번호의 끝수합이 초과 되었습니다.", 0);
               }

               // Every failed check ends here with one short toast (duration 0, which is
               // Toast.LENGTH_SHORT) and no navigation.
               toast.show();
               return;
            }

            // Reached only when index 0 held -1. The triple counter returns to its starting value
            // before the next pass.
            fragment.frequentNumbers.clear();
            tripleCount = 1;
         }
      }
      case 27:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 2);
         host.startActivity(intent);
         return;
      // Opens CreateLoad with no extras and waits for a result under request code 1.
      case 28:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, CreateLoad.class);
         host.startActivityForResult(intent, 1);
         return;
      // Saving reads the same widgets as case 25 but sends int-converted bounds and does not check
      // the included numbers first.
      case 26:
         startSaveActivity(view);
         return;
      // Any code outside 0 to 28, including negatives, opens popup type 3.
      default:
         host = this.fragment;
         activity = host.getActivity();
         intent = new Intent(activity, QuestionPopup.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", 3);
         host.startActivity(intent);
      }
   }
}
