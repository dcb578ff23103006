/*
 * Moves the recommendId argument for SingleTemplateActivity in and out of intents and saved state,
 * always under one shared key. getIntent builds the launch intent that start and startWithFlags
 * send. fill reads the value back, and save stores it so that a recreated activity keeps it.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class SingleTemplateActivityStarter {

    public static void fill(SingleTemplateActivity target, Bundle savedInstanceState) {
        Intent intent = target.getIntent();
        // Saved state wins over the intent, so a value written by save survives recreation; if
        // neither source holds the key, recommendId is left unchanged.
        if (savedInstanceState != null && savedInstanceState.containsKey("com.torbelor.psmaster.template.mRecommendIdStarterKey")) {
            target.recommendId = savedInstanceState.getLong("com.torbelor.psmaster.template.mRecommendIdStarterKey");
        } else if (intent.hasExtra("com.torbelor.psmaster.template.mRecommendIdStarterKey")) {
            target.recommendId = intent.getLongExtra("com.torbelor.psmaster.template.mRecommendIdStarterKey", 0);
        }
    }

    public static void save(SingleTemplateActivity target, Bundle outState) {
        outState.putLong("com.torbelor.psmaster.template.mRecommendIdStarterKey", target.recommendId);
    }

    public static Intent getIntent(Context context, long recommendId) {
        Intent intent = new Intent(context, SingleTemplateActivity.class);
        intent.putExtra("com.torbelor.psmaster.template.mRecommendIdStarterKey", recommendId);
        return intent;
    }

    public static void start(Context context, long recommendId) {
        context.startActivity(getIntent(context, recommendId));
    }

    public static void startWithFlags(Context context, long recommendId, int flags) {
        Intent intent = getIntent(context, recommendId);
        // addFlags ORs the given flags into the intent rather than replacing them.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
