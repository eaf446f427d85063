/*
 * Turns an order-list reply into a ProfileResponse that holds a RefreshInfo. The paging fields
 * come from "count", "pl" and "ps" under "data". Each element of "data.list" becomes a
 * ReceiverInfo with its flat fields, optional pickup and delivery positions, an optional express
 * tracking record with timed entries, and optional courier details. Missing flat keys fall back to
 * the opt defaults: an empty string, 0 or NaN. Without a "data" object the response is returned
 * with no profile info set.
 */
package com.kd.logic.api.parser;

import com.kd.logic.api.result.ProfileResponse;
import com.kd.logic.api.model.InfoDetail;
import com.kd.logic.api.model.PersonInfo;
import com.kd.logic.api.model.Position;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.api.model.RefreshInfo;
import com.kd.logic.api.model.StringPair;
import com.kd.logic.net.ApiError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListParser extends AbstractParser {

	@Override
	public Object parse(JSONObject jsonObject) throws JSONException, ApiError {
		return parseOrderList(jsonObject);
	}

	public ProfileResponse parseOrderList(JSONObject jsonObject) throws JSONException {
		ProfileResponse rs = new ProfileResponse();
		RefreshInfo refreshInfo = new RefreshInfo();
		JSONObject data = jsonObject.optJSONObject("data");
		if(data != null){
			refreshInfo.setCount(data.optInt("count"));
			refreshInfo.setPageIndex(data.optInt("pl"));
			refreshInfo.setPageSize(data.optInt("ps"));
			JSONArray list = data.optJSONArray("list");
			// A missing or non-array "list" gives a length of 0, so the loop is skipped and an
			// empty list is still attached.
			int len = list == null ? 0 : list.length();
			ArrayList<ReceiverInfo> listInfo = new ArrayList<ReceiverInfo>();
			for(int i = 0; i < len; i++){
				// Each element must be a JSON object; anything else makes this cast throw
				// ClassCastException.
				JSONObject obj = (JSONObject)list.opt(i);
				ReceiverInfo r = new ReceiverInfo();
				r.setEid(obj.optString("eid"));
				r.setId(obj.optString("id"));
				r.setEcom(obj.optInt("ecom"));
				r.setEstatus(obj.optInt("estatus"));
				r.setToemobile(obj.optString("toemobile"));
				r.setTomobile(obj.optString("tomobile"));
				r.setTomeme(obj.optString("tomeme"));
				r.setToaddress(obj.optString("toaddress"));
				r.setFrommobile(obj.optString("frommobile"));
				r.setFromemobile(obj.optString("fromemobile"));
				r.setCreatetime(obj.optString("createtime"));
				r.setFrommeme(obj.optString("frommeme"));
				r.setToetime(obj.optString("toetime"));
				r.setFrometime(obj.optString("frometime"));
				r.setFinishtime(obj.optString("finishtime"));
				r.setToorderno(obj.optInt("toorderno"));
				JSONObject fromePos = obj.optJSONObject("fromepos");
				r.setEvalToToe(obj.optInt("eval_to_toe"));
				r.setEvalToeTo(obj.optInt("eval_toe_to"));
				r.setBestreceivetime(obj.optInt("besttreceivetime"));
				// When "fromepos" is present, its "pos" object is read without a null check, so it
				// must be there too; missing "x" or "y" become NaN.
				if(fromePos != null){
					JSONObject p = fromePos.optJSONObject("pos");
					double x = p.optDouble("x");
					double y = p.optDouble("y");
					String time = fromePos.optString("time");
					r.setFromePos(new Position(x,y,time));
				}
				
				// Same shape and rule as "fromepos": a present "toepos" needs a "pos" object.
				JSONObject toePos = obj.optJSONObject("toepos");
				if(toePos != null){
					JSONObject p = toePos.optJSONObject("pos");
					double x = p.optDouble("x");
					double y = p.optDouble("y");
					String time = toePos.optString("time");
					r.setToePos(new Position(x,y,time));
				}
				
				// Both has() and the null check must pass, so a key that holds a non-object value
				// leaves the express record unset.
				boolean has = obj.has("exp_status");
				if(has){
					JSONObject expStatus = obj.optJSONObject("exp_status");
					if(expStatus != null){
						InfoDetail exp = new InfoDetail();
						exp.setId(expStatus.optString("id"));
						exp.setEcom(expStatus.optInt("ecom"));
						exp.setOrder(expStatus.optString("order"));
						exp.setMessage(expStatus.optString("message"));
						exp.setErrCode(expStatus.optString("errcode"));
						exp.setStatus(expStatus.optInt("status"));
						boolean dataFlag = expStatus.has("data");
						// A present "data" must be an array, since its length is read without a
						// null check, and each entry must be an object, or getJSONObject throws;
						// each entry's "time" becomes the key and its "content" the value, in
						// array order.
						if(dataFlag){
							JSONArray dataArray = expStatus.optJSONArray("data");
							int dataLen = dataArray.length();
							for(int j = 0; j < dataLen; j++){
								JSONObject dataObj = dataArray.getJSONObject(j);
								StringPair sp = new StringPair();
								sp.setKey(dataObj.optString("time"));
								sp.setValue(dataObj.optString("content"));
								exp.addItem(sp);
							}
						}
						r.setExpress(exp);
					}
				}
				
				// Courier details are attached only when "toeuinfo" holds an object.
				boolean toeuinfo = obj.has("toeuinfo");
				if(toeuinfo){
					JSONObject toeInfo = obj.optJSONObject("toeuinfo");
					if(toeInfo != null){
						PersonInfo e = new PersonInfo();
						e.setExpId(toeInfo.optInt("expid"));
						e.setName(toeInfo.optString("name"));
						e.setIdCard(toeInfo.optString("idcard"));
						e.setAddress(toeInfo.optString("address"));
						e.setCompany(toeInfo.optString("company"));
						e.setScore(toeInfo.optInt("score"));
						r.setEInfo(e);
					}
				}
				// Every element is added, including those without any optional section.
				listInfo.add(r);
			}
			refreshInfo.setListInfos(listInfo);
			rs.setProfileInfo(refreshInfo);
		}
		return rs;
	}
}
