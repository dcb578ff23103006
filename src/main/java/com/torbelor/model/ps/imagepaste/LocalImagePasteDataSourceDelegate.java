/*
 * Wraps another IImagePasteDataSource and adds one extra section at the front of its section list,
 * filled with the most recent locally stored paste images. getPasteSections zips the wrapped
 * source's sections with the items built by loadLocalPasteItems, and recordPasteUse is forwarded
 * unchanged. The two static Func1 classes turn lists into a class list with a leading recent-local
 * entry, and into a page flagged as local.
 */
package com.torbelor.model.ps.imagepaste;

import android.app.Application;
import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.torbelor.model.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 粘贴本地图片的代理类，在被代理数据源的分组前插入本地图片分组
 */
public class LocalImagePasteDataSourceDelegate implements IImagePasteDataSource {
    private final IImagePasteDataSource dataSource;
    /**
     * Package-visible so that RecentLocalClassInserter can read the string resource through its
     * delegate field.
     */
    final Application application;
    private final LocalPasteImageManager localPasteImageManager;

    public LocalImagePasteDataSourceDelegate(IImagePasteDataSource dataSource, Application application,
                                             LocalPasteImageManager localPasteImageManager) {
        this.dataSource = dataSource;
        this.application = application;
        this.localPasteImageManager = localPasteImageManager;
    }

    @Override
    public Observable<List<PasteSection>> getPasteSections() {
        // zipWith pairs the n-th section list with the n-th local item list. A result is emitted
        // only once both sides have produced a value at that position.
        return dataSource.getPasteSections()
                .zipWith(loadLocalPasteItems(),
                        new Func2<List<PasteSection>, List<PasteItem>,
                                List<PasteSection>>() {
                            @Override
                            public List<PasteSection> call(List<PasteSection> pasteSections,
                                                           List<PasteItem> pasteItems) {
                                // The wrapped list is changed in place and must accept an insert
                                // at index 0. The local section uses id -1, the local string as
                                // its title, and the two icons as resource URIs.
                                pasteSections.add(0, PasteSection.create(-1, application.getString(R.string.local),
                                        UriUtil.getUriForResourceId(R.drawable.icon_local_normal).toString(),
                                        UriUtil.getUriForResourceId(R.drawable.icon_local_selected).toString(),
                                        pasteItems));
                                return pasteSections;
                            }
                        });
    }

    @Override
    public void recordPasteUse(long id) {
        dataSource.recordPasteUse(id);
    }

    private Observable<List<PasteItem>> loadLocalPasteItems() {
        return localPasteImageManager.observeRecentImages()
                .map(new Func1<List<LocalPasteImage>, List<PasteItem>>() {
                    @Override
                    public List<PasteItem> call(List<LocalPasteImage> localPasteImages) {
                        List<PasteItem> pasteItems = new ArrayList<>();
                        for (LocalPasteImage localPasteImage : localPasteImages) {
                            Uri uri = Uri.fromFile(localPasteImage.file());
                            pasteItems.add(new AutoValue_PasteItem(uri.toString(), uri.toString(), -1, "", "", "", ""));
                        }
                        return pasteItems;
                    }
                });
    }

    static class RecentLocalClassInserter implements Func1<List<PasteClass>, List<PasteClass>> {
        LocalImagePasteDataSourceDelegate delegate;

        @Override
        public List<PasteClass> call(List<PasteClass> pasteClasses) {
            pasteClasses.add(0, PasteClass.create(-1, delegate.application.getString(R.string.recent_local_selected)));
            return pasteClasses;
        }
    }

    static class LocalItemsPageMapper implements Func1<List<PasteItem>, PasteClassPage> {
        @Override
        public PasteClassPage call(List<PasteItem> pasteItems) {
            return PasteClassPage.ofLocalItems(pasteItems);
        }
    }

}
