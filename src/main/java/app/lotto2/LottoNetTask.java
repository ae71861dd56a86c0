/*
 * Runs one network call for a CreateResult screen, chosen by the mode fixed at construction. Mode
 * 0 fetches a second score for the six generated numbers, mode 1 fetches a first score, and mode 2
 * tallies prize ranks for them. Any other mode posts a JSON summary of the generation settings.
 * The three lookups build a URL from createResult.buildLabel() plus a path and the numbers packed
 * as twelve digits, read one line through readFirstLine, and write the result back into
 * createResult fields. On failure each lookup sets createResult.n6 to -1, which the report branch
 * also treats as a failed generation.
 */
package app.lotto2;

import android.provider.Settings;

import com.elroro.ailotto.CreateResult;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LottoNetTask implements Runnable {
    /**
     * Selects the branch of run(): 0, 1 and 2 are the lookups, and any other value sends the
     * report.
     */
    public final int mode;
    public final CreateResult createResult;

    public LottoNetTask(CreateResult createResult, int i) {
    	mode = i;
    	this.createResult = createResult;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            	loadAiScore2();
                return;
            case 1:
            	aiCheck();
                return;
            case 2:
            	checkWinNumber();
                return;
            default:
                // Reports the generation settings and their outcome to the server
                HttpURLConnection connection = null;
                InputStreamReader inputReader = null;
                BufferedReader bufferedReader = null;
                try {
                    // "ResultInfo/" is appended directly to the buildLabel() prefix with no
                    // separator added.
                    connection = (HttpURLConnection) new URL(createResult.buildLabel() + "ResultInfo/").openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("Content-type", "application/json");
                    // Enabling output lets getOutputStream send the JSON body, and with
                    // HttpURLConnection this makes the request a POST.
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    // The device's Android ID is sent as the "unique" field.
                    String unique = Settings.Secure.getString(createResult.getContentResolver(), "android_id");
                    int aiCheck = createResult.aiCheck;
                    String unseenType = "A";
                    String response = "";
                    // aiCheck 0, 1 and 2 map to "A", "B" and "C"; any other value leaves an empty
                    // string.
                    String aiType = aiCheck == 0 ? "A" : "";
                    if (aiCheck == 1) {
                        aiType = "B";
                    }
                    if (aiCheck == 2) {
                        aiType = "C";
                    }
                    int pastCheck = createResult.historycheck;
                    // historycheck 0 to 3 map to "A" to "D"; any other value gives an empty
                    // string.
                    String pastType = pastCheck == 0 ? "A" : pastCheck == 1 ? "B" : pastCheck == 2 ? "C" : pastCheck == 3 ? "D" : "";
                    int unseenCheck = createResult.numberln1;
                    // numberln1 of -1 keeps "A"; 0 to 5 map to "B" to "G"; any other value gives
                    // an empty string.
                    if (unseenCheck != -1) {
                        unseenType = unseenCheck == 0 ? "B"
                                : unseenCheck == 1 ? "C"
                                : unseenCheck == 2 ? "D" : unseenCheck == 3 ? "E" : unseenCheck == 4 ? "F" : unseenCheck == 5 ? "G" : "";
                    }
                    // The bounds are sent as text, so min 2 and max 4 become "2 ~ 4".
                    String oddEven = createResult.NPrimeRateMin + " ~ " + createResult.NPrimeRateMax;
                    String inBall = "";
                    // inlist holds one flag per ball at index ball minus one, and flag 1 means
                    // included, so flags at indexes 2 and 9 yield "3, 10". The list needs at least
                    // 45 entries, otherwise get throws and the whole report is skipped.
                    for (int i = 0; i < 45; i++) {
                        if (((Integer) createResult.inlist.get(i)).intValue() == 1) {
                            if (!inBall.equals("")) {
                                inBall = inBall + ", ";
                            }
                            inBall = inBall + String.valueOf(i + 1);
                        }
                    }
                    String exBall = "";
                    // Same join for the excluded balls flagged in exlist.
                    for (int i = 0; i < 45; i++) {
                        if (((Integer) createResult.exlist.get(i)).intValue() == 1) {
                            if (!exBall.equals("")) {
                                exBall = exBall + ", ";
                            }
                            exBall = exBall + String.valueOf(i + 1);
                        }
                    }
                    String createText;
                    // n6 of -1 marks a failed generation, including the lookups' failure path. A
                    // non-empty resultstr is added in parentheses.
                    if (createResult.n6 == -1) {
                        createText = "Create Fail";
                        if (!createResult.resultstr.equals("")) {
                            createText = "Create Fail (" + createResult.resultstr + ")";
                        }
                    } else {
                        // Numbers are joined without padding, for example "3, 10, 17, 25, 33, 41".
                        createText = String.valueOf(createResult.n1) + ", " + String.valueOf(createResult.n2) + ", "
                                + String.valueOf(createResult.n3) + ", " + String.valueOf(createResult.n4) + ", "
                                + String.valueOf(createResult.n5) + ", " + String.valueOf(createResult.n6);
                    }
                    JSONObject object = new JSONObject();
                    object.accumulate("unique", unique);
                    object.accumulate("ai_check", aiType);
                    object.accumulate("past_check", pastType);
                    object.accumulate("unseen_check", unseenType);
                    object.accumulate("allsum_min", createResult.AllSumMin);
                    object.accumulate("allsum_max", createResult.AllSumMax);
                    object.accumulate("frontsum_min", createResult.FrontSumMin);
                    object.accumulate("frontsum_max", createResult.FrontSumMax);
                    object.accumulate("behindsum_min", createResult.BehindSumMin);
                    object.accumulate("behindsum_max", createResult.BehindSumMax);
                    object.accumulate("firstsum_min", createResult.FirSumMin);
                    object.accumulate("firstsum_max", createResult.FirSumMax);
                    object.accumulate("lastsum_min", createResult.LastSumMin);
                    object.accumulate("lastsum_max", createResult.LastSumMax);
                    object.accumulate("eo_check", oddEven);
                    object.accumulate("inball", inBall);
                    object.accumulate("exball", exBall);
                    object.accumulate("create_result", createText);
                    String body = object.toString();
                    OutputStream outputStream = connection.getOutputStream();
                    // The body is written in the EUC-KR encoding.
                    outputStream.write(body.getBytes("euc-kr"));
                    outputStream.flush();
                    // getInputStream waits for the reply, whose lines are concatenated without
                    // line breaks.
                    inputReader = new InputStreamReader(connection.getInputStream());
                    bufferedReader = new BufferedReader(inputReader);
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        response = response + line;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Each close is guarded on its own, so a failure in one does not skip the
                    // others.
                    if (connection != null) {
                        try {
                            connection.disconnect();
                        } catch (Exception close) {
                        }
                    }
                    if (inputReader != null) {
                        try {
                            inputReader.close();
                        } catch (Exception close) {
                        }
                    }
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception close) {
                        }
                    }
                }
                return;
        }
    }
    
    // Counts how often the generated combination hit each prize rank
    private void checkWinNumber() {
        try {
        	// Cleared first so a failed request leaves no counts from an earlier run.
        	createResult.winCounts.clear();
            Object[] objArr = new Object[6];
            objArr[0] = createResult.n1;
            objArr[1] = createResult.n2;
            objArr[2] = createResult.n3;
            objArr[3] = createResult.n4;
            objArr[4] = createResult.n5;
            objArr[5] = createResult.n6;

            // %02d pads each number to two digits, so 3, 10, 17, 25, 33, 41 become "031017253341".
            String label = new StringBuilder(String.valueOf(createResult.buildLabel())).append("GetResultWin/").append(String.format("%02d%02d%02d%02d%02d%02d", objArr)).toString();
            // The first response line has the form {"result": [...]}. Stripping the leading key
            // and turning the closing "}]}" into "}]" leaves only the array text for JSONArray.
            String cmd = readFirstLine(label).replaceFirst("\\{\"result\": ", "").replace("}]}", "}]");

            JSONArray resultArray = new JSONArray(cmd);
            int win1=0;
            int win2=0;
            int win3=0;
            int win4=0;
            int win5=0;
            // Each entry's "result" string is a rank. Ranks 1 to 5 are counted and any other value
            // is ignored, so results "3", "5", "5", "0" give win3=1 and win5=2.
            for (int i = 0; i < resultArray.length(); i++) {

                JSONObject resultList = resultArray.getJSONObject(i);
                Map resultMap = new HashMap();
                
                // A non-numeric result throws NumberFormatException, which ends the whole tally
                // through the catch.
                int iSC = Integer.parseInt(resultList.getString("result"));
              
                if (iSC == 1) {
                    win1 +=1;
                } else if (iSC == 2) {
                    win2 +=1;
                } else if (iSC == 3) {
                    win3 +=1;
                } else if (iSC == 4) {
                    win4 +=1;
                } else if (iSC == 5) {
                    win5 +=1;
                }                  
            }
        	// Counts are stored as strings, and the five keys are written only after the loop
        	// finishes.
        	createResult.winCounts.put("win1", String.valueOf(win1));
        	createResult.winCounts.put("win2", String.valueOf(win2));
        	createResult.winCounts.put("win3", String.valueOf(win3));
        	createResult.winCounts.put("win4", String.valueOf(win4));
        	createResult.winCounts.put("win5", String.valueOf(win5));
        } catch (Exception e2) {
        	e2.toString();
            // On failure n6 is set to -1 and winCounts stays empty.
            createResult.n6 = -1;
        }
    }

    /**
     * Performs a GET with 5-second connect and read timeouts and returns only the first line of
     * the body, decoded as UTF-8, or null for an empty body. Exceptions from opening or reading go
     * to the caller, and the finally block closes the reader and disconnects on both paths.
     */
    private static String readFirstLine(String label) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(label).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            return reader.readLine();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception close) {
                }
            }
            connection.disconnect();
        }
    }

    /**
     * Fetches the first score: aiCheck 0 or 1 uses the SetNLP path, 2 uses SetNLP2, and the parsed
     * "result" goes into aiscore1.
     */
    private void aiCheck() {
        try {
            Object[] objArr = new Object[6];
            objArr[0] = createResult.n1;
            objArr[1] = createResult.n2;
            objArr[2] = createResult.n3;
            objArr[3] = createResult.n4;
            objArr[4] = createResult.n5;
            objArr[5] = createResult.n6;
            String nlp = String.format("%02d%02d%02d%02d%02d%02d", objArr);
            // With any other aiCheck value the label stays empty, new URL throws, and the catch
            // sets n6 to -1.
            String label="";
            if(createResult.aiCheck == 0 || createResult.aiCheck == 1) {
            	label = new StringBuilder(String.valueOf(createResult.buildLabel())).append("SetNLP/").append(nlp).toString();
            }
            if(createResult.aiCheck == 2) {
            	label = new StringBuilder(String.valueOf(createResult.buildLabel())).append("SetNLP2/").append(nlp).toString();
            }
            String cmd = readFirstLine(label);
            // Expects a one-line object whose "result" value parses as a float, for example
            // {"result": "0.73"}.
            JSONObject json = new JSONObject(cmd);
            createResult.aiscore1 = Float.parseFloat(json.getString("result"));                
        } catch (Exception e2) {
        	e2.toString();
            createResult.n6 = -1;
        }
    }

    /**
     * Always queries SetNLP2, whatever aiCheck holds, and stores the parsed score in aiscore2.
     */
    private void loadAiScore2() {
        try {
            Object[] objArr = new Object[6];
            objArr[0] = createResult.n1;
            objArr[1] = createResult.n2;
            objArr[2] = createResult.n3;
            objArr[3] = createResult.n4;
            objArr[4] = createResult.n5;
            objArr[5] = createResult.n6;
            String nlp = String.format("%02d%02d%02d%02d%02d%02d", objArr);
            String label = new StringBuilder(String.valueOf(createResult.buildLabel())).append("SetNLP2/").append(nlp).toString();
            String cmd = readFirstLine(label);
            JSONObject json = new JSONObject(cmd);
            createResult.aiscore2 = Float.parseFloat(json.getString("result"));
        } catch (Exception e2) {
        	e2.toString();
            // A failed request or a bad response marks the combination failed by setting n6 to -1.
            createResult.n6 = -1;
        }
    }
}
