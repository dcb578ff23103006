/*
 * Pages through a list of discover templates, one TemplateFragment per page, starting at the
 * template passed in. The list is parsed with ApiService's Gson from JSON kept in the
 * "discover_template" preferences, not taken from the intent. Ids collected through
 * addUnBookmarkId and removeUnBookmarkId are handed back to the caller by finish.
 */
package com.torbelor.psmaster.template;

import activitystarter.Arg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;

import java.util.ArrayList;

public class TemplateActivity extends BaseActivity {
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Arg
    DiscoverTemplate template;
    private ArrayList<DiscoverTemplate> templates;
    private ArrayList<Long> unBookmarkIds = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_template);

        SharedPreferences preferences =
                getSharedPreferences("discover_template", MODE_PRIVATE);
        String templatesData = preferences.getString("data", "");
        TypeToken<ArrayList<DiscoverTemplate>> typeToken =
                new TypeToken<ArrayList<DiscoverTemplate>>() {
                };
        // Precondition: a JSON array of templates must already be stored under "data" before this
        // screen opens.
        templates = ApiService.createGson().fromJson(templatesData, typeToken.getType());

        // The state adapter may destroy pages that are out of view and rebuild them later through
        // getItem, so getItem must rebuild each page from templates alone.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(
                getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                DiscoverTemplate discoverTemplate = templates.get(position);
                return new TemplateFragmentBuilder(discoverTemplate).build();
            }

            @Override
            public int getCount() {
                return templates.size();
            }
        };

        mViewPager.setAdapter(adapter);
        // indexOf compares with equals, and the intent's template and the parsed list hold
        // separate objects, so the starting page depends on how DiscoverTemplate defines equals.
        mViewPager.setCurrentItem(templates.indexOf(template));
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Always RESULT_OK, even with an empty list; the ArrayList goes in as a Serializable
        // extra.
        intent.putExtra("unBookmarkIds", unBookmarkIds);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void releaseResources() {

    }

    public void addUnBookmarkId(long id) {
        unBookmarkIds.add(id);
    }

    public void removeUnBookmarkId(long id) {
        // Boxing selects remove(Object): for id 3, remove(3) would instead drop the element at
        // index 3. Only the first matching entry is removed.
        unBookmarkIds.remove(Long.valueOf(id));
    }
}
