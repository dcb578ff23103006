package com.torbelor.opencv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
