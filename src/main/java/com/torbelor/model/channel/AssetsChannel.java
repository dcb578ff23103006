/*
 * Reads the channel name, preferring the value cached in the private preferences file and
 * otherwise taking the first line of the bundled channel asset, which is then cached. When neither
 * yields a non-empty value, it returns "empty_channel" without caching it, so the asset is read
 * again on the next call.
 */
package com.torbelor.model.channel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 通过 assets 下的文件存储渠道信息
 */
public class AssetsChannel implements IChannel {
    private final Application application;
    private final String prefsName = "channel";

    public AssetsChannel(Application application) {
        this.application = application;
    }

    @Override
    public String getChannel() {
        String channel = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .getString("channel", "");
        if (TextUtils.isEmpty(channel)) {
            InputStream fileStream = null;
            try {
                // A missing asset throws IOException, which is logged and leads to the fallback
                // below.
                fileStream = application.getAssets().open("channel");
                Scanner s = new Scanner(fileStream);
                if (s.hasNextLine()) {
                    channel = s.nextLine();
                    if (!TextUtils.isEmpty(channel)) {
                        // apply writes asynchronously, so later calls find the value in
                        // preferences instead of reopening the asset.
                        application.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                            .edit()
                            .putString("channel", channel)
                            .apply();

                        return channel;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if(fileStream != null) {
                    try {
                        fileStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return "empty_channel";
        }

        return channel;
    }
}
