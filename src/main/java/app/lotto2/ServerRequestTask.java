/*
 * Runs on a worker thread to call a server whose base address comes from the activity's
 * buildConfigKey(). Mode 0 posts the token stored on the activity as JSON to the token endpoint
 * and reads the reply. Any other mode reads the version endpoint and copies the version, content
 * and date fields of its first response line into the activity. Exceptions are caught inside run,
 * so the starting thread never sees them.
 */
package app.lotto2;

import com.elroro.ailotto.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public final class ServerRequestTask implements Runnable {
    /**
     * 0 selects the token post, and every other value selects the version check.
     */
    public final int mode;
    public final MainActivity activity;

    public ServerRequestTask(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity activity = this.activity;
                InputStreamReader inputStreamReader = null;
                BufferedReader bufferedReader = null;
                HttpURLConnection httpcon = null;
                try {
                    // The path is appended directly to the base string.
                    String url = activity.buildConfigKey() + "TokenSelect/";

                    URL url1 = new URL(url);
                    httpcon = (HttpURLConnection) url1.openConnection();
                    // Connecting and reading each wait at most 5000 ms, and a timeout throws into
                    // the catch below.
                    httpcon.setConnectTimeout(5000);
                    httpcon.setReadTimeout(5000);
                    httpcon.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
                    httpcon.setRequestProperty("Accept", "application/json");
                    httpcon.setRequestProperty("Content-type", "application/json");
                    // Enabling output lets a body be written, which makes HttpURLConnection send
                    // the request as a POST.
                    httpcon.setDoOutput(true);
                    httpcon.setDoInput(true);

                    JSONObject json = new JSONObject();
                    // The body is a one-field object holding the token that TokenTaskListener
                    // stores on the activity before it starts this task.
                    json.accumulate("token", activity.updateNote);
                    String jsonString = json.toString();

                    OutputStream outputStream = httpcon.getOutputStream();
                    // The body bytes are encoded as EUC-KR.
                    outputStream.write(jsonString.getBytes("euc-kr"));
                    outputStream.flush();

                    // Getting the input stream sends the request and waits for the reply; lines
                    // are joined without their line breaks.
                    inputStreamReader = new InputStreamReader(httpcon.getInputStream());
                    bufferedReader = new BufferedReader(inputStreamReader);
                    String LineText = "";
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        LineText = LineText + line;
                    }
                    // the response is read, but the result of this lookup is not used
                    LineText.replace("{\"result\": [", "").indexOf("Already");
                } catch (Exception e) {
                    // Any failure, including a timeout or an error status, is printed and dropped,
                    // and this mode writes nothing to the activity.
                    e.printStackTrace();
                } finally {
                    // Cleanup runs on success and on failure, and each close has its own guard so
                    // that one failing does not skip the rest.
                    if (httpcon != null) {
                        try {
                            httpcon.disconnect();
                        } catch (Exception ignored) {}
                    }
                    if (inputStreamReader != null) {
                        try {
                            inputStreamReader.close();
                        } catch (Exception ignored) {}
                    }
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception ignored) {}
                    }
                }
                break;
            default:
                MainActivity mainActivity = this.activity;
                InputStream in = null;
                BufferedReader bufReader = null;
                try {
                    String url = mainActivity.buildConfigKey() + "VersionCheck/";
                    URL url1 = new URL(url);
                    URLConnection conn = url1.openConnection();
                    in = conn.getInputStream();
                    InputStreamReader tmp = new InputStreamReader(in, "UTF-8");
                    bufReader = new BufferedReader(tmp);
                    // Only the first line is parsed, so the reply must be a single JSON object on
                    // one line.
                    String line = bufReader.readLine();
                    JSONObject json = new JSONObject(line);
                    mainActivity.latestVersion = json.getString("version");
                    mainActivity.updateStatus = json.getString("content");
                    mainActivity.updateDate = json.getString("date");
                } catch (Exception e) {
                    // Any failure, including a missing key, resets all three fields to empty
                    // strings, so a reply missing only one key still clears the values already
                    // copied.
                    mainActivity.latestVersion = "";
                    mainActivity.updateStatus = "";
                    mainActivity.updateDate = "";
                } finally {
                    if (bufReader != null) {
                        try {
                            bufReader.close();
                        } catch (Exception ignored) {}
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception ignored) {}
                    }
                }
                break;
        }
    }
}
