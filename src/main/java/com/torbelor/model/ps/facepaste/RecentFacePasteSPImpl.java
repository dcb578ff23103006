/*
 * Keeps a newest-first list of at most three paste items in a shared-preferences store named
 * "RecentFacePaste", saved as JSON under the key "recentPastes" with the Gson from ApiService.
 * addRecentItem reads the whole list through getRecentItems, puts the new item in front, drops
 * later duplicates by equals, trims to three and writes the JSON back, so each add is a full
 * read-modify-write.
 */
package com.torbelor.model.ps.facepaste;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RecentFacePasteSPImpl implements IRecentFacePaste {
    private final ApiService apiService;
    private final SharedPrefsWrapper prefs;

    @Inject
    public RecentFacePasteSPImpl(ApiService apiService, SharedPrefsWrapperFactory factory) {
        this.apiService = apiService;
        prefs = factory.create("RecentFacePaste");
    }

    @Override
    public void addRecentItem(PasteItem item) {
        List<PasteItem> existingItems = getRecentItems();

        // Inserting at index 0 before de-duplicating means a repeated item takes the front
        // position and its older copy is the one dropped.
        existingItems.add(0, item);

        // 去重
        List<PasteItem> distinctItems = new ArrayList<>();
        for (PasteItem pasteItem : existingItems) {
            // Keeps only the first occurrence by PasteItem.equals.
            if (Collections.frequency(distinctItems, pasteItem) < 1) {
                distinctItems.add(pasteItem);
            }
        }

        // 只取最新的三个贴图
        if (distinctItems.size() > 3) {
            // Example: stored [A, B, C], adding D gives [D, A, B, C], trimmed to [D, A, B].
            distinctItems = distinctItems.subList(0, 3);
        }
        // 将最新列表存入 SharedPreference
        String recentItemsJson = apiService.createGson().toJson(distinctItems);
        prefs.putString("recentPastes", recentItemsJson);
    }

    @Override
    public List<PasteItem> getRecentItems() {
        String recentItemsJson = prefs.getString("recentPastes");
        // 第一次调用时空的情况
        if (TextUtils.isEmpty(recentItemsJson)) {
            // An absent or empty stored string becomes an empty JSON array, so callers get an
            // empty ArrayList instead of null and addRecentItem can insert into it.
            recentItemsJson = "[]";
        }

        return apiService.createGson()
                .fromJson(recentItemsJson, new TypeToken<ArrayList<PasteItem>>() {
                }.getType());
    }
}
