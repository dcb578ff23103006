/*
 * Shows a static help layout and finishes when its close button is clicked. It injects nothing,
 * reads no arguments and holds no resources, so those hooks are empty.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;

public class InpaintHelpActivity extends BaseNoFragmentActivity {
    @OnClick(R.id.close)
    void close() {
        finish();
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_inpaint_help, parent);
    }

    @Override
    protected void preCreate() {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void handleArguments(Bundle arguments) {

    }
}
