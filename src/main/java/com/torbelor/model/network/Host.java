/*
 * Turns a host authority into an http base URL by adding the scheme and the root path "/" that
 * Retrofit's base URL requires.
 */
package com.torbelor.model.network;

import android.net.Uri;

public class Host {
    private final String authority;

    public Host(String authority) {
        this.authority = authority;
    }

    public String getBaseUrl() {
        return new Uri.Builder()
                .encodedAuthority(authority)
                .scheme("http")
                .path("/")
                .build()
                .toString();
    }
}
