package com.ixnetia.initmanager.Utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * 用 Gson 读取 json 顶层字段
 */
public class GsonUtils {

    /** The top-level value of key as a String, or null when the key is missing. */
    public static String getValue(String json, String key) {
        // Throws when json is malformed or its top level is not an object.
        JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
        // A number such as 30 comes back as the text "30".
        return value == null ? null : value.getAsString();
    }
}
