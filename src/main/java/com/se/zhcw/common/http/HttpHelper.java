/*
 * Builds JSON request packets of a head and a body and posts them synchronously to the server, and
 * separately checks whether a URL answers a GET. postJsonWithBusiness and postRawBody build the
 * head with buildHead and the body with buildBody or parseRawBody, join them in wrapPacket and
 * send the text through postJson to AppConfig.serverUrl. postJson reports the reply's head.resCode
 * and body to the InitListener. Device, channel and user values come from AppConfig's static
 * fields, so these must be set before a packet is built.
 */
package com.se.zhcw.common.http;

import android.os.Build;
import android.text.TextUtils;

import com.se.zhcw.common.base.AppConfig;
import com.se.zhcw.common.manager.LogUtil;
import com.se.zhcw.init.InitListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取网络数据
 */
public class HttpHelper {

	/**
	 * 以GET请求URL并返回响应码
	 * 
	 * @param url 地址
	 * @return 响应码，请求失败时为103
	 */
	public static int pingUrl(String url) {
		// Stays 103 unless the HttpURLConnection branch gets a code, so any failure before then
		// reports 103.
		int responseCode = 103;
		try {
			HttpURLConnection httpURLConnection;
			try {
				URL postUrl = new URL(url);
				// Below API 26 the Apache client is used with 5000 ms connect and socket timeouts,
				// and from 26 on HttpURLConnection with the same limits. The URL is parsed first
				// on both paths, so a malformed address throws an IOException and yields 103.
				if (Build.VERSION.SDK_INT < 26) {
					HttpClient client = new DefaultHttpClient();
					client.getParams().setParameter("http.connection.timeout",
							Integer.valueOf(5000));

					client.getParams().setParameter("http.socket.timeout",
							Integer.valueOf(5000));

					HttpGet httpGet = new HttpGet(url);

					try {
						HttpResponse response = client.execute(httpGet);

						StatusLine status = response.getStatusLine();
						int codeValue = status.getStatusCode();
						return codeValue;
					} finally {
						// Releases the client's connections whether execute returned a status or
						// threw.
						client.getConnectionManager().shutdown();
					}
				}
				httpURLConnection = (HttpURLConnection) postUrl.openConnection();
				httpURLConnection.setRequestMethod("GET");
				httpURLConnection.setConnectTimeout(5000);
				httpURLConnection.setReadTimeout(5 * 1000);
				httpURLConnection.setDoInput(true);
				httpURLConnection.setUseCaches(false);

				responseCode = httpURLConnection.getResponseCode();
			} catch (IOException e) {
				e.printStackTrace();
				// I/O failures on either path, timeouts included, give 103.
				return 103;
			}
			httpURLConnection.disconnect();
			return responseCode;
		} catch (Throwable e) {
			// 其他异常时返回已取得的响应码，未取得时为103
			return responseCode;
		}
	}

	/**
	 * 访问web
	 * 
	 * @param webUrl
	 *            url
	 * @param postString
	 *            json数据
	 * @param paramInterface
	 *            反馈接口
	 */
	public static void postJson(String webUrl, final String postString,
			InitListener paramInterface) {
		InputStream inputStream = null;
		HttpURLConnection httpURLConnection = null;
		LogUtil.error("webX5", webUrl+"\n"+postString);
		StringBuilder stringBuilder = new StringBuilder();
		// One-element arrays let the finally block report whatever the try body last stored;
		// msgMessage stays null unless a reply parses.
		final int[] resCode = {103};
		String[] msgMessage = new String[1];
		try {
			URL url = new URL(webUrl);
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setRequestProperty("Content-Type",
					"application/json; charset=UTF-8");
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setUseCaches(false);

			// A null or empty postString sends a POST with no body and no Content-Length header.
			if (postString != null && !TextUtils.isEmpty(postString)) {
				httpURLConnection.setRequestProperty("Content-Length",
						String.valueOf(postString.getBytes().length));
				OutputStreamWriter paramOutputStreamWriter = new OutputStreamWriter(
						httpURLConnection.getOutputStream());
				paramOutputStreamWriter.write(postString);
				paramOutputStreamWriter.flush();
				paramOutputStreamWriter.close();
			}

			// A status other than 200 is reported with an empty message. The listener is cleared
			// before the call so the finally block, which runs on this return, does not call it
			// again.
			if (httpURLConnection.getResponseCode() != 200) {
				if (null != paramInterface) {
					InitListener listener = paramInterface;
					paramInterface = null;
					listener.zcInitListener(httpURLConnection.getResponseCode(), "");
				}
				return;
			}

			inputStream = httpURLConnection.getInputStream();
			// Reads fixed-size chunks until read returns -1, then turns the bytes into text with
			// the platform default charset.
			byte[] arrayOfByte = new byte['Ѐ'];
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			while (true) {
				int readCount = inputStream.read(arrayOfByte);
				if (readCount == -1) {
					break;
				}
				byteStream.write(arrayOfByte, 0, readCount);
			}
			stringBuilder.append(byteStream.toString());
			String postResult = stringBuilder.toString();
			LogUtil.error("webX5", postResult);
			// The reply must hold head and body objects with an integer head.resCode, or a
			// JSONException reports 102 with a null message; e.g. head {resCode:0} gives the
			// listener 0 and the body as a JSON string.
			JSONObject answerObj = new JSONObject(postResult);
			JSONObject head = answerObj.getJSONObject("head");
			JSONObject body = answerObj.getJSONObject("body");
			resCode[0] = head.getInt("resCode");
			msgMessage[0] = body.toString();

			return;
		} catch (JSONException e2) {
			e2.printStackTrace();
			resCode[0] = 102;
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e3) {
			e3.printStackTrace();
		}finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (httpURLConnection != null)
				httpURLConnection.disconnect();
			if (paramInterface != null)
				paramInterface.zcInitListener(resCode[0], msgMessage[0]);
		}
	}

	/**
	 * 合并Head和Body
	 * 
	 * @param head 报文头
	 * @param body 报文体
	 * @return 合并后的报文
	 */
	public static JSONObject wrapPacket(JSONObject head, JSONObject body) {
		JSONObject all = new JSONObject();
		try {
			// Exceptions from put are ignored, and a null body from parseRawBody is passed
			// straight in.
			all.put("head", head);
			all.put("body", body);
		} catch (Exception e) {

		}
		return all;
	}

	/**
	 * 组装Head
	 * 
	 * @param transactionType
	 *            交易类型
	 * @param sysType
	 *            系统类型
	 */
	public static JSONObject buildHead(String transactionType, String sysType) {
		JSONObject head = new JSONObject();
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			String date = format.format(new Date());
			// Math.random()*90+10 lies in [10,100), so the cast gives 10 to 99; e.g. 0.5 gives 55.
			// messageID is 9999, the 14-digit timestamp and these two digits.
			int random = (int) (Math.random() * 90 + 10);
			head.put("messageID", "9999" + date + random);
			head.put("timeStamp", date);
			head.put("messengerID", "9999");
			head.put("transactionType", transactionType);
			head.put("sysType", sysType);
			head.put("src", AppConfig.productIds);
			head.put("imei", AppConfig.deviceId.equals("") ? "no imei" : AppConfig.deviceId);
			head.put("ua", AppConfig.channelId.equals("") ? "no ua" : AppConfig.channelId);
			// Sent empty; postJson later reads resCode from the reply's head.
			head.put("resCode", "");
			head.put("message", "");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return head;
	}

	/**
	 * 组装Body
	 * 
	 * @param busiCode
	 *            业务代码
	 */
	private static JSONObject buildBody(String busiCode, String strBefore,
			String strAfter) {
		JSONObject body = new JSONObject();
		try {
			body.put("busiCode", busiCode);
			body.put("deviceId", AppConfig.userToken);
			body.put("strBefore", strBefore);
			body.put("strAfter", strAfter);
			// userId is added only when appKey is non-empty.
			if (!TextUtils.isEmpty(AppConfig.appKey)) {
				body.put("userId", AppConfig.appKey);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return body;
	}

	/**
	 * 通过JsonObject方式获取数据
	 * 
	 * @param busiCode
	 *            业务代码
	 */
	public static void postJsonWithBusiness(String busiCode,
			String strBefore, String strAfter, InitListener listener) {
		JSONObject body = buildBody(busiCode, strBefore, strAfter);
		JSONObject head = buildHead(busiCode, AppConfig.platformCode);
		JSONObject all = wrapPacket(head, body);
		String json = all.toString();
		postJson(AppConfig.serverUrl, json, listener);
	}

	/**
	 * 利用原始字符串body获取数据
	 * 
	 * @param busiCode
	 *            业务代码
	 * @param bodyStr
	 *            body的json字符串
	 */
	public static void postRawBody(String busiCode, String bodyStr,
			InitListener listener) {
		JSONObject head = buildHead(busiCode,
				AppConfig.platformCode);
		// If bodyStr does not parse, a null body goes to wrapPacket.
		JSONObject body = parseRawBody(busiCode, bodyStr);
		JSONObject all = wrapPacket(head, body);
		String json = all.toString();
		postJson(AppConfig.serverUrl, json, listener);
	}

	/**
	 * 解析body并加入业务代码
	 * 
	 * @param busiCode
	 *            业务代码
	 * @param bodyStr
	 *            body的json字符串
	 * @return 解析失败时为null
	 */
	private static JSONObject parseRawBody(String busiCode, String bodyStr) {
		JSONObject json = null;
		try {
			json = new JSONObject(bodyStr);
			// Replaces any busiCode key the parsed body already had.
			json.put("busiCode", busiCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
