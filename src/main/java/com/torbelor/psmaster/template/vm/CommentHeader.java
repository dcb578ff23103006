package com.torbelor.psmaster.template.vm;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;

/**
 * Title row above a comment section. Type 0 heads a template's comments, 1 its hot comments and 2
 * the replies to one comment.
 */
public class CommentHeader extends BaseJalvitiaListItem {
    private final int type;
    private int count;
    private int selectedIndex = -1;

    public CommentHeader(int type) {
        this(type, 0);
    }

    public CommentHeader(int type, int count) {
        this.type = type;
        this.count = count;
    }

    @Override
    public int getViewType() {
        return R.layout.item_comment_header;
    }

    public String getTitle() {
        switch (type) {
            case 1:
                return "热门评论（" + count + "）";
            case 2:
                return "全部回复（" + count + "）";
            default:
                return "全部评论（" + count + "）";
        }
    }

    public int getBackgroundRes() {
        return type == 1 ? R.color.comment_header_hot : R.color.comment_header_normal;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyChange();
    }

    public void setCommentCount(int count) {
        this.count = count;
        notifyChange();
    }

    public void setReplyCount(int count) {
        setCommentCount(count);
    }

    /**
     * A comment was just posted: the count grows by one.
     */
    public void refresh() {
        setCommentCount(count + 1);
    }
}
