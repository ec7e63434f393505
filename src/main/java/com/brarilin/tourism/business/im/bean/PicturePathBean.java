/*
 * One picture as a local path, a network address or both, made Parcelable so lists of them fit in
 * a Bundle. getPath picks which of the two a viewer should use.
 */
package com.brarilin.tourism.business.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一张图片：本地路径或网络地址（有一个即可）。
 */
public class PicturePathBean implements Parcelable {
    public String localPath;
    public String url;

    public PicturePathBean(String localPath, String url) {
        this.localPath = localPath;
        this.url = url;
    }

    /**
     * A non-empty url wins; otherwise localPath is returned. For example, ("a.jpg", null) and
     * ("a.jpg", "") both return "a.jpg".
     */
    public String getPath() {
        return url == null || url.isEmpty() ? localPath : url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, localPath then url, must match the read order in createFromParcel.
        dest.writeString(localPath);
        dest.writeString(url);
    }

    public static final Creator<PicturePathBean> CREATOR = new Creator<PicturePathBean>() {
        @Override
        public PicturePathBean createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first string read fills localPath and
            // the second fills url.
            return new PicturePathBean(source.readString(), source.readString());
        }

        @Override
        public PicturePathBean[] newArray(int size) {
            return new PicturePathBean[size];
        }
    };
}
