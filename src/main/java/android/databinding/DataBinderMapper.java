package android.databinding;

import android.view.View;

import com.torbelor.declare.R;
import com.torbelor.psmaster.databinding.ActivityFacePasteBinding;
import com.torbelor.psmaster.databinding.ActivityImageCropBinding;
import com.torbelor.psmaster.databinding.ActivityImageEditBinding;
import com.torbelor.psmaster.databinding.ActivityMainBinding;
import com.torbelor.psmaster.databinding.ActivityMosaicBinding;
import com.torbelor.psmaster.databinding.ActivityPenBinding;
import com.torbelor.psmaster.databinding.ActivityTakePhotoBinding;
import com.torbelor.psmaster.databinding.ActivityTemplateEditPageBinding;
import com.torbelor.psmaster.databinding.BtnSetTemplateItemBinding;
import com.torbelor.psmaster.databinding.FragmentImageFilterBinding;
import com.torbelor.psmaster.databinding.FragmentLocalFaceHistoryBinding;
import com.torbelor.psmaster.databinding.FragmentPersonalBinding;
import com.torbelor.psmaster.databinding.FragmentTextEditBinding;
import com.torbelor.psmaster.databinding.FragmentTextPasteBinding;
import com.torbelor.psmaster.databinding.ItemAddLocalPasteImageBinding;
import com.torbelor.psmaster.databinding.ItemBannerAdBinding;
import com.torbelor.psmaster.databinding.ItemBookmarkTemplateBinding;
import com.torbelor.psmaster.databinding.ItemComment2Binding;
import com.torbelor.psmaster.databinding.ItemCommentAdBinding;
import com.torbelor.psmaster.databinding.ItemCommentBinding;
import com.torbelor.psmaster.databinding.ItemCommentHeaderBinding;
import com.torbelor.psmaster.databinding.ItemCommentMessageBinding;
import com.torbelor.psmaster.databinding.ItemDiscoverAdBinding;
import com.torbelor.psmaster.databinding.ItemDiscoverTemplateBinding;
import com.torbelor.psmaster.databinding.ItemEmptyCommentBinding;
import com.torbelor.psmaster.databinding.ItemFaceHistoryItemBinding;
import com.torbelor.psmaster.databinding.ItemHotTextBinding;
import com.torbelor.psmaster.databinding.ItemIconBinding;
import com.torbelor.psmaster.databinding.ItemLocalFaceTemplateBinding;
import com.torbelor.psmaster.databinding.ItemMessageBinding;
import com.torbelor.psmaster.databinding.ItemNoMoreBinding;
import com.torbelor.psmaster.databinding.ItemPasteImageItemBinding;
import com.torbelor.psmaster.databinding.ItemPasteImageSectionBinding;
import com.torbelor.psmaster.databinding.ItemPasteImageTemplateItemBinding;
import com.torbelor.psmaster.databinding.ItemPasteImageTypeBinding;
import com.torbelor.psmaster.databinding.ItemPasteSectionDividerBinding;
import com.torbelor.psmaster.databinding.ItemSmearHotTextBinding;
import com.torbelor.psmaster.databinding.ItemSpaceBinding;
import com.torbelor.psmaster.databinding.ItemTemplateAdBinding;
import com.torbelor.psmaster.databinding.ItemTemplateApplyBinding;
import com.torbelor.psmaster.databinding.ItemTemplateBinding;
import com.torbelor.psmaster.databinding.ItemTemplateCenterTagBinding;
import com.torbelor.psmaster.databinding.ItemTemplateCenterTemplateBinding;
import com.torbelor.psmaster.databinding.ItemTemplateImageBinding;
import com.torbelor.psmaster.databinding.ItemTemplateSketchBinding;
import com.torbelor.psmaster.databinding.ItemTemplateTextBinding;

/**
 * Any layout id not listed in the switch returns null rather than throwing. A new data-bound
 * layout needs its own case and import here, or binding it through this mapper yields null.
 */
class DataBinderMapper {
    final static int a = 14;

    public DataBinderMapper() {
    }

    /**
     * As a static nested class, InnerBrLookup is initialized on first use, so this table is not
     * built when DataBinderMapper itself loads.
     */
    private static class InnerBrLookup {
        /**
         * Names are kept in ascending character-code order, with "_all" first because '_' sorts
         * before any lowercase letter. An index into this array depends on that order, so
         * inserting a name moves every name after it.
         */
        static String[] a = {
                "_all",
                "background",
                "bgColor",
                "bgColorIndicatorVisibility",
                "bgColorResource",
                "bgColorSettingVisibility",
                "bgColorTextColor",
                "bgTransparent",
                "bgTransparentIndicatorRes",
                "bgTransparentIndicatorVisibility",
                "bookmark",
                "borderChecked",
                "bottomBtnRes",
                "bottomBtnVisibility",
                "bottomMargin",
                "bottomVm",
                "bottomX",
                "bottomY",
                "btn11Res",
                "btn43Res",
                "btnCameraTransVisibility",
                "btnEraserRes",
                "btnEraserTextColor",
                "btnFlipRes",
                "btnFreeRes",
                "btnHotTextBg",
                "btnHotTextColor",
                "btnKeyboardTextBg",
                "btnKeyboardTextColor",
                "btnPenRes",
                "btnPenTextColor",
                "btnRedoRes",
                "btnRotateRes",
                "btnUndoRes",
                "cancelVm",
                "checkboxVisibility",
                "clearButtonVisibility",
                "content",
                "coverHeight",
                "coverVisibility",
                "coverWidth",
                "currentBgColor",
                "currentBgTransparent",
                "currentText",
                "currentTxtColor",
                "cursorMarginLeft",
                "cursorMarginTop",
                "cursorPreview",
                "cursorVisibility",
                "deleteVm",
                "editVm",
                "enable",
                "flashSwitchRes",
                "functionsVisibility",
                "grayBottomBgVisibility",
                "greenIconDrawable",
                "height",
                "helpVisibility",
                "hotTextColor",
                "hotTextDrawable",
                "hotTextHeight",
                "hotTextVisibility",
                "iconUri",
                "imageUri",
                "indicatorMarginLeft",
                "indicatorMarginTop",
                "indicatorResources",
                "indicatorVisibility",
                "infoVisibility",
                "itemAreaHeight",
                "keyboardDrawable",
                "keyboardHeight",
                "keyboardTextColor",
                "leftBottomX",
                "leftBottomY",
                "leftMargin",
                "leftTopX",
                "leftTopY",
                "leftX",
                "leftY",
                "like",
                "likeNumber",
                "lineCoverVisibility",
                "loginVisibility",
                "name",
                "number",
                "operateButtonVisibility",
                "originIconDrawable",
                "paddingBottom",
                "paddingTop",
                "penColor",
                "previewBitmap",
                "previewHeight",
                "progress",
                "redoIcon",
                "rightBottomX",
                "rightBottomY",
                "rightMargin",
                "rightTopX",
                "rightTopY",
                "rightX",
                "rightY",
                "selected",
                "size1Icon",
                "size2Icon",
                "size3Icon",
                "size4Icon",
                "status",
                "stepOneVisibility",
                "stepTwoVisibility",
                "styleDrawable",
                "styleTextColor",
                "styleVisibility",
                "takeResources",
                "textColor",
                "textColorRes",
                "threeDIconDrawable",
                "timeFliesIconDrawable",
                "titleText",
                "topMargin",
                "topX",
                "topY",
                "txtColor",
                "txtColorIndicatorVisibility",
                "txtColorResources",
                "txtColorSettingVisibility",
                "txtColorTextColor",
                "txtTransparentIndicatorRes",
                "txtTransparentIndicatorVisibility",
                "undoIcon",
                "user",
                "visibility",
                "vm",
                "whiteIconVisibility"
        };
    }

    // Maps a layout resource id to the generated binding for that layout; unknown ids give null.
    public ViewDataBinding a(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Every case label must be a compile-time constant, so each R.layout field used here has
        // to be a static final int. Two layouts that share an id would stop the switch compiling.
        switch(layoutId) {
            // Each case passes the view and component straight through to the binding class
            // generated for that same layout.
            case R.layout.activity_face_paste: {
                return ActivityFacePasteBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_image_crop: {
                return ActivityImageCropBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_image_edit: {
                return ActivityImageEditBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_main: {
                return ActivityMainBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_mosaic: {
                return ActivityMosaicBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_pen: {
                return ActivityPenBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_take_photo: {
                return ActivityTakePhotoBinding.bind(view, bindingComponent);
            }
            case R.layout.activity_template_edit_page: {
                return ActivityTemplateEditPageBinding.bind(view, bindingComponent);
            }
            case R.layout.btn_set_template_item: {
                return BtnSetTemplateItemBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_image_filter: {
                return FragmentImageFilterBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_local_face_history: {
                return FragmentLocalFaceHistoryBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_personal: {
                return FragmentPersonalBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_text_edit: {
                return FragmentTextEditBinding.bind(view, bindingComponent);
            }
            case R.layout.fragment_text_paste: {
                return FragmentTextPasteBinding.bind(view, bindingComponent);
            }
            case R.layout.item_add_local_paste_image: {
                return ItemAddLocalPasteImageBinding.bind(view, bindingComponent);
            }
            case R.layout.item_banner_ad: {
                return ItemBannerAdBinding.bind(view, bindingComponent);
            }
            case R.layout.item_bookmark_template: {
                return ItemBookmarkTemplateBinding.bind(view, bindingComponent);
            }
            // item_comment and item_comment_2 are separate layouts with separate binding classes,
            // and each needs its own case.
            case R.layout.item_comment: {
                return ItemCommentBinding.bind(view, bindingComponent);
            }
            case R.layout.item_comment_2: {
                return ItemComment2Binding.bind(view, bindingComponent);
            }
            case R.layout.item_comment_ad: {
                return ItemCommentAdBinding.bind(view, bindingComponent);
            }
            case R.layout.item_comment_header: {
                return ItemCommentHeaderBinding.bind(view, bindingComponent);
            }
            case R.layout.item_comment_message: {
                return ItemCommentMessageBinding.bind(view, bindingComponent);
            }
            case R.layout.item_discover_ad: {
                return ItemDiscoverAdBinding.bind(view, bindingComponent);
            }
            case R.layout.item_discover_template: {
                return ItemDiscoverTemplateBinding.bind(view, bindingComponent);
            }
            case R.layout.item_empty_comment: {
                return ItemEmptyCommentBinding.bind(view, bindingComponent);
            }
            case R.layout.item_face_history_item: {
                return ItemFaceHistoryItemBinding.bind(view, bindingComponent);
            }
            case R.layout.item_hot_text: {
                return ItemHotTextBinding.bind(view, bindingComponent);
            }
            case R.layout.item_icon: {
                return ItemIconBinding.bind(view, bindingComponent);
            }
            case R.layout.item_local_face_template: {
                return ItemLocalFaceTemplateBinding.bind(view, bindingComponent);
            }
            case R.layout.item_message: {
                return ItemMessageBinding.bind(view, bindingComponent);
            }
            case R.layout.item_no_more: {
                return ItemNoMoreBinding.bind(view, bindingComponent);
            }
            case R.layout.item_paste_image_item: {
                return ItemPasteImageItemBinding.bind(view, bindingComponent);
            }
            case R.layout.item_paste_image_section: {
                return ItemPasteImageSectionBinding.bind(view, bindingComponent);
            }
            case R.layout.item_paste_image_template_item: {
                return ItemPasteImageTemplateItemBinding.bind(view, bindingComponent);
            }
            case R.layout.item_paste_image_type: {
                return ItemPasteImageTypeBinding.bind(view, bindingComponent);
            }
            case R.layout.item_paste_section_divider: {
                return ItemPasteSectionDividerBinding.bind(view, bindingComponent);
            }
            case R.layout.item_smear_hot_text: {
                return ItemSmearHotTextBinding.bind(view, bindingComponent);
            }
            case R.layout.item_space: {
                return ItemSpaceBinding.bind(view, bindingComponent);
            }
            case R.layout.item_template: {
                return ItemTemplateBinding.bind(view, bindingComponent);
            }
            case R.layout.item_template_ad: {
                return ItemTemplateAdBinding.bind(view, bindingComponent);
            }
            case R.layout.item_template_apply: {
                return ItemTemplateApplyBinding.bind(view, bindingComponent);
            }
            case R.layout.item_template_center_tag: {
                return ItemTemplateCenterTagBinding.bind(view, bindingComponent);
            }
            case R.layout.item_template_center_template: {
                return ItemTemplateCenterTemplateBinding.bind(view, bindingComponent);
            }
            case R.layout.item_template_image: {
                return ItemTemplateImageBinding.bind(view, bindingComponent);
            }
            case R.layout.item_template_sketch: {
                return ItemTemplateSketchBinding.bind(view, bindingComponent);
            }
            case R.layout.item_template_text: {
                return ItemTemplateTextBinding.bind(view, bindingComponent);
            }
        }
        // Callers must check for null before using the result of this lookup.
        return null;
    }

    /**
     * This overload is package-private, unlike the single-view overload, and does not use its
     * arguments.
     */
    ViewDataBinding a(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // This returns null for every array, empty or not, so no layout here binds through several
        // root views by this path.
        return null;
    }

 }
