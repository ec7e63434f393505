/*
 * Ordinals 0, 1 and 2 are added to REQUEST_PICTURE to form request codes, so the order matters.
 */
package com.brarilin.framework.bean;

/**
 * 图片的来源：相机、相册或裁剪。
 */
public enum PictureFromType {
    Camera, Alum, CropImage
}
