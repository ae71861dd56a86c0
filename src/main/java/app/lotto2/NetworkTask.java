/*
 * Fetches server values for six numbers from 1 to 45 held on a PersonalInput screen and writes the
 * answers back onto that screen's fields. The constructor's mode picks the request: 0 calls
 * SetNLP2 and stores yScale, and 1 calls SetNLP and stores xScale. Any other value first derives
 * the six numbers from numberStats, then calls GetResultWin and stores per-rank counts in
 * pickedList. Modes 0 and 1 read the six number fields as they stand, so the caller must fill them
 * first. run does blocking network work, and NumberPickListener starts it on its own thread and
 * joins that thread before reading the results.
 */
package app.lotto2;

import com.elroro.ailotto.PersonalInput;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetworkTask implements Runnable {
    public final int instance;
    /**
     * Screen whose fields are both inputs and outputs of run; callers join the worker thread
     * before reading what it wrote.
     */
    public final PersonalInput mainActivity;

    public NetworkTask(PersonalInput mainActivity, int instance) {
        this.instance = instance;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        int instance = this.instance;
        PersonalInput activity;
        if (instance != 0) {
            if (instance != 1) {
                activity = this.mainActivity;

                try {
                    // A fresh list on each run, so the five counts added below sit at indices 0 to
                    // 4 even when an earlier run left entries behind.
                    activity.pickedList = new ArrayList<>();
                    int resultIndex = 0;
                    int picked = 0;

                    // Walks numbers 1 to 45 in ascending order and assigns each selected one (flag
                    // at position 1 equal to 1) to the next of the six fields, so the fields end
                    // up sorted. Selections beyond the sixth are ignored, and with fewer than six
                    // the remaining fields keep their earlier values.
                    for (int index = 0; index < 45; ++index) {
                        if ((Integer) ((ArrayList) activity.numberStats.get(index)).get(1) == 1) {
                            ++picked;
                            if (picked == 1) {
                                activity.drawCount = index + 1;
                            }

                            if (picked == 2) {
                                activity.spinCount = index + 1;
                            }

                            if (picked == 3) {
                                activity.pickedTotal = index + 1;
                            }

                            if (picked == 4) {
                                activity.rowCount = index + 1;
                            }

                            if (picked == 5) {
                                activity.fieldCount = index + 1;
                            }

                            if (picked == 6) {
                                activity.cellCount = index + 1;
                            }
                        }
                    }

                    // Each number is zero-padded to two digits and the six are joined, e.g. 3, 11,
                    // 25, 30, 41, 45 gives "031125304145", twelve characters.
                    String numbers = String.format("%02d%02d%02d%02d%02d%02d", activity.drawCount, activity.spinCount, activity.pickedTotal, activity.rowCount, activity.fieldCount, activity.cellCount);
                    String url = activity.buildQueryText() + "GetResultWin/" + numbers;
                    // the response object is unwrapped to its bare result array
                    String body;
                    // Only the first line of the response is read, so the reply must fit on one
                    // line; a null line throws and control goes to the catch below.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader((new URL(url)).openConnection().getInputStream(), "UTF-8"))) {
                        body = reader.readLine().replaceFirst("\\{\"result\": ", "").replace("}]}", "}]");
                    }
                    JSONArray results = new JSONArray(body);
                    int firstPrize = 0;
                    int secondPrize = 0;
                    int thirdPrize = 0;
                    int fourthPrize = 0;
                    int fifthPrize = 0;

                    // Each array entry carries its rank as a string under "result". Ranks 1 to 5
                    // are tallied and any other rank, such as "7", adds nothing; a rank that is
                    // not an integer throws and goes to the catch.
                    for (; resultIndex < results.length(); ++resultIndex) {
                        int rank = Integer.parseInt(results.getJSONObject(resultIndex).getString("result"));
                        if (rank == 1) {
                            ++firstPrize;
                        }

                        if (rank == 2) {
                            ++secondPrize;
                        }

                        if (rank == 3) {
                            ++thirdPrize;
                        }

                        if (rank == 4) {
                            ++fourthPrize;
                        }

                        if (rank == 5) {
                            ++fifthPrize;
                        }
                    }

                    // Counts go in rank order, index 0 for rank 1 through index 4 for rank 5,
                    // which is the order NumberPickListener reads them in.
                    activity.pickedList.add(String.valueOf(firstPrize));
                    activity.pickedList.add(String.valueOf(secondPrize));
                    activity.pickedList.add(String.valueOf(thirdPrize));
                    activity.pickedList.add(String.valueOf(fourthPrize));
                    activity.pickedList.add(String.valueOf(fifthPrize));
                } catch (Exception e) {
                    e.toString();
                    // A failed request or parse still leaves five "0" entries, so readers of
                    // pickedList find indices 0 to 4 filled. The adds above come after all
                    // parsing, so a parse failure adds no counts from this run before these zeros.
                    activity.pickedList.add("0");
                    activity.pickedList.add("0");
                    activity.pickedList.add("0");
                    activity.pickedList.add("0");
                    activity.pickedList.add("0");
                }
            } else {
                activity = this.mainActivity;

                try {
                    // Pads each number below 10 with a leading zero, e.g. 7 becomes "07" and 23
                    // stays "23", giving the same twelve-character key as the %02d format in the
                    // other branch.
                    int value = activity.drawCount;
                    String first = value < 10 ? "0" + String.valueOf(activity.drawCount) : String.valueOf(value);
                    value = activity.spinCount;
                    String second = value < 10 ? "0" + String.valueOf(activity.spinCount) : String.valueOf(value);
                    value = activity.pickedTotal;
                    String third = value < 10 ? "0" + String.valueOf(activity.pickedTotal) : String.valueOf(value);
                    value = activity.rowCount;
                    String fourth = value < 10 ? "0" + String.valueOf(activity.rowCount) : String.valueOf(value);
                    value = activity.fieldCount;
                    String fifth = value < 10 ? "0" + String.valueOf(activity.fieldCount) : String.valueOf(value);
                    value = activity.cellCount;
                    String sixth = value < 10 ? "0" + String.valueOf(activity.cellCount) : String.valueOf(value);

                    String url = activity.buildQueryText() + "SetNLP/" + first + second + third + fourth + fifth + sixth;
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader((new URL(url)).openConnection().getInputStream(), "UTF-8"))) {
                        // The reply is a JSON object whose "result" is read as a double; on any
                        // failure the catch leaves xScale at its previous value.
                        activity.xScale = (new JSONObject(reader.readLine())).getDouble("result");
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        } else {
            activity = this.mainActivity;

            try {
                int value = activity.drawCount;
                String first = value < 10 ? "0" + String.valueOf(activity.drawCount) : String.valueOf(value);
                value = activity.spinCount;
                String second = value < 10 ? "0" + String.valueOf(activity.spinCount) : String.valueOf(value);
                value = activity.pickedTotal;
                String third = value < 10 ? "0" + String.valueOf(activity.pickedTotal) : String.valueOf(value);
                value = activity.rowCount;
                String fourth = value < 10 ? "0" + String.valueOf(activity.rowCount) : String.valueOf(value);
                value = activity.fieldCount;
                String fifth = value < 10 ? "0" + String.valueOf(activity.fieldCount) : String.valueOf(value);
                value = activity.cellCount;
                String sixth = value < 10 ? "0" + String.valueOf(activity.cellCount) : String.valueOf(value);

                // Same key as the mode 1 branch but sent to SetNLP2, with the answer stored in
                // yScale; a failure leaves yScale as it was.
                String url = activity.buildQueryText() + "SetNLP2/" + first + second + third + fourth + fifth + sixth;
                try (BufferedReader reader = new BufferedReader(new InputStreamReader((new URL(url)).openConnection().getInputStream(), "UTF-8"))) {
                    activity.yScale = (new JSONObject(reader.readLine())).getDouble("result");
                }
            } catch (Exception e) {
                e.toString();
            }
        }

    }
}
