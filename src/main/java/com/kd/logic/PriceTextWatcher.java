/*
 * Keeps the postage amount field to a valid price. It saves the text before each change. After the
 * change it either accepts the text, rounds it to one decimal into payAmount and shows it in the
 * money view, or puts the saved text back. Valid input is a whole part of 0 or up to four digits
 * without a leading zero, an optional dot, and at most one decimal.
 */
package com.kd.logic;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

class PriceTextWatcher implements TextWatcher {
	final PostageActivity activity;

	PriceTextWatcher(PostageActivity ac) {
		activity = ac;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Saved so that an edit rejected in afterTextChanged can be undone.
		activity.lastText = s.toString();
	}

	@Override
	public void afterTextChanged(Editable s) {

		String str = activity.distMoneyEdit.getText().toString();
		// 让光标跟随着字数移动而移动
		activity.distMoneyEdit.setSelection(str.length());
		// 下面这个是正则表达式严格控制了什么样子的价格可以显示
		if (str.equals("") || (str.matches("^(([0-9]|([1-9][0-9]{0,3}))((\\.[0-9]{0,1})?))$"))) {
			if (!activity.distMoneyEdit.getText().toString().equals("")) {
				// Example: "12." passes the regex, parses to 12.0 and is shown as "12.0".
				activity.payAmount = Double.parseDouble(activity.distMoneyEdit.getText().toString());
				BigDecimal b = new BigDecimal(activity.payAmount);
				// 根据正则表达式所需的显示小数点后标准位数格式化显示的金额
				activity.payAmount = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
				// 将最后金额显示在跟踪式的price上
				activity.moneyText.setText(String.valueOf(activity.payAmount));
			} else {
				// An empty field shows 0 but leaves payAmount at its last value.
				activity.moneyText.setText("0");
			}
		} else {
			// Example: typing a second decimal turns "1.5" into "1.55", which fails the regex, so
			// "1.5" is put back.
			activity.distMoneyEdit.setText(activity.lastText);
		}
	}
}
