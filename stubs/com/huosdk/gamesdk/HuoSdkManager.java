/*
 * Stand-in for the game SDK com.huosdk.gamesdk, a sign-in and billing service not rebuilt here: what
 * the project calls, and logout() for the player's switch-account action in the SDK's menu. Init
 * succeeds; the sign-in dialog takes the typed account with a random token; roles and orders are
 * logged, and every order is answered unpaid.
 */
package com.huosdk.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.huosdk.gamesdk.listener.OnInitSdkListener;
import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.listener.OnLogoutListener;
import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HuoSdkManager {
    public static final String TAG = "HuoSdkManager";
    private static final HuoSdkManager INSTANCE = new HuoSdkManager();

    private Activity mActivity;
    private final List<OnLoginListener> mLoginListeners = new ArrayList<>();
    private final List<OnLogoutListener> mLogoutListeners = new ArrayList<>();

    public static HuoSdkManager getInstance() {
        return INSTANCE;
    }

    public void initSdk(Activity activity, OnInitSdkListener listener) {
        mActivity = activity;
        listener.initSuccess("初始化成功", "200");
    }

    public void setScreenOrientation(int orientation) {
    }

    public void addLoginListener(OnLoginListener listener) {
        mLoginListeners.add(listener);
    }

    public void addLogoutListener(OnLogoutListener listener) {
        mLogoutListeners.add(listener);
    }

    public void showLogin(boolean isShow) {
        final EditText account = new EditText(mActivity);
        account.setHint("账号");
        new AlertDialog.Builder(mActivity)
                .setTitle("登录")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String memId = account.getText().toString().trim();
                        if (memId.isEmpty()) {
                            loginError("账号不能为空");
                            return;
                        }
                        LogincallBack callBack = new LogincallBack();
                        callBack.mem_id = memId;
                        callBack.user_token = UUID.randomUUID().toString();
                        for (OnLoginListener listener : mLoginListeners) {
                            listener.loginSuccess(callBack);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginError("已取消登录");
                    }
                })
                .show();
    }

    private void loginError(String msg) {
        LoginErrorMsg error = new LoginErrorMsg();
        error.msg = msg;
        for (OnLoginListener listener : mLoginListeners) {
            listener.loginError(error);
        }
    }

    public void logout() {
        for (OnLogoutListener listener : mLogoutListeners) {
            listener.logoutSuccess(1, "切换账号", "200");
        }
    }

    public void setRole(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        Log.d(TAG, "setRole: " + roleInfo);
        callBack.submitSuccess();
    }

    public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
        Log.d(TAG, "showPay: " + payParam);
        listener.paymentError(new PaymentErrorMsg());
    }

    public void recycle() {
        mActivity = null;
        mLoginListeners.clear();
        mLogoutListeners.clear();
    }
}
