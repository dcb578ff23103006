/*
 * Fetches a list of hot texts from a remote service and hands them to the view as list items.
 * attachView must run before start, because both result callbacks read the stored view. The
 * request runs on the io scheduler and reports on the Android main thread, and its subscription is
 * registered with the base presenter through addSubscription.
 */
package com.torbelor.model.hottext;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.dagger.scope.FragmentScope;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.textpaste.HotTextResponse;
import com.torbelor.model.ps.textpaste.ITextService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@FragmentScope
public class HotTextPresenter extends BasePresenter<HotTextContract.View>
        implements HotTextContract.Presenter {

    private final ApiService apiService;
    private final IJalvitiaListItemAdapter<String, HotTextContract.Presenter>
            adapter;
    /**
     * Set only by attachView and null until then.
     */
    private HotTextContract.View view;

    @Inject
    public HotTextPresenter(
            ApiService apiService,
            IJalvitiaListItemAdapter<String, HotTextContract.Presenter>
                    adapter
    ) {
        this.apiService = apiService;
        this.adapter = adapter;
    }

    @Override
    public void attachView(HotTextContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Asks apiService for a fresh ITextService on each start call.
        ITextService textService =
                apiService.createService(ITextService.class);
        addSubscription(textService.getHotTextResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HotTextResponse>() {
                    @Override
                    public void call(HotTextResponse apiResponse) {
                        handleResponse(apiResponse);
                    }

                    private void handleResponse(HotTextResponse
                                                        apiResponse) {
                        // On a failed response no items are built; the server message goes to the
                        // view as a toast instead.
                        if (apiResponse.isSuccess()) {
                            List<IJalvitiaListItem> list = new ArrayList<>();

                            // Each text becomes one item, created by the adapter with this
                            // presenter as its second argument; list order follows getTexts.
                            for (String text : apiResponse.getTexts()) {
                                list.add(adapter.createItem(text,
                                        HotTextPresenter.this));
                            }

                            view.showHotTexts(list);
                        } else {
                            view.showToast(apiResponse.getMessage());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    // Errors from the request stream land here instead of the success path; the
                    // error is logged under the presenter's tag, then passed to the view.
                    private void handleError(Throwable throwable) {
                        Logger.t("HotTextPresenter")
                                .e(throwable, "");
                        view.showError(throwable);
                    }
                }));
    }
}
