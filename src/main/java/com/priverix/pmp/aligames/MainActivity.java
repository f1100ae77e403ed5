/*
 * Connects a Unity game to the UC game SDK. Unity calls the public methods, often with JSON
 * strings. Their values are parsed into the shared curr* fields and then passed, on the UI thread,
 * to the private ucSdk* wrappers around UCGameSdk. Results come back through the two
 * SDKEventReceiver instances, which update the init and login state and report to Unity through
 * UnitySendMessage. Login does nothing until the init-success handler has set initSuccess, so Init
 * must be called and must succeed first. onCreate checks the network, starts the background
 * service if it is not already running, and finishes a duplicate instance brought to front.
 */
package com.priverix.pmp.aligames;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity
{
	protected static final String MainActivity_2 = null;
	/**
	 * Order and role values from the latest Unity call. The posted runnables read these fields
	 * when they run, not when they were posted, so a call that parses new JSON before an earlier
	 * runnable runs changes the values that runnable submits.
	 */
	String currOrderId;
	String currGoodId;
	String currGoodName;
	String currServerId;
	String currUid;
	String currRoleId;
	String currRoleLv;
	String currRoleName;
	String currGameVersion;
	String currZoneName;
	String currRoleCreateTime;
	String currPrice;
	String currDescription;
	/**
	 * Static reference to the most recently created instance, set in onCreate.
	 */
	static Context mSelf;
	private int splashType = 0;
	/**
	 * Alias of this, so the anonymous receivers and runnables can reach the activity's private
	 * fields.
	 */
	final MainActivity me = this;
	/**
	 * Static and initially empty. It keeps the last value that GetImei read, and it is not cleared
	 * when a later read fails.
	 */
	static String mImei = "";
	String channelId = "pmp001";
	private String userId = "";
	private String userName = "";
	/**
	 * Written only by the two init handlers and read by Login to decide whether to call the SDK
	 * login.
	 */
	private boolean initSuccess;
	private int initRetries = 0;
	/**
	 * Set to true only by checkNetwork when a network is available, and never set back to false.
	 */
	private boolean hasNetwork;
	private String callBackUrl = "http://callback.example/pay/c/uc.jsp";
	/**
	 * True when onCreate finished this instance as a duplicate. The lifecycle hooks then only log.
	 */
	public boolean mRepeatCreate = false;
	private String loading_bg="loading_bg_Saturn";
	private String login_bg="login_bg_jkzg_Saturn";
	/**
	 * Data string of the launching intent, which is null when the intent has no data. It is passed
	 * to initSdk as pullup_info.
	 */
	private String pullupInfo = "";
	SDKEventReceiver receiver = new SDKEventReceiver() {

		@Subscribe(event = 1)
		private void onInitSucc() {
			me.initSuccess = true;
			Log.i("alisdk", "init success");
		};

		@Subscribe(event = 2)
		private void onInitFailed(String data) {
			me.initSuccess = false;
			Log.i("alisdk", "init fail");
			// A failed init re-runs the whole init, at most 3 times for each Init call from the
			// game, so a lasting failure such as no network does not loop forever.
			if (me.initRetries++ < 3) {
				ucSdkInit();
			}
		};

		@Subscribe(event = 4)
		private void onLoginSucc(String sid) {
			// The sid passed to this handler is what GetUid and GetSdkUid return. Both return an
			// empty string until a login succeeds.
			me.userId = sid;
			Log.i("alisdk", "userId= " + me.userId);
			UnitySendMessage("LoginNotify", "Successful");
		};

		@Subscribe(event = 13)
		private void onLogoutSucc() {
			// Logout success and an account-switch request both send LogoutNotify, so Unity
			// handles a switch the same way as a logout.
			UnitySendMessage("LogoutNotify", "Successful");
		};

		@Subscribe(event = 15)
		private void onExit(String data) {
			// Finishes the activity, brings the home screen forward, then kills the process, so
			// nothing runs after this handler.
			me.finish();
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			android.os.Process
					.killProcess(android.os.Process.myPid());
		};

		@Subscribe(event = 23)
		private void onAccountSwitchRequest(String data) {
			UnitySendMessage("LogoutNotify", "Successful");
		};

		// The login-failure, logout-failure and exit-canceled events are subscribed but empty, so
		// Unity receives no message for them.
		@Subscribe(event = 5)
		private void onLoginFailed(String data) {
		};

		@Subscribe(event = 14)
		private void onLogoutFailed() {
		};

		@Subscribe(event = 16)
		private void onExitCanceled(String data) {
		};

	};

	/**
	 * Receives the results of calls to UCGameSdk.pay, once ucSdkInit has registered it.
	 */
	SDKEventReceiver payReceiver = new SDKEventReceiver() {
		@Subscribe(event = 7)
		private void onCreateOrderSucc(OrderInfo order) {
			if (order != null) {
				String result = order.getOrderAmount() + "," + order.getOrderId()
						+ "," + order.getPayWay();
				// Unity is sent only "Successful", with no order details, and only when the order
				// is non-null.
				UnitySendMessage("ChargingNotify", "Successful");
				Log.i("alisdk", "pay succ");
			}
		};

		@Subscribe(event = 8)
		private void onPayUserExit(OrderInfo order) {
			if (order != null) {
				String result = order.getOrderAmount() + "," + order.getOrderId()
						+ "," + order.getPayWay();
			}
			// Logs in every case, including a null order. Unity is not notified.
			Log.i("alisdk", "pay fail");
		};
	};

	String currIsAppstore = "true";// true：走UC SDK支付，false：打开网页支付
	
	/**
	 * 启动参数获取：游戏启动后在第一个activity里面获取启动参数，初始化SDK时传入
	 */
	@Override
	public void onCreate(Bundle icicle)
	{
		Log.i("MainActivity", "----------onCreate---------");
		super.onCreate(icicle);
		mSelf = this;
		me.initSuccess = false;

		Intent intent = getIntent();
		pullupInfo = intent.getDataString();
		// A launch that only brings the existing task to the front creates a second instance. That
		// instance marks itself as a repeat and finishes before the network check and the service
		// start.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			Log.i("UC", "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
			mRepeatCreate = true;
			finish();
			return;
		}
		// The network dialog does not block, so the service start below runs whether or not a
		// network is available.
		checkNetwork();
		// 启动后台服务
		if(!isServiceWorked(this,"com.priverix.pmp.aligames.PushService")){
			Intent destIntent = new Intent();
			destIntent.setClass(this, PushService.class);
			startService(destIntent);
		}
	}

	public static boolean isServiceWorked(Context context, String serviceClassName) {
		boolean state = false;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(Integer.MAX_VALUE);
		for (int i = 0; i < serviceList.size(); i++) {
			String runningServiceClassName = serviceList.get(i).service.getClassName();
			// Compares the full class name string exactly, so a different or shortened name never
			// matches.
			if (runningServiceClassName.equals(serviceClassName)) {
				state = true;
				break;
			}
		}
		return state;
	}
/**
 * 检查网络
 */
	public void checkNetwork() {
		if (!SDKUtil.isNetworkAvailable(MainActivity.this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("网络未连接,请设置网络");
			builder.setPositiveButton("设置",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							Intent intent = new Intent(
									Settings.ACTION_SETTINGS);
							// Opens Settings with request code 0. onActivityResult calls
							// checkNetwork again, so the dialog keeps returning until a network is
							// available.
							startActivityForResult(intent, 0);
						}
					});
			builder.setNegativeButton("退出",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// Ends the whole process at once, without finishing the activity.
							System.exit(0);
						}
					});
			builder.show();
		} else {
			me.hasNetwork = true;
		}
	}
	
	/**
	 * SDK初始化
	 */
	private void ucSdkInit() {
		boolean isDebugMode = false;
		boolean isHasRequestPermission = hasNetwork;
		// 注册SDK事件监听器
		UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
		// 用于调用SDK接口后接收返回值
		UCGameSdk.defaultSdk().registerSDKEventReceiver(payReceiver);
	
		ParamInfo gameParamInfo = new ParamInfo();
		gameParamInfo.setGameId(833217); // 设置CP的游戏ID
		gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);

		SDKParams sdkParams = new SDKParams();
		sdkParams.put("gameParams", gameParamInfo);
		sdkParams.put("pullup_info", this.pullupInfo );
		sdkParams.put(
				"game_had_request_permission",
				false);
		sdkParams.put("debugMode", isDebugMode);
		try {
			// The outcome arrives later as an event on receiver. Only an AliLackActivityException
			// thrown synchronously is caught here.
			UCGameSdk.defaultSdk().initSdk(this, sdkParams);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 登录功能，平台登录
	 */
	private void ucSdkLogin() {
		try {
			// The result arrives as an event. On success, onLoginSucc stores the sid and tells
			// Unity.
			UCGameSdk.defaultSdk().login(this, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 退出功能
	 */
	 private void ucSdkExit() {
		Log.e("SDK_UC", "backpressed calls ucSdkExit");

		try {
			// Any exception is caught. When the user confirms, the exit event reaches onExit,
			// which ends the process.
			UCGameSdk.defaultSdk().exit(this, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * UC游戏SDK-----注销登录
	 */
	private void ucSdkLogout() {
		try {
			UCGameSdk.defaultSdk().logout(this, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {
			e.printStackTrace();
		}
	}

	/**
	 * UC游戏SDK-----充值/支付
	 */
	private void ucSdkPay(String orderId, String goodId, String serverId, String uid, String roleId, String roleLv,
						  String roleName, String gameVersion, String price, String extraData,String isAppstore) {
		// "true" pays through the SDK and "false" opens a web page. Any other value is only
		// logged.
		if(isAppstore.equals("true")){
			Log.i("支付", "支付类型："+isAppstore);
			// extraData格式：accountId|notifyUrl|sign
			String[] strNotifyUrl = extraData.split("\\|");
			Map<String,String> callbackInfo = new HashMap<String,String>();
			callbackInfo.put("callbackInfo",goodId);
			callbackInfo.put("notifyUrl",strNotifyUrl[1]);
			// The price gets ".00" appended, so "6" is sent as "6.00".
			callbackInfo.put("amount",price+".00");
			callbackInfo.put("cpOrderId", orderId);
			callbackInfo.put("accountId", strNotifyUrl[0]);
			callbackInfo.put("signType","MD5");

			SDKParams sdkParams = new SDKParams();
			Map<String, Object> callbackParams = new HashMap<String, Object>();
			callbackParams.putAll(callbackInfo);
			sdkParams.putAll(callbackParams);
			// The sign is added to the params directly, not through the callbackInfo map.
			sdkParams.put("sign",strNotifyUrl[2]);
			Log.i("alisdk", sdkParams.toString());

			try {

				UCGameSdk.defaultSdk().pay(this, sdkParams);
			} catch (Exception e) {
				e.printStackTrace();
				Log.i("Charge", "charge failed - Exception: " + e.toString() + "\n");
			}
		}else{
			if(isAppstore.equals("false")){
				Log.i("支付", "支付类型："+isAppstore+"; url:"+extraData);
				try {
					// In the web path, extraData must be JSON with a "url" key. Bad JSON or a
					// missing key is caught, and nothing opens.
					JSONObject jsonUrl = new JSONObject(extraData);
					strUrl = jsonUrl.getString("url");
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(strUrl));
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else{
				Log.i("支付", "支付类型错误，查看游戏传回类型："+isAppstore);
			}
		}
	}

	/**
	 * UC SDK 提交游戏角色数据，游戏角色创建、升级，进入游戏时请调用
	 *
	 * @param roleId
	 * @param roleName
	 * @param roleLv
	 * @param serverId
	 * @param zoneName
	 * @param roleCreateTime
	 */
	private void ucSdkSubmitExtendData(String roleId, String roleName,
			String roleLv, String serverId, String zoneName,
			String roleCreateTime) {
		SDKParams sdkParams = new SDKParams();
		sdkParams.put("roleId", roleId); // 角色的ID
		sdkParams.put("roleName", roleName); // 角色的名称
		// Level and creation time must be numeric strings, so "12" becomes 12L. A non-numeric
		// value throws NumberFormatException, which the catches below do not handle.
		sdkParams.put("roleLevel",Long.valueOf(roleLv)); // 角色的等级
		sdkParams.put("roleCTime", Long.valueOf(roleCreateTime)); // 角色创建的时间

		sdkParams.put("zoneId", serverId); // 角色游戏服务区的ID
		sdkParams.put("zoneName", zoneName); // 角色所属的游戏服务区名称
		try {
			UCGameSdk.defaultSdk().submitRoleData(this, sdkParams);
		} catch (AliNotInitException e) {
			e.printStackTrace();
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// The back key does not finish the activity. It starts the SDK exit flow, which ends the
		// process only if the user confirms.
		ucSdkExit();
	}
	
	//Unity Sdk--------------------------------------------------------------------------------------------------------
	public void Init(String json)
	{
		// runOnUiThread runs the code at once on the UI thread and otherwise posts it there.
		runOnUiThread(new Runnable () 
		{
            public void run() 
            {
            	initRetries = 0;
            	ucSdkInit();  
            }
       });
	}
	
	public void Login(String name, String pass)
	{
		Log.i("alisdk", "initSuccess=" + String.valueOf(me.initSuccess));
		runOnUiThread(new Runnable () 
		{
            public void run() 
            {
                // If init has not succeeded, the login request is dropped without any message to
                // Unity, so the game must call Login again later.
                if(me.initSuccess)
                {
                	Log.i("alisdk", "call login");
                	ucSdkLogin();
                }
            }
       });
	}
	
	/**
	 * These entry points, and the similar empty ones further down, do nothing and return nothing.
	 */
	public void SwitchAccount()
	{
	}
	

	public void ModifyPassword(String uid)
	{
	}
	
	public String GetUid()
	{
		return userId;
	}
	
	public String GetUserName()
	{
		return userName;
	}
	
	public String GetChannelId()
	{
		return channelId;
	}
	
	public String GetSdkUid()
	{
		return userId;
	}
	
	public String GetToken()
	{
		return userName;
	}
	
	public String GetImei() {
		try {
			Log.i("TAG", "安卓系统版本识别中...");
			// The source depends on the API level. On Q and later it reads ANDROID_ID. On P it
			// calls Build.getSerial. From N up to P it uses Build.SERIAL. Below N it reads
			// ro.serialno through reflection on SystemProperties. Any exception is caught, and the
			// previous mImei is returned.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				Log.i("TAG", "安卓10.0+需要动态获取权限");
				mImei = android.provider.Settings.System.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				Log.i("TAG", "安卓9.0+需要动态获取权限");
				mImei = Build.getSerial();
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
				Log.i("TAG", "安卓8.0+需要动态获取权限");
				mImei = Build.SERIAL;
			} else {
				Log.i("TAG", "安卓8.0-需要动态获取权限");
				Class<?> c = Class.forName("android.os.SystemProperties");
				Method get = c.getMethod("get", String.class);
				mImei = (String) get.invoke(c, "ro.serialno");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("e", "读取设备序列号异常：" + e.toString());
		}
		Log.i("TAG", "动态获取权限Imei:" + mImei);
		return mImei;
	}
	
	public void InitICG(String json)
	{

	}
	
	public String GetMacAddress()
	{
		// Returns the wlan0 address formatted by getLocalMacAddress, or its fixed fallback value.
		return this.getLocalMacAddress();
	}
	
	public String GetOsVersion()
	{
		return android.os.Build.VERSION.RELEASE;
	}
	
	public void Logout()
	{
		// The logout result returns as an event, and on success Unity receives LogoutNotify.
		runOnUiThread(new Runnable () 
		{
            public void run() 
            {
            	ucSdkLogout();
            }
       });
	}
	
	public void EnterUserCenter()
	{
		runOnUiThread(new Runnable () 
		{
            public void run() 
            {
            }
       });
	}
	
	public void BindAccount(String name, String pass)
	{
	}
	
public void AsyncRecharge(String args)
{
	Log.i("p", args);
	try {
		JSONObject order = new JSONObject(args);
		// getString throws on the first missing key. The catch then returns, so nothing is paid.
		currOrderId = order.getString("orderId");
		currGoodId = order.getString("goodId");
		currGoodName = order.getString("goodName");
		currServerId = order.getString("serverId");
		currUid = order.getString("userId");
		currRoleId = order.getString("roleId");
		currRoleLv = order.getString("roleLv");
		currRoleName = order.getString("roleName");
		currGameVersion = order.getString("gameVer");
		currPrice = order.getString("price");
		currDescription = order.getString("extraData");
		Log.i("货币名称",currGoodName+"|"+currIsAppstore);
	} catch (JSONException e) {
		e.printStackTrace();
		return;
	}
	// The payment starts only after all eleven keys parsed. It uses currIsAppstore to choose the
	// SDK or the web path.
	runOnUiThread(new Runnable () 
	{
        public void run() 
        {
            ucSdkPay(currOrderId,currGoodId,currServerId,currUid,currRoleId,currRoleLv,currRoleName, 
                    currGameVersion,currPrice,currDescription,currIsAppstore);
        }
   });
}

    public final String GetProductPrice(int productId)
    {
        // The numeric ID is compared as a decimal string against the fixed list below.
        String resid = String.valueOf(productId);
        Log.i("支付：客户端返回goodId=",resid);

        // 只校验商品ID，价格统一返回空串
        if (!resid.equals("10654605") && !resid.equals("10654606") && !resid.equals("10654595")
                && !resid.equals("10654596") && !resid.equals("10654597") && !resid.equals("10654598")
                && !resid.equals("10654599") && !resid.equals("10654600") && !resid.equals("10654601")
                && !resid.equals("10654602") && !resid.equals("10654603") && !resid.equals("10654604")
                && !resid.equals("10654801"))
            Log.v("Unity", "Wrong price, Wrong Id"+resid);
	    // Returns an empty string for every ID. An unknown ID only causes the log line above.
	    return "";
    }
        
	public void SendPlayerExtendData(String args) {
		Log.i("数据", "SendPlayerExtendData进入游戏:"+args);
		try {
			// All six keys are required. The JSON key serverName becomes the zone name, and
			// serverId becomes the zone ID.
			JSONObject role = new JSONObject(args);
			currRoleId = role.getString("roleId");
			currRoleLv = role.getString("roleLv");
			currRoleName = role.getString("roleName");
			currServerId = role.getString("serverId");
			currZoneName = role.getString("serverName");
			currRoleCreateTime = role.getString("roleCreateTime");
			Log.i("ucsdk","角色创建时间："+currRoleCreateTime);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		runOnUiThread(new Runnable() {
			public void run() {
				ucSdkSubmitExtendData(currRoleId, currRoleName, currRoleLv,
						currServerId, currZoneName, currRoleCreateTime);
			}
		});
	}

	public void CreateRole(String args) {
		Log.i("数据", "CreateRole创建角色:"+args);
		try {
			JSONObject role = new JSONObject(args);
			currRoleId = role.getString("roleId");
			// A new role is always submitted at level "1", and any roleLv in the JSON is ignored.
			currRoleLv ="1";
			currRoleName = role.getString("roleName");
			currServerId = role.getString("serverId");
			currZoneName = role.getString("serverName");
			currRoleCreateTime = role.getString("roleCreateTime");
			Log.i("CreateRole角色创建时间",currRoleCreateTime);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		runOnUiThread(new Runnable() {
			public void run() {
				ucSdkSubmitExtendData(currRoleId, currRoleName, currRoleLv,
						currServerId, currZoneName, currRoleCreateTime);
			}
		});
	}

	public void RoleLevelUp(String args) {
		Log.i("数据", "RoleLevelUp角色升级:"+args);
		try {
			JSONObject role = new JSONObject(args);
			currRoleId = role.getString("roleId");
			currRoleLv = role.getString("roleLv");
			currRoleName = role.getString("roleName");
			currServerId = role.getString("serverId");
			currZoneName = role.getString("serverName");
			currRoleCreateTime = role.getString("roleCreateTime");
			Log.i("RoleLevelUp角色创建时间",currRoleCreateTime);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		runOnUiThread(new Runnable() {
			public void run() {
				ucSdkSubmitExtendData(currRoleId, currRoleName, currRoleLv,
						currServerId, currZoneName, currRoleCreateTime);
			}
		});
	}
	
	public void OnPurchaseSucc(String info)
	{
		
	}

	public boolean SdkIsLikeIphoneX() // 是否刘海屏
	{
		// True only if the device declares this vendor-specific system feature. Other devices
		// return false.
		boolean isLikeIphoneX = getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
		Log.i("ExampleGame", "" + isLikeIphoneX);
		return isLikeIphoneX;
	}
	
	//获取开屏广告类型
	public int GetSplashType()
	{
		// Stays 0 unless other code changes it.
		return splashType;
	}
	
	public String GetLoadingFileName()
	{
		return loading_bg;
	}

	public String GetGetCoverFileName()
	{
		return login_bg;
	}
        
        private String strUrl = "";
	public String GetPlatformData() // 获取包内平台标识
	{
		// Newline-separated key=value lines. The channel ID is inserted into the id line.
		return "name=uc\nid="+channelId+"\n3rdUserSystem=true\nnotExistLogoutChannel=5005\nshowCustomServer=true\nsetAccessToken=false\nsubmitDataWhenLogout=false\nisDoubleModels=true\nisDoubleModels=1\nshowPrivacy=1\ndomain=http://platform.example";
	}
	
	public void EnterPlatformCenter()
	{
	}
	
	public void OpenUrl(String Url) // 打开网页
	{
		// Uri.parse does not validate the string. If no app can handle the view intent,
		// startActivity throws ActivityNotFoundException.
		Uri uri = Uri.parse(Url);   
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	public void AccessToken(String token)
	{
	}
	
	public void QuickLogin()
	{
	}
	
	public void RegAccount(String Uid, String pass)
	{
		
	}
		
	public void setLoginInfo(String json1, String json2)
	{
		
	}

	public void EnterBBS(String url)
	{	
	}
	
	public void SdkSubmitEvent(String args)
	{
	}
	
	public String GetGameKey()
	{
		return "";
	}
	
	public String GetThirdPartyUid()
	{
		return "";
	}
	
      public byte[] GetInnerAssetFile(String fileName){
        // Stays null if opening or reading the asset throws IOException, for example when the
        // named file is not in the assets.
        byte[] buf = null;
        try {
            InputStream is = this.getApplication().getAssets().open(fileName);
            if (is != null){
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Copies the stream in chunks of up to 2048 bytes until read returns -1.
                byte[] bb = new byte[2048];
                int len;
                while ((len = is.read(bb)) != -1) {
                    baos.write(bb, 0, len);
                }
                is.close();
                baos.close();
                buf = baos.toByteArray();
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return buf;
    }
	
	public void ExitSDK()
	{
		runOnUiThread(new Runnable () 
		{
            public void run() 
            {
            	// Follows the same path as the back key: onBackPressed calls ucSdkExit.
            	onBackPressed();
            }
		});
    }
	
	/**
	 * 发送消息给unity
	 */
	void UnitySendMessage(String name, String data) {
		// Calls the method named by name on the Unity GameObject "KKAndroidSdkMgr", passing data
		// as its single string argument.
		UnityPlayer.UnitySendMessage("KKAndroidSdkMgr", name, data);
	}

	/**

	 * 获取手机内部MAC地址

	 */

	private String getLocalMacAddress()

	{

		try {
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				// Only the interface named wlan0 is used, and the first match returns.
				if (nif.getName().equalsIgnoreCase("wlan0")) {
					byte[] macBytes = nif.getHardwareAddress();
					StringBuilder mac = new StringBuilder();
					for (byte b : macBytes) {
						// %02X prints each byte as two uppercase hex digits, with negative bytes
						// shown unsigned. For example, {0x0A, -1} becomes "0A:FF:", and the
						// trailing colon is removed below to give "0A:FF".
						mac.append(String.format("%02X:", b));
					}
					if (mac.length() > 0) {
						mac.deleteCharAt(mac.length() - 1);
					}
					Log.v("TAG", "Mac:" + mac.toString());
					return mac.toString();
				}
			}
		} catch (Exception e) {
			Log.d("TAG", "Mac获取异常:" + e.getMessage());
		}
		// Returned when there is no wlan0 interface or when an exception occurs, such as a null
		// hardware address.
		return "02:00:00:00:00:00"; // 默认返回错误值

	}


	@Override
	protected void onStart() {
		Log.i("MainActivity", "----------onStart---------");
		super.onStart();
		if (mRepeatCreate) {
			Log.i("UC", "onStart is repeat activity!");
		}
	}

	@Override
	protected void onRestart() {
		Log.i("MainActivity", "----------onRestart---------");
		super.onRestart();
		if (mRepeatCreate) {
			Log.i("UC", "onRestart is repeat activity!");
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (mRepeatCreate) {
			Log.i("UC", "onNewIntent is repeat activity!");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs after any returned activity result, including the return from the Settings screen
		// that checkNetwork opened.
		checkNetwork();
		if (mRepeatCreate) {
			Log.i("UC", "onActivityResult is repeat activity!");
		}
	}


	@Override
	protected void onResume() {
		Log.i("MainActivity", "----------onResume---------");
		super.onResume();
		if (mRepeatCreate) {
			Log.i("onResume", "onResume is repeat activity!");
		}
	}

	@Override
	protected void onPause() {
		Log.i("MainActivity", "----------onPause---------");
		super.onPause();
		if (mRepeatCreate) {
			Log.i("UC", "onPause is repeat activity!");
		}
	}


	@Override
	protected void onStop() {
		Log.i("MainActivity", "----------onStop---------");
		super.onStop();
		if (mRepeatCreate) {
			Log.i("UC", "onStop is repeat activity!");
		}
	}

	@Override
	protected void onDestroy() {
		Log.i("MainActivity", "----------onDestroy---------");
		// Both receivers are unregistered before super.onDestroy, so no further SDK events reach
		// this instance.
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(payReceiver);
				receiver = null;
		super.onDestroy();
		if (mRepeatCreate) {
			Log.i("UC", "onDestroy is repeat activity!");
		}
	}
}
