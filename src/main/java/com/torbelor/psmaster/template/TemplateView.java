/*
 * Shows the template detail page as one RecyclerView list: the template cover row with its counts,
 * a spacer, an optional hot-comment section, the comment header, then regular comments with native
 * ad rows among them, and an empty or no-more row at the end. The presenter's results arrive
 * through the public methods here, which add or update adapter items and then refresh the whole
 * adapter. Paging and comment-like requests go back out through Callback. commentStartIndex, set
 * when the comment header is first added, anchors where new comments and ads are inserted. Inner
 * item classes provide data-binding values and click handlers for each row type, and Decoration
 * draws dividers under comment and ad rows.
 */
package com.torbelor.psmaster.template;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.model.Cover;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemCommentBinding;
import com.torbelor.psmaster.databinding.ItemTemplateBinding;
import com.torbelor.psmaster.personal.LoginActivity;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.template.vm.CommentHeader;
import com.torbelor.psmaster.template.vm.EmptyItem;
import com.torbelor.psmaster.util.StringUtil;
import com.torbelor.psmaster.view.ResizeDraweeView;
import com.torbelor.psmaster.view.SpaceItem;

import java.util.List;

/**
 * 详情页列表
 */
public class TemplateView extends RecyclerView implements JalvitiaRecyclerViewAdapter.ILoadMore {

    private JalvitiaRecyclerViewAdapter adapter;
    private Callback callback;
    /**
     * Adapter index just past the comment header, where the first regular comment sits; addAd
     * offsets from it and addComment inserts at it.
     */
    private int commentStartIndex;
    private TemplateItem templateItem;
    /**
     * Created once and added only on the first addComments call; later pages use containsItem on
     * this instance to avoid adding a second header.
     */
    private CommentHeader commentHeader = new CommentHeader(0);
    /**
     * Non-null only while the placeholder row for an empty first page is in the list.
     */
    private EmptyItem emptyItem;
    /**
     * Read by CommentItem.onLikeClick to check login before a like.
     */
    private LoginSp loginSp;

    public TemplateView(Context context) {
        this(context, null);

    }

    public TemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);

        // The ad row is registered under R.id.vm_comment_ad, which is also what
        // CommentAdItem.getViewType returns. Decoration compares view types against that same id.
        adapter = new JalvitiaRecyclerViewAdapter
                .Builder(LayoutInflater.from(context))
                .addType(R.layout.item_template, 132)
                .addType(R.layout.item_comment_header, 132)
                .addType(R.layout.item_comment, 132)
                .addType(R.id.vm_comment_ad, R.layout.item_comment_ad, 132)
                .addType(R.layout.item_empty_comment, 132)
                .addType(R.layout.item_space, 132)
                .setLoadMoreListener(this)
                .build();

        adapter.setNoMoreLayoutRes(R.layout.template_comment_no_more);
        // Load-more stays off until addComments receives a non-empty page and calls
        // enableLoadMore.
        adapter.setHasLoadMore(false);
        setLayoutManager(new LinearLayoutManagerWithSmoothScroller(context));

        setAdapter(adapter);
        addItemDecoration(new Decoration());

        // Created here so comment rows can check login state when a like button is tapped.
        loginSp = new LoginSp(context);
    }

    @Override
    public void onLoadMore() {
        // Does nothing until setCallback has run.
        if (callback != null) {
            callback.onLoadMoreComments();
        }
    }

    public void addAd(DiscoverTemplateContract.IDiscoverItem discoverItem, int position) {
        // position counts rows after the comment header, ads already placed included, so the ad
        // lands at that row among the comments. For example, position 3 with commentStartIndex 7
        // inserts at adapter index 10.
        adapter.addItem(commentStartIndex + position, new CommentAdItem(discoverItem));
        adapter.notifyDataSetChanged();
    }

    public void setTemplate(DiscoverTemplate template) {
        // Assumed to run once, before any comments are added, so the template row is at index 0
        // and the spacer at index 1.
        templateItem = new TemplateItem(template.getCover());
        adapter.addItem(templateItem);
        adapter.addItem(new SpaceItem(SizeUtil.dpToPx(10, getContext()), 0xfff8f8f8));

        // The whole list is refreshed rather than the inserted range; the same holds for every add
        // and remove below.
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加评论。
     *
     * @param comments 评论。
     * @param isFirstPage 是否第一页。
     */
    public void addComments(TemplateCommentResponse comments, boolean isFirstPage) {
        // 第一页时先添加热门评论
        CommentHeader hotCommentHeader = null;
        // Hot comments are read only from the first page's response, so they appear once at the
        // top of the comments.
        if (isFirstPage) {
            List<Comment> hotComments = comments.getHotComments();
            if (hotComments != null && !hotComments.isEmpty()) {
                // The header is built with the hot-comment count, unlike the regular header, which
                // starts at 0.
                hotCommentHeader = new CommentHeader(1, hotComments.size());
                adapter.addItem(hotCommentHeader);
                for (Comment comment : hotComments) {
                    // The created time is set to 0 so that hot comments hide their time text; see
                    // getTimeText and getTimeVisibility.
                    CommentItem hotCommentItem = new CommentItem(comment.withCreatedTime(0L));
                    adapter.addItem(hotCommentItem);
                }
            }
        }

        // True on the first call only, so the header and the start index are set once no matter
        // how many pages arrive.
        if (!adapter.containsItem(commentHeader)) {
            if (hotCommentHeader != null) {
                // The 16dp white gap separating hot comments from the regular header is added only
                // when a hot section was just added.
                adapter.addItem(new SpaceItem(SizeUtil.dpToPx(16f, getContext()), Color.WHITE));
            }

            adapter.addItem(commentHeader);
            // Taken right after the header is added, so it is the index of the first regular
            // comment.
            commentStartIndex = adapter.getItemCount();
        }

        // An empty page means different things by page: no comments at all on the first page, and
        // the end of the list on a later one.
        if (comments.getComments().isEmpty()) {
            if (isFirstPage) {
                // This is the row that addComment later removes when the first comment is posted.
                emptyItem = new EmptyItem(R.color.white, "快来发表第一条评论吧~");
                adapter.addItem(emptyItem);
            } else {
                adapter.showNoMore();
            }
        } else {

            for (Comment comment : comments.getComments()) {
                CommentItem commentItem = new CommentItem(comment);
                adapter.addItem(commentItem);
            }

            // Any non-empty page turns load-more on, so paging continues until an empty page
            // arrives.
            adapter.enableLoadMore();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 添加一条评论。
     *
     * @param comment 评论内容。
     */
    public void addComment(Comment comment) {
        // A newly posted comment goes to the top of the regular comments, above any already
        // loaded.
        CommentItem commentItem = new CommentItem(comment);
        adapter.addItem(commentStartIndex, commentItem);

        // 有评论的时候需要去掉“快来发表第一条评论”
        if (emptyItem != null) {
            // Removed by instance, so the placeholder leaves the list as soon as a real comment
            // exists.
            adapter.removeItem(emptyItem);
            emptyItem = null;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新评论标题。
     */
    public void refreshCommentHeader() {
        // The header recomputes its own content; the adapter is not refreshed here.
        commentHeader.refresh();
    }

    /**
     * 更新点赞、收藏、评论次数。
     */
    public void updateTemplateCounts(int likeCount, int bookmarkCount, int commentCount) {
        // templateItem is null until setTemplate has run, so counts can only be updated after
        // that.
        templateItem.setCounts(likeCount, bookmarkCount);
        commentHeader.setCommentCount(commentCount);
    }

    public void resetCommentLoad() {
        // Scrolls to adapter index 1, the spacer added after the template row by setTemplate.
        smoothScrollToPosition(1);
    }

    public void updateLikeState(boolean isLiked) {
        // Changes the shown like count by one in place, without reloading counts from the server.
        templateItem.updateLikeCount(isLiked);
    }

    public void updateBookmarkState(boolean isBookmarked) {
        // Changes the shown bookmark count by one in place.
        templateItem.updateBookmarkCount(isBookmarked);
    }

    public void updateComment(Comment comment) {
        // Every row with a matching id is updated, so a hot copy and its regular row stay in step.
        for (IJalvitiaListItem item : adapter.getItems()) {
            // Comments are matched by id, not by item instance.
            if (item instanceof CommentItem &&
                    ((CommentItem)item).getComment().getId() == comment.getId()) {
                ((CommentItem)item).updateComment(comment);
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Lets the screen that hosts this list receive paging and comment-like requests without the
     * rows knowing about the presenter.
     */
    public interface Callback {
        /**
         * 加载更多评论。
         */
        void onLoadMoreComments();

        /**
         * 点赞一条模板评论。
         *
         * @param commentId 评论 ID。
         * @param commentItem 评论 View Model。
         */
        void onLikeComment(long commentId, CommentItem commentItem);
    }


    /**
     * Row for the template cover with its like and bookmark counts; counts change in place and
     * notify the bound layout.
     */
    public class TemplateItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private ItemTemplateBinding binding;
        /**
         * Makes resizing happen once; later resize callbacks for this row are ignored.
         */
        private boolean imageResized;
        private Cover cover;
        private int likeCount;
        private int bookmarkCount;

        private ResizeDraweeView.ResizeListener resizeListener = new ResizeDraweeView.ResizeListener() {
            @Override
            public void onResize(SimpleDraweeView view, int width, int height) {
                // Only the first reported size is applied, so later reloads of the image, such as
                // swapping covers on touch, do not change the row height.
                if (imageResized) {
                    return;
                }

                // Keeps the image's aspect ratio at the view's current width. For example, a
                // 540x720 image in a 1080px-wide view gives scale 2.0 and a height of 1440.
                float scale = (float)view.getWidth() / width;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int)(scale * height);

                view.setLayoutParams(layoutParams);
                imageResized = true;
            }
        };

        /**
         * Pressing shows the original picture and letting go or a cancel shows the effect picture
         * again, so holding the cover compares the two.
         */
        private OnTouchListener touchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.image.setImageURI(cover.getOriginPic());
                        view.setPressed(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        binding.image.setImageURI(cover.getEffectPic());
                        view.setPressed(false);

                        break;
                }

                // Returning true for every event keeps this listener receiving the gesture through
                // ACTION_UP or ACTION_CANCEL, which restores the effect picture.
                return true;
            }
        };

        TemplateItem(Cover cover) {
            this.cover = cover;
        }

        @Override
        public int getViewType() {
            return R.layout.item_template;
        }

        @Override
        public void bind(JalvitiaViewHolder holder) {
            super.bind(holder);
            // The binding is kept so the touch listener can swap the image on this holder.
            binding = (ItemTemplateBinding) holder.getBinding();
            binding.image.setResizeListener(resizeListener);
            binding.image.setImageURI(cover.getEffectPic());
            binding.container.setOnTouchListener(touchListener);
        }

        @Bindable
        public String getBookmarkText() {
            // Counts up to 999 go through the bookmark string resource; 1000 or more show a fixed
            // capped label.
            return bookmarkCount < 1000 ?
                    getContext().getString(R.string.bookmark, bookmarkCount) :
                    "999+收藏";
        }

        /**
         * Sets the two server counts and notifies the bound layout so the count texts are redrawn.
         */
        void setCounts(int likeCount, int bookmarkCount) {
            this.likeCount = likeCount;
            this.bookmarkCount = bookmarkCount;
            notifyPropertyChanged(80);
            notifyPropertyChanged(10);
        }

        public void updateLikeCount(boolean isLike) {
            if (isLike) {
                // Only adds or subtracts one from the current value; the count is not clamped.
                likeCount++;
            } else {
                likeCount--;
            }
            notifyPropertyChanged(80);
        }

        public void updateBookmarkCount(boolean isBookmarked) {
            if (isBookmarked) {
                bookmarkCount++;
            } else {
                bookmarkCount--;
            }

            notifyPropertyChanged(10);
        }
    }


    /**
     * Native ad row placed among comments; every getter passes through to the ad item it wraps.
     */
    public class CommentAdItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private final DiscoverTemplateContract.IDiscoverItem discoverItem;
        /**
         * Root view of the bound row, handed to the ad item so the icon URI can be worked out for
         * that view.
         */
        private View adView;


        public CommentAdItem(DiscoverTemplateContract.IDiscoverItem discoverItem) {
            this.discoverItem = discoverItem;
        }

        public Uri getImageUri() {
            return discoverItem.getImageUri();
        }

        public Uri getIconUri() {
            // adView is null until this row has been bound.
            return discoverItem.getUriForView(adView);
        }

        public String getTitle() {
            return discoverItem.getTitle();
        }

        public SpannableStringBuilder getDescription() {
            return discoverItem.buildDescription(false);
        }


        public void onAdClick(View view) {
            // Click handling is passed on to the ad item with the clicked view.
            discoverItem.onItemClicked(view);
        }

        @Override
        public int getViewType() {
            return R.id.vm_comment_ad;
        }

        @Override
        public void bind(JalvitiaViewHolder holder) {
            // Set before super.bind, so a binding getter that runs during bind already sees this
            // row's view.
            adView = holder.getBinding().getRoot();
            super.bind(holder);
        }
    }


    /**
     * 普通评论。
     */
    public class CommentItem extends BaseJalvitiaListItem implements IJalvitiaListItem {

        /**
         * Set on the first bind; like and unlike need it, and updateComment checks it for null.
         */
        private ItemCommentBinding binding;
        private boolean imageResized;
        /**
         * (0,0) is set as the image focus point on every bind.
         */
        private PointF focusPoint = new PointF(0, 0);
        /**
         * 0 until the first resize; afterwards it is applied again on each rebind so a recycled
         * view gets this row's height before the image reloads.
         */
        private int imageHeight;
        private Comment comment;
        /**
         * The picture is fitted to its view's width and then limited to at most 380dp. For
         * example, a 300x600 image in a 900px view gives scale 3.0 and 1800px, which is cut down
         * to the pixel size of 380dp.
         */
        private ResizeDraweeView.ResizeListener resizeListener = new ResizeDraweeView.ResizeListener() {
            @Override
            public void onResize(SimpleDraweeView view, int width, int height) {
                if (imageResized) {
                    return;
                }

                float scale = (float)view.getWidth() / width;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                imageHeight = Math.min((int)(scale * height),
                        SizeUtil.dpToPx(380f, view.getContext()));
                layoutParams.height = imageHeight;
                view.setLayoutParams(layoutParams);
                imageResized = true;
            }
        };

        CommentItem(Comment comment) {
            this.comment = comment;
        }

        @Override
        public int getViewType() {
            return R.layout.item_comment;
        }

        @Override
        public void bind(JalvitiaViewHolder holder) {
            super.bind(holder);
            binding = (ItemCommentBinding) holder.getBinding();

            // Applies the height saved from an earlier resize, so the row does not jump while the
            // image loads again.
            if (imageHeight != 0) {
                binding.picture.getLayoutParams().height = imageHeight;
                binding.picture.requestLayout();
            }

            binding.picture.getHierarchy().setActualImageFocusPoint(focusPoint);
            binding.picture.setImageURI(comment.getPictureUrl());
            // imageResized is per item, so a rebound row does not resize a second time.
            binding.picture.setResizeListener(resizeListener);
            // The button state follows the comment's liked flag on every bind, so recycled views
            // do not keep another row's state.
            binding.actionButton.setSelected(comment.isLiked());
        }

        public Comment getComment() {
            return comment;
        }

        public String getTimeText() {
            // A created time of 0 gives an empty string instead of a relative time.
            return comment.getCreatedTime() == 0 ? "" :
                    StringUtil.formatRelativeTime(comment.getCreatedTime());
        }

        public int getTimeVisibility() {
            return comment.getCreatedTime() == 0 ? View.GONE : View.VISIBLE;
        }

        @Bindable
        public String getLikeCountText() {
            // Converts the like count to text for the count label.
            return String.valueOf(comment.getLikeTimes());
        }

        @Bindable
        public boolean isLiked() {
            return comment.isLiked();
        }

        public String getContent() {
            return comment.getContent();
        }

        public int getContentVisibility() {
            // A comment with no text hides the content view, as a picture-only comment does.
            return TextUtils.isEmpty(comment.getContent()) ?
                    View.GONE : View.VISIBLE;
        }

        public int getImageVisibility() {
            // The picture view is hidden when the comment has no picture URL.
            return TextUtils.isEmpty(comment.getPictureUrl()) ?
                    View.GONE : View.VISIBLE;
        }

        public String getFirstReplyName() {
            return getQuoteAuthor(0);
        }

        public String getSecondReplyName() {
            return getQuoteAuthor(1);
        }

        public String getFirstReplyContent() {
            return getQuoteContent(0);
        }

        public String getSecondReplyContent() {
            return getQuoteContent(1);
        }

        public int getReplyLayoutVisibility() {
            // The reply area follows the comment's reply count, while each reply line below
            // follows the replies list itself.
            return comment.getCommentNumber() == 0 ? GONE : VISIBLE;
        }

        public int getFirstReplyVisibility() {
            return hasQuote(0) ? VISIBLE : GONE;
        }

        public int getSecondReplyVisibility() {
            return hasQuote(1) ? VISIBLE : GONE;
        }

        private String getQuoteAuthor(int index) {
            // An index beyond the loaded replies, or a null list, gives an empty name.
            return hasQuote(index) ?
                    comment.getReplies().get(index).getUser().getName() : "";
        }

        private String getQuoteContent(int index) {
            // A reply without a picture shows its text as it is; a reply with a picture gets the
            // picture tag added and is kept to two lines. An index beyond the replies list gives
            // an empty string.
            return hasQuote(index) ?
                    TextUtils.isEmpty(comment.getReplies().get(index).getPictureUrl()) ?
                        comment.getReplies().get(index).getContent() :
                            ellipsizeWithImageTag(comment.getReplies().get(index).getContent()) :
                    "";
        }

        /**
         * Returns the text with the picture tag appended. If that does not fit in two lines of
         * 13dp text at 260dp width, the second line is cut and ends with "...[图片]", and the rest
         * is dropped.
         */
        private String ellipsizeWithImageTag(String text) {
            // 超过两行时截断第二行，并以 ...[图片] 结尾
            String originalText = text + "[图片]";
            Paint paint = new Paint();
            paint.setTextSize(SizeUtil.dpToPx(13f, getContext()));
            TextPaint tp = new TextPaint(paint);

            int layoutWidth = SizeUtil.dpToPx(260f, getContext());
            // The layout is used only to measure where lines break; it is never drawn.
            StaticLayout layout =
                    new StaticLayout(originalText, tp, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1,
                            0, true);
            // Text of two lines or fewer is returned with the tag simply appended.
            if (layout.getLineCount() > 2) {
                // Only the second line is trimmed, from its end, one character at a time.
                int start = layout.getLineStart(1);
                int end = layout.getLineEnd(1);
                float textWidth = layout.getLineWidth(1);
                float rest = paint.measureText("...[图片]");
                // Stops once the kept part of the second line plus the suffix fits the layout
                // width.
                while (textWidth + rest > layoutWidth) {
                    end--;
                    textWidth = paint.measureText(originalText.subSequence(start, end)
                            .toString());
                }
                // Everything from the start of the text up to the trimmed end of line two is kept,
                // followed by the suffix.
                originalText = originalText.subSequence(0, end) + "...[图片]";
            }

            return originalText;
        }

        private boolean hasQuote(int index) {
            List<Comment> replies = comment.getReplies();
            return replies != null && index < replies.size();
        }

        public void onLikeClick(View view) {
            // Liking needs both a login and a mobile number; otherwise the login screen opens and
            // nothing else happens.
            if (!(loginSp.isLoggedIn() && loginSp.hasMobile())) {
                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                return;
            }

            // Only an unliked comment reacts to the tap; tapping an already liked comment does
            // nothing.
            if (!comment.isLiked()) {
                // Reset to invisible and zero size so the +1 grows from nothing each time.
                binding.plusOneText.setAlpha(0);
                binding.plusOneText.setScaleX(0);
                binding.plusOneText.setScaleY(0);
                ViewPropertyAnimator plusOneAnimator = binding.plusOneText.animate()
                        .alpha(1)
                        .scaleX(1)
                        .scaleY(1);

                // The +1 grows and fades in over 400 ms, is visible while it animates and is
                // hidden when it ends.
                plusOneAnimator.setDuration(400);
                plusOneAnimator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.plusOneText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.plusOneText.setVisibility(View.GONE);
                    }
                });

                plusOneAnimator.start();
                // The local state changes before the request is sent, so the screen updates at
                // once; the presenter calls unlike on this item if the request fails.
                like();

                // Without a callback the like stays local and no request is sent.
                if (callback != null) {
                    callback.onLikeComment(comment.getId(), this);
                }
            }

        }

        /**
         * like and unlike use binding, so the item must have been bound first.
         */
        void like() {
            binding.actionButton.setChecked(true, true);

            // Comment is replaced with a changed copy that is liked, with one more like.
            comment = comment.withLiked(true)
                    .withLikeTimes(comment.getLikeTimes() + 1);
            // Notifies the bound layout so the liked state and the like count text are redrawn.
            notifyPropertyChanged(81);
            notifyPropertyChanged(80);
        }

        void unlike() {
            // Reverses like: clears the liked flag and removes one like.
            comment = comment.withLiked(false)
                    .withLikeTimes(comment.getLikeTimes() - 1);
            // binding must already be set, so unlike can only follow a bind.
            binding.actionButton.setSelected(false);

            notifyPropertyChanged(81);
            notifyPropertyChanged(80);
        }

        void updateComment(Comment comment) {
            // Each row keeps its own created time: hot copies keep 0 so their time text stays
            // hidden, and an update that comes from a hot copy does not clear a regular row's time.
            this.comment = comment.withCreatedTime(this.comment.getCreatedTime());
            // binding is null for a row that has never been bound; the bound layout is still
            // notified below.
            if (binding != null) {
                binding.actionButton.setSelected(comment.isLiked());
            }

            notifyPropertyChanged(81);
            notifyPropertyChanged(80);
        }

        public void onImageClick(View view) {
            // Opens a full preview of this comment's picture.
            CommentImagePreviewActivityStarter.start(getContext(), comment.getPictureUrl());

        }

        public void onReplyClick(View view) {
            // Opens the reply screen for this comment.
            CommentActivityStarter.start(getContext(), comment);
        }
    }

    /**
     * Draws a thin divider under each comment row and each ad row, and under nothing else.
     */
    private class Decoration extends RecyclerView.ItemDecoration {
        private Drawable divider = new ColorDrawable(0xffeeeeee);

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            // Dividers start 62dp in from the left padding and run to the right padding edge.
            int left = parent.getPaddingLeft() +
                    SizeUtil.dpToPx(62f, parent.getContext());
            int right = parent.getWidth() - parent.getPaddingRight();

            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // The adapter position is read for each visible child, since child indexes do not
                // match adapter positions.
                int position = parent.getChildAdapterPosition(child);
                int viewType = adapter.getItemViewType(position);
                // Rows of every other type, such as headers, spacers and the template row, get no
                // divider.
                if (viewType != R.layout.item_comment && viewType != R.id.vm_comment_ad) {
                    continue;
                }

                RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams)child.getLayoutParams();
                // Includes the child's translationY so the divider follows a row while it is
                // animating.
                int top = child.getBottom() + params.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                // Each divider is 1dp tall, measured from just below the row's bottom margin.
                int bottom = top + SizeUtil.dpToPx(1f, parent.getContext());

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
