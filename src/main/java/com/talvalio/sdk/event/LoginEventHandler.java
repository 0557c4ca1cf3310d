/*
 * Sends a signed login report, built from device, configuration and account values, to a fixed URL
 * with at most one retry. reportActive stores the account in static userId and calls report on the
 * single static instance, creating it if none exists. The constructor fills the parameter map
 * once, so account and time stay fixed for that instance. A successful response releases the
 * instance, and a failed first attempt posts a delayed handler message that calls report again.
 * release clears the static reference, so the next reportActive builds a fresh map.
 */
package com.talvalio.sdk.event;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talvalio.sdk.ChannelSdk;
import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.constant.UrlHome;
import com.talvalio.sdk.net.BaseRequestListener;
import com.talvalio.sdk.net.HttpClient;
import com.talvalio.sdk.net.RequestBase;
import com.talvalio.sdk.net.RequestManager;
import com.talvalio.sdk.net.Response;
import com.talvalio.sdk.net.Utils;
import com.talvalio.sdk.net.module.ClientInfoWrapper;
import com.talvalio.sdk.utils.CharUtils;
import com.talvalio.sdk.utils.DeviceInfo;
import com.shjuhe.sdk.mdidbridge.MdidHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录事件Handler
 * 
 */
public class LoginEventHandler {
	/**
	 * Set by newInstance and cleared by release; while it is set, reportActive reuses this
	 * instance and its existing param map.
	 */
	protected static LoginEventHandler activeEventHandler = null;
	protected static final int ACTION_REPORT = 0;
	protected static final int ACTION_RETRY = 1;
	private Context context;
	private Map<String, Object> param;
	private String gameAppid = null, sdkVersion = null, channelId = null,
			sdkChannel = null, packageId = null;
	/**
	 * Read only in initParam, so an account passed while an instance is still live is not sent
	 * until a new instance is built.
	 */
	private static String userId;
	/**
	 * Uses the no-argument Handler constructor, so the instance must be created on a thread with a
	 * Looper, and retries run on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == ACTION_RETRY)
				report(ACTION_RETRY);
		};
	};

	abstract class activeResponse extends Response {
		@Override
		public void onSuccess(int code, String msg, String data) {
			release();
		}

		@Override
		public void onFailure(int errorCode, String errorMsg) {
			retry();
		}

		abstract void retry();
	}

	public LoginEventHandler(Context context) {
		this.context = context;
		initParam();
	}

	public Map<String, Object> getParam() {
		return this.param;
	}

	protected static LoginEventHandler newInstance(Context context) {
		if (activeEventHandler == null) {
			activeEventHandler = new LoginEventHandler(context);
		}
		return activeEventHandler;
	}

	private void initParam() {
		this.param = new HashMap<String, Object>();
		this.gameAppid = Configurationer.getInstance().getGame_appid();
		this.sdkVersion = ChannelSdk.getInstance().getSdkVersion();
		this.channelId = Configurationer.getInstance().getChannel_id();
		this.sdkChannel = Configurationer.getInstance().getSdkchannel();
		this.packageId = Configurationer.getInstance().getPackage_id();

		DeviceInfo mDeviceInfo = DeviceInfo.instance(context);
		param.put("meid", mDeviceInfo.getMeid());
		param.put("device", "Android");
		param.put("game_appid", this.gameAppid);
		param.put("sdk_channel", this.sdkChannel);
		param.put("account", userId);
		param.put("oaid", MdidHandler.getOaid());
		// Captured at construction, so the retry sends the same time as the first attempt.
		param.put("time", String.valueOf(System.currentTimeMillis()));
		param.put("APIVersion", "0.6.0");// 接口版本号
		// 投放指标
		String ad_id = Configurationer.getChannelConf().getAd_id();
		// The ad_id key is left out entirely when the configured value is empty.
		if (!CharUtils.isEmpty(ad_id)) {
			param.put("ad_id", ad_id);
		}
	}

	public static synchronized void reportActive(Context context, String account) {
		// When reporting is off, no account is stored and no instance is created.
		if (!Configurationer.getInstance().isReport())
			return;
		userId = account;
		ClientInfoWrapper.init(context);
		newInstance(context).report(ACTION_REPORT);
	}

	protected void report(int action) {
		RequestBase request = new RequestBase<Object>();
		// The map is turned into a sorted string, that string is signed, and the signed result
		// becomes the request parameters.
		String search = CharUtils.getSortString(getParam());
		request.setParams(Utils.sign(search));
		request.setMethod("GET");
		request.setDataType("application/x-www-form-urlencoded;charset=UTF-8");
		request.setUrlString(getUrl());
		request.setTimeOut(10 * 1000);
		request.setReportFailed(false);
		HttpClient httpClient = new HttpClient();
		RequestManager.getInstance().excute(httpClient, request,
				getListener(action));
	}

	protected String getUrl() {
		return UrlHome.LOGIN_REPORT;
	}

	/**
	 * Only ACTION_REPORT failures schedule a retry, 5 s later. The retry uses the other listener,
	 * whose retry() releases the instance, so each report is tried at most twice.
	 */
	private BaseRequestListener getListener(int action) {
		if (action == ACTION_REPORT)
			return new activeResponse() {
				@Override
				void retry() {
					handler.sendEmptyMessageDelayed(ACTION_RETRY, 5 * 1000);
				}
			};
		else
			return new activeResponse() {
				@Override
				void retry() {
					release();
				}
			};
	}

	public void release() {
		if (context != null) {
			context = null;
		}
		// Clearing the static field makes newInstance build a new object, with a fresh map, on the
		// next report.
		if (activeEventHandler != null) {
			activeEventHandler = null;
		}
	}
}
