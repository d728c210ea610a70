/* Stand-in for the game SDK: see HuoSdkManager. */
package com.huosdk.gamesdk.listener;

public interface OnLogoutListener {

    void logoutSuccess(int type, String msg, String code);

    void logoutError(int type, String msg, String code);
}
