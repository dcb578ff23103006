/*
 * Downloads a remote configuration from the heartbeat endpoint and keeps the raw response text in
 * the private SharedPreferences file online_config under the key data, where getCachedConfig reads
 * it back as a JSONObject. fetchConfig subscribes on the io scheduler, so both the save and the
 * error handler run on a background thread. A failed request sleeps, then calls fetchConfig again
 * as a new subscription, with retryCount limiting how many times.
 */
package com.torbelor.model.onlineconfig;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OnlineConfig {
    /**
     * Lazily created by getInstance; the synchronized method keeps concurrent first calls from
     * creating two instances.
     */
    private static OnlineConfig instance;
    private ApiService apiService = new ApiService(new AppConfig());
    /**
     * Failed attempts since the last success; read and written only while holding this instance's
     * lock, since each retry is a new subscription whose callbacks may run on a different io
     * thread.
     */
    private int retryCount;

    private OnlineConfig() {
    }

    public static synchronized OnlineConfig getInstance() {
        if (instance == null) {
            instance = new OnlineConfig();
        }

        return instance;
    }

    public void fetchConfig(final Context context) {
        apiService
                .createService(OnlineConfigApi.class)
                .getHeartBeat()
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        saveConfig(responseBody);
                    }

                    public void saveConfig(ResponseBody data) {
                        synchronized (OnlineConfig.this) {
                            // Any success ends the retry series, so a later failure gets the full
                            // number of retries again.
                            retryCount = 0;
                        }
                        try {
                            // Reading the body can throw IOException; then the stack trace is
                            // printed and the previously stored config, if any, is left as it was.
                            String jsonString = data.string();
                            context.getSharedPreferences("online_config", Context.MODE_PRIVATE)
                                    .edit()
                                    .putString("data", jsonString)
                                    .apply();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // Retry after a minute, a limited number of times
                        boolean retry;
                        synchronized (OnlineConfig.this) {
                            // retryCount values 0 through 3 pass this check, so after a first
                            // failure up to four retries follow, five attempts in all, unless a
                            // success resets the count.
                            retry = retryCount <= 3;
                            if (retry) {
                                retryCount++;
                            }
                        }
                        if (retry) {
                            try {
                                Thread.sleep(1000L * 60L);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                                return;
                            }
                            fetchConfig(context);
                        }
                    }
                });
    }

    /**
     * Returns null both when nothing has been saved yet and when the stored text is not valid
     * JSON.
     */
    @Nullable
    public JSONObject getCachedConfig(Context context) {
        JSONObject jsonObject = null;

        String json = context.getSharedPreferences("online_config", Context.MODE_PRIVATE)
                .getString("data", null);
        if (json != null) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }
}
