package com.torbelor.buguabase.ui;

/**
 * 所有的RecyclerView Item都应实现该接口
 */
public interface IJalvitiaListItem {

    /**
     * 各item根据数据妥善构造相应的类型
     * @return  item的视图类型
     */
    int getViewType();

    /**
     * item 视图创建完成，可以对视图进行一些特殊的处理
     * @param viewHolder    view holder
     */
    void bind(JalvitiaViewHolder viewHolder);

    /**
     * 将 item 的选择状态变更为 selected
     * @param selected 是否被选中
     */
    void setSelected(boolean selected);

    /**
     * 设置 Item 被选中时的回调
     * @param selectedCallback 被选中时的回调
     */
    void setSelectedCallback(ISelectedCallback selectedCallback);

    /**
     * JalvitiaRecyclerViewAdapter implements this to deselect the previous item; BaseJalvitiaListItem
     * calls it only on selection, and again when the callback is set on an item that is already
     * selected.
     */
    interface ISelectedCallback {

        /**
         * item 确定被选中时回调。这里类似于 RadioButton，同时只能有一个 item 被选中
         * @param selectedItem 被选中的 item
         */
        void onItemSelected(IJalvitiaListItem selectedItem);
    }
}
