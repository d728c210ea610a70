/* Stand-in for the game SDK: see HuoSdkManager. */
package com.huosdk.gamesdk.model;

public class PaymentCallbackInfo {
}
