package com.torbelor.baseres;

public final class BuildConfig {
}
