/*
 * Builds form parameters for each courier-service endpoint and hands them, with a new parser and
 * the caller's callback, to the shared RequestManager singleton. Every endpoint is a relative path
 * constant joined to BASE_URL at call time. Most calls go through postRequest; sendEcStat alone
 * uses getRequest. Numbers are turned into text before they go into RequestParams, and no method
 * returns a value: results reach the caller only through the ResponseCallback, whose type matches
 * the parser each method passes. isNetworkAvailable and cancelAllRequests stand apart: the first
 * reads Android connectivity state, the second empties the shared Volley queue.
 */
package com.kd.logic.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.DetailResponse;
import com.kd.logic.api.result.DistributionResponse;
import com.kd.logic.api.result.InfoResponse;
import com.kd.logic.api.result.LoginResponse;
import com.kd.logic.api.result.ProfileResponse;
import com.kd.logic.api.result.RapidExpressResponse;
import com.kd.logic.api.result.RefreshResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.result.ResultResponse;
import com.kd.logic.api.result.SummaryResponse;
import com.kd.logic.api.parser.DeliveryOrderParser;
import com.kd.logic.api.parser.DriverInfoParser;
import com.kd.logic.api.parser.DriverListParser;
import com.kd.logic.api.parser.OrderHistoryParser;
import com.kd.logic.api.parser.OrderListParser;
import com.kd.logic.api.parser.OrderStatusParser;
import com.kd.logic.api.parser.PayResultParser;
import com.kd.logic.api.parser.PickupOrderParser;
import com.kd.logic.api.parser.ResultParser;
import com.kd.logic.api.parser.TokenParser;
import com.kd.logic.api.parser.UserInfoParser;
import com.kd.logic.api.model.UserPay;

import java.io.File;
import java.io.FileNotFoundException;

public class ApiService {

	/**
	 * BASE_URL ends with a slash and API_PATH has none at either end, so BASE_URL + SMS_CODE gives
	 * the host followed by "v1api/smscode", with exactly one separator between each part.
	 */
	public static final String BASE_URL = "http://api.courier.example:8080/";
	public static final String API_PATH = "v1api";
	public static final String PIC_BASE_URL = "http://pic.courier.example:8080/";

	/**
	 * Each path is relative and becomes a full address only when a method below prefixes BASE_URL,
	 * so changing API_PATH moves every endpoint built from it at once.
	 */
	public static final String SMS_CODE = API_PATH + "/smscode";
	public static final String CHECK_SMS_CODE = API_PATH + "/checksmscode";
	public static final String REGISTER = API_PATH + "/regeister";
	public static final String ADD_EXP = API_PATH + "/addexp";
	public static final String REFRESH_EXP = API_PATH + "/refreshexp";
	public static final String FINISH_EXP = API_PATH + "/finishexp";
	public static final String RECEIVE_RATE = API_PATH + "/receiverate";
	public static final String GET_EXP_INFO = API_PATH + "/getexpinfo";
	public static final String SET_BEST_RECEIVE_TIME = API_PATH + "/setbestreceivetime";
	public static final String NEARBY_CURISE = API_PATH + "/nearbycurise";
	public static final String REFRESH_DELIVERY_INFO = API_PATH + "/refreshdeliveryinfo";
	public static final String USER_CREATE_ORDER = API_PATH + "/usercreateorder";
	public static final String USER_UPDATE_ORDER = API_PATH + "/userupdateorder";
	public static final String USER_CANCEL_ORDER = API_PATH + "/usercancelorder";
	public static final String USER_REFRESH_ORDER = API_PATH + "/userrefreshorder";
	public static final String COUPON_LIST = API_PATH + "/couponlist";
	public static final String ALIPAY_PAY_STR = API_PATH + "/alipaypaystr";
	public static final String DISTRIBUTION_STATE = API_PATH + "/distributionstate";
	public static final String DELETE_EXP_IDS = API_PATH + "/deleteexpids";
	public static final String USER_USE_COUPON_CODE = API_PATH + "/userusecouponcode";
	public static final String USER_PAY_DELIVERY_FEE = API_PATH + "/userpaydeleveryfee";
	public static final String REFRESH_SELF_INFO = API_PATH + "/refreshselfinfo";
	public static final String TAOBAO_IMPORT = API_PATH + "/taobaoimport";
	public static final String USER_EXP_LIST = API_PATH + "/userexplist";
	public static final String USER_IM_INFO = API_PATH + "/useriminfo";

	/**
	 * SET_HEAD is built without API_PATH, so it resolves to "api/sethead" directly under BASE_URL
	 * and does not follow a change to API_PATH.
	 */
	public static final String SET_HEAD = "api/sethead";

	public static final String APP_VERSION = API_PATH + "/uversion";

	public static final String PAY_LIST = API_PATH + "/paylist";
	public static final String SEND_SHIPPED_SMS = API_PATH + "/sendshippedsms";
	public static final String GET_ECOM = API_PATH + "/getecom";
	
	/**
	 * These two are complete addresses rather than paths, so no method here prefixes them; they
	 * repeat the host of BASE_URL as literal text and do not follow a change to it.
	 */
	public static final String SERVICE_AGREEMENT_URL = "http://api.courier.example:8080/wap/serviceagreement";
	public static final String USER_AGREEMENT_URL = "http://api.courier.example:8080/wap/useragreement";

	public static final String NEW_NEARBY_CURISE = API_PATH + "/newnearbycurise";
	public static final String LIGHTNING = API_PATH + "/lightning";
	public static final String UP_LIGHTNING = API_PATH + "/uplightning";
	public static final String PREPARE_LIGHTNING_PAY = API_PATH + "/preparelightningpay";
	public static final String ONLINE_LIGHTNING_PAY = API_PATH + "/onlinelightningpay";
	public static final String EVALUATE_LIGHTNING = API_PATH + "/evaluelightning";
	public static final String SEND_NEW_SHIPPED_SMS = API_PATH + "/sendnewshippedsms";
	public static final String EXPRESS_INFO_LIST = API_PATH + "/expressinfolist";

	public static final String O2O_10KM = API_PATH + "/o2o10km";
	public static final String O2O_SEND_LIST = API_PATH + "/o2osendlist";
	public static final String FINISH_ZONE_TASK = API_PATH + "/ufinshzonetask";
	public static final String O2O_TASK_PAY_TODAY = API_PATH + "/o2otaskpaytoday";
	public static final String O2O_TASK_PAY_ITEM = API_PATH + "/o2otaskpayitem";
	public static final String O2O_PRICE = API_PATH + "/o2oprice";

	/**
	 * EC_GIF sits under "static/" rather than API_PATH and is fetched with a GET by sendEcStat,
	 * with the values carried as request parameters.
	 */
	public static final String EC_GIF = "static/ec.gif";

	/**
	 * Returns true only when a ConnectivityManager exists and its active network reports
	 * connected, available and the CONNECTED state all at once; a missing service, no active
	 * network or any failed check yields false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null && ni.isConnected() && ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}

	public static void cancelAllRequests() {
		// The filter accepts every request, so this cancels everything in the shared queue,
		// including requests started through RequestManager from outside this class.
		RequestManager.getInstance().getRequestQueue().cancelAll(request -> true);
	}

	/**
	 * voice is sent exactly as given, with no check on its value.
	 */
	public static void sendSmsCode(String mobile, String voice, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("mobile", mobile);
		requestParams.put("voice", voice);

		// ResultParser with a BaseResponse callback is the general pairing used by most endpoints
		// below; methods that expect richer results pass a dedicated parser whose type matches
		// their callback.
		RequestManager.getInstance().postRequest(BASE_URL + SMS_CODE, requestParams, new ResultParser(), callback);
	}

	public static void checkSmsCode(String mobile, String code, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("mobile", mobile);
		requestParams.put("code", code);

		RequestManager.getInstance().postRequest(BASE_URL + CHECK_SMS_CODE, requestParams, new ResultParser(), callback);
	}

	/**
	 * utype is always sent as "0". welcome is added only when TextUtils.isEmpty reports it
	 * non-null and non-empty, so both null and "" leave the key out of the form.
	 */
	public static void registerUser(String mobile, String mcode, String welcome, ResponseCallback<LoginResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("mobile", mobile);
		requestParams.put("utype", "0");
		requestParams.put("mcode", mcode);

		if (!TextUtils.isEmpty(welcome)) {
			requestParams.put("welcome", welcome);
		}

		// TokenParser pairs with a LoginResponse callback here, unlike the SMS calls above that
		// use ResultParser.
		RequestManager.getInstance().postRequest(BASE_URL + REGISTER, requestParams, new TokenParser(), callback);
	}

	public static void addExpress(String expno, String address, int exptype, String memo, ResponseCallback<SummaryResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("expno", expno);
		requestParams.put("address", address);
		// Ints are turned into form text by string concatenation, giving plain decimal digits:
		// exptype 3 becomes "3" and -1 becomes "-1".
		requestParams.put("exptype", "" + exptype);
		requestParams.put("memo", memo);

		RequestManager.getInstance().postRequest(BASE_URL + ADD_EXP, requestParams, new DeliveryOrderParser(), callback);
	}

	/**
	 * No range checks happen here; any int, zero or negative included, is sent as given.
	 */
	public static void refreshExpList(int ps, int pl, int type, ResponseCallback<ProfileResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("ps", "" + ps);
		requestParams.put("pl", "" + pl);
		requestParams.put("type", "" + type);

		RequestManager.getInstance().postRequest(BASE_URL + REFRESH_EXP, requestParams, new OrderListParser(), callback);
	}

	public static void finishExpress(String expno, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("expno", expno);

		RequestManager.getInstance().postRequest(BASE_URL + FINISH_EXP, requestParams, new ResultParser(), callback);
	}

	public static void rateReceive(String expno, int score, String content, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("expno", expno);
		// String.valueOf(score) produces the same text as the "" + score form used elsewhere in
		// this class.
		requestParams.put("score", String.valueOf(score));
		requestParams.put("content", content);

		RequestManager.getInstance().postRequest(BASE_URL + RECEIVE_RATE, requestParams, new ResultParser(), callback);
	}

	public static void setBestReceiveTime(String expno, int timeid, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("expno", expno);
		requestParams.put("timeid", String.valueOf(timeid));

		RequestManager.getInstance().postRequest(BASE_URL + SET_BEST_RECEIVE_TIME, requestParams, new ResultParser(), callback);
	}

	/**
	 * Concatenation formats doubles with Double.toString: a posx of 116.4 gives "116.4", while a
	 * small precision_y such as 0.0001 gives "1.0E-4", so the server receives that exponent form.
	 */
	public static void fetchNewNearbyCurise(double posx, double posy, int careeasy, double precision_y, ResponseCallback<RefreshResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("posx", "" + posx);
		requestParams.put("posy", "" + posy);
		requestParams.put("careeasy", "" + careeasy);
		requestParams.put("precision_y", "" + precision_y);

		RequestManager.getInstance().postRequest(BASE_URL + NEW_NEARBY_CURISE, requestParams, new DriverListParser(), callback);
	}

	public static void getExpInfo(String expno, ResponseCallback<SummaryResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("expno", expno);

		RequestManager.getInstance().postRequest(BASE_URL + GET_EXP_INFO, requestParams, new DeliveryOrderParser(), callback);
	}

	public static void refreshDeliveryInfo(String mobile, ResponseCallback<InfoResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("mobile", mobile);

		RequestManager.getInstance().postRequest(BASE_URL + REFRESH_DELIVERY_INFO, requestParams, new DriverInfoParser(), callback);
	}

	public static void createOrder(String expno, int coin, int buytime, ResponseCallback<DetailResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("expno", expno);
		requestParams.put("coin", "" + coin);
		requestParams.put("buytime", "" + buytime);

		RequestManager.getInstance().postRequest(BASE_URL + USER_CREATE_ORDER, requestParams, new OrderStatusParser(), callback);
	}

	/**
	 * createOrder identifies its order by expno, while updateOrder, cancelOrder and refreshOrder
	 * use the numeric orderid; the create, update and refresh calls share OrderStatusParser and so
	 * all deliver a DetailResponse.
	 */
	public static void updateOrder(int orderid, int coin, int buytime, ResponseCallback<DetailResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("orderid", "" + orderid);
		requestParams.put("coin", "" + coin);
		requestParams.put("buytime", "" + buytime);

		RequestManager.getInstance().postRequest(BASE_URL + USER_UPDATE_ORDER, requestParams, new OrderStatusParser(), callback);
	}

	public static void cancelOrder(int orderid, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("orderid", "" + orderid);

		RequestManager.getInstance().postRequest(BASE_URL + USER_CANCEL_ORDER, requestParams, new ResultParser(), callback);
	}

	public static void refreshOrder(int orderid, ResponseCallback<DetailResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("orderid", "" + orderid);

		RequestManager.getInstance().postRequest(BASE_URL + USER_REFRESH_ORDER, requestParams, new OrderStatusParser(), callback);
	}

	public static void getAlipayPayStr(int orderid, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("orderid", "" + orderid);

		RequestManager.getInstance().postRequest(BASE_URL + ALIPAY_PAY_STR, requestParams, new ResultParser(), callback);
	}

	/**
	 * exptype is a String here, unlike the int in addExpress, and goes into the form unchanged.
	 */
	public static void getDistributionState(String expno, String exptype, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("expno", expno);
		requestParams.put("exptype", exptype);

		RequestManager.getInstance().postRequest(BASE_URL + DISTRIBUTION_STATE, requestParams, new ResultParser(), callback);
	}

	/**
	 * ids is sent as a single form value, so if several ids are meant, the caller has to combine
	 * them into that one string first.
	 */
	public static void deleteExpIds(String ids, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("ids", ids);

		RequestManager.getInstance().postRequest(BASE_URL + DELETE_EXP_IDS, requestParams, new ResultParser(), callback);
	}

	public static void getCouponList(int ps, int pl, int type, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("ps", "" + ps);
		requestParams.put("pl", "" + pl);
		requestParams.put("type", "" + type);

		RequestManager.getInstance().postRequest(BASE_URL + COUPON_LIST, requestParams, new ResultParser(), callback);
	}

	public static void useCouponCode(String id, String mobile, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("id", id);
		requestParams.put("mobile", mobile);

		RequestManager.getInstance().postRequest(BASE_URL + USER_USE_COUPON_CODE, requestParams, new ResultParser(), callback);
	}

	/**
	 * All fields except paytype arrive as strings and are sent untouched; PayResultParser delivers
	 * a UserPay to the callback instead of a BaseResponse.
	 */
	public static void payDeliveryFee(String expno, String coupon_id, String mobile, String coin, int paytype, ResponseCallback<UserPay> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("expno", expno);
		requestParams.put("coupon_id", coupon_id);
		requestParams.put("mobile", mobile);
		requestParams.put("coin", coin);
		requestParams.put("paytype", "" + paytype);

		RequestManager.getInstance().postRequest(BASE_URL + USER_PAY_DELIVERY_FEE, requestParams, new PayResultParser(), callback);
	}

	public static void getEcom(ResponseCallback<BaseResponse> callback) {
		// A null params object is passed, so this call carries no form fields; refreshSelfInfo,
		// importTaobaoOrders and getExpressInfoList post the same way.
		RequestManager.getInstance().postRequest(BASE_URL + GET_ECOM, null, new ResultParser(), callback);
	}

	public static void refreshSelfInfo(ResponseCallback<ResultResponse> callback) {
		RequestManager.getInstance().postRequest(BASE_URL + REFRESH_SELF_INFO, null, new UserInfoParser(), callback);
	}

	public static void uploadHead(File file, ResponseCallback<BaseResponse> callback) {
		RequestParams params = new RequestParams();
		// If putFile throws FileNotFoundException, the stack trace is printed and the method
		// carries on, so the post below still goes out.
		try {
			params.putFile("pic", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		RequestManager.getInstance().postRequest(BASE_URL + SET_HEAD, params, new ResultParser(), callback);
	}

	public static void importTaobaoOrders(ResponseCallback<BaseResponse> callback) {

		RequestManager.getInstance().postRequest(BASE_URL + TAOBAO_IMPORT, null, new ResultParser(), callback);
	}

	/**
	 * sr is sent alongside the same ps, pl and type fields that refreshExpList uses, and both
	 * methods share OrderListParser and a ProfileResponse callback.
	 */
	public static void getUserExpList(int sr, int ps, int pl, int type, ResponseCallback<ProfileResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("sr", "" + sr);
		requestParams.put("ps", "" + ps);
		requestParams.put("pl", "" + pl);
		requestParams.put("type", "" + type);

		RequestManager.getInstance().postRequest(BASE_URL + USER_EXP_LIST, requestParams, new OrderListParser(), callback);
	}

	public static void getPayList(int ps, int pl, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("ps", "" + ps);
		requestParams.put("pl", "" + pl);

		RequestManager.getInstance().postRequest(BASE_URL + PAY_LIST, requestParams, new ResultParser(), callback);
	}

	/**
	 * USER_IM_INFO takes a field/value pair; this method fixes the field to "nickname", so only
	 * that field is changed through here.
	 */
	public static void updateNickname(String nickname, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("field", "nickname");
		requestParams.put("value", nickname);

		RequestManager.getInstance().postRequest(BASE_URL + USER_IM_INFO, requestParams, new ResultParser(), callback);
	}

	public static void sendShippedSms(String to, String expno, String content, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("to", to);
		requestParams.put("expno", expno);
		requestParams.put("content", content);

		RequestManager.getInstance().postRequest(BASE_URL + SEND_SHIPPED_SMS, requestParams, new ResultParser(), callback);
	}

	/**
	 * Every field, the strings included, passes through concatenation, so a null address, volume
	 * or weight is sent as the text "null" rather than being left out.
	 */
	public static void createLightning(double posx, double posy, String address, int expcom, int type, String volume,
			String weight, int force, ResponseCallback<RapidExpressResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("posx", "" + posx);
		requestParams.put("posy", "" + posy);
		requestParams.put("address", "" + address);
		requestParams.put("expcom", "" + expcom);
		requestParams.put("type", "" + type);
		requestParams.put("volume", "" + volume);
		requestParams.put("weight", "" + weight);

		// force is added only when it equals 1; 0 or any other value leaves the key out entirely
		// rather than sending it.
		if (force == 1) {
			requestParams.put("force", "" + force);
		}

		RequestManager.getInstance().postRequest(BASE_URL + LIGHTNING, requestParams, new PickupOrderParser(), callback);
	}

	public static void updateLightning(int action, long id, String reason, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		// action is sent under the short key "ac".
		requestParams.put("ac", "" + action);
		requestParams.put("id", "" + id);
		// reason must not be null, since equals is called on it; an empty reason leaves the key
		// out and any other text is sent as is.
		if (!reason.equals("")) {
			requestParams.put("reason", reason);
		}

		RequestManager.getInstance().postRequest(BASE_URL + UP_LIGHTNING, requestParams, new ResultParser(), callback);
	}

	public static void prepareLightningPay(long id, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("id", "" + id);

		RequestManager.getInstance().postRequest(BASE_URL + PREPARE_LIGHTNING_PAY, requestParams, new ResultParser(), callback);
	}

	public static void payOnlineLightning(long id, String couponId, int coin, int paytype, ResponseCallback<UserPay> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("id", "" + id);
		// Concatenation turns a null couponId into the text "null", so the coupon_id key is always
		// present.
		requestParams.put("coupon_id", "" + couponId);
		requestParams.put("coin", "" + coin);
		requestParams.put("paytype", "" + paytype);

		RequestManager.getInstance().postRequest(BASE_URL + ONLINE_LIGHTNING_PAY, requestParams, new PayResultParser(), callback);
	}

	/**
	 * id is a boxed Long, so id + "" turns a null id into "null" rather than failing.
	 */
	public static void evaluateLightning(Long id, int score, String eval, String to, String expno, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("id", id + "");
		requestParams.put("score", "" + score);
		requestParams.put("eval", eval);

		// to must not be null. A non-empty to sets sms to "1" and also sends to and expno; an
		// empty to sends sms "0" with neither key, so expno is ignored in that case.
		if (!to.equals("")) {
			requestParams.put("sms", "1");
			requestParams.put("to", to);
			requestParams.put("expno", expno);
		} else
			requestParams.put("sms", "0");

		RequestManager.getInstance().postRequest(BASE_URL + EVALUATE_LIGHTNING, requestParams, new ResultParser(), callback);
	}

	public static void sendNewShippedSms(String to, String expno, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("to", to);
		requestParams.put("expno", expno);

		RequestManager.getInstance().postRequest(BASE_URL + SEND_NEW_SHIPPED_SMS, requestParams, new ResultParser(), callback);
	}

	/**
	 * Neither a parser nor a callback is handed to getRequest, and the method returns nothing, so
	 * the caller gets no result or error back.
	 */
	public static void sendEcStat(String pos, String ec, String em) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("pos", pos);
		requestParams.put("ec", ec);
		requestParams.put("em", em);

		RequestManager.getInstance().getRequest(BASE_URL + EC_GIF, requestParams, null, null);
	}

	public static void getExpressInfoList(ResponseCallback<BaseResponse> callback) {
		RequestManager.getInstance().postRequest(BASE_URL + EXPRESS_INFO_LIST, null, new ResultParser(), callback);
	}

	/**
	 * Strings go in as given and doubles through Double.toString; the four coordinates and weight
	 * use the same keys as getO2oPrice.
	 */
	public static void createO2o10km(String fromaddress, double fposx, double fposy, double tposx, double tposy, String weight,
			String o_name, String o_mobile, String o_address, String o_info, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("fromaddress", fromaddress);
		requestParams.put("fposx", "" + fposx);
		requestParams.put("fposy", "" + fposy);
		requestParams.put("tposx", "" + tposx);
		requestParams.put("tposy", "" + tposy);
		requestParams.put("weight", weight);
		requestParams.put("o_name", o_name);
		requestParams.put("o_mobile", o_mobile);
		requestParams.put("o_address", o_address);
		requestParams.put("o_info", o_info);

		RequestManager.getInstance().postRequest(BASE_URL + O2O_10KM, requestParams, new ResultParser(), callback);
	}

	public static void getO2oSendList(int ps, int pl, ResponseCallback<DistributionResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("ps", "" + ps);
		requestParams.put("pl", "" + pl);
		// status is always sent as "0", so this method cannot ask for any other status value.
		requestParams.put("status", "0");

		RequestManager.getInstance().postRequest(BASE_URL + O2O_SEND_LIST, requestParams, new OrderHistoryParser(), callback);
	}

	public static void finishZoneTask(String id, ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		// id is already a String, so "" + id changes nothing except turning a null into the text
		// "null".
		requestParams.put("id", "" + id);

		RequestManager.getInstance().postRequest(BASE_URL + FINISH_ZONE_TASK, requestParams, new ResultParser(), callback);
	}

	/**
	 * coin is a String here but an int in payO2oTaskToday; both reach the form as text, and both
	 * methods deliver a UserPay through PayResultParser.
	 */
	public static void payO2oTaskItem(int id, String coin, int paytype, ResponseCallback<UserPay> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("id", "" + id);
		requestParams.put("coin", coin);
		requestParams.put("paytype", "" + paytype);

		RequestManager.getInstance().postRequest(BASE_URL + O2O_TASK_PAY_ITEM, requestParams, new PayResultParser(), callback);
	}

	public static void payO2oTaskToday(String to, String num, int coin, int paytype, ResponseCallback<UserPay> callback) {

		RequestParams requestParams = new RequestParams();
		// to and num are strings already, so concatenation only matters for null, which becomes
		// "null".
		requestParams.put("to", "" + to);
		requestParams.put("num", "" + num);
		requestParams.put("coin", "" + coin);
		requestParams.put("paytype", "" + paytype);

		RequestManager.getInstance().postRequest(BASE_URL + O2O_TASK_PAY_TODAY, requestParams, new PayResultParser(), callback);
	}

	public static void getO2oPrice(double fposx, double fposy, double tposx, double tposy, String weight,
			ResponseCallback<BaseResponse> callback) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("fposx", "" + fposx);
		requestParams.put("fposy", "" + fposy);
		requestParams.put("tposx", "" + tposx);
		requestParams.put("tposy", "" + tposy);
		// weight is a String, so "" + weight sends it unchanged unless it is null, which becomes
		// the text "null".
		requestParams.put("weight", "" + weight);

		RequestManager.getInstance().postRequest(BASE_URL + O2O_PRICE, requestParams, new ResultParser(), callback);
	}

}
