/*
 * Connects a Unity game to the OneSDK channel layer and to a mediation reward-video ad. Unity
 * calls the public SDK_* and video methods, and most of them move to the UI thread and call a
 * OneSDK function by name only when isSupportFunction reports it. OneSDK answers through
 * onCallBack, which maps numeric response codes to Unity3DCallback methods, usually with
 * pipe-joined strings. Every lifecycle event is forwarded to OneSDK. The reward video follows the
 * order getVideoView, then the load listener, then showVideoView, with the rewardADRequesting and
 * rewardADReady flags guarding each step. The static thisActivity, set in onCreate, is how other
 * code and callbacks reach this activity.
 */
package com.bridetra.sjsdzx.mi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.baidu.mgame.onesdk.OneSDK;
import com.baidu.mgame.onesdk.callbacks.OneSDKListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomUnityPlayerActivity extends UnityPlayerActivity implements OneSDKListener {
	public static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 1;

	/**
	 * Passed as the tag id to every MMAdRewardVideo that getVideoViewDemo builds.
	 */
	private static String AD_HORIZONTAL_TAG_ID = "YOUR_AD_TAG_ID";

	/**
	 * Null until onCreate runs. getContext, startActivity, the ad config, showAd and the dialog in
	 * showMessage all read it.
	 */
	public static  CustomUnityPlayerActivity thisActivity;
    /**
     * Stays "0" until Unity calls SDK_init, and is copied into adConfig.userId on every ad load.
     */
    public static String userId = "0";  

	private FrameLayout adBanner;

	/**
	 * Replaced by a new instance on each getVideoViewDemo call; the earlier instance is not
	 * reused.
	 */
	private MMAdRewardVideo mAdHorRewardVideo;
	/**
	 * Set only by the load listener and cleared by destroyVideo. showVideoView refuses to show
	 * while it is null.
	 */
	MMRewardVideoAd mRewardVideoAd;
	/**
	 * Starts true, but showVideoView also requires mRewardVideoAd, so no ad can be shown before
	 * the first successful load.
	 */
	private boolean rewardADReady = true;
	private boolean rewardADRequesting = false;
	/**
	 * Wall-clock millis of the last load request, used by getVideoView for its 30-second throttle.
	 */
	private long rewardADRequestTime = 0L;

	private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
		@Override
		public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
			// A null ad means the request succeeded with no fill. In that branch and in
			// onRewardVideoAdLoadError, rewardADRequesting stays true, so getVideoView ignores new
			// calls until 30 seconds have passed since the request.
			if (rewardVideoAd != null) {
				mRewardVideoAd = rewardVideoAd;
				showToast("===请求视频广告成功.");
				rewardADRequesting = false;
				rewardADReady = true;
				// Unity is told "onReady" only here, after both flags are updated, so a show call
				// made in response sees a ready ad.
				Unity3DCallback.doVideoSuccessCallback(0, "onReady");
			} else {
				showToast("===广告请求成功，但无填充.");
				rewardADReady = false;
			}
		}

		@Override
		public void onRewardVideoAdLoadError(MMAdError error) {
			rewardADReady = false;
			showToast("===广告加载失败:" + error);
		}
	};

	public void initBaiDuSdk() {

        // The listener is registered before init so that the init result, code 1 in onCallBack,
        // reaches this activity.
        onesdk.setListener(this);

        Map<String, Object> sdkParams = new HashMap<String, Object>();
        sdkParams.put("appKey", "YOUR_APP_KEY");
        sdkParams.put("appSecret", "YOUR_APP_SECRET");
        sdkParams.put("privateSecret", "YOUR_PRIVATE_SECRET");
        onesdk.init(this, sdkParams);
    }
	public static CustomUnityPlayerActivity getContext(){  
		  
        return thisActivity;  
    }  
	/**
	 * The Intent is built from the static thisActivity. It is used to open LandSplashActivity once
	 * mediation config init succeeds.
	 */
	protected void startActivity(Class cls) {
		Intent intent = new Intent(CustomUnityPlayerActivity.thisActivity, cls);
		startActivity(intent);
	}
	
	/**
	 * Field initializers run before onCreate, so onesdk and dataUtils are ready when initBaiDuSdk
	 * is called.
	 */
	OneSDK onesdk = OneSDK.getInstance();
	DataUtils dataUtils = DataUtils.getInstance();

 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("u3d : oncreate");

		// Assigned before initBaiDuSdk so that SDK callbacks triggered by init can already use the
		// static reference.
		thisActivity = this;

		initBaiDuSdk();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onesdk.onResume();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		onesdk.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
		onesdk.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onesdk.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		onesdk.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		onesdk.onDestroy();
		// The ad reference is cleared by a posted UI-thread task, so it becomes null after this
		// method returns.
		destroyVideo();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		onesdk.onNewIntent(intent);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		onesdk.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		onesdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		onesdk.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	
	/**
	 * Only logs the day value; title, context and statusInfo are not used.
	 */
	public void ShowNotification(String title , String context ,String statusInfo ,long day){

		Log.e("CALL SDK ShowNotification-----day==", "");
		System.out.println("CALL SDK ShowNotification-----day==" + day);
	}
	public void showToast(String text) {

		Log.e("=== showToast", text);
	}

	public void SDK_init(String ppidset) {

		Log.e("Unity onCreate--SDK_init", "ppidset=");
		// Only stores the value; it takes effect on the next ad load through adConfig.userId.
		userId = ppidset ;
	}


	public void SDK_RegistFinish(String userId ){
		Log.e("Unity SDK_RegistFinish", "id=" + userId);
	}
	public void SDK_PayFinish(String userId ,String productId,String priceText,String productNumber,String Ext ){
		Log.e("Unity SDK_PayFinish","productId="+productId);
	}
	public void SDK_doLogin(){
		Log.e("Unity SDK_doLogin 2 ", "");
		
		// UnityPlayer.currentActivity posts the call to the UI thread. The call is skipped
		// silently when the channel lacks openLogin, and the login result arrives later as code 11
		// in onCallBack.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        	@Override
            public void run() {
        		if(onesdk.isSupportFunction("openLogin")){
                    Map<String,Object> loginParams = new HashMap<String, Object>();
                    loginParams.put("extendInfo","游戏扩展数据");
                    onesdk.callFunction("openLogin",loginParams);
                }
            }
        });
		
	}
	
	public void SDK_doPayment(String cost, String productId,String productName, String orderNo, String extendInfo) {
		System.out.println("SDK_doPayment productId=" + productId+" price="+cost+" productName="+productName);
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        	@Override
            public void run() {
                // The role info is sent with type "userPay" before the pay call, so both run in
                // this order in the same UI-thread task.
                Map<String,Object>  roleInfo = dataUtils.getRoleInfo();
                roleInfo.put("type","userPay");
                if(onesdk.isSupportFunction("extendInfoSubmit")){
                    onesdk.callFunction("extendInfoSubmit",roleInfo);
                }
                
                // Only one unit is ever charged, and productDesc repeats productName. The outcome
                // returns through the 3x, 39, 42 and 44 codes of onCallBack.
                Map<String,Object>  payParams = new HashMap<String, Object>();
                payParams.put("orderNo",orderNo);
                payParams.put("money",cost);
                payParams.put("productId",productId);
                payParams.put("productName",productName);
                payParams.put("productDesc",productName );
                payParams.put("count","1");
                payParams.put("productUnit","份");
                payParams.put("extendInfo",extendInfo);
                if(onesdk.isSupportFunction("pay")){
                    onesdk.callFunction("pay",payParams);
                }
            }
        });	
	}
	
	public void SDK_QueryOrderDetail(String orderNo) {
		System.out.println("SDK_queryOrderDetail orderNo=" + orderNo);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        	@Override
            public void run() {
                Map<String,Object>  orderParams = new HashMap<String, Object>();
                // The OneSDK key is "orderNumber", not "orderNo" as in the pay parameters.
                orderParams.put("orderNumber",orderNo);
                if(onesdk.isSupportFunction("queryOrderDetail")){
                    onesdk.callFunction("queryOrderDetail",orderParams);
                }
            }
        });
	}
	

	public void SDK_OpenAddictionDialog() {
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        	@Override
            public void run() {
                if(onesdk.isSupportFunction("showAddictionDialog")){
                    onesdk.callFunction("showAddictionDialog");
                }
            }
        });
	}
	
	public void SDK_CreateFloatWindow() {
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        	@Override
            public void run() {
                if(onesdk.isSupportFunction("createFloatButton")){
                    onesdk.callFunction("createFloatButton");
                }
            }
        });
	}

	public void SDK_switchAccount() {   
		Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
	}
	
	public void SDK_SubmitGameInfoToSDK(String typ,String p1,String p2,String p3) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        	@Override
            public void run() {
                // Same submission as in SDK_doPayment, but the type string comes from Unity
                // unchanged.
                Map<String, Object> roleInfo = dataUtils.getRoleInfo();
                roleInfo.put("type", typ);
                if (onesdk.isSupportFunction("extendInfoSubmit")) {
                    onesdk.callFunction("extendInfoSubmit", roleInfo);
                }
            }
        });


	}

	public void SDK_exitSDK() {
		System.out.println("SDK_exitSDK");
		// When the channel supports exitSDK, the exit flow is left to OneSDK, and the activity
		// finishes later through code 91. Otherwise System.exit ends the process at once on the
		// calling thread, without running onDestroy.
		if(onesdk.isSupportFunction("exitSDK")){
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onesdk.callFunction("exitSDK");
				}
			});

			return ;
		}else{
			System.exit(0);
		}
	}
	private void exitWithMigu(){
	}
	
	private void exitGameDirectly() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        	@Override
            public void run() {
        		CustomUnityPlayerActivity.thisActivity.finish();
            }
        });		
	}
	public void SDK_GetProductDetails(String skuPrdId, String subsId) {
		System.out.println("SDK_GetProductDetails " + skuPrdId);
		
		// Unlike the other SDK_* calls, this runs on the caller's thread. subsProductId is added
		// only for a non-null, non-empty id, and the reply arrives as code 45.
		Map<String,Object>  getProductDetailsParams = new HashMap<String, Object>();
		getProductDetailsParams.put("productId", skuPrdId);
		if (subsId != null && !subsId.isEmpty()) {
			getProductDetailsParams.put("subsProductId", subsId);
		}
        if(onesdk.isSupportFunction("getProductDetails")){
            onesdk.callFunction("getProductDetails",getProductDetailsParams);
        }
	}
	
	public void SDK_GetAddictionLastTime() {

	}

	public void getADBanner(int offsetPx) {

	}
	public void getADBannerDown() {

	}
	private void hideBanner() {

	}
	private void initAds() {

	}
	public void getBlockView() {

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getBlockViewDemo();
			}
		});
	}

	public void getBlockViewDemo() {


	}

	/**
	 * Throttle example: a request at t=0s with no result yet makes a call at t=10s return at once,
	 * while a call at t=31s sends a new request. The flags are set on the calling thread right
	 * after posting, before the load itself runs.
	 */
	public void getVideoView() {
		// a load is still pending and younger than 30 seconds
		if (rewardADRequesting && System.currentTimeMillis() - rewardADRequestTime < 30000L) {
			return;
		}
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getVideoViewDemo();
			}
		});
		rewardADRequesting = true;
		rewardADRequestTime = System.currentTimeMillis();
	}

	public void getVideoViewDemo() {
		// The reward count, reward name and 1920x1080 sizes are fixed, while userId is read at
		// load time.
		MMAdConfig adConfig = new MMAdConfig();
		adConfig.supportDeeplink = true;
		adConfig.imageHeight = 1080;
		adConfig.imageWidth = 1920;
		adConfig.viewWidth = 1920;
		adConfig.viewHeight = 1080;
		adConfig.rewardCount = 5;
		adConfig.rewardName = "金币";
		adConfig.userId = userId;
		adConfig.setRewardVideoActivity(thisActivity);
		mAdHorRewardVideo = new MMAdRewardVideo(getApplication(), AD_HORIZONTAL_TAG_ID);
		// onCreate is called on the new MMAdRewardVideo before load, and the result comes back
		// through mRewardVideoAdListener.
		mAdHorRewardVideo.onCreate();
		mAdHorRewardVideo.load(adConfig, mRewardVideoAdListener);
		showToast("===请求加载视频广告.");
	}

	public void showVideoView() {
		// Both a loaded ad and the ready flag are required. If either is missing, Unity gets
		// "onClose" immediately and the ad is released.
		if (mRewardVideoAd != null && rewardADReady) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A fresh listener is attached on every show. Close, error and reward each
					// reset both flags, so the next getVideoView is not throttled and a new load
					// is needed before showing again.
					mRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
						@Override
						public void onAdClosed(MMRewardVideoAd ad) {
							showToast("===广告被关闭");
							Unity3DCallback.doVideoSuccessCallback(0, "onClose");
							rewardADRequesting = false;
							rewardADReady = false;
						}

						@Override
						public void onAdError(MMRewardVideoAd ad, MMAdError error) {
							showToast("===视频播放错误" + error.toString());
							Unity3DCallback.doVideoSuccessCallback(0, "onClose");
							rewardADRequesting = false;
							rewardADReady = false;
						}

						@Override
						public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
							showToast("===视频播放完成");
							// If the SDK reports a reward and later a close, Unity receives
							// "onComplete" and then "onClose" for the same ad.
							Unity3DCallback.doVideoSuccessCallback(0, "onComplete");
							rewardADRequesting = false;
							rewardADReady = false;
						}

						@Override
						public void onAdClicked(MMRewardVideoAd ad) {
						}

						@Override
						public void onAdShown(MMRewardVideoAd ad) {
						}

						@Override
						public void onAdVideoComplete(MMRewardVideoAd ad) {
						}

						@Override
						public void onAdVideoSkipped(MMRewardVideoAd ad) {
						}
					});
					mRewardVideoAd.showAd(CustomUnityPlayerActivity.thisActivity);
					showToast("===播放视频广告.");
				}
			});
		} else {
			Unity3DCallback.doVideoSuccessCallback(0, "onClose");
			destroyVideo();
		}
	}

	/**
	 * Only the ad reference is cleared; the flags are left as they are, and the work is posted to
	 * the UI thread.
	 */
	private void destroyVideo() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showToast("===释放视频广告资源.");
				mRewardVideoAd = null;
			}
		});
	}

	public void showMessage(String message) {
		// Uses this activity's own runOnUiThread, unlike the other methods, which go through
		// UnityPlayer.currentActivity.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(CustomUnityPlayerActivity.thisActivity).setTitle("回调参数")
						.setMessage(message).setCancelable(true).setPositiveButton("确定", null).show();
			}
		});
	}

	@Override
	public void finish() {
		super.finish();		
	}

	private void initPause() {

	}
	@Override
	public void onCallBack(int responseCode, String msg) {
		// Each response code selects one Unity callback. Codes not listed fall through to default
		// and are ignored.
		switch (responseCode) {
		case 1:
			// Init payload format is channel|queryOrderDetail supported 1/0|exitSDK supported
			// 1/0|subchannel|IMEI. For example, with queryOrderDetail supported, exitSDK
			// unsupported and no IMEI, it reads "ch|1|0|sub|".
			Unity3DCallback.doInitResultCallback(0, GetChannel()+"|"+( this.onesdk.isSupportFunction("queryOrderDetail")?1:0)+"|"+( this.onesdk.isSupportFunction("exitSDK")?1:0)+"|"+GetSubChannel()+"|"+getIMEI());
			if(onesdk.isSupportFunction("openLogin")){
				Map<String, Object>  loginParams = new HashMap<String, Object>();
				loginParams.put("extendInfo", "游戏扩展数据！");
				onesdk.callFunction("openLogin",loginParams);
				System.out.println("===INIT_SUCCESS openLogin");
			}
			if(onesdk.isSupportFunction("createFloatButton")) {
				onesdk.callFunction("createFloatButton");
			}
            if(onesdk.isSupportFunction("extendInfoSubmit")){
                onesdk.callFunction("extendInfoSubmit",dataUtils.getRoleInfo());
            }
			if (onesdk.isSupportFunction("getAddictionInfo")) {
				onesdk.callFunction("getAddictionInfo");
			}
			// The ad mediation SDK is initialised only after OneSDK init succeeds. On success it
			// opens LandSplashActivity, and on failure it only logs.
			MiMoNewSdk.init(BridetraApplication.this_app, BridetraApplication.APP_ID, "舌尖上的小镇",
					new MIMOAdSdkConfig.Builder().setDebug(BridetraApplication.DEBUG).build(),
					new IMediationConfigInitListener() {
						@Override
						public void onSuccess() {
							Log.d("===BridetraApplication", "mediation config init success");
							startActivity(LandSplashActivity.class);
						}

						@Override
						public void onFailed(int errorCode) {
							Log.d("===BridetraApplication", "mediation config init failed");
						}
					});
            break;
        case 11:
        	String uid = "";
        	String token = "";
        	String channelUid = "";
        	// A parse failure or a missing key leaves the fields that were not read as empty
        	// strings. For example, if channelUid is absent, Unity receives "uid|token|".
        	try {
        		JSONObject jsonObject = new JSONObject(msg);
				uid = jsonObject.getString("uid");
				token = jsonObject.getString("token");
				channelUid = jsonObject.getString("channelUid");
			} catch (Exception e) {
				e.printStackTrace();
			}
        	Unity3DCallback.doLoginResultCallback(0, uid+"|"+token+"|"+channelUid);
        	if(onesdk.isSupportFunction("createFloatButton")) {
        		onesdk.callFunction("createFloatButton");
        	}
        	break;         
        case 21:
            Unity3DCallback.doSwitchAccountCallback(0, msg);
            break;
        case 31:
        	String gameTradeNo=""; 
            String channelTradeNo="";
            String oneSDKTradeNo="";
            String extendInfo="";
			try {
				JSONObject jsonObject = new JSONObject(msg);
				gameTradeNo = jsonObject.getString("gameTradeNo");
				channelTradeNo = jsonObject.getString("channelTradeNo");
				oneSDKTradeNo = jsonObject.getString("oneSDKTradeNo");
				extendInfo = jsonObject.getString("extendInfo");
			}  catch (Exception e) {
				e.printStackTrace();
			}
			// Pay success is reported with status 0. The other pay codes below map to 2 for code
			// 32, 1 for codes 33 to 36, 4 for 39, 3 for 42 and 10 for 44, each passing msg through
			// unchanged.
			Unity3DCallback.doPayCallback(0, gameTradeNo+"|"+channelTradeNo+"|"+oneSDKTradeNo+"|"+extendInfo);
            break;
        case 32:
        	try {
				Unity3DCallback.doPayCallback(2, msg);
			
			} catch (Exception e) {
				e.printStackTrace();
			}
            break;
        case 33:
        case 34:
        case 35:
        case 36:
        	try {
				Unity3DCallback.doPayCallback(1, msg);				
			} catch (Exception e) {
				e.printStackTrace();
			}
            break;
        case 39:
        	try {
				Unity3DCallback.doPayCallback(4, msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
            break;
        case 42:
        	try {
				Unity3DCallback.doPayCallback(3, msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
            break;
        case 44:
			Unity3DCallback.doPayCallback(10, msg);
            break;
        case 45:
        	try {
        		// Five fields per product are appended, each followed by "|", with no extra
        		// separator between products, so Unity has to split the result in groups of five.
        		// Title, description and country are read but not sent.
        		StringBuffer productDetails = new StringBuffer();
        		JSONArray jsonArray = new JSONArray(msg);
        		for (int i = 0; i < jsonArray.length(); i++) {
        			JSONObject jsonObject = jsonArray.getJSONObject(i);
        			// getString throws on any missing key, which skips the Unity callback for the
        			// whole list.
        			String sku = jsonObject.getString("ProductNo");
        			String title = jsonObject.getString("ProductName");
        			String description = jsonObject.getString("ProductDesc");
        			String countryCode = jsonObject.getString("Country");
        			String currencyCode = jsonObject.getString("Currency");
        			String microPrice = jsonObject.getString("MicrosPrice");
        			String localizedPrice = jsonObject.getString("Price");
        			String productType = jsonObject.getString("Type");
        			
					productDetails.append(sku);
					productDetails.append("|");
					productDetails.append(currencyCode);
					productDetails.append("|");
					productDetails.append(microPrice);
					productDetails.append("|");
					productDetails.append(localizedPrice);
					productDetails.append("|");
					productDetails.append(productType);
					productDetails.append("|");
				}
        		Log.d("MainActivity", jsonArray.toString());
        		String str = productDetails.toString();
        		// Removes only the final "|". For example, one product gives
        		// "sku|cur|micros|price|type". An empty array leaves "" unchanged.
        		if (str.length() > 1) {
        			str = str.substring(0, str.length() -1);
        		}
        		Unity3DCallback.doGetProductDetailsCallback(0, str);

        		// Subscription status is requested only after product details have been delivered
        		// to Unity.
        		if(onesdk.isSupportFunction("getSubsProductStatus")) {
					onesdk.callFunction("getSubsProductStatus");
				}


        	} catch (Exception e) {
				e.printStackTrace();
			}
        	
        	break;
        case 81:
			// Login is reopened here without the isSupportFunction check or parameters used
			// elsewhere.
			onesdk.callFunction("openLogin");
            break;
        case 91:

            // Finishes the activity, which leads to onDestroy forwarding to OneSDK and releasing
            // the video.
            finish();
            break;
        case 111:
			System.out.println("===ADDICTION_INFO msg="+msg);
                try {
                    JSONObject addictionInfoJSON = new JSONObject(msg);
                    boolean isShowCountdown = addictionInfoJSON.getBoolean("isShowCountdown");
                    boolean isForce = addictionInfoJSON.getBoolean("isForce");
					// Unity receives "isShowCountdown|isForce", for example "true|false", and then
					// the remaining time is requested if the channel supports it.
					Unity3DCallback.doAddictionInitCallback(0, ""+isShowCountdown+"|"+isForce);
                    if(onesdk.isSupportFunction("getAddictionLastTime")) {
						onesdk.callFunction("getAddictionLastTime");
					}


                } catch (Exception e) {
                    e.printStackTrace();
                }

            break;
        case 113:
			System.out.println("===ADDICTION_STATUS msg="+msg);
			try {
				JSONObject object = new JSONObject(msg);
				boolean status = object.getBoolean("status");
				// Sent as "true" or "false". A parse failure sends nothing.
				Unity3DCallback.doAddictionStateCallback(0, ""+status);
			} catch (Exception e) {
				e.printStackTrace();
			}
            break;
        default:break;
        }
    }
	public String getUniquePsuedoID() {
		// Both halves are constants, so every call returns the same string.
		return new UUID(1634, -905839116).toString();
		
	}
	
	public String getDeviceID(){
		// Returns "" when the channel has no getDeviceId function.
		if(OneSDK.getInstance().isSupportFunction("getDeviceId")){
			return OneSDK.getInstance().callStringFunction("getDeviceId");
    	}
    	return "";
	}
	public String getIMEI() {
		String ret = "";
		try {
			// Any exception, for example a refused permission, and any null id both yield "".
			TelephonyManager tm = (TelephonyManager) thisActivity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

			String str = tm.getDeviceId();
		
			if (str != null) {
				ret = str;
			}
		} catch (Exception e) {
		}
		return ret;
	}

	public String GetChannel(){
		// Not guarded by isSupportFunction, unlike most OneSDK calls in this class.
		return onesdk.callStringFunction("getSdkChannel");
	
	}
	public String GetSubChannel(){
		return onesdk.callStringFunction("getSubSdkChannel");
	}
	public boolean GetIsLogined(){
		return onesdk.callBooleanFunction("isLogined");
	}
}
