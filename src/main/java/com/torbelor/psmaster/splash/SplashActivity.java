/*
 * Runs the splash screen. It injects its dependencies, waits for a login ticket on an IO thread,
 * then checks two runtime permissions on the main thread before handing the ad container to the
 * splash ad manager. The ad manager receives this activity as its IStartNext, and the first
 * proceed call opens MainActivity and finishes this screen. Back and home key events are consumed,
 * so they do not close the screen early.
 */
package com.torbelor.psmaster.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.orhanobut.logger.Logger;
import com.torbelor.model.login.LoginManager;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.SplashAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.main.MainActivity;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity implements IStartNext {

    @Inject
    LoginManager loginManager;

    @Inject
    SplashAdManager splashAdManager;

    @Bind(R.id.ad_container)
    FrameLayout frameLayout;

    private boolean navigated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentManager componentManager = ComponentManager.getInstance();
        // The splash component is built from the application component and must inject before
        // loginManager is used below; releaseResources clears it again.
        componentManager.createSplashComponent(componentManager.getApplicationComponent())
                .inject(this);

        setContentView(R.layout.activity_splash);

        // Values are ignored and errors are logged before the permission check starts. The third
        // callback is the one that starts the permission check on success.
        loginManager.waitForTicket(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nullMembers -> {}, e -> {
                            Logger.e(e, "login");
                            checkPermissionsAndLoadAd();
                        },
                        this::checkPermissionsAndLoadAd);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // navigated is set only by proceed, so a resume before that point does nothing, while a
        // resume after it starts MainActivity again.
        if (navigated) {
            startMainActivity();
        }
    }

    @Override
    protected void releaseResources() {
        ComponentManager.getInstance()
                .clearSplashComponent();
    }

    /**
     * 检测权限，如果没有权限，请求权限。
     * */
    private void checkPermissionsAndLoadAd() {
        // 检查 READ_PHONE_STATE 权限
        int ifReadPhoneState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);


        // 检查 WRITE_EXTERNAL_STORAGE 权限
        int ifWriteStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ? 1 : 0;

        // Each term is 1 when its permission is not granted, so a nonzero sum means at least one
        // is missing and both are requested together. For example, storage granted and phone state
        // denied gives 0 + 1 = 1.
        if (ifWriteStorage + (ifReadPhoneState != PackageManager.PERMISSION_GRANTED ? 1 : 0) != 0) {
            requestStoragePermissions();
        } else {
            // With both permissions granted, the ad is shown at once, and this activity is passed
            // as the callback that receives proceed.
            splashAdManager.show(this, frameLayout, this);
        }
    }

    private void requestStoragePermissions() {
        // Both permissions are requested in one dialog flow under request code 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The ad is shown whatever the user answered, because neither the request code nor
        // grantResults are read, so a denial does not stall the screen.
        splashAdManager.show(this, frameLayout, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home events; other keys fall through to the default
        // handling.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public void proceed() {
        // The flag makes repeated proceed calls navigate only once.
        if (!navigated) {
            navigated = true;
            startMainActivity();
        }
    }

    private void startMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // finish takes the splash screen off the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }
}
