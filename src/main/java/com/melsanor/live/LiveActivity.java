/*
 * Runs the lesson screen for live and replay playback. onCreate reads a LiveConfigData parcelable
 * from the launching intent and binds the slide view, video view and top and bottom bars. It wires
 * their listeners to the LivePlayerManager singleton, which it initialises with the slide and
 * video containers. Player, chat, room-status and promote events come back through listeners
 * registered in initLiveCallbacks and update the views, a room-keyed LiveViewModel and a
 * StatisticViewModel that is started and stopped alongside playback. The chat input bar follows
 * the soft keyboard through SoftKeyboardHelper, and the lifecycle callbacks resume, stop and
 * release the shared player.
 */
package com.melsanor.live;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.melsanor.commonlib.data.live.LiveConfigData;
import com.melsanor.commonlib.utils.net.NetStateReceiver;
import com.melsanor.live.viewmodels.StatisticViewModel;
import com.melsanor.live.views.LivePPTView;
import com.melsanor.live.views.LivePromoteView;
import com.melsanor.live.views.LiveVideoView;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import unnamed.AnimSetCoordinator;
import unnamed.ChatListener;
import unnamed.ChatMessage;
import unnamed.LiveEventAdapter;
import unnamed.LiveKeys;
import unnamed.LivePlayerManager;
import unnamed.LiveStateListener;
import unnamed.LiveStatusListener;
import unnamed.CollectionUtils;
import unnamed.NetworkStatus;
import androidx.lifecycle.Observer;
import unnamed.PlaybackProgressListener;
import unnamed.PlayerListener;
import unnamed.PromoteItem;
import unnamed.PromoteResult;
import unnamed.PromoteResultListener;
import unnamed.SoftKeyboardHelper;
import unnamed.SpeedEntry;
import unnamed.StatisticRepository;
import unnamed.StatusBarUtil;
import androidx.lifecycle.ViewModelProvider;

/**
 * Registered with ARouter under this path, so other modules open the screen by path; the launching
 * intent must carry the live_config extra that onCreate reads.
 */
@Route(path = "/live/lesson")
public class LiveActivity extends AppCompatActivity implements NetStateReceiver.NetStateListener {

    /**
     * View references are bound by id in onCreate and stay null if onCreate leaves early because
     * the config extra is missing.
     */
    public View mainLayout;
    public LivePPTView pptView;
    public LiveVideoView videoView;
    public LiveTopSheet topSheet;
    public LiveBottomSheet bottomSheet;

    /**
     * Chat input bar, kept GONE until the keyboard helper reports the keyboard as shown.
     */
    public View bottomInput;
    public EditText inputEdit;
    public Button sendButton;

    public LiveSlideBar settingSlideBar;
    public LivePromoteView promoteView;

    public FrameLayout keyboardShadow;

    /**
     * Drives the show and hide animation of both sheets and is also handed to each sheet as its
     * AnimSetCallback.
     */
    public AnimSetCoordinator animCoordinator;
    public SoftKeyboardHelper keyboardHelper;
    /**
     * Scoped by a factory keyed on the room id; promoteView is given the same instance.
     */
    public LiveViewModel viewModel;
    public StatisticViewModel statisticViewModel;

    /**
     * The helper and its listener are created only on the first call, but start() runs on every
     * call; onDestroy stops it through releaseKeyboardHelper.
     */
    public final void initKeyboardHelper() {
        if (keyboardHelper == null) {
            keyboardHelper = new SoftKeyboardHelper(this);
            keyboardHelper.setOnSoftKeyBoardChangeListener(new SoftKeyboardHelper.SoftKeyBoardChangeListener() {
                @Override
                public void onKeyboardHidden(int lastKeyboardHeight) {
                    // Hiding swaps the bar from bottom-to-parent back to top-to-parent and drops
                    // the keyboard margin.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomInput.getLayoutParams();
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.bottomMargin = 0;
                    bottomInput.setLayoutParams(layoutParams);

                    bottomInput.setVisibility(View.GONE);
                    keyboardShadow.setVisibility(View.GONE);
                }

                @Override
                public void onKeyboardShown(int keyboardHeight) {
                    // The Class-based getSystemService overload needs API 23, so on older devices
                    // this callback never shows the input bar.
                    if (Build.VERSION.SDK_INT >= 23) {
                        InputMethodManager inputMethodManager = getSystemService(InputMethodManager.class);
                        // The bar is anchored to the parent's bottom with a margin equal to the
                        // keyboard height, so a 900 px keyboard puts the bar's bottom edge 900 px
                        // above the screen bottom, sitting just on top of the keys.
                        if (inputMethodManager.isActive()) {
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomInput.getLayoutParams();
                            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                            layoutParams.bottomMargin = keyboardHeight;
                            bottomInput.setLayoutParams(layoutParams);

                            bottomInput.setVisibility(View.VISIBLE);
                            // The shadow covers the rest of the screen; tapping it closes the
                            // keyboard through the listener set in onCreate.
                            keyboardShadow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        keyboardHelper.start();
    }

    /**
     * Must run after the views are bound, because it passes the slide and video containers to the
     * player manager; the listeners read the activity's fields when they fire, not when they are
     * registered.
     */
    public final void initLiveCallbacks(LiveConfigData liveConfigData) {
        LivePlayerManager.getInstance().init(getApplicationContext(), pptView.getPPTContainer(), videoView.getVideoContainer(), liveConfigData);

        LivePlayerManager.getInstance().setLiveStateListener(new LiveStateListener() {
            @Override
            public void onLiveStateChanged(int liveState) {
                // The same state code goes to both views, so the slides and the video mode always
                // change together.
                pptView.setPptState(liveState);
                videoView.switchMode(liveState);
            }
        });

        LivePlayerManager.getInstance().setPromoteListener(new PromoteResultListener() {
            @Override
            public void onPromoteResult(PromoteResult promoteResult) {
                handlePromoteResult(promoteResult);
            }
        });

        LivePlayerManager.getInstance().setChatListener(new ChatListener() {
            @Override
            public void onMessage(ChatMessage message) {
                videoView.addMessage(message);
            }

            @Override
            public void onMessages(List<ChatMessage> messages) {
                videoView.addMessages(messages);
            }

            // Type 1 keeps the user in the room and shows a tip on the slide view; type 2 shows a
            // toast and closes the screen; any other type only reaches the superclass handler.
            @Override
            public void onImKickOutNotify(int type) {
                super.onImKickOutNotify(type);
                if (type == 1) {
                    pptView.setPptTips("重复登录");
                } else if (type == 2) {
                    Toast.makeText(getApplicationContext(), "您已被踢出直播间", Toast.LENGTH_SHORT).show();
                    LiveActivity.this.finish();
                }
            }

            @Override
            public void onSendMsgSuccess(ImLiveSendMsgRes.DataBean dataBean) {
                super.onSendMsgSuccess(dataBean);
                // Text is cleared only after the send is confirmed, so a send that never succeeds
                // leaves the typed message in place.
                inputEdit.getText().clear();
                //hide keyboard on send msg success
                toggleSoftInput(false);
            }
        });

        // Room-status packets map to fixed state codes for both views: begin and continue pass 2,
        // pause passes 3 and end passes 4. Only begin and end touch the statistics; pause and
        // continue leave them as they are.
        LivePlayerManager.getInstance().setLiveStatusListener(new LiveStatusListener() {
            @Override
            public void onBeginLive(BeginLive beginLive) {
                super.onBeginLive(beginLive);
                pptView.setPptState(2);
                videoView.switchMode(2);
                statisticViewModel.startStatistic();
            }

            @Override
            public void onContinueLive(ContinueLive continueLive) {
                super.onContinueLive(continueLive);
                pptView.setPptState(2);
                videoView.switchMode(2);
            }

            @Override
            public void onEndLive(EndLive endLive) {
                super.onEndLive(endLive);
                pptView.setPptState(4);
                videoView.switchMode(4);
                statisticViewModel.stopStatistic();
            }

            @Override
            public void onPauseLive(PauseLive pauseLive) {
                super.onPauseLive(pauseLive);
                pptView.setPptState(3);
                videoView.switchMode(3);
            }
        });

        LivePlayerManager.getInstance().setPlayerListener(new PlayerListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                super.onCompletion(iMediaPlayer);
                // setReplayState does not notify the button's state listener, so this only changes
                // the icon and does not send another pause to the player.
                bottomSheet.setReplayState(LiveReplayButton.STATE_PAUSE);
                statisticViewModel.stopStatistic();
            }

            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                super.onPrepared(iMediaPlayer);
                long duration = iMediaPlayer.getDuration();
                // A duration of zero or less leaves the seek bar maximum and the time text
                // unchanged, but statistics still start.
                if (duration > 0) {
                    bottomSheet.setReplayTime(duration);
                }
                statisticViewModel.startStatistic();
            }
        });

        LivePlayerManager.getInstance().setProgressListener(new PlaybackProgressListener() {
            @Override
            public void onProgress(long duration, long progress) {
                // Progress arrives in the same millisecond units that setReplayTime used for the
                // seek bar maximum, so the narrowing cast keeps them consistent.
                bottomSheet.setSeekProgress((int) progress);
            }
        });

        LivePlayerManager.getInstance().setAdapterListener(new LiveEventAdapter() {

        });
    }

    /**
     * setStyleForLiving must come first because it creates the children that the following setters
     * attach to. In living mode only the input hint exists, so the replay-button and speed
     * listeners are dropped by the sheet's null checks, and the seek listener is stored but never
     * fires.
     */
    public final void setupBottomSheet(boolean isLiving) {
        bottomSheet.setStyleForLiving(isLiving);

        bottomSheet.setOnInputClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSoftInput(true);
            }
        });

        bottomSheet.setOnStateChangedListener(new LiveReplayButton.StateChangeListener() {
            @Override
            public void onReplayStateChanged(int state) {
                // Checking isPlaying first means a state that already matches the player does not
                // start playback or statistics a second time.
                if (state == LiveReplayButton.STATE_PLAY) {
                    if (!LivePlayerManager.getInstance().getPlayer().isPlaying()) {
                        LivePlayerManager.getInstance().getPlayer().start();
                        statisticViewModel.startStatistic();
                    }
                } else if (state == LiveReplayButton.STATE_PAUSE) {
                    if (LivePlayerManager.getInstance().getPlayer().isPlaying()) {
                        LivePlayerManager.getInstance().getPlayer().pause();
                        statisticViewModel.stopStatistic();
                    }
                }
            }
        });

        bottomSheet.setOnSeekBarChangedListener(new LiveBottomSheet.SeekListener() {
            @Override
            public void onSeekStarted() {
                // Playback and statistics stop for the whole drag, so time spent scrubbing is not
                // counted.
                LivePlayerManager.getInstance().getPlayer().pause();
                statisticViewModel.stopStatistic();
            }

            @Override
            public void onSeekCompleted(int progress) {
                // The seek bar value is in milliseconds, the same units as the player's duration
                // that set its maximum.
                LivePlayerManager.getInstance().getPlayer().seekTo(progress);
                LivePlayerManager.getInstance().getPlayer().start();
                statisticViewModel.startStatistic();
            }
        });

        bottomSheet.setOnSpeedClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same slide bar as the settings button, but with false instead of true.
                settingSlideBar.updateSettingMode(false);
            }
        });
    }

    public final void setupTopSheet(String courseName) {
        topSheet.setTitle(courseName);
        topSheet.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Statistics are uploaded before the screen finishes, then the keyboard is closed.
                statisticViewModel.finishAndUpload();

                LiveActivity.this.finish();
                toggleSoftInput(false);
            }
        });
        topSheet.setOnSettingListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingSlideBar.updateSettingMode(true);
            }
        });
    }

    /**
     * A null result is ignored. A failure resets the promote view. A success with an empty or
     * missing list changes nothing. A non-empty list goes to the view model and to the promote
     * view, whose queue starts once promoteLiveData emits true.
     */
    public final void handlePromoteResult(PromoteResult promoteResult) {
        if (promoteResult == null) {
            return;
        }

        if (promoteResult.isSuccess()) {
            List<PromoteItem> promoteItems = promoteResult.getItems();

            if (CollectionUtils.isNotEmpty(promoteItems)) {
                viewModel.loadPromote(promoteItems);
                promoteView.addIcons(LiveActivity.this, promoteItems);
            }
        } else {
            promoteView.reset();
        }
    }

    public final void toggleSoftInput(boolean isOpen) {
        if (isOpen) {
            // Focus is requested first so the input method attaches to inputEdit before being
            // shown.
            inputEdit.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding uses the edit field's window token, so it closes the keyboard whichever view
            // in this window opened it.
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }

    public final void releaseKeyboardHelper() {
        if (keyboardHelper != null) keyboardHelper.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //hide title & status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live);
        StatusBarUtil.setColor(LiveActivity.this, Color.WHITE);

        LiveConfigData config = getIntent().getParcelableExtra("live_config");
        // Without a config there is nothing to play, so the screen closes before any view or
        // player is set up.
        if (config == null) {
            finish();
            return;
        }

        this.mainLayout = findViewById(R.id.live_main_layout);
        this.pptView = findViewById(R.id.live_ppt_view);
        this.videoView = findViewById(R.id.live_video_view);
        this.topSheet = findViewById(R.id.live_top_sheet);
        this.bottomSheet = findViewById(R.id.live_bottom_sheet);

        this.bottomInput = findViewById(R.id.live_bottom_input);
        this.inputEdit = findViewById(R.id.input_edit);
        this.sendButton = findViewById(R.id.input_send_button);

        this.settingSlideBar = findViewById(R.id.live_setting_slide);
        this.promoteView = findViewById(R.id.live_promote_view);

        this.keyboardShadow = findViewById(R.id.live_keyboard_shadow);

        animCoordinator = AnimSetCoordinator.create(topSheet, bottomSheet);
        topSheet.setAnimSetCoordinatorCallback(animCoordinator);
        bottomSheet.setAnimSetCoordinatorCallback(animCoordinator);
        // For the bottom sheet, isRunning is true while the bar is fully slid away, so a tap in
        // that state plays the hint; otherwise it starts the slide-away sequence.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animCoordinator.isRunning()) {
                    animCoordinator.playHint();
                } else {
                    animCoordinator.start();
                }
            }
        });

        setupTopSheet(config.getCourseName());
        setupBottomSheet(config.isLiving());

        settingSlideBar.setOnSlideListener(new LiveSlideBar.SlideListener() {
            @Override
            public void onSpeedSelected(SpeedEntry speedEntry) {
                // The selected speed goes to the player, and its label is copied onto the bottom
                // sheet's speed text.
                LivePlayerManager.getInstance().getPlayer().setSpeed(speedEntry.getSpeed());

                bottomSheet.setSpeedEntry(speedEntry);
            }

            @Override
            public void onBackgroundAudioChanged(boolean on) {
                LivePlayerManager.getInstance().setBackgroundAudio(getApplicationContext(), on);
            }

            @Override
            public void onSlideProgress(float progress) {

            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = inputEdit.getText().toString();
                // The raw text is sent as typed, including an empty string; the field is cleared
                // only in onSendMsgSuccess.
                LivePlayerManager.getInstance().getPlayer().sendMsg(msg);
            }
        });

        keyboardShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSoftInput(false);
            }
        });

        // Player listeners are registered before the view models are created; they reach viewModel
        // and statisticViewModel only through the fields when events fire.
        initLiveCallbacks(config);

        // The factory comes from LiveKeys.roomKey, built from the room id as a string.
        ViewModelProvider roomViewModelProvider = new ViewModelProvider(this, LiveKeys.roomKey(String.valueOf(config.getRoomId())));
        viewModel = roomViewModelProvider.get(LiveViewModel.class);
        viewModel.promoteLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value starts the promote queue; false is ignored.
                if (aBoolean) {
                    promoteView.startPromoteQueue();
                }
            }
        });

        promoteView.setLiveViewModel(viewModel);

        //hide bars on start
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                animCoordinator.start();
            }
        });

        // The statistics view model is built by a factory from StatisticRepository for this course
        // type and course id.
        ViewModelProvider statisticViewModelProvider = new ViewModelProvider(this, StatisticRepository.create(getApplication(), config.getCourseType(), config.getCourseId()));
        statisticViewModel = statisticViewModelProvider.get(StatisticViewModel.class);

        initKeyboardHelper();

        // Paired with the unregister call in onDestroy.
        NetStateReceiver.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the singleton player, then stops the keyboard helper and network listener that
        // onCreate set up.
        LivePlayerManager.getInstance().release();
        releaseKeyboardHelper();
        NetStateReceiver.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one after onCreate.
        LivePlayerManager.getInstance().resume();
        LivePlayerManager.getInstance().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unless the player manager reports background mode, leaving the screen pauses and stops
        // playback and stops statistics.
        if (!LivePlayerManager.getInstance().isBackground()) {
            LivePlayerManager.getInstance().pause();
            LivePlayerManager.getInstance().stop();
            statisticViewModel.stopStatistic();
        }
    }

    @Override
    public void onNetworkChanged(NetworkStatus networkStatus) {
        //nothing to do
    }

    @Override
    public void onNetworkUnavailable() {
        Toast.makeText(getApplicationContext(), "网络异常，请检查您的网络设置", Toast.LENGTH_SHORT).show();
    }
}
