/*
 * Closes the upload popup and starts the system camera through the host activity with
 * MineFragment.PHOTOGRAPH_REQUEST, so the result is delivered to the activity's onActivityResult.
 */
package com.kd.logic.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.aldelia.logic.utils.BitmapFileUtil;

import java.io.File;

class PhotoCaptureClickListener implements View.OnClickListener {
    final MineFragment fragment;

    PhotoCaptureClickListener(final MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.uploadPopup.dismiss();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // With external storage mounted, the photo is written to temp_photo.jpg at the storage
        // root. Otherwise no output extra is set, and the camera returns only what it puts in the
        // result intent.
        if (BitmapFileUtil.isSdCardMounted()) {
            intent.putExtra("output", Uri.fromFile(new File(Environment.
                    getExternalStorageDirectory(), "temp_photo.jpg")));
        }
        fragment.getActivity().startActivityForResult(intent, MineFragment.PHOTOGRAPH_REQUEST);
    }
}
