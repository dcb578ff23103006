/*
 * Settings screen acting as the view side of SettingContract. preCreate injects the presenter and
 * login manager. onViewsReady attaches this view to the presenter, starts it, shows the QQ group
 * number and reveals the logout button when LoginSp reports a login. Cache clearing and logout are
 * delegated to the presenter. It answers through showMessage, written into the cache-size text,
 * and onLogout, which resets local login state. The other buttons open feedback, the app's market
 * page, the QQ group or the about screen.
 */
package com.torbelor.psmaster.setting;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.setting.SettingContract;
import com.torbelor.model.setting.SettingModule;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.util.QQGroupUtil;

import javax.inject.Inject;

public class SettingActivity extends BaseNoFragmentActivity implements SettingContract.View {

    @Bind(R.id.clear_data_size)
    TextView dataSize;

    @Bind(R.id.log_out_btn)
    View logOutBtn;

    @Bind(R.id.qq_group_num)
    TextView qqGroupNum;

    /**
     * Filled by SettingActivity_MembersInjector during preCreate; null before that.
     */
    @Inject
    SettingContract.Presenter presenter;

    /**
     * Its ticket is reset to an empty string on logout.
     */
    @Inject
    LoginManager loginManager;

    @OnClick({R.id.back_btn, R.id.clear_data_btn, R.id.feed_back_btn, R.id.log_out_btn,
            R.id.about_us_btn, R.id.ask_like_btn, R.id.qq_group_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.feed_back_btn:
                FeedbackAPI.openFeedbackActivity(); // 打开阿里百川SDK进行意见反馈
                break;
            case R.id.ask_like_btn:
                rateApp();
                break;
            case R.id.qq_group_btn:
                // The group number is copied to the clipboard only when starting the QQ join
                // intent fails.
                if (!tryOpenQqGroup()) {
                    copyToClipboard("斗图神器官方qq群", QQGroupUtil.getInstance(this).getGroupNumber());
                }
                break;
            case R.id.about_us_btn:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.clear_data_btn:
                presenter.clearCache();
                break;
            case R.id.log_out_btn:
                presenter.logout();
                break;
        }
    }

    @Override
    protected void createContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.inflate(R.layout.activity_setting, viewGroup, true);
    }

    @Override
    protected void handleArguments(Bundle arguments) {
        // nothing to do
    }

    @Override
    protected void preCreate() {
        ComponentManager.getInstance().getApplicationComponent().settingComponent(new SettingModule()).inject(this);
    }

    @Override
    protected void releaseResources() {
        // nothing to do
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // The view is attached before start, so the presenter already holds this view when start
        // runs.
        presenter.attachView(this);
        presenter.start();
        qqGroupNum.setText(QQGroupUtil.getInstance(this).getGroupNumber());
        //判断是否登录
        LoginSp loginSp = new LoginSp(this);
        // The button is only ever made visible here; when the user is not logged in it keeps
        // whatever visibility the layout gives it.
        if (loginSp.isLoggedIn()) {
            logOutBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown in the cache-size text view, replacing its previous text.
        dataSize.setText(message);
    }

    @Override
    public void onLogout() {
        // Clears the stored login flag and hides the button. It then sets RESULT_OK so the caller
        // sees a result when this screen finishes, and empties the login ticket.
        new LoginSp(this).setLoggedIn(false);
        logOutBtn.setVisibility(View.GONE);
        setResult(RESULT_OK);
        loginManager.setTicket("");
    }

    private void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The chooser lets the user pick among market apps; when none can take it, the
            // exception leads to the toast instead of a crash.
            startActivity(Intent.createChooser(goToMarket, "快去给好评吧！"));
        } catch (ActivityNotFoundException e) {
            showToast("请下载一个应用市场app");
        }
    }

    private boolean tryOpenQqGroup() {
        Intent intent = new Intent();
        // The group key from QQGroupUtil is appended at the end of the URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + QQGroupUtil.getInstance(this).getGroupKey()));
        boolean success = false;
        // Any exception, not just ActivityNotFoundException, leaves success false, so the caller
        // falls back to the clipboard.
        try {
            startActivity(intent);
            success = true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
        }

        return success;
    }

    private void copyToClipboard(String label, String text) {
        // ClipData and the content ClipboardManager exist from API 11 on; older devices use the
        // text ClipboardManager, which takes only plain text and no label.
        if (Build.VERSION.SDK_INT >= 11) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, text);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        }
        // The toast is shown after either branch copies the number.
        showToast("已将群号复制到粘贴板，快去加入吧！");
    }
}
