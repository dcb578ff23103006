/*
 * Runs an ffmpeg command line through a native library that is loaded when the class is first
 * used.
 */
package com.torbelor.ffmpeg;

import com.torbelor.buguabase.fragmework.NotProguard;

@NotProguard
public class FFmpeg {

    static {
        System.loadLibrary("ffmpeg");
    }

    /**
     * Splits on each single space, so no argument can itself contain a space. The array length
     * becomes the argument count.
     */
    public static int cmd(String cmd) {
        String[] args = cmd.split(" ");
        return ffmpegcore(args.length, args, true);
    }


    private static native int ffmpegcore(int argc, String[] argv, boolean showProgress);
}
