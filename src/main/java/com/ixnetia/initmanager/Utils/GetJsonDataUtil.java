/*
 * Reads a whole assets file as one UTF-8 string, giving an empty string when the file cannot be
 * opened or read.
 */
package com.ixnetia.initmanager.Utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 读取 assets 中的 json 文件
 */
public class GetJsonDataUtil {

    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // The \A delimiter matches only at the start of input, so next() takes the whole
            // stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
