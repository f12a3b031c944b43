/*
 * Keeps every cached entry as one JSON map from video id to PlaybackVideoUI under a single MMKV
 * key. Each save reads the whole map, changes one entry and writes it all back, and each lookup
 * parses the whole map. clear drops the key, which empties every entry at once.
 */
package com.telrobex.vip.pages.live

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telrobex.vip.model.PlaybackVideoUI
import com.tencent.mmkv.MMKV

/**
 * The play info of playback videos by video id, kept in MMKV across starts.
 */
class PlaybackLocalCache {

    private val kv: MMKV = MMKV.mmkvWithID(KV_ID)

    private val gson = Gson()

    private fun readAll(): MutableMap<String, PlaybackVideoUI> {
        val json = kv.decodeString(KEY_VIDEOS, null) ?: return mutableMapOf()
        // Gson rebuilds the generic map type through the TypeToken, and a missing key gives a
        // fresh empty map.
        return gson.fromJson(json, object : TypeToken<MutableMap<String, PlaybackVideoUI>>() {}.type)
    }

    fun savePlaybackVideo(videoId: String, data: PlaybackVideoUI) {
        val all = readAll()
        all[videoId] = data
        kv.encode(KEY_VIDEOS, gson.toJson(all))
    }

    fun getPlaybackVideo(videoId: String): PlaybackVideoUI? = readAll()[videoId]

    fun clear() {
        kv.remove(KEY_VIDEOS)
    }

    companion object {
        private const val KV_ID = "vip_playback"
        private const val KEY_VIDEOS = "playback_videos"
    }
}
