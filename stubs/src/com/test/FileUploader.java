package com.test;

// Stand-in for the Qiniu uploader under the name FileUploader; hands on to UploadManager.
public class FileUploader extends UploadManager {
}
