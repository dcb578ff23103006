/*
 * Fills LoginActivity's injected fields from seven providers that are stored when the injector is
 * built. create and the constructor only keep the providers; nothing is fetched until
 * injectMembers calls get() on each one, so whether two injections share an instance is up to each
 * provider. The apiService provider is read twice, for apiService and for accountApiService. A
 * null activity is rejected with NullPointerException before any field is set.
 */
package com.torbelor.psmaster.personal;

import com.torbelor.model.AppInfo;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.sp.LoginSp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Tencent> tencentProvider;

  private final Provider<IWXAPI> wxApiProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<LoginSp> loginSpProvider;

  private final Provider<AppInfo> appInfoProvider;

  public LoginActivity_MembersInjector(Provider<Tencent> tencentProvider, Provider<IWXAPI> wxApiProvider, Provider<ApiService> apiServiceProvider, Provider<FileManager> fileManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<LoginSp> loginSpProvider, Provider<AppInfo> appInfoProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and shows up later as a NullPointerException inside injectMembers.
    assert tencentProvider != null;
    this.tencentProvider = tencentProvider;
    assert wxApiProvider != null;
    this.wxApiProvider = wxApiProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert loginSpProvider != null;
    this.loginSpProvider = loginSpProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Tencent> tencentProvider, Provider<IWXAPI> wxApiProvider, Provider<ApiService> apiServiceProvider, Provider<FileManager> fileManagerProvider, Provider<LoginManager> loginManagerProvider, Provider<LoginSp> loginSpProvider, Provider<AppInfo> appInfoProvider) {
      return new LoginActivity_MembersInjector(tencentProvider, wxApiProvider, apiServiceProvider, fileManagerProvider, loginManagerProvider, loginSpProvider, appInfoProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tencentApi = tencentProvider.get();
    instance.wxApi = wxApiProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.loginSp = loginSpProvider.get();
    // Calls get() again instead of reusing the value assigned above, so accountApiService is the
    // same object as apiService only if the provider returns the same instance.
    instance.accountApiService = apiServiceProvider.get();
    instance.appInfo = appInfoProvider.get();
  }
}
