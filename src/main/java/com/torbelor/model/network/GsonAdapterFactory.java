/*
 * Exposes the generated factory so callers register every model adapter in one call.
 */
package com.torbelor.model.network;

import com.google.gson.TypeAdapterFactory;

public abstract class GsonAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory createFactory() {
        return new AutoValueGson_GsonAdapterFactory();
    }
}
