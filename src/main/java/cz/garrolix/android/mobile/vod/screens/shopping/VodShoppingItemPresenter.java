/*
 * The payPageOpened flag links the two flows: only a successful buy sets it, and the next onShow
 * consumes it. Both flows add to one CompositeDisposable, which unbindView clears before
 * unbinding. Errors from either flow go to the bus as a ShowMessageEvent.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.event.OrderStatusChangedEvent;
import cz.garrolix.android.mobile.core.event.OpenWebPageEvent;
import cz.garrolix.android.mobile.core.event.ShowMessageEvent;
import cz.garrolix.android.mobile.core.repository.ShoppingRepository;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.Util;

import eu.moderntv.androidmvp.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Buying puts the item into the shopping order and opens the order's pay page. When the item is
 * shown again after that, the order status is fetched and announced.
 */
public class VodShoppingItemPresenter extends BasePresenter<VodShoppingItemView> {

    public static final String ORDER_STATUS_PAID = "paid";
    public static final String ORDER_STATUS_UNPAID = "unpaid";

    private final MainThreadBus mBus;
    private final ShoppingRepository mShoppingRepository;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set only after the pay page event is posted. onShow reads and resets it, so the status check
     * runs once for each opened pay page.
     */
    private boolean payPageOpened = false;

    @Inject
    VodShoppingItemPresenter(MainThreadBus bus, ShoppingRepository shoppingRepository) {
        this.mBus = bus;
        this.mShoppingRepository = shoppingRepository;
    }

    public void onBuyButtonClick(VodShoppingItem item) {
        // doOnTerminate hides the bar again, on both success and error.
        getUpdatableView().showProgressBar();
        // Each step waits for the previous one. The add response is dropped, the order status
        // supplies the pay link, and the web login turns that link into the URL to open.
        disposables.add(mShoppingRepository.addShoppingOrderItem(item.getShoppingItem().getId())
                .flatMap(response -> mShoppingRepository.getShoppingOrderStatus())
                .flatMap(status -> mShoppingRepository.webLoginUsingToken(status.getPayLink()))
                .compose(Util.applySchedulers())
                .doOnTerminate(() -> getUpdatableView().hideProgressBar())
                .subscribe(
                        response -> {
                            payPageOpened = true;
                            mBus.post(new OpenWebPageEvent(OpenWebPageEvent.Type.SHOPPING_FINISH_ORDER, response.getUrl()));
                        },
                        throwable -> mBus.post(new ShowMessageEvent(throwable))));
    }

    public void onShow() {
        if (!payPageOpened) {
            // If no pay page was opened, showing the item makes no network call.
            return;
        }
        // The flag is reset before the request, so a second onShow while the request is running
        // starts no second check.
        payPageOpened = false;
        disposables.add(mShoppingRepository.getShoppingOrderStatus()
                .compose(Util.applySchedulers())
                .subscribe(
                        status -> mBus.post(new OrderStatusChangedEvent(
                                status.getOrder().getPaid() ? ORDER_STATUS_PAID : ORDER_STATUS_UNPAID)),
                        throwable -> mBus.post(new ShowMessageEvent(throwable))));
    }

    @Override
    public void unbindView() {
        // Clearing first disposes pending requests, so their callbacks do not reach a view that is
        // being unbound.
        disposables.clear();
        super.unbindView();
    }
}
