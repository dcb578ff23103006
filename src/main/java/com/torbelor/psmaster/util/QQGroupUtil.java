package com.torbelor.psmaster.util;

import android.content.Context;

import com.torbelor.model.onlineconfig.OnlineConfig;

import org.json.JSONObject;

/**
 * The official QQ group, as the online config names it ("qq_group_number", "qq_group_key").
 */
public class QQGroupUtil {
    private static QQGroupUtil instance;
    private final Context context;

    private QQGroupUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized QQGroupUtil getInstance(Context context) {
        if (instance == null) {
            instance = new QQGroupUtil(context);
        }
        return instance;
    }

    public String getGroupNumber() {
        return getConfig("qq_group_number");
    }

    /**
     * The key that opens the group in the QQ app.
     */
    public String getGroupKey() {
        return getConfig("qq_group_key");
    }

    private String getConfig(String name) {
        JSONObject config = OnlineConfig.getInstance().getCachedConfig(context);
        return config != null ? config.optString(name, "") : "";
    }
}
