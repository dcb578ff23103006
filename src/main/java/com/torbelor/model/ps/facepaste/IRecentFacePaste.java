/*
 * Stores and returns recently applied face stickers for the presenter's recently-used section.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.model.ps.imagepaste.PasteItem;

import java.util.List;

public interface IRecentFacePaste {
    List<PasteItem> getRecentItems();

    /**
     * 向表情的最近列表中保存当前使用过的表情
     */
    void addRecentItem(PasteItem item);
}
