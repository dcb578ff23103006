package com.torbelor.buguabase.fragmework;

/**
 * 标注类不进行 proguard 操作
 */
public @interface NotProguard {
}
