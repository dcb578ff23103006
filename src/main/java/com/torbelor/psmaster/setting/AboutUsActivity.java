/*
 * Shows the about-us screen. preCreate injects AppInfo through the about-us subcomponent, and
 * createContent inflates the layout into the container the base activity supplies. Once the views
 * are ready, the version text is filled in from AppInfo. onClick dispatches four buttons by id:
 * one closes the screen, one shows a toast, and two open the agreement or statement screens.
 */
package com.torbelor.psmaster.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.setting.AboutUsModule;
import com.torbelor.model.setting.AppInfo;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import javax.inject.Inject;

/**
 * Relies on the base activity to call preCreate, createContent and onViewsReady, and on the
 * generated binder to fill versionView.
 */
public class AboutUsActivity extends BaseNoFragmentActivity {

    @Bind(R.id.version)
    TextView versionView;

    @Inject
    AppInfo appInfo;

    /**
     * A click on an id outside these four cases would fall through the switch without doing
     * anything.
     */
    @OnClick({R.id.btnBack, R.id.check_update_btn, R.id.agreement_btn, R.id.statement_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.check_update_btn:
                showToast("检查更新");
                break;
            case R.id.agreement_btn:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.statement_btn:
                startActivity(new Intent(this, StatementActivity.class));
                break;
        }
    }

    @Override
    protected void createContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is true, so the inflated layout is added straight into viewGroup.
        layoutInflater.inflate(R.layout.activity_about_us, viewGroup, true);
    }

    @Override
    protected void handleArguments(Bundle arguments) {
        // nothing to do
    }

    @Override
    protected void preCreate() {
        // appInfo stays null until this injection runs, and onViewsReady dereferences it.
        ComponentManager.getInstance().getApplicationComponent().aboutUsComponent(new AboutUsModule()).inject(this);
    }

    @Override
    protected void releaseResources() {
        // nothing to do
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // version_name is a format string, and the version name from AppInfo fills its single
        // argument.
        versionView.setText(getString(R.string.version_name, appInfo.getVersionName()));
    }
}
