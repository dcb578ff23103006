/*
 * Routes local generation by file type: GIF sources go to the GIF generator, and every other file
 * goes to the JPEG generator, with the template and bitmaps passed through unchanged.
 */
package com.torbelor.model.template.impl;

import android.graphics.Bitmap;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.ITemplateLocalGenerator;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.util.ImageFileUtil;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;

public class TemplateLocalGeneratorImpl implements ITemplateLocalGenerator {

    private final GifTemplateLocalGenerator gifGenerator;
    private final JpegTemplateLocalGenerator jpegGenerator;

    @Inject
    public TemplateLocalGeneratorImpl(GifTemplateLocalGenerator gifGenerator, JpegTemplateLocalGenerator jpegGenerator) {
        this.gifGenerator = gifGenerator;
        this.jpegGenerator = jpegGenerator;
    }

    /**
     * 生成本地表情文件
     *
     * @param template 待生成的表情模板
     * @param file 待生成图片的原始图片
     * @return emoticon 已生成的表情文件
     */
    @Override
    public Observable<JalvitiaFile> generate(Template template, File file, Bitmap... bitmap) {
        // The file type is tested when generate is called, not on subscription; both generators
        // hold back their own work until the returned observable is subscribed.
        if (ImageFileUtil.isGifFile(file)) {
            return gifGenerator.generate(template, file, bitmap);
        } else {
            return jpegGenerator.generate(template, file, bitmap);
        }
    }
}
