/*
 * Lets the user pick a reward amount from six radio buttons and pay it. handleArguments fills
 * templateId, avatar and name through RewardActivityStarter, and preCreate builds a
 * RewardComponent from whatever templateId holds at that point, which injects the presenter.
 * onViewsReady labels the views and then attaches the presenter. A price click only informs the
 * presenter, which answers through showPrice to move the check mark. btnReward asks the presenter
 * to pay, and onRewardSuccess closes the screen.
 */
package com.torbelor.psmaster.payment;

import activitystarter.Arg;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.model.payment.PaymentEnum;
import com.torbelor.model.payment.RewardContract;
import com.torbelor.model.payment.RewardModule;
import com.torbelor.model.payment.RewardPriceEnum;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import javax.inject.Inject;

/**
 * 选择打赏金额并支付
 */
public class RewardActivity extends BaseNoFragmentActivity
        implements RewardContract.View {
    /**
     * Read by preCreate to build RewardModule; stays 0 if neither saved state nor the intent
     * carries it.
     */
    @Arg
    int templateId;
    @Arg
    String avatar;
    @Arg
    String name;
    /**
     * Set by RewardActivity_MembersInjector when preCreate calls injectRewardActivity, so it is
     * null until then.
     */
    @Inject
    RewardContract.Presenter presenter;
    @Bind(R.id.avatar)
    SimpleDraweeView avatarView;
    @Bind(R.id.name)
    TextView nameView;
    @Bind(R.id.reward1)
    RadioButton reward1;
    @Bind(R.id.reward10)
    RadioButton reward10;
    @Bind(R.id.reward2)
    RadioButton reward2;
    @Bind(R.id.reward20)
    RadioButton reward20;
    @Bind(R.id.reward5)
    RadioButton reward5;
    @Bind(R.id.reward50)
    RadioButton reward50;
    /**
     * Held from preCreate until releaseResources drops it.
     */
    private RewardComponent component;
    /**
     * Remembers the checked price button so showPrice can uncheck it; null until the
     * presenter reports a first price.
     */
    private RadioButton selectedButton = null;

    /**
     * Closes the screen without telling the presenter.
     */
    @OnClick(R.id.btnBack)
    void backClick(View view) {
        finish();
    }

    /**
     * Price buttons only tell the presenter, and their checked state comes back through
     * showPrice. btnReward always pays with ALI_PAY.
     */
    @OnClick({R.id.reward1, R.id.reward2, R.id.reward5, R.id.reward10, R.id.reward20, R.id.reward50, R.id.btnReward})
    public void onClick(View view) {
        // Ids that match no case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.btnReward:
                presenter.requestReward(PaymentEnum.ALI_PAY);
                break;
            case R.id.reward1:
                presenter.selectPrice(RewardPriceEnum._1);
                break;
            case R.id.reward10:
                presenter.selectPrice(RewardPriceEnum._10);
                break;
            case R.id.reward2:
                presenter.selectPrice(RewardPriceEnum._2);
                break;
            case R.id.reward20:
                presenter.selectPrice(RewardPriceEnum._20);
                break;
            case R.id.reward5:
                presenter.selectPrice(RewardPriceEnum._5);
                break;
            case R.id.reward50:
                presenter.selectPrice(RewardPriceEnum._50);
                break;
            default:
                break;
        }
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        inflater.inflate(R.layout.activity_reward, group, true);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        nameView.setText(name);
        avatarView.setImageURI(Uri.parse(avatar));
        // The second argument is the digit count of each amount: 1 for 1, 2 and 5, and 2 for 10,
        // 20 and 50.
        reward1.setText(enlargePrefix(R.string._1yuan, 1));
        reward2.setText(enlargePrefix(R.string._2yuan, 1));
        reward5.setText(enlargePrefix(R.string._5yuan, 1));
        reward10.setText(enlargePrefix(R.string._10yuan, 2));
        reward20.setText(enlargePrefix(R.string._20yuan, 2));
        reward50.setText(enlargePrefix(R.string._50yuan, 2));
        // Attached last, after every button is bound and labelled, so presenter callbacks such as
        // showPrice find the views ready.
        presenter.attachView(this);
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        // Saved state takes precedence over intent extras, field by field.
        RewardActivityStarter.fill(this, bundle);
    }

    @Override
    protected void preCreate() {
        // A new component is built on each preCreate, and RewardModule carries templateId into it.
        component = ComponentManager.getInstance().getApplicationComponent().rewardComponent(new RewardModule(templateId));
        component.injectRewardActivity(this);
    }

    @Override
    protected void releaseResources() {
        // Only the component reference is dropped here; presenter and selectedButton keep their
        // values.
        component = null;
    }

    @Override
    public void showPrice(RewardPriceEnum price) {
        // The previous button is unchecked first, so at most one price stays checked. For example,
        // choosing 5 after 2 unchecks reward2 and then checks reward5.
        if (selectedButton != null) {
            selectedButton.setChecked(false);
        }
        switch (price) {
            case _1:
                selectedButton = reward1;
                break;
            case _2:
                selectedButton = reward2;
                break;
            case _5:
                selectedButton = reward5;
                break;
            case _10:
                selectedButton = reward10;
                break;
            case _20:
                selectedButton = reward20;
                break;
            case _50:
                selectedButton = reward50;
                break;
            default:
                break;
        }
        // If the price matches no case, selectedButton keeps its earlier value, so the button just
        // unchecked is checked again.
        selectedButton.setChecked(true);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRewardSuccess() {
        finish();
    }

    // 放大金额数字（文字开头的 length 个字符）
    private SpannableString enlargePrefix(int resId, int length) {
        SpannableString string = new SpannableString(getString(resId));
        // RelativeSizeSpan(2.0F) doubles the size of characters 0 to length-1. length must not
        // exceed the label's length, or setSpan throws IndexOutOfBoundsException.
        string.setSpan(new RelativeSizeSpan(2.0F), 0, length, 0);
        return string;
    }
}
