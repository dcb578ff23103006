/*
 * Names the filter kinds that ImageFilterImpl.applyFilter receives to choose how each frame is
 * processed.
 */
package com.torbelor.model.ps.imagefilter;

public enum ImageFilterType {
    /**
     * 原图
     */
    ORIGIN,
    /**
     * 处理后乘一下绿色
     */
    GREEN_MULTIPLY,
    /**
     * 覆盖时光飞逝的封面图
     */
    TIME_FLIES,
    /**
     * 三维特效
     */
    THREE_D,
}
