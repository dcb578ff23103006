/*
 * Carries RewardActivity's three arguments under fixed string keys. getIntent, start and
 * startWithFlags write them as intent extras. fill copies them into the activity's fields,
 * preferring a saved-state bundle over the intent, and save writes the current field values back
 * into a bundle. The keys must stay identical in the writers and in fill.
 */
package com.torbelor.psmaster.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class RewardActivityStarter {
  /**
   * For each field the bundle wins when it holds the key, then the intent extra if present;
   * otherwise the field keeps its default (templateId 0, strings null). If the bundle holds
   * templateId 7 and the intent holds 3, the result is 7.
   */
  public static void fill(RewardActivity target, Bundle savedInstanceState) {
    Intent intent = target.getIntent();
    if (savedInstanceState != null && savedInstanceState.containsKey("com.torbelor.psmaster.payment.templateIdStarterKey")) {
      target.templateId = savedInstanceState.getInt("com.torbelor.psmaster.payment.templateIdStarterKey");
    } else if (intent.hasExtra("com.torbelor.psmaster.payment.templateIdStarterKey")) {
      // hasExtra already confirmed the key, so the default 0 applies only when the stored value is
      // not an int.
      target.templateId = intent.getIntExtra("com.torbelor.psmaster.payment.templateIdStarterKey", 0);
    }
    if (savedInstanceState != null && savedInstanceState.containsKey("com.torbelor.psmaster.payment.avatarStarterKey")) {
      target.avatar = savedInstanceState.getString("com.torbelor.psmaster.payment.avatarStarterKey");
    } else if (intent.hasExtra("com.torbelor.psmaster.payment.avatarStarterKey")) {
      target.avatar = intent.getStringExtra("com.torbelor.psmaster.payment.avatarStarterKey");
    }
    if (savedInstanceState != null && savedInstanceState.containsKey("com.torbelor.psmaster.payment.nameStarterKey")) {
      target.name = savedInstanceState.getString("com.torbelor.psmaster.payment.nameStarterKey");
    } else if (intent.hasExtra("com.torbelor.psmaster.payment.nameStarterKey")) {
      target.name = intent.getStringExtra("com.torbelor.psmaster.payment.nameStarterKey");
    }
  }

  /**
   * All three keys are written every time, even null strings, so a later fill always takes them
   * from the bundle and a saved null replaces the intent's value.
   */
  public static void save(RewardActivity target, Bundle bundle) {
    bundle.putInt("com.torbelor.psmaster.payment.templateIdStarterKey", target.templateId);
    bundle.putString("com.torbelor.psmaster.payment.avatarStarterKey", target.avatar);
    bundle.putString("com.torbelor.psmaster.payment.nameStarterKey", target.name);
  }

  public static Intent getIntent(Context context, int templateId, String avatarUrl, String userName) {
    Intent intent = new Intent(context, RewardActivity.class);
    intent.putExtra("com.torbelor.psmaster.payment.templateIdStarterKey", templateId);
    intent.putExtra("com.torbelor.psmaster.payment.avatarStarterKey", avatarUrl);
    intent.putExtra("com.torbelor.psmaster.payment.nameStarterKey", userName);
    return intent;
  }

  public static void start(Context context, int templateId, String avatarUrl, String userName) {
    Intent intent = getIntent(context, templateId, avatarUrl, userName);
    context.startActivity(intent);
  }

  /**
   * addFlags ORs the flags into the intent. This is the way to pass FLAG_ACTIVITY_NEW_TASK, which
   * Android requires when context is not an Activity.
   */
  public static void startWithFlags(Context context, int templateId, String avatarUrl, String userName, int flags) {
    Intent intent = getIntent(context, templateId, avatarUrl, userName);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
