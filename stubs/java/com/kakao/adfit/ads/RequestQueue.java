// Stand-in for Kakao AdFit SDK internals (com.kakao.adfit:ads-base): the SDK's Volley-style request
// queue. Requests run one at a time on a worker thread through HttpNetwork; the result or error is
// delivered on the main thread.
package com.kakao.adfit.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kakao.adfit.common.net.AdFitException;
import com.kakao.adfit.common.net.Network;
import com.kakao.adfit.common.net.NetworkResponse;
import com.kakao.adfit.common.net.Request;
import com.kakao.adfit.common.net.Response;
import com.kakao.adfit.common.net.http.HttpNetwork;
import com.kakao.adfit.common.net.http.HttpStack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestQueue {
    private static RequestQueue instance;

    private final Network network;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestQueue(Context context) {
        this.network = new HttpNetwork(context, new HttpStack());
    }

    public static synchronized RequestQueue getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueue(context.getApplicationContext());
        }
        return instance;
    }

    public <T> Request<T> add(Request<T> request) {
        executor.execute(() -> perform(request));
        return request;
    }

    private <T> void perform(Request<T> request) {
        try {
            NetworkResponse networkResponse = network.performRequest(request);
            Response<T> response = request.parseNetworkResponse(networkResponse);
            mainHandler.post(() -> {
                if (response.isSuccess()) {
                    request.deliverResponse(response.result);
                } else {
                    request.deliverError(response.error);
                }
            });
        } catch (AdFitException e) {
            mainHandler.post(() -> request.deliverError(e));
        } catch (RuntimeException e) {
            mainHandler.post(() -> request.deliverError(new AdFitException(e)));
        }
    }
}
