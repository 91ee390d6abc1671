/*
 * Static helpers for a live and playback client. They map answer indices to letters and back into
 * option entities, and add doubles through their decimal strings. Several pick a playback or play
 * URL from server arrays, preferring the first non-mp3 entry, and turn it plus its shared entries
 * into offline download records named by MD5 hashes of their URLs. Others cancel OkHttp calls by
 * tag, build an OkHttp builder on the platform's default trust store, and format buffer and speed
 * figures. Others resolve a URL's host to an IP address through a blocking AsyncTask. The only
 * shared state is the static answer-letter map, which the answer and option helpers both read.
 */
package com.melsanor.melsanor_live_sdk.utils;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.melsanor.melsanor_live_sdk.offline.entity.OfflineVideo;
import com.melsanor.melsanor_live_sdk.offline.entity.VideoFullMessageEntity;
import com.melsanor.melsanor_live_sdk.report.entity.BufferTimeEntity;
import com.blankj.utilcode.util.EncryptUtils;
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.StringUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Point;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SharedPlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.widget.answerQuestion.OptionEntity;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class SunlandLiveUtil {
    /**
     * Maps option indices 0 to 25 to the letters A to Z; it is filled by the static block below
     * and is public and mutable, so any caller's change affects answerInt2String and
     * optionCount2List.
     */
    public static Map<Integer,String> answerMap = new HashMap<>();
    static {answerMap.put(0,"A");
        answerMap.put(1,"B");
        answerMap.put(2,"C");
        answerMap.put(3,"D");
        answerMap.put(4,"E");
        answerMap.put(5,"F");
        answerMap.put(6,"G");
        answerMap.put(7,"H");
        answerMap.put(8,"I");
        answerMap.put(9,"J");
        answerMap.put(10,"K");
        answerMap.put(11,"L");
        answerMap.put(12,"M");
        answerMap.put(13,"N");
        answerMap.put(14,"O");
        answerMap.put(15,"P");
        answerMap.put(16,"Q");
        answerMap.put(17,"R");
        answerMap.put(18,"S");
        answerMap.put(19,"T");
        answerMap.put(20,"U");
        answerMap.put(21,"V");
        answerMap.put(22,"W");
        answerMap.put(23,"X");
        answerMap.put(24,"Y");
        answerMap.put(25,"Z");
    }

    /**
     * 两个Double数相加
     */
    public static double add(double v1, double v2) {
        // Going through Double.toString keeps the shortest decimal form, so for example 0.1 + 0.2
        // gives 0.3 instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }


    /**
     * Appends one letter per index in list order, e.g. [0, 2] gives "AC"; an index outside 0 to 25
     * has no map entry, so StringBuilder appends the text "null" for it.
     */
    public static String answerInt2String(List<Integer> result){
        StringBuilder builder = new StringBuilder();
        for (Integer integer: result){
            builder.append(answerMap.get(integer));
        }
        return builder.toString();
    }
    /**
     * 取消okhttp请求
     *
     * @param okHttpClient 客户端
     * @param tag          标签
     */
    public static void cancelOkHttp(OkHttpClient okHttpClient, Object tag) {
        if (okHttpClient == null || tag == null) {
            return;
        }

        // Both running and queued calls are scanned, so a request still waiting for a dispatcher
        // slot is cancelled too; the tag is compared with equals, not identity.
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }

        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * 拼接头像url
     *
     * @param portraitUrl 原始url
     * @return 新的url
     */
    public static String concatPortraitUrl(String portraitUrl) {
        if (!TextUtils.isEmpty(portraitUrl) && !portraitUrl.startsWith("http") && !portraitUrl.startsWith("https")) {
            // Only relative paths get the avatar host prefix; empty or null input is returned
            // unchanged.
            portraitUrl = LiveNetEnv.getImAvatarHost() + portraitUrl;
        }
        return portraitUrl;
    }

    /**
     * 获取特定的播放地址，默认抽第一个
     *
     * @param playUrlInfos 播放信息列表
     * @return 播放地址，为空时返回空字符
     */
    public static String fetchPlayUrl(PlayUrlInfo[] playUrlInfos) {
        PlayUrlInfo playUrlInfo = fetchPlayUrlInfo(playUrlInfos);
        return playUrlInfo != null ? playUrlInfo.getsUrl() : "";
    }

    /**
     * Returns the first entry without checking its content; fetchPlayUrl turns a null result into
     * an empty string.
     */
    public static PlayUrlInfo fetchPlayUrlInfo(PlayUrlInfo[] playUrlInfos) {
        if (playUrlInfos == null || playUrlInfos.length == 0) {
            return null;
        } else {
            return playUrlInfos[0];
        }
    }

    /**
     * 从键值对中提取PPT的url，每组消息只检查首消息。
     *
     * @param map 键值数组
     * @return PPT的url集合
     */
    public static Set<String> fetchPptUrlsFromSequenceMap(Map<Long, ClientMsgBody[]> map) {
        Set<String> tempUrlSet = new HashSet<>();
        // Each map value is a group of messages; only its first message is parsed, and the Set
        // removes URLs repeated across groups.
        for (ClientMsgBody[] clientMsgBodies : map.values()) {
            if (clientMsgBodies == null || clientMsgBodies.length == 0) {
                continue;
            }
            ClientMsgBody clientMsg = clientMsgBodies[0];
            // 只处理PPT翻页消息
            if (clientMsg.geteType() != 10008) {
                continue;
            }
            Page page;
            try {
                // A payload that fails to parse is skipped rather than ending the whole scan.
                page = JsonParser.parseJsonObject(clientMsg.getBytes(), Page.class);
            } catch (Exception ignore) {
                continue;
            }
            if (page != null && !StringUtils.isEmpty(page.getsUrl())) {
                tempUrlSet.add(page.getsUrl());
            }
        }
        return tempUrlSet;
    }

    /**
     * 获取视频缓存时长
     *
     * @param mediaPlayer 播放器
     * @return 视频缓存时长，如出现异常则返回空字符
     */
    @SuppressLint("DefaultLocale")
    public static String fetchVideoCachedDuration(IjkMediaPlayer mediaPlayer) {
        BufferTimeEntity bufferTimeEntity = null;
        try {
            long cachedDurationMillis = mediaPlayer.getVideoCachedDuration();
            // Milliseconds become seconds rounded to one decimal, e.g. 1234 ms gives "1.2" and
            // then 1.2f; any exception, including a null player, is logged and an empty string is
            // returned.
            String bufferTime = String.format("%.1f", cachedDurationMillis / 1000f);
            bufferTimeEntity = new BufferTimeEntity(Float.valueOf(bufferTime));
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return bufferTimeEntity == null ? "" : JsonParser.toJson(bufferTimeEntity);
    }

    /**
     * 格式化下载速度字符串
     *
     * @param chunkSize 分片大小，用于计算平均下载速度
     * @param costTime  下载耗时
     * @return 下载网速字符串
     */
    public static String formatSpeed(long chunkSize, long costTime) {
        if (costTime <= 0L) {
            return "0 B/s";
        } else if (chunkSize <= 0L) {
            return "0 B/s";
        } else {
            // costTime is treated as milliseconds, giving bytes per second with decimal units,
            // e.g. 2,500,000 bytes in 1000 ms is "2.50 MB/s" and 1500 bytes in 500 ms is 3000 B/s,
            // shown as "3.0 KB/s".
            float speed = (float) chunkSize * 1000 / (float) costTime;
            if (speed >= 1000 * 1000) {
                return String.format(Locale.US, "%.2f MB/s", speed / 1000.0F / 1000.0F);
            } else if (speed >= 1000) {
                return String.format(Locale.US, "%.1f KB/s", speed / 1000.0F);
            } else {
                return String.format(Locale.US, "%d B/s", (long) speed);
            }
        }
    }

    public static String getDomain(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        int start = 0;
        int end = 0;
        String str = "";

        try {
            for (int i = 0, sumOfBackslash = 0; i < url.length(); i++) {
                if (url.charAt(i) == '/') {
                    sumOfBackslash++;
                    if (sumOfBackslash == 2) {
                        start = i;
                    } else if (sumOfBackslash == 3) {
                        end = i;
                    }
                }
            }
            // With fewer than three slashes end stays 0, the substring throws, and the catch
            // returns "".
            str = url.substring(start + 1, end);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return str;
    }

    public static String getIPByDomain(final String url) {
        if (StringUtils.isEmpty(url)) {
            return "unknown ip";
        }
        InetAddress inetAddress = getInetAddressByName(url);
        // An empty input gives "unknown ip", while a name that does not resolve gives an empty
        // string, so callers can tell the two apart.
        return inetAddress != null ? inetAddress.getHostAddress() : "";
    }

    public static String getIPByUrl(String url) {
        return getIPByDomain(getDomain(url));
    }

    public static InetAddress getInetAddressByName(final String url) {
        try {
            // execute(url).get() blocks the calling thread until the background lookup finishes;
            // an unknown host, interruption or execution failure all yield null.
            return new AsyncTask<String, Void, InetAddress>() {
                @Override
                public InetAddress doInBackground(String... strings) {
                    try {
                        return InetAddress.getByName(strings[0]);
                    } catch (UnknownHostException e) {
                        return null;
                    }
                }
            }.execute(url).get();
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }

    /**
     * 获取需下载的视频数组
     *
     * @param videoFullMessageEntity 视频全信息实体类
     * @return 视频数组
     */
    public static List<OfflineVideo> getNeedDownloadVideos(VideoFullMessageEntity videoFullMessageEntity) {
        return getNeedDownloadVideos(videoFullMessageEntity.getVideoPlayUrls());
    }

    public static PlaybackUrlInfo getResponseUrlInfos(PlaybackUrlInfo[] playbackUrlInfos) {
        if (playbackUrlInfos == null || playbackUrlInfos.length == 0) {
            return null;
        } else {
            for (PlaybackUrlInfo playbackUrlInfo : playbackUrlInfos) {
                // Returns the first entry whose format is not "mp3" and falls back to the first
                // entry, e.g. [mp3, mp4] gives the mp4 entry and [mp3, mp3] gives the first one.
                if (!"mp3".equals(playbackUrlInfo.getsFormat())) {
                    return playbackUrlInfo;
                }
            }
            return playbackUrlInfos[0];
        }
    }

    /**
     * 获取使用系统默认证书校验的okhttpbuilder
     */
    public static OkHttpClient.Builder getUnsafeOkHttpBuilder() throws NoSuchAlgorithmException, KeyManagementException {
        final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // A null KeyStore makes the factory use the platform's default trust store; a
            // KeyStoreException is rethrown as KeyManagementException to fit the declared
            // exceptions.
            trustManagerFactory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            throw new KeyManagementException(e);
        }
        X509TrustManager trustManager = null;
        // The first X509TrustManager is taken because OkHttp's sslSocketFactory needs that same
        // manager alongside the factory.
        for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                trustManager = (X509TrustManager) tm;
                break;
            }
        }
        if (trustManager == null) {
            throw new KeyManagementException("No X509TrustManager available");
        }

        // Install the platform default trust manager
        final SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        // Create an ssl socket factory with the default trust manager
        final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        return builder;
    }

    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            OkHttpClient.Builder builder = getUnsafeOkHttpBuilder();
            return builder.build();

        } catch (Exception e) {
            // The checked exceptions from building are wrapped, so callers get an unchecked
            // RuntimeException instead.
            throw new RuntimeException(e);
        }
    }

    /**
     * 根据下载地址（去掉查询参数）生成MD5文件名
     */
    public static String getVideoFileNameByUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.lastIndexOf("?") > 0) {
            try {
                return EncryptUtils.encryptMD5ToString(url.substring(0, url.indexOf("?")));
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        return EncryptUtils.encryptMD5ToString(url);
    }

    public static String getVideoFileNameByUrlLegacy(String url) {
        if (!TextUtils.isEmpty(url) && url.lastIndexOf("/") > 0) {
            try {
                // Only the last path segment, minus any query, is hashed, so this and
                // getVideoFileNameByUrl generally give different names for the same URL.
                String temp = url.substring(url.lastIndexOf("/") + 1);
                if (temp.indexOf("?") > 0) {
                    return EncryptUtils.encryptMD5ToString(temp.substring(0, temp.indexOf("?")));
                } else {
                    return EncryptUtils.encryptMD5ToString(temp);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        return EncryptUtils.encryptMD5ToString(url);
    }

    /**
     * 始终返回null
     */
    public static List<String> getResult(String text){
        return null;
    }
    /**
     * 合并两数组
     */
    public static Point[] mergeArrays(Point[] arr1, Point[] arr2) {
        // Returns a new array whenever either input is present, with arr1's elements first, e.g.
        // lengths 2 and 3 give length 5 with arr2 starting at index 2; the Point elements are
        // copied by reference.
        if (arr1 == null && arr2 == null) {
            return null;
        } else if (arr1 == null) {
            Point[] arr = new Point[arr2.length];
            System.arraycopy(arr2, 0, arr, 0, arr2.length);
            return arr;
        } else if (arr2 == null) {
            Point[] arr = new Point[arr1.length];
            System.arraycopy(arr1, 0, arr, 0, arr1.length);
            return arr;
        } else {
            Point[] arr = new Point[arr1.length + arr2.length];
            System.arraycopy(arr1, 0, arr, 0, arr1.length);
            System.arraycopy(arr2, 0, arr, arr1.length, arr2.length);
            return arr;
        }
    }

    public static List<OptionEntity> optionCount2List(int optionCount) {
        List<OptionEntity> optionEntities = new ArrayList<>();
        if (optionCount <= 0) {
            return optionEntities;
        }
        for (int i = 0; i <optionCount; i++) {
            // Option labels follow answerMap, e.g. 4 gives A, B, C, D; indices above 25 have no
            // letter and get a null label.
            optionEntities.add(new OptionEntity(answerMap.get(i)));

        }
        return optionEntities;
    }

    /**
     * 获取播放地址，优先取非mp3地址
     *
     * @param playbackUrlInfos 播放地址信息
     * @return 播放地址
     */
    public static String fetchPlayUrl(PlaybackUrlInfo[] playbackUrlInfos) {
        PlaybackUrlInfo urlInfo = getResponseUrlInfos(playbackUrlInfos);
        return urlInfo != null ? urlInfo.getsUrl() : "";
    }


    /**
     * 获取视频数组
     *
     * @param responseUrlInfos 视频播放信息
     * @return 视频数组
     */
    public static List<OfflineVideo> getNeedDownloadVideos(PlaybackUrlInfo[] responseUrlInfos) {
        // Null or empty input gives null, while other inputs give a list, so callers must check
        // for null separately.
        if (responseUrlInfos == null || responseUrlInfos.length <= 0) {
            return null;
        }

        List<OfflineVideo> videos = new ArrayList<>();
        PlaybackUrlInfo playbackUrlInfo = getResponseUrlInfos(responseUrlInfos);
        if (playbackUrlInfo == null) {
            return videos;
        }
        // The chosen entry comes first, followed by each of its shared entries in order, so index
        // 0 is always the main video.
        videos.add(new OfflineVideo(playbackUrlInfo.getPlayUrl(), playbackUrlInfo.getsFileName(), playbackUrlInfo.getlFileSize(), playbackUrlInfo.getiDuration()));
        for (SharedPlaybackUrlInfo sharedPlaybackUrlInfo : playbackUrlInfo.getSharedPlaybackUrlInfos()) {
            videos.add(new OfflineVideo(sharedPlaybackUrlInfo.getPlayUrl(), sharedPlaybackUrlInfo.getsFileName(), sharedPlaybackUrlInfo.getlFileSize(), sharedPlaybackUrlInfo.getiDuration()));
        }
        return videos;
    }
}
