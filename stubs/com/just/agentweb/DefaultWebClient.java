/* Replacement for the web view library com.just.agentweb: see AgentWeb. */
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        ASK
    }
}
