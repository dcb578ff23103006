/*
 * Supported formats; FileManager uses the lower-cased constant name as the file extension.
 */
package com.torbelor.model.file;

public enum FileType {
    PNG,
    JPEG,
    WEBP,
    MP4,
    GIF
}
