/*
 * Closes MineFragment's upload popup and opens the system gallery picker for images. The picked
 * image goes back to the hosting activity under MineFragment.ALBUM_REQUEST, not to the fragment.
 */
package com.kd.logic.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class AlbumClickListener implements View.OnClickListener {
    final MineFragment fragment;

    AlbumClickListener(final MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the picker opens, so it is gone when the user comes back.
        fragment.uploadPopup.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 2 is the album pick that the activity's onActivityResult crops.
        fragment.getActivity().startActivityForResult(intent, MineFragment.ALBUM_REQUEST);
    }
}
