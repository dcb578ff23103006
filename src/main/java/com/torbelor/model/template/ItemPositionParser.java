package com.torbelor.model.template;

import android.support.annotation.Nullable;

import com.torbelor.model.template.model.ItemPosition;

import java.util.List;

import javax.inject.Inject;

/**
 * 找出模板元素在某一帧中的位置
 */
public class ItemPositionParser {
    @Inject
    public ItemPositionParser() {
    }

    /**
     * @param positions 元素的各个位置，每个位置对应第 start 帧到第 end 帧（含）
     * @param frameIndex 帧序号，静态图片为 0
     * @return 该帧中的位置；元素不在这一帧出现时为 null
     */
    @Nullable
    public ItemPosition parse(List<ItemPosition> positions, int frameIndex) {
        for (ItemPosition position : positions) {
            if (frameIndex >= position.getStart() && frameIndex <= position.getEnd()) {
                return position;
            }
        }

        return null;
    }
}
