package com.pelvador.lss;

import com.pelvador.framework.PelvadorSDK;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for the live-video SDK's live-stream API (the SDK is served by no registry): asks the
 * SDK's API host (PelvadorSDK.mAPIHost) for a room's live info with a GET of
 * {@code lss/watch?app_id=&room_id=&access_token=}; the answer goes to the callback as it comes.
 */
public class VHLssApi {

    private static final OkHttpClient client = new OkHttpClient();

    public static void getWatchLiveInfo(String roomId, String accessToken, Callback callback) {
        PelvadorSDK sdk = PelvadorSDK.getInstance();
        HttpUrl url = HttpUrl.get(sdk.mAPIHost).newBuilder("lss/watch")
                .addQueryParameter("app_id", sdk.getAPP_ID())
                .addQueryParameter("room_id", roomId)
                .addQueryParameter("access_token", accessToken)
                .build();
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
    }
}
