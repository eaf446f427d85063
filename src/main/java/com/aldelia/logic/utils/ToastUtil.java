/*
 * Shows a centered toast built from the custom toast layout, with the given drawable as the face
 * image and the message as text.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kd.logic.R;

public class ToastUtil {

    public static void showToast(Context context, String message, int face) {
        // A null message shows nothing, but an empty one still shows a toast.
        if (message != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.toast, null);

            ImageView img = (ImageView) dialogView.findViewById(R.id.toast_face);
            // face must be a drawable resource id; it is set as the image view's background.
            img.setBackgroundResource(face);
            TextView msg = (TextView) dialogView.findViewById(R.id.toast_content);
            msg.setText(message);
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(dialogView);
            toast.show();
        }
    }
}
