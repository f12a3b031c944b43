/*
 * Runs a watch screen for one room. It reads rid and vid from the launching intent and has
 * WatchCondition load the matching Watch record, then reacts to the observable slots it exposes.
 * Each loaded Watch fills the title, teacher and description, rebuilds a one-tab pager, and
 * becomes a WatchMediaSource handed to a retained WatchFragment player. Type 0 records start a
 * 15-second poll that reloads the same rid and vid until another type arrives or the activity is
 * destroyed. Password-locked playback goes through WatchEncryPanel, whose onUnlock calls
 * verifyPassword, and the verified source comes back through mediaSource.
 */
package com.telrobex.watch;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrobex.library.widget.ExpandableTextView;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.viewpager.CacheFragmentAdapter;
import com.telrobex.watch.live.ChatFragment;
import com.telrobex.watch.model.Vod;
import com.telrobex.watch.model.Watch;
import com.telrobex.watch.model.WatchMediaSource;
import com.telrobex.watch.panel.WatchEncryPanel;
import com.telrobex.watch.vod.VodsFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@NBSInstrumented
@com.sankuai.waimai.router.annotation.RouterUri(path = "/watch")
public class WatchActivity extends BaseActivity implements WatchEncryPanel.UnlockListener {

    protected CollapsingToolbarLayout collapsingLayout;
    protected AppBarLayout appBar;
    protected ConstraintLayout playLayout;
    protected ConstraintLayout descLayout;

    protected ExpandableTextView expandableDesc;

    protected ImageView imgDesc;
    protected ImageButton btnBack;

    protected TextView textTitle;
    protected TextView textTeacher;
    protected ImageView imgAuth;

    protected TabLayout tabExtra;
    protected ViewPager pagerExtra;
    protected CacheFragmentAdapter<BaseFragment, Boolean> pagerAdapter;

    /**
     * Set only by parseIntent, so the poll and the chat tab always use the room from the latest
     * intent, even after a Vod selection loads another room.
     */
    protected String roomId;

    private String sessionId;
    private boolean isLive;

    protected WatchCondition condition;
    protected WatchFragment watchFragment;
    protected ChatFragment chatFragment;
    private WatchEncryPanel encryPanel;

    private Disposable pollDisposable;
    private String vid;
    private String uuid;
    private Watch watch;

    /**
     * Runs on every Watch emission, including each 15-second poll reload, so everything here must
     * tolerate being applied repeatedly to the same record.
     */
    private Character<Watch> watchCallback = new Character<Watch>() {

        @Override public void onValueReceived(Watch data) {
            // Only the first teacher is shown; with a null or empty list the teacher text and
            // badge keep their previous values.
            if(data.teacher != null && !data.teacher.isEmpty()) {
                Watch.Teacher teacher = data.teacher.get(0);
                textTeacher.setText(teacher.nickname);
                // The badge needs both a non-empty nickname and isAuth(), so an authorised teacher
                // with a blank nickname stays hidden.
                imgAuth.setVisibility(
                        !TextUtils.isEmpty(textTeacher.getText()) && teacher.isAuth() ?
                                View.VISIBLE : View.GONE);
            }

            // 轮询更新
            if(data.getType() == 0) {
                // The null check keeps one interval alive across repeated type 0 emissions instead
                // of stacking a new timer per poll result.
                if(pollDisposable == null) {
                    pollDisposable = Observable.interval(15, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(pollConsumer, new Consumer<Throwable>() {
                                // A failing interval stops itself here but leaves the field
                                // non-null, so the null check above will not start a new poll.
                                @Override public void accept(Throwable throwable) throws Exception {
                                    if(pollDisposable != null) {
                                        pollDisposable.dispose();
                                    }
                                }
                            });
                }
            } else {
                // 释放定时器
                if(pollDisposable != null) {
                    pollDisposable.dispose();
                    pollDisposable = null;
                }
            }

            // Type 2 is the only non-live case; the same test picks the pager tab, true giving the
            // chat tab and false the vod history tab.
            isLive = data.getType() != 2;
            watch = data;

            // 初始化历史和聊天
            setupPager(data.getType() != 2);

            WatchMediaSource mediaSource = new WatchMediaSource();
            mediaSource.type = data.getType();
            mediaSource.uri = data.getUri();
            mediaSource.title = data.getTitle();
            mediaSource.desc = data.getDesc();
            // Share title and content fall back to the record's own title and description when
            // videoInfo or its shareInfo is missing.
            mediaSource.shareTitle = data.videoInfo != null && data.videoInfo.shareInfo != null ? data.videoInfo.shareInfo.title : data.getTitle();
            mediaSource.shareContent = data.videoInfo != null && data.videoInfo.shareInfo != null ? data.videoInfo.shareInfo.desc : data.getDesc();
            mediaSource.cover = data.getCover();
            // Without share info the link is an empty string, never null.
            mediaSource.share = data.videoInfo != null && data.videoInfo.shareInfo != null ? data.videoInfo.shareInfo.link : "";
            // Portrait only when videoInfo exists and videoType is 1; this drives
            // animatePlayerHeight in showMedia.
            mediaSource.isPortrait = data.videoInfo != null && data.videoInfo.videoType == 1;
            mediaSource.setLock(data.isLock());

            mediaSource.lockMsg = data.videoInfo != null ? data.videoInfo.msg : "";

            // 播放以密码解锁，无需再验证密码
            boolean unlocked = condition.isUnlocked(data.getVid());
            if(unlocked) {
                data.setNeedPassword(false);
                mediaSource.setNeedPassword(false);
            } else {
                mediaSource.setNeedPassword(data.isNeedPassword());
            }

            // 整个直播被锁定
            showMedia(data.getVid(), mediaSource, data.videoInfo != null && data.videoInfo.lock);
        }
    };

    /**
     * Receives the source emitted after a successful verifyPassword; the password was just
     * accepted, so it is forced to not need one before going to the player.
     */
    private Character<WatchMediaSource> mediaCallback = new Character<WatchMediaSource>() {

        @Override public void onValueReceived(WatchMediaSource mm) {
            mm.setNeedPassword(false);
            watchFragment.postMediaSource(mm);
        }

        @Override public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
        }
    };

    /**
     * Shows the result string posted by verifyPassword as a short toast.
     */
    private Character<String> toastCallback = new Character<String>() {

        @Override public void onValueReceived(String data) {
            Toast.makeText(WatchActivity.this, data, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * A selected Vod reloads the Watch for that vod's own room and id; the activity's roomId and
     * vid stay unchanged.
     */
    private Character<Vod> vodCallback = new Character<Vod>() {

        @Override public void onValueReceived(Vod data) {
            condition.loadWatch(data.idRoom, data.id);
        }
    };

    /**
     * Each tick reloads the intent's rid and vid; the result arrives again through watchCallback.
     */
    private final Consumer<Long> pollConsumer = new Consumer<Long>() {

        @Override public void accept(Long along) throws Exception {
            condition.loadWatch(roomId, vid);
        }
    };

    /**
     * Requires condition to be assigned already, which is why onCreate calls this last.
     */
    protected void parseIntent(Intent intent) {
        this.roomId = intent.getStringExtra("rid");
        this.vid = intent.getStringExtra("vid");
        condition.loadWatch(roomId, vid);
    }

    /**
     * Animates the player between a square (height equal to screen width) and the watchPlayHeight
     * dimension over 500 ms, moving the description block with it.
     */
    public void animatePlayerHeight(boolean portrait) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Using the width as the height makes the portrait player square; for a 1080 px wide
        // screen the target is 1080 px.
        final int playerHeight = dm.widthPixels;
        final int playerHeightSmall = getResources().getDimensionPixelOffset(R.dimen.watchPlayHeight);
        ViewGroup.LayoutParams playLp = playLayout.getLayoutParams();

        if (portrait) {
            // Math.max(diff, 5) equals 5 whenever diff is at most 5, so with a 1080 px target and
            // the player already at 1077 px or taller, nothing is animated.
            if (Math.max(playerHeight - playLp.height, 5) == 5) {
                return;
            }
            // The animation always starts from the small height, not from the current one, so a
            // player at an in-between height jumps before growing.
            ValueAnimator animator = ValueAnimator.ofInt(playerHeightSmall, playerHeight);
            final CollapsingToolbarLayout.LayoutParams lp = ((CollapsingToolbarLayout.LayoutParams) descLayout.getLayoutParams());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int height = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams params = playLayout.getLayoutParams();
                    params.height = height;
                    // Raising the collapsing toolbar's minimum height to the player height keeps
                    // the player from being collapsed away with the app bar.
                    collapsingLayout.setMinimumHeight(height);
                    playLayout.setLayoutParams(params);
                    // The description sits directly under the player, so its top margin tracks the
                    // animated height frame by frame.
                    lp.topMargin = height;
                    descLayout.setLayoutParams(lp);
                }
            });
            animator.setDuration(500);
            animator.start();
        } else {
            // Mirror of the portrait check: skips when the player is at most 5 px taller than the
            // small height, or already smaller.
            if (Math.max(playLp.height - playerHeightSmall, 5) == 5) {
                return;
            }
            ValueAnimator animator = ValueAnimator.ofInt(playerHeight, playerHeightSmall);
            final CollapsingToolbarLayout.LayoutParams lp = ((CollapsingToolbarLayout.LayoutParams) descLayout.getLayoutParams());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int height = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams params = playLayout.getLayoutParams();
                    params.height = height;
                    collapsingLayout.setMinimumHeight(height);
                    playLayout.setLayoutParams(params);
                    lp.topMargin = height;
                    descLayout.setLayoutParams(lp);
                }
            });
            animator.setDuration(500);
            animator.start();
        }
    }

    /**
     * The pager always holds exactly one item, so it shows a single tab whose kind is picked by
     * the live flag.
     */
    protected void setupPager(boolean live) {
        List<Boolean> dummies = new ArrayList<>();
        dummies.add(live);

        // The adapter and tab wiring are created once; later Watch emissions only swap the single
        // item, letting the adapter reuse fragments by key.
        if(this.pagerAdapter == null) {
            this.pagerAdapter = new CacheFragmentAdapter<>(getSupportFragmentManager());
            pagerAdapter.setProvider(pagerCallback);
            pagerAdapter.updateItems(dummies);
            pagerExtra.setAdapter(pagerAdapter);
            tabExtra.setupWithViewPager(pagerExtra);
        } else {
            pagerAdapter.updateItems(dummies);
        }
    }

    /**
     * Title and description are updated even when there is no player fragment, before the early
     * return below.
     */
    protected void showMedia(String vid, WatchMediaSource source, boolean lockedByLive) {
        textTitle.setText(source.title);
        expandableDesc.setExpandableText(source.desc);

        if(watchFragment == null) {
            return;
        }

        // Runs on each call, but the 5 px guard in animatePlayerHeight makes repeat calls with the
        // same orientation no-ops.
        animatePlayerHeight(source.isPortrait);

        if(lockedByLive) {
            // A panel that is already showing is left alone, so poll reloads of a locked live
            // record do not reset what the user is typing.
            if(encryPanel == null || encryPanel.isShowing()) {
                return;
            }

            // The player gets a type 0 source carrying only the cover, so it shows the poster
            // instead of the locked stream while the panel is up.
            WatchMediaSource mediaSource = new WatchMediaSource();
            mediaSource.type = 0;
            mediaSource.cover = source.cover;
            watchFragment.postMediaSource(mediaSource);

            // The real source is parked in the panel and returns through onUnlock together with
            // the typed password.
            encryPanel.setPendingMedia(vid, source);
            encryPanel.clearInput();
            encryPanel.show();
        } else {
            watchFragment.postMediaSource(source);
        }
    }

    @Override
    @NonNull public Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private CacheFragmentAdapter.FragmentProvider<BaseFragment, Boolean> pagerCallback = new CacheFragmentAdapter.FragmentProvider<BaseFragment, Boolean>() {

        // The Boolean item is the live flag from setupPager; true builds the chat fragment, which
        // parseInt will fail to create with NumberFormatException if roomId is null or not
        // numeric.
        @Override public BaseFragment create(Boolean dummy) {
            if(dummy) {
                // Kept in a field so onBackPressed can ask whether its editor is open.
                chatFragment = new ChatFragment(Integer.parseInt(roomId));
                return chatFragment;
            }

            return new VodsFragment();
        }

        // Distinct keys let the adapter tell the chat and history fragments apart when the single
        // item flips between live and non-live.
        @Override public String getFragmentKey(Boolean dummy) {
            return dummy ? "live" : "vod";
        }

        @Override public String getFragmentTitle(Boolean dummy) {
            return getString(dummy ? R.string.watchLiveChat : R.string.watchVodHistories);
        }
    };

    /**
     * Called by WatchEncryPanel; a correct password ends up in mediaCallback and the toast, while
     * a wrong one produces no emission on mediaSource.
     */
    @Override
    public void onUnlock(String vid, WatchMediaSource source, String password) {
        condition.verifyPassword(roomId, vid, password, source);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled child activity, closes this
        // screen.
        if(resultCode != Activity.RESULT_OK) {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While a chat fragment exists, back only proceeds when its editor is showing; otherwise
        // the press is swallowed, and the toolbar back button follows the same rule because it
        // calls this method.
        if(chatFragment != null && !chatFragment.isEditorShowing()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.watch_activity_watch);

        btnBack = ((ImageButton)findViewById(R.id.btnBack));
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Instrumentation hooks wrap the click so the back action is timed and tracked.
                NBSActionInstrumentation.onClickEventEnter(v);
                WatchActivity.this.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        appBar = (AppBarLayout)findViewById(R.id.viewAppbar);
        playLayout = ((ConstraintLayout)findViewById(R.id.layoutPlay));
        descLayout = ((ConstraintLayout)findViewById(R.id.layoutDesc));
        collapsingLayout = ((CollapsingToolbarLayout)findViewById(R.id.viewCollapsing));
        expandableDesc = ((ExpandableTextView)findViewById(R.id.textDesc));
        // Clearing the text view's own click listener leaves expand and collapse to the imgDesc
        // button alone.
        expandableDesc.setOnClickListener(null);
        expandableDesc.setSelectedListener(new ExpandableTextView.SelectedListener() {

            @Override public void onSelectedChanged(boolean selected) {
                imgDesc.setSelected(selected);
            }
        });
        expandableDesc.setToggleListener(new ExpandableTextView.ToggleListener() {

            @Override public void onToggle(boolean ellipsized) {
                // The expand arrow is only visible while the description is ellipsized, so short
                // descriptions show no toggle.
                imgDesc.setVisibility(ellipsized ? View.VISIBLE : View.GONE);
            }
        });
        imgDesc = ((ImageView)findViewById(R.id.imgDesc));
        imgDesc.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                expandableDesc.toggleExpanded();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        textTitle = ((TextView)findViewById(R.id.textTitle));
        textTeacher = ((TextView)findViewById(R.id.textTeacher));
        imgAuth = ((ImageView)findViewById(R.id.imgAuth));
        tabExtra = ((TabLayout)findViewById(R.id.tabExtra));
        pagerExtra = ((ViewPager)findViewById(R.id.pagerExtra));
        //data
        condition = com.telrobex.platform.architecture.ArchitectureUtil.getActivityViewModel(this, WatchCondition.class);
        uuid = com.telrobex.chat.common.utils.DateUtils.getCurrentTime("");
        FragmentManager fm = getSupportFragmentManager();
        // Reusing the fragment tagged watch avoids adding a second player when the activity is
        // recreated with saved fragments.
        watchFragment = ((WatchFragment)fm.findFragmentByTag("watch"));
        if(watchFragment == null) {
            watchFragment = new WatchFragment();
            fm.beginTransaction().add(R.id.viewPlay, watchFragment, "watch").commit();
        }
        // Observers are registered before parseIntent starts the first load so its result is not
        // missed.
        condition.vod.observeCharacter(this, vodCallback);
        condition.watch.observeCharacter(this, watchCallback);
        condition.mediaSource.observeCharacter(this, mediaCallback);
        condition.result.observeCharacter(this, toastCallback);
        // Load failures of the Watch go to a shared API error listener.
        condition.watch.observeErrors(this, com.telrobex.platform.common.api.ApiManager.createErrorListener(this));

        // Created once per activity and reused for every locked record; its unlock callback is
        // this activity.
        encryPanel = new WatchEncryPanel(WatchActivity.this);
        encryPanel.setUnlockListener(this);

        this.parseIntent(this.getIntent());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.sessionId = com.telrobex.chat.common.utils.DateUtils.getCurrentTime("");
        // Stops the polling timer so it cannot keep calling loadWatch after the screen is gone.
        if(pollDisposable != null) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads with its rid and vid; an existing poll keeps running and picks up
        // the new values on its next tick.
        this.parseIntent(intent);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        // One second after each resume the app bar collapses with animation, so returning to the
        // screen always ends collapsed.
        this.appBar.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                appBar.setExpanded(false, true);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 1000);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    ///////////////////////////////Instrumented///////////////////////////////////////////////

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gesture tracking sees each touch before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
