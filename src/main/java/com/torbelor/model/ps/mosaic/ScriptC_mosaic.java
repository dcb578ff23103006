/*
 * Wraps a RenderScript script named mosaic, loaded from the 32- and 64-bit bitcode that
 * mosaicBitCode supplies. The two synchronized setters hand an allocation to the inherited a
 * method with index 0 or 1 and keep it in a field. runMosaicWithOptions first checks that both
 * allocations pass the element test against rgba8888Element and that six paired values from their
 * Types match. It throws RSRuntimeException otherwise, and only then calls a with index 0, the two
 * allocations and the options.
 */
package com.torbelor.model.ps.mosaic;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;
import android.support.v8.renderscript.Type;

public class ScriptC_mosaic extends ScriptC {
    private Element byteElement;
    private Element intElement;
    private Element rgba8888Element;
    private Allocation inputAllocation;
    private Allocation outputAllocation;

    public synchronized void setInputAllocation(Allocation allocation) {
        this.a(0, allocation);
        this.inputAllocation = allocation;
    }

    public synchronized void setOutputAllocation(Allocation allocation) {
        this.a(1, allocation);
        this.outputAllocation = allocation;
    }

    public void runMosaic(Allocation input, Allocation output) {
        // Same as runMosaicWithOptions with null options.
        this.runMosaicWithOptions(input, output, null);
    }

    public void runMosaicWithOptions(Allocation input, Allocation output, Script.LaunchOptions options) {
        if (!input.a().a().a(this.rgba8888Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        } else if (!output.a().a().a(this.rgba8888Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        } else {
            Type inputTypeMosaic = input.a();
            Type outputTypeMosaic = output.a();
            // Any difference in these six paired values between the input and output Types stops
            // the run with the dimension mismatch exception before anything reaches a.
            if (inputTypeMosaic.i() != outputTypeMosaic.i()
                    || inputTypeMosaic.d() != outputTypeMosaic.d()
                    || inputTypeMosaic.e() != outputTypeMosaic.e()
                    || inputTypeMosaic.f() != outputTypeMosaic.f()
                    || inputTypeMosaic.h() != outputTypeMosaic.h()
                    || inputTypeMosaic.g() != outputTypeMosaic.g()) {
                throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
            }
            this.a(0, input, output, null, options);
        }
    }

    public ScriptC_mosaic(RenderScript rs) {
        super(rs, "mosaic", mosaicBitCode.getBitCode32(), mosaicBitCode.getBitCode64());
        this.byteElement = Element.b(rs);
        this.intElement = Element.c(rs);
        this.rgba8888Element = Element.h(rs);
    }
}
