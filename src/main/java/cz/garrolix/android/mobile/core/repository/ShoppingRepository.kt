package cz.garrolix.android.mobile.core.repository

import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.response.AddShoppingOrderItemResponse
import cz.garrolix.androidapi.model.response.WebLoginTokenResponse
import cz.garrolix.androidapi.model.shopping.ShoppingItem
import cz.garrolix.androidapi.model.shopping.ShoppingOrderStatus
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Each cached call uses a fixed key per operation, joined with the item id where the call takes one.
 */
class ShoppingRepository @Inject constructor(

    private val mApi: ApiCalls,
    private val baseRepositoryKT: BaseRepositoryKT

) {

    companion object {

        const val CACHE_GET_SHOPPING_ITEM_DETAILS = "CACHE_GET_SHOPPING_ITEM_DETAILS"
        const val CACHE_ADD_SHOPPING_ORDER_ITEM = "CACHE_ADD_SHOPPING_ORDER_ITEM"
        const val CACHE_REMOVE_SHOPPING_ORDER_ITEM = "CACHE_REMOVE_SHOPPING_ORDER_ITEM"
        const val CACHE_GET_SHOPPING_ORDER_STATUS = "CACHE_GET_SHOPPING_ORDER_STATUS"
    }

    fun getShoppingItemDetails(itemId: Long): Observable<ShoppingItem> {
        val observable: Observable<ShoppingItem> = mApi.getShoppingItemDetail(itemId)
        // Because the key includes itemId, a call made before the previous request for the same id
        // terminates receives that request's result.
        return baseRepositoryKT.getDisposableObservable(CACHE_GET_SHOPPING_ITEM_DETAILS + itemId, observable)
    }

    fun addShoppingOrderItem(
        itemId: Long
    ): Observable<AddShoppingOrderItemResponse> {
        val observable: Observable<AddShoppingOrderItemResponse> = mApi.addShoppingOrderItem(itemId)
        // A second add of the same item issued while the first is still pending sends no new request
        // and replays the first response.
        return baseRepositoryKT.getDisposableObservable(
            CACHE_ADD_SHOPPING_ORDER_ITEM + itemId,
            observable
        )
    }

    fun removeShoppingOrderItem(
        itemId: Long
    ): Observable<Void> {
        return baseRepositoryKT.getDisposableObservable(
            CACHE_REMOVE_SHOPPING_ORDER_ITEM + itemId,
            mApi.removeShoppingOrderItem(itemId)
        )
    }

    fun getShoppingOrderStatus(): Observable<ShoppingOrderStatus> {
        val observable: Observable<ShoppingOrderStatus> = mApi.getShoppingOrderStatus()
        return baseRepositoryKT.getDisposableObservable(
            CACHE_GET_SHOPPING_ORDER_STATUS,
            observable
        )
    }

    /**
     * Lets Java callers use a no-argument overload.
     */
    @JvmOverloads
    fun webLoginUsingToken(
        redirectUrl: String? = null
    ): Observable<WebLoginTokenResponse> {
        // Not stored in the cache. The null check picks the API overload that takes no redirect
        // URL.
        return baseRepositoryKT.getTransientObservable(
            if (redirectUrl != null) mApi.webLoginUsingToken(redirectUrl) else mApi.webLoginUsingToken()
        )
    }
}
