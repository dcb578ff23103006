/*
 * Passes a DiscoverTemplate to DiscoverTemplateActivity under one extra key: getIntent, start and
 * startWithFlags put it into the launch Intent, fill reads it back into the activity's template
 * field, and save writes it into saved state so fill can restore it after recreation.
 */
package com.torbelor.psmaster.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.template.model.DiscoverTemplate;

@SuppressWarnings("ALL")
public final class DiscoverTemplateActivityStarter {
  public static void fill(com.torbelor.psmaster.main.DiscoverTemplateActivity target, android.os.Bundle savedInstance) {
    Intent intent = target.getIntent();
    // Saved state wins over the launch intent, so a restored template is kept after recreation; if
    // neither holds the key, template is left unchanged.
    if (savedInstance != null && savedInstance.containsKey("com.torbelor.psmaster.main.templateStarterKey")) {
      target.template = savedInstance.getParcelable("com.torbelor.psmaster.main.templateStarterKey");
    }
    else if (intent.hasExtra("com.torbelor.psmaster.main.templateStarterKey")) {
      target.template = intent.getParcelableExtra("com.torbelor.psmaster.main.templateStarterKey");
    }
  }

  public static void save(com.torbelor.psmaster.main.DiscoverTemplateActivity target, android.os.Bundle state) {
    state.putParcelable("com.torbelor.psmaster.main.templateStarterKey", target.template);
  }

  public static Intent getIntent(Context context, DiscoverTemplate template) {
    Intent intent = new Intent(context, com.torbelor.psmaster.main.DiscoverTemplateActivity.class);
    intent.putExtra("com.torbelor.psmaster.main.templateStarterKey", template);
    return intent;
  }

  public static void start(Context context, DiscoverTemplate template) {
    context.startActivity(getIntent(context, template));
  }

  public static void startWithFlags(Context context, DiscoverTemplate template, int flags) {
    Intent intent = getIntent(context, template);
    // addFlags adds to the intent's existing flags rather than replacing them.
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
