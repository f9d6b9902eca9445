/*
 * Turns order actions into calls on the service inherited from BaseRepository, one method per
 * request: submitting, pricing, cancelling, fee collection, comments and location reports. Each
 * method builds the authorization argument from tokenType and accessToken joined by one space. It
 * then either puts its parameters into an ArrayMap or passes them as direct arguments, and returns
 * the call wrapped by observe(). No state is kept between calls. Where type equals 6, several
 * methods switch to separate intercity endpoints or parameter keys, so callers must pass the same
 * type value they use elsewhere for that order.
 */
package app.specially.repository

import android.app.Application
import android.location.Location
import android.util.ArrayMap
import app.config.BaseRepository
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.DriverBalancePay
import cn.seldenor.lpublic.data.entry.data.specially.BoardTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.CancelReasonBean
import cn.seldenor.lpublic.data.entry.data.specially.CarPoolListBean
import cn.seldenor.lpublic.data.entry.data.specially.CarPoolTotal
import cn.seldenor.lpublic.data.entry.data.specially.Comments
import cn.seldenor.lpublic.data.entry.data.specially.CommentsOrder
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.OrderPrice
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.entry.data.specially.ReachTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.SpecialSubmit
import cn.seldenor.lpublic.data.entry.data.specially.UpdateAddress
import cn.seldenor.lpublic.data.entry.data.specially.pricingModelBean
import io.reactivex.Observable

/**
 * Open so it can be subclassed; the Application is only handed to BaseRepository.
 */
open class SpecialOrderRepository(application: Application) : BaseRepository(application) {

    /**
     * Sends the current position with the order id, plus a fixed platform value of "android", to
     * submitSpecial.
     */
    fun submitSpecialOrder(uid: Long, tokenType: String, accessToken: String, mLat: Double, mLon: Double, orderId: String): Observable<Results<SpecialSubmit>> {
        val map = ArrayMap<String, Any>().apply {
            put("uid", uid)
            put("lat", mLat)
            put("lon", mLon)
            put("orderId", orderId)
            put("platform", "android")
        }
        // With tokenType "Bearer" and accessToken "abc" the header argument becomes "Bearer abc";
        // every method below uses this same format.
        return service.submitSpecial("$tokenType $accessToken", map).observe()
    }

    fun getOrderInfo(tokenType: String, accessToken: String, orderId: String, type: Int): Observable<Results<OrdeInfo>> {
        // Looks the order up by orderId alone, through the same endpoint whatever type is passed.
        return service.fetchOrderInfo("$tokenType $accessToken", orderId)
                .observe()
    }

    fun getOrderPrice(tokenType: String, accessToken: String, orderId: String, type: Int): Observable<Results<OrderPrice>> {
        // Type 6 goes to the intercity price endpoint; any other value, for example 1, goes to
        // fetchOrderPrice.
        return if (type == 6) {
            service.fetchIntercityOrderPrice("$tokenType $accessToken", orderId)
                    .observe()
        } else service.fetchOrderPrice("$tokenType $accessToken", orderId).observe()
    }

    fun getOrderRunning(tokenType: String, accessToken: String, type: Int): Observable<Results<OrderRunning>> {
        // Passes a constant 1 before type to getRunningOrder.
        return service.getRunningOrder("$tokenType $accessToken", 1, type)
                .observe()
    }

    fun callPassenger(tokenType: String, accessToken: String, mobile: String, orderId: String): Observable<Results<Any?>> {
        val map = ArrayMap<String, Any>().apply {
            // The flag is fixed at 0, and the request goes to transferOrder together with the
            // mobile number and order id.
            put("flag", 0)
            put("mobile", mobile)
            put("orderId", orderId)
        }
        return service.transferOrder("$tokenType $accessToken", map).observe()
    }

    fun getNearOrders(tokenType: String, accessToken: String, mLatitude: Double, mLongitude: Double, current: Int, serviceType: Int, type: Int, flag: Int): Observable<Results<NearOrderBean>> {
        val map = ArrayMap<String, Any>().apply {
            put("lat", mLatitude)
            put("lon", mLongitude)
            // The current value is sent unchanged.
            put("current", current)
            // type is sent as orderType; swapping it with serviceType would still compile but
            // change the query.
            put("serviceType", serviceType)
            put("orderType", type)
            // The caller's flag argument is sent under the key robFilter.
            put("robFilter", flag)
        }
        return service.getNearOrders("$tokenType $accessToken", map).observe()
    }

    /**
     * Sends the address and position for the order to submitBoard.
     */
    fun getBoardTime(tokenType: String, accessToken: String, address: String, mLat: Double, mLon: Double, orderId: String): Observable<Results<BoardTimeBean>> {
        val map = ArrayMap<String, Any>().apply {
            put("lat", mLat)
            put("lon", mLon)
            put("orderId", orderId)
            put("address", address)
        }
        return service.submitBoard("$tokenType $accessToken", map).observe()
    }

    /**
     * Builds the same map as confirmFee but posts it to payTaxiCash. Fee amounts stay strings and
     * are sent exactly as given, so any formatting is the caller's job.
     */
    fun submitFee(uid: Long, tokenType: String, accessToken: String, orderId: String, briFee: String, parkingFee: String, tollFee: String, mLat: Double, mLon: Double, fare: String, type: Int): Observable<Results<String>> {
        val map = ArrayMap<String, Any>().apply {
            put("uid", uid)
            put("orderId", orderId)
            put("briFee", briFee)
            put("parkingFee", parkingFee)
            put("tollFee", tollFee)
            put("lat", mLat)
            put("lon", mLon)
            put("fare", fare)
        }
        return service.payTaxiCash("$tokenType $accessToken", map).observe()
    }

    fun getPricingModel(tokenType: String, accessToken: String, orderId: String, adCode: String): Observable<Results<pricingModelBean>> {
        return service.getValuation("$tokenType $accessToken", orderId, adCode).observe()
    }

    fun cancelOrder(tokenType: String, accessToken: String, mLat: Double, mLon: Double, orderId: String, level: Int, reason: String): Observable<Results<String>> {
        val map = ArrayMap<String, Any>().apply {
            // Position keys here are cancelLat and cancelLon rather than the lat and lon used
            // elsewhere.
            put("cancelLat", mLat)
            put("cancelLon", mLon)
            put("orderId", orderId)
            // isDriver is always 1, and the caller's level is sent as isSelf.
            put("isDriver", 1)
            put("isSelf", level)
            put("reason", reason)
        }
        return service.cancelSpecial("$tokenType $accessToken", map).observe()
    }

    fun getCarPoolList(tokenType: String, accessToken: String): Observable<Results<CarPoolListBean>> {
        return service.getUnderwayCarpools("$tokenType $accessToken").observe()
    }

    /**
     * Only the destination fields and the order id go into the request map.
     */
    fun updateDestination(tokenType: String, accessToken: String, type: Int, location: Location, destinationAdCode: String, destinationAddress: String, destinationLat: Double, destinationLon: Double, orderId: String): Observable<Results<UpdateAddress>> {
        val map = ArrayMap<String, Any>().apply {
            put("destinationAdCode", destinationAdCode)
            put("destinationAddress", destinationAddress)
            // The argument order is latitude before longitude.
            put("destinationLat", destinationLat)
            put("destinationLon", destinationLon)
            put("orderId", orderId)
        }
        return service.setDestination("$tokenType $accessToken", map).observe()
    }

    /**
     * Reports the current position for the order to submitReach.
     */
    fun getReachTime(tokenType: String, accessToken: String, mLatitude: Double, mLongitude: Double, orderId: String): Observable<Results<ReachTimeBean>> {
        val map = ArrayMap<String, Any>().apply {
            put("lat", mLatitude)
            put("lon", mLongitude)
            put("orderId", orderId)
        }
        return service.submitReach("$tokenType $accessToken", map).observe()
    }

    /**
     * Despite its name, this posts the address and position to reportArrival.
     */
    fun updatePickupAddress(tokenType: String, accessToken: String, address: String, mLat: Double, mLon: Double, orderId: String): Observable<Results<String>> {
        val map = ArrayMap<String, Any>().apply {
            put("lat", mLat)
            put("lon", mLon)
            put("orderId", orderId)
            put("address", address)
        }
        return service.reportArrival("$tokenType $accessToken", map).observe()
    }

    /**
     * Same keys and values as submitFee; only the endpoint, collectSpecialOrder, differs, so a
     * change to one map usually needs the same change in the other.
     */
    fun confirmFee(uid: Long, tokenType: String, accessToken: String, orderId: String, briFee: String, parkingFee: String, tollFee: String, mLat: Double, mLon: Double, fare: String, type: Int): Observable<Results<String>> {
        val map = ArrayMap<String, Any>().apply {
            put("uid", uid)
            put("orderId", orderId)
            put("briFee", briFee)
            put("parkingFee", parkingFee)
            put("tollFee", tollFee)
            put("lat", mLat)
            put("lon", mLon)
            put("fare", fare)
        }
        return service.collectSpecialOrder("$tokenType $accessToken", map).observe()
    }

    /**
     * Unlike submitFee and confirmFee, this map has no uid and adds a fixed payCode of 8. It is
     * posted to payDriverOffline.
     */
    fun payWithBalance(tokenType: String, accessToken: String, orderId: String, briFee: String, parkingFee: String, tollFee: String, mLat: Double, mLon: Double, fare: String): Observable<Results<DriverBalancePay>> {
        val map = ArrayMap<String, Any>().apply {
            put("orderId", orderId)
            put("briFee", briFee)
            put("parkingFee", parkingFee)
            put("tollFee", tollFee)
            put("payCode", 8)
            put("lat", mLat)
            put("lon", mLon)
            put("fare", fare)
        }
        return service.payDriverOffline("$tokenType $accessToken", map).observe()
    }

    fun submitComment(tokenType: String, accessToken: String, content: String, label: String, orderId: String, rank: Int, type: Int): Observable<Results<CommentsOrder>> {
        val map = ArrayMap<String, Any>().apply {
            put("isDriver", 1)
            put("content", content)
            put("label", label)
            put("orderId", orderId)
            // The rating key depends on type: with type 6 and rank 5 the map holds score=5 and is
            // sent to submitIntercityEvaluation. With any other type it holds rank=5 and is sent
            // to submitOrderComment. Both checks use the same condition, so the key and the
            // endpoint always match.
            if (type == 6) put("score", rank) else put("rank", rank)
        }
        return if (type == 6) {
            service.submitIntercityEvaluation("$tokenType $accessToken", map).observe()
        } else {
            service.submitOrderComment("$tokenType $accessToken", map).observe()
        }
    }

    fun getOrderState(tokenType: String, accessToken: String, state: Int): Observable<Results<UpdateAddress>> {
        // Passes state to getBillingDetails; the result is typed as UpdateAddress.
        return service.getBillingDetails("$tokenType $accessToken", state).observe()
    }

    fun getComments(tokenType: String, accessToken: String, orderId: String, type: Int): Observable<Results<Comments>> {
        // Type 6 selects fetchIntercityComments, with orderId passed by name; every other type
        // uses fetchOrderComments.
        return if (type == 6) {
            service.fetchIntercityComments("$tokenType $accessToken", orderId = orderId).observe()
        } else service.fetchOrderComments("$tokenType $accessToken", orderId).observe()
    }

    fun getCancelReasons(tokenType: String, accessToken: String, carTypeLevel: Int, type: Int): Observable<Results<CancelReasonBean>> {
        // A constant 1 is passed first, and type is forwarded as serviceType.
        return service.getCancelReasons("$tokenType $accessToken", 1, carTypeLevel = carTypeLevel, serviceType = type).observe()
    }

    fun getCarPoolTotal(tokenType: String, accessToken: String): Observable<Results<CarPoolTotal>> {
        // Fetches the carpool total with only the authorization argument.
        return service.getCarpoolTotal("$tokenType $accessToken").observe()
    }

}
