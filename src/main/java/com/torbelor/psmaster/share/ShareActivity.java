/*
 * Share panel for one image. It takes an image path and an optional url as starter arguments, and
 * gets IShare and FileManager from the same result component that ResultActivity uses. Each share
 * runs on the io scheduler. Success finishes the activity; failure goes to showError and the panel
 * stays open. btnCancel has no case of its own and reaches the default branch, which closes the
 * panel.
 */
package com.torbelor.psmaster.share;

import activitystarter.Arg;
import activitystarter.Optional;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.share.IShare;
import com.torbelor.model.share.ShareDest;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.io.File;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A panel of share targets for one picture. With a url the picture is shared as the thumbnail of
 * that web page; "others" always sends the picture itself.
 */
public class ShareActivity extends BaseNoFragmentActivity implements View.OnClickListener {
    /**
     * Path of the image on disk. It is required, since both share branches read it.
     */
    @Arg
    String imagePath;
    /**
     * May be null or empty; either one selects the file-sharing branch.
     */
    @Optional
    @Arg
    String url;
    @Inject
    IShare share;
    @Inject
    FileManager fileManager;

    /**
     * Reads nothing here; ShareActivityStarter.fill is the code that copies imagePath and url from
     * saved state or the intent.
     */
    @Override
    protected void handleArguments(Bundle savedInstanceState) {
    }

    @Override
    protected void preCreate() {
        ComponentManager componentManager = ComponentManager.getInstance();
        // Uses the result component, which releaseResources clears when this activity is done.
        componentManager.createResultComponent(componentManager.getApplicationComponent(),
                new ShareModule(this)).inject(this);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_share, container, true);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        // btnCancel is registered here but has no case in onClick, so it reaches the default
        // branch.
        for (int id : new int[]{R.id.btnCancel, R.id.btnWechat, R.id.btnMoments, R.id.btnQQ,
                R.id.btnQzone, R.id.btnOthers}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnWechat:
                shareTo(ShareDest.WECHAT);
                break;
            case R.id.btnMoments:
                shareTo(ShareDest.MOMENTS);
                break;
            case R.id.btnQQ:
                shareTo(ShareDest.QQ);
                break;
            case R.id.btnQzone:
                shareTo(ShareDest.QZONE);
                break;
            case R.id.btnOthers:
                shareTo(ShareDest.OTHERS);
                break;
            // btnCancel ends up here, as would any other id registered above without its own case.
            default:
                finish();
                break;
        }
    }

    private void shareTo(final ShareDest dest) {
        addSubscription(Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Example: a null or empty url, or dest OTHERS, shares the image file. A non-empty
                // url with WECHAT shares the web page, with imagePath as its picture.
                if (!TextUtils.isEmpty(url) && dest != ShareDest.OTHERS) {
                    share.shareWebpage(url, getString(R.string.share_title),
                            getString(R.string.share_description), imagePath, dest);
                } else {
                    // Wraps the raw path in a JalvitiaFile with a description from fileManager,
                    // because shareFile takes that type.
                    File file = new File(imagePath);
                    share.shareFile(JalvitiaFile.builder()
                            .setFile(file)
                            .setFileDesc(fileManager.describeFile(file))
                            .build(), dest);
                }
                return true;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean shared) {
                        // Closes the panel only after shareWebpage or shareFile has returned
                        // without throwing.
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable);
                    }
                }));
    }

    @Override
    protected void releaseResources() {
        // Counterpart of createResultComponent in preCreate.
        ComponentManager.getInstance().clearResultComponent();
    }
}
