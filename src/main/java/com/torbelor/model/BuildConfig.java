package com.torbelor.model;

public final class BuildConfig {
}
