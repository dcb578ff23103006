package com.torbelor.feedback;

public final class BuildConfig {
}
