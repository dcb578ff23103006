/*
 * Moves the DiscoverTemplate argument for TemplateActivity in and out of intents and saved state
 * as a Parcelable under one key. getIntent builds the launch intent used by start and
 * startWithFlags. fill restores the field, and save stores it for recreation.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.template.model.DiscoverTemplate;

public final class TemplateActivityStarter {

    public static void fill(TemplateActivity target, Bundle savedInstanceState) {
        Intent intent = target.getIntent();
        // A saved copy takes priority over the intent extra; if neither holds the key, template
        // keeps its current value.
        if (savedInstanceState != null && savedInstanceState.containsKey("com.torbelor.psmaster.template.templateStarterKey")) {
            target.template = savedInstanceState.getParcelable("com.torbelor.psmaster.template.templateStarterKey");
        } else if (intent.hasExtra("com.torbelor.psmaster.template.templateStarterKey")) {
            target.template = intent.getParcelableExtra("com.torbelor.psmaster.template.templateStarterKey");
        }
    }

    public static void save(TemplateActivity target, Bundle outState) {
        outState.putParcelable("com.torbelor.psmaster.template.templateStarterKey", target.template);
    }

    public static Intent getIntent(Context context, DiscoverTemplate template) {
        Intent intent = new Intent(context, TemplateActivity.class);
        intent.putExtra("com.torbelor.psmaster.template.templateStarterKey", template);
        return intent;
    }

    public static void start(Context context, DiscoverTemplate template) {
        context.startActivity(getIntent(context, template));
    }

    public static void startWithFlags(Context context, DiscoverTemplate template, int flags) {
        Intent intent = getIntent(context, template);
        // Flags are added to the ones already on the intent, not swapped for them.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
