package com.torbelor.psmaster.smearphoto.render;

/**
 * Adds a full redraw of the board on top of the per-pic printing that IFrameLayoutPrinter offers.
 */
public interface IPastePicRender extends IFrameLayoutPrinter {
    /**
     * Render all pics contained in IPastePicBoard.
     */
    void renderAll();
}
