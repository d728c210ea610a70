/* Stand-in for the game SDK: see HuoSdkManager. */
package com.huosdk.gamesdk.listener;

public interface SubmitRoleInfoCallBack {

    void submitSuccess();

    void submitFail(String message);
}
