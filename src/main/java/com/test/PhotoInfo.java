/*
 * The path is public, so callers may set it directly or through setPath.
 */
package com.test;

/**
 * 选到的一张图片：本地文件路径。
 */
public class PhotoInfo {
    public String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
