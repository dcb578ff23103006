/*
 * Application entry point. It first sets up the component manager, then receives its login manager
 * and API service from the application component, and only after that starts the Fresco image
 * pipeline and the feedback SDK.
 */
package com.torbelor.psmaster;

import android.app.Application;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import javax.inject.Inject;

public class SubAppApplication extends Application {
    @Inject
    LoginManager loginManager;

    @Inject
    ApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();

        // The component manager must exist before anything asks it for a component.
        ComponentManager.init(this);
        // Fills both @Inject fields. They stay null until this call returns, so nothing earlier in
        // onCreate may use them.
        ComponentManager.getInstance().getApplicationComponent().inject(this);

        Fresco.initialize(this);
        FeedbackAPI.init(this);
    }
}
