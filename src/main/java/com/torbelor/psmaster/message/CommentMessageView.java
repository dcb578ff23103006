/*
 * A RecyclerView that lists comment messages through a JalvitiaRecyclerViewAdapter with two row
 * layouts: comment rows and space rows. Callers append pages with showMessages. An empty page ends
 * paging with a no-more state, and a non-empty one re-enables load more. The adapter's load-more
 * requests are forwarded to the Callback given to setCallback. A private item decoration draws a
 * thin divider under each comment row. Comment rows build their sender line from the user captured
 * in the constructor.
 */
package com.torbelor.psmaster.message;

import android.content.Context;
import android.databinding.Bindable;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.account.User;
import com.torbelor.model.message.CommentMessage;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.sp.UserSp;
import com.torbelor.psmaster.template.CommentActivityStarter;
import com.torbelor.psmaster.util.StringUtil;
import com.torbelor.psmaster.view.SpaceItem;

import java.util.List;

public class CommentMessageView extends RecyclerView {
    /**
     * Holds every row, including the leading space row, so its item list decides both emptiness
     * and which row is last.
     */
    private JalvitiaRecyclerViewAdapter adapter;
    private User currentUser;
    /**
     * May be null; load-more requests are ignored until one is set.
     */
    private Callback callback;

    public interface Callback {
        void onLoadMore();
    }

    public CommentMessageView(Context context) {
        this(context, null);
    }

    public CommentMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(0xfff8f8f8);
        adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(context))
                .addType(R.layout.item_comment_message, 132)
                .addType(R.layout.item_space, 132)
                .setLoadMoreListener(new JalvitiaRecyclerViewAdapter.ILoadMore() {
                    @Override
                    public void onLoadMore() {
                        if(callback != null) {
                            callback.onLoadMore();
                        }
                    }
                }).build();

        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);

        addItemDecoration(new Decoration());

        // Read once here, so rows show the user as stored when this view was created.
        currentUser = UserSp.getInstance(context).getUser();
    }


    /**
     * Appends one page and refreshes the whole adapter. Example: a first call with 3 messages
     * gives space, C1, C2, C3 with load more on. A second call with an empty list then widens C3's
     * margin from 12dp to 16dp and shows no more.
     */
    public void showMessages(List<CommentMessage> messages) {

        if(messages.isEmpty()) {
            List<IJalvitiaListItem> currentItems = adapter.getItems();
            if(!currentItems.isEmpty()) {
                IJalvitiaListItem lastItem =  currentItems.get(currentItems.size() - 1);
                // Only a comment row gets the wider end-of-list margin.
                if(lastItem instanceof CommentMessageItem) {
                    CommentMessageItem messageItem = (CommentMessageItem) lastItem;
                    messageItem.setMargin(SizeUtil.dpToPx(16.0F, getContext()));
                }
            }

            adapter.showNoMore();
        } else {

            // The space row is added only before the first page, so it stays the first row.
            if(adapter.getItems().isEmpty()) {
                SpaceItem spaceItem = new SpaceItem(SizeUtil.dpToPx(12.0F, getContext()));
                adapter.addItem(spaceItem);
            }

            for (CommentMessage message : messages) {
                CommentMessageItem item = new CommentMessageItem(message);
                adapter.addItem(item);
            }

            adapter.enableLoadMore();
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Counts the space row too, so after any non-empty page this stays false.
     */
    public boolean isMessageListEmpty() {
        return adapter.getItems().isEmpty();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Leaves the rows in place and switches the adapter to its load error state.
     */
    public void showLoadError() {
        adapter.showLoadError();
        adapter.notifyDataSetChanged();
    }

    /**
     * One list row backed by a CommentMessage. Its getters expose the row's display text and
     * margin, and onItemClick opens the comment screen for the message's comment.
     */
    public class CommentMessageItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private CommentMessage message;
        private int margin;

        CommentMessageItem(CommentMessage message) {
            this.message = message;
            // Default 12dp; showMessages raises it to 16dp on the last row once paging ends.
            margin = SizeUtil.dpToPx(12.0F, getContext());
        }

        @Override
        public int getViewType() {
            return R.layout.item_comment_message;
        }

        public CommentMessage getMessage() {
            return message;
        }

        public String getPreviewText() {
            return pickPreview(message.getImage(), message.getText());
        }

        /**
         * The current user's name, a full-width colon, then the preview of the message's comment.
         * A comment with a picture reads as the name followed by the image placeholder.
         */
        public String getSenderInfo() {
            return currentUser.getName() + "：" + pickPreview(message.getComment().getPictureUrl(),
                    message.getComment().getContent());
        }

        public String getTime() {
            return StringUtil.formatRelativeTime(message.getTime());
        }

        @Bindable
        public int getMargin() {
            return margin;
        }

        /**
         * notifyPropertyChanged tells data binding observers that the margin changed, so the bound
         * row updates without a rebind.
         */
        public void setMargin(int margin) {
            this.margin = margin;
            notifyPropertyChanged(88);
        }

        /**
         * A non-empty image wins: the placeholder is returned and the text is ignored. A null or
         * empty image falls back to the text, which may itself be null.
         */
        private String pickPreview(String image, String text) {
            return !TextUtils.isEmpty(image) ? "[图片]" : text;
        }

        public void onItemClick(View view) {
            CommentActivityStarter.start(getContext(), message.getComment());
        }
    }

    private class Decoration extends RecyclerView.ItemDecoration {
        private Drawable dividerDrawable;

        Decoration() {
            this.dividerDrawable = new ColorDrawable(0xffe6e6e6);
        }

        /**
         * Draws a divider under each comment row, indented 60dp past the left padding and running
         * to the right padding edge.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int paddingLeft = parent.getPaddingLeft();
            int dividerLeft = paddingLeft + SizeUtil.dpToPx(60.0F, parent.getContext());
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            // Every attached child is checked; only comment rows get a divider.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int itemPosition = parent.getChildAdapterPosition(child);
                int type = adapter.getItemViewType(itemPosition);
                if (type == R.layout.item_comment_message) {
                    // The bottom includes the row's bottom margin and its current translationY, so
                    // the divider follows a row while it animates.
                    int bottom = child.getBottom()
                            + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                            + Math.round(ViewCompat.getTranslationY(child));
                    // The divider is 0.5dp tall and starts at the row's bottom.
                    int dividerHeight = bottom + SizeUtil.dpToPx(0.5f, parent.getContext());
                    this.dividerDrawable.setBounds(dividerLeft, bottom, right, dividerHeight);
                    this.dividerDrawable.draw(c);
                }
            }
        }
    }
}
