/*
 * Estimates spare heap in bytes: the maximum heap minus the heap currently allocated, minus a 30
 * MB margin, and never below 0.
 */
package com.torbelor.model.util;

public class MemoryUtil {

    /**
     * 获取可用内存。
     *
     * @return 单位是字节。将当前 App 可用的最大内存，减去已使用内存，再减掉 30MB，最小为 0。
     */
    public static long getAvailableMemory() {
        Runtime runtime = Runtime.getRuntime();

        return Math.max(
                (runtime.maxMemory() - runtime.totalMemory() - 30 * 1024 * 1024),
                0
        );
    }

}
