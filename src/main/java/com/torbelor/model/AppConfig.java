/*
 * Supplies app settings; getHost builds a new Host for a fixed server name on every call.
 */
package com.torbelor.model;

import com.torbelor.model.network.Host;

import javax.inject.Inject;

public class AppConfig {

    @Inject
    public AppConfig() {
    }

    public Host getHost() {
        return new Host("www.app-server.example");
    }

}
