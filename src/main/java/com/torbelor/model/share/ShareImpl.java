/*
 * Dispatches IShare requests by ShareDest. File shares go to the QQ SDK, to a Wechat chat or
 * timeline, or to a system SEND intent. Webpage shares go to QQ, a Wechat chat or Moments, and
 * OTHERS does nothing for them. FileManager turns each JalvitiaFile into its SD-card File before
 * use. Wechat requests are SendMessageToWX.Req objects carrying a compressed thumbnail and a
 * transaction string from createTransaction. The interface marks both methods @WorkerThread, so
 * the only UI work, the no-app dialog, is posted to the activity.
 */
package com.torbelor.model.share;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.model.R;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.util.BitmapUtil;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.WechatUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

/**
 * Routes shares to QQ, Wechat or a system send intent. The activity is kept for the QQ SDK calls
 * and the no-app dialog, while the Wechat API and intents use the application.
 */
public class ShareImpl implements IShare {

    /**
     * Resolves a JalvitiaFile to the File on the SD card that every share path reads.
     */
    private final FileManager fileManager;
    private final Application application;
    private final Activity activity;
    /**
     * Tencent is an API that is used to share content to QQ/Qzone.
     */
    private final Tencent tencent;
    /**
     * Created from the application context. Every Wechat request goes through its sendReq.
     */
    private final IWXAPI wxApi;

    /**
     * activity.getApplication is called at once, so activity must be non-null. Both SDK clients
     * are created once per ShareImpl.
     */
    public ShareImpl(FileManager fileManager, Activity activity) {
        this.fileManager = fileManager;
        this.application = activity.getApplication();
        this.activity = activity;
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", application);
        this.wxApi = WXAPIFactory.createWXAPI(activity.getApplication(), "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void shareFile(JalvitiaFile destFile, ShareDest destDest) {
        switch (destDest) {
            // QZONE falls through to QQ, so both send the same QQ image share.
            case QZONE:
            case QQ:
                shareImageToQQ(destFile);
                break;
            // Moments uses the Wechat timeline scene, while WECHAT uses the chat (session) scene.
            case MOMENTS:
                shareImage(destFile, SendMessageToWX.Req.WXSceneTimeline);
                break;
            case WECHAT:
                shareImage(destFile, SendMessageToWX.Req.WXSceneSession);
                break;
            case OTHERS:
            default:
                // Empty package and class leave the intent implicit, so any app handling SEND for
                // images may receive it.
                shareViaIntent(destFile, "", "");
        }
    }

    @Override
    public void shareWebpage(String remoteFileUrl, String title, String description, String thumbFilePath, ShareDest destDest) {
        switch (destDest) {
            case QZONE:
            case QQ:
                shareWebToQQ(title, description, remoteFileUrl, thumbFilePath);
                break;
            case MOMENTS:
                shareWebToMoments(title, description, remoteFileUrl, thumbFilePath);
                break;
            case WECHAT:
                shareWebToWechat(title, description, remoteFileUrl, thumbFilePath);
                break;
            // Webpages have no fallback intent, so OTHERS is silently ignored.
            case OTHERS:
            default:
                break;
        }
    }

    private void shareViaIntent(JalvitiaFile destFile, String packageName, String clazz) {
        File file = fileManager.getSdCardFile(destFile);
        Intent intent = new Intent();
        // Required because the activity is started from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        // Both names give an explicit component, and a package alone restricts the intent to that
        // app. With neither, as in shareFile, the system picks a handler.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(clazz)) {
            intent.setClassName(packageName, clazz);
        } else if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // The intent is started only when some activity resolves it. Otherwise the user sees the
        // no-app dialog instead of an exception.
        if (intent.resolveActivity(application.getPackageManager()) != null) {
            try {
                application.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                // An ActivityNotFoundException is logged and not rethrown.
                Logger.e("Share jalvitiaFile.", exception);
            }

        } else {
            // Shares run off the main thread; the dialog needs the activity's looper and theme.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(activity)
                            .setMessage(R.string.model_no_app)
                            .setPositiveButton(R.string.model_ok, null)
                            .create()
                            .show();
                }
            });
        }
    }

    private void shareImageToQQ(JalvitiaFile destFile) {
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        // The QQ SDK receives the absolute local path of the image.
        params.putString("imageLocalUrl", fileManager.getSdCardFile(destFile).getAbsolutePath());
        // All three listener callbacks are empty, so the result, error and cancel outcomes are
        // ignored.
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * A GIF shared to a Wechat chat is sent as an emoji when the file really is a GIF;
     * other images are sent as images. MP4 files are only added to the media store.
     */
    private void shareImage(JalvitiaFile destFile, int destDest) {
        File file = fileManager.getSdCardFile(destFile);
        // The branch follows the type stored in the descriptor. Only the GIF case also inspects
        // the file's real content.
        switch (destFile.getFileDesc().getFileType()) {
            case GIF:
                // A GIF sent to Moments (WXSceneTimeline), or one whose content is not GIF, skips
                // this break and falls through to be sent as a plain image.
                if (ImageFileUtil.isGifFile(file) && destDest == SendMessageToWX.Req.WXSceneSession) {
                    shareGifToWechat(file, destDest);
                    break;
                }
            case JPEG:
            case PNG:
                shareImageToWechat(file, destDest);
                break;
            case MP4:
                scanMediaFile(file, destDest);
                break;
            // Any other type sends nothing.
            default:
        }
    }

    private void scanMediaFile(File file, int destDest) {
        // Null MIME types and a null callback let the scanner infer the type, and nobody is told
        // when it finishes. destDest is not used.
        MediaScannerConnection.scanFile(application, new String[]{file.getAbsolutePath()}, null, null);
    }

    private void shareImageToWechat(File file, int destDest) {
        if (!file.exists()) {
            // Thrown to the caller of shareFile before any Wechat request is built.
            throw new IllegalStateException("没有找到相应文件");
        }
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(file.getAbsolutePath());
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is decoded from the full image and then compressed by WechatUtil.
        msg.thumbData= WechatUtil.compressThumb(BitmapFactory.decodeFile(file.getAbsolutePath()));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("img");
        req.message = msg;
        req.scene = destDest;
        wxApi.sendReq(req);
    }

    /**
     * Unlike shareImageToWechat, this method does not check that the file exists.
     */
    private void shareGifToWechat(File file, int destDest) {
        WXEmojiObject emojiObj = new WXEmojiObject();
        emojiObj.emojiPath = file.getAbsolutePath();

        WXMediaMessage emojiMsg = new WXMediaMessage();
        // The emoji message always carries these fixed title and description strings.
        emojiMsg.title = "Emoji Title";
        emojiMsg.description = "Emoji Description";
        emojiMsg.thumbData = WechatUtil.compressThumb(BitmapFactory.decodeFile(file.getAbsolutePath()));
        emojiMsg.mediaObject = emojiObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("emoji");
        req.message = emojiMsg;
        req.scene = destDest;
        boolean result = wxApi.sendReq(req);
        // The Boolean from sendReq is only logged, under the "ShareImpl" tag.
        Logger.t("ShareImpl").d((Object) ("Share gif to wx result: " + result));
    }

    private String createTransaction(String key) {
        // Appends the current milliseconds to the key; for example, key "img" at 1234 ms gives
        // "img1234". A null key yields the digits alone.
        return key == null? String.valueOf(System.currentTimeMillis()) : key + System.currentTimeMillis();
    }

    /**
     * Share a webpage to QQ/Qzone.
     * @param title Webpage title.
     * @param description Webpage summary.
     * @param remoteFileUrl Webpage url.
     * @param thumbFilePath Thumbnail image, a path on local storage.
     */
    private void shareWebToQQ(String title, String description, String remoteFileUrl, String thumbFilePath) {
        Bundle params = new Bundle();

        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary",  description);
        params.putString("targetUrl",  remoteFileUrl);
        // imageUrl is filled with a local file path, not a remote address.
        params.putString("imageUrl", thumbFilePath);
        // The listener ignores every outcome, as in shareImageToQQ.
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void shareWebToWechat(String title, String description, String remoteFileUrl, String thumbFilePath) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = remoteFileUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is decoded from the local path.
        Bitmap thumb = BitmapFactory.decodeFile(thumbFilePath);
        // If the bitmap's allocated size exceeds 32767, it is scaled by BitmapUtil to fit that
        // many bytes before JPEG encoding.
        if (BitmapUtil.getAllocatedSize(thumb) > 32767) {
            thumb = BitmapUtil.scaleToFitBytes(thumb, 32767L);
        }
        msg.thumbData = BitmapUtil.toJpegBytes(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("webpage");
        req.message = msg;
        // Always the chat scene. shareWebToMoments differs only by using the timeline scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    private void shareWebToMoments(String title, String description, String remoteFileUrl, String thumbFilePath) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = remoteFileUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeFile(thumbFilePath);
        // Uses the same size cap and scaling as shareWebToWechat.
        if (BitmapUtil.getAllocatedSize(thumb) > 32767) {
            thumb = BitmapUtil.scaleToFitBytes(thumb, 32767L);
        }
        msg.thumbData = BitmapUtil.toJpegBytes(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the same "webpage" transaction prefix as the chat share.
        req.transaction = createTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

}
