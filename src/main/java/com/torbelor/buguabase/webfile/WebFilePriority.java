/*
 * Ranks web files with five fixed priority levels, each holding a numeric weight that parse maps
 * back to its constant.
 */
package com.torbelor.buguabase.webfile;

public enum  WebFilePriority {

    HIGH(100),
    /**
     * 比较靠前
     */
    MPLUS(75),
    /**
     * 中等优先级
     */
    MIDDLE(55),
    /**
     * 比较靠后
     */
    MMINUS(25),
    /**
     * 低优先级
     */
    LOW(10);

    public final long priority;

    WebFilePriority(long priority) {
        this.priority = priority;
    }
    
    /**
     * Compares the value with each weight from HIGH down. Any unmatched value, such as 50 or 0,
     * falls back to LOW rather than failing.
     */
    public static WebFilePriority parse(long priority) {
        return priority == HIGH.priority ? HIGH :
                priority == MPLUS.priority ? MPLUS :
                        priority == MIDDLE.priority ? MIDDLE :
                                priority == MMINUS.priority ? MMINUS :
                                        LOW;
    }
}
