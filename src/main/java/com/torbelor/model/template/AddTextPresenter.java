/*
 * Drives the add-text screen for one source image and one template. The constructor takes the
 * template's first item of type 1 as the text item, along with its style and first position, and
 * reads the image's pixel size without decoding pixels. resizeToFit scales that position into the
 * view's fitted size and records the scale. generateImage later divides the view's rendered bitmap
 * by the same scale and passes it to the generator on an IO thread. attachView must come before
 * start, resizeToFit or generateImage, since all of them call the view.
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.util.MathUtil;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.model.ItemPosition;
import com.torbelor.model.template.model.ItemStyle;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.SizeUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddTextPresenter extends BasePresenter<AddTextContract.View> implements AddTextContract.Presenter {
    @NonNull
    private final Template template;
    @Nullable
    private TemplateItem templateItem;
    @Nullable
    private ItemStyle itemStyle;
    @Nullable
    private ItemPosition itemPosition;
    /**
     * Null until attachView is called, and every view call below assumes it has been set.
     */
    private AddTextContract.View view;
    @NonNull
    private final ITemplateLocalGenerator generator;
    @NonNull
    private final JalvitiaFile sourceFile;
    /**
     * Display width divided by source width. resizeToFit sets it and generateImage uses it to undo
     * the scaling, so generateImage must follow a resizeToFit call that got past its early return.
     */
    private float scale;
    private final JalvitiaSize imageSize;

    @Inject
    public AddTextPresenter(@NonNull JalvitiaFile file, @NonNull Template template, @NonNull ITemplateLocalGenerator generator) {
        this.sourceFile = file;
        this.template = template;
        this.generator = generator;
        try {
            // findTemplateItem also stores its result into templateItem, and findItemStyle reads
            // that field, so this order is required. When no text item exists, the first call
            // throws and itemStyle stays null.
            templateItem = findTemplateItem();
            itemStyle = findItemStyle();
        } catch (TemplateDataErrorException e) {
            // A template without a usable text item is only logged. The null fields then make
            // resizeToFit return 0x0, and make the range and visibility checks accept everything.
            Logger.t(AddTextPresenter.class.getSimpleName()).e(e, "");
        }
        if (templateItem != null && templateItem.getPositions().size() > 0) {
            itemPosition = templateItem.getPositions().get(0);
        }

        File f = file.getFile();
        BitmapFactory.Options options =  new BitmapFactory.Options();
        // With inJustDecodeBounds set, BitmapFactory fills only outWidth and outHeight, so no full
        // bitmap is held just to learn the size.
        options.inJustDecodeBounds = true;
        ImageFileUtil.decodeFileWithOrientation(f.getAbsolutePath(), options);
        imageSize = new JalvitiaSize(options.outWidth, options.outHeight);
    }

    /**
     * 从模板中查询文本对应的 item
     *
     * @return 文本的 item
     * @throws TemplateDataErrorException 模板中没有文本 item
     */
    private TemplateItem findTemplateItem() throws TemplateDataErrorException {
        List<TemplateItem> fileItems = template.getItems();
        int items = fileItems.size();
        for (int i=0; i<items; i++) {
            TemplateItem item = fileItems.get(i);
            // Type 1 marks the text item, the same type the module's item filter accepts, and only
            // the first match is used.
            if (item.getType() == 1) {
                return templateItem = item;
            }
        }

        throw new TemplateDataErrorException();
    }

    @NonNull
    private ItemStyle findItemStyle() throws TemplateDataErrorException {
        ItemStyle style = null;
        if (templateItem != null) {
            style = templateItem.getStyle();
        }

        if (style == null) {
            throw new TemplateDataErrorException();
        }

        return style;
    }

    @Override
    public JalvitiaSize resizeToFit(JalvitiaSize fitSize, boolean needAnimator) {
        JalvitiaSize finalSize;
        if (itemPosition == null || itemStyle == null) {
            // Returns an empty size without touching the view or scale.
            return finalSize =new JalvitiaSize(0, 0);
        }

        finalSize = SizeUtil.fitSize(imageSize, fitSize);
        // Example: if fitSize makes a 2000-wide source 500 wide, scale is 0.25. An 800x200 box at
        // (400, 1200) is then shown as 200x50 at (100, 300).
        scale = finalSize.getWidth() * 1f / imageSize.getWidth();
        JalvitiaSize boxSize = new JalvitiaSize(
                (int) (itemPosition.getWidth() * scale),
                (int) (itemPosition.getHeight() * scale));
        JalvitiaPoint position = new JalvitiaPoint(
                (int) (itemPosition.getX() * scale),
                (int) (itemPosition.getY() * scale));

        view.showTextItem(finalSize, boxSize, position,
                itemStyle.getText(), getTextColor(), getStrokeColor(),
                itemPosition.getAngle(), needAnimator);

        return finalSize;
    }

    /**
     * 获取文本颜色
     *
     * @return 颜色值
     */
    private int getTextColor() {
        return itemStyle != null && !TextUtils.isEmpty(itemStyle.getTextColor())
                ? MathUtil.toColorInt(itemStyle.getTextColor())
                : Color.WHITE;
    }

    /**
     * 获取文本描边颜色
     *
     * @return 颜色值
     */
    private int getStrokeColor() {
        return itemStyle != null && !TextUtils.isEmpty(itemStyle.getBorderColor())
                ? MathUtil.toColorInt(itemStyle.getBorderColor())
                : Color.TRANSPARENT;
    }

    @Override
    public void generateImage() {
        Bitmap bitmap = view.getBitmap();
        if (bitmap == null) {
            view.showFile(sourceFile);
            return;
        }
        view.showLoading(false);
        // Dividing by scale brings the view bitmap back to source resolution. At scale 0.25, a
        // 500x375 bitmap becomes 2000x1500.
        bitmap = Bitmap.createScaledBitmap(bitmap,
                (int) (bitmap.getWidth() / scale),
                (int) (bitmap.getHeight() / scale),
                true);
        // Generation runs on the IO scheduler, and its result or error arrives on the main thread,
        // where both branches hide the loading state.
        Subscription subscription = generator.generate(template, sourceFile.getFile(), bitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaFile>() {
                    @Override
                    public void call(JalvitiaFile file) {
                        view.hideLoading();
                        view.showFile(file);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        view.showError(throwable);
                    }
                });
        // Handed to the base presenter, which tracks it with the presenter's other subscriptions.
        addSubscription(subscription);
    }

    @Override
    public boolean isInTextRange(int length) {
        if (itemPosition == null) {
            return true;
        }

        // The range is half-open. With start 1 and end 20, lengths 1 to 19 pass, while 0 and 20
        // fail.
        return length >= itemPosition.getStart() && length < itemPosition.getEnd();
    }

    /**
     * Returns true when there is no text item. Otherwise it returns true only when the parser
     * finds a position for frameNumber.
     */
    @Override
    public boolean isTextVisible(int frameNumber) {
        // 文字只在它的位置所覆盖的帧上显示
        return templateItem == null
                || new ItemPositionParser().parse(templateItem.getPositions(), frameNumber) != null;
    }

    @Override
    public void detachView() {
        destroy();
    }

    @Override
    public void attachView(AddTextContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Requires attachView to have been called first.
        view.showSourceImage(sourceFile.getFile());
    }

    /**
     * 静态模板数据错误
     */
    public class TemplateDataErrorException extends Exception {
    }
}
