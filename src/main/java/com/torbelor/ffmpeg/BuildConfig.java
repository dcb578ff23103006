package com.torbelor.ffmpeg;

public final class BuildConfig {
}
