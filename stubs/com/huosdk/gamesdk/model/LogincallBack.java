/* Stand-in for the game SDK: see HuoSdkManager. */
package com.huosdk.gamesdk.model;

public class LogincallBack {
    public String mem_id;
    public String user_token;
}
