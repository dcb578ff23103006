/*
 * Wraps ShareImpl to convert GIFs bound for Moments. When the destination is MOMENTS and the
 * descriptor says GIF, a new SD-card MP4 file with the same source is created. encodeGifToMp4 is
 * called on the two absolute paths, and the MP4 is then handed to ShareImpl as a MOMENTS share.
 * All other file shares and every webpage share are forwarded unchanged.
 */
package com.torbelor.model.share;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileType;
import com.torbelor.model.util.FFmpegUtil;

import javax.inject.Inject;

public class ShareMp4Impl implements IShare {
    private final ShareImpl shareImpl;
    private final FileManager fileManager;

    @Inject
    public ShareMp4Impl(ShareImpl shareImpl, FileManager fileManager) {
        this.shareImpl = shareImpl;
        this.fileManager = fileManager;
    }

    @Override
    public void shareFile(JalvitiaFile destFile, ShareDest destDest) {
        // The check uses the descriptor's type, not the file content.
        if (destDest == ShareDest.MOMENTS && destFile.getFileDesc().getFileType() == FileType.GIF) {
            JalvitiaFileDesc fileDesc = destFile.getFileDesc();
            // Only the file source is copied. Directory and type are set to SD_CARD and MP4.
            JalvitiaFileDesc mp4FileDesc = JalvitiaFileDesc.builder()
                    .setFileDir(FileDir.SD_CARD)
                    .setFileSource(fileDesc.getFileSource())
                    .setFileType(FileType.MP4)
                    .build();
            JalvitiaFile mp4File = fileManager.createFile(mp4FileDesc);

            FFmpegUtil.encodeGifToMp4(destFile.getFile().getAbsolutePath(), mp4File.getFile().getAbsolutePath());
            // In ShareImpl.shareImage an MP4 takes the MP4 branch, so this file is added to the
            // media store rather than sent in a Wechat request.
            shareImpl.shareFile(mp4File, ShareDest.MOMENTS);
        } else {
            shareImpl.shareFile(destFile, destDest);
        }
    }

    @Override
    public void shareWebpage(String remoteFileUrl, String title, String description, String thumbFilePath, ShareDest destDest) {
        shareImpl.shareWebpage(remoteFileUrl, title, description, thumbFilePath, destDest);
    }
}
