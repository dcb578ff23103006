/*
 * Maps file descriptions to java.io.File paths under the Application's storage and copies files
 * between those places. describeFile infers a type for an existing file. createFile turns a
 * description into a path without creating the file. copyToDir and getSdCardFile build a target
 * description, pass it to createFile, then stream the bytes with copyFile.
 */
package com.torbelor.model.file;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.model.util.ImageFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

public class FileManager {
    private final Application application;

    @Inject
    public FileManager(Application application) {
        this.application = application;
    }

    /**
     * 描述一个文件；返回文件的描述
     */
    public JalvitiaFileDesc describeFile(File file) {
        // PNG is the fallback for any file that is neither GIF nor has a known extension, e.g.
        // 'photo.webp'.
        FileType type = FileType.PNG;
        if (ImageFileUtil.isGifFile(file)) {
            type = FileType.GIF;
        } else {
            int i = file.getName().lastIndexOf('.');
            // The dot must be neither first nor last: '.jpg' (i = 0) stays PNG, while 'a.JPG' (i =
            // 1, length 5) gives 'JPG' and so JPEG.
            if (i > 0 && i < file.getName().length() - 1) {
                String extension = file.getName().substring(i + 1);
                if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                    type = FileType.JPEG;
                } else if (extension.equalsIgnoreCase("png")) {
                    type = FileType.PNG;
                } else if (extension.equalsIgnoreCase("mp4")) {
                    type = FileType.MP4;
                }
            }
        }

        // Because the directory is UNKNOWN, passing this result straight to createFile reaches the
        // default branch and throws.
        return JalvitiaFileDesc.builder()
                .setFileSource(FileSource.OTHERS)
                .setFileType(type)
                .setFileDir(FileDir.UNKNOWN)
                .build();
    }

    /**
     * 根据文件信息创建一个BuguaFile. 并不会实际创建文件，只会在对应的目录下
     * 提供一个可用于创建的文件。
     */
    public JalvitiaFile createFile(JalvitiaFileDesc desc) {
        String fileName;
        // Type JPEG with name 'face' gives 'face.jpeg'; a null or empty name uses the current
        // milliseconds, so two calls in the same millisecond get the same name.
        if (TextUtils.isEmpty(desc.getFileName())) {
            fileName = System.currentTimeMillis() + getExtension(desc.getFileType());
        } else {
            fileName = desc.getFileName() + getExtension(desc.getFileType());
        }

        File file;
        switch (desc.getFileDir()) {
            case SD_CARD:
                // The folder is named by the source's string resource and is created if absent;
                // the file itself is not.
                File jalvitia = getExternalFile(application.getString(desc.getFileSource().nameRes));

                if (!jalvitia.exists()) {
                    jalvitia.mkdirs();
                }

                file = new File(jalvitia, fileName);
                break;
            case CACHE:
                // cache文件夹，当空间不足时，系统会删除。
                file = new File(application.getCacheDir(), fileName);
                break;
            case INTERNAL:
                File dir = application.getDir(application.getString(desc.getFileSource().nameRes), Context.MODE_PRIVATE);
                file = new File(dir, fileName);
                break;
            default:
                throw new IllegalStateException("Unknown file dir.");
        }

        return JalvitiaFile.builder().setFileDesc(desc).setFile(file).build();
    }

    public File createDownloadFile(String url) {
        // Names the file by the current milliseconds inside the private 'download' directory,
        // which getDir creates if needed.
        File dir = application.getDir("download", Context.MODE_PRIVATE);
        return new File(dir, System.currentTimeMillis() + "");
    }

    public JalvitiaFile copyToDir(JalvitiaFile in, FileDir dir) {
        if (in.getFileDesc().getFileDir().equals(dir)) {
            // 目标位置是同一个目录，直接返回
            return in;
        }

        // The name is not copied, so the target gets a timestamp name in the new directory.
        JalvitiaFileDesc fileDesc = in.getFileDesc();
        JalvitiaFileDesc outFileDesc = JalvitiaFileDesc.builder().setFileSource(fileDesc.getFileSource())
                .setFileType(fileDesc.getFileType())
                .setFileDir(dir)
                .build();

        JalvitiaFile out = createFile(outFileDesc);

        try {
            copyFile(in.getFile(), out.getFile());
        } catch (IOException e) {
            Logger.t("FileManager").e(e, "Copy to destination.");
            // A failed copy returns the input unchanged, just as a same-directory request does.
            return in;
        }
        return out;
    }

    public File getSdCardFile(JalvitiaFile input) {
        File out;
        // A file already on the SD card comes back as the same File; otherwise a copy is made
        // there, falling back to the original on IOException.
        if (input.getFileDesc().getFileDir() == FileDir.SD_CARD) {
            out = input.getFile();
        } else {
            JalvitiaFileDesc fileDesc = input.getFileDesc();
            JalvitiaFileDesc outFileDesc = JalvitiaFileDesc.builder().setFileSource(fileDesc.getFileSource())
                    .setFileType(fileDesc.getFileType())
                    .setFileDir(FileDir.SD_CARD)
                    .build();
            JalvitiaFile jalvitiaFile = createFile(outFileDesc);
            try {
                copyFile(input.getFile(), jalvitiaFile.getFile());
                out = jalvitiaFile.getFile();
            } catch (IOException e) {
                Logger.t("FileManager").e(e, "Copy to sdcard.");
                out = input.getFile();
            }
        }

        return out;
    }

    public static void copyFile(File sourceFile, File targetFile) throws IOException {
        InputStream inBuff = null;
        FileOutputStream outBuff = null;
        // A missing source throws nothing and creates nothing, so copyToDir still returns the new
        // target, which does not exist.
        if (sourceFile.exists()) {
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            try {
                // 新建文件输入流
                inBuff = new FileInputStream(sourceFile);
                // 新建文件输出流
                outBuff = new FileOutputStream(targetFile);
                // 缓冲数组
                byte[] b = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1; e.g. 2500 bytes are written as
                // 1024, 1024 and 452.
                while ((len = inBuff.read(b)) != -1) {
                    outBuff.write(b, 0, len);
                }
            } finally {
                try {
                    // Closes both streams even when the copy throws; close errors are printed and
                    // swallowed, while copy errors still propagate.
                    if (inBuff != null)
                        inBuff.close();
                    if (outBuff != null)
                        outBuff.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String getExtension(FileType type) {
        return "." + type.name().toLowerCase();
    }

    //获取SD卡上的指定文件夹
    private File getExternalFile(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }
}
