/*
 * Writes a bitmap to external storage as a PNG and reads it back by the same bare name, and
 * reports whether external storage is mounted.
 */
package com.aldelia.logic.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

@SuppressLint("SdCardPath")
public class BitmapFileUtil {
    // 将图片保存到SD卡
    public static File saveBitmap(String filename, Bitmap bitmap) {
        // The file is filename + ".png" in external storage, so filename is a bare name;
        // loadBitmap builds the same path.
        File recordFile = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        FileOutputStream fos = null;
        try {
            // An existing file is kept and then overwritten by the stream below. A failure here is
            // ignored, because opening the stream creates the file anyway.
            recordFile.createNewFile();
        } catch (Exception e) {
        }

        try {
            fos = new FileOutputStream(recordFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // PNG is lossless, so the quality argument of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fos != null) {
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return recordFile;
    }

    // 加载本地图片
    public static Bitmap loadBitmap(String filename) {
        // Returns null when the file is absent; decodeFile also returns null when the file cannot
        // be decoded.
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.getPath());
        }
        return null;
    }

    public static boolean isSdCardMounted() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state, such as read-only,
        // returns false.
        return Environment.getExternalStorageState().equals("mounted");
    }
}
