package com.torbelor.model.template;

import android.graphics.Bitmap;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.model.Template;

import java.io.File;

import rx.Observable;

/**
 * 在本地用模板生成表情
 */
public interface ITemplateLocalGenerator {
    /**
     * @param template 模板
     * @param file 模板的底图文件（JPEG 或 GIF）
     * @param bitmap 依次放进模板元素中的图片
     * @return 生成的文件
     */
    Observable<JalvitiaFile> generate(Template template, File file, Bitmap... bitmap);
}
