/*
 * Performs one HTTP request for a Request, retrying in a loop until it returns a NetworkResponse
 * or throws. Each attempt builds extra headers (cache validators, a stored cookie and a user
 * agent), then opens a connection through the HttpStack. It reads the status and body and turns
 * the outcome into a result or an exception. Timeouts and 401/403 answers go through attemptRetry,
 * where the request's RetryPolicy decides whether the loop runs again or the error is thrown. A
 * RequestTracker is started for each attempt and finished in the finally block, whatever the
 * outcome.
 */
package com.kakao.adfit.common.net.http;

import android.content.Context;
import android.os.SystemClock;

import com.kakao.adfit.common.net.AdFitException;
import com.kakao.adfit.common.net.AuthFailureError;
import com.kakao.adfit.common.net.Cache;
import com.kakao.adfit.common.net.EmptyResponseError;
import com.kakao.adfit.common.net.Network;
import com.kakao.adfit.common.net.NetworkException;
import com.kakao.adfit.common.net.NetworkResponse;
import com.kakao.adfit.common.net.Request;
import com.kakao.adfit.common.net.RetryPolicy;
import com.kakao.adfit.common.net.ServerError;
import com.kakao.adfit.common.net.TimeoutError;
import com.kakao.adfit.common.net.AdLog;
import com.kakao.adfit.common.util.CookieManager;
import com.kakao.adfit.common.util.RequestTracker;
import com.kakao.adfit.common.util.StringUtils;
import com.kakao.adfit.common.util.UserAgentUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpNetwork implements Network {
   protected static final boolean DEBUG = AdLog.DEBUG;
   /**
    * Responses that take longer than this many milliseconds are logged by logSlowRequest even when
    * DEBUG is off.
    */
   private static int slowRequestThresholdMs = 3000;
   private final HttpStack httpStack;
   private final Context context;

   public HttpNetwork(Context context, HttpStack httpStack) {
      // Keeping the application context means the instance does not hold on to a caller's
      // Activity.
      this.context = context.getApplicationContext();
      this.httpStack = httpStack;
   }

   @Override
   public NetworkResponse performRequest(Request<?> request) throws AdFitException {
      long startTimeMs = SystemClock.elapsedRealtime();

      // Each pass is one attempt. A pass only ends without returning or throwing when attemptRetry
      // returns normally, and then a fresh tracker, header map and connection are used.
      while (true) {
         RequestTracker tracker = new RequestTracker();
         Map<String, String> responseHeaders = Collections.emptyMap();
         HttpURLConnection connection = null;
         byte[] responseContents = null;

         try {
            Map<String, String> additionalRequestHeaders = new HashMap<>();
            addCacheHeaders(additionalRequestHeaders, request.getCacheEntry());
            String url = request.getUrl();
            CookieManager cookieManager = CookieManager.INSTANCE;
            String cookie = cookieManager.getCookie(url);
            if (StringUtils.isNotEmpty(cookie)) {
               additionalRequestHeaders.put("Cookie", cookie);
            }

            additionalRequestHeaders.put("User-Agent", UserAgentUtils.getUserAgent(this.context));
            connection = (HttpURLConnection) this.httpStack.openConnection(request, additionalRequestHeaders);
            tracker.start(connection, request.getTrackingData());

            int statusCode;
            try {
               statusCode = connection.getResponseCode();
            } catch (Throwable e) {
               // Any failure while reading the status line is reported without a retry.
               throw new NetworkException(e);
            }

            responseHeaders = convertHeaders(connection.getHeaderFields());
            // A 304 Not Modified answer is returned as not-modified data, and the body stream is
            // never read.
            if (statusCode == 304) {
               Cache.Entry entry = request.getCacheEntry();
               if (entry == null) {
                  return new NetworkResponse(304, null, responseHeaders, true, SystemClock.elapsedRealtime() - startTimeMs);
               }

               // Fresh headers are merged into the cached entry's own map, so a server value
               // replaces the cached value under the same name.
               entry.responseHeaders.putAll(responseHeaders);
               return new NetworkResponse(304, entry.data, entry.responseHeaders, true, SystemClock.elapsedRealtime() - startTimeMs);
            }

            InputStream inputStream;
            if (statusCode >= 400) {
               inputStream = connection.getErrorStream();
            } else {
               inputStream = connection.getInputStream();
            }

            // readInputStream returns null if it runs out of memory. The response then carries
            // null data on a 2xx, or leads to EmptyResponseError on other codes.
            if (inputStream != null) {
               responseContents = this.readInputStream(inputStream);
               inputStream.close();
            } else {
               responseContents = new byte[0];
            }
            long requestLifetime = SystemClock.elapsedRealtime() - startTimeMs;
            this.logSlowRequest(requestLifetime, request, responseContents, statusCode);
            // A non-2xx status is raised as an IOException so that it reaches the shared
            // IOException handler below, which sorts server errors from auth failures.
            if (statusCode < 200 || statusCode > 299) {
               throw new IOException();
            }

            // A cookie is stored only after a 2xx answer. Only the first Set-Cookie value is kept,
            // because convertHeaders drops the rest.
            String setCookie = responseHeaders.get("Set-Cookie");
            if (StringUtils.isNotEmpty(setCookie)) {
               cookieManager.setCookie(url, setCookie);
            }

            return new NetworkResponse(statusCode, responseContents, responseHeaders, false, SystemClock.elapsedRealtime() - startTimeMs);
         } catch (SocketTimeoutException e) {
            attemptRetry("socket", request, new TimeoutError());
         } catch (ConnectTimeoutException e) {
            attemptRetry("connection", request, new TimeoutError());
         } catch (MalformedURLException e) {
            throw new RuntimeException("Bad URL " + request.getUrl(), e);
         } catch (IOException e) {
            // With no connection there is no status to inspect, so the failure is reported at once
            // without a retry.
            if (connection == null) {
               throw new NetworkException(e);
            }

            int statusCode;
            String responseMessage;
            try {
               statusCode = connection.getResponseCode();
               responseMessage = connection.getResponseMessage();
            } catch (IOException e2) {
               throw new NetworkException(e);
            }

            if (responseMessage == null) {
               responseMessage = "";
            }

            AdLog.warn("Unexpected response code %d %s", statusCode, responseMessage);
            AdLog.error("Unexpected response code %d for %s", statusCode, request.getUrl());
            if (responseContents == null) {
               throw new EmptyResponseError((NetworkResponse) null);
            }

            NetworkResponse networkResponse = new NetworkResponse(statusCode, responseContents, responseHeaders, false, SystemClock.elapsedRealtime() - startTimeMs);
            // Only 401 and 403 go to the retry policy. Any other non-2xx code, such as 404 or 500,
            // throws a ServerError that carries the body.
            if (statusCode != 401 && statusCode != 403) {
               throw new ServerError(networkResponse);
            }

            attemptRetry("auth", request, new AuthFailureError(networkResponse));
         } catch (OutOfMemoryError e) {
            throw new AdFitException(e);
         } finally {
            // This runs after every attempt, including retried ones, so each opened connection is
            // closed before the next pass opens another.
            tracker.finish(responseContents);
            if (connection != null) {
               try {
                  connection.disconnect();
               } catch (Throwable ignored) {
               }
            }
         }
      }
   }

   /**
    * Flattens a multi-valued header map into one value per name, keyed without regard to case. For
    * example, {"Set-Cookie": ["a=1", "b=2"]} gives "a=1", and a later lookup of "set-cookie" finds
    * it. Entries with a null key, such as the status line, or with null or empty value lists are
    * skipped.
    */
   public static Map<String, String> convertHeaders(Map<String, List<String>> headers) {
      Map<String, String> results = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
      for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
         String key = entry.getKey();
         List<String> values = entry.getValue();
         if (key != null && values != null && !values.isEmpty()) {
            results.put(key, values.get(0));
         }
      }

      return results;
   }

   private void logSlowRequest(long requestLifetime, Request<?> request, byte[] responseContents, int statusCode) {
      // The threshold test is strict: 3500 ms is logged, while exactly 3000 ms is logged only in
      // DEBUG.
      if (DEBUG || requestLifetime > slowRequestThresholdMs) {
         AdLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", request,
               Long.valueOf(requestLifetime), responseContents != null ? Integer.valueOf(responseContents.length) : "null",
               Integer.valueOf(statusCode), Integer.valueOf(request.getRetryPolicy().getCurrentRetryCount()));
      }

   }

   /**
    * If the policy allows another attempt, this returns normally and performRequest loops again.
    * Otherwise the policy's exception is rethrown to end the request. The timeout is read before
    * retry is called, so both markers show the value from before that call.
    */
   private static void attemptRetry(String what, Request<?> request, AdFitException exception) throws AdFitException {
      RetryPolicy retryPolicy = request.getRetryPolicy();
      int oldTimeout = request.getTimeoutMs();

      try {
         retryPolicy.retry(exception);
      } catch (AdFitException e) {
         request.addMarker(what + "-timeout-giveup [timeout=" + oldTimeout + "]");
         throw e;
      }

      request.addMarker(what + "-retry [timeout=" + oldTimeout + "]");
   }

   public void logError(String what, String url, long start) {
      AdLog.error("HTTP ERROR(%s) %d ms to fetch %s", what, Long.valueOf(SystemClock.elapsedRealtime() - start), url);
   }

   private void addCacheHeaders(Map<String, String> headers, Cache.Entry entry) {
      if (entry != null) {
         String etag = entry.etag;
         if (etag != null) {
            headers.put("If-None-Match", etag);
         }

         // A lastModified of zero or less is treated as unknown, and no If-Modified-Since header
         // is sent.
         if (entry.lastModified > 0L) {
            headers.put("If-Modified-Since", HttpHeaderParser.formatDate(entry.lastModified));
         }

      }
   }

   /**
    * Copies the whole stream into memory in 1024-byte chunks. It returns null instead of throwing
    * when memory runs out, which performRequest handles through its null checks.
    */
   private byte[] readInputStream(InputStream inputStream) throws IOException {
      try {
         byte[] buffer = new byte[1024];
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

         int count;
         while ((count = inputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, count);
         }

         return byteArrayOutputStream.toByteArray();
      } catch (OutOfMemoryError e) {
         return null;
      }
   }
}
