/*
 * Enumerates the seven states a web file can hold.
 */
package com.torbelor.buguabase.webfile;

/**
 * web文件状态
 */
public enum WebFileStatus {
    WAITING,

    EXECUTING,

    PAUSE,

    PAUSE_STICK,

    DONE,

    FAILED,

    IGNORE
}
