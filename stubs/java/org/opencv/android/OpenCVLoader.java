// Replacement for OpenCV's Android loader (org.opencv.android.OpenCVLoader): loads the OpenCV
// natives that org.openpnp:opencv carries for this machine (x86_64 or ARMv8 Linux).
package org.opencv.android;

import nu.pattern.OpenCV;

public class OpenCVLoader {

    /**
     * Loads the OpenCV native library bundled in the openpnp jar. Returns false when it can't be
     * loaded here.
     */
    public static boolean initDebug() {
        try {
            OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }
}
