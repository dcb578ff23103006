/*
 * A horizontal, white toolbar of eight icons, each of which opens a separate editing activity. The
 * icon ids, title ids and click listeners are parallel arrays: entry i of each forms one IconItem,
 * and the constructor adds them to a single-type adapter in array order. Each IconItem forwards
 * its clicks to its listener.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.inpaint.InpaintActivity;
import com.torbelor.psmaster.smearphoto.render.ImageFilterActivity;

/**
 * 图片编辑工具栏
 */

public class ImageToolbar extends RecyclerView {
    /**
     * Must stay the same length and order as ICON_TITLE_IDS and the listener array, since one
     * index picks from all three.
     */
    private static final int[] ICON_RES_IDS = {
            R.drawable.btn_smear_text,
            R.drawable.btn_smear_face,
            R.drawable.btn_smear_paste,
            R.drawable.btn_smear_mask,
            R.drawable.btn_smear_edit,
            R.drawable.btn_filter,
            R.drawable.btn_pen,
            R.drawable.btn_inpaint
    };
    private static final int[] ICON_TITLE_IDS = {
            R.string.text,
            R.string.face,
            R.string.paste,
            R.string.mask,
            R.string.edit,
            R.string.photo_filter,
            R.string.color_pen,
            R.string.inpaint
    };
    /**
     * Kept so the listeners start activities from the context this view was created with.
     */
    private Context context;

    /**
     * Delegates to the two-argument constructor with no attributes.
     */
    public ImageToolbar(Context context) {
        this(context, null);
    }

    public ImageToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The adapter has one view type, item_icon, which matches what IconItem returns from
        // getViewType.
        JalvitiaRecyclerViewAdapter adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater
                .from(context)).addType(R.layout.item_icon, 132).build();

        setBackgroundColor(Color.WHITE);
        setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
        setAdapter(adapter);

        // Each listener starts its activity with an explicit Intent and no extras; its position
        // must match the icon and title at the same index.
        OnClickListener[] clickItemListeners = {
            new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context,TextPasteActivity.class));
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context,FacePasteActivity.class));
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context,ImagePasteActivity.class));
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context,MosaicActivity.class));
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, ImageEditActivity.class));
                }
            },
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, ImageFilterActivity.class));
                    }
                },new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, PenActivity.class));
                }
            },
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageToolbar.this.context.startActivity(new Intent(ImageToolbar.this.context, InpaintActivity.class));
                    }
                }
        };
        
        // The loop length comes from ICON_RES_IDS, so a shorter title or listener array would
        // throw ArrayIndexOutOfBoundsException.
        for (int i=0;i<ICON_RES_IDS.length;i++) {
            adapter
                .addItem(new IconItem(ICON_RES_IDS[i], ICON_TITLE_IDS[i], clickItemListeners[i]));
        }
    }

    /**
     * Holds one toolbar entry: an icon resource, a title resource and the action run on click.
     */
    public class IconItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private int iconRes;
        private int titleRes;
        private OnClickListener listener;

        IconItem(int iconRes, int titleRes, OnClickListener listener) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.listener = listener;
        }
        /**
         * Returns the layout id that the adapter registered, linking this item to its view.
         */
        @Override
        public int getViewType() {
            return R.layout.item_icon;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
        /**
         * Forwards the click to the listener given at construction.
         */
        public void onClick(View v){
            listener.onClick(v);
        }
    }
}
