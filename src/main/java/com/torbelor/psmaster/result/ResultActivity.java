/*
 * Result screen. It receives a JalvitiaFile through its intent and gets IShare and FileManager
 * from a result component built with a ShareModule. It shows the file with Fresco and wires eight
 * buttons. Saving and sharing run on the io scheduler and report back on the main thread, with
 * errors passed to showError and each subscription handed to addSubscription. The result component
 * is created in preCreate and cleared in releaseResources, so the two calls must stay paired.
 */
package com.torbelor.psmaster.result;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.share.IShare;
import com.torbelor.model.share.ShareDest;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

/**
 * Shows a made picture or GIF, saves it to the album and shares it. Done closes with RESULT_OK, so
 * the screens that made the file close too.
 */
@IntentBuilder
public class ResultActivity extends BaseNoFragmentActivity implements View.OnClickListener {
    /**
     * Filled by injectExtras from the "file" extra. It is set to null when the intent has no such
     * key.
     */
    @Extra
    JalvitiaFile file;
    @Inject
    IShare share;
    @Inject
    FileManager fileManager;

    @Override
    protected void handleArguments(Bundle savedInstanceState) {
        // Copies the "file" extra into the field. injectExtras reads getExtras without a null
        // check, so the starting intent must carry an extras bundle.
        ResultActivityIntentBuilder.injectExtras(getIntent(), this);
    }

    @Override
    protected void preCreate() {
        ComponentManager componentManager = ComponentManager.getInstance();
        // Builds a result component around a ShareModule bound to this activity, then injects
        // share and fileManager from it.
        componentManager.createResultComponent(componentManager.getApplicationComponent(),
                new ShareModule(this)).inject(this);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_result, container, true);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        SimpleDraweeView image = (SimpleDraweeView) findViewById(R.id.image);
        // Loads the file through a file URI. With autoplay on, a GIF result starts animating
        // without a tap.
        image.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.fromFile(file.getFile()))
                .setAutoPlayAnimations(true)
                .build());
        // Every listed view routes to onClick below. A new button needs its id both in this array
        // and in the switch.
        for (int id : new int[]{R.id.btnBack, R.id.btnDone, R.id.btnSave, R.id.btnWechat,
                R.id.btnMoments, R.id.btnQQ, R.id.btnQzone, R.id.btnOthers}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnDone:
                // RESULT_OK tells the caller the whole flow is done. btnBack finishes without
                // setting a result, which the caller receives as RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btnSave:
                saveToAlbum();
                break;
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
        }
    }

    /**
     * Copies the file into the app's album folder and has the media store list it there.
     */
    private void saveToAlbum() {
        // The copy runs on the io scheduler. The media scan and the toast run on the main thread
        // once the new path is known.
        addSubscription(Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // copyToDir returns the new file, so the path scanned and shown is the copy's
                // path, not the source's.
                JalvitiaFile saved = fileManager.copyToDir(file, FileDir.SD_CARD);
                return saved.getFile().getAbsolutePath();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        ImageFileUtil.scanMediaFile(getApplicationContext(), path);
                        // The toast text is the result_saved string formatted with the saved
                        // absolute path.
                        showToast(getString(R.string.result_saved, path));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Exceptions from copyToDir or from reading the path arrive here on the
                        // main thread.
                        showError(throwable);
                    }
                }));
    }

    private void shareTo(final ShareDest dest) {
        // Shares on the io scheduler. The success callback is empty, so this screen stays open
        // after a share, whereas ShareActivity finishes.
        addSubscription(Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                share.shareFile(file, dest);
                // The value carries no information; it only gives the Single something to emit
                // once shareFile returns without throwing.
                return true;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean shared) {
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
