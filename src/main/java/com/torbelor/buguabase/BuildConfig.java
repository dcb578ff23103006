package com.torbelor.buguabase;

public final class BuildConfig {
}
