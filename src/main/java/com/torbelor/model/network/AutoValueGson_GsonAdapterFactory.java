/*
 * Gson TypeAdapterFactory that maps model classes to their own static adapter methods. create
 * takes the raw class of the requested type and walks a chain of isAssignableFrom tests, then
 * returns the adapter of the first match. A test passes for the listed class and for every subtype
 * of it. So branch order decides which adapter a subtype gets, and a class placed after one of its
 * supertypes never reaches its own branch. Types that match nothing get null, which per Gson's
 * factory contract makes Gson try its next factory. ApiService.createGson registers this factory
 * through GsonAdapterFactory.createFactory.
 */
package com.torbelor.model.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.torbelor.model.account.User;
import com.torbelor.model.login.LoginResponse;
import com.torbelor.model.login.MobileValidateResponse;
import com.torbelor.model.login.ThirdPartLoginResponse;
import com.torbelor.model.login.wx.WxTokenResponse;
import com.torbelor.model.login.wx.WxUserInfoResponse;
import com.torbelor.model.message.CommentMessage;
import com.torbelor.model.message.CommentMessageResponse;
import com.torbelor.model.message.Message;
import com.torbelor.model.message.MessageResponse;
import com.torbelor.model.message.MyComment;
import com.torbelor.model.payment.RewardOrderResponse;
import com.torbelor.model.ps.facepaste.FacePasteDataResponse;
import com.torbelor.model.ps.facepaste.FacePasteItemListResponse;
import com.torbelor.model.ps.imagepaste.PasteClass;
import com.torbelor.model.ps.imagepaste.PasteClassResponse;
import com.torbelor.model.ps.imagepaste.PasteDataLastUpdateResponse;
import com.torbelor.model.ps.imagepaste.PasteDataResponse;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.ps.imagepaste.PasteItemListResponse;
import com.torbelor.model.ps.imagepaste.PasteSection;
import com.torbelor.model.ps.textpaste.HotTextResponse;
import com.torbelor.model.push.NotificationBean;
import com.torbelor.model.template.model.AddCommentResponse;
import com.torbelor.model.template.model.BookmarkTemplateResponse;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.model.Cover;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.ItemPosition;
import com.torbelor.model.template.model.ItemStyle;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.template.model.TemplateInfoResponse;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.model.template.model.TemplateTab;
import com.torbelor.model.template.network.DiscoverTemplateResponse;
import com.torbelor.model.template.network.PasteTemplateResponse;
import com.torbelor.model.template.network.TemplateCenterTemplateResponse;
import com.torbelor.model.template.network.TemplateListResponse;
import com.torbelor.model.template.network.TemplateResponse;
import com.torbelor.model.template.network.TemplateTabResponse;
import com.torbelor.model.template.network.TemplateWithThumb;

public final class AutoValueGson_GsonAdapterFactory extends GsonAdapterFactory {
    /**
     * Each static method returns an adapter typed to its own class, and the compiler cannot tie
     * that type to T. The cast is therefore unchecked, and reads return whatever object that
     * class's adapter builds.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Generic parameters are erased here. Asking for List<Message> gives List, which matches
        // no branch, so null is returned. Gson's own collection adapter then asks again for
        // Message alone, which reaches the Message branch.
        Class<? super T> rawType = type.getRawType();
        // A new adapter is built on each call, and Gson caches the adapter it gets for each type.
        if (RewardOrderResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RewardOrderResponse.typeAdapter(gson);
        }
        // MessageResponse implements IJalvitiaResponse, not JalvitiaResponse, so it skips this
        // branch and reaches its own further down. Any actual subclass of JalvitiaResponse would
        // stop here and get the JalvitiaResponse adapter.
        if (JalvitiaResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) JalvitiaResponse.createTypeAdapter(gson);
        }
        // Response wrappers from the template network package. Each wrapper's own
        // createTypeAdapter supplies its adapter.
        if (TemplateResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TemplateResponse.createTypeAdapter(gson);
        }
        if (TemplateWithThumb.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TemplateWithThumb.createTypeAdapter(gson);
        }
        if (PasteTemplateResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PasteTemplateResponse.createTypeAdapter(gson);
        }
        if (TemplateListResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TemplateListResponse.createTypeAdapter(gson);
        }
        if (TemplateTabResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TemplateTabResponse.createTypeAdapter(gson);
        }
        if (TemplateCenterTemplateResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TemplateCenterTemplateResponse.createTypeAdapter(gson);
        }
        if (DiscoverTemplateResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DiscoverTemplateResponse.createTypeAdapter(gson);
        }
        // Template model classes, whose adapters come from each class's typeAdapter method rather
        // than createTypeAdapter.
        if (Cover.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Cover.typeAdapter(gson);
        }
        if (TemplateTab.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TemplateTab.typeAdapter(gson);
        }
        if (TemplateItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TemplateItem.typeAdapter(gson);
        }
        if (TemplateInfoResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TemplateInfoResponse.typeAdapter(gson);
        }
        if (AddCommentResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AddCommentResponse.typeAdapter(gson);
        }
        if (DiscoverTemplate.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DiscoverTemplate.typeAdapter(gson);
        }
        if (TemplateCenterItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TemplateCenterItem.typeAdapter(gson);
        }
        if (ItemStyle.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ItemStyle.typeAdapter(gson);
        }
        if (Comment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Comment.typeAdapter(gson);
        }
        if (BookmarkTemplateResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BookmarkTemplateResponse.typeAdapter(gson);
        }
        // The Template check follows TemplateCenterItem, DiscoverTemplate and the other template
        // models. If one of those classes extended Template, it would be caught by its own earlier
        // branch first.
        if (Template.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Template.typeAdapter(gson);
        }
        if (ItemPosition.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ItemPosition.typeAdapter(gson);
        }
        if (TemplateCommentResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TemplateCommentResponse.typeAdapter(gson);
        }
        // Message package types. MessageResponse and CommentMessageResponse are both listed, so
        // list payloads decode their Message or CommentMessage elements through these same
        // branches.
        if (Message.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Message.typeAdapter(gson);
        }
        if (CommentMessageResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CommentMessageResponse.createTypeAdapter(gson);
        }
        if (MyComment.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MyComment.createTypeAdapter(gson);
        }
        if (MessageResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MessageResponse.createTypeAdapter(gson);
        }
        if (CommentMessage.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CommentMessage.createTypeAdapter(gson);
        }
        // Push notification payload from the push package.
        if (NotificationBean.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NotificationBean.typeAdapter(gson);
        }
        // Face paste responses, followed by the hot text response from the text paste package.
        if (FacePasteItemListResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FacePasteItemListResponse.typeAdapter(gson);
        }
        if (FacePasteDataResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FacePasteDataResponse.typeAdapter(gson);
        }
        if (HotTextResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) HotTextResponse.typeAdapter(gson);
        }
        // Image paste classes, sections, items and their response wrappers. Each uses its own
        // createTypeAdapter.
        if (PasteClassResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PasteClassResponse.createTypeAdapter(gson);
        }
        if (PasteDataResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PasteDataResponse.createTypeAdapter(gson);
        }
        if (PasteSection.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PasteSection.createTypeAdapter(gson);
        }
        if (PasteDataLastUpdateResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PasteDataLastUpdateResponse.createTypeAdapter(gson);
        }
        if (PasteItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PasteItem.createTypeAdapter(gson);
        }
        if (PasteItemListResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PasteItemListResponse.createTypeAdapter(gson);
        }
        if (PasteClass.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PasteClass.createTypeAdapter(gson);
        }
        // Account and login types, including the two wx responses, which come through
        // createTypeAdapter while the rest use typeAdapter.
        if (User.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) User.typeAdapter(gson);
        }
        if (MobileValidateResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MobileValidateResponse.typeAdapter(gson);
        }
        if (WxTokenResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WxTokenResponse.createTypeAdapter(gson);
        }
        if (WxUserInfoResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WxUserInfoResponse.createTypeAdapter(gson);
        }
        if (ThirdPartLoginResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ThirdPartLoginResponse.typeAdapter(gson);
        }
        if (LoginResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LoginResponse.typeAdapter(gson);
        }
        // No listed class is a supertype of the requested type, so the type is left to Gson's
        // built-in and reflective adapters.
        return null;
    }
}
