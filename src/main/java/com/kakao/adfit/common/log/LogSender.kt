/*
 * Posts a JSON payload to the log endpoint through the shared RequestQueue, fire and forget.
 * LogRequest is a Volley-style POST whose response is parsed but never acted on. send drops blank
 * payloads before anything is queued.
 */
package com.kakao.adfit.common.log

import android.content.Context
import com.kakao.adfit.ads.RequestQueue
import com.kakao.adfit.common.net.DefaultRetryPolicy
import com.kakao.adfit.common.net.NetworkResponse
import com.kakao.adfit.common.net.Request
import com.kakao.adfit.common.net.Response
import com.kakao.adfit.common.net.RetryPolicy
import com.kakao.adfit.common.net.http.HttpHeaderParser

internal class LogSender(val context: Context) {

    class LogRequest(
        url: String,
        private val body: String
    ) : Request<String>(1, url, null) {

        /**
         * Volley-style arguments give a 2500 ms initial timeout, zero retries and a backoff
         * multiplier of 1.0, so each log is attempted once.
         */
        private val retryPolicy = DefaultRetryPolicy(2500, 0, 1.0f)

        override fun getBodyContentType(): String = "application/json"

        override fun getBodyBytes(): ByteArray = body.toByteArray()

        override fun deliverResponse(response: String) {
            // empty
        }

        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            // The body is decoded with the platform default charset, and the result is used only
            // for cache headers.
            return Response.success(String(response.data), HttpHeaderParser.parseCacheHeaders(response))
        }

        override fun getRetryPolicy(): RetryPolicy {
            return retryPolicy
        }

        fun getBody(): String {
            return body
        }
    }

    fun send(payload: String) {
        // This also catches the empty string that LogPayloadBuilder returns for a log with no ad
        // units.
        if (payload.isBlank()) return

        RequestQueue.getInstance(context)
            .add(LogRequest(prodUrl, payload))
    }

    companion object {
        private const val prodUrl = "https://log.example/sdk/sal"
        private const val devUrl = "https://log-dev.example/sdk/sal"
    }
}
