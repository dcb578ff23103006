/*
 * Reads, saves and passes the optional tabId of TemplateCenterActivity through a single extra key.
 * fill restores the value from saved state first and from the launching intent otherwise, and save
 * writes it back to the bundle. The getIntent, start and startWithFlags variants build or launch
 * intents either with or without that extra.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class TemplateCenterActivityStarter {

    public static void fill(TemplateCenterActivity target, Bundle state) {
        final Intent intent = target.getIntent();
        // Saved state wins over the intent, so a value kept across re-creation is not replaced by
        // the original extra. When neither has the key, tabId keeps its current value.
        if (state != null && state.containsKey("com.torbelor.psmaster.face.tabIdStarterKey")) {
            // Retrieve field from saved instance state if available
            target.tabId = (Integer) state.getSerializable("com.torbelor.psmaster.face.tabIdStarterKey");
        }
        // Otherwise retrieve from calling intent
        else if (intent.hasExtra("com.torbelor.psmaster.face.tabIdStarterKey")) {
            target.tabId = (Integer) intent.getSerializableExtra("com.torbelor.psmaster.face.tabIdStarterKey");
        }
    }

    /**
     * A null tabId is stored too, so after re-creation fill finds the key and restores null.
     */
    public static void save(TemplateCenterActivity target, Bundle state) {
        // Saving field to instance state
        state.putSerializable("com.torbelor.psmaster.face.tabIdStarterKey", target.tabId);
    }

    public static Intent getIntent(Context context, Integer tabId) {
        final Intent intent = new Intent(context, TemplateCenterActivity.class);
        intent.putExtra("com.torbelor.psmaster.face.tabIdStarterKey", tabId);
        return intent;
    }

    public static void start(Context context, Integer tabId) {
        context.startActivity(getIntent(context, tabId));
    }

    public static void startWithFlags(Context context, Integer tabId, int flags) {
        Intent intent = getIntent(context, tabId);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Without the extra, fill leaves tabId null and the activity builds its fragment without a
     * tab.
     */
    public static Intent getIntent(Context context) {
        final Intent intent = new Intent(context, TemplateCenterActivity.class);
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(getIntent(context));
    }

    public static void startWithFlags(Context context, int flags) {
        Intent intent = getIntent(context);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

}
