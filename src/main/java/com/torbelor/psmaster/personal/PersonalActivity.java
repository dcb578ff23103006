/*
 * Hosts the personal screen: it sets the activity_personal layout and places a PersonalFragment in
 * R.id.content.
 */
package com.torbelor.psmaster.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;

public class PersonalActivity extends BaseActivity {
  @Override
  protected void releaseResources() {

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal);
    // After a recreation the fragment manager restores the earlier fragment, so a new one is added
    // only on first creation and two copies never stack.
    if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
      addFragment(new PersonalFragment(), R.id.content);
    }
  }
}
