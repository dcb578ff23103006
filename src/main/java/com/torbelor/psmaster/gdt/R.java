package com.torbelor.psmaster.gdt;

public final class R {
    public static final class string {
        public static final int app_name=2131623978;
    }
}
