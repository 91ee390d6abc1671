/*
 * Hosts a live class or its replay: the layout supplies a slide container and a video container
 * that the SDK singleton renders into, plus chat lists, an announcement panel, a scrolling
 * broadcast bar, a settings panel and a speed picker. initSunlandLiveSDK queues setup on the main
 * looper. That setup takes the singleton, sets the environment and calls initSDK with the two
 * containers, then registers the listeners, the playback control view and the question widget, in
 * that order. SDK callbacks then drive the views: video-type changes swap which content is on the
 * main screen, and IM messages go either to one chat list shared by the portrait and landscape
 * lists or to the broadcast bar. Rotation is handled in onConfigurationChanged, which reapplies
 * constraint sets built once in onViewCreated and restores panel visibility from stored flags, so
 * onViewCreated must have run before any of this.
 */
package com.melsanor.melsanor_live_sdk.widget.landpage;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.melsanor_live_sdk.R;
import com.melsanor.melsanor_live_sdk.MelsanorLiveSdk;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.listener.OnReceiveRoomInfoListener;
import com.melsanor.melsanor_live_sdk.listener.PlayerListener;
import com.melsanor.melsanor_live_sdk.listener.PromotesClickListener;
import com.melsanor.melsanor_live_sdk.listener.entity.Room;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveAnnouncement;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveForbidStatus;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveLoginRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveUserInOutNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;
import com.melsanor.melsanor_live_sdk.widget.MarqueeView;
import com.melsanor.melsanor_live_sdk.widget.PlaySpeedChooseWidget;
import com.melsanor.melsanor_live_sdk.widget.SLVideoControlView;
import com.melsanor.melsanor_live_sdk.widget.answerQuestion.AnswerQuestionWidget;
import com.melsanor.melsanor_live_sdk.widget.landpage.entity.ChatItemViewModel;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * 直播（回放）页面封装，通过 initSunlandLiveSDK 传入初始化参数、是否直播和环境。
 */
public class MelsanorLiveFragment extends Fragment {
    /**
     * Slide container passed to initSDK; its height is 9/16 of the screen width in portrait and
     * match parent in landscape.
     */
    private ViewGroup pptContainer;
    /**
     * Second container passed to initSDK; its visibility is the small-screen on/off state that
     * toggleSmallScreen() reads.
     */
    private ViewGroup videoContainer;
    private View progressBar;
    /**
     * Null until the runnable queued by initSunlandLiveSDK runs; the send button, speed picker,
     * switchScreen and onDestroy check it first.
     */
    private MelsanorLiveSdk sdk;
    // 视频是否在主画面显示
    private boolean isVideoMainScreen;
    private ConstraintLayout mContentView;
    private RecyclerView mRvChat;
    /**
     * Single backing list for mChatAdapter, which both mRvChat and mRvChatLand display, so one
     * append shows in both orientations; entries are only ever appended.
     */
    private List<ChatItemViewModel> mChatList;
    private LiveChatListAdapter mChatAdapter;
    private View mAnnounceLayoutPor;
    private View mAnnounceLayoutLand;
    private TextView mTvAnnounceContentPor;
    private TextView mTvAnnounceContentLand;
    /**
     * Set by updateRoomAnnounce, cleared by either close button, and read on rotation to decide
     * whether the announcement panel for the new orientation is shown.
     */
    private boolean isAnnounceOpen;
    // 滚动公告
    private MarqueeView mBroadcastText;
    // 布局约束
    private ConstraintSet mSettingConstraintSetsForLand;
    /**
     * These four sets are built once in onViewCreated, so the widths derived from screen height
     * use the height at that moment.
     */
    private ConstraintSet mBroadcastTextCSForLand;
    private ConstraintSet mBroadcastLayoutCSForPor;
    private ConstraintSet mSettingConstraintSetsForPor;
    // 更多操作层
    private ImageView ivMoreOperation;
    /**
     * Flipped only inside the 200 ms delayed runnable of openOrCloseMoreOperation, so it lags the
     * tap that asked for the change.
     */
    private boolean isMoreOperationOpen;
    private View mMoreOperationLayout;
    // 横屏下聊天消息列表
    private RecyclerView mRvChatLand;
    // 小屏切换状态控制按钮
    private ImageView mIvToggleSmallScreen;
    private ImageView mIvToggleChatList;
    /**
     * Header group shown only in landscape, where the settings close button sits.
     */
    private View operationHeaderGroup;
    // 输入框和发送按钮父容器
    private ViewGroup mInputLayoutPor;
    // 直播聊天输入框
    private EditText mEtInputPor;
    // 初始化参数，发送IM消息时用于显示自己的信息
    private PlatformInitParam mParams;
    // 屏幕共享或视频模式下为 True，此时不允许切换小屏
    public boolean isSmallScreenForbid = false;
    // 播放速度
    private View speedChooseTitle;
    private PlaySpeedChooseWidget mSpeedChooseLayout;

    /**
     * Bound to the main looper so the work posted by initSunlandLiveSDK runs on the UI thread
     * after that call has returned.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Copied from the initSunlandLiveSDK argument; before init it is false, so rotations treat the
     * page as a replay and leave the input bar alone.
     */
    private boolean isLive;
    // SDK播放器状态监听器
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onVideoBufferingStart() {
            // The spinner is shown while buffering and hidden on either buffering end or the first
            // rendered frame, whichever arrives first.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onVideoBufferingEnd() {
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onVideoRenderingStart() {
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
        }

        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
        }

        // Worked case: type 2 arrives with isVideoMainScreen false, so switchScreen swaps and sets
        // it true, then onShareScreenOrVideo hides the video and forbids the small screen. Type 1
        // arriving with the flag true swaps back and restores the teacher view. A repeated type
        // does not swap again, since the flag already matches.
        @Override
        public void onVideoTypeChange(int i) {
            // 2、3 为屏幕共享或视频，其余为老师画面
            if (i != 2 && i != 3) {
                if (isVideoMainScreen) {
                    switchScreen();
                }
                onTeacherVideo();
            } else {
                if (!isVideoMainScreen) {
                    switchScreen();
                }
                onShareScreenOrVideo();
            }
        }
    };

    // 直播过程监听，包括直播事件、踢出通知、连接状态变化
    private OnLiveListener onLiveListener = new OnLiveListener() {
        @Override
        public void onBeginLive(BeginLive beginLive) {
        }

        @Override
        public void onPauseLive(PauseLive pauseLive) {
        }

        @Override
        public void onContinueLive(ContinueLive continueLive) {
        }

        @Override
        public void onEndLive(EndLive endLive) {
        }


        @Override
        public void onReceiveSuiTangKaoNotify(SuiTangKaoNotify suiTangKaoNotify) {
        }

        @Override
        public void onImWebSocketStateChanged(WebSocketClient.State state) {
        }

        @Override
        public void onUserCountChange(int onlineNum) {
        }

        // The parameter is used as a kick-out code: each of the two codes checked gets its own
        // toast, any other code shows none, and in every case the host activity is finished.
        @Override
        public void onVideoKickOutNotify(int roomId) {
            if (roomId == 10008) {
                ToastUtils.showShort(" 您已在其他地方登陆");
            } else if (roomId == 10034) {
                ToastUtils.showShort(" 被系统管理员踢出房间");
            }
            finish();
        }

        @Override
        public void onVideoWebSocketStateChanged(WebSocketClient.State state) {
            // Only a closed or failed video connection resets the question widget; the widget is
            // null until initQuestionWidget runs, so earlier state changes are skipped.
            if (mQuestionWidget != null && (state == WebSocketClient.State.CLOSED | state == WebSocketClient.State.FAIL)) {
                // 连接断开，重置并隐藏答题弹窗
                mQuestionWidget.resetSelected();
                mQuestionWidget.setVisibility(View.GONE);
            }
        }
    };

    // 获取房间信息回调监听器
    private OnReceiveRoomInfoListener onReceiveRoomInfoListener = new OnReceiveRoomInfoListener() {
        // Posting through the control view moves setTitle onto the UI thread; mControlView is
        // created by setSDKControlView during init.
        @Override
        public void onReceivedRoomInfo(final Room roomInfo) {
            // 把房名设置到 TitleBar
            mControlView.post(new Runnable() {
                @Override
                public void run() {
                    mControlView.setTitle(roomInfo.getsName());
                }
            });
        }
    };

    private ImListener imListener = new ImListener() {

        @Override
        public void onImLoginSuccess(ImLiveLoginRes.DataBean dataBean) {
            // 更新房间公告
            if (dataBean != null) {
                // The login response and later announcement notices both go through
                // updateRoomAnnounce, which ignores empty text.
                updateRoomAnnounce(dataBean.getRoomAnnounce());
            }
        }

        @Override
        public void onImLoginFailed(int i, String s) {
            // 弹 Toast 提示登录失败
            ToastUtils.showLong("IM login failed, resultCode:" + i + " errorMsg: " + s);
        }

        @Override
        public void onForbidStatusNotify(ImLiveForbidStatus.DataBean dataBean, boolean b) {
        }

        @Override
        public void onAnnouncementNotify(ImLiveAnnouncement.DataBean dataBean) {
            if (dataBean != null) {
                updateRoomAnnounce(dataBean.getAnnounce());
            }
        }

        @Override
        public void onVideoMsgRecordFetch(List<PullVideoMsgRecord.MessageRecord> messageRecords) {
            // Records are gathered into one batch so the adapter is notified and the lists
            // scrolled once for the whole fetch.
            List<ChatItemViewModel> chatList = new ArrayList<ChatItemViewModel>();
            // Type 2 records are not added to the chat; each goes to the broadcast bar and
            // replaces its text, so the last type 2 record in the batch is the one left showing.
            for (PullVideoMsgRecord.MessageRecord msgRecord : messageRecords) {
                // 类型 2 为广播消息
                if(msgRecord.getMessage_type() == 2){
                    // update broadcast
                    updateBroadcast(msgRecord.getMessage_content());
                    continue;
                }
                ChatItemViewModel msg = new ChatItemViewModel(msgRecord.getUser_name(), msgRecord.getUser_identity(),
                        msgRecord.getUser_portrait(), msgRecord.getMessage_content(), msgRecord.getMessage_type(), msgRecord.getMessage_ts());
                chatList.add(msg);
            }
            // Runs even when every record was a broadcast, in which case an empty batch is
            // appended.
            updateChatList(chatList);
        }

        @Override
        public void onVideoMsgRecordFetchFailed(String s) {
        }

        @Override
        public void onImKickOutNotify(int i) {
        }

        @Override
        public void onUserBatchOffline(int i) {
        }

        @Override
        public void onUserInOutNotify(ImLiveUserInOutNotify.DataBean dataBean) {
        }

        @Override
        public void onReceiveMsgNotify(ImLiveReceiveMsgNotify.DataBean dataBean) {
            // Live messages are split the same way as fetched history: type 2 replaces the
            // broadcast bar text, and anything else is appended to the shared chat list.
            if (dataBean.getMsgType() == 2) {
                updateBroadcast(dataBean.getMsgData());
            } else {
                ChatItemViewModel msg = new ChatItemViewModel(dataBean.getName(), dataBean.getUserIdentity(),
                        dataBean.getPortrait(), dataBean.getMsgData(), dataBean.getMsgType(), dataBean.getMsgTimestamp());
                // 添加到聊天列表
                updateChatList(msg);
            }
        }

        @Override
        public void onSendMsgSuccess(ImLiveSendMsgRes.DataBean dataBean) {
        }

        @Override
        public void onSendMsgFailed(int i, ImLiveSendMsgRes.DataBean dataBean) {
            // One failure can raise two toasts: the general one when the response body exists, and
            // the rate-limit one when the code is 14.
            if (dataBean != null) {
                ToastUtils.showShort("消息发送失败，errorCode: " + i + ", " + dataBean.getMsgData());
            }
            // 发送消息频繁
            if (i == 14) {
                ToastUtils.showShort("发送消息频繁，请稍后");
            }
        }

        @Override
        public void onChatRoomDissolve() {
        }
    };

    // 直播相关错误信息监听器
    private OnErrorListener onErrorListener = new OnErrorListener() {
        @Override
        public void onLiveError(Error error) {
            // Live and video errors both show code and message in one short toast; player errors
            // are not surfaced.
            ToastUtils.showShort(error.getiCode() + "：" + error.getsError());
        }

        @Override
        public void onVideoError(Error error) {
            ToastUtils.showShort(error.getiCode() + "：" + error.getsError());
        }

        @Override
        public void onPlayError(IMediaPlayer iMediaPlayer, int i, int i1) {

        }
    };

    /**
    ///////////////////////////////////////////////////////////////////////////
    //// 下面是生命周期和UI控制代码
    ///////////////////////////////////////////////////////////////////////////
    */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_melsanor_live, container, false);
    }

    /**
     * Only finds views and wires listeners; the SDK is not touched here, so this must finish
     * before the runnable from initSunlandLiveSDK uses pptContainer and videoContainer.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mContentView = view.findViewById(R.id.cl_melsanor_live_content_view);

        // 获取 ppt 容器和视频（老师画面）容器
        pptContainer = view.findViewById(R.id.ppt_container);
        videoContainer = view.findViewById(R.id.video_container);
        progressBar = view.findViewById(R.id.progressBar);
        // 初始化聊天列表
        mRvChat = view.findViewById(R.id.rv_chat);
        mRvChatLand = view.findViewById(R.id.rv_chat_landscape);
        // 初始化公告
        mAnnounceLayoutPor = view.findViewById(R.id.cl_announcement_por);
        mAnnounceLayoutLand = view.findViewById(R.id.ll_announcement_land);
        mTvAnnounceContentPor = view.findViewById(R.id.tv_annuncement_content_por);
        mTvAnnounceContentLand = view.findViewById(R.id.tv_annuncement_content_land);

        // Closing either panel clears isAnnounceOpen, so the announcement stays hidden after later
        // rotations until a new one arrives.
        view.findViewById(R.id.iv_annouce_por_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnnounceLayoutPor.setVisibility(View.GONE);
                isAnnounceOpen = false;
            }
        });

        view.findViewById(R.id.iv_announce_land_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnnounceLayoutLand.setVisibility(View.GONE);
                isAnnounceOpen = false;
            }
        });

        // 初始化滚动广播通知
        mBroadcastText = view.findViewById(R.id.tv_marqueeText_portrait);
        // When the text has scrolled through, the bar hides itself; updateBroadcast shows it again
        // for the next message.
        mBroadcastText.setOnMarqueeListener(new MarqueeView.OnMarqueeListener() {
            @Override
            public void onRollOver() {
                // 滚动结束时，隐藏控件并停止滚动
                mBroadcastText.setVisibility(View.GONE);
                mBroadcastText.stopScroll();
            }
        });

        // 初始化更多操作控件
        ivMoreOperation = view.findViewById(R.id.iv_more_operation_icon);
        ivMoreOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrCloseMoreOperation();
            }
        });

        mMoreOperationLayout = view.findViewById(R.id.cl_more_operation_layout);
        // Manual swap; it flips isVideoMainScreen, so the next video-type change compares against
        // the swapped state.
        view.findViewById(R.id.tv_switch_screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换 ppt/屏幕共享 和 老师画面的归属
                switchScreen();
            }
        });

        operationHeaderGroup = view.findViewById(R.id.group_header_land);
        view.findViewById(R.id.iv_setting_close_land).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrCloseMoreOperation();
            }
        });

        mIvToggleSmallScreen = view.findViewById(R.id.iv_toggle_small_screen);
        mIvToggleSmallScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocked while share screen or video mode is active, because the video container
                // is already hidden there.
                if (isSmallScreenForbid) {
                    ToastUtils.showShort("当前模式不支持此功能");
                    return;
                }
                toggleSmallScreen();
            }
        });

        mIvToggleChatList = view.findViewById(R.id.iv_toggle_chat_list);
        mIvToggleChatList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCHatListWhenLand();
            }
        });

        mInputLayoutPor = view.findViewById(R.id.layout_input);
        mEtInputPor = view.findViewById(R.id.et_chat_input);
         // The input is cleared before the init check, so text sent before initialization is
         // dropped and only the toast remains.
         view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msgData = mEtInputPor.getText().toString();
                if (TextUtils.isEmpty(msgData)) {
                    return;
                }
                mEtInputPor.setText("");
                // sendImMsg reads both fields; they are assigned together in the init runnable.
                if (mParams != null && sdk != null) {
                    sendImMsg(msgData);
                } else {
                    ToastUtils.showLong("初始化未完成，请稍后再试");
                }
            }
        });

        speedChooseTitle = view.findViewById(R.id.tv_speed_choose_title);
        mSpeedChooseLayout = view.findViewById(R.id.vg_speed_choose_layout);
        mSpeedChooseLayout.setListener(new PlaySpeedChooseWidget.Listener() {
            @Override
            public void onSelect(int index) {
                // Index to rate: 0 gives 1.0x, 1 gives 1.25x, 2 gives 1.5x, 3 gives 2x; other
                // indexes, and any selection before init, change nothing.
                if (sdk != null) {
                    switch (index) {
                        case 0: {
                            sdk.setSpeed(1.0f);
                            break;
                        }
                        case 1: {
                            sdk.setSpeed(1.25f);
                            break;
                        }
                        case 2: {
                            sdk.setSpeed(1.5f);
                            break;
                        }
                        case 3: {
                            sdk.setSpeed(2f);
                            break;
                        }
                        default: {
                        }
                    }
                }
            }
        });

        // 初始化聊天消息列表
        mChatList = new ArrayList<>();
        // One adapter serves both RecyclerViews, but each gets its own LinearLayoutManager, since
        // a layout manager can be attached to only one list.
        mChatAdapter = new LiveChatListAdapter(mChatList);
        mRvChat.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvChat.setAdapter(mChatAdapter);
        mRvChatLand.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvChatLand.setAdapter(mChatAdapter);

        // 设置竖屏时 ppt 容器高度
        configPptHeightForPortrait();

        // 初始化横竖屏时更多操作层的约束
        mSettingConstraintSetsForLand = getMoreOperationConstraintSetForLandscape();
        // Built once from the screen size at view creation and reused on every rotation.
        mSettingConstraintSetsForPor = getMoreOperationConstraintSetForPortrait();

        mBroadcastTextCSForLand = getBroadcastLayoutConstraintSetForLandscape();
        mBroadcastLayoutCSForPor = getBroadcastLayoutConstraintSetForPortrait();

        // 软键盘弹出时调整窗口大小
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The SDK is released only if init ran; otherwise sdk is still null.
        super.onDestroy();
        // 释放 SDK
        if (sdk != null) {
            sdk.onDestroy();
        }
    }

    /**
     * Android calls this only when the host activity keeps itself across configuration changes;
     * orientation values other than landscape or portrait skip the layout switch, but the adapter
     * is still given the new value.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onScreenLandScape();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onScreenPortrait();
        }

        mChatAdapter.onOrientationChanged(newConfig.orientation);
    }

    /**
     * Hides the video for share screen or video mode; toggleSmallScreen(false) then sets it
     * INVISIBLE and shows the off icon, while the forbid flag blocks the user toggle.
     */
    private void onShareScreenOrVideo() {
        videoContainer.setVisibility(View.GONE);
        isSmallScreenForbid = true;
        toggleSmallScreen(false);
    }

    /**
     * Teacher mode shows the video again and re-enables the small-screen toggle.
     */
    private void onTeacherVideo() {
        videoContainer.setVisibility(View.VISIBLE);
        isSmallScreenForbid = false;
        toggleSmallScreen(true);
    }

    /**
     * Panel visibility is restored from isMoreOperationOpen and isAnnounceOpen, so open panels
     * stay open across a rotation; the landscape chat list is always shown again, whatever its
     * toggle state was.
     */
    private void onScreenLandScape() {
        // 设置 ppt 容器高度，横屏时全屏
        configPptHeightForLandscape();
        // 横屏时，设置为全屏
        setFullScreen(true);

        // 设置为更多操作控件隐藏
        ivMoreOperation.setVisibility(View.INVISIBLE);
        operationHeaderGroup.setVisibility(View.VISIBLE);
        // 应用横屏下更多操作层的约束
        mSettingConstraintSetsForLand.applyTo(mContentView);
        mMoreOperationLayout.setVisibility(isMoreOperationOpen ? View.VISIBLE : View.GONE);

        // 设置滚动公告样式
        updateBroadcastTextStyle(true);

        mAnnounceLayoutLand.setVisibility(isAnnounceOpen ? View.VISIBLE : View.GONE);
        mAnnounceLayoutPor.setVisibility(View.GONE);
        mRvChatLand.setVisibility(View.VISIBLE);
        
        // The portrait input bar is hidden only for live sessions; in landscape, messages come in
        // through the control view's onSendMsgWhenLandscape.
        if(isLive) {
            mInputLayoutPor.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors onScreenLandScape for portrait: the landscape chat list is always hidden, and the
     * input bar is restored only for live sessions.
     */
    private void onScreenPortrait() {
        // 竖屏时按屏幕宽度设置 ppt 容器高度
        configPptHeightForPortrait();
        // 竖屏时，取消全屏
        setFullScreen(false);

        // 设置为更多操作控件可见
        ivMoreOperation.setVisibility(View.VISIBLE);
        operationHeaderGroup.setVisibility(View.GONE);
        mSettingConstraintSetsForPor.applyTo(mContentView);
        mMoreOperationLayout.setVisibility(isMoreOperationOpen ? View.VISIBLE : View.GONE);

        // 设置滚动公告样式
        updateBroadcastTextStyle(false);

        mAnnounceLayoutPor.setVisibility(isAnnounceOpen ? View.VISIBLE : View.GONE);
        mAnnounceLayoutLand.setVisibility(View.GONE);
        mRvChatLand.setVisibility(View.GONE);
        if(isLive) {
            mInputLayoutPor.setVisibility(View.VISIBLE);
        }
    }

    // 切换 ppt/屏幕共享 和 老师画面的归属
    private void switchScreen() {
        // Without an SDK nothing is swapped and the flag is left as is, so the flag stays in step
        // with what exchangeVideoAndPpt has done.
        if (sdk != null) {
            sdk.exchangeVideoAndPpt();
            isVideoMainScreen = !isVideoMainScreen;
        }
    }

    private void configPptHeightForLandscape() {
        ViewGroup.LayoutParams lPptParams = pptContainer.getLayoutParams();
        lPptParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        pptContainer.setLayoutParams(lPptParams);
    }

    /**
     * Worked example: a screen width of 1080 px gives 1080 * 0.5625 = 607.5, which the int cast
     * cuts to 607 px.
     */
    private void configPptHeightForPortrait() {
        ViewGroup.LayoutParams lPptParams = pptContainer.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        // 16:9
        lPptParams.height = (int) (screenWidth * 0.5625F);
        pptContainer.setLayoutParams(lPptParams);
    }

    /**
     * Reads the requested orientation, not the current configuration; with no activity it reports
     * portrait.
     */
    private int getOrientation() {
        return getActivity() == null ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : getActivity().getRequestedOrientation();
    }

    /**
     * True only for the exact SCREEN_ORIENTATION_LANDSCAPE value; other landscape variants such as
     * sensor landscape count as portrait here.
     */
    private boolean isLandScape() {
        return getOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * Full screen here means only hiding the status bar.
     */
    private void setFullScreen(boolean isFull) {
        BarUtils.setStatusBarVisibility(getActivity(), !isFull);
    }

    // 播放器全屏和结束监听
    private SLVideoControlView.ControlListener controlListener = new SLVideoControlView.ControlListener() {
        // The full-screen button flips the requested orientation; the layout change for the new
        // orientation is done in onConfigurationChanged.
        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void fullScreen(View view) {
            if (isLandScape()) {
                ScreenUtils.setPortrait(getActivity());
            } else {
                ScreenUtils.setLandscape(getActivity());
            }
        }

        // Back from landscape returns to portrait first; only from portrait does it close the
        // activity.
        @Override
        public void onBackClicked() {
            if (isLandScape()) {
                ScreenUtils.setPortrait(getActivity());
            } else {
                finish();
            }
        }

        @Override
        public void onSendMsgWhenLandscape(String msgData) {
            sendImMsg(msgData);
        }

        @Override
        public void openSetting(View view) {
            // 展开关闭更多操作层
            openOrCloseMoreOperation();
        }

        // Speed changes from the control view are ignored until init has created the SDK.
        @Override
        public void setSpeed(float speed) {
            if(sdk == null) {
                return;
            }
            sdk.setSpeed(speed);
        }
    };

    /**
     * Finishes the host activity, and does nothing once the fragment is detached.
     */
    private void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Each tap posts its own runnable, and each runnable reads the flag when it runs, so two taps
     * within 200 ms open the panel and then close it again; the icon is swapped in the same step.
     */
    private void openOrCloseMoreOperation() {
        // 延迟 200ms 切换更多操作层的显示状态
        mMoreOperationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isMoreOperationOpen) {
                    ivMoreOperation.setImageResource(R.drawable.ic_more_open);
                    mMoreOperationLayout.setVisibility(View.GONE);
                } else {
                    ivMoreOperation.setImageResource(R.drawable.ic_more_close);
                    mMoreOperationLayout.setVisibility(View.VISIBLE);
                }
                isMoreOperationOpen = !isMoreOperationOpen;
            }
        }, 200);
    }

    // 约束边：3 上、4 下、6 起始、7 结束；0 为父布局
    private ConstraintSet getMoreOperationConstraintSetForLandscape() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.connect(R.id.cl_more_operation_layout, 3, 0, 3);
        constraintSet.connect(R.id.cl_more_operation_layout, 4, 0, 4);
        constraintSet.connect(R.id.cl_more_operation_layout, 7, 0, 7);
        // Width is two fifths of the screen height with integer division: a height of 2340 px
        // gives 4680 / 5 = 936 px.
        constraintSet.constrainWidth(R.id.cl_more_operation_layout, (ScreenUtils.getScreenHeight() * 2 )/5);
        return constraintSet;
    }

    /**
     * Portrait places the panel below the slide container and stretches it across the width, down
     * to the bottom of the parent.
     */
    private ConstraintSet getMoreOperationConstraintSetForPortrait() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.connect(R.id.cl_more_operation_layout, 6, 0, 6);
        constraintSet.connect(R.id.cl_more_operation_layout, 7, 0, 7);
        constraintSet.connect(R.id.cl_more_operation_layout, 3, R.id.ppt_container, 4);
        constraintSet.connect(R.id.cl_more_operation_layout, 4, 0, 4);
        return constraintSet;
    }

    /**
     * Shows the video unless it is exactly VISIBLE, so both INVISIBLE and GONE count as off.
     */
    private void toggleSmallScreen() {
        toggleSmallScreen(videoContainer.getVisibility() != View.VISIBLE);
    }

    /**
     * Hiding uses INVISIBLE, so the container keeps its space in the layout; the icon always
     * follows the requested state.
     */
    private void toggleSmallScreen(boolean visible) {
        // 切换视频画面

        if (visible) {
            videoContainer.setVisibility(View.VISIBLE);
            mIvToggleSmallScreen.setImageResource(R.drawable.ic_switch_on);
        } else {
            videoContainer.setVisibility(View.INVISIBLE);
            mIvToggleSmallScreen.setImageResource(R.drawable.ic_switch_off);
        }
    }

    /**
     * Toggles only the landscape list; the next rotation to landscape shows it again regardless.
     */
    private void toggleCHatListWhenLand() {
        // 切换横屏聊天列表
        if (mRvChatLand.getVisibility() == View.VISIBLE) {
            mRvChatLand.setVisibility(View.GONE);
            mIvToggleChatList.setImageResource(R.drawable.ic_switch_off);
        } else {
            mRvChatLand.setVisibility(View.VISIBLE);
            mIvToggleChatList.setImageResource(R.drawable.ic_switch_on);
        }
    }

    /**
     * Uses the same width rule as the landscape settings panel, pinned to the top and centred
     * between the parent's start and end.
     */
    private ConstraintSet getBroadcastLayoutConstraintSetForLandscape() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.connect(R.id.tv_marqueeText_portrait, 3, 0, 3);
        constraintSet.connect(R.id.tv_marqueeText_portrait, 6, 0, 6);
        constraintSet.connect(R.id.tv_marqueeText_portrait, 7, 0, 7);
        constraintSet.constrainWidth(R.id.tv_marqueeText_portrait, (ScreenUtils.getScreenHeight() * 2 )/5);
        return constraintSet;
    }

    private ConstraintSet getBroadcastLayoutConstraintSetForPortrait() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.connect(R.id.tv_marqueeText_portrait, 3, R.id.ppt_container, 4);
        constraintSet.connect(R.id.tv_marqueeText_portrait, 6, 0, 6);
        constraintSet.connect(R.id.tv_marqueeText_portrait, 7, 0, 7);
        return constraintSet;
    }

    /**
     * Each call replaces the text and calls startScroll again, so the latest broadcast is the one
     * shown.
     */
    private void updateBroadcast(String msg) {
        mBroadcastText.setVisibility(View.VISIBLE);
        mBroadcastText.setText(msg);
        mBroadcastText.startScroll();
    }

    // 根据横竖屏设置滚动公告的约束和样式
    private void updateBroadcastTextStyle(boolean isLandscape) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBroadcastText.getLayoutParams();
        // Landscape: a 400 dp by 35 dp rounded bar, 15 dp from the top, with white text; portrait:
        // full width, 40 dp high, flush under the slide container, black text on light blue.
        if (isLandscape) {
            mBroadcastTextCSForLand.applyTo(mContentView);
            layoutParams.topMargin = SizeUtils.dp2px(15f);
            layoutParams.width = SizeUtils.dp2px(400f);
            layoutParams.height = SizeUtils.dp2px(35f);
            mBroadcastText.setTextColor(getResources().getColor(R.color.white));
            mBroadcastText.setBackground(getResources().getDrawable(R.drawable.bg_round_cornor));
        } else {
            mBroadcastLayoutCSForPor.applyTo(mContentView);
            layoutParams.topMargin = SizeUtils.dp2px(0f);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = SizeUtils.dp2px(40f);
            mBroadcastText.setTextColor(getResources().getColor(R.color.black));
            mBroadcastText.setBackgroundColor(getResources().getColor(R.color.blue_light));
        }
        // Written after the constraint set is applied, so the sizes and margin set here are the
        // last values given.
        mBroadcastText.setLayoutParams(layoutParams);
        // 未在滚动时隐藏
        if (!mBroadcastText.isScrolling()) {
            // A bar that is not mid-scroll is hidden, so rotation never brings back a finished or
            // empty broadcast.
            mBroadcastText.setVisibility(View.GONE);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row even for one appended message; both lists then jump
     * to the last row.
     */
    private void updateChatList(ChatItemViewModel msg) {
        mChatList.add(msg);
        // update chat view
        mChatAdapter.notifyDataSetChanged();
        // scroll to bottom
        chatListScrollToBottom();
    }

    /**
     * Appends the batch in order after the messages already shown; nothing is checked for
     * duplicates.
     */
    private void updateChatList(List<ChatItemViewModel> msgs) {
        mChatList.addAll(msgs);
        //update chat view
        mChatAdapter.notifyDataSetChanged();
        // scroll to bottom
        chatListScrollToBottom();
    }

    // show announcement view as dynamic
    private void updateRoomAnnounce(String announce) {
        // Null or empty text leaves the current announcement and isAnnounceOpen unchanged.
        if (TextUtils.isEmpty(announce)) {
            return;
        }

        isAnnounceOpen = true;
        String content = "公告：" + announce;
        // Only the panel for the current requested orientation is shown now, but both texts are
        // set, so the other panel is ready when rotation shows it.
        if (isLandScape()) {
            mAnnounceLayoutLand.setVisibility(View.VISIBLE);
        } else {
            mAnnounceLayoutPor.setVisibility(View.VISIBLE);
        }
        mTvAnnounceContentPor.setText(content);
        mTvAnnounceContentLand.setText(content);
    }

    // set chatlist to the bottom
    private void chatListScrollToBottom() {
        // Both lists share the adapter, so the same last index applies to each.
        if (mRvChat != null) {
            mRvChat.scrollToPosition(mChatAdapter.getItemCount() - 1);
        }
        if (mRvChatLand != null) {
            mRvChatLand.scrollToPosition(mChatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Sends through the SDK and echoes the message locally as type 1, with the current time in ms
     * and the name, role and avatar from mParams, without waiting for a server copy.
     */
    private void sendImMsg(String msgData) {
        sdk.sendMsg(msgData);
        // 类型 1 为普通聊天消息
        ChatItemViewModel msg = new ChatItemViewModel(
                mParams.getUserName(), mParams.getUserRole(), mParams.getUserAvatar(), msgData, 1, TimeUtils.getNowMills());
        updateChatList(msg);
    }

    /**
     * Null until initQuestionWidget runs during init.
     */
    private AnswerQuestionWidget mQuestionWidget;

    /**
     * Needs both sdk and mControlView, so it must run after setSDKControlView, as the init
     * runnable orders it.
     */
    private void initQuestionWidget() {
        // 初始化答题弹窗并将它设置至sdk
        mQuestionWidget = new AnswerQuestionWidget(getContext());
        sdk.setQuestionWidget(mQuestionWidget);

        // 将答题弹窗设置至控制组件
        mControlView.setQuestionWidget(mQuestionWidget);

        // 监听答题状态，答题开始时关闭小屏，结束或提交后打开小屏
        mQuestionWidget.addOnStateListener(new AnswerQuestionWidget.OnStateListener() {
            @Override
            public void onStateChange(AnswerQuestionWidget.State state) {
                // The small video window closes while a question is open and comes back when
                // answering ends or is submitted, unless the small screen is forbidden. This
                // happens even if the user had hidden it earlier.
                if (state == AnswerQuestionWidget.State.QUESTION_STATE_BEGIN) {
                    toggleSmallScreen(false);
                } else if (state == AnswerQuestionWidget.State.QUESTION_STATE_END_NOT_SUBMITTED ||
                        state == AnswerQuestionWidget.State.QUESTION_STATE_END_SUBMITTED || state == AnswerQuestionWidget.State.QUESTION_STATE_SUBMITTED) {
                    toggleSmallScreen(!isSmallScreenForbid);
                }
            }

            @Override
            public void onClose(AnswerQuestionWidget.State state, boolean isTimeUp) {

            }
        });
    }

    /**
     * Returns at once; the checks and setup run later on the main looper, so a null argument
     * throws from that posted runnable rather than back to the caller.
     */
    public void initSunlandLiveSDK(final PlatformInitParam platformInitParam, final boolean isLive, final LiveNetEnv.Env env) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // 检测必传参数
                if (platformInitParam == null) {
                    throw new IllegalArgumentException("platformInitParam can not be null!");
                }

                if (env == null) {
                    throw new IllegalArgumentException("env can not be null!");
                }

                if (!ThreadUtils.isMainThread()) {
                    throw new RuntimeException("current thread is not main thread，" + Thread.currentThread().getName());
                }

                // 获取 SDK 实例
                sdk = MelsanorLiveSdk.getInstance();
                MelsanorLiveFragment.this.isLive = isLive;
                // 设置环境
                sdk.setEnvironment(env);
                // 保存初始化参数
                mParams = platformInitParam;
                // initSDK receives the containers found in onViewCreated, so the view must already
                // exist when this runnable runs.
                sdk.initSDK(pptContainer, videoContainer, isLive, "1.7.5", platformInitParam);
                // 直播时默认打开输入框，隐藏播放速度控制
                updateViewWhenInit(isLive);

                // Setup order is listeners, then control view, then question widget, because the
                // last step needs the control view.
                setSDKListener();

                // 设置播放控制层
                setSDKControlView();

                initQuestionWidget();
            }
        });
    }

    /**
     * Only the live case changes views; a replay keeps the layout's defaults, including the speed
     * picker.
     */
    private void updateViewWhenInit(boolean isLive) {
        if (isLive) {
            // 直播时默认打开输入框，隐藏播放速度控制
            mInputLayoutPor.setVisibility(View.VISIBLE);
            mEtInputPor.setVisibility(View.VISIBLE);
            mSpeedChooseLayout.setVisibility(View.GONE);
            speedChooseTitle.setVisibility(View.GONE);
        }
    }

    // 关联 SLVideoControlView，实现播放控制
    private void setSDKControlView() {
        // A new control view is created on each init and handed to the SDK as its media
        // controller; its back, full-screen, send and speed events come back through
        // controlListener.
        mControlView = new SLVideoControlView(getContext());
        mControlView.isLive(isLive);
        // 设置播放控制监听器
        mControlView.setControlListener(controlListener);
        // 设置播放控制器给播放器
        sdk.setMediaController(mControlView);
    }

    /**
     * Registers the five listener fields declared above; the promote click handler does nothing.
     */
    private void setSDKListener() {
        // 设置播放监听器
        sdk.setPlayerListener(playerListener);
        // 设置直播过程监听器
        sdk.setOnLiveListener(onLiveListener);
        // 设置获取房间信息监听器
        sdk.setOnReceiveRoomInfoListener(onReceiveRoomInfoListener);
        // 设置直播聊天监听器
        sdk.setImListener(imListener);
        // 设置错误信息监听器
        sdk.setOnErrorListener(onErrorListener);

        // 直播活动推广窗口控件
        sdk.setPromoteWidget(new PromotesClickListener() {
            @Override
            public void onPromoteClick(Promote.DataBean dataBean) {
            }
        });
    }

    /**
     * Null until setSDKControlView runs during init.
     */
    private SLVideoControlView mControlView;
}
