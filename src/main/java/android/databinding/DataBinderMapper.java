/*
 * Resolves data-binding lookups for a fixed set of layouts. getLayoutId turns a view tag string
 * such as "layout/item_space_0" into an R.layout id. getDataBinder turns such an id plus a root
 * view into the binding class for that layout by calling its static bind method.
 * convertBrIdToString turns a numeric field id into its name by indexing one static string table.
 * Each lookup gives 0 or null when nothing matches. The instance holds no state and the table is
 * only read, so calls can come in any order.
 */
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
 * Has no instance fields; every method reads only its arguments, R constants and the static table,
 * so one instance serves any number of lookups.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 14;

    public DataBinderMapper() {
    }

    /**
     * Nested static holder: Java initializes a nested class on its first active use, so the array
     * below is built the first time convertBrIdToString reads it, not when DataBinderMapper itself
     * is loaded.
     */
    private static class InnerBrLookup {
        /**
         * The position in this array is the field id: convertBrIdToString(0) returns "_all" and
         * convertBrIdToString(1) returns "background". Inserting or removing an entry shifts every
         * later id by one, so any stored id past that point would then name a different field.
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
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // R.layout values are used as case labels, so they must be compile-time constants; if they
        // were plain non-final fields this switch would not compile.
        switch(layoutId) {
            // Each case returns at once, so there is no fall-through between cases. This switch
            // and the one in getLayoutId list the same layouts. A new layout needs a case in both,
            // or a tag will resolve to an id that this method maps to null.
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
            case R.layout.item_comment: {
                return ItemCommentBinding.bind(view, bindingComponent);
            }
            // item_comment and item_comment_2 are distinct layouts with distinct ids, so each
            // needs its own case. Binding one layout's view with the other's class would pair it
            // with the wrong binding type.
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
                // The last mapped layout. Any id not matched above reaches the null return below,
                // including 0, which getLayoutId returns for an unknown tag.
                return ItemTemplateTextBinding.bind(view, bindingComponent);
            }
        }
        return null;
    }

    /**
     * Overload for a layout whose root is several views. It maps none of the layouts listed above,
     * so a caller using it for any of them gets null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Every layoutId, known or not, gives null here; a caller must handle that instead of
        // expecting a binding.
        return null;
    }

    /**
     * Maps a tag string to its R.layout id by an exact match against a fixed set of strings of the
     * form "layout/<layout name>_0". It returns 0 for null or for any other string, so the result
     * can be passed straight to getDataBinder, which turns 0 into null.
     */
    int getLayoutId(String tag) {
        // Checked first because tag.hashCode() below would throw a NullPointerException on null.
        // Null gives the same 0 as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is fixed by the Java specification, so these case labels stay valid on
        // every JVM. The switch picks at most one branch from the hash. The equals test inside
        // that branch then confirms the whole string, because different strings can share a hash.
        final int code = tag.hashCode();
        switch(code) {
            // Each label has to equal the hashCode of the tag tested in its own branch. If a tag
            // string is edited without recomputing its label, that tag never reaches its equals
            // test and always gets 0.
            case -1475155027: {
                // Only the exact string matches. "layout/activity_face_paste" without the suffix,
                // or the same text in other letter case, is a different string, so it fails here
                // even on a hash match and returns 0.
                if(tag.equals("layout/activity_face_paste_0")) {
                    return R.layout.activity_face_paste;
                }
                // Leaves the switch when a string shares this hash but not this text. Without it,
                // control would fall into the next case's equals test before leaving.
                break;
            }
            // Java rejects duplicate case labels. If two tags ever had the same hash, they would
            // have to share one case with two equals tests in a row instead of getting separate
            // cases.
            case -382938192: {
                if(tag.equals("layout/activity_image_crop_0")) {
                    return R.layout.activity_image_crop;
                }
                break;
            }
            case -338784086: {
                if(tag.equals("layout/activity_image_edit_0")) {
                    return R.layout.activity_image_edit;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            }
            case -980400826: {
                if(tag.equals("layout/activity_mosaic_0")) {
                    return R.layout.activity_mosaic;
                }
                break;
            }
            case -1646004513: {
                if(tag.equals("layout/activity_pen_0")) {
                    return R.layout.activity_pen;
                }
                break;
            }
            case -1043385418: {
                if(tag.equals("layout/activity_take_photo_0")) {
                    return R.layout.activity_take_photo;
                }
                break;
            }
            case 147450139: {
                if(tag.equals("layout/activity_template_edit_page_0")) {
                    return R.layout.activity_template_edit_page;
                }
                break;
            }
            case 853888324: {
                if(tag.equals("layout/btn_set_template_item_0")) {
                    return R.layout.btn_set_template_item;
                }
                break;
            }
            case -1526320777: {
                if(tag.equals("layout/fragment_image_filter_0")) {
                    return R.layout.fragment_image_filter;
                }
                break;
            }
            case -814634591: {
                if(tag.equals("layout/fragment_local_face_history_0")) {
                    return R.layout.fragment_local_face_history;
                }
                break;
            }
            case 1800773851: {
                if(tag.equals("layout/fragment_personal_0")) {
                    return R.layout.fragment_personal;
                }
                break;
            }
            case -690554653: {
                if(tag.equals("layout/fragment_text_edit_0")) {
                    return R.layout.fragment_text_edit;
                }
                break;
            }
            case 1163603164: {
                if(tag.equals("layout/fragment_text_paste_0")) {
                    return R.layout.fragment_text_paste;
                }
                break;
            }
            case 251447751: {
                if(tag.equals("layout/item_add_local_paste_image_0")) {
                    return R.layout.item_add_local_paste_image;
                }
                break;
            }
            case -654342816: {
                if(tag.equals("layout/item_banner_ad_0")) {
                    return R.layout.item_banner_ad;
                }
                break;
            }
            case -1103495059: {
                if(tag.equals("layout/item_bookmark_template_0")) {
                    return R.layout.item_bookmark_template;
                }
                break;
            }
            // "layout/item_comment_0" and "layout/item_comment_2_0" differ only by the inserted
            // "_2". The full equals test keeps either one from being taken for the other, which a
            // prefix or contains check would not.
            case -1936169559: {
                if(tag.equals("layout/item_comment_0")) {
                    return R.layout.item_comment;
                }
                break;
            }
            // Maps to item_comment_2, the layout that getDataBinder binds with
            // ItemComment2Binding.
            case -938102116: {
                if(tag.equals("layout/item_comment_2_0")) {
                    return R.layout.item_comment_2;
                }
                break;
            }
            case 985011963: {
                if(tag.equals("layout/item_comment_ad_0")) {
                    return R.layout.item_comment_ad;
                }
                break;
            }
            case 1175498597: {
                if(tag.equals("layout/item_comment_header_0")) {
                    return R.layout.item_comment_header;
                }
                break;
            }
            case 854000241: {
                if(tag.equals("layout/item_comment_message_0")) {
                    return R.layout.item_comment_message;
                }
                break;
            }
            case -546662269: {
                if(tag.equals("layout/item_discover_ad_0")) {
                    return R.layout.item_discover_ad;
                }
                break;
            }
            case 1213763546: {
                if(tag.equals("layout/item_discover_template_0")) {
                    return R.layout.item_discover_template;
                }
                break;
            }
            case -1089682825: {
                if(tag.equals("layout/item_empty_comment_0")) {
                    return R.layout.item_empty_comment;
                }
                break;
            }
            case -1853753782: {
                if(tag.equals("layout/item_face_history_item_0")) {
                    return R.layout.item_face_history_item;
                }
                break;
            }
            case -678394473: {
                if(tag.equals("layout/item_hot_text_0")) {
                    return R.layout.item_hot_text;
                }
                break;
            }
            case -1601213135: {
                if(tag.equals("layout/item_icon_0")) {
                    return R.layout.item_icon;
                }
                break;
            }
            case -1289241134: {
                if(tag.equals("layout/item_local_face_template_0")) {
                    return R.layout.item_local_face_template;
                }
                break;
            }
            case -1881166511: {
                if(tag.equals("layout/item_message_0")) {
                    return R.layout.item_message;
                }
                break;
            }
            case 125858141: {
                if(tag.equals("layout/item_no_more_0")) {
                    return R.layout.item_no_more;
                }
                break;
            }
            case 1138603099: {
                if(tag.equals("layout/item_paste_image_item_0")) {
                    return R.layout.item_paste_image_item;
                }
                break;
            }
            case -62223457: {
                if(tag.equals("layout/item_paste_image_section_0")) {
                    return R.layout.item_paste_image_section;
                }
                break;
            }
            case 1102556402: {
                if(tag.equals("layout/item_paste_image_template_item_0")) {
                    return R.layout.item_paste_image_template_item;
                }
                break;
            }
            case 1458461378: {
                if(tag.equals("layout/item_paste_image_type_0")) {
                    return R.layout.item_paste_image_type;
                }
                break;
            }
            case -1352893283: {
                if(tag.equals("layout/item_paste_section_divider_0")) {
                    return R.layout.item_paste_section_divider;
                }
                break;
            }
            case -1417332294: {
                if(tag.equals("layout/item_smear_hot_text_0")) {
                    return R.layout.item_smear_hot_text;
                }
                break;
            }
            case -1748935472: {
                if(tag.equals("layout/item_space_0")) {
                    return R.layout.item_space;
                }
                break;
            }
            // "layout/item_template_0" shares its start with several longer tags, such as
            // item_template_ad and item_template_text. Each of those has its own case, and only
            // exact equality picks this one.
            case 513148274: {
                if(tag.equals("layout/item_template_0")) {
                    return R.layout.item_template;
                }
                break;
            }
            case 1413183122: {
                if(tag.equals("layout/item_template_ad_0")) {
                    return R.layout.item_template_ad;
                }
                break;
            }
            case 1230108513: {
                if(tag.equals("layout/item_template_apply_0")) {
                    return R.layout.item_template_apply;
                }
                break;
            }
            case -1925601825: {
                if(tag.equals("layout/item_template_center_tag_0")) {
                    return R.layout.item_template_center_tag;
                }
                break;
            }
            case -1977559785: {
                if(tag.equals("layout/item_template_center_template_0")) {
                    return R.layout.item_template_center_template;
                }
                break;
            }
            case -359705074: {
                if(tag.equals("layout/item_template_image_0")) {
                    return R.layout.item_template_image;
                }
                break;
            }
            case 333744347: {
                if(tag.equals("layout/item_template_sketch_0")) {
                    return R.layout.item_template_sketch;
                }
                break;
            }
            // The last known tag. Any string with a hash not listed above skips every branch and
            // goes straight to the return below.
            case 1405005212: {
                if(tag.equals("layout/item_template_text_0")) {
                    return R.layout.item_template_text;
                }
                break;
            }
        }
        // 0 serves as the not-found value. Android resource ids are never 0, so it cannot be
        // mistaken for a real layout id.
        return 0;
    }

    /**
     * Returns the field name stored at position id in the static table, or null when id lies
     * outside it. For example, 0 gives "_all" and -1 gives null.
     */
    String convertBrIdToString(int id) {
        // Checks both ends before indexing. A negative id, or one equal to or past the table
        // length, returns null instead of throwing ArrayIndexOutOfBoundsException. For example, id
        // == a.length is the first value rejected at the top.
        if (id < 0 || id >= InnerBrLookup.a.length) {
            return null;
        }
        // Returns the element shared with every other caller, not a copy. Since Java strings
        // cannot be changed, handing it out leaves the table as it was.
        return InnerBrLookup.a[id];
    }
 }
