/*
 * ScriptC subclass whose protected constructor passes null for all four superclass arguments.
 */
package com.torbelor.model.ps.mosaic;

import android.support.v8.renderscript.ScriptC;

public class ScriptC_sobel extends ScriptC {
    protected ScriptC_sobel() {
        super(null, null, null, null);
    }
}
