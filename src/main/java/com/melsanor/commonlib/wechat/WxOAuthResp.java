/*
 * Holds the fields of a WeChat access-token reply and lets them pass between Android components as
 * a Parcelable. The parcel constructor and writeToParcel must handle the same six fields in the
 * same order and with the same types, or values shift into the wrong fields.
 */
package com.melsanor.commonlib.wechat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 请把access_token request接口获得到返回实体转换成此对象
 */
public class WxOAuthResp implements Parcelable {

    /**
     * 接口调用凭证
     */
    private String access_token;
    /**
     * access_token接口调用凭证超时时间
     */
    private long expires_in;
    /**
     * 用户刷新access_token
     */
    private String refresh_token;
    /**
     * 授权用户唯一标识
     */
    private String openid;
    /**
     * 用户授权的作用域
     */
    private String scope;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    @Override
    public String toString() {
        return "WxOAuthResp{" +
                "access_token='" + access_token + '\'' +
                ", expires_in=" + expires_in +
                ", refresh_token='" + refresh_token + '\'' +
                ", openid='" + openid + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes: a string, a long, then four strings;
     * expires_in is the only primitive.
     */
    public WxOAuthResp(Parcel in) {
        access_token = in.readString();
        expires_in = in.readLong();
        refresh_token = in.readString();
        openid = in.readString();
        scope = in.readString();
        unionid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeLong(expires_in);
        dest.writeString(refresh_token);
        dest.writeString(openid);
        dest.writeString(scope);
        dest.writeString(unionid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel machinery looks up this static field by name to rebuild instances; newArray only
     * allocates, leaving every element null.
     */
    public static final Creator<WxOAuthResp> CREATOR = new Creator<WxOAuthResp>() {
        @Override
        public WxOAuthResp createFromParcel(Parcel in) {
            return new WxOAuthResp(in);
        }

        @Override
        public WxOAuthResp[] newArray(int size) {
            return new WxOAuthResp[size];
        }
    };
}
