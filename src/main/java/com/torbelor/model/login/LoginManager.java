package com.torbelor.model.login;

import android.app.Application;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppInfo;
import com.torbelor.model.network.ApiService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Func0;

/**
 * Keeps the login ticket and sub-app in the "LoginManager" preferences and adds both to every
 * request that passes through intercept.
 */
public class LoginManager implements Interceptor{
    private final LoginService loginService;
    private final Application application;
    private final SharedPrefsWrapper prefs;
    private final AppInfo appInfo;

    public LoginManager(Application application, ApiService apiService, AppInfo appInfo, SharedPrefsWrapperFactory wrapperFactory) {
        this.application = application;
        this.loginService = apiService.createPlainService(LoginService.class);
        this.appInfo = appInfo;
        prefs = wrapperFactory.create("LoginManager");

        // Registration comes last because prefs must already be assigned before intercept can read
        // it.
        apiService.setInterceptor(this);
    }

    /**
     * Defer makes the check run again for each subscription. Without a stored ticket it first
     * signs in with the device id. With isWaiting false the ticket is read once after that. With true the subscribing thread blocks, with no time limit, until a non-empty
     * ticket is stored.
     */
    public Observable<Void> waitForTicket(final boolean isWaiting) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                String ticket = getTicket();

                // Without a ticket, sign in with the device id first
                if (TextUtils.isEmpty(ticket)) {
                    signIn();
                    ticket = getTicket();
                }

                // Poll once a second until a ticket has been stored
                while (isWaiting && TextUtils.isEmpty(ticket)) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return Observable.error(e);
                    }

                    ticket = getTicket();
                }

                Logger.t("LoginManager").d("ticket:%s", TextUtils.isEmpty(ticket) ? "empty" : "set");
                return Observable.empty();
            }
        });
    }

    /**
     * Signs in with the device id on the calling thread and stores the ticket the server hands
     * out. A failed sign-in is only logged.
     */
    private void signIn() {
        try {
            LoginResponse response = loginService.login(appInfo.getAndroidId()).execute().body();
            if (response != null && response.isSuccess()) {
                setTicket(response.getTicket());
            }
        } catch (IOException e) {
            Logger.e(e, "sign_in");
        }
    }

    public void setTicket(String ticket) {
        prefs.putString("ticket", ticket);
    }

    /**
     * Never returns null, because a missing or empty stored value comes back as "".
     */
    private String getTicket() {
        String ticket = prefs.getString("ticket");
        if (TextUtils.isEmpty(ticket)) {
            ticket = "";
        }
        return ticket;
    }

    public void setSubApp(String subApp) {
        prefs.putString("sub_app", subApp);
    }

    private String getSubApp() {
        String subApp = prefs.getString("sub_app");
        if (TextUtils.isEmpty(subApp)) {
            subApp = "";
        }
        return subApp;
    }

    // Adds the stored ticket and sub-app headers to every request
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Prefs are read on each request, so a new setTicket or setSubApp applies from the next
        // call on.
        String ticket = getTicket();
        Request newRequest = chain.request()
                .newBuilder()
                .header("ticket", ticket)
                .header("subapp", getSubApp())
                .build();

        return chain.proceed(newRequest);
    }
}
