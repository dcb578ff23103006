// Stand-in for the GDT ad SDK's com.qq.e.ads.banner.ADSize (the SDK isn't served).
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
