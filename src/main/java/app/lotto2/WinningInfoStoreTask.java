/*
 * Runnable that MapActivityHolder runs on a thread and joins. Action 0 fetches the winning record
 * of the shop named in activity.query and stores it as a plain string in activity.result, or "0"
 * on any failure. Any other action runs activity.searchNearbyPlaces() and ignores its errors.
 */
package app.lotto2;

import com.elroro.ailotto.MapActivity2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

public final class WinningInfoStoreTask implements Runnable
{
    public final int action;
    public final MapActivity2 activity;

    public WinningInfoStoreTask(final MapActivity2 activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                try {
                    // Spaces are replaced, so "a b c" becomes "a_b_c" in the URL path, and
                    // other special characters are percent-encoded.
                    final String query = activity.query.replaceAll(" ", "_");
                    // recommendedMinPay() supplies the URL prefix. URLEncoder would turn a space
                    // into a plus sign, which the replacement above avoids.
                    final String url = activity.recommendedMinPay() + "StoreWinningInfo/" + URLEncoder.encode(query, "UTF-8");
                    final InputStream inputStream = new URL(url).openConnection().getInputStream();
                    // A reply line {"result": "3"} loses its prefix, then every closing brace and
                    // quote, leaving 3 in activity.result.
                    try {
                        // Reduce the JSON reply to its bare value
                        activity.result = new BufferedReader(new InputStreamReader(inputStream, "UTF-8")).readLine().replace("{\"result\": ", "").replace("}}", "}").replace("}", "").replaceAll("\"", "");
                    }
                    finally {
                        // Closed in finally so the stream is released even when reading or the
                        // string calls throw.
                        inputStream.close();
                    }
                }
                catch (Exception ex) {
                    ex.getMessage();
                    // "0" is the value MapActivityHolder checks before it shows only the address.
                    activity.result = "0";
                }
                return;
            }
            default: {
                try {
                    this.activity.searchNearbyPlaces();
                }
                catch (Exception ex) {
                    ex.toString();
                }
                return;
            }
        }
    }
}
