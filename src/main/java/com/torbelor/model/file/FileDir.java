package com.torbelor.model.file;

/**
 * Where createFile places a file; UNKNOWN cannot be used to create a file.
 */
public enum FileDir {
    // 存储到SD卡
    SD_CARD,
    // 缓存，用于临时文件，空间不足时，系统会删除此文件
    CACHE,
    // 内置目录，存储比较核心的文件，不容易删除或腾挪的文件
    INTERNAL,
    // 未知
    UNKNOWN
}
