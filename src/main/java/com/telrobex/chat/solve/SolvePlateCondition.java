/*
 * Holds the state of one chat room screen: the selected room and group, the filter mode, paged
 * history, the pinned chat and a live socket feed. History is fetched on an IO thread through
 * HistoryLoader into resultPlot. It is then reversed, filtered and prepended to the Differ's list.
 * After a first page, a socket is opened; its messages, like the echoes of sent messages, pass
 * through onNewChat and addChatToList into the same list. setDiffCallback has to run before join,
 * reload or any incoming chat, because those push work onto the Differ.
 */
package com.telrobex.chat.solve;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrobex.chat.AppResources;
import com.telrobex.chat.model.Group;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.model.SolveResult;
import com.telrobex.chat.model.SolveSource;
import com.telrobex.chat.solve.item.DiffCallbackWrapper;
import com.telrobex.chat.solve.item.Differ;
import com.telrobex.chat.solve.model.RoomInfo;
import com.telrobex.chat.solve.repository.SolveRepository;
import com.telrobex.io.socket.SocketManager;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.utils.ImageCompressor;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.sankuai.waimai.router.Router;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SolvePlateCondition extends Condition {

    /**
     * Mode used when the LiveData value is empty; a socket is opened only while this mode is
     * active.
     */
    protected static String DEFAULT_FILTER_MODE = "0";

    String groupId;
    String roomId;
    /**
     * Page size sent with every history request.
     */
    int pageSize = 10;
    /**
     * Result of the last load-more page. loadHistory(true, ...) takes its latest id as the cursor,
     * so each older page continues from the previous one.
     */
    private SolveResult lastResult;

    final SolveRepository repository = new SolveRepository();
    /**
     * A no-argument Handler binds to the looper of the constructing thread; every Differ this
     * class creates is handed this handler.
     */
    private final Handler handler = new Handler();
    /**
     * Set by resetChatState and cleared by onResultLoaded. While it is true, onNewChat drops every
     * chat, so socket messages cannot enter a list that was just cleared and not yet refilled.
     */
    private boolean closed = false;
    private final SimpleDateFormat dateFormatToday = new SimpleDateFormat("yyyy-MM-dd");
    private String dateFormatOld = "";
    private String dateFormatPlain = "";
    private final Gson gson = new Gson();

    private String extraId;

    public final MutableLiveData<String> filterMode = new MutableLiveData<>(DEFAULT_FILTER_MODE);
    public final MutableLiveData<String> roomTitle = new MutableLiveData<>();
    public final MutableLiveData<SolveChat> topChat = new MutableLiveData<>();
    public final MutableLiveData<Integer> badgeCount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final Plot<SolveResult> resultPlot = new Plot<>();
    public final Plot<SolveChat> chatPlot = new Plot<>();
    public final Plot<CharSequence> textPlot = new Plot<>();
    public final Plot<List<Group>> groupsPlot = new Plot<>();
    public final Plot<List<RoomInfo>> roomsPlot = new Plot<>();
    public final Plot<RoomInfo> roomPlot = new Plot<>();

    private SocketManager socketClient;
    /**
     * The list the Differ last passed to setList; nulled on reset and returned by getChatList.
     */
    private List<SolveChat> chatList;
    private Differ<SolveChat> differ;

    private SolveSource chatUser = Router.getService(SolveSource.class, "chatroom_user");
    private String socketKey;
    private String clinicUrl;
    private String roomName;

    public SolvePlateCondition(@NonNull Application application) {
        super(application);
        dateFormatOld = application.getResources().getString(AppResources.ChatStrings.chatroom_messages_date_format1);
        dateFormatPlain = application.getResources().getString(AppResources.ChatStrings.chatroom_messages_date_format2);
        // Registered forever: every RoomInfo delivered to roomPlot updates roomName and sends a
        // view event, and this class never removes the observer.
        roomPlot.observeCharacterForever(new Character<RoomInfo>() {
            @Override
            public void onValueReceived(@NonNull RoomInfo value) {
                SolvePlateCondition.this.roomName = value.roomName;
                //给关键数据字段加非空判断，如果为null或undefined，将此字段置为空字符串
                String nickName = chatUser.getSubtitle();
                nickName = TextUtils.isEmpty(nickName) ? "" : nickName;
                SensorsTracker.trackWithProperties("browse_content_liveroom_image_old", PropertyBuilder.newBuilder()
                        .putString("nick_name", nickName)
                        .putString("nick_name_ucenter", chatUser.getTitle())
                        .putString("liveroom_id", value.roomId)
                        .putString("liveroom_name", value.roomName)
                        .getProperties());
            }
        });
        // Room list loading starts as soon as the object is built.
        loadRooms();
    }

    /**
     * A null or empty LiveData value falls back to the default, so callers always get a non-empty
     * mode.
     */
    public String getFilterMode() {
        String mode = filterMode.getValue();
        return !TextUtils.isEmpty(mode) ? mode : DEFAULT_FILTER_MODE;
    }

    public String getExtraId() {
        return extraId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * The value returned here is the one compared against user ids and thirdId throughout this
     * class.
     */
    public int getChatUserId() {
        return chatUser.getCount();
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * Decodes the file at screen size, re-encodes it as JPEG at quality 100 and uploads the bytes
     * as a Base64 string. The work runs on the IO scheduler, and the returned Plot carries the
     * upload's string reply.
     */
    public Plot<String> compressAndUpload(File file) {
        Plot<String> plot = new Plot<>();
        plot.subscribeSingle(Observable.just(file)
                .flatMap(new Function<File, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(File file) throws Exception {
                        Bitmap bmp = ImageCompressor.decodeForScreen(file.getPath());
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] bytes = baos.toByteArray();
                        // Base64.DEFAULT wraps the output into lines, so the uploaded string
                        // contains line breaks.
                        return repository.uploadImage(Base64.encodeToString(bytes, Base64.DEFAULT));
                    }
                })
                .subscribeOn(Schedulers.io())
        );
        return plot;
    }

    /**
     * Runs only for the first page of a fresh load. Clearing closed here is what lets socket and
     * sent messages through onNewChat again.
     */
    protected void onResultLoaded(SolveResult result) {
        LogUtils.logDefault("initChatroom %s %s %s", this.roomId, this.groupId, this.extraId);
        this.loadRoomTitle();
        this.postTopChat(result.top);
        this.closed = false;
    }

    /**
     * Any previous socket is disconnected first, so only one callback feeds the list. Each message
     * is JSON whose "data" field holds a string that Gson parses into a SolveChat; a message that
     * fails to parse is printed and dropped.
     */
    protected void connectSocket(SolveResult result) {
        clinicUrl = result.clinicUrlNew;

        if (socketClient != null) {
            socketClient.disconnect();
            socketClient = null;
        }

        socketClient = new SocketManager.Builder()
                .withUrl(socketKey)
                .withRooms(result.getChatSockets())
                .withMessageCallback(new SocketManager.MessageCallback() {
                    @Override
                    public void onMessage(String receivedData) {
                        if (TextUtils.isEmpty(receivedData)) {
                            return;
                        }
                        SolveChat solveChat;
                        try {
                            JSONObject jsonObject = new JSONObject(receivedData);
                            Type type = new TypeToken<SolveChat>() {
                            }.getType();
                            solveChat = gson.<SolveChat>fromJson(jsonObject.getString("data"), type);
                            onNewChat(solveChat);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .connectOnBuild()
                .build();

    }

    protected boolean hasGroup() {
        return !TextUtils.isEmpty(groupId);
    }

    public boolean canSpeak() {
        return chatUser.isEnabled();
    }

    public boolean hasRole(int role) {
        return chatUser.isSupported(role);
    }

    /**
     * True only when the sender's role is one chatUser supports. Inside a group, it also requires
     * the chat to answer a user whose thirdId equals chatUser.getCount(); without a group, the
     * role check alone decides.
     */
    protected boolean isMentioningMe(@Nullable SolveChat solveChat) {
        if (solveChat != null && solveChat.show != null && solveChat.show.userInfo != null && chatUser != null && chatUser.isSupported(solveChat.show.userInfo.userRole)) {
            if (hasGroup()) {
                return solveChat.responseInfo != null && solveChat.responseInfo.userInfo != null
                        && solveChat.responseInfo.userInfo.thirdId == chatUser.getCount();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Skips while a history request is running without a result yet, or while the socket is
     * connected. Otherwise it clears the list and results and loads the first page.
     */
    public void join() {
        if (resultPlot.getValue() == null && resultPlot.hasSubscription()) {
            LogUtils.logDefault("it's loading");
            return;
        }
        if (socketClient != null && socketClient.isConnected()) {
            LogUtils.logDefault("you are in the room already.");
            return;
        }
        LogUtils.logDefault("prepare join the room");
        resetChatState();
        reload();
    }

    /**
     * Unlike closeSocket, this keeps the socketClient reference, so a later connectSocket
     * disconnects it once more before building a new one.
     */
    public void disconnectSocket() {
        if (socketClient != null) {
            socketClient.setMessageCallback(null);
            socketClient.disconnect();
        }
    }

    public void reload() {
        loadHistory(false, null, null);
    }

    /**
     * Only one request runs at a time; a call made while resultPlot holds a subscription is
     * ignored. With old set, the cursor comes from lastResult, otherwise from the displayed
     * result. An empty cursor marks a first page, which is the only case that shows the loading
     * indicator.
     */
    public void loadHistory(boolean old, @Nullable Long startValue, @Nullable Long endValue) {
        if (resultPlot.hasSubscription()) {
            return;
        }
        SolveResult oldResult;
        if (old) {
            oldResult = lastResult;
        } else {
            oldResult = resultPlot.getValue();
        }
        final String lastId = oldResult != null ? oldResult.getLatestId() : "";
        LogUtils.logDefault("oldResult:%s lastId=%s", oldResult != null, lastId);
        // postValue is used because the later loading updates are posted from the IO chain.
        loading.postValue(TextUtils.isEmpty(lastId));
        final boolean isLoadingMore = old;
        final SolveResult tempResult = oldResult;
        Observable<SolveResult> fetch = Observable.just(0)
                .flatMap(new HistoryLoader(this, lastId, startValue, endValue))
                .map(new Function<SolveResult, SolveResult>() {
                    @Override
                    public SolveResult apply(SolveResult solveResult) throws Exception {
                        // A refresh that has a cursor but gets no feeds is turned into an error,
                        // which reaches doOnError and hides the loading indicator. An empty first
                        // page or an empty load-more page passes through unchanged.
                        if (solveResult.feeds == null || solveResult.feeds.isEmpty()) {
                            if (!isLoadingMore && !TextUtils.isEmpty(lastId)) {
                                throw new NullPointerException("nothing");
                            }
                        } else {
                            if (isLoadingMore) {
                                lastResult = solveResult;
                            }
                            // Reversed in place before prepending. Because of that, in doOnNext
                            // the type-1 chat that comes last after reversing becomes top.
                            Collections.reverse(solveResult.feeds);
                        }
                        return solveResult;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading.postValue(false);
                    }
                })
                .doOnNext(new Consumer<SolveResult>() {
                    @Override
                    public void accept(SolveResult solveResult) throws Exception {
                        if (solveResult.feeds != null && !solveResult.feeds.isEmpty()) {
                            // Filtering runs before formatting, so dropped chats never get a
                            // formatted time.
                            solveResult.feeds = SolveChatFilter.INSTANCE.filterSolveChats(solveResult.feeds);
                            for (SolveChat chat : solveResult.feeds) {
                                formatShowTime(chat);
                                if (chat.getType() == 1) {
                                    solveResult.top = chat;
                                }
                            }
                        }
                        loading.postValue(false);
                    }
                })
                .doAfterNext(new Consumer<SolveResult>() {
                    @Override
                    public void accept(SolveResult solveResult) throws Exception {
                        final List<SolveChat> history = solveResult.feeds;
                        //首次进入聊天室
                        if (tempResult == null) {
                            onResultLoaded(solveResult);
                            //点开时历史聊天记录上拉刷新的时候
                            if (isLoadingMore) {
                                // A load-more with no stored lastResult still counts as a first
                                // load here, but it closes the socket instead of opening one.
                                closeSocket();
                            } else {
                                //对于第一次初始化的才重新连接，而上拉刷新历史聊天记录的则不用
                                if (TextUtils.equals(getFilterMode(), DEFAULT_FILTER_MODE)) {
                                    connectSocket(solveResult);
                                }
                            }
                        }

                        if (history != null && !history.isEmpty()) {
                            Differ.log("loadHistory %s", history.size());
                            // The history is inserted at index 0, ahead of any chats already
                            // present, inside a runnable queued on the Differ. The instrumentation
                            // calls only wrap the mutation.
                            differ.push(new Runnable() {
                                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                                @Override
                                public void run() {
                                    NBSRunnableInstrumentation.preRunMethod(this);
                                    differ.list().addAll(0, history);
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                }
                            });
                        }
                    }
                })
                .subscribeOn(Schedulers.io());

        resultPlot.subscribeSingle(fetch);
    }

    protected void loadRoomTitle() {
        repository.fetchNoticeText(this.roomId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // A failed fetch posts null, so observers drop any stale title.
                        roomTitle.postValue(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        roomTitle.postValue(null);
                    }
                });
    }

    /**
     * A non-null callback quits and clears any current Differ and starts a new one. Its wrapper
     * stores each list the Differ sets into chatList before forwarding it. A null callback only
     * quits the current Differ and keeps its reference.
     */
    public void setDiffCallback(Differ.Callback<SolveChat> callback) {
        if (callback != null) {
            if (this.differ != null) {
                this.differ.clear();
                this.differ.quit();
            }
            this.differ = new Differ<>("chat-diff", handler);
            this.differ.setCallback(new DiffCallbackWrapper<SolveChat>(callback) {
                @Override
                public List getList() {
                    return chatList;
                }

                @Override
                public void setList(List list) {
                    chatList = list;
                    super.setList(chatList);
                }
            });
            this.differ.start();
        } else if (this.differ != null) {
            this.differ.quit();
        }
    }

    protected void onNewChat(final SolveChat solveChat) {
        // Chats that arrive between resetChatState and the next onResultLoaded are dropped here.
        if (solveChat == null || closed) return;
        LogUtils.logDefault("onNewChatMsgReceived solveChat[%s] %s", solveChat.getMessageId(), solveChat.getType());

        boolean isAddToMyList = true;
        boolean isSameUserGrouponMsg = false;

        switch (solveChat.getType()) {
            // Type 1 becomes the pinned chat and type 2 clears it; both are still added to the
            // list as usual.
            case 1:
                postTopChat(solveChat);
                break;
            case 2:
                postTopChat(null);
                break;
            // Types 4 and 5 set same-user handling: this user's own chats are protected from
            // removal, and a chat sent by this user is not inserted.
            case 4:
            case 5:
                isSameUserGrouponMsg = true;
                break;
            // Without responseInfo the chat is ignored entirely. Otherwise it is inserted only
            // when it answers the current user, and it still removes chats whose ids it lists.
            case 7:
                if (solveChat.responseInfo == null) {
                    return;
                }
                isAddToMyList = solveChat.responseInfo.userInfo != null && solveChat.responseInfo.userInfo.thirdId == chatUser.getCount();
                isSameUserGrouponMsg = true;
                break;
            // Into a non-empty list this is never inserted; it only removes entries whose ids it
            // lists or matches.
            case 3:
                isAddToMyList = false;
                isSameUserGrouponMsg = true;
                break;
            default:
                break;
        }

        final boolean isSameUser = isSameUserGrouponMsg;
        final boolean addToList = isAddToMyList;

        // The list edit is queued on the Differ, so it is ordered with history inserts and resets.
        this.differ.push(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                addChatToList(differ.list(), solveChat, addToList, isSameUser);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    protected void loadRooms() {
        // Any running rooms request is cancelled first, so only the newest result reaches
        // roomsPlot.
        roomsPlot.cancelSubscription();
        Observable<List<RoomInfo>> fetch = repository.fetchUserRooms().subscribeOn(Schedulers.io());
        roomsPlot.subscribeSingle(fetch);
    }

    /**
     * The server's reply is merged through onNewChat after it is emitted, the same path as socket
     * messages, so it follows the closed flag and the type rules.
     */
    public void sendMessage(String message, String type) {
        final String userId = String.valueOf(chatUser.getCount());

        Observable<SolveChat> request = repository.postSolveChat(roomId, groupId, message, type, userId)
                .subscribeOn(Schedulers.io())
                .doAfterNext(new Consumer<SolveChat>() {
                    @Override
                    public void accept(SolveChat solveChat) throws Exception {
                        onNewChat(solveChat);
                    }
                });

        chatPlot.subscribeSingle(request);
    }

    public void setChatroomKeepFilter(String roomId, String groupId, String extraId) {
        // Switches the room while keeping the current filter mode.
        setChatroom(roomId, groupId, getFilterMode(), extraId);
    }

    /**
     * setValue on MutableLiveData must be called on the main thread. An empty groupId is stored as
     * "", which makes HistoryLoader fetch the group list first. Room info is fetched again only
     * when the room or group changes, and the constructor's roomPlot observer then records
     * roomName. History is not reloaded here.
     */
    public void setChatroom(String roomId, String groupId, String filterMode, String extraId) {
        LogUtils.logDefault("setChatroom roomId=[%s] groupId=[%s] filterMode=%s %s", roomId, groupId, filterMode, extraId);

        this.extraId = extraId;
        this.filterMode.setValue(TextUtils.isEmpty(filterMode) ? DEFAULT_FILTER_MODE : filterMode);

        if (TextUtils.isEmpty(groupId)) {
            groupId = "";
        }

        if (!TextUtils.equals(this.roomId, roomId) || !TextUtils.equals(this.groupId, groupId)) {
            this.roomId = roomId;
            this.groupId = groupId;
            Observable<RoomInfo> fetch = repository.fetchRoomInfo(roomId).subscribeOn(Schedulers.io());
            roomPlot.subscribeSingle(fetch);
        }

    }

    /**
     * A different mode tears down the socket, clears the list and results, and fetches the first
     * page again; the same mode does nothing.
     */
    public void setFilterMode(String filterMode) {
        if (TextUtils.equals(getFilterMode(), filterMode)) {
            return;
        }
        this.filterMode.setValue(filterMode);
        disconnectSocket();
        resetChatState();
        reload();
    }

    public void setSocketKey(String socketKey) {
        this.socketKey = socketKey;
    }

    /**
     * Seeds the cursor that loadHistory(true, ...) uses for older pages.
     */
    public void setLastResult(SolveResult lastResult) {
        this.lastResult = lastResult;
    }

    public void postTopChat(SolveChat topChat) {
        this.topChat.postValue(topChat);
    }

    /**
     * Nulls the reference, so join no longer sees a connected socket and the next connectSocket
     * builds without a prior disconnect.
     */
    public void closeSocket() {
        if (socketClient != null) {
            socketClient.setMessageCallback(null);
            socketClient.disconnect();
            socketClient = null;
        }
    }

    /**
     * Walks the list from the last index down. The new chat goes right after the first entry met
     * whose time is not later than its own, and at most once; if every entry is later, it is not
     * inserted. Example: with times [10, 20, 30] and a new chat at 25, index 2 is skipped, index 1
     * matches, and the chat lands at index 2, giving [10, 20, 25, 30].
     */
    protected void addChatToList(List<SolveChat> oldList, SolveChat solveChat, boolean addToList, boolean delSameUserChat) {
        if (oldList == null) {
            return;
        }
        LogUtils.logDefault("addChat2OldList size:%s start", oldList.size());
        formatShowTime(solveChat);

        if (oldList.isEmpty()) {
            // An empty list takes the chat when it would be inserted or carries same-user
            // handling, so even type-3 chats can appear here.
            if (addToList || delSameUserChat) {
                oldList.add(solveChat);
            }
            return;
        }

        List<String> deleteIDList = solveChat.getDels();
        String newChatId = solveChat.getMessageId();
        SolveChat triple;
        for (int i = oldList.size() - 1; i >= 0; i--) {
            final int oldIndex = i;
            triple = oldList.get(oldIndex);
            formatShowTime(triple);
            boolean isTripleSameUser = triple.getUserId() == chatUser.getCount();
            // own messages are kept when same-user chats are skipped
            boolean canRemove = !(delSameUserChat && isTripleSameUser);

            // Going downward means inserting at oldIndex + 1 never shifts an index that is still
            // to be visited.
            if (triple.getTime() <= solveChat.getTime()) {
                if (addToList) {
                    // With same-user handling, a chat sent by this user is skipped. Otherwise it
                    // is inserted, and addToList turns false so later entries cannot insert it
                    // again.
                    if (!delSameUserChat || solveChat.getUserId() != chatUser.getCount()) {
                        addToList = false;
                        oldList.add(oldIndex + 1, solveChat);
                    }
                }
            }

            String oldChatId = triple.getMessageId();
            boolean idMatches = TextUtils.equals(newChatId, oldChatId);
            // An entry with an empty id is removed unconditionally. An entry named in the new
            // chat's delete list, or sharing its id, is removed only when canRemove allows it.
            // Removing after the insert lets a repeated id drop its older copy.
            if (TextUtils.isEmpty(oldChatId) || ((deleteIDList != null && deleteIDList.contains(oldChatId)) || idMatches) && canRemove) {
                oldList.remove(triple);
            }
        }
    }

    protected void resetChatState() {
        chatList = null;
        resultPlot.reset();//每次切换筛选项或组件激活，清除历史结果
        differ.clear();//每次切换筛选项或组件激活，清除聊天信息
        // Set last, so onNewChat stays blocked until the next fresh result calls onResultLoaded.
        closed = true;
    }

    //格式 yyyy-MM-dd HH:mm:ss，今年的裁剪为 MM-dd HH:mm，今天的裁剪为 HH:mm
    protected void formatShowTime(SolveChat solveChat) {
        if (solveChat == null) return;
        // For a 19-character showTime, endIndex is 16, which cuts ":ss". Chats from today keep
        // characters 11 to 15, chats from this year keep 5 to 15, and older chats keep 0 to 15.
        // The today and year tests compare prefixes against the device date formatted as
        // yyyy-MM-dd. A string too short for these indexes throws, the exception is printed, and
        // showTimeFormatted stays unchanged.
        try {
            if (solveChat.show != null && !TextUtils.isEmpty(solveChat.show.showTime)) {
                String dateTimeNow = dateFormatToday.format(new Date());
                String[] dates = dateTimeNow.split("-");
                String year = dates[0];
                if (solveChat.show.showTime.startsWith(year)) {
                    int startIndex = solveChat.show.showTime.startsWith(dateTimeNow) ? 11 : 5;
                    int endIndex = solveChat.show.showTime.length() - 3;
                    solveChat.show.showTimeFormatted = solveChat.show.showTime.substring(startIndex, endIndex);
                } else {
                    solveChat.show.showTimeFormatted = solveChat.show.showTime.substring(0, solveChat.show.showTime.length() - 3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the list last handed to the Differ callback, or null after a reset or before any
     * list has been set.
     */
    public List<SolveChat> getChatList() {
        return chatList;
    }

}
