/*
 * Feeds raw socket message strings into GraphChatCondition's listener. Only a ticket with
 * non-empty chatContent becomes the posted chat feed, with its chatId taken as the feed id and its
 * showTime and content carried over.
 */
package com.telrobex.chat.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GraphChatConditionTest {

    @Test
    public void liveMessagesBecomeFeedsOnlyWhenTheyCarryChatContent() {
        Application app = RuntimeEnvironment.getApplication();
        ApiManager.AppApiConfig config = new ApiManager.AppApiConfig(app) {
        };
        config.putUrl(Runtime.Environment.RELEASE, "http://127.0.0.1:9/");
        // ApiManager is set up before the condition is built, with an anonymous config whose
        // release URL is on loopback.
        ApiManager.init(config);
        GraphChatCondition condition = new GraphChatCondition(app);

        condition.messageListener.onMessage("{\"ticket\":{\"chatId\":7,\"chatContent\":\"hi\",\"showTime\":\"10:00\"}}");
        // The feed is posted to the main thread, so the looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, condition.chatFeeds.getValue().getFeedId());
        assertEquals("10:00", condition.chatFeeds.getValue().getShowTime());
        assertEquals("hi", condition.chatFeeds.getValue().getShow().chatContent);

        condition.messageListener.onMessage("{\"ticket\":{\"chatId\":8,\"chatContent\":\"\"}}");
        condition.messageListener.onMessage("{\"text\":\"no ticket\"}");
        condition.messageListener.onMessage("not json");
        shadowOf(Looper.getMainLooper()).idle();
        // Empty content, a message without a ticket and text that is not JSON all leave the last
        // feed, id 7, in place.
        assertEquals(7, condition.chatFeeds.getValue().getFeedId());
    }
}
