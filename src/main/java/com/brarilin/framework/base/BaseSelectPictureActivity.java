/*
 * Picks pictures through external activities for the album, camera and cropper, each started for
 * result with REQUEST_PICTURE plus its PictureFromType ordinal. onActivityResult maps the code
 * back to the source, readPictures saves what came back as local files, and the count picks the
 * callback: none calls cancleSelectPicture, one calls selectPictureFilePath, more call
 * selectPicturesFilePath. A missing camera permission is requested, and a grant retries takePhoto.
 * showChooser, alumIntent and readPictures are package-level so BaseSelectPictureFragment reuses
 * them.
 */
package com.brarilin.framework.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.brarilin.framework.bean.PictureFromType;
import com.brarilin.framework.utlis.TLog;
import com.brarilin.tourism.R;
import com.test.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图片的页面：相册、相机和裁剪都交给系统的 Intent。选到一张时交给 selectPictureFilePath，
 * 多张时交给 selectPicturesFilePath，取消或失败时交给 cancleSelectPicture。
 */
public abstract class BaseSelectPictureActivity extends BaseActivity {
    /** 请求码是 REQUEST_PICTURE 加上 PictureFromType 的序号；它本身是相机权限的请求码。 */
    public static final int REQUEST_PICTURE = 200;

    public abstract void selectPictureFilePath(String filePath, PictureFromType pictureFromType);

    public abstract void selectPicturesFilePath(List<PhotoInfo> photoInfoList, PictureFromType pictureFromType);

    public abstract void cancleSelectPicture(PictureFromType pictureFromType);

    public void selectPictureFromAlumOrCamera() {
        selectPictureFromAlumOrCamera(1);
    }

    /**
     * 让用户选相册（最多 maxCount 张）或相机。
     */
    public void selectPictureFromAlumOrCamera(final int maxCount) {
        showChooser(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    openAlbum(maxCount);
                } else {
                    takePhoto();
                }
            }
        });
    }

    public void openAlbum() {
        openAlbum(1);
    }

    public void openAlbum(int maxCount) {
        // Album requests use code 201, which is 200 plus ordinal 1.
        startActivityForResult(alumIntent(maxCount), REQUEST_PICTURE + PictureFromType.Alum.ordinal());
    }

    /** 打开相机；没有相机权限时先申请，同意后再打开。 */
    public void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Camera requests use code 200; with no output extra the camera returns its picture as
            // the "data" Bitmap, which readPictures saves.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE + PictureFromType.Camera.ordinal());
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PICTURE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is asked for, so the first result decides; a denial calls no
        // callback at all.
        if (requestCode == REQUEST_PICTURE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    /**
     * 把图片裁成正方形，裁好的以 CropImage 交回；没有能裁剪的应用时，原图直接以 CropImage 交回。
     */
    public void cropPicture(String filePath) {
        // Asks for a 1:1 crop scaled to 300 by 300 and, through return-data, for the Bitmap in the
        // result's "data" extra, so the crop result takes readPictures' Bitmap branch.
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(Uri.fromFile(new File(filePath)), "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1)
                .putExtra("outputX", 300)
                .putExtra("outputY", 300)
                .putExtra("return-data", true)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Checking first avoids the ActivityNotFoundException that startActivityForResult would
        // throw; the fallback callback runs at once, not through onActivityResult.
        if (intent.resolveActivity(getPackageManager()) == null) {
            selectPictureFilePath(filePath, PictureFromType.CropImage);
        } else {
            startActivityForResult(intent, REQUEST_PICTURE + PictureFromType.CropImage.ordinal());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: code 202 gives index 2, CropImage; codes below 200 or above 202 fall outside
        // the enum and return after super, leaving them to subclasses.
        int index = requestCode - REQUEST_PICTURE;
        if (index < 0 || index >= PictureFromType.values().length) {
            return;
        }
        PictureFromType type = PictureFromType.values()[index];
        // A result other than RESULT_OK, such as the user backing out, yields an empty list and so
        // the cancel callback.
        List<PhotoInfo> pictures = resultCode == RESULT_OK ? readPictures(this, data) : new ArrayList<PhotoInfo>();
        if (pictures.isEmpty()) {
            cancleSelectPicture(type);
        } else if (pictures.size() > 1) {
            selectPicturesFilePath(pictures, type);
        } else {
            selectPictureFilePath(pictures.get(0).getPath(), type);
        }
    }

    /** 相册还是相机的选择框：0 为相册，1 为相机。 */
    static void showChooser(Context context, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{context.getText(R.string.select_picture_alum), context.getText(R.string.select_picture_camera)}, listener)
                .show();
    }

    static Intent alumIntent(int maxCount) {
        // Only whether maxCount exceeds 1 reaches the Intent: 2 and 9 build the same request, and
        // 1 asks for a single picture.
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
    }

    /**
     * 结果里的图片存成本地文件：相机和裁剪给的是 "data" 里的 Bitmap，相册给的是一个或多个 Uri。
     */
    static List<PhotoInfo> readPictures(Context context, Intent data) {
        List<PhotoInfo> pictures = new ArrayList<>();
        if (data == null) {
            return pictures;
        }
        List<Uri> uris = new ArrayList<>();
        // Multi-select results come as ClipData; when it is present, getData is not looked at.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // A Bitmap result wins: it is saved as one JPEG at quality 90 and returned alone, ignoring
        // any URIs.
        Bitmap bitmap = data.getParcelableExtra("data");
        try {
            if (bitmap != null) {
                // The name carries System.nanoTime so successive saves in the cache directory get
                // different names.
                File file = new File(context.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
                OutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                pictures.add(photo(file.getPath()));
                return pictures;
            }
            for (Uri uri : uris) {
                // File URIs already name a readable path, so they are used without copying.
                if ("file".equals(uri.getScheme())) {
                    pictures.add(photo(uri.getPath()));
                    continue;
                }
                // Other URIs, such as content ones, are copied through the ContentResolver so
                // every callback receives a file path.
                File file = new File(context.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
                InputStream in = context.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
                pictures.add(photo(file.getPath()));
            }
        } catch (IOException e) {
            // A failure stops the loop but keeps what was already saved: if the second of three
            // URIs fails, one picture returns and onActivityResult treats it as a single pick.
            TLog.e("BaseSelectPicture", e.toString());
        }
        return pictures;
    }

    private static PhotoInfo photo(String path) {
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setPath(path);
        return photoInfo;
    }
}
