/*
 * Connects a page shown in an X5WebView with its hosting screen: the bridge registers itself as a
 * JavaScript object, builds the page URL from launch arguments, and turns page calls into Handler
 * messages, new web activities or share dialogs. loadArguments stores the user fields and runs
 * processUrl, which may clear the web cache and, for paramType 0, appends user and client
 * parameters; the pageUrl it sets later decides whether child pages inherit those fields.
 * JavascriptInterface methods run off the UI thread, so generic commands are posted to it before
 * handleCommand runs. onDestroy tears the view down and nulls it, so no method touching webView
 * may run afterwards.
 */
package com.wh.zhcw.collegesdk;

import com.beldario.sdfc.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wh.zhcw.common.base.AppConfig;
import com.wh.zhcw.common.base.BaseActivity;
import com.wh.zhcw.common.network.HttpHelper;
import com.se.zhcw.common.manager.LogUtil;
import com.wh.zhcw.common.util.FileUtils;
import com.wh.zhcw.common.util.NetworkUtils;
import com.se.zhcw.common.util.SharedPrefUtil;
import com.wh.zhcw.common.util.HashUtil;
import com.wh.zhcw.common.web.X5WebView;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.ShareParams;
import com.beldario.conmonbase.util.WeChatUtils;
import com.beldario.conmonbase.widget.CustomDialog;
import com.beldario.conmonbase.widget.dialog.ShowDialogUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * javascript和应用程序的交互类
 */
public class WebViewJsBridge {

	private Context context;
	private X5WebView webView;

	/**
	 * -1 means no parameters are appended; only 0 triggers appendCommonParams.
	 */
	private int paramType = -1;
	/**
	 * Sent as the username value and, hashed by HashUtil.md5, as the sign value.
	 */
	private String cellCode;
	private String stationNo;
	private String name;
	private int responseCode;
	/**
	 * Receives numeric what codes: 1, 2, 3, 6, 7, 8 and 15 from handleCommand, 10, 11 and 14
	 * carrying the command string, 9 carrying saveImage content, and 100 carrying the ping status.
	 */
	private Handler messageHandler;

	//页面加载的URL
	private URL pageUrl;

	public WebViewJsBridge(Context context, X5WebView webView, Handler messageHandler) {
		this.messageHandler = messageHandler;
		bindWebView(context, webView);
	}

	private void bindWebView(Context context, X5WebView webView) {
		this.context = context;
		this.webView = webView;

		// The same object is exposed under two names, so the page can call its methods through
		// either one.
		webView.addJavascriptInterface(this, "zhcwclient");
		//用于调用本地javascript代码
		webView.addJavascriptInterface(this, "local_obj");
	}

	/**
	 * 获取加载url
	 * @return
     */
	public String getUrl() {
		Logger.logjxxline(94, String.valueOf(pageUrl));
		// Returns an empty string while no URL has been parsed successfully.
		return pageUrl == null ? "" : pageUrl.toString();
	}

	/**
	 * 获取参数中的url、paramType等信息，并按paramType在url中添加cell、sign参数。
	 *
	 * @param arguments 含url和paramType参数
	 */
	public void loadArguments(Bundle arguments) {

		String url = null;
		// With null arguments every field and pageUrl keep their previous values.
		if (arguments != null) {
			url = arguments.getString("url");
			Logger.logjxxline(107, url);

			// A missing paramType falls back to -1, and a missing responseCode to 0.
			this.paramType = arguments.getInt("paramType", -1);
			this.cellCode = arguments.getString("cell");
			this.stationNo = arguments.getString("stationNo");
			this.name = arguments.getString("name");
			this.responseCode = arguments.getInt("responseCode");
			Log.e("jxx1=拼接前========>", String.valueOf(url));
			processUrl(url);
		}
		Log.e("jxx1=拼接后========>", String.valueOf(pageUrl));
	}

	/**
	 * 根据paramType自动处理用户信息参数
	 *
	 * @param url
	 * @return
	 */
	public String processUrl(String url) {
		// An empty URL returns null before pageUrl is reset, so the previous pageUrl stays in
		// place.
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		if (url.contains("clearCacheWebTime")) {
			// Takes at most 12 characters after the key; for "clearCacheWebTime=5&a=1" the slice
			// is "5&a=1", parseLong fails, no cache is cleared, but that slice is still stored.
			int indexOf = url.indexOf("clearCacheWebTime=")+"clearCacheWebTime=".length();
			int indexTo = Math.min(indexOf + 12, url.length());
			String localUrlTime = url.substring(indexOf,indexTo);
			// The stored value defaults to "-1" and is overwritten before the comparison, so the
			// next load compares against this one.
			String saveUrlTime = (String)SharedPrefUtil.get("clearCacheWebTime","-1");
			SharedPrefUtil.put("clearCacheWebTime",localUrlTime);
			try {
				long iLocalUrlTime = Long.parseLong(localUrlTime);
				long iSaveUrlTime = Long.parseLong(saveUrlTime);
				// Clears when the value is 0 or newer than the stored one: stored 5 with URL 7
				// clears, then URL 7 again does not, since 7 > 7 is false.
				if (iLocalUrlTime==0 || iLocalUrlTime>iSaveUrlTime){
					clearWebCache();
				}
			} catch (NumberFormatException e) {
			}
		}
		String finalUrl = url;
		if (paramType == 0) {
			finalUrl = appendCommonParams(url);
		}

		// Reset first so a URL that fails to parse leaves pageUrl null and getUrl returns "".
		pageUrl = null;
		try {
			pageUrl = new URL(finalUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
		return pageUrl == null ? null : pageUrl.toString();
	}

	/**
	 * Each group is appended only when its key text is absent, using "?" if the URL has none yet
	 * and "&" otherwise; the checks are plain substring matches, so "zipcode=" already in the URL
	 * also suppresses the code group.
	 */
	private String appendCommonParams(String url) {

		if (paramType == 0) {
			String usernameKey = "username";
			String signKey = "sign";
			String usernameValue = usernameKey + "=" + cellCode;
			String signValue = signKey + "=" + HashUtil.md5(cellCode);
			if (!url.contains(usernameKey + "=")) {
				if (url.contains("?")) {
					url += "&" + usernameValue;
				} else {
					url += "?" + usernameValue;
				}
			}
			if (!url.contains(signKey + "=")) {
				if (url.contains("?")) {
					url += "&" + signValue;
				} else {
					url += "?" + signValue;
				}
			}
			//常用参数上加上 stationNo 和 name　两个参数
			// 默认如果为空，为空""(不要传 null 了)
			if (TextUtils.isEmpty(name)) {
				name = "";
			}
			String encodedName = name;
			try {
				// UTF-8 URL encoding turns spaces and non-ASCII characters in the name into
				// percent escapes.
				encodedName = URLEncoder.encode(name, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// code, stationNo and name are added or skipped together, depending only on whether
			// "code=" is present.
			String otherValue = "code=" + responseCode+"&stationNo="+stationNo+ "&name="+encodedName;
			if (!url.contains("code=")) {
				if (url.contains("?")) {
					url += "&" + otherValue;
				} else {
					url += "?" + otherValue;
				}
			}

			String fromKey = "from=client&src="+ AppConfig.VERSION ;
			if (!url.contains("from=")) {
				if (url.contains("?")) {
					url += "&" + fromKey;
				} else {
					url += "?" + fromKey;
				}
			}
		}
		return url;
	}

	/**
	 * ping网络,
	 */
	public void pingUrl(String pingUrl) {
		// The given URL only decides whether to skip the request; the request itself goes to
		// AppConfig.PING_URL. The status is 200 for file: URLs, -1 when offline or if the request
		// throws, and otherwise what HttpHelper.getUrlStatus returns.
		Logger.logjxxline(263, pingUrl);
		// One-element arrays let the anonymous Runnable write results, since captured locals must
		// be effectively final.
		final int[] statusCode = {-1};
		final long[] startTime = new long[1];
		if (pingUrl.startsWith("file:")){
			statusCode[0] = 200;
		}
		if (!NetworkUtils.isConnected()){
			statusCode[0] = -1;
		}
		final boolean skipPing = pingUrl.startsWith("file:") || !NetworkUtils.isConnected();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					startTime[0] = System.currentTimeMillis();
					if (!skipPing) {
						statusCode[0] = HttpHelper.getUrlStatus(AppConfig.PING_URL);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Sent from finally, so the handler gets a what=100 message even when the
					// request throws.
					Message message = Message.obtain();
					message.what = 100;
					message.obj = statusCode[0];
					messageHandler.sendMessage(message);
					LogUtil.info("webX5", "ping time: " + (System.currentTimeMillis() - startTime[0]) + " code " + statusCode[0] + "\n" + AppConfig.PING_URL);
				}
			}
		}).start();
	}

	/**
	 * 清除缓存
	 * 此方法为清除x5Web和系统Web的缓存
	 */
	public void clearWebCache(){
		//x5web的clear的方法需要传入一个boolean值
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearFormData();
		// Besides the view's own cache, history and form data, this deletes the cache folders on
		// disk; it runs from processUrl and the "clearCache" command and needs a non-null webView.
		FileUtils.deleteFile(FileUtils.cachePathOverride);
		//系统web的缓存路径是filePathOverride+"/org.chromium.android_webview"
		FileUtils.deleteFile(FileUtils.filePathOverride +File.separator+ "org.chromium.android_webview");
	}

	/**
	 * js调用客户端的入口
	 * json示例 ｛"type"："web"，"content"："url"｝;
	 * json示例 ｛"type"："webwindow"，"content"："url"｝;
	 */
	@JavascriptInterface
	public void zhcwclientCallBack(String json) {
		try {
			Logger.logjxxline(340, json);
			// Both "type" and "content" are required; a missing key makes getString throw
			// JSONException, which is caught and only printed.
			final JSONObject object = new JSONObject(json);
			String type = object.getString("type");
			final String content = object.getString("content");
			if (type.equals("web")) {
				startWebPage(content, new Bundle());
			}
			else if (type.equals("webwindow")) {
				startWebPage(content, new Bundle());
			} else if (type.equals("webwindowRotate")) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("webwindowRotate",true);
				startWebPage(content, bundle);
			} else if (type.equals("share")) {
				if (content.contains("invitatCode=")) {

				}
			}else if (type.equals("saveImage")){
				// Forwards the content unchanged as obj of a what=9 message.
				if(messageHandler!=null) {
					Message message = Message.obtain();
					message.obj = content;
					message.what = 9;
					messageHandler.sendMessage(message);
				}
			}
			else {
				((BaseActivity)(context)).runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Runs on the UI thread because handleCommand calls methods on webView; a
						// context that is not a BaseActivity fails the cast, which the outer catch
						// handles.
						handleCommand(content);
					}

				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * username and sign carry over only to a page on the same host as the current one, compared
	 * ignoring case; otherwise paramType is -1 and cell is null, while responseCode, stationNo and
	 * name always pass through. A URL without a host compares unequal.
	 */
	private void startWebPage(String url, Bundle bundle) {
		Intent intent = new Intent(context, ZhcwActivity.class);
		boolean sameHost = pageUrl != null && pageUrl.getHost().equalsIgnoreCase(Uri.parse(url).getHost());
		bundle.putString("url", url);
		bundle.putInt("paramType",sameHost ? paramType : -1);
		bundle.putString("cell", sameHost ? cellCode : null);
		bundle.putInt("responseCode",responseCode);
		bundle.putString("stationNo",stationNo);
		bundle.putString("name",name);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 处理前台发送过来的命令
	 */
	long lastCommandTime= 0;
	/**
	 * Any command arriving within 800 ms of the last accepted one is dropped, whatever its kind,
	 * and the time updates only on acceptance: accepted at 1000, dropped at 1500, accepted at
	 * 1801. The result is always false.
	 */
	public boolean handleCommand(String command) {
		Logger.logjxx(command+"   1111  ");
		//0.8秒内的重复命令不处理
		if ((System.currentTimeMillis() - lastCommandTime) <=800 ){
			return false;
		}else {
			lastCommandTime =System.currentTimeMillis();
		}
		if ("webclose".equals(command)) {
			if(messageHandler!=null) {
				messageHandler.sendEmptyMessage(1);
			}
		} else if ("webRootClose".equals(command)){
			if(messageHandler!=null) {
				messageHandler.sendEmptyMessage(7);
			}
		} else if ("webrefresh".equals(command)) {
			// Stops the current load and steps back one history entry before asking the host to
			// refresh.
			webView.stopLoading();
			goBackIfPossible();
			if(messageHandler!=null) {
				messageHandler.sendEmptyMessage(2);
			}
		} else if ("refreshDelay".equals(command)) {
			//延时300毫秒后通知刷新
			webView.stopLoading();
			goBackIfPossible();
			if(messageHandler!=null) {
				messageHandler.sendEmptyMessageDelayed(2,300);
			}
		} else if ("clearCache".equals(command)) {
			//删除web缓存,
			clearWebCache();
		} else if ("webgoback".equals(command)) {
			// 后退本WebView
			goBackIfPossible();
			if(messageHandler!=null) {
				messageHandler.sendEmptyMessage(3);
			}
		} else if ("webloadfinish".equals(command)) {
			if(messageHandler!=null) {
				messageHandler.sendEmptyMessage(6);
			}
		} else if ("screenRotate".equals(command)) {
			if(messageHandler!=null) {
				messageHandler.sendEmptyMessage(8);
			}
		}else if (command.startsWith("videoLearning")) {
			if(messageHandler!=null) {
				Message message = Message.obtain();
				message.obj = command;
				message.what = 10;
				messageHandler.sendMessage(message);
			}
		}else if (command.startsWith("watchTime")) {
			if(messageHandler!=null) {
				Message message = Message.obtain();
				message.obj = command;
				message.what = 11;
				messageHandler.sendMessage(message);
			}
		}else if(command.startsWith("watchGradeCallback")){
			if(messageHandler!=null) {
				Message message = Message.obtain();
				message.obj = command;
				message.what = 14;
				messageHandler.sendMessage(message);
			}
		}else if(command.startsWith("appShare")){
			//格式: appShare$类型$图片$标题$内容$链接
			if(!TextUtils.isEmpty(command) && command.contains("$")) {
				// The character class splits on a literal "$"; "appShare$2$$T$B$L" yields six
				// parts with an empty image, while "appShare$1$img$T$B$" yields five because
				// trailing empty strings are dropped, so no dialog appears.
				String[] json = command.trim().split("[$]");
				if(json.length>=6){
					String shareType = json[1] ;
					String shareImg = json[2];
					String shareTitle = json[3];
					String shareConent = json[4];
					String shareUrl = json[5];
					Logger.logjxx("shareType   "+shareType+" shareImg  "+shareImg+"   shareTitle   "+shareTitle+"  shareConent  "+shareConent+"  shareUrl  "+shareUrl);

					showShareDialog(shareType,shareImg,shareTitle,shareConent,shareUrl);
				}
			}

			// Message 15 is sent whether or not the share dialog was shown.
			if(messageHandler!=null) {
				Message message = Message.obtain();
				message.obj = command;
				message.what = 15;
				messageHandler.sendMessage(message);
			}
		}
		return false;
	}

	/**
	 * context must be an Activity; an empty image URL uses the bundled share_logo, otherwise Glide
	 * loads the image, and a failed load falls back to the logo.
	 */
	private void showShareDialog(final String shareType, final String shareImg, final String shareTitle, final String shareContent, final String shareUrl) {
		ShowDialogUtils.showShareDialog(((Activity) context), false, new ShowDialogUtils.ShareDialogClickListener() {

			@Override
			public void pickShareDefinite(CustomDialog dialog, View view, final int type) {

				if (TextUtils.isEmpty(shareImg)){
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_logo);
					shareToWeChat(type,bitmap,shareType, shareTitle, shareContent,shareUrl,shareImg);
				}
				else {
					Glide.with(context).asBitmap().load(shareImg).into(new SimpleTarget<Bitmap>() {
						@Override
						public void onStart() {
							super.onStart();
						}

						@Override
						public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
							// Scales to a fixed 50x50 with filtering, ignoring the source aspect
							// ratio.
							Bitmap bitmap = Bitmap.createScaledBitmap(resource, 50, 50, true);
							shareToWeChat(type,bitmap,shareType, shareTitle, shareContent,shareUrl,shareImg);
						}

						@Override
						public void onLoadFailed(@Nullable Drawable errorDrawable) {
							super.onLoadFailed(errorDrawable);
							Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_logo);
							shareToWeChat(type,bitmap,shareType, shareTitle, shareContent,shareUrl,shareImg);
						}

						@Override
						public void onDestroy() {
							super.onDestroy();
						}
					});

				}

			}

			@Override
			public void pickCancel() {

			}


		});
	}

	/**
	 * shareTypeStr "1", "2" and "3" map to 0, 1 and 2, and any other value keeps 0; only type 1
	 * (friend) or 3 (moments) shares and then notifies the page, so other types do nothing.
	 */
	private void shareToWeChat(int type,Bitmap localBitmap,String shareTypeStr,String shareTitle,String shareContenTitle,String shareUrl,String shareNetWorkImgUrl) {
		WeChatUtils weChatUtils = new WeChatUtils(context);
		ShareParams shareParams = new ShareParams();
		shareParams.setShareType(0);
		shareParams.setLocalBitmap(localBitmap);
		shareParams.setNetworkImage(shareNetWorkImgUrl);
		shareParams.setLinkUrl(shareUrl);
		shareParams.setTitle(shareTitle);
		shareParams.setText(shareContenTitle);
		if (shareTypeStr.equals("1")){
			shareParams.setShareType(0);
		}else if (shareTypeStr.equals("2")){
			shareParams.setShareType(1);
		}else if (shareTypeStr.equals("3")){
			shareParams.setShareType(2);
		}
		if( type == 1 ){
			//微信好友
			weChatUtils.shareWeChat(shareParams);
			notifyShareFinished();
		}else if( type == 3 ){
			//微信朋友圈
			weChatUtils.shareWeChatFriendshipCircle(shareParams);
			notifyShareFinished();
		}
	}

	private void notifyShareFinished(){
		// Calls appNavtiveShareJS in the page and logs whatever value it returns.
		webView.evaluateJavascript("javascript:appNavtiveShareJS()", new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String value) {
				Log.v("Native",value);
			}
		});
	}

	@JavascriptInterface
	public void appShare(String command){

	}

	@JavascriptInterface
	public void showSource(String html) {
	}
	
	private void goBackIfPossible(){
		if (webView.canGoBack()){
			webView.goBack();
		}
	}

	/**
	 * The view is removed from its parent and JavaScript disabled before destroy, and any
	 * Throwable from destroy is ignored; nulling webView makes a second call do nothing.
	 */
	protected void onDestroy() {
		if (webView != null) {
			ViewParent parent = webView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(webView);
			}
			webView.stopLoading();
			webView.getSettings().setJavaScriptEnabled(false);
			webView.clearHistory();
			webView.clearView();
			webView.removeAllViews();
			try {
				webView.destroy();
			} catch (Throwable ex) {

			}
			webView = null;
		}

	}

}
