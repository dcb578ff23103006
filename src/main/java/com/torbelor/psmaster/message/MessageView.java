package com.torbelor.psmaster.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.message.Message;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.template.CommentActivityStarter;
import com.torbelor.psmaster.template.SingleTemplateActivityStarter;
import com.torbelor.psmaster.util.StringUtil;
import com.torbelor.psmaster.view.SpaceItem;

import java.util.List;

public class MessageView extends RecyclerView {
    private JalvitiaRecyclerViewAdapter adapter;
    private Callback callback;

    public MessageView(Context context) {
        this(context, null);
    }

    /**
     * Vertical list of message items with an optional leading space item and load-more support.
     */
    public MessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(context))
                .addType(R.layout.item_message, 132)
                .addType(R.layout.item_space, 132)
                .setLoadMoreListener(new JalvitiaRecyclerViewAdapter.ILoadMore() {
                    @Override
                    public void onLoadMore() {
                        // The callback may not be set yet when load-more fires, so a null callback
                        // is skipped.
                        if (callback != null) {
                            callback.onLoadMore();
                        }
                    }
                })
                .build();
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        addItemDecoration(new Decoration());
    }

    /**
     * A null list throws. An empty list shows the no-more state without adding items.
     */
    public void addMessages(List<Message> messages) {
        if (messages.isEmpty()) {
            adapter.showNoMore();
        } else {
            // Only the first non-empty batch gets the 12dp top spacer.
            if (adapter.getItems().isEmpty()) {
                adapter.addItem(new SpaceItem(SizeUtil.dpToPx(12, getContext())));
            }
            for (Message message : messages) {
                MessageItem item = new MessageItem(message);
                adapter.addItem(item);
            }
            adapter.enableLoadMore();
        }

        // Runs on both paths so the footer state change is drawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * The spacer counts as an item, so this stays true only until the first non-empty batch
     * arrives.
     */
    public boolean isMessageListEmpty() {
        return adapter.getItems().isEmpty();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Leaves existing items in place. It only switches the adapter to its load-error state.
     */
    public void clearMessages() {
        adapter.showLoadError();
        adapter.notifyDataSetChanged();
    }

    public interface Callback {
        void onLoadMore();
    }

    public class MessageItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private Message message;
        private String title;

        MessageItem(Message message) {
            this.message = message;

            buildTitle();
        }

        @Override
        public int getViewType() {
            return R.layout.item_message;
        }

        public Message getMessage() {
            return this.message;
        }

        public String getActionText() {
            // The suffix depends on whether a parent comment exists: no parent uses "评论",
            // otherwise "回复".
            return "赞了你的" + (message.getComment() == null ? "评论" : "回复");
        }

        public String getContent() {
            return StringUtil.formatRelativeTime(message.getTime());
        }

        public String getTitle() {
            return title;
        }

        /**
         * 如果无图，返回 View.VISIBLE，否则返回 View.GONE
         */
        public int getPlaceholderVisibility() {
            // TextUtils.isEmpty treats a null URL as no image. This is always the opposite of
            // getThumbnailVisibility.
            return TextUtils.isEmpty(message.getImage()) ? View.VISIBLE : View.GONE;
        }

        public int getThumbnailVisibility() {
            return TextUtils.isEmpty(message.getImage()) ? View.GONE : View.VISIBLE;
        }

        public void onItemClick(View view) {
            // 如果是评论，跳转到模板页
            if (message.getComment() == null) {
                // The route depends on getParentComment: null opens the template, otherwise it
                // opens the parent comment.
                SingleTemplateActivityStarter.start(getContext(), message.getRecommendId());
            } else {
                // 回复
                CommentActivityStarter.start(getContext(), message.getComment());
            }
        }

        private void buildTitle() {
            // 超过三行时截断到第三行，并以省略号结尾
            title = "“" + message.getText() + "”";
            // Measured at 13dp across 54dp, and these must match the title view for the line count
            // to hold.
            Paint paint = new Paint();
            paint.setTextSize(SizeUtil.dpToPx(13, getContext()));
            TextPaint textPaint = new TextPaint(paint);
            int width = SizeUtil.dpToPx(54, getContext());
            int lines = countLines(title, textPaint, width);
            if (lines > 3) {
                // Rebuilt without the closing quote, so the quote is added only after the dots.
                title = "“" + message.getText();
                StaticLayout staticLayout = new StaticLayout(title, textPaint, width,
                        Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
                // Line index 2 is the third line, and everything after it is dropped.
                int start = staticLayout.getLineStart(2);
                int end = staticLayout.getLineEnd(2);
                float lineWidth = staticLayout.getLineWidth(2);
                float dotsWidth = paint.measureText("...”");
                // Trims characters from the end of the third line until that line plus the dots
                // and quote fit in the width.
                while (width < lineWidth + dotsWidth) {
                    CharSequence subSequence = title.subSequence(start, --end);
                    lineWidth = paint.measureText(subSequence.toString());
                }

                title = title.subSequence(0, end) + "...”";
            }
        }

        private int countLines(CharSequence text, TextPaint textPaint, int width) {
            StaticLayout staticLayout = new StaticLayout(text, textPaint, width, Layout
                    .Alignment
                    .ALIGN_NORMAL, 1, 0, true);
            return staticLayout.getLineCount();
        }
    }

    private class Decoration extends ItemDecoration {
        /**
         * A single drawable is reused, and its bounds are reset for each child before drawing.
         */
        private Drawable dividerDrawable = new ColorDrawable(0xffe6e6e6);

        Decoration() {
        }

        // 在每条消息下方画分割线
        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
            int left = parent.getPaddingLeft() + SizeUtil.dpToPx(60, parent.getContext());
            int right = parent.getWidth() - parent.getPaddingRight();
            // Every attached child is checked; only message rows get a divider.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // Only message rows get a divider. The spacer row gets none.
                if (adapter.getItemViewType(position) == R.layout.item_message) {
                    LayoutParams params = (LayoutParams) child.getLayoutParams();
                    // Bottom margin and translationY are included so the line follows a moving
                    // row.
                    int top = child.getBottom() + params.bottomMargin + Math.round
                            (ViewCompat.getTranslationY(child));
                    int bottom = top + SizeUtil.dpToPx(0.5f, parent.getContext());
                    dividerDrawable.setBounds(left, top, right, bottom);
                    dividerDrawable.draw(canvas);
                }
            }
        }
    }
}
