/*
 * Hosts TextPasteFragment and owns the text paste-pic board component, building it from the smear
 * target component on each onCreate and clearing it in releaseResources. Clicking an item builds
 * the text edit component from the board component and then opens TextEditActivity, whose fragment
 * injects from it in its own onCreate.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.model.ps.IPastePic;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.dagger.component.TextPastePicBoardComponent;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

public class TextPasteActivity extends BaseActivity implements PastePicBaseRender.IItemClick {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    ComponentManager manager = ComponentManager.getInstance();
    // Not guarded by savedInstanceState, so the board component is rebuilt on every onCreate,
    // including after a configuration change. It is built before super.onCreate, where a restored
    // fragment injects from it.
    manager.createTextPastePicBoardComponent(manager.getSmearTargetComponent(),
        new TextPastePicBoardPresenterModule(this));
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_text_paste);
    TextPasteFragment fragment = (TextPasteFragment) getSupportFragmentManager().findFragmentById(R.id.container);

    // Reuses a fragment restored into the container; a new one is added only when none exists.
    if (fragment == null) {
      fragment = new TextPasteFragment();
      addFragment(fragment, R.id.container);
    }
  }

  @Override
  protected void releaseResources() {
    ComponentManager.getInstance().clearTextPastePicBoardComponent();
  }

  @Override
  public void onItemClick(IPastePic pastePic) {
    TextPastePicBoardComponent component = ComponentManager.getInstance()
        .getTextPastePicBoardComponent();
    // Created before startActivity so TextEditFragment finds it during injection; the clicked
    // pastePic itself is not passed on.
    ComponentManager.getInstance().createTextEditComponent(component);

    startActivity(new Intent(this, TextEditActivity.class));
  }
}
