/*
 * Keeps the message list for one private chat between the current user and a teacher. It loads
 * history pages and teacher info through SolveRepository, joins the socket room whose id arrives
 * with each history page, and merges live or just-sent messages into the list. List edits are
 * pushed as Runnables onto the Differ, which reads chatList through the callback installed by
 * setDiffCallback and writes the result back into it. Results reach observers through the public
 * Plot fields. setSocketUrl must be called before the first history load, because initChatroom
 * builds the socket from socketUrl.
 */
package com.telrobex.chat.solve;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrobex.chat.model.PrivateChats;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.model.SolveSource;
import com.telrobex.chat.model.TeacherInfo;
import com.telrobex.chat.model.User;
import com.telrobex.chat.solve.item.DiffCallbackWrapper;
import com.telrobex.chat.solve.item.Differ;
import com.telrobex.chat.solve.repository.SolveRepository;
import com.telrobex.io.socket.SocketManager;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.utils.LogUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import com.sankuai.waimai.router.Router;

import org.json.JSONObject;

public class PrivateCondition extends Condition {
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, and
     * the Differ is given it.
     */
    private final Handler handler = new Handler();
    private final Gson gson = new Gson();
    private final SolveRepository repository = new SolveRepository();
    /**
     * Assigned only by the Differ callback's setList and cleared by resetChats, so it is null
     * before the first diff finishes and after a reset.
     */
    private List<SolveChat> chatList;
    private Differ<SolveChat> differ;
    private SolveSource chatroomUserStore;
    private String teacherId,privateSocketId,token,socketUrl;
    private SocketManager socketClient;
    private int pageSize = 10, userId,sequence;
    /**
     * ascending is sent to the server as 1 or 0. paused is set by resetChats and cleared by
     * initChatroom, and onNewChatMessage drops every message while it is true.
     */
    private boolean ascending,paused;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final Plot<TeacherInfo.Information> teacherInfoPlot = new Plot<>();
    public final Plot<PrivateChats> historyPlot = new Plot<>();
    public final Plot<SolveChat> sendPlot = new Plot<>();
    public final Plot<String> messagePlot = new Plot<>();
    /**
     * mergeChat removes this exact object from the list before every merge.
     */
    private final SolveChat placeholderChat = new SolveChat();
    public final Plot<CharSequence> inputPlot = new Plot<>();
    public final Plot<Integer> indexPlot = new Plot<>();
    public final Plot<Integer> likePlot = new Plot<>();
    private String nickname;

    public PrivateCondition(@NonNull Application application) {
        super(application);
        chatroomUserStore = Router.getService(SolveSource.class, "chatroom_user");
        // This id is compared with message user ids when filtering and merging, and it is sent
        // with likes and sends.
        userId = chatroomUserStore.getCount();

        differ = new Differ<>("private-chat-diff", handler);

        placeholderChat.autoReply = true;
        SolveChat.Show show = new SolveChat.Show();
        show.updateTime = Long.MAX_VALUE;
        placeholderChat.show = show;
    }

    public boolean isUserRoleAllowed(int roleValue) {
        return chatroomUserStore.isSupported(roleValue);
    }

    /**
     * True only for a chat whose shown sender role the store supports; when logged in, it must
     * also answer this user, meaning responseInfo.userInfo.thirdId equals userId.
     */
    protected boolean isReplyToSelf(SolveChat solveChat) {
        return solveChat != null
                && solveChat.show != null
                && solveChat.show.userInfo != null
                && chatroomUserStore != null
                && chatroomUserStore.isSupported(solveChat.show.userInfo.userRole)
                && (!isLoggedIn() ||
                (solveChat.responseInfo != null
                        && solveChat.responseInfo.userInfo != null
                        && solveChat.responseInfo.userInfo.thirdId == userId));
    }

    public void updateLikeStatus(final SolveChat solveChat) {
        if (solveChat == null) return;
        // Sends the like on an io thread, then maps the reply to the chat's position in chatList
        // so likePlot receives an index instead of the server string.
        final Observable hooker = Observable.just(solveChat).flatMap(new Function<SolveChat, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(SolveChat solveChat) throws Exception {
                int likeStatus = solveChat.getLikeStatus();

                return repository.thumbUpChat(solveChat.getMessageId(), likeStatus, userId);
            }
        }).map(new Function<String, Integer>() {
            @Override
            public Integer apply(String s) throws Exception {
                // Returns the highest index whose message id matches, or -1 when the chat is not
                // in the list.
                int position = -1;
                for (int i = chatList.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(solveChat.getMessageId(), chatList.get(i).getMessageId())) {
                        position = i;
                        break;
                    }
                }

                return position;
            }
        }).subscribeOn(Schedulers.io()); //订阅者凡是以下都是在子线程中执行

        likePlot.subscribeSingle(hooker);
    }

    public void loadHistory() {

        // Only one history request runs at a time; a second call while historyPlot holds a
        // subscription is ignored.
        if (historyPlot.hasSubscription()) return;


        // Paging cursor: pages are inserted at index 0, so entry 0 is the oldest loaded chat; an
        // empty cursor asks for the first page.
        String lastId = "";
        if (chatList != null && !chatList.isEmpty()) {
            lastId = chatList.get(0).getChatId();
        }

        LogUtils.logDefault("loadHistory lastId=%s", lastId);
        final String lastChatId = lastId;

        final Observable hooker = repository.fetchPrivateMessages(teacherId, lastId, ascending ? 1 : 0, pageSize)

                .map(new Function<PrivateChats, PrivateChats>() {
                    @Override
                    public PrivateChats apply(PrivateChats privateChats) throws Exception {

                        if (privateChats.list != null && !privateChats.list.isEmpty()) {
                            // Reversed before being prepended, so each page sits in chatList in
                            // the opposite order to the server's reply.
                            Collections.reverse(privateChats.list);
                        } else if (!TextUtils.isEmpty(lastChatId)) {  /* 获了更多但没有了 */
                            // An empty page while paging becomes an error on historyPlot, marking
                            // that no older messages exist; an empty first page still passes
                            // through.
                            throw new NullPointerException("nothing");
                        }

                        return privateChats;
                    }
                })
                .doAfterNext(new Consumer<PrivateChats>() {
                    @Override
                    public void accept(final PrivateChats newResult) throws Exception {

                        /* 加入新的聊天室 */
                        initChatroom(newResult.privateSocketId);

                        /* 处理中间商差异化数据 */
                        if (newResult.list != null && !newResult.list.isEmpty()) {
                            // initChatroom runs first, and it returns early when the same room is
                            // already connected, so loading later pages does not reconnect.
                            differ.push(new Runnable() {
                                @Override
                                public void run() {
                                    differ.list().addAll(0,newResult.list );
                                }
                            });
                        }
                    }
                })
                .subscribeOn(Schedulers.io()); //订阅者凡是以下都是在子线程中执行

        historyPlot.subscribeSingle(hooker);
    }

    public void setDiffCallback(Differ.Callback<SolveChat> diffCallback) {
        if (diffCallback != null) {
            // getList hands chatList to the Differ, and setList stores the finished list and
            // forwards it to the wrapped callback; a null callback stops the Differ instead.
            differ.setCallback(new DiffCallbackWrapper<SolveChat>(diffCallback) {
                @Override
                public List getList() {                     /* 供 Differ 进行中间商差异化计算 */
                    return chatList;
                }

                @Override
                public void setList(List value) {           /* 供 Differ 中间商差异化计算结束，并且聊天列表已经准备好 */
                    chatList = value;
                    super.setList(chatList);
                }
            });
            differ.start();
        } else {
            differ.quit();
        }
    }

    protected void onNewChatMessage(final SolveChat solveChat) {

        if(!isRelatedToMe(solveChat)||paused){
            return ;
        }
        LogUtils.logDefault("onNewChatMsgReceived solveChat[%s] %s",solveChat.getMessageId(),solveChat.getType());

        final boolean isReplacing;
        final boolean skipMine;
        // In mergeChat, type 3 is never inserted into a non-empty list and only deletes entries.
        // Type 5 is inserted unless this user sent it, and keeps this user's old entries. Other
        // types are inserted and replace entries with the same id.
        switch (solveChat.getType()) {
            case 3: {
                isReplacing = false;
                skipMine = true;
            } break;
            case 5: {
                isReplacing = true;
                skipMine = true;
            } break;
            default: {
                isReplacing = true;
                skipMine = false;
            }break;
        }

        differ.push(new Runnable() {
            @Override
            public void run() {
                mergeChat(differ.list(), solveChat, isReplacing,skipMine);
            }
        });
    }

    public void postMessage(String textMsg) {
        messagePlot.postValue(textMsg);
    }

    @SuppressLint("CheckResult")
    public void leaveChatroom() {
        // Both results are ignored; the empty error consumer keeps a failure from reaching
        // RxJava's global error handler.
        repository.markTeacherRead(teacherId).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    public void sendMessage(String messageType,String message) {

        /* 发送聊天消息 */
        Observable sendHooker = repository.postAnonymousChat(teacherId,messageType, message, String.valueOf(userId))
                .subscribeOn(Schedulers.io()) //订阅者凡是以下都是在子线程中执行
                .doAfterNext(new Consumer<SolveChat>() { //消息发送成功结束
                    @Override
                    public void accept(final SolveChat chat) throws Exception {

                        // The server's returned chat goes through the same filter and merge as
                        // socket messages, so it is dropped while paused.
                        onNewChatMessage(chat);
                    }
                });
        sendPlot.subscribeSingle(sendHooker);
    }

    public void switchTeacher(String teacherId) {

        LogUtils.logDefault("setChatroom teacher=%s",teacherId);
        // Repeating the current teacher triggers no reload.
        if (!TextUtils.equals(teacherId, this.teacherId)) {
            this.teacherId = teacherId;

            loadTeacherInfo();
            loadHistory();
        }
    }

    public void setSocketUrl(String url) {
        this.socketUrl = url;
    }

    public void setAscending(boolean value) {
        if (ascending == value) return;
        ascending = value;

        // After the reset chatList is null, so loadHistory starts again from the first page in the
        // new order.
        resetChats();
        loadHistory();
    }

    public void stopSocket() {
        if (socketClient != null) {
            // The callback is cleared before disconnecting so that no later message reaches
            // onNewChatMessage.
            socketClient.setMessageCallback(null);
            socketClient.disconnect();
        }
    }

    /**
     * Runs inside a Differ task on the list the Differ is diffing; chat is placed after the newest
     * entry whose time is not later than its own.
     */
    protected  void mergeChat(List<SolveChat> list, SolveChat chat, boolean isReplacing,boolean skipMine) {
        if (list == null) return;

        int size = list.size();
        LogUtils.logDefault("addChat2OldList size:%s start",size);

        /* 干掉没用的占位 */
        list.remove(placeholderChat);

        chat.updateTime(timeFormat);    //更新时间显示

        /* 依次寻找新消息的可以插入位置 */
        if(list.isEmpty()){             //列表为空时直接加入新消息
            // The empty-list path only checks that one of the flags is set; the time and sender
            // checks below are skipped.
            if(isReplacing||skipMine){
                list.add(chat);
            }

            return;
        }
        List<String> dels = chat.getDels();
        String msgId = chat.getMessageId();
        // Walks from newest to oldest. For example, with times [10, 20, 30], a new 25 and
        // isReplacing true: 30 is skipped, 20 qualifies, so chat goes in at index 2, giving [10,
        // 20, 25, 30].
        for (int i = list.size() - 1; i >= 0; i--) {
            SolveChat old = list.get(i);
            old.updateTime(timeFormat); //更新时间显示
            boolean sendByMe = old.getUserId() == userId;

            // skipMine为true时保留由当前用户发送的旧消息
            boolean isHide = skipMine && sendByMe;

            /* 1.新消息时间比较大，直接插入 */
            if (old.getTime() <= chat.getTime() && isReplacing&& // 只插入一次
                    (!skipMine || chat.getUserId() != userId)) { //skipMine为false或消息不是由当前用户发送
                list.add(i+1, chat);
                // Clearing the flag keeps older entries from getting another copy.
                isReplacing = false;
            }

            /* 4.干掉老的消息
                该聊天消息的消息ID为空
                是否需要删除的消息列表包含该聊天消息
                该聊天消息与新消息具有相同的消息ID
                */
            String oldId = old.getMessageId();
            boolean sameId = TextUtils.equals(msgId, oldId);

            // Because && binds tighter than ||, an entry with an empty id is always removed, while
            // entries that are listed in dels or share the new id are removed only when not
            // hidden.
            if(TextUtils.isEmpty(oldId)
                    ||((dels!=null&&dels.contains(oldId))|| sameId)&&!isHide){
                list.remove(old);
            }
        }
    }

    /**
     * paused stays true until initChatroom runs again, so socket messages that arrive between the
     * reset and the next history page are lost.
     */
    protected void resetChats() {
        chatList = null;
        historyPlot.reset();
        paused = true;
    }

    public List<SolveChat> getChatList() {
        return chatList;
    }

    public String getToken() {
        return token;
    }

    /* 用以调用接口的用户ID */
    public int getUserId() {
        return userId;
    }

    public String getNickname(){
        return nickname;
    }

    public void loadTeacherInfo(){
        Observable hooker = repository.fetchTeacherInformation(teacherId).subscribeOn(Schedulers.io());
        teacherInfoPlot.subscribeSingle(hooker);
    }

    protected void initChatroom(String socketId) {

        LogUtils.logDefault("private initChatroom:%s -> %s isOK:%s",privateSocketId,socketId,socketClient!=null&&socketClient.isConnected()) ;

        // Reconnects only when the room id changed or the old socket is no longer connected.
        if(TextUtils.equals(socketId,privateSocketId)&&socketClient!=null&&socketClient.isConnected()){
            return;
        }
        if (socketClient != null) {     //重新连接
            LogUtils.logDefault("private stopSocket1") ;
            socketClient.disconnect();
            socketClient = null;
        }

        privateSocketId = socketId;
        // connectOnBuild makes the socket connect as soon as it is built, and every message is
        // delivered to onNewChatMessage.
        socketClient = new SocketManager.Builder().withUrl(socketUrl)
                .withRoom(privateSocketId).withMessageCallback(new SocketManager.MessageCallback() {
                    @Override
                    public void onMessage(String text) {
                        if(TextUtils.isEmpty(text)){
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(text);

                            // Only the "data" field is parsed into a SolveChat; bad JSON or a
                            // missing field is caught and the message dropped.
                            String data = jsonObject.getString("data");
                            SolveChat solveChat = gson.fromJson(data, new TypeToken<SolveChat>(){}.getType());
                            onNewChatMessage(solveChat);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).connectOnBuild()
                .build();
        // Live merging resumes only here, after a history page has arrived.
        paused = false;


    }

    /**
     * 判断消息与当前用户是否相关联：消息发送者为当前用户或当前老师
     * @param chat  收到的聊天消息
     */
    protected boolean isRelatedToMe(SolveChat chat){
       // A chat counts when its shown sender's userId or thirdId equals userId or, as text, equals
       // teacherId.
       return chat!=null
               &&chat.show!=null
               &&chat.show.userInfo!=null
               &&(chat.show.userInfo.userId==userId
               ||chat.show.userInfo.thirdId==userId
               ||TextUtils.equals(String.valueOf(chat.show.userInfo.userId),teacherId)
               ||TextUtils.equals(String.valueOf(chat.show.userInfo.thirdId),teacherId));
    }

    /**
     * Login is judged only by a non-empty token.
     */
    protected boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }
}
