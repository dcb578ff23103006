package com.torbelor.psmaster.gdt;

public final class BuildConfig {
}
