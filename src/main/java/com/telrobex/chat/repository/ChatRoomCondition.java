/*
 * Holds chat-room state as one public Plot per kind of data, and callers observe those fields.
 * Each load method gets an Observable from the repository, moves its subscription to the I/O
 * scheduler and passes it to the matching Plot through subscribeSingle. Because results land in
 * shared fields, overlapping loads of the same kind feed one Plot. postChat is the exception: it
 * returns a fresh Plot for each call.
 */
package com.telrobex.chat.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.chat.model.ChatRoomNoticeData;
import com.telrobex.chat.model.InvestmentChatData;
import com.telrobex.chat.model.LiveFeed;
import com.telrobex.chat.model.LiveFeedVo;
import com.telrobex.chat.model.SelectChatData;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ChatRoomCondition extends Condition {

    /**
     * Protected so a subclass can replace it; by default it uses the API service built by
     * ApiManager.
     */
    protected ChatRoomRepository repository = new ChatRoomRepository();

    public final Plot<InvestmentChatData> investmentChat = new Plot<>();
    public final Plot<LiveFeedVo> chatHistory = new Plot<>();
    public final Plot<LiveFeedVo> latestFeeds = new Plot<>();
    public final Plot<LiveFeed> feed = new Plot<>();
    public final Plot<LiveFeed> sentFeed = new Plot<>();
    public final Plot<SelectChatData> selectChat = new Plot<>();
    public final Plot<ChatRoomNoticeData> notice = new Plot<>();

    public ChatRoomCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * The repository fixes the notice type, so callers pass only the room and the time.
     */
    public void loadNotice(int roomId,long sinceTime){
        Observable<ChatRoomNoticeData> observable = repository.getNotice(roomId, sinceTime);
        // The request is subscribed on the scheduler from Schedulers.io(), off the calling thread.
        observable = observable.subscribeOn(Schedulers.io());
        notice.subscribeSingle(observable);
    }

    /**
     * num is the page size; the repository asks for ascending order and stamps the server time
     * onto the returned feed list.
     */
    public void loadHistory(int roomId , String sinceTime,  int num , int onlyTeacher){
        Observable<LiveFeedVo> observable = repository.getHistory(roomId, sinceTime ,num, onlyTeacher);
        observable = observable.subscribeOn(Schedulers.io());
        chatHistory.subscribeSingle(observable);
    }

    /**
     * Results go to latestFeeds, kept apart from chatHistory so newer feeds and history pages are
     * observed separately.
     */
    public void loadLatest(int roomId , String sinceTime , int onlyTeacher){
        Observable<LiveFeedVo> observable = repository.getLatest(roomId,sinceTime,onlyTeacher);
        observable = observable.subscribeOn(Schedulers.io());
        latestFeeds.subscribeSingle(observable);
    }

    public void loadInvestmentChat(int roomId){
        Observable<InvestmentChatData> observable = repository.getInvestmentChat(roomId);
        observable = observable.subscribeOn(Schedulers.io());
        investmentChat.subscribeSingle(observable);
    }

    /**
     * Reply results go to sentFeed, so a screen watching it sees each reply as its request
     * completes.
     */
    public void sendReply(int roomId ,  int chatIdTo , String chatContent){
        Observable<LiveFeed> observable = repository.sendReply(roomId, chatIdTo, chatContent);
        observable = observable.subscribeOn(Schedulers.io());
        sentFeed.subscribeSingle(observable);
    }

    /**
     * roomId is a String here, as the endpoint takes it.
     */
    public void loadSelectChat(String roomId , String sinceTime){
        Observable<SelectChatData> observable = repository.getSelectChat(roomId,sinceTime);
        observable = observable.subscribeOn(Schedulers.io());
        selectChat.subscribeSingle(observable);
    }

    /**
     * Because each call gets its own Plot, the result of one post never reaches observers of
     * another post; the caller must observe the returned Plot.
     */
    public Plot<LiveFeed> postChat(int roomId ,String chatContent){
        Plot<LiveFeed> plot = new Plot<>();
        Observable<LiveFeed> observable = repository.postChat(roomId, chatContent);
        observable = observable.subscribeOn(Schedulers.io());
        plot.subscribeSingle(observable);
        return plot;
    }
}
