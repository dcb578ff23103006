/*
 * Hosts the template center fragment and supplies the view model factories its dependency
 * components need. onCreate builds the tab and template factories, registers both components
 * before the base setup, and adds the fragment once. After the first layout it derives an item
 * width of one third of the content width minus padding. Template view models ask this activity,
 * as IItemSize, for their width and height, and releaseResources clears both components.
 */
package com.torbelor.psmaster.face;

import activitystarter.Arg;
import activitystarter.Optional;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewTreeObserver;

import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.template.TemplateCenterContract;
import com.torbelor.model.template.TemplateCenterItemContract;
import com.torbelor.model.template.TemplateCenterItemModule;
import com.torbelor.model.template.TemplateCenterModule;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.model.template.model.TemplateTab;
import com.torbelor.model.template.model.TemplateType;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

public class TemplateCenterActivity extends BaseActivity implements TemplateCenterTemplateViewModel.IItemSize {
    /**
     * Optional tab to open; when it is null, the fragment is built without one.
     */
    @Optional
    @Arg
    Integer tabId;

    // 当前视图的宽度，在视图完成布局后获取
    private int viewWidth = 0;

    private int horizontalPadding;

    // 模板元素的尺寸
    private int itemSize = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Resources can be read before super.onCreate, so the padding is ready for the layout
        // callback below.
        horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.template_center_item_horizontal_padding);
        TemplateCenterModule templateCenterModule = new TemplateCenterModule(new IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter>() {
            @Override
            public IJalvitiaListItem createItem(TemplateTab model, TemplateCenterContract.Presenter presenter) {
                return new TemplateCenterTitleViewModel(model.getName(), model.getId(), presenter);
            }
        });

        TemplateCenterItemModule templateCenterItemModule = new TemplateCenterItemModule(new IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>() {
            @Override
            public IJalvitiaListItem createItem(TemplateCenterItem model, TemplateCenterItemContract.Presenter presenter) {
                return new TemplateCenterTemplateViewModel(
                        TemplateCenterActivity.this,
                        TemplateType.parse(model.getType()),
                        model.getId(),
                        model.getUseTimes(),
                        model.getThumb(),
                        presenter,
                        model.getWidth(),
                        model.getHeight(),
                        TemplateCenterActivity.this);
            }
        });

        // Both components are created before super.onCreate, since that call can restore fragments
        // that inject from them.
        ComponentManager.getInstance().createTemplateCenterComponent(templateCenterModule);
        ComponentManager.getInstance().createTemplateCenterItemComponent(templateCenterItemModule);

        super.onCreate(savedInstanceState);
        addRootLayout();

        final View view = findViewById(android.R.id.content);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                viewWidth = view.getWidth();
                // For example, a width of 1080 with 30 of padding per side gives (1080 - 60) / 3 =
                // 340. Until this runs, itemSize stays 0 and getWidth returns 0.
                itemSize = (viewWidth - horizontalPadding * 2) / 3;
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.root);

        // A fragment already present in R.id.root after re-creation is kept, so it is not added a
        // second time.
        if (fragment == null) {
            TemplateCenterFragmentBuilder builder = new TemplateCenterFragmentBuilder();
            if (tabId != null) {
                builder.setTabId(tabId);
            }
            fragment = builder.build();
            addFragment(fragment, R.id.root);
        }
    }

    @Override
    protected void releaseResources() {
        // Clears the two components created in onCreate.
        ComponentManager.getInstance().clearTemplateCenterComponent();
        ComponentManager.getInstance().clearTemplateCenterItemComponent();
    }

    @Override
    public int getWidth(int parentWidth, int parentHeight) {
        return itemSize;
    }

    @Override
    public int getHeight(int parentWidth, int parentHeight) {
        // The height keeps the parent's aspect ratio at the item width: an itemSize of 340 with a
        // parent of 600x900 gives 340 * 900 / 600 = 510. The arithmetic is in float, so a
        // parentWidth of 0 does not throw.
        return (int) ((float) itemSize * parentHeight / parentWidth);
    }
}
