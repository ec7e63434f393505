package com.test;

/**
 * The uploader under its other name; FileUploader.getInstance() is UploadManager's.
 */
public class FileUploader extends UploadManager {
}
