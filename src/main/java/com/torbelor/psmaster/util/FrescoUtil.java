/*
 * Looks up an image's file in Fresco's main disk cache.
 */
package com.torbelor.psmaster.util;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;

public class FrescoUtil {

    /**
     * The file of the url's image in Fresco's disk cache, or null if it is not cached.
     */
    public static File getCachedFile(String url) {
        // Builds the same encoded cache key the pipeline would use for a plain request of this
        // url, with no caller context.
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance()
                .getEncodedCacheKey(ImageRequest.fromUri(url), null);
        BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache()
                .getResource(cacheKey);
        // Only a file-backed resource yields a File; a missing entry gives null.
        return resource instanceof FileBinaryResource
                ? ((FileBinaryResource) resource).getFile() : null;
    }
}
