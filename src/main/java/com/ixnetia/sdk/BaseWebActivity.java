/*
 * Runs the game as a web page inside an AgentWeb view, gated by the game SDK's init and login.
 * onCreate reads the game id from a bundled JSON config and starts SDK init, which shows login
 * once it succeeds. A successful login builds the entry URL from that id and the login result,
 * then passes it to loadUrl, which creates the web view on first use. The page's role and payment
 * data come back through goLogin and goPay, which both write into the shared mRi object before
 * handing it to the SDK. Logout clears the page and reopens login, and the lifecycle methods
 * forward pause, resume and destroy to the web view once it exists.
 */
package com.ixnetia.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.OnInitSdkListener;
import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.listener.OnLogoutListener;
import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.ixnetia.initmanager.AndroidInterfaceWeb;
import com.ixnetia.initmanager.Utils.GetJsonDataUtil;
import com.ixnetia.initmanager.Utils.GsonUtils;
import com.ixnetia.initmanager.Utils.LogUtils;
import com.ixnetia.initmanager.widget.WebLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the game page after SDK login. The page calls back into goLogin and goPay through the
 * object registered as "slifeJsAgent" in loadUrl, and both of those methods share the single mRi
 * role object.
 */
public class BaseWebActivity extends Activity implements AndroidInterfaceWeb.WebJsInterfaceCallback {
    public static final String TAG = "示例游戏";
    private String URL;
    private LinearLayout mLinearLayout;
    protected AgentWeb mAgentWeb;
    private Activity mActivity;
    /**
     * Game id read from the config in onCreate; it is concatenated into the entry URL, so it must
     * be set before any login success fires.
     */
    String gid;

    String json;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint, since the difference is far above 2000 ms.
     */
    private long exitTime=0;
    /**
     * One role object reused by goLogin and goPay; each call overwrites only the fields it sets,
     * so goPay keeps the online time from the last goLogin.
     */
    private final RoleInfo mRi = new RoleInfo();


    /**
     * Given to AgentWeb in loadUrl; it keeps the default URL routing and only logs page starts.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");
        }
    };
    /**
     * Given to AgentWeb in loadUrl; progress is ignored and title handling stays the default.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The no-title feature above has to be requested before setContentView, so these calls
        // must stay in this order.
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_web);


		// Container that loadUrl attaches the web view to, filling it in both directions.
		mLinearLayout = findViewById(R.id.container);

        // Reads the bundled config file; the game id comes from its config_gid key.
        json = GetJsonDataUtil.getJson(mActivity,"Parameter_config.json");

        gid = GsonUtils.getValue(json, "config_gid");


        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //初始化SDK，成功后弹出登录
        HuoSdkManager.getInstance().initSdk(mActivity, new OnInitSdkListener() {
            @Override
            public void initSuccess(String message, String code) {
                Log.d(TAG, "初始化成功");
                // Login is shown only after init succeeds; if init fails nothing further happens
                // and no page is ever loaded.
                HuoSdkManager.getInstance().showLogin(false);
            }

            @Override
            public void initError(String message, String code) {
                Log.d(TAG, "初始化失败");
            }
        });
        //设置屏幕方向
        HuoSdkManager.getInstance().setScreenOrientation(mActivity.getRequestedOrientation());

        //登录回调监听器
        HuoSdkManager.getInstance().addLoginListener(new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {
                String mem_id = logincallBack.mem_id;
                String user_token = logincallBack.user_token;
                //成功回调
                URL = "https://portal.example/sdk/game/aid/1052/gid/" + gid + "/?mem_id=" + mem_id + "&user_token=" + user_token;
                // Logs only the part before '?', so mem_id and user_token stay out of the log;
                // indexOf never returns -1 here because the built URL always contains '?'.
                Log.e(TAG,"entryUrl: " + URL.substring(0, URL.indexOf('?')));
                // On the first login this creates the web view; on later logins it reuses the same
                // view and just loads the new URL.
                loadUrl(URL);
                Log.d(TAG, "onSuccess: 登录成功");
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                Log.d(TAG, "onLoginFailed: 登录失败: " + loginErrorMsg.msg);
            }
        });

        //添加登出监听 注销当前账号登出回调监听
        HuoSdkManager.getInstance().addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int type, String msg, String code) {
                Log.d(TAG, "onSwitchAccount: 退出账号: " + msg + " " + code);
                // Blanks the page with an empty URL, then shows login again so the next
                // loginSuccess loads a fresh entry URL with the new token.
                loadUrl("");
                HuoSdkManager.getInstance().showLogin(false);
            }

            @Override
            public void logoutError(int type, String msg, String code) {
                Log.d(TAG, "onSwitchAccount: 退出账号失败: " + msg + " " + code);
            }
        });


    }

    /**
     * Receives a JSON string of role data from the page, copies it into mRi and submits it to the
     * SDK with setRole.
     */
    @Override
    public void goLogin(String data) {
        Log.d(TAG, "上传角色信息："+data);
        // A missing key or wrong type throws JSONException, which only prints the stack; mRi can
        // then be left partly updated and setRole is not called.
        try {
            JSONObject jsonObject = new JSONObject(data);
            mRi.setServer_id(jsonObject.getString("getServerId"));
            mRi.setServer_name(jsonObject.getString("getServerName"));
            mRi.setRole_id(jsonObject.getString("getRoleId"));
            mRi.setRole_name(jsonObject.getString("getRoleName"));
            mRi.setRole_level(jsonObject.getInt("getRoleLevel"));
            mRi.setRole_vip(jsonObject.getInt("getRoleVip"));
            // Online time is stamped in milliseconds at each upload.
            mRi.setOnlineTime(System.currentTimeMillis());
            //上传类型 2、3 原样传递，其余按 5 处理
            int uploadType = jsonObject.getInt("getUploadType");
            // For example an upload type of 3 gives event 3, while 1 or 4 both give event 5.
            if (uploadType != 2) {
                if (uploadType != 3) {
                    mRi.setEvent(5);
                } else {
                    mRi.setEvent(3);
                }
            } else {
                mRi.setEvent(2);
            }

            HuoSdkManager.getInstance().setRole(mRi, new SubmitRoleInfoCallBack() {
                @Override
                public void submitSuccess() {
                    Log.d(TAG,"submitSuccess: ");
                }

                @Override
                public void submitFail(String message) {
                    Log.d(TAG,"submitFail: "+message);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives order and role data from the page, refreshes mRi and opens the SDK payment screen
     * with an order built from the same JSON.
     */
    @Override
    public void goPay(String data) {
        Log.e(TAG, "gopay" + data);
        try {
            JSONObject jsonObject = new JSONObject(data);

            //设置玩家支付时的游戏角色信息
            mRi.setServer_id(jsonObject.getString("getServerId"));
            mRi.setServer_name(jsonObject.getString("getServerName"));
            mRi.setRole_id(jsonObject.getString("getRoleId"));
            mRi.setRole_name(jsonObject.getString("getRoleName"));
            mRi.setRole_level(jsonObject.getInt("getRoleLevel"));
            // VIP level and event are fixed to 0 and 5 here, whatever the JSON holds.
            mRi.setRole_vip(0);
            mRi.setEvent(5);

            //设置发起支付所需要的订单对象信息
            CustomPayParam customPayParam = new CustomPayParam();
            // The page's order number fills both the order id and the ext field.
            customPayParam.setCp_order_id(jsonObject.getString("getBoRanOrderNum"));//游戏订单号
            // Price is read as an int; a non-numeric value throws and ends in the catch below.
            customPayParam.setProduct_price(jsonObject.getInt("getMoney"));
            customPayParam.setProduct_id(jsonObject.getString("getProductId"));//游戏商品Id
            customPayParam.setProduct_name(jsonObject.getString("getProductName"));
            customPayParam.setProduct_desc(jsonObject.getString("getProductDec"));
            customPayParam.setExt(jsonObject.getString("getBoRanOrderNum"));//自定义扩充字段
            //传入玩家角色信息
            customPayParam.setRole(mRi);

            //发起支付回调监听器
            HuoSdkManager.getInstance().showPay(customPayParam, new OnPaymentListener() {
                @Override
                public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {

                    //支付成功
                    Log.i(TAG,"paymentSuccess: 支付成功");
                }

                @Override
                public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                    Log.e(TAG,"paymentError: 支付失败");

                }
            });
        } catch (JSONException e) {
            // Unlike goLogin, a parse failure here also shows a toast to the player, and no
            // payment screen opens.
            e.printStackTrace();
            Log.e(TAG,"解析失败");
            Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Back needs two presses within 2000 ms: the first shows a hint and records the time, the
     * second opens the exit dialog. Presses at t and t+1500 open the dialog; at t and t+2500 the
     * second press only shows the hint again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){ //返回键
            if((System.currentTimeMillis()-exitTime) > 2000){
                Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                //弹出退出确认提示框
                new AlertDialog.Builder(this)
                        .setTitle("退出游戏")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //退出游戏回调
                                Log.d(TAG,"onExitSuccess: 游戏退出成功");
                                mActivity.finish();
                                // finish alone would leave the process alive; System.exit then
                                // ends it.
                                System.exit(0);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
            }
        }
        // The key still reaches the default handler, but the empty onBackPressed below stops it
        // from closing the activity.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty so the default back action does nothing; exit only goes through the dialog in
     * onKeyDown.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mAgentWeb stays null until the first login success, so each lifecycle forward checks it
        // first.
        if (mAgentWeb != null){
            mAgentWeb.getWebCreator().getWebView().onResume();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mAgentWeb != null){
            mAgentWeb.getWebCreator().getWebView().onPause();
        }


    }

    @Override
    protected void onDestroy() {
        // SDK resources are released first, then the web view is destroyed if it was ever created.
        HuoSdkManager.getInstance().recycle();
        if (mAgentWeb != null){
            mAgentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadLog(String msg) {
        LogUtils.d(TAG, msg);

    }

    /**
     * Builds the AgentWeb view lazily on the first call and reuses it afterwards, so its settings
     * and the JS bridge are set up only once.
     */
    private void loadUrl(String URL){
        if (mAgentWeb == null){
            mAgentWeb = AgentWeb.with(mActivity)
                    .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setWebChromeClient(mWebChromeClient)
                    .setWebViewClient(mWebViewClient)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setWebLayout(new WebLayout(this))
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                    .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                    .createAgentWeb()
                    .ready()
                    .go(URL);


            // Lets page audio and video start without a tap from the player.
            mAgentWeb.getWebCreator().getWebView().getSettings().setMediaPlaybackRequiresUserGesture(false);



            // The bridge gets the AgentWeb, the activity and this callback; it is added right
            // after loading begins.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("slifeJsAgent", new AndroidInterfaceWeb(mAgentWeb, mActivity, this));

        }else{
            // Later calls reuse the existing WebView, so the bridge registered above stays in
            // place for the new page.
            mAgentWeb.getWebCreator().getWebView().loadUrl(URL);

        }

    }


}
