/* Stand-in for the game SDK: see HuoSdkManager. */
package com.huosdk.gamesdk.listener;

public interface OnInitSdkListener {

    void initSuccess(String message, String code);

    void initError(String message, String code);
}
