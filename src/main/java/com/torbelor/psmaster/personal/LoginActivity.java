/*
 * Runs the login screen: QQ or WeChat sign-in, then a server login, then optional phone binding by
 * SMS code. A QQ tap goes through the Tencent SDK to qqLoginListener. A WeChat tap sends an auth
 * request and sets wxLoginPending, which onResume turns into a token exchange. Both paths end in
 * thirdPartLogin, which stores userId and the ticket, then finishes at once for a known user or,
 * for a new one, runs a LoginHandler whose callback reaches completeLogin to re-host the avatar
 * and post the profile. finishIfBound closes the screen only when a mobile number is stored;
 * otherwise the binding panel with the code countdown stays open.
 */
package com.torbelor.psmaster.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.AppInfo;
import com.torbelor.model.account.User;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.login.LoginContract;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.login.MobileValidateResponse;
import com.torbelor.model.login.ThirdPartLoginResponse;
import com.torbelor.model.login.WxService;
import com.torbelor.model.login.wx.WxTokenResponse;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.util.FileUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.login.LoginHandler;
import com.torbelor.psmaster.login.QqLoginHandler;
import com.torbelor.psmaster.login.WxLoginHandler;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.sp.UserSp;
import com.torbelor.psmaster.sp.WxLoginSp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseNoFragmentActivity implements
        LoginContract.View {
  @Inject
  IWXAPI wxApi;
  @Inject
  ApiService apiService;
  @Inject
  FileManager fileManager;
  @Inject
  LoginManager loginManager;
  @Inject
  LoginSp loginSp;
  @Bind(R.id.txtGetValidateCode)
  TextView getValidateCode;
  @Bind(R.id.etValidateCode)
  EditText etValidateCode;
  @Bind(R.id.etPhoneNumber)
  EditText phoneNumber;
  /**
   * Filled from the same ApiService provider as apiService, and used only for sending and
   * confirming the SMS code.
   */
  @Inject
  ApiService accountApiService;
  @Bind(R.id.bindMobile)
  LinearLayout bindMobile;
  @Bind(R.id.btnWXLogin)
  ImageView btnWXLogin;
  @Inject
  Tencent tencentApi;
  @Inject
  AppInfo appInfo;

  /**
   * Set when a WeChat auth request is sent and cleared on the next onResume, so the code exchange
   * runs once per request and not on every resume.
   */
  private boolean wxLoginPending;

  /**
   * Countdown of the get-code button, kept so resetValidateButton and releaseResources can stop
   * it; the button stays disabled while it runs, so a tap on that view cannot start a second one.
   */
  private Subscription countdownSubscription;
  /**
   * Server user id from thirdPartLogin. completeLogin builds the saved User from it, so it must be
   * set before a new user's LoginHandler calls back.
   */
  private long userId;

  @Override
  protected void preCreate() {
    // Fills the @Inject fields from the application component; no injected field may be used
    // before this runs.
    ComponentManager.getInstance().getApplicationComponent().inject(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sets the enter animation pair; finish() sets the matching exit pair.
    overridePendingTransition(R.anim.push_all_bottom_in, R.anim.no_anim);
  }

  @Override
  protected void handleArguments(Bundle args) {

  }

  @Override
  protected void createContent(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    inflater.inflate(R.layout.activity_login, container);
  }

  @Override
  public void onViewsReady() {
    super.onViewsReady();
    // A logged-in user with no stored mobile number sees the binding panel right away.
    if (loginSp.isLoggedIn() && !loginSp.hasMobile()) {
      bindMobile.setVisibility(View.VISIBLE);
    }

    // INVISIBLE hides the WeChat button but keeps its space in the layout, so the neighbouring
    // views do not shift.
    if (!getResources().getBoolean(R.bool.show_wx_login)) {
      btnWXLogin.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  protected void releaseResources() {
    // Stops the countdown so its ticks no longer touch views after the screen is released.
    if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
      countdownSubscription.unsubscribe();
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Has to come after super.finish() so the exit animation pair applies to this close.
    overridePendingTransition(R.anim.no_anim, R.anim.push_all_bottom_out);
  }

  private void updateCountdown(int count) {
    // count is the number of seconds left: 60 on the first tick, down to 0.
    getValidateCode.setText("(" + count + "s)再次获取");
  }

  /**
   * Used both when the countdown runs out and when sending the code fails, so the user can ask for
   * a code again at once.
   */
  private void resetValidateButton() {
    if (countdownSubscription != null &&
        !countdownSubscription.isUnsubscribed()) {
      countdownSubscription.unsubscribe();
    }
    getValidateCode.setEnabled(true);
    getValidateCode.setText(R.string.get_validate_code);
  }

  @OnClick({ R.id.txtGetValidateCode, R.id.btnQQLogin, R.id.btnClose,
      R.id.cancelMobileBinding, R.id.btnBindPhone, R.id.btnWXLogin })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnQQLogin:
        // The listener gets the login result, and onActivityResult forwards the SDK's returned
        // data to the same listener.
        tencentApi.login(this, "get_simple_userinfo", qqLoginListener);
        break;
      case R.id.btnBindPhone:
        // Sends the device id and the typed code but not the phone number; on success the number
        // comes back in the response and is stored.
        accountApiService
            .createService(LoginService.class)
            .confirmCode(appInfo.getAndroidId(), etValidateCode.getEditableText().toString(),
                "android")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<MobileValidateResponse>() {
              @Override
              public void call(MobileValidateResponse response) {
                if (response.isSuccess()) {
                  loginSp.setMobile(response.getMobile());
                  finish();
                } else {
                  Toast.makeText(LoginActivity.this, response.getMessage(), Toast.LENGTH_SHORT)
                      .show();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                Toast.makeText(LoginActivity.this, "绑定失败：" + throwable.getMessage(),
                    Toast.LENGTH_SHORT).show();
              }
            });
        break;
      case R.id.btnClose:
        finish();
        break;
      case R.id.cancelMobileBinding:
        finish();
        break;
      case R.id.txtGetValidateCode:
        // Disabled first so a second tap cannot start another countdown or another send while this
        // one runs.
        getValidateCode.setEnabled(false);

        // Ticks once per second, starting immediately
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Long>() {
              @Override
              public void call(Long count) {
                // Tick values start at 0. Tick 0 shows 60s and tick 60 shows 0s; the 62nd tick
                // (count 61) stops the countdown and re-enables the button, about 61 seconds after
                // the tap.
                if (count > 60) {
                  resetValidateButton();
                } else {
                  updateCountdown((int) (60 - count));
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                Toast.makeText(LoginActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT)
                    .show();
              }
            });

        // The countdown starts before the server replies. A failed reply or an error resets it, so
        // the user need not wait out the full minute.
        accountApiService
            .createService(LoginService.class)
            .sendValidateCode(appInfo.getAndroidId(), phoneNumber.getEditableText().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<JalvitiaResponse>() {
              @Override
              public void call(JalvitiaResponse response) {
                if (response.isSuccess()) {
                  Toast.makeText(LoginActivity.this, "验证码发送成功", Toast.LENGTH_SHORT)
                      .show();
                } else {
                  Toast.makeText(LoginActivity.this, "验证码发送失败：" + response.getMessage(),
                      Toast.LENGTH_SHORT)
                      .show();
                  resetValidateButton();
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                Toast.makeText(LoginActivity.this, "验证码发送失败：" + throwable.getMessage(),
                    Toast.LENGTH_SHORT)
                    .show();
                resetValidateButton();
              }
            });

        break;
      case R.id.btnWXLogin:
        // scope and state are fixed values. The reply is not handled here; onResume picks it up
        // through wxLoginPending.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        wxApi.sendReq(req);
        wxLoginPending = true;
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (wxLoginPending) {
      // Cleared before the request so a later resume does not reuse the same code.
      wxLoginPending = false;
      WxLoginSp wxLoginSp = new WxLoginSp(this);
      // Expects the WeChat auth code to be in WxLoginSp by the time this screen resumes.
      String code = wxLoginSp.getCode();

      // Trades the auth code for an access token and openid at the WeChat API base URL, off the
      // main thread.
      apiService
          .createServiceAt("https://api.weixin.qq.com/", WxService.class)
          .getToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code,
              "authorization_code")
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<WxTokenResponse>() {
            @Override
            public void call(WxTokenResponse response) {
              // Save to sp
              WxLoginSp wxLoginSp = new WxLoginSp(LoginActivity.this);
              wxLoginSp.setAccessToken(response.getAccessToken());
              wxLoginSp.setOpenId(response.getOpenid());

              // Report thirdparty login status (1: WeChat)
              thirdPartLogin(1, response.getOpenid(), response.getAccessToken());
            }
          }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
              throwable.printStackTrace();
              showToast(getString(R.string.login_failed, throwable.getMessage()));
            }
          });
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forward QQ SDK results to the login listener
    if (requestCode == 11101 || requestCode == 10102) {
      Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  private IUiListener qqLoginListener = new IUiListener() {
    @Override
    public void onComplete(Object response) {
      // Must run first: it copies the token and openid into tencentApi, and the next line reads
      // them back from there.
      handleQqLoginResult((JSONObject) response);

      // Report thirdparty login status (2: QQ)
      thirdPartLogin(2, tencentApi.getOpenId(), tencentApi.getAccessToken());
    }

    @Override
    public void onError(UiError uiError) {
      showToast(getString(R.string.login_failed, uiError.errorMessage));
    }

    @Override
    public void onCancel() {
      showToast("登录取消");
    }
  };

  private void handleQqLoginResult(JSONObject values) {
    try {
      // tencentApi is updated only when ret is 0 and token, expiry and openid are all non-empty.
      // Otherwise, or on a JSONException from a missing key, it keeps what it held, and
      // thirdPartLogin still runs with those values.
      if (values.getInt("ret") == 0) {
        String token = values.getString("access_token");
        String expires = values.getString("expires_in");
        String openId = values.getString("openid");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
            && !TextUtils.isEmpty(openId)) {
          tencentApi.setAccessToken(token, expires);
          tencentApi.setOpenId(openId);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Closes the screen only once a mobile number is stored; otherwise it shows the binding panel
   * and the user stays here to bind.
   */
  private void finishIfBound() {
    if (loginSp.hasMobile()) {
      finish();
    } else {
      bindMobile.setVisibility(View.VISIBLE);
    }
  }

  private void thirdPartLogin(final int loginMethod, String openId, String token) {
    apiService
        .createService(LoginService.class)
        .login(loginMethod, openId, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<ThirdPartLoginResponse>() {
          @Override
          public void call(ThirdPartLoginResponse response) {
            // Stored before the branch because completeLogin, reached later through loginCallback,
            // needs it for the new user's User record.
            userId = response.getUserId();

            // Save ticket globally
            loginManager.setTicket(response.getTicket());

            // For a new user the profile comes from the platform through a LoginHandler, which
            // calls loginCallback with the user, method and token.
            if (response.isNewUser()) {
              // New user, must login (1: WeChat, otherwise QQ)
              if (loginMethod == 1) {
                new WxLoginHandler(loginCallback).login(LoginActivity.this);
              } else {
                new QqLoginHandler(loginCallback, tencentApi).login(LoginActivity.this);
              }
            } else {
              // For a known user it marks the login and saves the server's profile and mobile
              // first, so finishIfBound below sees the fresh mobile value.
              new LoginSp(LoginActivity.this).setLoggedIn(true);

              User user = User.create(userId, response.getNickName(),
                  response.getAvatar(), response.getGender());
              loginSp.setMobile(response.getMobile());

              saveUser(user);

              // RESULT_OK is set even when finishIfBound keeps the screen open for binding; it
              // takes effect whenever the screen finishes later.
              setResult(RESULT_OK);
              finishIfBound();
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            showToast(getString(R.string.login_failed, throwable.getMessage()));
          }
        });
  }

  private LoginHandler.Callback loginCallback = new LoginHandler.Callback() {
    @Override
    public void onLoginResult(User user, int loginMethod, String token) {
      completeLogin(user, loginMethod, token);
    }
  };

  private void completeLogin(final User user, final int loginMethod, final String token) {
    // Runs on an io thread because every step blocks: download the avatar, upload it, then post
    // the profile synchronously.
    Single.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // Download avatar to cache dir
        String avatarPath = downloadAvatar(user.getAvatar());

        // Upload avatar, get its url
        String imageUrl = FileUtil.uploadImage(apiService, avatarPath);

        // Puts the server userId from thirdPartLogin and the uploaded image URL in place of the
        // platform's avatar.
        User withImgUrl = User.create(userId, user.getName(), imageUrl, user.getGender());

        if (uploadSsoInfo(withImgUrl, loginMethod, token)) {
          saveUser(withImgUrl);
          return true;
        } else {
          return false;
        }
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Boolean>() {
          @Override
          public void call(Boolean success) {
            // Logged in is set even when uploadSsoInfo returned false; only RESULT_OK depends on
            // success. An exception ends in the error toast instead, with nothing saved.
            new LoginSp(LoginActivity.this).setLoggedIn(true);

            if (success) {
              // Completely login
              setResult(RESULT_OK);
            }
            finishIfBound();
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            showToast("登录失败，请重试");
          }
        });
  }

  @Nullable
  private String downloadAvatar(String url) {
    try {
      // Blocking download, so it must run off the main thread, as it does inside completeLogin.
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setDoInput(true);
      connection.connect();
      InputStream input = connection.getInputStream();
      // Writes the stream to a new PNG file in the cache dir through FileManager and returns that
      // file's absolute path; any IOException returns null.
      JalvitiaFileDesc desc = JalvitiaFileDesc.builder()
          .setFileType(FileType.PNG)
          .setFileSource(FileSource.SMEAR_PHOTO)
          .setFileDir(FileDir.CACHE)
          .build();
      JalvitiaFile file = fileManager.createFile(desc);
      FileUtil.copyStreamToFile(input, file.getFile().getAbsolutePath());
      return file.getFile().getAbsolutePath();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  private boolean uploadSsoInfo(User user, int loginMethod, String token) {
    try {
      // Only the last path segment of the uploaded avatar URL is posted as the image key; for
      // example, .../img/abc.png gives abc.png.
      String key = Uri.parse(user.getAvatar()).getLastPathSegment();
      LoginService loginService = apiService.createService(LoginService.class);
      // execute() makes a synchronous call, so this must stay on a background thread; an
      // IOException returns false.
      JalvitiaResponse response = loginService
          .postSsoInfo(loginMethod, user.getName(), key, user.getGender(), token)
          .execute()
          .body();
      return response.isSuccess();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  private void saveUser(User user) {
    // Both login paths save the user through this shared UserSp instance.
    UserSp.getInstance(this).saveUser(user);
  }
}
