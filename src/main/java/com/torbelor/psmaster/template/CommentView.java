/*
 * Shows one comment thread as a scrolling list: the parent comment first, then a reply-count
 * header, then replies, with a placeholder when the first page is empty. setParentComment must run
 * before showComments or appendComment, since it puts the parent at adapter index 0 and creates
 * the header both rely on. The parent and every reply are CommentItem rows that bind their own
 * data, resize their photo once it loads, and apply a like locally before telling the Callback. A
 * decoration draws a one-dp divider under each comment row, and load-more requests are forwarded
 * to the Callback.
 */
package com.torbelor.psmaster.template;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemComment2Binding;
import com.torbelor.psmaster.eventbus.CommentEvent;
import com.torbelor.psmaster.personal.LoginActivity;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.template.vm.CommentHeader;
import com.torbelor.psmaster.template.vm.EmptyItem;
import com.torbelor.psmaster.util.StringUtil;
import com.torbelor.psmaster.view.ResizeDraweeView;

import org.greenrobot.eventbus.EventBus;

public class CommentView extends RecyclerView {
    private JalvitiaRecyclerViewAdapter adapter;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xfff8f8f8);
        JalvitiaRecyclerViewAdapter.Builder builder = new JalvitiaRecyclerViewAdapter.Builder
                (LayoutInflater.from
                        (context));

        // All three row layouts are registered the same way; the listener forwards load-more
        // requests to the callback and does nothing while no callback is set.
        adapter = builder
                .addType(R.layout.item_comment_2, 132)
                .addType(R.layout.item_comment_header, 132)
                .addType(R.layout.item_empty_comment, 132)
                .setLoadMoreListener(new JalvitiaRecyclerViewAdapter.ILoadMore() {
                    @Override
                    public void onLoadMore() {
                        if (callback != null) {
                            callback.onLoadMore();
                        }
                    }
                }).build();
        // showNoMore in showComments shows this layout at the end of the list.
        adapter.setNoMoreLayoutRes(R.layout.no_more_reply);
        // Load-more stays off until showComments receives a non-empty page.
        adapter.setHasLoadMore(false);

        // The top-snapping layout manager makes scrollToFirstComment bring its target to the top.
        setLayoutManager(new LinearLayoutManagerWithSmoothScroller(context));
        setAdapter(adapter);
        addItemDecoration(new Decoration());

        // Read by every CommentItem when its like is clicked.
        this.loginSp = new LoginSp(context);
    }

    public void setParentComment(Comment parentComment) {
        // The parent becomes adapter item 0; getParentComment and appendComment read it back from
        // that index.
        CommentItem item = new CommentItem(parentComment);
        item.setPosition(-1);
        adapter.addItem(item);
        adapter.notifyDataSetChanged();

        // The header is only created here, with the parent's current reply count; showComments
        // adds it to the list later.
        headerItem = new CommentHeader(2, parentComment.getCommentNumber());
    }

    private CommentHeader headerItem;
    private EmptyItem emptyItem;
    /**
     * Adapter index just after the header, where appendComment inserts new replies.
     */
    private int headerInsertIndex;

    public void showComments(TemplateCommentResponse response, boolean isFirstPage) {
        // The header is added once, on the first call: with the parent at index 0 the header lands
        // at index 1, the data count becomes 2, and headerInsertIndex is 2.
        if (!adapter.containsItem(headerItem)) {
            headerItem.setSelectedIndex(0);
            adapter.addItem(headerItem);
            headerInsertIndex = adapter.getDataCount();
        }

        // An empty first page shows the placeholder, kept in emptyItem so appendComment can remove
        // it; an empty later page instead marks the end of the list.
        if (response.getComments().isEmpty()) {
            if (isFirstPage) {
                emptyItem = new EmptyItem(0, "还没有人回复过TA");
                adapter.addItem(emptyItem);
            } else {
                adapter.showNoMore();
            }
        } else {
            for (Comment comment : response.getComments()) {
                CommentItem item = new CommentItem(comment);
                adapter.addItem(item);
            }

            // Any non-empty page turns load-more on, so the adapter can ask for the next page
            // through the callback.
            adapter.enableLoadMore();
        }

        adapter.notifyDataSetChanged();
    }

    public void appendComment(Comment comment) {
        Comment parentComment = getParentComment();
        // withCommentNumber returns a Comment, which is stored back into item 0; e.g. a count of 5
        // becomes 6 and the header then shows 6.
        parentComment = parentComment.withCommentNumber(parentComment.getCommentNumber() + 1);
        ((CommentItem) adapter.getItem(0)).comment = parentComment;
        headerItem.setReplyCount(parentComment.getCommentNumber());

        // Lets other CommentEvent listeners see the parent's new reply count.
        EventBus.getDefault().post(new CommentEvent(parentComment));

        CommentItem item = new CommentItem(comment);
        // The new reply goes right under the header, ahead of replies already loaded.
        adapter.addItem(headerInsertIndex, item);

        if (emptyItem != null) {
            adapter.removeItem(emptyItem);
            emptyItem = null;
        }

        adapter.notifyDataSetChanged();
    }

    private Comment getParentComment() {
        return ((CommentItem) adapter.getItem(0)).getComment();
    }

    public void scrollToFirstComment() {
        // Adapter position 1 is the row right after the parent comment, the header once
        // showComments has added it; the layout manager snaps it to the top.
        smoothScrollToPosition(1);
    }

    /**
     * One comment row, bound to item_comment_2. It holds the comment, replaced on each like
     * change, the binding from the last bind, which like clicks update, and the photo height
     * worked out once the image loads so later binds can apply it up front.
     */
    public class CommentItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private Comment comment;
        private int imageHeight;
        private int position;
        private int holderPosition;
        private boolean resized;
        private ItemComment2Binding binding;
        private PointF focusPoint = new PointF(0.0f, 0.0f);
        private ResizeDraweeView.ResizeListener resizeListener = new ResizeDraweeView
                .ResizeListener() {
            @Override
            public void onResize(SimpleDraweeView view, int imageWidth, int imageHeight) {
                // Only the first reported size is applied; the result is then kept in imageHeight.
                if (resized) {
                    return;
                }

                // Keep the image's aspect ratio at the view's width, capped at 380dp high
                float ratio = (float) view.getWidth() / imageWidth;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // E.g. a view 1000px wide showing a 500x400 image gives ratio 2.0 and a height of
                // 800px, unless 380dp converts to fewer pixels.
                CommentItem.this.imageHeight = Math.min((int) (ratio * imageHeight),
                        SizeUtil.dpToPx(380, view.getContext()));
                lp.height = CommentItem.this.imageHeight;
                view.setLayoutParams(lp);
                resized = true;
            }
        };

        CommentItem(Comment comment) {
            this.comment = comment;
        }

        @Override
        public int getViewType() {
            return R.layout.item_comment_2;
        }

        @Override
        public void bind(JalvitiaViewHolder holder) {
            super.bind(holder);
            // Stored so onLikeClick can tell the row at position 0 from the reply rows.
            holderPosition = holder.getAdapterPosition();
            binding = (ItemComment2Binding) holder.getBinding();

            // A height kept from an earlier load is set before the image arrives, so a rebound row
            // starts at its final height; 0 means no image size has been reported yet.
            if (imageHeight != 0) {
                binding.photo.getLayoutParams().height = imageHeight;
                binding.photo.requestLayout();
            }

            binding.photo.getHierarchy().setActualImageFocusPoint(focusPoint);
            binding.photo.setImageURI(comment.getPictureUrl());
            binding.photo.setResizeListener(resizeListener);

            binding.likeIcon.setSelected(comment.isLiked());
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public Comment getComment() {
            return comment;
        }

        public String getReplyCountText() {
            // Empty when the created time is 0, matching getReplyCountVisibility, which hides the
            // view in that case; otherwise the time is formatted as relative time.
            return comment.getCreatedTime() == 0
                    ? "" : StringUtil.formatRelativeTime(comment.getCreatedTime());
        }

        public int getReplyCountVisibility() {
            return comment.getCreatedTime() == 0 ? GONE : VISIBLE;
        }

        @Bindable
        public String getLikeCount() {
            return String.valueOf(comment.getLikeTimes());
        }

        @Bindable
        public boolean isLiked() {
            return comment.isLiked();
        }

        public int getContentVisibility() {
            return TextUtils.isEmpty(comment.getContent()) ? GONE : VISIBLE;
        }

        public int getImageVisibility() {
            return TextUtils.isEmpty(comment.getPictureUrl()) ? GONE : VISIBLE;
        }

        public void onLikeClick(View v) {
            // Users who are not logged in, or for whom hasMobile is false, are sent to
            // LoginActivity and nothing is liked.
            if (!loginSp.isLoggedIn() || !loginSp.hasMobile()) {
                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                return;
            }

            // Only an unliked comment reacts, and there is no unlike path. The like is applied
            // locally at once with the count raised by one, and revertLike undoes it if the
            // request fails.
            if (!comment.isLiked()) {
                comment = comment.withLiked(true)
                        .withLikeTimes(comment.getLikeTimes() + 1);
                binding.likeIcon.setChecked(true, true);

                // The plus-one label starts transparent at zero scale and grows to full size over
                // 400ms; it is made visible when the animation starts and gone when it ends.
                binding.plusOneText.setAlpha(0f);
                binding.plusOneText.setScaleX(0f);
                binding.plusOneText.setScaleY(0f);
                ViewPropertyAnimator animator = binding.plusOneText.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f);
                animator.setDuration(400);
                animator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.plusOneText.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.plusOneText.setVisibility(VISIBLE);
                    }
                });
                animator.start();

                notifyPropertyChanged(81);
                notifyPropertyChanged(80);

                // With no callback set, the like stays local only.
                if (callback != null) {
                    // The item at position 0 is the parent comment
                    if (holderPosition == 0) {
                        callback.onLike(comment.getId(), this);
                    } else {
                        callback.onLikeReply(comment.getId(), this);
                    }
                }
            }
        }

        void revertLike() {
            // Undoes a like made by onLikeClick: the count drops by one, e.g. 7 back to 6, and the
            // binding from the last bind is updated.
            comment = comment.withLiked(false)
                    .withLikeTimes(comment.getLikeTimes() - 1);
            binding.likeIcon.setSelected(false);

            notifyPropertyChanged(81);
            notifyPropertyChanged(80);
        }

        public void onImagePreviewClick(View v) {
            CommentImagePreviewActivityStarter.start(getContext(), comment.getPictureUrl());
        }
    }

    /**
     * Draws a 1dp divider below each visible comment row; header, empty and other rows get none.
     */
    private class Decoration extends ItemDecoration {
        private Drawable divider;

        Decoration() {
            divider = new ColorDrawable(0xffeeeeee);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            // Left edge of every divider except the one under the first visible child.
            final int textLeft = parent.getPaddingLeft() + SizeUtil.dpToPx(62, parent.getContext
                    ());
            final int parentRight = parent.getWidth() - parent.getPaddingRight();

            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // i counts visible children, not adapter positions, so the full-width case applies
                // to whichever row is at the top of the screen.
                int position = parent.getChildAdapterPosition(child);

                if (adapter.getItemViewType(position) != R.layout.item_comment_2) {
                    continue;
                }

                // Draw divider
                final android.support.v7.widget.RecyclerView.LayoutParams params =
                        (android.support.v7.widget.RecyclerView.LayoutParams) child
                                .getLayoutParams();
                // Placed below the child's bottom margin and shifted by its translation, so the
                // divider follows a row while it moves.
                final int dividerTop = child.getBottom() + params.bottomMargin + Math.round
                        (ViewCompat.getTranslationY(child));
                final int dividerBottom = dividerTop + SizeUtil.dpToPx(1, parent.getContext());
                // E.g. with no left padding, the top visible row's divider runs from 0, others
                // from 62dp in pixels, each to the right padding edge.
                divider.setBounds(i == 0 ? 0 : textLeft, dividerTop, parentRight, dividerBottom);
                divider.draw(c);
            }
        }
    }

    /**
     * Implemented by the list's owner; onLikeClick calls onLike for the row at adapter position 0
     * and onLikeReply for every other row.
     */
    public interface Callback {
        void onLike(long commentId, CommentItem item);

        void onLikeReply(long commentId, CommentItem item);

        void onLoadMore();
    }

    private Callback callback;
    private LoginSp loginSp;

    /**
     * May be set at any time; calls made while it is null are skipped.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
