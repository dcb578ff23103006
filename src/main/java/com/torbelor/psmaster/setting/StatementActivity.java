/*
 * Static screen that inflates the statement layout and offers only a back button that finishes it.
 * There are no arguments, injections or resources to handle.
 */
package com.torbelor.psmaster.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;

/**
 * Shows the app's statement text, opened from AboutUsActivity.
 */
public class StatementActivity extends BaseNoFragmentActivity {

    /**
     * Nothing to read from the intent or saved state.
     */
    @Override
    protected void handleArguments(Bundle arguments) {
    }

    @Override
    protected void preCreate() {
    }

    @Override
    protected void createContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated directly into the given container because attachToRoot is true.
        layoutInflater.inflate(R.layout.activity_statement, viewGroup, true);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // Closes the screen without setting a result.
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void releaseResources() {
    }
}
