/*
 * Builds a two-wheel picker, hours on one wheel and prices on the other, and shows it either as a
 * Dialog anchored to the bottom or as a full-width PopupWindow at the bottom of a parent view.
 * Both paths inflate the same layout through createView. createView resets the shared static
 * indices and gives each wheel a label adapter and a scroll listener bound to this object. Button
 * clicks go to separate listener classes that receive this object, and the chosen values are read
 * back through getHourSeconds and getPriceValue.
 */
package com.aldelia.logic.utils;

import android.app.Dialog;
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
 * 小时和价格两个滚轮的选择框, 作对话框(showDialog)或底部弹窗(showPopup). 确定后把选中的
 * 小时换成秒, 连同价格交给 listener; 取消则只关闭.
 */
public class WheelViewDialogUtil {

    public interface OnValueSelectedListener {
        void onValueSelected(int hourSeconds, int price);
    }

    /** 两个滚轮的当前序号, 由 WheelDialogScrollListener 写入; 静态, 所有实例共用. */
    static int hourIndex;
    static int priceIndex;

    private final Context context;
    private final int[] hours;
    private final int[] prices;
    OnValueSelectedListener listener;
    PopupWindow popupWindow;

    public WheelViewDialogUtil(Context context, int[] hours, int[] prices,
            OnValueSelectedListener listener) {
        this.context = context;
        this.hours = hours;
        this.prices = prices;
        this.listener = listener;
    }

    int getHourSeconds() {
        // Indexes the array directly, so hours must not be empty; with hours {1, 2, 4} and
        // hourIndex 2 the result is 4 * 3600 = 14400.
        return hours[hourIndex] * 3600;
    }

    int getPriceValue() {
        // Indexes the array directly as well, so prices must not be empty either.
        return prices[priceIndex];
    }

    public void showDialog() {
        Dialog dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        View view = createView();
        view.findViewById(R.id.btn_ok).setOnClickListener(
                new WheelDialogConfirmListener(this, dialog));
        view.findViewById(R.id.btn_cancel).setOnClickListener(
                new WheelDialogCancelListener(this, dialog));
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public void showPopup(View parent) {
        View view = createView();
        // The popup is focusable, so it takes focus while shown. It is kept in a field, whereas
        // the dialog is passed straight to its listeners.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // a background lets a touch outside close the popup
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.btn_ok).setOnClickListener(
                new WheelPickerConfirmListener(this));
        view.findViewById(R.id.btn_cancel).setOnClickListener(
                new WheelPickerCancelListener(this));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /** 两个滚轮都从第一项开始 */
    private View createView() {
        // The indices are static and shared by every picker, so without this reset a new picker
        // would start from the last picker's choice.
        hourIndex = 0;
        priceIndex = 0;
        View view = LayoutInflater.from(context).inflate(
                R.layout.wheelview_main_two, null);
        setupWheel((WheelView) view.findViewById(R.id.wheel1), labels(hours, "小时"));
        setupWheel((WheelView) view.findViewById(R.id.wheel2), labels(prices, "元"));
        return view;
    }

    private void setupWheel(WheelView wheel, String[] labels) {
        wheel.setAdapter(new ArrayWheelAdapter<String>(labels));
        wheel.addChangingListener(new WheelDialogScrollListener(this));
    }

    private static String[] labels(int[] values, String unit) {
        // Each label is the number followed by the unit, e.g. {2, 3} with the price unit gives
        // "2元" and "3元"; an empty array gives an empty label array.
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i] + unit;
        }
        return labels;
    }
}
