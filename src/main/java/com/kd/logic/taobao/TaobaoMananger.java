package com.kd.logic.taobao;

/**
 * Login page URL and continue script loaded by the import screen.
 */
public class TaobaoMananger {
	public static String TB_LOGIN = "http://login.m.taobao.com/login.htm";
	public static String TB_CONTINUE = "javascript:delay()";
}
