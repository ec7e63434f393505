/*
 * Offers the shared album-or-camera chooser but starts both Intents on the hosting activity, so
 * results land in the activity's onActivityResult and reach this fragment only when forwarded. The
 * camera permission is requested through the fragment itself, so its answer comes here, and a
 * grant starts the camera at once. Forwarded results are read with
 * BaseSelectPictureActivity.readPictures.
 */
package com.brarilin.framework.base;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import com.brarilin.framework.bean.PictureFromType;
import com.test.PhotoInfo;

import java.util.List;

/**
 * 选图片的 Fragment：同 BaseSelectPictureActivity，相册或相机的结果交给 selectPictureFilePath。
 * 图片由所在的 Activity 去取，它把 onActivityResult 转给这里。
 */
public abstract class BaseSelectPictureFragment extends BaseFragment {

    public abstract void selectPictureFilePath(String filePath, PictureFromType pictureFromType);

    public abstract void selectPicturesFilePath(List<PhotoInfo> photoInfoList, PictureFromType pictureFromType);

    public void selectPictureFromAlumOrCamera() {
        BaseSelectPictureActivity.showChooser(getActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // The album asks for one picture, under code 201.
                    getActivity().startActivityForResult(BaseSelectPictureActivity.alumIntent(1), BaseSelectPictureActivity.REQUEST_PICTURE + PictureFromType.Alum.ordinal());
                } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    getActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), BaseSelectPictureActivity.REQUEST_PICTURE + PictureFromType.Camera.ordinal());
                } else {
                    // The fragment's own requestPermissions routes the answer to the
                    // onRequestPermissionsResult below.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, BaseSelectPictureActivity.REQUEST_PICTURE);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or another request code does nothing; a grant starts the camera under code 200.
        if (requestCode == BaseSelectPictureActivity.REQUEST_PICTURE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), BaseSelectPictureActivity.REQUEST_PICTURE + PictureFromType.Camera.ordinal());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = requestCode - BaseSelectPictureActivity.REQUEST_PICTURE;
        // Unlike the activity, a failed or cancelled result returns without any callback, as do
        // codes outside 200 to 202.
        if (resultCode != Activity.RESULT_OK || index < 0 || index >= PictureFromType.values().length) {
            return;
        }
        List<PhotoInfo> pictures = BaseSelectPictureActivity.readPictures(getActivity(), data);
        // Only exactly one picture gets a callback; an empty list gets none.
        if (pictures.size() == 1) {
            selectPictureFilePath(pictures.get(0).getPath(), PictureFromType.values()[index]);
        }
    }
}
