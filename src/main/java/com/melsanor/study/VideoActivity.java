/*
 * Plays one video from the url field with ExoPlayer inside a header activity titled by the title
 * field. onContentCreated builds the player with a progressive HTTP source and registers for
 * network callbacks. onPause and onResume pause and resume playback, and onDestroy releases the
 * player and unregisters. When playback ends, an unpaid user with a non-empty qrcodeUrl gets a
 * contact dialog whose confirm action opens a mini program.
 */
package com.melsanor.study;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.utils.net.NetStateReceiver;

import unnamed.AppLogger;
import unnamed.DialogUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import unnamed.NetworkStatus;
import com.melsanor.commonlib.utils.net.NetStateReceiver;
import unnamed.NetworkUtils;
import kotlin.jvm.functions.Function0;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import unnamed.MiniProgramLauncher;
import kotlin.jvm.functions.Function1;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Reached through the ARouter path "/course/video"; title, url and qrcodeUrl are filled from
 * intent extras by the generated injector.
 */
@Route(path = "/course/video")
public class VideoActivity extends BaseHeadActivity implements NetStateReceiver.NetStateListener {

    public String title;
    public String url;
    public String qrcodeUrl;

    public PlayerView playerView;
    public SimpleExoPlayer player;
    public PlayerEventListener listener;

    public final MediaSource createMediaSource(Uri uri) {
        // A progressive source reads the URL as a single media file over HTTP and sends a fixed
        // user-agent string.
        ProgressiveMediaSource.Factory dataSourceFactory =
                new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory().setUserAgent("exoplayer-codelab"));
        // This is the media source representing the media to be played.
        return dataSourceFactory.createMediaSource(MediaItem.fromUri(uri));
    }

    public final void initPlayer() {
        // Each call builds a fresh player bound to this activity, so it is called once, from
        // onContentCreated.
        player = new SimpleExoPlayer.Builder(VideoActivity.this).build();
        playerView.setPlayer(player);
        MediaSource contentMediaSource = createMediaSource(Uri.parse(url));

        // Prepare the player with the source.
        player.setMediaSource(contentMediaSource);
        // prepare only starts loading the media; play() in onResume starts playback.
        player.prepare();

        listener = new PlayerEventListener();
        player.addListener(listener);

    }

    @Override
    public String getHeadTitle() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);
        playerView = contentView.findViewById(R.id.exo_player_view);
        AppLogger.log("VideoActivity", "mVideoUrl = " + url);
        initPlayer();
        // Paired with the unregister call in onDestroy.
        NetStateReceiver.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onContentCreated built the player.
        if (player != null) {
            player.removeListener(listener);
            player.release();
        }
        NetStateReceiver.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void onNetworkChanged(NetworkStatus networkStatus) {

    }

    @Override
    public void onNetworkUnavailable() {
        // Only warns the user; the player is neither paused nor reloaded.
        showToast("网络异常，请检查您的网络设置");
    }

    public class PlayerEventListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            AppLogger.log("VideoActivity", "-------onPlaybackStateChanged 播放状态：" + playbackState);
            // The cases match ExoPlayer's playback states: 1 idle, 2 buffering, 3 ready, 4 ended.
            // Only the ended state does more than log.
            switch (playbackState) {
                case 2:
                    AppLogger.log("VideoActivity", "------缓冲中...");
                    break;
                case 4:
                    AppLogger.log("VideoActivity", "-----播放结束...");
                    boolean isPaid = UserSession.get().getIsPaid();
                    if (isPaid) return;//用户已付费，不需要显示二维码
                    // A null or empty QR URL skips the dialog, so playback just ends.
                    if (!TextUtils.isEmpty(qrcodeUrl)) {
                        AppLogger.log("VideoActivity", "------show dialog");
                        SpannableString styledText = new SpannableString("添加老师微信，领取干货资料");
                        styledText.setSpan(new StyleSpan(Typeface.BOLD), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        DialogUtils.showContactDialog(VideoActivity.this, "联系老师",
                                "添加老师微信，领取干货资料",
                                qrcodeUrl, new Function0<Void>() {
                                    @Override
                                    public Void invoke() {
                                        // Runs when the dialog is confirmed: offline shows the
                                        // network toast and stops, otherwise the mini program is
                                        // launched with qrcodeUrl.
                                        if (!NetworkUtils.isConnected(VideoActivity.this)) {
                                            showToast("网络异常，请检查您的网络设置");
                                            return null;
                                        }
                                        MiniProgramLauncher.launch(qrcodeUrl, new Function0<Void>() {
                                            @Override
                                            public Void invoke() {
                                                // Failure callback from the launcher, shown as a
                                                // retry-later toast.
                                                showToast("请求失败，过两分钟再试试?");
                                                return null;
                                            }
                                        });
                                        return null;
                                    }
                                }, new Function1<Boolean, Void>() {
                                    // The second dialog callback ignores its Boolean flag.
                                    @Override
                                    public Void invoke(Boolean isPaySuccess) {
                                        return null;
                                    }
                                });
                    }
                    break;
                case 1:
                    AppLogger.log("VideoActivity", "---------STATE_IDLE...");
                    break;
                case 3:
                    AppLogger.log("VideoActivity", "---------加载就绪，可以播放");
                    break;
                default:
                    break;
            }
        }
    }

}
