// Plain stand-in for the Play asset delivery library's AssetPackState, which no registry here
// serves: one pack's state, equal by value.
package com.google.android.play.core.assetpacks;

/**
 * Final, with a public constructor and fields here, unlike the Play library's abstract
 * AssetPackState, which is read through methods such as status().
 */
public final class AssetPackState {
    public final String name;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final double progress;

    public AssetPackState(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload, double progress) {
        this.name = name;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AssetPackState && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "AssetPackState{name=" + name + ", status=" + status + ", errorCode=" + errorCode + ", bytesDownloaded=" + bytesDownloaded + ", totalBytesToDownload=" + totalBytesToDownload + ", progress=" + progress + "}";
    }
}
