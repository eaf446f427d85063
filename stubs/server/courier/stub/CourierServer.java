/*
 * Stand-in for the courier backend (http://api.courier.example:8080/, http://pic.courier.example:8080/):
 * local, in-memory HTTP server on 127.0.0.1:8080 for tests; not the real service. Written from what the
 * client sends and what its parsers read (shared/server-api.md). Seed data: seed.json beside this file.
 */
package courier.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class CourierServer implements HttpHandler {

	/** DES key of the "param" field: must match the key in com.aldelia.logic.utils.DesEncryptor. */
	static final String DES_KEY = "kdlogic8";
	static final int PORT = 8080;
	static final String STATE_PROPERTY = "courier.stub.state";

	private static CourierServer instance;

	private final Map seed;
	private final Random random = new Random();
	private HttpServer server;

	/**
	 * The state, shared through a system property so that this class loaded again by another class
	 * loader (a Robolectric sandbox, the plain test class path) uses the same server; java.util types only.
	 */
	private final Map<String, Object> st;
	private final Map<String, Map> users, couriers, traces;
	private final List<Map> records, lightnings, orders, bills, coupons, tasks;
	private final Map<String, String> smsCodes, smsOutbox;
	private final Set<String> verified;
	private final Map<String, Object> vars;

	/** Starts the one server of this JVM (idempotent). Its threads are daemons. */
	public static synchronized CourierServer start() {
		if (instance != null) {
			return instance;
		}
		Properties sys = System.getProperties();
		synchronized (sys) {
			Map<String, Object> shared = (Map<String, Object>) sys.get(STATE_PROPERTY);
			if (shared != null) {
				return instance = new CourierServer(shared);
			}
			final CourierServer s = new CourierServer(new HashMap<>());
			s.reset();
			final IOException[] failure = new IOException[1];
			// The HTTP dispatcher thread inherits daemon status from the thread that starts it.
			Thread t = new Thread(() -> {
				try {
					s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
					s.server.createContext("/", s);
					s.server.setExecutor(Executors.newCachedThreadPool(r -> {
						Thread th = new Thread(r, "courier-stub");
						th.setDaemon(true);
						return th;
					}));
					s.server.start();
				} catch (IOException e) {
					failure[0] = e;
				}
			});
			t.setDaemon(true);
			t.start();
			try {
				t.join();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			if (failure[0] != null) {
				throw new IllegalStateException("courier stub cannot listen on " + PORT, failure[0]);
			}
			sys.put(STATE_PROPERTY, s.st);
			return instance = s;
		}
	}

	private CourierServer(Map<String, Object> shared) {
		try (InputStream in = CourierServer.class.getResourceAsStream("seed.json")) {
			seed = (Map) new Json(new String(in.readAllBytes(), StandardCharsets.UTF_8)).value();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		st = shared;
		users = (Map) st.computeIfAbsent("users", k -> new LinkedHashMap<>());
		couriers = (Map) st.computeIfAbsent("couriers", k -> new LinkedHashMap<>());
		traces = (Map) st.computeIfAbsent("traces", k -> new HashMap<>());
		records = (List) st.computeIfAbsent("records", k -> new ArrayList<>());
		lightnings = (List) st.computeIfAbsent("lightnings", k -> new ArrayList<>());
		orders = (List) st.computeIfAbsent("orders", k -> new ArrayList<>());
		bills = (List) st.computeIfAbsent("bills", k -> new ArrayList<>());
		coupons = (List) st.computeIfAbsent("coupons", k -> new ArrayList<>());
		tasks = (List) st.computeIfAbsent("tasks", k -> new ArrayList<>());
		smsCodes = (Map) st.computeIfAbsent("smsCodes", k -> new HashMap<>());
		smsOutbox = (Map) st.computeIfAbsent("smsOutbox", k -> new HashMap<>());
		verified = (Set) st.computeIfAbsent("verified", k -> new HashSet<>());
		vars = (Map) st.computeIfAbsent("vars", k -> new HashMap<>());
	}

	private int next() {
		int id = (Integer) vars.getOrDefault("nextId", 1000) + 1;
		vars.put("nextId", id);
		return id;
	}

	// ---- test hooks ----

	/** Forgets users, waybills, orders, payments and tasks; couriers and traces go back to the seed. */
	public void reset() {
		synchronized (st) {
			for (Object o : st.values()) {
				if (o instanceof Map) {
					((Map) o).clear();
				} else {
					((Collection) o).clear();
				}
			}
			long now = now();
			for (Map c : (List<Map>) seed.get("couriers")) {
				String m = (String) c.get("mobile");
				int expid = num(c.get("expid")).intValue();
				Map courier = obj("id", next(), "mobile", m, "mid", "kd" + m, "utype", 1, "isactive", 1,
						"lastvalidate", now, "regtime", now - 300 * 86400L, "lasttime", now, "coin", 0,
						"idcard", c.get("idcard"), "score", c.get("score"), "ratecount", c.get("ratecount"),
						"expid", String.valueOf(expid), "regip", "127.0.0.1", "welcome", 0, "dhead", "head/" + m + ".png",
						"minfo", obj("expid", expid, "name", c.get("name"), "idcard", c.get("idcard"),
								"address", c.get("address"), "company", companyName(expid), "score", c.get("score")),
						"currentpos", obj("pos", obj("x", c.get("x"), "y", c.get("y")), "time", time(now)),
						"_busy", c.get("busy"));
				if (c.containsKey("pickupzone")) {
					courier.put("pickupzone", c.get("pickupzone"));
				}
				couriers.put(m, courier);
			}
			for (Map t : (List<Map>) seed.get("traces")) {
				Map trace = trace((String) t.get("expno"), num(t.get("ecom")).intValue());
				trace.put("status", num(t.get("status")).intValue());
				for (List line : (List<List>) t.get("data")) {
					((List) trace.get("data")).add(obj("time", line.get(0), "content", line.get(1)));
				}
			}
		}
	}

	/** The last SMS code made for a mobile (it is also printed on System.out). */
	public String lastSmsCode(String mobile) {
		synchronized (st) {
			return smsCodes.get(mobile);
		}
	}

	/** The last text "sent" by SMS to a mobile: codes and shipping notices. */
	public String lastSms(String mobile) {
		synchronized (st) {
			return smsOutbox.get(mobile);
		}
	}

	/** The session token (USS) of a registered mobile, or null. */
	public String tokenOf(String mobile) {
		synchronized (st) {
			Map u = users.get(mobile);
			return u == null ? null : (String) u.get("_token");
		}
	}

	/** Courier side: a courier takes the waybill out for delivery (estatus 4 with toeuinfo/toepos). */
	public boolean deliver(String expno, String courierMobile) {
		synchronized (st) {
			Map c = couriers.get(courierMobile);
			boolean found = false;
			for (Map r : records) {
				if (c != null && r.get("eid").equals(expno) && num(r.get("estatus")).intValue() < 4) {
					long now = now();
					Map minfo = (Map) c.get("minfo");
					r.put("estatus", 4);
					r.put("toemobile", courierMobile);
					r.put("toetime", now);
					r.put("toepos", c.get("currentpos"));
					r.put("toeuinfo", minfo);
					if (!found) {
						addTrace(expno, num(r.get("ecom")).intValue(), 4,
								"派件中，快递员：" + minfo.get("name") + "，电话：" + courierMobile);
					}
					found = true;
				}
			}
			return found;
		}
	}

	/** Courier side: the courier of a rapid order has picked the parcel up under a tracking number. */
	public boolean pickupLightning(long orderid, String expno) {
		synchronized (st) {
			Map l = find(lightnings, x -> num(x.get("orderid")).longValue() == orderid);
			if (l == null || num(l.get("status")).intValue() != 1) {
				return false;
			}
			Map c = couriers.get(((Map) l.get("dinfo")).get("mobile"));
			int ecom = num(((Map) c.get("minfo")).get("expid")).intValue();
			long now = now();
			l.put("status", 2);
			l.put("_expno", expno);
			l.put("_ecom", ecom);
			addTrace(expno, ecom, 1, "快递员" + ((Map) c.get("minfo")).get("name") + "已揽件");
			Map r = newRecord((String) l.get("_owner"), expno, ecom);
			r.put("frommobile", l.get("_owner"));
			r.put("fromemobile", c.get("mobile"));
			r.put("frometime", now);
			r.put("fromepos", c.get("currentpos"));
			r.put("toaddress", l.get("_address"));
			return true;
		}
	}

	/** Courier side: a courier accepts an O2O task (status 4, 配送中). */
	public boolean acceptO2oTask(int id, String courierMobile) {
		synchronized (st) {
			Map t = find(tasks, x -> num(x.get("id")).intValue() == id);
			Map c = couriers.get(courierMobile);
			if (t == null || c == null || !"1".equals(t.get("status"))) {
				return false;
			}
			long now = now();
			t.putAll(obj("status", "4", "dname", ((Map) c.get("minfo")).get("name"), "dmobile", courierMobile,
					"w_picktime", now, "stattime", now, "statmeme", "配送中"));
			return true;
		}
	}

	/** Courier side: a payment request (push type 5); answers the order id. */
	public int createOrder(String userMobile, String courierMobile, String expno, int coin) {
		synchronized (st) {
			int id = next();
			orders.add(obj("id", id, "eid", expno, "status", 1, "create_time", now(), "confirm_time", 0, "finish_time", 0,
					"pay_time", 0, "mobile", userMobile, "e_mobile", courierMobile, "coin", coin, "buytime", 0,
					"clientstatus", 0, "meme", "", "toadd", "", "outpayid", "", "outpaytype", ""));
			return id;
		}
	}

	/** The order as JSON text, e.g. for the "extra" of a type 5 push. */
	public String orderJson(int id) {
		synchronized (st) {
			return Json.write(find(orders, o -> num(o.get("id")).intValue() == id));
		}
	}

	/** A rapid order as text (Map.toString), with what it was given (_reason, _score, _eval...). */
	public String lightning(long orderid) {
		synchronized (st) {
			return String.valueOf(find(lightnings, l -> num(l.get("orderid")).longValue() == orderid));
		}
	}

	/** The trade number of the last pay string issued (Alipay out_trade_no, WeChat prepayid). */
	public String lastTradeNo() {
		synchronized (st) {
			return (String) vars.get("lastTradeNo");
		}
	}

	/** Payment side: marks a payment settled (bills are issued unpaid) and applies it. */
	public boolean settle(String tradeNo) {
		synchronized (st) {
			Map b = find(bills, x -> tradeNo.equals(x.get("_trade")));
			if (b == null || !"0".equals(b.get("status"))) {
				return false;
			}
			long now = now();
			b.put("status", "1");
			b.put("pay_time", now);
			Object ref = b.get("_ref");
			if ("lightning".equals(b.get("_kind"))) {
				find(lightnings, l -> l.get("orderid").equals(ref)).put("status", 3);
			} else if ("order".equals(b.get("_kind"))) {
				Map o = find(orders, x -> x.get("id").equals(ref));
				o.putAll(obj("status", 2, "pay_time", now, "outpayid", tradeNo, "outpaytype", b.get("outpaytype")));
			} else if ("o2o".equals(b.get("_kind"))) {
				for (Map t : tasks) {
					if (((List) ref).contains(t.get("id"))) {
						t.put("pay_time", now);
						t.put("outpaytype", b.get("outpaytype"));
					}
				}
			}
			return true;
		}
	}

	/** Promotion side: gives a registered user a coupon of coin fen that runs out in days (past when negative). */
	public String giveCoupon(String mobile, int coin, int days) {
		synchronized (st) {
			int cid = next();
			long now = now();
			coupons.add(obj("id", String.valueOf(cid), "code", String.format("%08d", random.nextInt(100000000)), "coin", coin,
					"isused", "0", "owner", mobile, "indelevery", "", "use_time", 0, "create_time", now,
					"outdate_time", now + days * 86400L, "ctype", "1", "showno", (long) cid, "invalidate", false));
			return String.valueOf(cid);
		}
	}

	// ---- HTTP ----

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			String uss = ex.getRequestHeaders().getFirst("USS");
			if (path.startsWith("/v1api/")) {
				Map<String, String> p = params(decrypt(form(new String(body, StandardCharsets.UTF_8)).get("param")));
				System.out.println("[courier-stub] " + path + " " + p);
				answer(ex, path.substring(7), p, uss, null);
			} else if (path.equals("/api/sethead")) {
				answer(ex, "sethead", new HashMap<>(), uss,
						part(body, ex.getRequestHeaders().getFirst("Content-Type"), "pic"));
			} else if (path.equals("/static/ec.gif")) {
				System.out.println("[courier-stub] stat " + form(ex.getRequestURI().getRawQuery()));
				send(ex, 200, "image/gif", Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACwAAAAAAQABAAACAkQBADs="));
			} else if (path.startsWith("/wap/")) {
				String title = path.endsWith("useragreement") ? "用户协议" : "服务协议";
				send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
						+ "</title></head><body><h3>" + title + "</h3><p>本协议由用户与快递服务平台订立。</p></body></html>")
								.getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/head/") || path.startsWith("/logo/")) {
				send(ex, 200, "image/png", image(path));
			} else {
				send(ex, 404, "text/plain", new byte[0]);
			}
		} catch (Fail f) {
			sendJson(ex, f.code, f.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			sendJson(ex, 50000, "服务器错误");
		}
	}

	private void answer(HttpExchange ex, String name, Map<String, String> p, String uss, byte[] upload) throws IOException {
		String json;
		synchronized (st) {
			json = Json.write(obj("errcode", 0, "errmsg", "ok", "data", api(name, p, user(uss), upload)));
		}
		send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private static void sendJson(HttpExchange ex, int code, String msg) throws IOException {
		send(ex, 200, "application/json; charset=utf-8",
				Json.write(obj("errcode", code, "errmsg", msg, "data", "")).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.getResponseHeaders().set("Cache-Control", "no-cache");
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	// ---- the API ----

	private Object api(String name, Map<String, String> p, Map u, byte[] upload) {
		long now = now();
		switch (name) {
		case "smscode": {
			String m = mobile(p.get("mobile"));
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(m, code);
			verified.remove(m);
			sms(m, "您的验证码是" + code + ("1".equals(p.get("voice")) ? "（语音）" : ""));
			return "";
		}
		case "checksmscode": {
			String m = mobile(p.get("mobile"));
			if (p.get("code") == null || !p.get("code").equals(smsCodes.get(m))) {
				throw new Fail(40003, "验证码错误");
			}
			verified.add(m);
			return "";
		}
		case "regeister": {
			String m = mobile(p.get("mobile"));
			if (!verified.remove(m)) {
				throw new Fail(40005, "请先验证手机号");
			}
			Map user = users.get(m);
			if (user == null) {
				int id = next();
				user = obj("id", id, "mobile", m, "mid", id, "utype", num(p.getOrDefault("utype", "0")).intValue(),
						"isactive", 1, "lastvalidate", now, "regtime", now, "lasttime", now, "coin", 0, "idcard", "",
						"score", 0, "ratecount", 0, "minfo", "", "expid", 0, "regip", "127.0.0.1",
						"welcome", p.getOrDefault("welcome", ""), "nickname", "");
				users.put(m, user);
				Map rule = (Map) seed.get("newusercoupon");
				int cid = next();
				coupons.add(obj("id", String.valueOf(cid), "code", String.format("%08d", random.nextInt(100000000)),
						"coin", num(rule.get("coin")).intValue(), "isused", "0", "owner", m, "indelevery", "",
						"use_time", 0, "create_time", now, "outdate_time", now + num(rule.get("days")).longValue() * 86400,
						"ctype", "1", "showno", (long) cid, "invalidate", false));
			}
			user.putIfAbsent("_token", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
			user.put("_device", p.get("mcode"));
			user.put("lastvalidate", now);
			final Map me = user;
			return obj("token", user.get("_token"), "hascoupon", find(coupons, c -> couponClass(c, me) == 1) != null);
		}
		case "expressinfolist": {
			Map out = new LinkedHashMap();
			List<List> cs = (List<List>) seed.get("companies");
			for (int i = 0; i < cs.size(); i++) {
				out.put(String.valueOf(i + 1), obj("pinyinindex", cs.get(i).get(0), "expressname", cs.get(i).get(1),
						"expresstelephone", "", "expressabname", cs.get(i).get(2)));
			}
			return out;
		}
		case "getecom":
			return seed.get("rules");
		case "distributionstate":
			return traceOut(p.get("expno"), company(p.get("exptype")));
		case "newnearbycurise":
			return nearby(num(p.get("posx")).doubleValue(), num(p.get("posy")).doubleValue(),
					num(p.get("precision_y")).doubleValue());
		case "refreshdeliveryinfo": {
			Map c = couriers.get(p.get("mobile"));
			if (c == null) {
				throw new Fail(40004, "该快递员不存在");
			}
			Map out = courierOut(c);
			out.put("number", u == null ? 0 : count(records, r -> u.get("mobile").equals(r.get("_owner"))
					&& c.get("mobile").equals(r.get("toemobile")) && num(r.get("estatus")).intValue() == 4));
			return out;
		}
		case "o2oprice": {
			double km = km(p, "f", "t");
			return obj("r", String.format("%.2f", o2oPrice(km, p.get("weight")) / 100.0));
		}
		}
		if (u == null) {
			throw new Fail(40100, "请先登录");
		}
		String me = (String) u.get("mobile");
		u.put("lasttime", now);
		switch (name) {
		case "refreshselfinfo": {
			Map out = new LinkedHashMap(u);
			out.put("lightning", find(lightnings, l -> me.equals(l.get("_owner")) && isOpen(l)));
			return out;
		}
		case "useriminfo":
			if (!"nickname".equals(p.get("field"))) {
				throw new Fail(40001, "参数错误");
			}
			u.put("nickname", p.getOrDefault("value", ""));
			return "";
		case "sethead":
			if (upload == null) {
				throw new Fail(40001, "没有图片");
			}
			u.put("_head", upload);
			return "";
		case "addexp": {
			String expno = p.getOrDefault("expno", "").trim();
			int ecom = company(p.get("exptype"));
			if (expno.isEmpty()) {
				throw new Fail(40001, "运单号不能为空");
			}
			for (Map r : records) {
				if (r.get("eid").equals(expno) && num(r.get("ecom")).intValue() == ecom && !r.containsKey("_deleted")
						&& !r.get("_owner").equals(r.get("frommobile"))) {
					throw r.get("_owner").equals(me) ? new Fail(40011, "快递单已经添加过") : new Fail(40010, "快递单已经被别人添加过");
				}
			}
			Map r = newRecord(me, expno, ecom);
			r.putAll(obj("tomobile", me, "toaddress", p.getOrDefault("address", ""), "tomeme", p.getOrDefault("memo", "")));
			return recordOut(r);
		}
		case "getexpinfo":
			return recordOut(myRecord(me, p.get("expno")));
		case "refreshexp":
		case "userexplist": {
			int type = num(p.get("type")).intValue();
			String sr = p.get("sr");
			List<Map> mine = new ArrayList<>();
			for (Map r : records) {
				boolean sent = me.equals(r.get("frommobile"));
				if (me.equals(r.get("_owner")) && !r.containsKey("_deleted") && (num(r.get("estatus")).intValue() & type) != 0
						&& (!"1".equals(sr) || sent) && (!"2".equals(sr) || !sent)) {
					mine.add(recordOut(r));
				}
			}
			return page(mine, p);
		}
		case "finishexp": {
			Map r = myRecord(me, p.get("expno"));
			r.put("estatus", 8);
			r.put("finishtime", now);
			addTrace((String) r.get("eid"), num(r.get("ecom")).intValue(), 8, "已签收，签收人：本人");
			return "";
		}
		case "receiverate": {
			Map r = myRecord(me, p.get("expno"));
			r.putAll(obj("eval_to_toe", 1, "_score", p.get("score"), "_content", p.get("content")));
			Map c = couriers.get(r.get("toemobile"));
			if (c != null) {
				c.put("ratecount", num(c.get("ratecount")).intValue() + 1);
			}
			return "";
		}
		case "setbestreceivetime":
			myRecord(me, p.get("expno")).put("besttreceivetime", num(p.get("timeid")).intValue());
			return "";
		case "deleteexpids": {
			int n = 0;
			for (String id : p.getOrDefault("ids", "").split(",")) {
				for (Map r : records) {
					if (r.get("id").equals(id.trim()) && me.equals(r.get("_owner")) && !r.containsKey("_deleted")) {
						r.put("_deleted", true);
						n++;
					}
				}
			}
			return List.of(obj("ret", n > 0));
		}
		case "couponlist": {
			int type = num(p.get("type")).intValue();
			List<Map> mine = new ArrayList<>();
			for (Map c : coupons) {
				if ((couponClass(c, u) & type) != 0) {
					Map out = new LinkedHashMap(c);
					out.put("invalidate", couponClass(c, u) == 4);
					mine.add(out);
				}
			}
			return page(mine, p);
		}
		case "userusecouponcode": {
			Map c = coupon(p.get("id"), u);
			c.putAll(obj("isused", "1", "use_time", now, "indelevery", p.getOrDefault("mobile", "")));
			return "";
		}
		case "paylist": {
			List<Map> mine = new ArrayList<>();
			for (Map b : bills) {
				if (me.equals(b.get("mobile"))) {
					mine.add(b);
				}
			}
			return page(mine, p);
		}
		case "userpaydeleveryfee": {
			Map c = couriers.get(p.get("mobile"));
			if (c == null) {
				throw new Fail(40004, "该快递员不存在");
			}
			return pay(u, "exp", p.get("expno"), p.get("expno"), num(p.get("coin")).intValue(), p.get("coupon_id"),
					p.get("paytype"), c);
		}
		case "alipaypaystr": {
			Map o = find(orders, x -> String.valueOf(x.get("id")).equals(p.get("orderid")) && me.equals(x.get("mobile")));
			if (o == null || num(o.get("status")).intValue() != 1) {
				throw new Fail(40021, "订单不存在或已处理");
			}
			return ((Map) pay(u, "order", o.get("id"), (String) o.get("eid"), num(o.get("coin")).intValue(), "0", "1",
					couriers.get(o.get("e_mobile")))).get("paystr");
		}
		case "usercancelorder": {
			Map o = find(orders, x -> String.valueOf(x.get("id")).equals(p.get("orderid")) && me.equals(x.get("mobile")));
			if (o == null || num(o.get("status")).intValue() != 1) {
				throw new Fail(40021, "订单不存在或已处理");
			}
			o.put("status", -1);
			o.put("finish_time", now);
			return "";
		}
		case "taobaoimport":
			return TAOBAO_SCRIPT;
		case "lightning":
			return lightning(me, p);
		case "uplightning": {
			Map l = myLightning(me, p.get("id"));
			String ac = p.get("ac");
			if ("-1".equals(ac) && num(l.get("status")).intValue() == 1) {
				l.put("status", -1);
				l.put("_reason", p.getOrDefault("reason", ""));
				couriers.get(((Map) l.get("dinfo")).get("mobile")).put("_busy", false);
				return "";
			} else if ("1".equals(ac) && num(l.get("status")).intValue() == 2) {
				l.put("status", 3);
				l.put("_offline", true);
				return obj("expno", l.get("_expno"));
			}
			throw new Fail(40022, "订单状态不允许此操作");
		}
		case "preparelightningpay": {
			Map l = myLightning(me, p.get("id"));
			if (l.get("_expno") == null) {
				throw new Fail(40023, "快递员尚未揽件");
			}
			return obj("expid", l.get("_ecom"), "expno", l.get("_expno"));
		}
		case "onlinelightningpay": {
			Map l = myLightning(me, p.get("id"));
			if (num(l.get("status")).intValue() != 2) {
				throw new Fail(40022, "订单状态不允许此操作");
			}
			return pay(u, "lightning", l.get("orderid"), (String) l.get("_expno"), num(p.get("coin")).intValue(),
					p.get("coupon_id"), p.get("paytype"), couriers.get(((Map) l.get("dinfo")).get("mobile")));
		}
		case "evaluelightning": {
			Map l = myLightning(me, p.get("id"));
			if (num(l.get("status")).intValue() < 2) {
				throw new Fail(40022, "订单状态不允许此操作");
			}
			l.putAll(obj("status", 8, "_score", p.get("score"), "_eval", p.get("eval")));
			couriers.get(((Map) l.get("dinfo")).get("mobile")).put("_busy", false);
			if ("1".equals(p.get("sms"))) {
				sms(p.get("to"), shippedText(me, p.get("expno")));
			}
			return "";
		}
		case "sendnewshippedsms":
			sms(mobile(p.get("to")), shippedText(me, p.get("expno")));
			return "";
		case "o2o10km": {
			double km = km(p, "f", "t");
			int fen = o2oPrice(km, p.get("weight"));
			int id = next();
			tasks.add(obj("id", id, "status", "1", "pay_coin", fen, "pay_time", 0, "outpaytype", "", "dname", "", "dmobile", "",
					"orderinfo", obj("o_name", p.getOrDefault("o_name", ""), "o_info", p.getOrDefault("o_info", ""),
							"o_address", p.getOrDefault("o_address", ""), "o_mobile", p.getOrDefault("o_mobile", "")),
					"from_pos", obj("x", num(p.get("fposx")), "y", num(p.get("fposy"))),
					"from_address", p.getOrDefault("fromaddress", ""), "frommobile", me, "distance", String.format("%.1f", km),
					"statmeme", "待处理", "stattime", now, "create_time", now, "w_picktime", 0, "w_finishtime", 0,
					"finish_by", "", "decline_by", "", "_to", obj("x", num(p.get("tposx")), "y", num(p.get("tposy"))),
					"_weight", p.get("weight")));
			return obj("id", id);
		}
		case "o2osendlist": {
			String status = p.getOrDefault("status", "0");
			List<Map> mine = new ArrayList<>();
			for (Map t : tasks) {
				if (me.equals(t.get("frommobile")) && ("0".equals(status) || status.equals(t.get("status")))) {
					mine.add(t);
				}
			}
			return page(mine, p);
		}
		case "ufinshzonetask": {
			Map t = myTask(me, p.get("id"));
			if (!"4".equals(t.get("status"))) {
				throw new Fail(40022, "订单状态不允许此操作");
			}
			t.putAll(obj("status", "8", "w_finishtime", now, "stattime", now, "statmeme", "已送达", "finish_by", me));
			return "";
		}
		case "o2otaskpayitem": {
			Map t = myTask(me, p.get("id"));
			if (!payable(t)) {
				throw new Fail(40022, "订单状态不允许此操作");
			}
			return pay(u, "o2o", new ArrayList<>(List.of(t.get("id"))), String.valueOf(t.get("id")),
					num(t.get("pay_coin")).intValue(), "0", p.get("paytype"), couriers.get(t.get("dmobile")));
		}
		case "o2otaskpaytoday": {
			String to = p.get("to");
			int n = num(p.get("num")).intValue();
			List ids = new ArrayList();
			for (Map t : tasks) {
				if (ids.size() < n && me.equals(t.get("frommobile")) && to.equals(t.get("dmobile")) && payable(t)) {
					ids.add(t.get("id"));
				}
			}
			if (ids.isEmpty()) {
				throw new Fail(40024, "没有待支付的配送单");
			}
			return pay(u, "o2o", ids, ids.toString(), num(p.get("coin")).intValue(), "0", p.get("paytype"), couriers.get(to));
		}
		default:
			throw new Fail(40400, "接口不存在");
		}
	}

	private Map nearby(double x, double y, double span) {
		double r = span > 0 ? span / 2 : num(seed.get("nearbyspan")).doubleValue() / 2;
		double lkm = num(seed.get("lightningkm")).doubleValue();
		List dlist = new ArrayList();
		boolean caneasy = false, zonefast = false;
		for (Map c : couriers.values()) {
			Map pos = (Map) ((Map) c.get("currentpos")).get("pos");
			double cx = num(pos.get("x")).doubleValue(), cy = num(pos.get("y")).doubleValue();
			if (Math.abs(cx - x) <= r && Math.abs(cy - y) <= r) {
				dlist.add(courierOut(c));
			}
			caneasy |= !(Boolean) c.get("_busy") && km(x, y, cx, cy) <= lkm;
			for (List<Map> zone : (List<List<Map>>) c.getOrDefault("pickupzone", List.of())) {
				zonefast |= inside(zone, x, y);
			}
		}
		return obj("dlist", dlist, "caneasy", caneasy, "zonefast", zonefast);
	}

	private Map lightning(String me, Map<String, String> p) {
		if (find(lightnings, l -> me.equals(l.get("_owner")) && isOpen(l)) != null) {
			throw new Fail(42009, "您还有未完成的闪电取件订单");
		}
		double x = num(p.get("posx")).doubleValue(), y = num(p.get("posy")).doubleValue();
		int expcom = num(p.get("expcom")).intValue();
		Map best = null, bestSame = null;
		double d = 0, dSame = 0;
		for (Map c : couriers.values()) {
			Map pos = (Map) ((Map) c.get("currentpos")).get("pos");
			double k = km(x, y, num(pos.get("x")).doubleValue(), num(pos.get("y")).doubleValue());
			if ((Boolean) c.get("_busy") || k > num(seed.get("lightningkm")).doubleValue()) {
				continue;
			}
			if (best == null || k < d) {
				best = c;
				d = k;
			}
			if (((Map) c.get("minfo")).get("expid").equals(expcom) && (bestSame == null || k < dSame)) {
				bestSame = c;
				dSame = k;
			}
		}
		if (best == null) {
			throw new Fail(42007, "附近暂无空闲的快递员，请稍后再试");
		}
		if (bestSame == null && !"1".equals(p.get("force"))) {
			throw new Fail(42008, "附近暂无" + companyName(expcom) + "的空闲快递员，继续下单将由其他快递公司的快递员上门取件");
		}
		Map c = bestSame != null ? bestSame : best;
		double k = bestSame != null ? dSame : d;
		c.put("_busy", true);
		Map l = obj("orderid", (long) next(), "dinfo", obj("name", ((Map) c.get("minfo")).get("name"), "mobile", c.get("mobile")),
				"may_pick_time", now() + 300 + (long) (k * 240), "status", 1, "_owner", me, "_address", p.getOrDefault("address", ""),
				"_expcom", expcom, "_type", p.get("type"), "_volume", p.get("volume"), "_weight", p.get("weight"),
				"_posx", x, "_posy", y);
		lightnings.add(l);
		return l;
	}

	private Object pay(Map u, String kind, Object ref, String eid, int coin, String couponId, String paytype, Map courier) {
		if (!"1".equals(paytype) && !"2".equals(paytype)) {
			throw new Fail(40001, "支付方式不正确");
		}
		couponId = couponId == null || couponId.isEmpty() ? "0" : couponId;
		Map c = "0".equals(couponId) ? null : coupon(couponId, u);
		int off = c == null ? 0 : num(c.get("coin")).intValue();
		if (coin - off <= 0) {
			throw new Fail(40013, "支付金额不正确");
		}
		if (c != null) {
			c.putAll(obj("isused", "1", "use_time", now(), "indelevery", courier == null ? "" : courier.get("mobile")));
		}
		int billId = next();
		String trade = "T" + now() + billId;
		Map minfo = courier == null ? obj("expid", 0, "name", "") : (Map) courier.get("minfo");
		bills.add(obj("id", String.valueOf(billId), "eid", eid, "coin", coin, "pay_coin", coin - off, "coupon_id", couponId,
				"pay_time", 0, "outpaytype", paytype, "create_time", now(), "status", "0", "mobile", u.get("mobile"),
				"e_mobile", courier == null ? "" : courier.get("mobile"), "coupon_use", "0".equals(couponId) ? "0" : "1",
				"ecom", minfo.get("expid"), "dname", minfo.get("name"), "_trade", trade, "_kind", kind, "_ref", ref));
		vars.put("lastTradeNo", trade);
		String fee = String.format("%.2f", (coin - off) / 100.0);
		String subject = kind.equals("o2o") ? "同城配送费" : "快递费";
		if ("1".equals(paytype)) {
			// The pay string is signed with an MD5 of its own text alone, with no key mixed in. No
			// payment provider ever confirms it here, so the bill it makes stays at status "0"
			// until settle is called.
			String info = "partner=\"courier-stub\"&out_trade_no=\"" + trade + "\"&subject=\"" + subject + "\"&body=\"" + eid
					+ "\"&total_fee=\"" + fee + "\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
			return obj("paystr", info + "&sign=\"" + md5(info) + "\"&sign_type=\"MD5\"");
		}
		Map wx = obj("retcode", 0, "retmsg", "", "appid", "wxcourierstub", "noncestr", Long.toHexString(random.nextLong()),
				"package", "Sign=WXPay", "prepayid", trade, "timestamp", String.valueOf(now()), "partnerid", "courier-stub");
		wx.put("sign", md5(Json.write(wx)).toUpperCase());
		return obj("paystr", Json.write(wx));
	}

	// ---- state helpers ----

	private Map user(String uss) {
		if (uss == null || uss.isEmpty()) {
			return null;
		}
		for (Map u : users.values()) {
			if (uss.equals(u.get("_token"))) {
				return u;
			}
		}
		return null;
	}

	private Map newRecord(String owner, String eid, int ecom) {
		Map r = obj("id", String.valueOf(next()), "eid", eid, "ecom", ecom, "estatus", trace(eid, ecom).get("status"),
				"toemobile", "", "tomobile", "", "tomeme", "", "toaddress", "", "frommobile", "", "fromemobile", "",
				"frommeme", "", "createtime", now(), "toetime", 0, "frometime", 0, "finishtime", 0, "toorderno", 0,
				"eval_to_toe", 0, "eval_toe_to", 0, "besttreceivetime", 0, "_owner", owner);
		records.add(r);
		return r;
	}

	private Map recordOut(Map r) {
		Map out = new LinkedHashMap(r);
		out.put("exp_status", traceOut((String) r.get("eid"), num(r.get("ecom")).intValue()));
		return out;
	}

	private Map myRecord(String me, String expno) {
		Map found = null;
		for (Map r : records) {
			if (r.get("eid").equals(expno) && me.equals(r.get("_owner")) && !r.containsKey("_deleted")) {
				found = r;
			}
		}
		if (found == null) {
			throw new Fail(40004, "运单不存在");
		}
		return found;
	}

	private Map trace(String expno, int ecom) {
		return traces.computeIfAbsent(expno + "/" + ecom, k -> obj("id", expno, "ecom", ecom, "order", "asc", "message", "",
				"errcode", "0", "status", 1, "stime", 0, "name", companyName(ecom), "data", new ArrayList()));
	}

	private Map traceOut(String expno, int ecom) {
		Map t = trace(expno, ecom);
		List<Map> data = (List<Map>) t.get("data");
		t.put("message", data.isEmpty() ? "暂无物流信息" : data.get(data.size() - 1).get("content"));
		t.put("stime", now());
		return t;
	}

	private void addTrace(String expno, int ecom, int status, String content) {
		Map t = trace(expno, ecom);
		t.put("status", status);
		((List) t.get("data")).add(obj("time", time(now()), "content", content));
	}

	private Map courierOut(Map c) {
		Map out = new LinkedHashMap(c);
		out.put("active", !(Boolean) c.get("_busy"));
		return out;
	}

	/** 1 usable, 2 used, 4 expired; 0 when not the user's. */
	private int couponClass(Map c, Map u) {
		if (!u.get("mobile").equals(c.get("owner"))) {
			return 0;
		}
		return "1".equals(c.get("isused")) ? 2 : num(c.get("outdate_time")).longValue() <= now() ? 4 : 1;
	}

	private Map coupon(String id, Map u) {
		Map c = find(coupons, x -> x.get("id").equals(id));
		if (c == null) {
			throw new Fail(50088, "优惠券不存在");
		}
		int k = couponClass(c, u);
		if (k == 0) {
			throw new Fail(500091, "非法使用他人优惠券");
		}
		if (k == 2) {
			throw new Fail(500090, "优惠券已经使用");
		}
		if (k == 4) {
			throw new Fail(500089, "优惠券已经失效");
		}
		return c;
	}

	private Map myLightning(String me, String id) {
		Map l = find(lightnings, x -> String.valueOf(x.get("orderid")).equals(id) && me.equals(x.get("_owner")));
		if (l == null) {
			throw new Fail(40004, "订单不存在");
		}
		return l;
	}

	private static boolean isOpen(Map l) {
		int s = num(l.get("status")).intValue();
		return s >= 1 && s <= 3;
	}

	private Map myTask(String me, String id) {
		Map t = find(tasks, x -> String.valueOf(x.get("id")).equals(id) && me.equals(x.get("frommobile")));
		if (t == null) {
			throw new Fail(40004, "配送单不存在");
		}
		return t;
	}

	private static boolean payable(Map t) {
		return ("4".equals(t.get("status")) || "8".equals(t.get("status"))) && num(t.get("pay_time")).longValue() == 0;
	}

	private int o2oPrice(double km, String weight) {
		Map r = (Map) seed.get("o2oprice");
		if (km > num(r.get("maxkm")).doubleValue()) {
			throw new Fail(40030, "超出" + r.get("maxkm") + "公里配送范围");
		}
		double kg = num(weight).doubleValue();
		return num(r.get("basefen")).intValue()
				+ num(r.get("perkmfen")).intValue() * (int) Math.ceil(Math.max(0, km - num(r.get("basekm")).doubleValue()))
				+ num(r.get("perkgfen")).intValue() * (int) Math.ceil(Math.max(0, kg - num(r.get("basekg")).doubleValue()));
	}

	private String companyName(int ecom) {
		return (String) ((List<List>) seed.get("companies")).get(ecom - 1).get(1);
	}

	private static int company(String s) {
		int ecom = num(s).intValue();
		if (ecom < 1 || ecom > 101) {
			throw new Fail(40012, "快递公司不正确");
		}
		return ecom;
	}

	private static String mobile(String m) {
		if (m == null || !m.matches("1\\d{10}")) {
			throw new Fail(40002, "手机号码不正确");
		}
		return m;
	}

	private String shippedText(String me, String expno) {
		return "您的快递已由" + me + "寄出，运单号" + expno + "，请注意查收。";
	}

	// Unlike a real SMS gateway, this sends nothing to a phone. The text is only kept in
	// smsOutbox, where a later text to the same number replaces it, and printed, so tests read it
	// through lastSms or lastSmsCode.
	private void sms(String to, String text) {
		smsOutbox.put(to, text);
		System.out.println("[courier-stub] SMS to " + to + ": " + text);
	}

	private static Map page(List<Map> all, Map<String, String> p) {
		int ps = num(p.getOrDefault("ps", "0")).intValue(), pl = num(p.getOrDefault("pl", "10")).intValue();
		List list = new ArrayList();
		for (int i = all.size() - 1 - ps * pl; i >= 0 && list.size() < pl; i--) {
			list.add(all.get(i));
		}
		return obj("count", all.size(), "ps", ps, "pl", pl, "list", list);
	}

	private static Map find(List<Map> list, Predicate<Map> test) {
		for (Map m : list) {
			if (test.test(m)) {
				return m;
			}
		}
		return null;
	}

	private static int count(List<Map> list, Predicate<Map> test) {
		int n = 0;
		for (Map m : list) {
			n += test.test(m) ? 1 : 0;
		}
		return n;
	}

	private static Number num(Object o) {
		if (o instanceof Number) {
			return (Number) o;
		}
		try {
			return Double.valueOf(String.valueOf(o).trim());
		} catch (NumberFormatException e) {
			throw new Fail(40001, "参数错误");
		}
	}

	private static Map obj(Object... kv) {
		Map m = new LinkedHashMap();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	private static String time(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
	}

	private static double km(Map<String, String> p, String from, String to) {
		return km(num(p.get(from + "posx")).doubleValue(), num(p.get(from + "posy")).doubleValue(),
				num(p.get(to + "posx")).doubleValue(), num(p.get(to + "posy")).doubleValue());
	}

	/** Great-circle distance in km between two lat/lng points. */
	private static double km(double lat1, double lng1, double lat2, double lng2) {
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	/** Ray casting over a polygon of {x,y} points. */
	private static boolean inside(List<Map> zone, double x, double y) {
		boolean in = false;
		for (int i = 0, j = zone.size() - 1; i < zone.size(); j = i++) {
			double xi = num(zone.get(i).get("x")).doubleValue(), yi = num(zone.get(i).get("y")).doubleValue();
			double xj = num(zone.get(j).get("x")).doubleValue(), yj = num(zone.get(j).get("y")).doubleValue();
			if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
				in = !in;
			}
		}
		return in;
	}

	// ---- wire format ----

	private static Map<String, String> form(String s) {
		Map<String, String> m = new LinkedHashMap<>();
		for (String kv : s == null ? new String[0] : s.split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0) {
				m.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return m;
	}

	private static String decrypt(String param) throws Exception {
		if (param == null) {
			throw new Fail(40001, "缺少参数");
		}
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(param)), StandardCharsets.UTF_8);
	}

	/** RequestParams.toString text: unencoded k=v joined by '&'; a piece without '=' continues the last value. */
	private static Map<String, String> params(String plain) {
		Map<String, String> m = new LinkedHashMap<>();
		String last = null;
		for (String kv : plain.split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0) {
				last = kv.substring(0, eq);
				m.put(last, kv.substring(eq + 1));
			} else if (last != null) {
				m.put(last, m.get(last) + "&" + kv);
			}
		}
		return m;
	}

	private static byte[] part(byte[] body, String contentType, String name) {
		if (contentType == null || !contentType.contains("boundary=")) {
			return null;
		}
		String b = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
		String s = new String(body, StandardCharsets.ISO_8859_1);
		for (int i = s.indexOf(b), j; i >= 0 && (j = s.indexOf(b, i + b.length())) >= 0; i = j) {
			String part = s.substring(i + b.length(), j);
			int h = part.indexOf("\r\n\r\n");
			if (h > 0 && part.substring(0, h).contains("name=\"" + name + "\"")) {
				return part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			}
		}
		return null;
	}

	/** /head/<mobile>[.png]: the uploaded head, else a plain square; /logo/<company id>[.png]: a plain square. */
	private byte[] image(String path) {
		synchronized (st) {
			String key = path.substring(6).replace(".png", "");
			Map u = users.get(key);
			if (path.startsWith("/head/") && u != null && u.get("_head") != null) {
				return (byte[]) u.get("_head");
			}
			// Where no head was uploaded, and for every /logo/ path, this answers a generated 16
			// by 16 PNG of one colour taken from the key's hash, not a stored picture.
			return png(key.hashCode() & 0xffffff);
		}
	}

	private static byte[] png(int rgb) {
		int size = 16;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < size; y++) {
			raw.write(0);
			for (int x = 0; x < size; x++) {
				raw.write(rgb >> 16);
				raw.write(rgb >> 8);
				raw.write(rgb);
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		byte[] buf = new byte[4096];
		byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
		chunk(out, "IDAT", idat);
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
		out.writeBytes(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	private static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** An errcode answer. */
	static class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int code;

		Fail(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/**
	 * Run in the Taobao WebView as "javascript:"+data: collects the orders of the page (elements
	 * carrying data-expno) and hands them to the app's TaobaoImport.callBack.
	 */
	static final String TAOBAO_SCRIPT = "(function(){var r={code:'0',msg:'',data:[]};"
			+ "var n=document.querySelectorAll('[data-expno]');for(var i=0;i<n.length;i++){var e=n[i];"
			+ "r.data.push({expno:e.getAttribute('data-expno'),exp:e.getAttribute('data-exp')||'其他',"
			+ "address:e.getAttribute('data-address')||'',name:e.getAttribute('data-name')||'',"
			+ "phone:e.getAttribute('data-phone')||'',meme:e.getAttribute('data-meme')||e.textContent||''});}"
			+ "r.msg='找到'+r.data.length+'个运单';TaobaoImport.callBack(JSON.stringify(r));})();";

	/** Just enough JSON: reads the seed file, writes answers (keys starting with '_' are internal, never written). */
	static final class Json {
		private final String s;
		private int i;

		Json(String s) {
			this.s = s;
		}

		Object value() {
			ws();
			char c = s.charAt(i);
			if (c == '{') {
				Map m = new LinkedHashMap();
				i++;
				ws();
				if (s.charAt(i) == '}') {
					i++;
					return m;
				}
				do {
					ws();
					String k = (String) value();
					ws();
					i++; // ':'
					m.put(k, value());
					ws();
				} while (s.charAt(i++) == ',');
				return m;
			}
			if (c == '[') {
				List l = new ArrayList();
				i++;
				ws();
				if (s.charAt(i) == ']') {
					i++;
					return l;
				}
				do {
					l.add(value());
					ws();
				} while (s.charAt(i++) == ',');
				return l;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				i++;
				for (char ch; (ch = s.charAt(i++)) != '"';) {
					if (ch == '\\') {
						ch = s.charAt(i++);
						if (ch == 'u') {
							ch = (char) Integer.parseInt(s.substring(i, i + 4), 16);
							i += 4;
						} else if ("bfnrt".indexOf(ch) >= 0) {
							ch = "\b\f\n\r\t".charAt("bfnrt".indexOf(ch));
						}
					}
					b.append(ch);
				}
				return b.toString();
			}
			for (String word : new String[] { "true", "false", "null" }) {
				if (s.startsWith(word, i)) {
					i += word.length();
					return word.equals("null") ? null : Boolean.valueOf(word);
				}
			}
			int start = i;
			while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
				i++;
			}
			String n = s.substring(start, i);
			return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
		}

		private void ws() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				i++;
			}
		}

		static String write(Object v) {
			StringBuilder sb = new StringBuilder();
			write(sb, v);
			return sb.toString();
		}

		private static void write(StringBuilder sb, Object v) {
			if (v instanceof Map) {
				sb.append('{');
				boolean first = true;
				for (Map.Entry e : ((Map<?, ?>) v).entrySet()) {
					if (String.valueOf(e.getKey()).startsWith("_")) {
						continue;
					}
					sb.append(first ? "" : ",");
					first = false;
					write(sb, String.valueOf(e.getKey()));
					sb.append(':');
					write(sb, e.getValue());
				}
				sb.append('}');
			} else if (v instanceof List) {
				sb.append('[');
				for (int k = 0; k < ((List) v).size(); k++) {
					sb.append(k == 0 ? "" : ",");
					write(sb, ((List) v).get(k));
				}
				sb.append(']');
			} else if (v instanceof String) {
				sb.append('"');
				for (char c : ((String) v).toCharArray()) {
					if (c == '"' || c == '\\') {
						sb.append('\\').append(c);
					} else if (c < 0x20) {
						sb.append(String.format("\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
				}
				sb.append('"');
			} else {
				sb.append(v); // numbers, booleans, null
			}
		}
	}
}
