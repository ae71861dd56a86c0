/*
 * Fetches store data over HTTP on whatever thread runs it and writes the outcome into fields of
 * the given StoreActivity; the callers start it on a new thread and join before reading those
 * fields. Type 0 requests GetStatSumOfNum/1 and stores a step number in latestRound, or "0" after
 * any error. Every other type requests GetWinningStoreInfo for the current latestRound and fills
 * results with one five-string row per store, setting lastText to "NotInternet" after any error.
 */
package app.lotto2;

import com.elroro.ailotto.StoreActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public final class StoreDataLoader implements Runnable {
    public final int type;
    public final StoreActivity activity;

    public StoreDataLoader(StoreActivity owner, int loadType) {
        this.type = loadType;
        this.activity = owner;
    }

    @Override
    public final void run() {
        switch(type) {
            case 0: {
                String baseAddress = activity.buildStoreAddress();
                String url = baseAddress + "GetStatSumOfNum/1";

                try {
                    URL roundUrl = new URL(url);
                    URLConnection connection = roundUrl.openConnection();
                    InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                    String line;
                    try {
                        // Only the first line of the body is read, so the whole JSON must arrive
                        // on one line; an empty body gives null, the replace below then throws,
                        // and the catch sets "0".
                        line = new BufferedReader(reader).readLine();
                    } finally {
                        reader.close();
                    }
                    // Unwraps the result object into a bare array: {"result": [{"step": 5}]} loses
                    // its prefix to become [{"step": 5}]}, and its trailing }]} then becomes }],
                    // leaving [{"step": 5}].
                    String jsonResponse = line.replace("{\"result\": ", "").replace("}]}", "}]");

                    org.json.JSONArray array = new org.json.JSONArray(jsonResponse);
                    for (int i = 0; i < array.length(); ++i) {
                        org.json.JSONObject object = array.getJSONObject(i);
                        int step = object.getInt("step");
                        // Overwritten on each pass, so the last element's step wins; an empty
                        // array leaves latestRound as it was.
                        activity.latestRound = String.valueOf(step);
                    }
                } catch (java.lang.Exception e) {
                    e.toString();
                    // Both listeners treat "0" as the no-data marker; the search click draws
                    // nothing when it sees it.
                    activity.latestRound = "0";
                }
                break;
            }
            default: {
                // Cleared first so a failure from an earlier load does not carry into this one.
                activity.lastText = "";

                String baseAddress = activity.buildStoreAddress();
                String url = baseAddress + "GetWinningStoreInfo/" + activity.latestRound;

                // Emptied before the request; if parsing stops partway, the rows added so far
                // remain while lastText still becomes NotInternet.
                activity.results.clear();

                try {
                    URL urlObj = new URL(url);
                    URLConnection conn = urlObj.openConnection();
                    InputStreamReader in = new InputStreamReader(conn.getInputStream(), "UTF-8");
                    String jsonResponse;
                    try {
                        jsonResponse = new BufferedReader(in).readLine();
                    } finally {
                        in.close();
                    }
                    jsonResponse = jsonResponse.replace("{\"result\": ", "").replace("}]}", "}]");

                    org.json.JSONArray jsonArray = new org.json.JSONArray(jsonResponse);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        org.json.JSONObject storeObj = jsonArray.getJSONObject(i);

                        String stepNum = storeObj.getString("step");
                        String grade = storeObj.getString("grade");
                        String name = storeObj.getString("Name");
                        String addr = storeObj.getString("Addr");
                        String mode = storeObj.getString("Mode");

                        java.util.ArrayList<String> row = new java.util.ArrayList<>();
                        // Order matters: the listeners that draw rows read name, address and mode
                        // from positions 2, 3 and 4.
                        row.add(stepNum); row.add(grade); row.add(name); row.add(addr); row.add(mode);

                        activity.results.add(row);
                    }
                } catch (java.lang.Exception e) {
                    e.toString();
                    activity.lastText = "NotInternet";
                }
                break;
            }
        }
    }
}
