/*
 * Presenter that lists the shopping items available for one VodEntry. setVodEntry must be called
 * before initView, which loads the entry's full detail. From it, initView keeps the orders whose
 * subscription has a price-list item, fetches the shopping item details for each one and pairs
 * them into VodShoppingItem objects. Items collect in a list local to the call, and when the
 * stream ends, by completion or error, the view receives the entry details and either the items or
 * the no-items state. Errors are posted as ShowMessageEvent on the bus, item clicks become events,
 * and a regained connection reloads everything while the presenter is registered between resume
 * and pause.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.mobile.core.event.NetworkChangeEvent;
import cz.garrolix.android.mobile.core.event.ShowMessageEvent;
import cz.garrolix.android.mobile.core.repository.ShoppingRepository;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.Util;
import cz.garrolix.android.mobile.vod.event.VodShoppingItemClickedEvent;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidapi.model.vod.VodEntryFull;

import eu.moderntv.androidmvp.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VodShoppingItemsPresenter extends BasePresenter<VodShoppingItemsView> {

    private final VodRepository mVodRepository;
    private final ShoppingRepository mShoppingRepository;
    private final MainThreadBus mBus;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Passed to getEntryFull in initView, so it has to be set before the first load.
     */
    private VodEntry vodEntry;

    @Inject
    VodShoppingItemsPresenter(
            VodRepository vodRepository,
            ShoppingRepository shoppingRepository,
            MainThreadBus bus) {
        this.mVodRepository = vodRepository;
        this.mShoppingRepository = shoppingRepository;
        this.mBus = bus;
    }

    public VodEntry getVodEntry() {
        return vodEntry;
    }

    public void setVodEntry(VodEntry vodEntry) {
        this.vodEntry = vodEntry;
    }

    public void initView() {
        VodShoppingItemsView updatableView = getUpdatableView();

        if (updatableView != null) {
            updatableView.showProgressBar();
            updatableView.hideContent();
            updatableView.hideNoItemsView();
        }

        // Both lists are created anew on each initView call, so a reload starts empty; stream
        // callbacks fill them and doOnTerminate reads them.
        final List<VodShoppingItem> allItems = new ArrayList<>();
        final List<VodEntryFull> entryDetails = new ArrayList<>();

        Disposable d = mVodRepository.getEntryFull(vodEntry)
                .toObservable()
                .concatMapIterable(vodEntryFullDetail -> {
                    entryDetails.add(vodEntryFullDetail);
                    return vodEntryFullDetail.getVodEntry().getOrders();
                })
                .filter(order -> order.getSubscription() != null && order.getSubscription().getPriceListItem() != null)
                .concatMap(Observable::just)
                .flatMap(order -> mShoppingRepository.getShoppingItemDetails(
                        order.getSubscription().getPriceListItem().intValue()),
                        VodShoppingItem::new)
                .compose(Util.applySchedulers())
                .doOnTerminate(() -> {
                    VodShoppingItemsView itemsView = getUpdatableView();
                    for (VodEntryFull entryDetail : entryDetails) {
                        itemsView.setEntry(entryDetail);
                    }
                    itemsView.hideProgressBar();

                    // For example, with two orders where one has no subscription, one item is
                    // collected and shown; with none collected, the no-items view and the content
                    // are both shown.
                    if (allItems.size() == 0) {
                        itemsView.showNoItemsView();
                        itemsView.showContent();
                    } else {
                        itemsView.setItems(allItems);
                        itemsView.hideNoItemsView();
                        itemsView.showContent();
                    }
                })
                .subscribe(allItems::add,
                        throwable ->
                                mBus.post(new ShowMessageEvent(throwable)));

        disposables.add(d);
    }

    @Override
    public void unbindView() {
        // Disposes the running load before the base unbind, which also skips its doOnTerminate.
        disposables.clear();
        super.unbindView();
    }

    public void beforeOnPause() {
        mBus.unregister(this);
    }

    public void afterOnResume() {
        mBus.register(this);
    }

    @Subscribe
    public void onNetworkChange(NetworkChangeEvent event) {
        // A regained connection reruns the whole load for the current vodEntry; disconnects are
        // ignored.
        if (event.isConnected) {
            initView();
        }
    }

    public void onItemClick(VodShoppingItem item) {
        VodShoppingItemClickedEvent event = new VodShoppingItemClickedEvent(item);
        mBus.post(event);
    }

    public void onShow() {

    }
}
