package com.lorlanex.android.platform.pay;

import android.text.TextUtils;

/**
 * Alipay's pay answer (PayTask.pay): "resultStatus={9000};memo={...};result={...}". The status is
 * the part between the braces after "resultStatus=": 9000 paid, 6001 cancelled, 8000 pending, other
 * values failed.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    private static String valueOf(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
