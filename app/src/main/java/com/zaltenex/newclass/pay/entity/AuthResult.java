/*
 * Parses Alipay's auth answer once, in the constructor, into four fields read by getters. A null
 * map leaves every field null, and an empty result string leaves both codes null.
 */
package com.zaltenex.newclass.pay.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's authorization answer (AuthTask.authV2): the map holds resultStatus, result and memo; result
 * is a "key=value&key=value" string holding result_code and auth_code. With removeBrackets, values
 * wrapped in quotes or braces (auth_code="abc") are read without them.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each pair is split at its first '=', so a value may itself contain '='. Pairs without
        // '=' are skipped, and a repeated key keeps its last value. For example,
        // result_code=X&auth_code="abc" with removeBrackets gives resultCode X and authCode abc.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        // The length check keeps a lone quote or brace as it is, since substring(1, 0) would
        // throw. Only one outer pair is removed, and mixed ends such as "x} are left whole.
        if (value.length() >= 2 && (value.startsWith("\"") && value.endsWith("\"")
                || value.startsWith("{") && value.endsWith("}"))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
