/*
 * Three states, NORMAL, EDITING_NONE and EDITING, with no fields or methods.
 */
package com.torbelor.model.template.model;

/**
 * 本地脸谱历史记录的状态
 */
public enum LocalFaceHistoryStatus {
    NORMAL,
    EDITING_NONE,
    EDITING
}
