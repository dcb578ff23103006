/*
 * Reacts to a tap on a discover template by switching on its parsed type. Two types open an
 * editing screen for the template id and then report the click to the server in the background.
 * The other two open a single-image picker from the fragment, and the object passed to start picks
 * the screen that follows. The handler keeps no state: each call reads the template's type and id
 * and uses the given context, fragment and ApiService. A type that matches none of the four cases
 * does nothing.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateType;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.psmaster.face.TemplateEditPageActivityIntentBuilder;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.smearphoto.PasteTemplateActivityIntentBuilder;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MakeTemplateClickHandler {
    public static void handleClick(Fragment fragment,
                                    Context context,
                                    DiscoverTemplate discoverTemplate,
                                    ApiService apiService) {
        switch (TemplateType.parse(discoverTemplate.getType())) {
            case PASTE:
                // The screen is started before the click report is sent, so a slow or failing
                // report never delays navigation; the id is widened to long for the intent
                // builder.
                context.startActivity(new PasteTemplateActivityIntentBuilder(
                        (long) discoverTemplate.getId()).createIntent(context));
                // Click statistics only; the response and any error are ignored
                apiService.createService(ITemplateService.class)
                        .sendPasteTemplateClickEvent(discoverTemplate.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Action1<JalvitiaResponse>() {
                            @Override
                            public void call(JalvitiaResponse jalvitiaResponse) {

                            }
                        }, new Action1<Throwable>() {
                            // Supplying an error action keeps a failed request from ending in
                            // RxJava's OnErrorNotImplementedException, which a subscribe without
                            // one would raise.
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
                break;
            case PICTURE:
                context.startActivity(
                        new TemplateEditPageActivityIntentBuilder(
                                (long) discoverTemplate.getId()).createIntent(context));
                // Same fire-and-forget pattern as the paste branch, but sent to the image-template
                // click endpoint; the subscription is not kept, so leaving the screen does not
                // cancel it.
                apiService.createService(ITemplateService.class)
                        .sendImageTemplateClickEvent(discoverTemplate.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Action1<JalvitiaResponse>() {
                            @Override
                            public void call(JalvitiaResponse jalvitiaResponse) {

                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
                break;
            // FLASH and FACE_MORPH use neither the id nor apiService. They open the picker from
            // the fragment, and the object passed last decides which screen follows the selection.
            case FLASH:
                // Both picker branches differ only in the object passed to start, so a change to
                // folder mode, directory or selection count must be made in both.
                ImagePicker.create(fragment)
                        .folderMode(true)
                        .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                        .nextAction(ImagePickerConfig.ImageProcess.NULL)
                        .single()
                        .start(new MainActivity.FlashNextIntent());
                break;
            case FACE_MORPH:
                ImagePicker.create(fragment)
                        .folderMode(true)
                        .imageDirectory(AlbumUtil.getCameraFolder().getAbsolutePath())
                        .nextAction(ImagePickerConfig.ImageProcess.NULL)
                        .single()
                        .start(new MainActivity.FaceMorphNextIntent());
                break;
        }
    }
}
