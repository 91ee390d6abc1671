/*
 * Holds the fields of an OAuth token response and makes them Parcelable, so an instance can travel
 * inside an Intent or Bundle. writeToParcel and the Parcel constructor share one fixed order: a
 * string, a long, then four strings. CREATOR is how Android rebuilds an instance from that stream.
 */
package com.melsanor.user.login;

import android.os.Parcel;
import android.os.Parcelable;

public class WxOAuthResp implements Parcelable {
    public String accessToken;  // access_token
    public long expiresIn;// expires_in
    public String refreshToken;// refresh_token
    public String openId;// openid
    public String scope;// scope
    public String unionId;// unionid

    /**
     * The reads must mirror writeToParcel exactly. If a string were swapped with the long, every
     * value after it would be read from the wrong position.
     */
    public WxOAuthResp(Parcel in) {
        this.accessToken = in.readString();
        this.expiresIn = in.readLong();
        this.refreshToken = in.readString();
        this.openId = in.readString();
        this.scope = in.readString();
        this.unionId = in.readString();
    }

    @Override
    public String toString() {
        // Prints the snake_case keys noted beside each field rather than the Java field names.
        return "WxOAuthResp{" +
                "access_token='" + accessToken + '\'' +
                ", expires_in=" + expiresIn +
                ", refresh_token='" + refreshToken + '\'' +
                ", openid='" + openId + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(accessToken);
        parcel.writeLong(expiresIn);
        parcel.writeString(refreshToken);
        parcel.writeString(openId);
        parcel.writeString(scope);
        parcel.writeString(unionId);
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling. newArray only
     * allocates an array of the requested size full of nulls.
     */
    public static final Parcelable.Creator<WxOAuthResp> CREATOR = new Parcelable.Creator<WxOAuthResp>() {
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
