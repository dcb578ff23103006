/*
 * Turns images into videos by building ffmpeg command lines and handing them to FFmpeg.cmd. The
 * frame methods first write each bitmap through BitmapUtil into tempDir as files numbered 0, 1, 2
 * and so on. They then run ffmpeg over that numbered sequence at the given frame rate and empty
 * tempDir afterwards.
 */
package com.torbelor.model.util;

import android.graphics.Bitmap;

import com.torbelor.ffmpeg.FFmpeg;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class FFmpegUtil {
    public static void encodeGifToMp4(String inputPath, String outputPath) {
        // The scale filter rounds width and height down to even numbers, so 301x201 becomes
        // 300x200, because yuv420p output from libx264 needs even dimensions.
        FFmpeg.cmd(String.format(Locale.getDefault(), "ffmpeg -f gif -i %s -c:v libx264 -pix_fmt yuv420p -filter_complex scale=trunc(iw/2)*2:trunc(ih/2)*2 %s", inputPath, outputPath));
    }

    public static void encodePngsToVideo(List<Bitmap> frames, String tempDir, String outputPath, float
            frameRate) {
        for (int i = 0; i < frames.size(); i++) {
            String pngPath = String.format(tempDir + "/%d.png", i);

            BitmapUtil.saveAsPng(frames.get(i), pngPath);
        }

        // After String.format the pattern reads %0d.png, which ffmpeg expands to the unpadded
        // frame numbers 0.png, 1.png and so on written above.
        FFmpeg.cmd(String.format(Locale.getDefault(), "ffmpeg -framerate %.2f -i %s/%%0d.png %s",
                frameRate, tempDir, outputPath));

        // Runs after FFmpeg.cmd returns and removes every file in tempDir, not only the frames
        // written here.
        deleteFilesIn(tempDir);
    }

    public static void encodeJpegsToVideo(List<Bitmap> frames, String tempDir, String outputPath, float
            frameRate) {
        for (int i = 0; i < frames.size(); i++) {
            String jpegPath = String.format(tempDir + "/%d.jpeg", i);

            BitmapUtil.saveBitmap(frames.get(i), jpegPath, Bitmap.CompressFormat.JPEG);
        }

        // Uses the same numbered input pattern as the PNG variant, over .jpeg files.
        FFmpeg.cmd(String.format(Locale.getDefault(), "ffmpeg -framerate %.2f -i %s/%%0d.jpeg %s",
                frameRate, tempDir, outputPath));

        deleteFilesIn(tempDir);
    }

    /**
     * Deletes the direct children of dirPath but keeps the directory itself.
     */
    private static void deleteFilesIn(String dirPath) {
        File file = new File(dirPath);

        for (String child : file.list()) {
            new File(dirPath, child).delete();
        }
    }
}
