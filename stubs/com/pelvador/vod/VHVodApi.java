package com.pelvador.vod;

import com.pelvador.framework.PelvadorSDK;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for the live-video SDK's vod API (the SDK is served by no registry): asks the SDK's
 * API host (PelvadorSDK.mAPIHost) for a recording's playback info with a GET of
 * {@code vod/watch?app_id=&webinar_id=&room_id=}; the answer goes to the callback as it comes.
 */
class VHVodApi {

    private static final OkHttpClient client = new OkHttpClient();

    static void getWatchPlaybackInfo(String webinarId, String roomId, Callback callback) {
        PelvadorSDK sdk = PelvadorSDK.getInstance();
        HttpUrl.Builder url = HttpUrl.get(sdk.mAPIHost).newBuilder("vod/watch")
                .addQueryParameter("app_id", sdk.getAPP_ID())
                .addQueryParameter("webinar_id", webinarId);
        if (roomId != null) {
            url.addQueryParameter("room_id", roomId);
        }
        client.newCall(new Request.Builder().url(url.build()).get().build()).enqueue(callback);
    }
}
