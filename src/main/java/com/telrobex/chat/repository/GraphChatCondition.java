/*
 * Drives a small live chat feed for one room. connect stores the room and key and builds a socket
 * that connects immediately. loadHistory then fetches the most recent pageSize messages, and only
 * after that emits or fails does it attach the message listener. Live messages therefore flow into
 * chatFeeds after the history has been requested. Because loadHistory uses the stored roomId and
 * socket, connect must be called first, or the callbacks dereference a null socket. disconnect
 * closes the socket if one exists.
 */
package com.telrobex.chat.repository;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrobex.chat.model.FeedShow;
import com.telrobex.chat.model.LiveFeed;
import com.telrobex.chat.model.LiveFeedVo;
import com.telrobex.chat.model.TicketEntry;
import com.telrobex.io.socket.SocketManager;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GraphChatCondition extends Condition {

    private SocketManager socket;
    private String key;
    private int roomId;

    /**
     * History requests ask for 6 items.
     */
    private int pageSize = 6;   //最近聊天记录显示条数

    protected ChatRoomRepository repository = new ChatRoomRepository();
    public final Plot<LiveFeedVo> historyFeeds = new Plot<>();
    public final Plot<LiveFeed> chatFeeds = new Plot<>();
    public final Plot<LiveFeed> postedFeed = new Plot<>();
    public final Plot<LiveFeed> replyFeed = new Plot<>();

    /**
     * Parses each socket message as JSON into a TicketEntry and turns usable tickets into LiveFeed
     * items posted to chatFeeds.
     */
    SocketManager.MessageCallback messageListener = new SocketManager.MessageCallback() {

        @Override
        public void onMessage(final String message) {

            // Null or empty messages are ignored before any parsing.
            if (TextUtils.isEmpty(message)) {
                return;
            }

            // Malformed JSON, or any other failure while building the feed, is swallowed, and that
            // message is dropped.
            try {

                Gson gson = new Gson();
                TicketEntry entry = gson.fromJson(message, new TypeToken<TicketEntry>(){}.getType());

                if (entry != null) {
                    FeedShow show = entry.ticket;
                    // Tickets with no chat content produce no feed item.
                    if (show != null && !TextUtils.isEmpty(show.chatContent)){
                        LiveFeed feed = new LiveFeed();
                        // The feed reuses the ticket's chat id and show time, and keeps the ticket
                        // itself as its show data.
                        feed.setFeedId(entry.ticket.getChatId());
                        feed.setShowTime(entry.ticket.getShowTime());
                        feed.setShow(entry.ticket);
                        chatFeeds.postValue(feed);
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    public GraphChatCondition(@NonNull Application application) {
        super(application);
    }

    public void loadHistory(String sinceTime , int onlyTeacher){
        // The listener is attached after the history item reaches subscribers, so live messages
        // begin only once history is in place; doOnError attaches it too, so a failed history load
        // still leaves the live feed working.
        Observable<LiveFeedVo> observable = repository.getHistory(roomId, sinceTime, pageSize, onlyTeacher).doAfterNext(new Consumer<LiveFeedVo>() {
            @Override
            public void accept(LiveFeedVo liveFeedVo) throws Exception {
                socket.setMessageCallback(messageListener);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                socket.setMessageCallback(messageListener);
            }
        }).subscribeOn(Schedulers.io());
        historyFeeds.subscribeSingle(observable);
    }

    /**
     * The room name embeds the id, so room 12 joins "langya_platform:videoLive:12", and key is
     * used as the socket URL.
     */
    public void connect(String key , int roomId){
        this.roomId = roomId;
        this.key = key;
        socket = new SocketManager.Builder()
                .withUrl(key)
                .withRoom(String.format("langya_platform:videoLive:%s",roomId))
                .connectOnBuild()
                .build();
    }

    /**
     * The room id is taken from the argument, not from the one stored by connect.
     */
    public void sendReply(int roomId ,  int chatIdTo , String chatContent){
        Observable<LiveFeed> observable = repository.sendReply(roomId, chatIdTo, chatContent);
        observable = observable.subscribeOn(Schedulers.io());
        replyFeed.subscribeSingle(observable);
    }

    /**
     * Each post returns its own Plot, so results from separate posts never mix.
     */
    public Plot<LiveFeed> postChat(int roomId ,String chatContent){
        Plot<LiveFeed> plot = new Plot<>();
        Observable<LiveFeed> observable = repository.postChat(roomId, chatContent);
        observable = observable.subscribeOn(Schedulers.io());
        plot.subscribeSingle(observable);
        return plot;
    }

    /**
     * Safe to call before connect, since a null socket is skipped.
     */
    public void disconnect(){
        if (socket != null){
            socket.disconnect();
        }
    }

}
