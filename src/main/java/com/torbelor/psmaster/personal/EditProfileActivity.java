/*
 * Edits the signed-in user's nickname and avatar. onCreate loads the user from UserSp before the
 * base setup runs, and onViewsReady fills the field and avatar from it. Tapping the avatar opens a
 * single-image picker whose CropNextIntent sends the chosen file to CropAvatarActivity, and the
 * cropped file path returns through onNewIntent into avatarPath. Saving validates the input,
 * uploads a new avatar if there is one, calls changeProfile on an io thread, then on the main
 * thread stores the updated user and finishes with RESULT_OK. onDestroy drops the pending
 * subscription.
 */
package com.torbelor.psmaster.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.model.account.User;
import com.torbelor.model.imagepicker.BaseNextIntent;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.util.FileUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.sp.UserSp;
import com.torbelor.psmaster.util.StringUtil;
import com.torbelor.psmaster.util.SubscriptionUtil;

import java.io.File;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditProfileActivity extends BaseNoFragmentActivity {
    @Inject
    ApiService apiService;
    @Bind(R.id.et)
    EditText mEt;
    @Bind(R.id.btnClear)
    View mBtnClear;
    @Bind(R.id.avatar)
    SimpleDraweeView mAvatar;

    @OnClick(R.id.btnBack)
    void back() {
        finish();
    }

    @OnClick(R.id.btnClear)
    void clear() {
        // Setting empty text fires the TextWatcher, which then hides mBtnClear.
        mEt.setText("");
    }

    @OnClick({R.id.avatar, R.id.change_avatar_tv})
    void onAvatarClick() {
        // CropNextIntent turns the picked file into the crop screen's intent, so the picker hands
        // off to cropping instead of returning here directly.
        ImagePicker.create(this)
        .folderMode(true)
        .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
        .nextAction(ImagePickerConfig.ImageProcess.NULL)
        .single()
        .start(new CropNextIntent());
    }

    @OnClick(R.id.save)
    void onSaveClick() {
        // The nickname is kept in a field because the success handler later builds the new User
        // from it.
        nickname = mEt.getText().toString().trim();

        // A display length under 4 shows a toast and sends nothing.
        if (StringUtil.getDisplayLength(nickname) < 4) {
            Toast.makeText(this, "\u6635\u79f0\u4e0d\u5f97\u5c11\u4e8e\u4e24\u4e2a\u6c49\u5b57", Toast.LENGTH_SHORT).show();
        } else {
            // An avatar must already exist on the user or have been freshly cropped; if neither is
            // present, the request is not started.
            if (TextUtils.isEmpty(user.getAvatar()) &&
                    TextUtils.isEmpty(avatarPath)) {
                Toast.makeText(this, "\u5934\u50cf\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            } else {
                showLoading(false);
                // The callable and flatMap run on an io thread because of subscribeOn, and both
                // handlers run on the main thread because of observeOn.
                subscription = Single.fromCallable(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        return resolveAvatarUrl();
                    }

                    public String resolveAvatarUrl() throws Exception {
                        String avatarUrl;
                        // With no new crop, the existing URL is reused without uploading. isEmpty
                        // treats null and "" alike.
                        if (TextUtils.isEmpty(avatarPath)) {
                            avatarUrl = user.getAvatar();
                        } else {
                            // This upload blocks the io thread; anything it throws goes to the
                            // error handler below.
                            avatarUrl = FileUtil.uploadImage(apiService, avatarPath);
                        }

                        return avatarUrl;
                    }
                })
                .flatMap(new Func1<String, Single<JalvitiaResponse>>() {
                    @Override
                    public Single<JalvitiaResponse> call(String avatarUrl) {
                        return updateProfile(avatarUrl);
                    }

                    public Single<JalvitiaResponse> updateProfile(String avatarUrl) {
                        // The URL is stored in a field so the success handler can put it into the
                        // saved User.
                        newAvatarUrl = avatarUrl;
                        return apiService.createService(LoginService.class)
                                .changeProfile(nickname, avatarUrl);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(JalvitiaResponse response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            Toast.makeText(EditProfileActivity.this, "\u4fee\u6539\u8d44\u6599\u6210\u529f", Toast.LENGTH_SHORT).show();
                            // On success, the user is rebuilt with the same id, the new nickname
                            // and the URL, persisted, and reported to the caller through
                            // RESULT_OK.
                            user = User.create(user.getId(), nickname, newAvatarUrl, 1);
                            UserSp.getInstance(EditProfileActivity.this).saveUser(user);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            // A response that is not a success keeps the screen open so the user
                            // can retry; loading is already hidden above.
                            Toast.makeText(EditProfileActivity.this, "\u4fee\u6539\u8d44\u6599\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // Errors from both the upload and the profile request end up here.
                        hideLoading();
                        Toast.makeText(EditProfileActivity.this, "\u4fee\u6539\u8d44\u6599\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    private User user;
    /**
     * This stays null until the crop screen returns a path; a non-empty value means the next save
     * must upload it.
     */
    private String avatarPath;
    private String newAvatarUrl;
    private String nickname;
    /**
     * Only the latest save is held, so onDestroy can unsubscribe from just that one.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The user is read before super.onCreate so it is set before any base-class setup runs.
        user = UserSp.getInstance(this).getUser();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void preCreate() {
        ComponentManager.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup content, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_edit_profile, content);
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This takes the cropped file path sent by CropAvatarActivity and previews it from the
        // local file URI.
        avatarPath = intent.getStringExtra("avatarPath");
        Uri uri = UriUtil.getUriForFile(new File(avatarPath));
        mAvatar.setImageURI(uri);
    }

    @Override
    public void onViewsReady() {
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String contents = editable.toString();

                // 不得以空格开头
                while (contents.startsWith(" ")) {
                    editable.replace(0, 1, "");
                    contents = editable.toString();
                }

                // The clear button is shown only while the text is non-empty.
                if (TextUtils.isEmpty(contents)) {
                    mBtnClear.setVisibility(View.GONE);
                } else {
                    mBtnClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // setText fires the watcher, which sets the clear button's visibility. The selection is
        // then moved to the end of the name.
        mEt.setText(user.getName());
        mEt.setSelection(user.getName()
                .length());

        // A user with no avatar URL gets the empty-avatar drawable instead.
        if (TextUtils.isEmpty(user.getAvatar())) {
            Uri uri = UriUtil.getUriForResourceId(R.drawable.icon_avatar_empty);
            mAvatar.setImageURI(uri);
        } else {
            mAvatar.setImageURI(user.getAvatar());
        }
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribing stops the pending save from delivering results to this destroyed activity.
        SubscriptionUtil.unsubscribeQuietly(subscription);
    }

    /**
     * Holds no fields, so it can be parcelled to the picker and rebuilt there. createIntent maps
     * the chosen file to the crop screen's launch intent.
     */
    private static class CropNextIntent extends BaseNextIntent {
        public static final Parcelable.Creator<CropNextIntent> CREATOR = new Parcelable.Creator<CropNextIntent>() {
            @Override
            public CropNextIntent createFromParcel(Parcel source) {
                // Nothing is read from the parcel; a fresh instance is enough because this class
                // declares no fields.
                return new CropNextIntent();
            }

            @Override
            public CropNextIntent[] newArray(int size) {
                return new CropNextIntent[size];
            }
        };

        @Override
        public Intent createIntent(Context mContext, File imageFile) {
            return CropAvatarActivityStarter.getIntent(mContext, imageFile.getAbsolutePath());
        }
    }
}
