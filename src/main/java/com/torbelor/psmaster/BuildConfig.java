package com.torbelor.psmaster;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
