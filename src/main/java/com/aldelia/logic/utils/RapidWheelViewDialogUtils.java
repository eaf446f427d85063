/*
 * Shows a bottom popup with one wheel over a string array and reports the chosen entry. showPopup
 * resets the shared index, builds the wheel and wires three listeners that each get this object.
 * The scroll listener writes selectedIndex, the confirm listener also receives the position given
 * to showPopup, and the cancel listener closes popupWindow.
 */
package com.aldelia.logic.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.kd.logic.R;
import com.kd.logic.view.wheel.ArrayWheelAdapter;
import com.kd.logic.view.wheel.WheelView;

/**
 * 单个滚轮的底部弹窗. 确定后把弹出时给的 position 和选中的项交给 selectionListener;
 * 取消则只关闭.
 */
public class RapidWheelViewDialogUtils {

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }

    /** 滚轮的当前序号, 由 RapidWheelScrollListener 写入; 静态, 所有实例共用. */
    static int selectedIndex;

    private final Context context;
    private final String[] items;
    OnItemSelectedListener selectionListener;
    PopupWindow popupWindow;

    public RapidWheelViewDialogUtils(Context context, String[] items,
            OnItemSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.selectionListener = listener;
    }

    String getSelectedItem() {
        // selectedIndex must be a valid index into this instance's items.
        return items[selectedIndex];
    }

    /** 滚轮从第一项开始 */
    public void showPopup(View parent, int position) {
        // Reset because the index is static and can still hold another popup's last choice.
        selectedIndex = 0;
        View view = LayoutInflater.from(context).inflate(R.layout.wheelview_rapid, null);
        WheelView wheel = (WheelView) view.findViewById(R.id.wheel1);
        wheel.setAdapter(new ArrayWheelAdapter<String>(items));
        wheel.addChangingListener(new RapidWheelScrollListener(this));
        // The final true makes the popup focusable, so it receives key events such as Back.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // a background lets a touch outside close the popup
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.btn_ok).setOnClickListener(
                new RapidWheelConfirmListener(this, position));
        view.findViewById(R.id.btn_cancel).setOnClickListener(
                new RapidWheelCancelListener(this));
        // Anchored to the bottom of parent's window with no offset; parent must be attached for
        // its window token.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
