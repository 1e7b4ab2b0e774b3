/*
 * Holds the settings for a credit dialog: an amount, several texts, a type code, visibility flags
 * and two listeners. Values go in through setters and come back out through getters. Most setters
 * return the builder, so calls can be chained. Nothing here builds or shows a view, so the code
 * that reads the getters decides how each value is used. Any value left unset keeps its Java
 * default: 0 for type and credit, null for the strings and listeners, and false for every flag.
 */
package com.global.indiatalk.common.credit;

import android.content.DialogInterface;
import android.view.View;

public class CreditDialogBuilder {

	/**
	 * Integer code with no check on its range; it is stored and returned as given, and is 0 if
	 * never set.
	 */
	private int type;
	// 积分数量
	private int credit = 0;

	/**
	 * Kept apart from the int credit, and neither setter updates the other, so a caller that wants
	 * both shown must set each one.
	 */
	private String creditStr = null;

	// 积分描述
	private String creditDesc = null;
	// button的文字
	private String creditBtnDesc = null;
	// 显示的提示
	private String showTips = null;

	private boolean canShowShare = false;
	private boolean canShowDouble = false;

	/**
	 * Stored as given and only handed back through its getter; the builder never invokes it
	 * itself.
	 */
	private View.OnClickListener btnOnClickListener = null;
	private DialogInterface.OnDismissListener onDismissListener = null;

	private boolean canShowTips = false;

	private boolean canGetAllCredits = false;

	public CreditDialogBuilder() {

	}

	public CreditDialogBuilder setShowTips(String showTips) {
		this.showTips = showTips;
		return this;
	}

	public CreditDialogBuilder setCreditDesc(String desc) {
		this.creditDesc = desc;
		return this;
	}

	public String getCreditBtnDesc() {
		return creditBtnDesc;
	}

	public String getCreditStr() {
		return creditStr;
	}

	public View.OnClickListener getBtnOnClickListener() {
		return btnOnClickListener;
	}

	public CreditDialogBuilder setBtnOnClickListener(View.OnClickListener listener) {
		this.btnOnClickListener = listener;
		return this;
	}

	public CreditDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
		this.onDismissListener = listener;
		return this;
	}

	public CreditDialogBuilder setType(int type) {
		this.type = type;
		return this;
	}

	public CreditDialogBuilder setCreditStr(String creditStr) {
		this.creditStr = creditStr;
		return this;
	}

	/**
	 * 是否显示分享提示
	 * @return
	 */
	public boolean isCanShowShare() {
		return canShowShare;
	}

	public CreditDialogBuilder setCredit(int credit) {
		this.credit = credit;
		return this;
	}

	public String getShowTips() {
		return showTips;
	}

	public int getType() {
		return type;
	}

	public CreditDialogBuilder setCanShowShare(boolean canShowShare) {
		this.canShowShare = canShowShare;
		return this;
	}

	public boolean isCanShowTips() {
		return canShowTips;
	}

	public boolean isCanShowDouble() {
		return canShowDouble;
	}

	public int getCredit() {
		return credit;
	}

	/**
	 * 设置按钮的文字
	 * @param creditBtnDesc
	 * @return
	 */
	public CreditDialogBuilder setCreditBtnDesc(String creditBtnDesc) {
		this.creditBtnDesc = creditBtnDesc;
		return this;
	}

	/**
	 * Returns void rather than the builder, so it cannot sit inside a setter chain and must be
	 * called as its own statement.
	 */
	public void setCanShowTips(boolean canShowTip) {
		this.canShowTips = canShowTip;
	}

	public CreditDialogBuilder setCanShowDouble(boolean canShowDouble) {
		this.canShowDouble = canShowDouble;
		return this;
	}

	public boolean isCanGetAllCredits() {
		return canGetAllCredits;
	}

	/**
	 * Also returns void, so like setCanShowTips it has to be called outside a chain.
	 */
	public void setCanGetAllCredits(boolean canGetAllCredits) {
		this.canGetAllCredits = canGetAllCredits;
	}

	public DialogInterface.OnDismissListener getOnDismissListener() {
		return onDismissListener;
	}

	public String getCreditDesc() {
		return creditDesc;
	}

}
