/*
 * Presenter for a screen that lists VOD categories and, on demand, the entries of each one.
 * initView fetches every category with its entries from the VOD database and gives the view only
 * the categories. onDisplayCategoryEntries then loads one category's entries when the view asks
 * for them. Category and entry clicks become events posted on the shared MainThreadBus, and a
 * NetworkChangeEvent that reports a connection triggers a full reload. Every subscription goes
 * into one CompositeDisposable that unbindView clears. Bus registration must be paired:
 * afterOnResume registers and beforeOnPause unregisters, so network events only arrive while the
 * screen is resumed.
 */
package cz.garrolix.android.mobile.vod.screens.all_categories_entries;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.common.di.ActivityScope;
import cz.garrolix.android.mobile.core.event.NetworkChangeEvent;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.Util;
import cz.garrolix.android.mobile.vod.event.VodCategoryClickedEvent;
import cz.garrolix.android.mobile.vod.event.VodEntryClickedEvent;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodCategoryWithEntries;
import cz.garrolix.androidapi.model.vod.VodDatabase;
import cz.garrolix.androidapi.model.vod.VodEntry;

import eu.moderntv.androidmvp.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Dagger gives one presenter per activity-scoped component, so the state below is shared by every
 * view bound within that activity.
 */
@ActivityScope
public class VodAllCategoriesEntriesPresenter extends BasePresenter<VodAllCategoriesEntriesView> {

    private final VodRepository vodRepository;
    /**
     * Holds the subscriptions from both initView and onDisplayCategoryEntries; clear() disposes
     * them but leaves the container usable, so a later bind can add new ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MainThreadBus mBus;

    @Inject
    VodAllCategoriesEntriesPresenter(
            VodRepository vodRepository,
            MainThreadBus bus) {
        this.vodRepository = vodRepository;
        this.mBus = bus;
    }

    public void initView() {
        // The view may be unbound (null) here; the request is still made and its result is checked
        // against the view again on arrival.
        VodAllCategoriesEntriesView view = getUpdatableView();
        if (view != null) {
            view.showProgressBar();
            view.hideVodCategoriesView();
        }

        // On failure a warning is logged and the spinner is hidden. A reload happens on the next
        // reconnect through onNetworkChange.
        Disposable d = vodRepository.getCategoriesWithEntries(VodDatabase.VOD, null)
                .compose(Util.applySingleSchedulers())
                .subscribe(
                        categoriesWithEntries -> {
                            // The view is fetched again because it may have been unbound while the
                            // request was in flight; if it is null the result is dropped.
                            VodAllCategoriesEntriesView updatableView = getUpdatableView();
                            if (updatableView == null) {
                                return;
                            }

                            updatableView.hideProgressBar();
                            updatableView.showVodCategoriesView();

                            // Only the category half of each pair is kept; for example, three
                            // VodCategoryWithEntries give three categories in the same order, and
                            // their entries are loaded later per category. An empty result still
                            // shows the categories view with an empty list.
                            List<VodCategory> categories = new ArrayList<>();
                            for (VodCategoryWithEntries categoryWithEntries : categoriesWithEntries) {
                                categories.add(categoryWithEntries.getCategory());
                            }
                            updatableView.setCategories(categories);
                        },
                        throwable -> {
                            Timber.w(throwable, "cannot download vod categories");
                            VodAllCategoriesEntriesView updatableView = getUpdatableView();
                            if (updatableView != null) {
                                updatableView.hideProgressBar();
                                updatableView.showVodCategoriesView();
                            }
                        }
                );
        disposables.add(d);
    }

    @Override
    public void unbindView() {
        // Clearing before the base unbind disposes pending requests, so their callbacks do not run
        // against a view that is going away.
        disposables.clear();
        super.unbindView();
    }

    /**
     * Each result is passed back together with the category it was requested for, so the view
     * knows where to place it; failures are only logged.
     */
    public void onDisplayCategoryEntries(VodCategory category) {
        Disposable d = vodRepository.getCategoryEntries(category)
                .compose(Util.applySingleSchedulers())
                .subscribe(
                        vodEntries -> {
                            getUpdatableView().setEntries(category, vodEntries);
                        },
                        throwable -> Timber.w(throwable, "cannot download vod entries")
                );
        disposables.add(d);
    }

    public void onClickCategoryDetail(VodCategory category) {
        VodCategoryClickedEvent event = new VodCategoryClickedEvent(category, VodCategoryClickedEvent.Source.ALL_CATEGORIES);
        mBus.post(event);
    }

    /**
     * Each show reruns the whole category load, including showing the spinner again.
     */
    public void onShow() {
        initView();
    }

    /**
     * Must follow a matching afterOnResume; once unregistered, network changes are not received
     * until the next resume.
     */
    public void beforeOnPause() {
        mBus.unregister(this);
    }

    public void afterOnResume() {
        mBus.register(this);
    }

    @Subscribe
    public void onNetworkChange(NetworkChangeEvent event) {
        // Disconnect events are ignored; only a regained connection reloads the categories.
        if (event.isConnected) {
            onShow();
        }
    }

    public void onEntryClick(VodEntry vodEntry) {
        VodEntryClickedEvent event = new VodEntryClickedEvent(vodEntry);
        mBus.post(event);
    }
}
