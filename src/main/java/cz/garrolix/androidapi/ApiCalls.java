/*
 * Wraps the remote API's channel, EPG, recording, VOD, pairing, DRM and shopping endpoints as
 * RxJava Observables, on top of the client, unit, device type, platform and stream-type fields
 * inherited from ApiNew. Requests are built in one of two ways: as query strings joined by hand,
 * with values escaped through MiscUtils.urlEncode, and passed to generateApiRequest,
 * generateVodApiRequest or generateSignedApiRequest; or through the mRequestFactory builder, using
 * param and paramIf. They then run on one of three paths. Most go through Observable.create with a
 * CallOnSubscribe or CallOnSubscribeAuth and an anonymous Response, whose success method turns the
 * body string into the result. Others go through mResultStatusHandlingRunner and a
 * CallRunnerMappers mapper, which yields an ApiCallResult, or through mApiCallMapper.map, which
 * binds the body to a class. Convenience overloads and the …AndGet, …Sync and …WithRetry methods
 * fill in defaults or chain these calls together.
 */
package cz.garrolix.androidapi;

import android.text.TextUtils;

import cz.garrolix.android.common.model.optional.Optional;
import cz.garrolix.android.common.time.TimeData;
import cz.garrolix.androidapi.callrunner.ApiCallResult;
import cz.garrolix.androidapi.callrunner.CallRunnerMappers;
import cz.garrolix.androidapi.callrunner.ResultStatusCallResult;
import cz.garrolix.androidapi.model.ActivatedServiceInfo;
import cz.garrolix.androidapi.model.CategoryList;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.ChannelEpgResponse;
import cz.garrolix.androidapi.model.DeviceInfo;
import cz.garrolix.androidapi.model.DevicePairing;
import cz.garrolix.androidapi.model.DrmRegistration;
import cz.garrolix.androidapi.model.EpgEventDetail;
import cz.garrolix.androidapi.model.EpgResponse;
import cz.garrolix.androidapi.model.FinishPairing;
import cz.garrolix.androidapi.model.PairingState;
import cz.garrolix.androidapi.model.Playlist;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.RegisterForDrm;
import cz.garrolix.androidapi.model.RegisterUser;
import cz.garrolix.androidapi.model.Rule;
import cz.garrolix.androidapi.model.StartPairing;
import cz.garrolix.androidapi.model.StreamQuality;
import cz.garrolix.androidapi.model.StreamType;
import cz.garrolix.androidapi.model.Time;
import cz.garrolix.androidapi.model.TimeShift;
import cz.garrolix.androidapi.model.UserInfo;
import cz.garrolix.androidapi.model.contenthome.ContentHome;
import cz.garrolix.androidapi.model.recommendation.Recommendation;
import cz.garrolix.androidapi.model.recommendation.RecommendationInfo;
import cz.garrolix.androidapi.model.response.AddShoppingOrderItemResponse;
import cz.garrolix.androidapi.model.response.ContinueWatchingResponse;
import cz.garrolix.androidapi.model.response.CreatePairingResponse;
import cz.garrolix.androidapi.model.response.CreateRuleResponse;
import cz.garrolix.androidapi.model.response.CreateRuleWithRecordsResponse;
import cz.garrolix.androidapi.model.response.EpgPlayingResponse;
import cz.garrolix.androidapi.model.response.WebLoginTokenResponse;
import cz.garrolix.androidapi.model.shopping.ShoppingItem;
import cz.garrolix.androidapi.model.shopping.ShoppingOrderStatus;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodCategoryEntriesResponse;
import cz.garrolix.androidapi.model.vod.VodCategoryFilter;
import cz.garrolix.androidapi.model.vod.VodCategoryGroup;
import cz.garrolix.androidapi.model.vod.VodCategoryGroupsResponse;
import cz.garrolix.androidapi.model.vod.VodCategoryWithEntries;
import cz.garrolix.androidapi.model.vod.VodDatabase;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidapi.model.vod.VodEntryFilter;
import cz.garrolix.androidapi.model.vod.VodEntryFull;
import cz.garrolix.androidapi.model.vod.VodEvent;
import cz.garrolix.androidapi.model.vod.VodEventStream;
import cz.garrolix.androidapi.model.vod.VodFilterResponse;
import cz.garrolix.androidapi.parser.Parser;
import cz.garrolix.androidapi.util.ChannelSortHelper;
import cz.garrolix.androidapi.util.Joiner;
import cz.garrolix.androidapi.util.MiscUtils;
import cz.garrolix.androidapi.util.extensions.DateTimeExtensionsKt;
import cz.garrolix.androidapi.util.timeddata.TimedData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class ApiCalls extends ApiNew {

    /**
     * Query key shared by addShoppingOrderItem and getShoppingItemDetail, so both send the item id
     * under the same name.
     */
    public static final String ITEM_ID = "itemId";
    /**
     * A mutable static flag, so one assignment applies to every ApiCalls instance in the process.
     */
    public static boolean LOG_TIMED_DATA_RESPONSE;

    /**
     * The success callback ignores the body and returns true whenever it is invoked. The rule id
     * is URL-encoded before it is concatenated into the query string.
     */
    public Observable<Boolean> activateRule(String ruleId) {
        Request request = generateApiRequest("activate-rule?ruleId=" + MiscUtils.urlEncode(ruleId));
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }));
    }

    /**
     * flatMap subscribes to getPvr only after activateRule emits, so the PVR is fetched after
     * activation and the rule is then looked up by the same id. getPvr(false, null) adds neither
     * moreInfo nor drm to the request.
     */
    public Observable<Rule> activateRuleAndGet(String ruleId) {
        return activateRule(ruleId)
                .flatMap((b) -> getPvr(false, null))
                .map((pvr) -> pvr.getRuleById(ruleId));
    }

    /**
     * Shorthand for adding an optional "drm" parameter. A null or empty drmType leaves the URL
     * unchanged.
     */
    private String addDrmTypeIfNotEmpty(String url, String drmType) {
        return addParameterIfNotEmpty(url, "drm", drmType);
    }

    /**
     * Unlike most boolean calls here, the result comes from the parsed body:
     * OldParser.getResult(...).isSuccess(), so the value can be false. The id is a long, so it is
     * appended without encoding.
     */
    public Observable<Boolean> addFavoriteEntry(long entryId) {
        Request request = generateVodApiRequest("add-favorite-entry?entryId=" + String.valueOf(entryId));
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return OldParser.getResult(responseStr).isSuccess();
            }
        }));
    }

    /**
     * Assumes the URL already has a query string, because it always joins with "&". For example,
     * ("playlist?uuid=a", "drm", "x y") becomes "playlist?uuid=a&drm=x+y" or "x%20y", depending on
     * MiscUtils.urlEncode. A null or empty value returns the URL unchanged.
     */
    private String addParameterIfNotEmpty(String url, String key, String value) {
        if (MiscUtils.isStringEmptyOrNull(value)) {
            return url;
        }
        return url + "&" + key + "=" + MiscUtils.urlEncode(value);
    }

    /**
     * Built through the request factory and mapped straight to AddShoppingOrderItemResponse by
     * mApiCallMapper, with no Response callback.
     */
    public Observable<AddShoppingOrderItemResponse> addShoppingOrderItem(long itemId) {
        Request request = mRequestFactory.on(ApiType.API)
                .request("shopping-order-add-item")
                .param(ITEM_ID, itemId)
                .build();


        return mApiCallMapper.map(request, AddShoppingOrderItemResponse.class);
    }

    /**
     * Appends the ids as given, with no URL encoding, and puts a comma between them but none after
     * the last. For example, ["5","9"] with "delete-records?recordIds=" gives
     * "delete-records?recordIds=5,9". An empty list returns the prefix unchanged, so the parameter
     * is sent with an empty value.
     */
    private String appendRecordIdsToUrl(List<String> recordIds, String url) {
        for (int i = 0; i < recordIds.size(); i++) {
            url += recordIds.get(i);
            if (i < recordIds.size() - 1) {
                url += ",";
            }
        }
        return url;
    }

    /**
     * Returns "" for null or empty, which lets callers pass the result even when they do not use
     * it. Tokens follow the Set's iteration order. For example, {HEVC, WEB_VTT} first builds
     * "h265,webvtt," and the trailing comma is then deleted, giving "h265,webvtt".
     */
    private String capabilitiesToStr(Set<Capability> capabilities) {
        StringBuilder sb;
        if (capabilities == null || capabilities.isEmpty()) {
            return "";
        }
        sb = new StringBuilder();
        for (Capability capability : capabilities) {
            sb.append(capabilityToStr(capability));
            sb.append(",");
        }
        // Removes the one trailing comma the loop leaves behind. This is only reached when at
        // least one capability was appended, so the length is at least 2.
        sb.delete(sb.length() - 1, sb.length());
        return sb.toString();
    }

    /**
     * Maps each Capability constant to its wire token. A new enum constant needs a case here, or
     * every call that includes it throws IllegalArgumentException while the request is being
     * built.
     */
    private String capabilityToStr(Capability capability) {
        switch (capability) {
            case HEVC:
                return "h265";
            case ADAPTIVE:
                return "adaptive2";
            case WEB_VTT:
                return "webvtt";
            default:
                throw new IllegalArgumentException("Unknown capability: " + capability);
        }
    }

    /**
     * The token is sent under the deviceId key. This call uses CallOnSubscribe with false rather
     * than CallOnSubscribeAuth, and its result is true whenever success is reached.
     */
    public Observable<Boolean> changeEmail(String token, String password, String email) {
        Request request = generateApiRequest("change-email?deviceId=" + MiscUtils.urlEncode(token) + "&password=" + MiscUtils.urlEncode(password) + "&email=" + MiscUtils.urlEncode(email));
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }, false));
    }

    /**
     * Returns the older DevicePairing model parsed by OldParser, whereas createDemoPairingMobile
     * hits the same URL but yields an ApiCallResult. The type is concatenated without URL
     * encoding. The product name comes from MiscUtils.getProductName and the unit from the
     * inherited mUnit.
     */
    public Observable<DevicePairing> createDemoPairingAtv(String type, String serial) {
        Request request = generateApiRequest("create-demo-pairing?type=" + type + "&serial=" + MiscUtils.urlEncode(serial) + "&product=" + MiscUtils.urlEncode(MiscUtils.getProductName()) + "&unit=" + mUnit);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<DevicePairing>() {
            public DevicePairing success(String responseStr) {
                return OldParser.handleCreatePairing(responseStr);
            }
        }, false));
    }

    /**
     * Same request as createDemoPairingAtv, but run through mResultStatusHandlingRunner, with the
     * body mapped by CallRunnerMappers.createPairingMapper into
     * ApiCallResult<CreatePairingResponse>.
     */
    public Observable<ApiCallResult<CreatePairingResponse>> createDemoPairingMobile(String type, String serial) {
        Request request = generateApiRequest("create-demo-pairing?type=" + type + "&serial=" + MiscUtils.urlEncode(serial) + "&product=" + MiscUtils.urlEncode(MiscUtils.getProductName()) + "&unit=" + mUnit);
        return mResultStatusHandlingRunner.run(request)
                .map(CallRunnerMappers.createPairingMapper);
    }

    /**
     * Pairs through an external access service rather than a username and password. checkLimit is
     * sent as "1" or "0", and showEmail is always "1".
     */
    public Observable<ApiCallResult<CreatePairingResponse>> createOAuthPairing(String accessService,
                                                                               String userRemoteId,
                                                                               String accessToken,
                                                                               String type,
                                                                               String serial,
                                                                               boolean checkLimit) {
        // Every value is URL-encoded except type and the inherited mUnit. checkLimit=true becomes
        // "&checkLimit=1".
        Request request = generateApiRequest("create-pairing" +
                "?accessService=" + MiscUtils.urlEncode(accessService) +
                "&userRemoteId=" + MiscUtils.urlEncode(userRemoteId) +
                "&accessToken=" + MiscUtils.urlEncode(accessToken) +
                "&type=" + type +
                "&serial=" + MiscUtils.urlEncode(serial) +
                "&product=" + MiscUtils.urlEncode(MiscUtils.getProductName()) +
                "&unit=" + mUnit +
                "&checkLimit=" + (checkLimit ? "1" : "0") +
                "&showEmail=" + MiscUtils.urlEncode("1"));
        return mResultStatusHandlingRunner.run(request)
                .map(CallRunnerMappers.createPairingMapper);
    }

    /**
     * Credential-based pairing that returns DevicePairing through OldParser.handleCreatePairing.
     * It sends the same product and unit values as the demo pairing calls.
     */
    public Observable<DevicePairing> createPairingAtv(String username, String password, String type, String serial) {
        Request request = generateApiRequest("create-pairing?username=" + MiscUtils.urlEncode(username) + "&password=" + MiscUtils.urlEncode(password) + "&type=" + type + "&serial=" + MiscUtils.urlEncode(serial) + "&product=" + MiscUtils.urlEncode(MiscUtils.getProductName()) + "&unit=" + mUnit);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<DevicePairing>() {
            public DevicePairing success(String responseStr) {
                return OldParser.handleCreatePairing(responseStr);
            }
        }, false));
    }

    /**
     * The mobile variant adds checkLimit ("1" or "0") and wraps the outcome in an ApiCallResult
     * produced by createPairingMapper. The email is sent under the username key.
     */
    public Observable<ApiCallResult<CreatePairingResponse>> createPairingMobile(String email, String password, String type, String serial, boolean checkLimit) {
        Request request = generateApiRequest("create-pairing?username=" + MiscUtils.urlEncode(email) + "&password=" + MiscUtils.urlEncode(password) + "&type=" + type + "&serial=" + MiscUtils.urlEncode(serial) + "&product=" + MiscUtils.urlEncode(MiscUtils.getProductName()) + "&unit=" + mUnit + "&checkLimit=" + (checkLimit ? "1" : "0"));
        return mResultStatusHandlingRunner.run(request)
                .map(CallRunnerMappers.createPairingMapper);
    }

    /**
     * Parses the body as CreateRuleResponse and emits its rule id as a Long. createRuleAndGet
     * builds on this.
     */
    public Observable<Long> createRule(String eventId) {
        Request request = generateApiRequest("create-rule?eventId=" + MiscUtils.urlEncode(eventId));
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Long>() {
            public Long success(String responseStr) {
                return Parser.parse(responseStr, CreateRuleResponse.class).getRuleId();
            }
        }));
    }

    /**
     * Same endpoint as createRule, plus recordType=series_full. The factory's param handles the
     * eventId, instead of the hand-written urlEncode used in createRule.
     */
    public Observable<Long> createRuleForSeries(String eventId) {
        Request request = mRequestFactory.on(ApiType.API)
                .request("create-rule")
                .param("eventId", eventId)
                .param("recordType", "series_full")
                .build();
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Long>() {
            public Long success(String responseStr) {
                return Parser.parse(responseStr, CreateRuleResponse.class).getRuleId();
            }
        }));
    }

    /**
     * Factory-built counterpart of activateRule that also sends recordType=series_full. It emits
     * true whenever success is invoked.
     */
    public Observable<Boolean> activateRuleForSeries(String ruleId) {
        Request request = mRequestFactory.on(ApiType.API)
                .request("activate-rule")
                .param("ruleId", ruleId)
                .param("recordType", "series_full")
                .build();
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }));
    }

    /**
     * Unlike activateRuleAndGet, zipWith subscribes to createRule and getPvr together rather than
     * one after the other. It pairs the emitted rule id, converted with String.valueOf, with the
     * PVR and looks that rule up in it.
     */
    public Observable<Rule> createRuleAndGet(String eventId) {
        return createRule(eventId)
                .zipWith(getPvr(false, null), (ruleId, pvr) -> pvr.getRuleById(String.valueOf(ruleId)));
    }

    /**
     * showRuleRecords=true makes the response carry the rule's records. The body is parsed as
     * CreateRuleWithRecordsResponse and only that record list is emitted.
     */
    public Observable<List<Record>> createRuleAndGetEpisodes(String eventId) {
        Request request = generateApiRequest("create-rule?eventId=" + MiscUtils.urlEncode(eventId) + "&showRuleRecords=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<Record>>() {
            public List<Record> success(String responseStr) {
                return Parser.parse(responseStr, CreateRuleWithRecordsResponse.class).getRuleRecords();
            }
        }));
    }

    /**
     * A null token or password short-circuits to Observable.just(false) without building a
     * request. Otherwise the result is true whenever success is reached.
     */
    public Observable<Boolean> deletePairingAtv(String token, String password) {
        if (token == null || password == null)
            return Observable.just(false);
        Request request = generateApiRequest("delete-pairing?deviceId=" + MiscUtils.urlEncode(token) + "&password=" + MiscUtils.urlEncode(password) + "&unit=" + mUnit);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }, false));
    }

    /**
     * With null credentials, this emits a successful stub ApiCallResult instead of false, so
     * mobile callers see success when there is nothing to delete.
     */
    public Observable<ApiCallResult<?>> deletePairingMobile(String token, String password) {
        if (token == null || password == null) {
            return Observable.just(ApiCallResult.createSuccessfulStub());
        }
        Request request = generateApiRequest("delete-pairing?deviceId=" + MiscUtils.urlEncode(token) + "&password=" + MiscUtils.urlEncode(password) + "&unit=" + mUnit);
        return mResultStatusHandlingRunner.run(request)
                .map(CallRunnerMappers.voidMapper);
    }

    /**
     * @param token    - device id
     * @param password - device password
     * @return Observable<Boolean>.
     */
    @Deprecated
    public Observable<Boolean> deletePairingLegacy(String token, String password) {
        // Null credentials give false, as in deletePairingAtv. Otherwise the status-handling
        // runner's result is reduced to its isSuccess flag.
        if (token == null || password == null)
            return Observable.just(false);
        Request request = generateApiRequest("delete-pairing?deviceId=" + MiscUtils.urlEncode(token) + "&password=" + MiscUtils.urlEncode(password) + "&unit=" + mUnit);
        return mResultStatusHandlingRunner.run(request)
                .map(ResultStatusCallResult::isSuccess);
    }

    /**
     * do=delete is always sent with the record id, and the body is not inspected.
     */
    public Observable<Boolean> deleteRecord(String recordId) {
        Request request = generateApiRequest("delete-record?recordId=" + MiscUtils.urlEncode(recordId) + "&do=delete");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }));
    }

    /**
     * The ids are joined by appendRecordIdsToUrl into one comma-separated recordIds value.
     */
    public Observable<Boolean> deleteRecords(List<String> recordIds) {
        Request request = generateApiRequest(appendRecordIdsToUrl(recordIds, "delete-records?recordIds="));
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }));
    }

    /**
     * cascade=true adds "&cascade=1". When it is false, the parameter is omitted rather than sent
     * as 0.
     */
    public Observable<Boolean> deleteRule(String ruleId, boolean cascade) {
        String url = "delete-rule?ruleId=" + MiscUtils.urlEncode(ruleId);
        Request request;
        if (cascade) {
            url += "&cascade=1";
        }
        request = generateApiRequest(url);
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }));
    }

    /**
     * Defaults to a non-cascading delete.
     */
    public Observable<Boolean> deleteRule(String ruleId) {
        return deleteRule(ruleId, false);
    }

    /**
     * The language comes from MiscUtils.getSystemLanguageISO639 at the time of the call.
     * ResponseHandler.handleLogin turns the body into the emitted String.
     */
    public Observable<String> deviceLoginAtv(String deviceId, String password, String version) {
        Request request = generateApiRequest("device-login?deviceId=" + MiscUtils.urlEncode(deviceId) + "&password=" + MiscUtils.urlEncode(password) + "&version=" + MiscUtils.urlEncode(version) + "&lang=" + MiscUtils.urlEncode(MiscUtils.getSystemLanguageISO639()) + "&unit=" + mUnit);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<String>() {
            public String success(String responseStr) {
                return ResponseHandler.handleLogin(responseStr);
            }
        }, false));
    }

    /**
     * Same query as deviceLoginAtv, mapped by CallRunnerMappers.loginMapper into
     * ApiCallResult<String>. deviceLoginSync wraps this method.
     */
    public Observable<ApiCallResult<String>> deviceLoginMobile(String deviceId, String password, String version) {
        Request request = generateApiRequest("device-login?deviceId=" + MiscUtils.urlEncode(deviceId) + "&password=" + MiscUtils.urlEncode(password) + "&version=" + MiscUtils.urlEncode(version) + "&lang=" + MiscUtils.urlEncode(MiscUtils.getSystemLanguageISO639()) + "&unit=" + mUnit);
        return mResultStatusHandlingRunner.run(request)
                .map(CallRunnerMappers.loginMapper);
    }

    /**
     * Login to the api, blocking until the result arrives.
     *
     * @param deviceId device id for getting session
     * @param password session password
     * @param version  application version
     * @return result of the login call carrying the session id
     */
    public ApiCallResult<String> deviceLoginSync(String deviceId, String password, String version,
                                                 int tries, int retryDelayMs) {
        // Passes tries and retryDelayMs to RetryWithDelay, then blocks the calling thread in
        // blockingFirst until the first emission. blockingFirst rethrows an error that survives
        // the retries.
        return deviceLoginMobile(deviceId, password, version)
                .retryWhen(new RetryWithDelay(tries, retryDelayMs))
                .blockingFirst();
    }

    /**
     * Defaults to tries 2 and 1000 ms, the same values keepAliveWithRetry() passes.
     */
    public ApiCallResult<String> deviceLoginSync(String deviceId, String password, String version) {
        return deviceLoginSync(deviceId, password, version, 2, 1000);
    }

    /**
     * The device type comes from the inherited mDeviceType, not from a parameter. The body is
     * bound to FinishPairing by Parser.parse.
     */
    public Observable<FinishPairing> finishPairing(String pin, String productName, String serial) {
        Request request = generateApiRequest("finish-pairing?type=" + MiscUtils.urlEncode(mDeviceType) + "&pin=" + MiscUtils.urlEncode(pin) + "&serial=" + MiscUtils.urlEncode(serial) + "&product=" + MiscUtils.urlEncode(productName));
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<FinishPairing>() {
            public FinishPairing success(String responseStr) {
                return Parser.parse(responseStr, FinishPairing.class);
            }
        }, false));
    }

    /**
     * Strips every character that is not an ASCII letter or digit, then lower-cases the rest. For
     * example, "AA:BB-cc.11" becomes "aabbcc11". A null address throws NullPointerException.
     */
    private String fixMacAddress(String macAddress) {
        return macAddress.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
    }

    /**
     * Pairs with the MAC address as the PIN (pinType=mac), using a signed request instead of a
     * plain one.
     */
    public Observable<FinishPairing> finishPairingMac(String macAddress, String productName, String serial) {
        // When checkSigningAvailable returns an observable, that observable is handed back as is
        // and no MAC request is built.
        Observable checkSign = checkSigningAvailable();
        if (checkSign != null) {
            return checkSign;
        }
        // The normalised MAC is sent both as the pin and as the second argument to
        // generateSignedApiRequest, so both see the same string.
        String mac = fixMacAddress(macAddress);
        Request request = generateSignedApiRequest("finish-pairing?pinType=mac&type=" + MiscUtils.urlEncode(mDeviceType) +
                "&pin=" + MiscUtils.urlEncode(mac) + "&serial=" + MiscUtils.urlEncode(serial) + "&product=" + MiscUtils.urlEncode(productName), mac);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<FinishPairing>() {
            public FinishPairing success(String responseStr) {
                return Parser.parse(responseStr, FinishPairing.class);
            }
        }, false));
    }

    /**
     * Requests one channel's full day: the time is set to the start of the day and the duration is
     * 1439 minutes, so 00:00 + 1439 reaches 23:59. The image-size parameters are added only when
     * not null.
     */
    public Observable<Map<Channel, List<Program>>> getChannelDayEpg(Channel channel, DateTime date, boolean withDetail,
                                                                    Integer posterWidth, Integer backdropWidth) {
        // The detail list here is fixed, and the channel id is URL-encoded as the only value of
        // channels.
        String string = "epg?time=" + MiscUtils.urlEncode(date.withTimeAtStartOfDay().toString("yyyy-MM-dd HH:mm")) + "&duration=1439&detail=description,score,poster,backdrop&channels=" + MiscUtils.urlEncode(channel.getId());
        if (backdropWidth != null) {
            string += "&backdropSize=" + backdropWidth.toString();
        }
        if (posterWidth != null) {
            string += "&posterSize=" + posterWidth.toString();
        }
        Request request = generateApiRequest(string + "&allowOrder=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Map<Channel, List<Program>>>() {
            public Map<Channel, List<Program>> success(String responseStr) {
                return OldParser.parseEpg(responseStr);
            }
        }));
    }

    /**
     * Moves the start back to the top of the hour and lengthens the duration by the minutes
     * removed, so the window still ends at time + duration. For example, 14:25 with duration 60
     * sends time 14:00 and duration 85, ending at 15:25.
     */
    public Observable<List<Program>> getChannelProgramsWindow(String channelId, DateTime time, int duration) {
        int minutes = time.getMinuteOfHour();
        // channelId is concatenated without URL encoding, unlike in getChannelDayEpg.
        Request request = generateApiRequest("epg?time=" + MiscUtils.urlEncode(time.withMinuteOfHour(0).toString("yyyy-MM-dd HH:mm")) + "&duration=" + (duration + minutes) + "&channels=" + channelId + "&detail=description,backdrop,poster&allowOrder=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<Program>>() {
            public List<Program> success(String responseStr) {
                // Only the first map value is returned. The request names a single channel, and a
                // null or empty parse yields an empty list rather than an error.
                Map<Channel, List<Program>> parsedEpg = OldParser.parseEpg(responseStr);
                if (parsedEpg == null || parsedEpg.isEmpty()) {
                    return new ArrayList<>();
                }
                return parsedEpg.values().iterator().next();
            }
        }));
    }

    /**
     * Omits both logo parameters.
     */
    public Observable<ContentHome> getContentHome() {
        return getContentHome(null, null);
    }

    /**
     * The first parameter opens the query string with "?" and any later one uses "&". For example,
     * (null, true) gives "content-home?whitelogo=1", and (120, false) gives
     * "content-home?logosize=120&whitelogo=0".
     */
    public Observable<ContentHome> getContentHome(Integer logoWidth, Boolean whiteLogo) {
        String extraParams = "";
        String url;
        url = "content-home";
        url += logoWidth == null ? "" : "?logosize=" + MiscUtils.urlEncode(logoWidth.toString());
        if (whiteLogo != null) {
            // The separator depends on whether logosize was added, because that is the only other
            // parameter that can come first.
            extraParams += (logoWidth == null ? "?" : "&") + "whitelogo=" + (whiteLogo ? "1" : "0");
        }
        Request request = generateApiRequest(url + extraParams);
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<ContentHome>() {
            public ContentHome success(String responseStr) {
                return Parser.parse(responseStr, ContentHome.class);
            }
        }));
    }

    /**
     * Asks for 60 minutes from the exact given time, with no rounding to the hour, and detail=1.
     */
    public Observable<Map<Channel, List<Program>>> getCurrentWindowEpgMobile(DateTime time) {
        String dateTime = time.toString("yyyy-MM-dd HH:mm");
        Request request = generateApiRequest("epg?time=" + MiscUtils.urlEncode(dateTime) + "&duration=60&detail=1&allowOrder=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Map<Channel, List<Program>>>() {
            public Map<Channel, List<Program>> success(String responseStr) {
                return OldParser.parseEpg(responseStr);
            }
        }));
    }

    /**
     * @param day start at the beginning of day
     * @return whole day program (24hours)
     */
    public Observable<String> getDayEpgMobile(DateTime day) {
        // Only the date part matters, because the time is reset to the start of the day before
        // formatting.
        String dateTime = day
                .withTimeAtStartOfDay()
                .toString("yyyy-MM-dd HH:mm");
        Request request = generateApiRequest("epg?time=" + MiscUtils.urlEncode(dateTime) + "&duration=1439&detail=1&allowOrder=true");
        // Emits the raw body without parsing. getDayEpgObject sends the identical request and
        // parses it.
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<String>() {
            public String success(String responseStr) {
                return responseStr;
            }
        }));
    }

    /**
     * Same URL as getDayEpgMobile, but the body goes through OldParser.parseEpg into a map of
     * channels to programs.
     */
    public Observable<Map<Channel, List<Program>>> getDayEpgObject(DateTime day) {
        String dateTime = day
                .withTimeAtStartOfDay()
                .toString("yyyy-MM-dd HH:mm");
        Request request = generateApiRequest("epg?time=" + MiscUtils.urlEncode(dateTime) + "&duration=1439&detail=1&allowOrder=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Map<Channel, List<Program>>>() {
            public Map<Channel, List<Program>> success(String responseStr) {
                return OldParser.parseEpg(responseStr);
            }
        }));
    }

    /**
     * The device type comes from mDeviceType. Product and serial are concatenated without URL
     * encoding. This call uses CallOnSubscribe with false rather than CallOnSubscribeAuth.
     */
    public Observable<DeviceInfo> getDeviceInfo(String product, String serial) {
        Request request = generateApiRequest("device-info?deviceType=" + mDeviceType + "&product=" + product + "&serial=" + serial);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<DeviceInfo>() {
            public DeviceInfo success(String responseStr) {
                return OldParser.parseDeviceInfo(responseStr);
            }
        }, false));
    }

    /**
     * Omits both image sizes.
     */
    public Observable<Program> getEpgEvent(String eventId) {
        return getEpgEvent(eventId, null, null);
    }

    /**
     * Note the argument order: backdropWidth comes before posterWidth, the reverse of
     * getChannelDayEpg. Parser.parse is given the "event" key to bind Program.
     */
    public Observable<Program> getEpgEvent(String eventId, Integer backdropWidth, Integer posterWidth) {
        String url = "epg-event?eventId=" + MiscUtils.urlEncode(eventId);
        if (backdropWidth != null) {
            url += "&backdropSize=" + backdropWidth.toString();
        }
        if (posterWidth != null) {
            url += "&posterSize=" + posterWidth.toString();
        }
        Request request = generateApiRequest(url + "&allowOrder=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Program>() {
            public Program success(String responseStr) {
                return Parser.parse(responseStr, Program.class, "event");
            }
        }));
    }

    /**
     * The same epg-event request as getEpgEvent with a wider detail list, bound to EpgEventDetail
     * instead of Program.
     */
    public Observable<EpgEventDetail> getFullEpgEvent(String eventId, Integer backdropWidth, Integer posterWidth) {
        String url = "epg-event?eventId=" + MiscUtils.urlEncode(eventId);
        if (backdropWidth != null) {
            url += "&backdropSize=" + backdropWidth.toString();
        }
        if (posterWidth != null) {
            url += "&posterSize=" + posterWidth.toString();
        }
        // seriesSameChannel=true and the series, episodes, seasons, people and origins detail
        // flags are always sent.
        Request request = generateApiRequest(url + "&detail=series,episodes,seasons,people,origins&allowOrder=true&seriesSameChannel=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<EpgEventDetail>() {
            public EpgEventDetail success(String responseStr) {
                return Parser.parse(responseStr, EpgEventDetail.class);
            }
        }));
    }

    /**
     * Floors the start to the hour with hourFloor and adds the floored minutes to the duration, as
     * getChannelProgramsWindow does. For example, 20:40 with 120 minutes sends 20:00 and 160.
     * withDetail=false sends detail=0. A null or empty eventType omits type.
     */
    public Observable<Map<String, List<Program>>> getEpgWindow(DateTime time, int durationInMinutes, boolean ignored, boolean withDetail,
                                                               String eventType, Integer posterWidth, Integer backdropWidth) {
        Timber.d("#epgWindow Original: " + time);
        // The request's time parameter is taken from roundedTime, while the duration is derived
        // from the minutes of the original time.
        DateTime roundedTime = DateTimeExtensionsKt.hourFloor(time);
        Timber.d("#epgWindow Rounded: " + time);
        roundedTime.plusMinutes(durationInMinutes);
        Timber.d("#epgWindow Formatted: " + MiscUtils.urlEncode(time.toString("yyyy-MM-dd HH:mm")));
        // The detail list for withDetail=true includes genres, unlike the fixed list in
        // getChannelDayEpg.
        String url = "epg?time=" + MiscUtils.urlEncode(roundedTime.toString("yyyy-MM-dd HH:mm")) + "&duration=" + (durationInMinutes + time.getMinuteOfHour()) + "&detail=" + (withDetail ? "description,score,poster,backdrop,genres" : "0");
        if (!TextUtils.isEmpty(eventType)) {
            url += "&type=" + eventType;
        }
        if (backdropWidth != null) {
            url += "&backdropSize=" + backdropWidth.toString();
        }
        if (posterWidth != null) {
            url += "&posterSize=" + posterWidth.toString();
        }

        Request request = generateApiRequest(url + "&allowOrder=true");

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Map<String, List<Program>>>() {
            public Map<String, List<Program>> success(String responseStr) {
                return Parser.parse(responseStr, EpgResponse.class).getChannels();
            }
        }));
    }

    /**
     * Fetches exactly one neighbouring event of the given one, with middle=0 so the reference
     * event itself is excluded. getNext=true sends before=0&after=1, and false sends
     * before=1&after=0.
     */
    public Observable<Optional<Program>> getAdjacentProgram(String channelId, String eventId,
                                                            boolean getNext) {
        Request request = generateApiRequest("channel-epg?channel=" + MiscUtils.urlEncode(channelId) + "&eventId=" + MiscUtils.urlEncode(eventId) +
                "&before=" + (getNext ? 0 : 1) + "&after=" + (getNext ? 1 : 0) + "&middle=0&allowOrder=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<ChannelEpgResponse>() {
            @Override
            public ChannelEpgResponse success(String responseStr) {
                return Parser.parse(responseStr, ChannelEpgResponse.class);
            }
        }))
                .map(chanResp -> {
                    // An empty event list is wrapped as an empty Optional instead of erroring.
                    // Otherwise the first, and only requested, event is returned.
                    if (chanResp.getEvents().isEmpty()) {
                        return Optional.toOptional(null);
                    } else {
                        return Optional.toOptional(chanResp.getEvents().get(0));
                    }
                });
    }

    /**
     * Factory-built generalisation of getAdjacentProgram that takes arbitrary before and after
     * counts and returns the whole event list, with the richer detail set.
     */
    @SuppressWarnings("unused")
    public Observable<List<Program>> getAdjacentPrograms(String channelId, String eventId, int eventsBefore,
                                                         int eventsAfter) {
        Request request = mRequestFactory.on(ApiType.API)
                .request("channel-epg")
                .param("channel", channelId)
                .param("eventId", eventId)
                .param("before", eventsBefore)
                .param("after", eventsAfter)
                .param("middle", 0)
                .param("detail", "description,score,poster,backdrop,genres")
                .param("allowOrder", true)
                .build();
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<ChannelEpgResponse>() {
            @Override
            public ChannelEpgResponse success(String responseStr) {
                return Parser.parse(responseStr, ChannelEpgResponse.class);
            }
        }))
                .map(ChannelEpgResponse::getEvents);
    }

    /**
     * -1 is the "no quality" marker that the full overload skips.
     */
    public Observable<VodEventStream> getEventStream(VodEvent event, String format) {
        return getEventStream(event, format, -1);
    }

    /**
     * Defaults isCast to false.
     */
    public Observable<VodEventStream> getEventStream(VodEvent event, String format, Integer quality) {
        return getEventStream(event, format, quality, false);
    }

    /**
     * Builds the query by hand. An empty or null format is left out, and isCast appends
     * cast=chromecast last.
     */
    @Deprecated
    public Observable<VodEventStream> getEventStream(VodEvent event, String format, Integer quality, boolean isCast) {
        String url;
        url = "get-event-stream?eventId=" + event.getId();
        if (!MiscUtils.isStringEmptyOrNull(format)) {
            url += "&format=" + MiscUtils.urlEncode(format);
        }
        // Both a null quality and -1 omit the parameter. The null check comes first, so -1 is
        // compared only after unboxing a non-null Integer.
        if (quality != null && quality != -1) {
            url += "&quality=" + quality.toString();
        }
        Request request = generateVodApiRequest(isCast ? url + "&cast=chromecast" : url);
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<VodEventStream>() {
            public VodEventStream success(String responseStr) {
                return OldParser.parseVodEventStream(responseStr);
            }
        }));
    }

    /**
     * Factory-built stream request that adds DRM and capabilities. Every paramIf argument is
     * evaluated even when its condition is false. capabilitiesToStr returns "" for null, so
     * passing a null set does not throw here. drm=true sends drm=1.
     */
    public Observable<VodEventStream> getVodEventStream(VodEvent vodEvent, String streamType, boolean drm,
                                                        Set<Capability> capabilities, Integer quality, boolean isCast) {
        Request request = mRequestFactory.on(ApiType.VOD_API)
                .request("get-event-stream")
                .param("eventId", vodEvent.getId())
                .paramIf(!MiscUtils.isStringEmptyOrNull(streamType), "format", streamType)
                .paramIf(drm, "drm", 1)
                .paramIf(capabilities != null && !capabilities.isEmpty(), "capabilities", capabilitiesToStr(capabilities))
                .paramIf(quality != null && quality != -1, "quality", quality)
                .paramIf(isCast, "cast", "chromecast")
                .build();

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<VodEventStream>() {
            public VodEventStream success(String responseStr) {
                return OldParser.parseVodEventStream(responseStr);
            }
        }));
    }

    /**
     * The ATV playlist query. Each optional parameter is added only when set. whiteLogo sends
     * "true", and force sends "1".
     */
    public Observable<Playlist> getPlaylistAtv(String token, Integer quality, boolean showLockedChannels, String streamType,
                                               Integer logoWidth, boolean whiteLogo, boolean force, Set<Capability> capabilities,
                                               Channel.ChannelType channelType, String drm, boolean withSubtitles) {
        String url;
        url = "playlist?uuid=" + MiscUtils.urlEncode(token);
        if (quality != null) {
            url += "&quality=" + MiscUtils.urlEncode(String.valueOf(quality));
        }
        if (!TextUtils.isEmpty(streamType)) {
            url += "&format=" + MiscUtils.urlEncode(streamType);
        }
        if (logoWidth != null) {
            url += "&logosize=" + logoWidth;
        }
        if (whiteLogo) {
            url += "&whitelogo=true";
        }

        if (force) {
            url += "&force=1";
        }

        // Only null is skipped, so a non-null empty set still adds "capabilities=" with an empty
        // value.
        if (capabilities != null)
            url += "&capabilities=" + capabilitiesToStr(capabilities);

        // The channel type enum is sent lower-cased, through toString.
        if (channelType != null)
            url += "&type=" + channelType.toString().toLowerCase();

        if (drm != null)
            url += "&drm=" + drm;

        if (withSubtitles)
            url += "&subtitles=1";

        final Request request = generateApiRequest(url);

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Playlist>() {
            public Playlist success(String responseStr) {
                // The ATV parse passes mRadioChannelsNumberingOffset, while the mobile playlist
                // passes null in that position.
                return OldParser.parsePlaylistLegacy(responseStr, showLockedChannels, mPlatform, mRadioChannelsNumberingOffset);
            }
        }));
    }

    /**
     * Defaults isCast to false.
     */
    public Observable<Playlist> getPlaylistMobile(String token, int quality, boolean showLockedChannels,
                                                  String drm, Set<Capability> capabilities, boolean useWhiteLogos) {
        return getPlaylistMobile(token, quality, showLockedChannels, drm, capabilities, useWhiteLogos, false);
    }

    /**
     * The format always comes from the inherited mStreamTypeLinear. The quality is a primitive
     * int, so it is always sent.
     */
    public Observable<Playlist> getPlaylistMobile(String token, int quality, boolean showLockedChannels,
                                                  String drm, Set<Capability> capabilities, boolean useWhiteLogos,
                                                  boolean isCast) {
        // The query already contains "?", so addDrmTypeIfNotEmpty can safely join with "&".
        String url = "playlist?uuid=" + MiscUtils.urlEncode(token) + "&format=" + MiscUtils.urlEncode(mStreamTypeLinear) + "&quality=" + MiscUtils.urlEncode(String.valueOf(quality));
        url = addDrmTypeIfNotEmpty(url, drm);
        if (capabilities != null) {
            url += "&capabilities=" + capabilitiesToStr(capabilities);
        }
        if (useWhiteLogos) {
            url += "&whitelogo=" + 1;
        }
        Request request = generateApiRequest(isCast ? url + "&cast=chromecast" : url);
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Playlist>() {
            public Playlist success(String responseStr) {
                // Unlike getPlaylistAtv, this passes null as the radio numbering offset.
                return OldParser.parsePlaylistLegacy(responseStr, showLockedChannels, mPlatform, null);
            }
        }));
    }

    /**
     * moreInfo=1 opens the query string when includeAllTypes is true. drm then picks "?" or "&" to
     * match. For example, (false, "x") gives "get-pvr?drm=x", and (true, "x") gives
     * "get-pvr?moreInfo=1&drm=x".
     */
    public Observable<Pvr> getPvr(boolean includeAllTypes, String drm) {
        String url = "get-pvr";
        if (includeAllTypes)
            url += "?moreInfo=1";

        if (drm != null)
            url += (includeAllTypes ? "&" : "?") + "drm=" + drm;

        final Request request = generateApiRequest(url);

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Pvr>() {
            public Pvr success(String responseStr) {
                return Parser.parse(responseStr, Pvr.class);
            }
        }));
    }

    public Observable<CategoryList> getCategoryList() {

        final Request request = generateApiRequest("show-category-list");

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<CategoryList>() {
            public CategoryList success(String responseStr) {
                return Parser.parse(responseStr, CategoryList.class);
            }
        }));
    }

    /**
     * Defaults eventCount to -1, which leaves out the eventCount parameter.
     */
    public Observable<Recommendation> getRecommendation(String category, List<String> detail) {
        return getRecommendation(category, detail, -1);
    }

    /**
     * detail must be non-null, because isEmpty is called on it. An empty list omits the parameter,
     * and ["poster","score"] sends detail as the encoded form of "poster,score".
     */
    public Observable<Recommendation> getRecommendation(String category, List<String> detail, int eventCount) {
        String detailStr = !detail.isEmpty() ? "&detail=" + MiscUtils.urlEncode(Joiner.on(",").join(detail)) : "";
        // Only values of 0 or more are sent, so -1 and any other negative value omit eventCount.
        String eventCountStr = eventCount > -1 ? "&eventCount=" + MiscUtils.urlEncode(String.valueOf(eventCount)) : "";
        final Request request = generateApiRequest("show-category?category=" + MiscUtils.urlEncode(category) + detailStr + eventCountStr);

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Recommendation>() {
            public Recommendation success(String responseStr) {
                return Parser.parse(responseStr, Recommendation.class);
            }
        }));
    }

    /**
     * The stream format and optional DRM, capabilities, quality and cast flags. streamType is
     * concatenated without URL encoding, and a quality of null or -1 is omitted.
     */
    public Observable<TimeShift> getRecordTimeShift(String recordId, String streamType, String drm,
                                                    Set<Capability> capabilities, Integer quality, boolean isCast) {

        String url = addDrmTypeIfNotEmpty("record-timeshift?format=" + streamType + "&recordId=" + MiscUtils.urlEncode(recordId), drm);
        if (capabilities != null) {
            url += "&capabilities=" + capabilitiesToStr(capabilities);
        }

        if (quality != null && quality != -1)
            url += "&quality=" + quality;

        final Request request = generateApiRequest(isCast ? url + "&cast=chromecast" : url);

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<TimeShift>() {
            public TimeShift success(String responseStr) {
                TimeShift response = OldParser.parseTimeShift(responseStr);
                // The parsed TimeShift is stamped with the stream type derived from the requested
                // format string. Callers can then read the type without it being parsed from the
                // body.
                response.setStreamType(StreamType.Companion.getStreamTypeByString(streamType));
                return response;
            }
        }));
    }

    /**
     * preferStartOver picks mStreamTypeStartOver over mStreamTypeNonLinear. The int quality is
     * boxed, so -1 still means "omit".
     */
    public Observable<TimeShift> getRecordTimeShift(String recordId, boolean preferStartOver, String drm,
                                                    Set<Capability> capabilities, int quality, boolean isCast) {
        return getRecordTimeShift(recordId, preferStartOver ? mStreamTypeStartOver : mStreamTypeNonLinear, drm, capabilities, quality, isCast);
    }

    /**
     * Sends the item id under ITEM_ID together with a bare lang parameter, and hands "service" to
     * mApiCallMapper alongside ShoppingItem.class.
     */
    public Observable<ShoppingItem> getShoppingItemDetail(long itemId) {
        Request request = mRequestFactory.on(ApiType.API)
                .request("shopping-item-detail")
                .param(ITEM_ID, itemId)
                .param("lang")
                .build();

        return mApiCallMapper.map(request, ShoppingItem.class, "service");
    }

    public Observable<ShoppingOrderStatus> getShoppingOrderStatus() {
        Request request = mRequestFactory.on(ApiType.API)
                .request("shopping-order-status")
                .build();

        return mApiCallMapper.map(request, ShoppingOrderStatus.class);
    }

    /**
     * The path keeps its trailing slash, as getUserInfo, isPinLocked and the pin-lock paths do.
     */
    public Observable<List<StreamQuality>> getStreamQualities() {

        final Request request = generateApiRequest("get-stream-qualities/");

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<StreamQuality>>() {
            public List<StreamQuality> success(String responseStr) {
                return OldParser.parseStreamQualities(responseStr);
            }
        }));
    }

    /**
     * Server time, mapped straight to Time by mApiCallMapper. getTimeData converts it.
     */
    public Observable<Time> getTime() {
        Request request = mRequestFactory.on(ApiType.API)
                .request("time")
                .build();

        return mApiCallMapper.map(request, Time.class);
    }

    /**
     * Converts Time into TimeData. A zone ID that Joda cannot resolve makes forID throw. That
     * exception is swallowed, so TimeData receives a null zone instead of the stream failing.
     */
    public Observable<TimeData> getTimeData() {
        return getTime()
                .map(time -> {
                    DateTimeZone zone = null;
                    try {
                        zone = DateTimeZone.forID(time.getZone());
                    } catch (Exception ignored) {
                    }
                    return new TimeData(time.getTime(), zone);
                });
    }

    /**
     * Event-based counterpart of getRecordTimeShift, with an extra overrun flag. The event id and
     * streamType are concatenated without URL encoding.
     */
    public Observable<TimeShift> getTimeShift(String eventId, String streamType, String drm,
                                              Set<Capability> capabilities, Integer quality, boolean isCast,
                                              boolean overrun) {

        String url;
        url = addDrmTypeIfNotEmpty("event-timeshift?format=" + streamType + "&eventId=" + eventId, drm);

        if (capabilities != null) {
            url += "&capabilities=" + capabilitiesToStr(capabilities);
        }
        if (quality != null && quality != -1)
            url += "&quality=" + quality;

        // Only overrun=false is sent explicitly, as overrun=0. true omits the parameter.
        if (!overrun)
            url += "&overrun=0";

        final Request request = generateApiRequest(isCast ? url + "&cast=chromecast" : url);

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<TimeShift>() {
            public TimeShift success(String responseStr) {
                TimeShift response = OldParser.parseTimeShift(responseStr);
                response.setStreamType(StreamType.Companion.getStreamTypeByString(streamType));
                return response;
            }
        }));
    }

    /**
     * The shortest form chains through the six-argument overload into the seven-argument one. It
     * passes no DRM, no capabilities and quality -1 (omitted), with isCast false and overrun true
     * (omitted).
     */
    public Observable<TimeShift> getTimeShift(String eventId, boolean preferStartOver) {
        return getTimeShift(eventId, preferStartOver ? mStreamTypeStartOver : mStreamTypeNonLinear, null, null, -1, false);
    }

    /**
     * Defaults overrun to true, so no overrun parameter is sent.
     */
    public Observable<TimeShift> getTimeShift(String eventId, String streamType, String drm,
                                              Set<Capability> capabilities, Integer quality, boolean isCast) {
        return getTimeShift(eventId, streamType, drm, capabilities, quality, isCast, true);
    }

    /**
     * OkHttp's Request.Builder.url throws IllegalArgumentException for a malformed URL string.
     * That happens here, when the method is called, not on subscription.
     */
    public Observable<TimedData> getTimedDataAtv(String url) {
        // The URL is used as given, not built by the request factory
        Request request = new Request.Builder().url(url).build();
        return mApiCallMapper.mapTimedData(request);
    }

    /**
     * The mobile variant sends the raw URL through the factory's RAW API type, rather than
     * building the OkHttp request directly.
     */
    public Observable<TimedData> getTimedDataMobile(String rawUrl) {
        return mApiCallMapper.mapTimedData(mRequestFactory.on(ApiType.RAW).request(rawUrl).build());
    }

    /**
     * Factory-built user info mapped by mApiCallMapper, whereas getUserInfo below uses the
     * slash-terminated path and OldParser.parseUserInfo.
     */
    public Observable<UserInfo> getUserInfoNew() {
        Request request = mRequestFactory.on(ApiType.API)
                .request("get-user-info")
                .build();
        return mApiCallMapper.map(request, UserInfo.class);
    }

    /**
     * The older user-info path, parsed by OldParser instead of being mapped by class.
     */
    public Observable<UserInfo> getUserInfo() {

        final Request request = generateApiRequest("get-user-info/");

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<UserInfo>() {
            public UserInfo success(String responseStr) {
                return OldParser.parseUserInfo(responseStr);
            }
        }));

    }

    /**
     * The view parameter is sent only for a non-null database name. The group list is taken from
     * VodCategoryGroupsResponse.
     */
    public Observable<List<VodCategoryGroup>> getVodCategoryGroups(String database) {

        Request request = mRequestFactory.on(ApiType.VOD_API)
                .request("get-category-groups")
                .paramIf(database != null, "view", database)
                .build();

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<VodCategoryGroup>>() {
            public List<VodCategoryGroup> success(String responseStr) {
                return Parser.parse(responseStr, VodCategoryGroupsResponse.class).getGroups();
            }
        }));
    }

    /**
     * Mutates the parsed response in place: each category and each entry gets the given database,
     * which may be null. It returns the same object so callers can chain getCategories or
     * getStructure.
     */
    private VodCategoryEntriesResponse enhanceCategoryResponse(VodDatabase database, VodCategoryEntriesResponse response) {
        for (VodCategory category : response.getCategories()) {
            category.setDatabase(database);
        }
        for (Map.Entry<Long, VodEntry> entry : response.getEntries().entrySet()) {
            entry.getValue().setDatabase(database);
        }
        return response;
    }

    /**
     * Stamps only the main VodEntry of the full response with the database, and returns the same
     * instance.
     */
    private VodEntryFull enhanceEntryResponse(VodDatabase database, VodEntryFull response) {
        response.getVodEntry().setDatabase(database);
        return response;
    }

    /**
     * Like enhanceCategoryResponse, but the database comes from the series entry, and each episode
     * also gets that entry's id as its parent. This lets the episodes be traced back to the
     * series.
     */
    private VodCategoryEntriesResponse enhanceSeriesResponse(VodEntry entry, VodCategoryEntriesResponse response) {
        Timber.d("#Enhance About to enhance series response with " + entry.getId() + " parent ID");
        VodDatabase database = entry.getDatabase();
        for (VodCategory category : response.getCategories()) {
            category.setDatabase(database);
        }
        for (Map.Entry<Long, VodEntry> eEntry : response.getEntries().entrySet()) {
            Timber.d("Enhance episode response " + eEntry.getValue().getName() + " with " + entry.getId() + " parent ID");
            eEntry.getValue().setDatabase(entry.getDatabase());
            // The parent link is set on every entry in the response map, including any that are
            // not episodes.
            eEntry.getValue().setParent(entry.getId());
        }
        return response;
    }

    /**
     * Sends entries=0 and returns only the category list, each stamped with the given database. A
     * null database or group simply omits its parameter.
     */
    public Observable<List<VodCategory>> getAllVodCategories(VodDatabase database,
                                                             VodCategoryGroup categoryGroup) {
        // Computed up front because the request is built immediately. The paramIf condition below
        // also checks getDbName for null, so a database without a name is not sent.
        String databaseString = database != null ? database.getDbName() : null;
        Long categoryGroupId = categoryGroup != null ? categoryGroup.getId() : null;
        Request request = mRequestFactory.on(ApiType.VOD_API)
                .request("get-category-entries")
                .paramIf(database != null && database.getDbName() != null, "view", databaseString)
                .paramIf(categoryGroup != null, "categoryGroups", categoryGroupId)
                .param("entries", 0)
                .build();
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<VodCategory>>() {
            @Override
            public List<VodCategory> success(String responseStr) {
                VodCategoryEntriesResponse response = Parser.parse(responseStr, VodCategoryEntriesResponse.class);
                return enhanceCategoryResponse(database, response).getCategories();
            }
        }));
    }

    /**
     * Sends entries=-1 and returns getStructure, which groups categories with their entries. A
     * null database, group or category each omits its own parameter.
     */
    public Observable<List<VodCategoryWithEntries>> getAllVodCategoriesWithEntries(VodDatabase database,
                                                                                   VodCategoryGroup categoryGroup,
                                                                                   VodCategory category) {
        String databaseString = database != null ? database.getDbName() : null;
        Long categoryGroupString = categoryGroup != null ? categoryGroup.getId() : null;
        String categoryString = category != null ? category.getId() : null;
        Request request = mRequestFactory.on(ApiType.VOD_API)
                .request("get-category-entries")
                .paramIf(database != null && database.getDbName() != null, "view", databaseString)
                .paramIf(categoryGroup != null, "categoryGroups", categoryGroupString)
                .paramIf(categoryString != null, "categories", categoryString)
                .param("entries", -1)
                .build();
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<VodCategoryWithEntries>>() {
            @Override
            public List<VodCategoryWithEntries> success(String responseStr) {
                VodCategoryEntriesResponse response = Parser.parse(responseStr, VodCategoryEntriesResponse.class);
                return enhanceCategoryResponse(database, response).getStructure();
            }
        }));
    }

    /**
     * An entry without categories short-circuits to an empty list, and no request is sent.
     */
    public Observable<List<VodCategoryWithEntries>> getVodSeries(VodEntry entry) {
        if (!entry.getHasCategories()) {
            return Observable.just(new ArrayList<>());
        }
        VodDatabase database = entry.getDatabase();
        // The entry must carry a non-null database here, because getDbName is called on it
        // directly. A null name only drops the view parameter.
        String databaseString = database.getDbName();
        Request request = mRequestFactory.on(ApiType.VOD_API)
                .request("get-category-entries")
                .param("entries", -1)
                .param("entryId", entry.getId())
                .paramIf(databaseString != null, "view", databaseString)
                .build();
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<VodCategoryWithEntries>>() {
            @Override
            public List<VodCategoryWithEntries> success(String responseStr) {
                VodCategoryEntriesResponse response = Parser.parse(responseStr, VodCategoryEntriesResponse.class);
                return enhanceSeriesResponse(entry, response).getStructure();
            }
        }));
    }

    /**
     * Returns the entries of the first category group in the response. The database stamped on all
     * of them is taken from categories[0], even when several categories from different databases
     * are passed.
     */
    public Observable<List<VodEntry>> getVodEntries(Integer imageSize, VodCategory... categories) {
        // An empty varargs call returns an error Observable, so the IllegalArgumentException
        // reaches the subscriber rather than being thrown to the caller.
        if (categories.length == 0) {
            return Observable.error(new IllegalArgumentException("Please provide at least one category"));
        }
        List<String> categoryIds = new ArrayList<>();
        for (VodCategory category : categories) {
            categoryIds.add(category.getId());
        }
        Request request = mRequestFactory.on(ApiType.VOD_API)
                .request("get-category-entries")
                .param("categories", Joiner.on(",").join(categoryIds))
                .param("entries", -1)
                .paramIf(imageSize != null, "posterSize", imageSize)
                .build();
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<VodEntry>>() {
            @Override
            public List<VodEntry> success(String responseStr) {
                VodCategoryEntriesResponse response = Parser.parse(responseStr, VodCategoryEntriesResponse.class);
                // categories[0] is safe here, because the empty case has already returned.
                List<VodCategoryWithEntries> vodCategoriesWithEntries = enhanceCategoryResponse(categories[0].getDatabase(), response).getStructure();
                if (vodCategoriesWithEntries.isEmpty()) {
                    return new ArrayList<>();
                }
                // Only the first group is returned, so entries from any further groups in the
                // structure are dropped.
                return vodCategoriesWithEntries.get(0).getEntries();
            }
        }));
    }

    /**
     * The filter's own query string is appended verbatim after "?". Unlike the category-based
     * overload, this one flattens the entries of every group, in the order returned, and does not
     * stamp a database.
     */
    public Observable<List<VodEntry>> getVodEntries(VodCategoryFilter filter) {
        Request request = generateVodApiRequest("get-category-entries?" + filter.toQueryString());
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<VodEntry>>() {
            @Override
            public List<VodEntry> success(String responseStr) {
                VodCategoryEntriesResponse response = Parser.parse(responseStr, VodCategoryEntriesResponse.class);
                List<VodCategoryWithEntries> data = response.getStructure();
                List<VodEntry> vodEntries = new ArrayList<>();
                // Concatenates each group's entries in turn. An empty structure yields an empty
                // list.
                for (final VodCategoryWithEntries categoryWithEntries : data) {
                    vodEntries.addAll(categoryWithEntries.getEntries());
                }
                return vodEntries;
            }
        }));
    }

    /**
     * The whole filter query string is URL-encoded into the single metadata value of
     * filter-entries, so its own "&" and "=" are escaped.
     */
    public Observable<List<VodEntry>> getVodEntries(VodEntryFilter filter) {
        // Entries from VodFilterResponse are returned as parsed, without a database.
        Request request = generateVodApiRequest("filter-entries?metadata=" + MiscUtils.urlEncode(filter.toQueryString()));
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<VodEntry>>() {
            @Override
            public List<VodEntry> success(String responseStr) {
                VodFilterResponse response = Parser.parse(responseStr, VodFilterResponse.class);
                return response.getEntries();
            }
        }));
    }

    /**
     * Requests the full entry detail set and stamps the main entry with the caller's database,
     * which may be null.
     */
    public Observable<VodEntryFull> getVodEntry(long entryId, VodDatabase database,
                                                Integer posterWidth) {
        Request request = mRequestFactory.on(ApiType.VOD_API)
                .request("get-entry")
                .param("detail", "events,creators,order,related,comments,categories")
                .param("entryId", entryId)
                .paramIf(posterWidth != null, "posterSize", posterWidth)
                .build();
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<VodEntryFull>() {
            @Override
            public VodEntryFull success(String responseStr) {
                VodEntryFull response = Parser.parse(responseStr, VodEntryFull.class);
                return enhanceEntryResponse(database, response);
            }
        }));
    }

    /**
     * Same request as getVodEntry, but the parsed entry is returned without setting a database.
     */
    public Observable<VodEntryFull> getVodEntryChromecast(long entryId, Integer posterWidth) {
        Request request = mRequestFactory.on(ApiType.VOD_API)
                .request("get-entry")
                .param("detail", "events,creators,order,related,comments,categories")
                .param("entryId", entryId)
                .paramIf(posterWidth != null, "posterSize", posterWidth)
                .build();
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<VodEntryFull>() {
            @Override
            public VodEntryFull success(String responseStr) {
                return Parser.parse(responseStr, VodEntryFull.class);
            }
        }));
    }

    /**
     * The emitted Boolean comes from OldParser.parseIsPinLocked, not from a constant.
     */
    public Observable<Boolean> isPinLocked() {
        final Request request = generateApiRequest("is-pin-locked/");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return OldParser.parseIsPinLocked(responseStr);
            }
        }));
    }

    /**
     * Emits true whenever success is reached. The retry variants below wrap this.
     */
    public Observable<Boolean> keepAlive() {
        final Request request = generateApiRequest("keepalive");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }));
    }

    /**
     * Retries through RetryWithDelay with the caller's count and delay.
     */
    public Observable<Boolean> keepAliveWithRetry(int noOfRetries, int delay) {
        return keepAlive()
                .retryWhen(new RetryWithDelay(noOfRetries, delay));
    }

    /**
     * Uses 2 and 1000, the same defaults as deviceLoginSync.
     */
    public Observable<Boolean> keepAliveWithRetry() {
        return keepAlive()
                .retryWhen(new RetryWithDelay(2, 1000));
    }

    /**
     * Links an access-service token to the current account. The body is reduced by voidMapper to
     * an ApiCallResult<Void>.
     */
    public Observable<ApiCallResult<Void>> linkAccount(String type, String token) {

        Request request = generateApiRequest("link-account"
                + "?accessService=" + MiscUtils.urlEncode(type)
                + "&accessToken=" + MiscUtils.urlEncode(token));

        return mResultStatusHandlingRunner.run(request)
                .map(CallRunnerMappers.voidMapper);
    }

    /**
     * Polls pairing progress for the given device credentials, sending the token as deviceId. This
     * call uses CallOnSubscribe with false rather than CallOnSubscribeAuth.
     */
    public Observable<PairingState> pairingState(String token, String password) {

        final Request request = generateApiRequest("pairing-state?deviceId=" + MiscUtils.urlEncode(token) + "&password=" + MiscUtils.urlEncode(password));

        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<PairingState>() {
            public PairingState success(String responseStr) {
                return OldParser.parsePairingState(responseStr);
            }
        }, false));

    }

    /**
     * Returns the channels from OldParser.parsePinLock, which pinUnlock also uses for its
     * response.
     */
    public Observable<List<Channel>> pinLock() {

        Request request = generateApiRequest("pin-lock/");

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<Channel>>() {
            public List<Channel> success(String responseStr) {
                return OldParser.parsePinLock(responseStr);
            }
        }));

    }

    /**
     * Lock parental channels
     *
     * @return Playlist with parental lock
     */
    @Deprecated
    public Observable<Playlist> pinLockLegacy() {

        // Same endpoint as pinLock, but parsed into a whole Playlist without showing locked
        // channels and without a radio offset.
        Request request = generateApiRequest("pin-lock/");

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Playlist>() {
            public Playlist success(String responseStr) {
                return OldParser.parsePlaylistLegacy(responseStr, false, mPlatform, null);
            }
        }));

    }

    /**
     * @param atvOrTablet whether to request white logos
     * @return list of unlocked channels
     */
    public Observable<List<Channel>> pinUnlock(String pin, boolean atvOrTablet) {

        // Parsed with parsePinLock, like pinLock. atvOrTablet=true adds whitelogo=1.
        String url = "pin-unlock?pin=" + MiscUtils.urlEncode(pin);
        if(atvOrTablet)
            url += "&whitelogo=" + MiscUtils.urlEncode("1");

        Request request = generateApiRequest(url);

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<Channel>>() {
            public List<Channel> success(String responseStr) {
                return OldParser.parsePinLock(responseStr);
            }
        }));

    }

    /**
     * Unlock parental channels
     *
     * @return Playlist with parental lock
     */
    @Deprecated
    public Observable<Playlist> pinUnlockLegacyAtv(String pin) {

        // The ATV legacy unlock shows locked channels and applies mRadioChannelsNumberingOffset,
        // as getPlaylistAtv does.
        Request request = generateApiRequest("pin-unlock?pin=" + MiscUtils.urlEncode(pin));

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Playlist>() {
            public Playlist success(String responseStr) {
                return OldParser.parsePlaylistLegacy(responseStr, true, mPlatform, mRadioChannelsNumberingOffset);
            }
        }));

    }

    /**
     * Unlock parental channels
     *
     * @return Playlist with parental lock
     */
    @Deprecated
    public Observable<Playlist> pinUnlockLegacyMobile(String pin) {

        // The mobile legacy unlock always requests white logos and passes a null radio offset.
        Request request = generateApiRequest("pin-unlock"
                + "?pin=" + MiscUtils.urlEncode(pin)
                + "&whitelogo=" + MiscUtils.urlEncode("1")
        );

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Playlist>() {
            public Playlist success(String responseStr) {
                return OldParser.parsePlaylistLegacy(responseStr, true, mPlatform, null);
            }
        }));

    }

    /**
     * Emits true whenever success is reached. The record id is URL-encoded.
     */
    public Observable<Boolean> prolongRecord(String recordId) {
        Request request = generateApiRequest("prolong-record?recordId=" + MiscUtils.urlEncode(recordId));
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }));
    }

    /**
     * Shares appendRecordIdsToUrl with deleteRecords, so the ids are sent comma-separated and
     * unencoded.
     */
    public Observable<Boolean> prolongRecords(List<String> recordIds) {
        Request request = generateApiRequest(appendRecordIdsToUrl(recordIds, "prolong-records?recordIds="));
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }));
    }

    /**
     * Returns the raw playlist body unparsed. streamType is not URL-encoded, while the token and
     * quality are.
     */
    public Observable<String> readPlaylist(String token, String quality, String streamType, String drm,
                                           Set<Capability> capabilities) {
        // quality is a String here, unlike in the other playlist calls, and it is passed straight
        // to urlEncode.
        String url = "playlist?uuid=" + MiscUtils.urlEncode(token) + "&format=" + streamType + "&quality=" + MiscUtils.urlEncode(quality);
        // Both null and empty drm are skipped, through TextUtils.isEmpty.
        if (!TextUtils.isEmpty(drm)) {
            url += "&drm=" + drm;
        }
        if (capabilities != null)
            url += "&capabilities=" + capabilitiesToStr(capabilities);

        Request request = generateApiRequest(url);

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<String>() {
            public String success(String responseStr) {
                return responseStr;
            }
        }));
    }

    /**
     * Defaults capabilities to null, so no capabilities parameter is sent.
     */
    public Observable<String> readPlaylist(String token, String quality, String streamType, String drm) {
        return readPlaylist(token, quality, streamType, drm, null);
    }

    /**
     * Defaults drm to null, which the four-argument overload passes on as null capabilities too.
     */
    public Observable<String> readPlaylist(String token, String quality, String streamType) {
        return readPlaylist(token, quality, streamType, null);
    }

    /**
     * Record event
     *
     * @param eventId id of event
     * @return record id
     */
    public Observable<String> recordEventAndGetId(String eventId) {
        // The record id comes from OldParser.parseRecordEventResponse.
        final Request request = generateApiRequest("record-event?eventId=" + MiscUtils.urlEncode(eventId));

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<String>() {
            public String success(String responseStr) {
                return OldParser.parseRecordEventResponse(responseStr);
            }
        }));
    }

    /**
     * The same request with showRuleRecords=true, parsed like createRuleAndGetEpisodes into the
     * rule's record list.
     */
    public Observable<List<Record>> recordEventAndGetEpisodes(String eventId) {
        Request request = generateApiRequest("record-event?eventId=" + MiscUtils.urlEncode(eventId) + "&showRuleRecords=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<Record>>() {
            public List<Record> success(String responseStr) {
                return Parser.parse(responseStr, CreateRuleWithRecordsResponse.class).getRuleRecords();
            }
        }));
    }

    /**
     * Registers the device under account credentials. The product is concatenated without URL
     * encoding, and the type comes from mDeviceType.
     */
    public Observable<DevicePairing> registerDevice(String email, String password, String serial, String product) {
        Request request = generateApiRequest("register-device?type=" + MiscUtils.urlEncode(mDeviceType) + "&username=" + MiscUtils.urlEncode(email) + "&password=" + MiscUtils.urlEncode(password) + "&serial=" + MiscUtils.urlEncode(serial) + "&product=" + product);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<DevicePairing>() {
            public DevicePairing success(String responseStr) {
                return OldParser.parseRegisterDevice(responseStr);
            }
        }, false));
    }

    /**
     * Marked deprecated. It shares its query shape with drmRegistration but calls register-for-drm
     * and uses a different parser.
     */
    @Deprecated
    public Observable<RegisterForDrm> registerForDrm(String drm) {
        Request request = generateApiRequest("register-for-drm?type=" + drm);
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<RegisterForDrm>() {
            @Override
            public RegisterForDrm success(String responseStr) {
                return OldParser.parseRegisterForDrm(responseStr);
            }
        }));
    }

    /**
     * drm is concatenated as the type value without URL encoding.
     */
    public Observable<DrmRegistration> drmRegistration(String drm) {
        Request request = generateApiRequest("drm-registration?type=" + drm);
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<DrmRegistration>() {
            @Override
            public DrmRegistration success(String responseStr) {
                return OldParser.parseDrmRegistration(responseStr);
            }
        }));
    }

    /**
     * Every value is URL-encoded, and the device type comes from mDeviceType. This call uses
     * CallOnSubscribe with false rather than CallOnSubscribeAuth.
     */
    public Observable<RegisterUser> registerUser(String email, String productName, String productSerial) {
        Request request;
        request = generateApiRequest("register-user?email=" + MiscUtils.urlEncode(email) + "&deviceType=" + MiscUtils.urlEncode(mDeviceType) + "&product=" + MiscUtils.urlEncode(productName) + "&serial=" + MiscUtils.urlEncode(productSerial));
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<RegisterUser>() {
            @Override
            public RegisterUser success(String responseStr) {
                return OldParser.parseRegisterUser(responseStr);
            }
        }, false));
    }

    /**
     * Mirrors addFavoriteEntry. The result is the parsed isSuccess flag, so it can be false.
     */
    public Observable<Boolean> removeFavoriteEntry(long entryId) {
        Request request = generateVodApiRequest("remove-favorite-entry?entryId=" + String.valueOf(entryId));
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return OldParser.getResult(responseStr).isSuccess();
            }
        }));
    }

    /**
     * Mapped with Void.class by mApiCallMapper.
     */
    public Observable<Void> removeShoppingOrderItem(long orderItemId) {
        Request request = mRequestFactory.on(ApiType.API)
                .request("shopping-order-remove-item")
                .param("orderItemId", orderItemId)
                .build();

        return mApiCallMapper.map(request, Void.class);
    }

    /**
     * The crash log is sent URL-encoded in the query string, with type fixed to crash. The result
     * comes from OldParser.handleReportProblem.
     */
    public Observable<Boolean> reportProblem(String log, String deviceId, String version) {
        Request request = generateApiRequest("problem-report?deviceId=" + MiscUtils.urlEncode(deviceId) + "&type=crash&log=" + MiscUtils.urlEncode(log) + "&version=" + MiscUtils.urlEncode(version));
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return OldParser.handleReportProblem(responseStr);
            }
        }));

    }

    /**
     * Reports the version under key=version and emits the raw body.
     */
    public Observable<String> reportVersion(String version) {
        Request request = generateApiRequest("report?key=version&value=" + MiscUtils.urlEncode(version));
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<String>() {
            public String success(String responseStr) {
                return responseStr;
            }
        }));
    }

    /**
     * The token is sent as deviceId. The result is true whenever success is reached.
     */
    public Observable<Boolean> resendActivationEmail(String token, String password) {
        Request request = generateApiRequest("resend-activation-email?deviceId=" + MiscUtils.urlEncode(token) + "&password=" + MiscUtils.urlEncode(password));
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }, false));
    }

    /**
     * Patterns of null or up to two characters return an empty list immediately, so at least three
     * characters are needed before a request is sent. Results come without detail.
     */
    public Observable<List<Program>> searchEpg(String pattern) {
        if (pattern == null || pattern.length() <= 2) {
            return Observable.just(Collections.emptyList());
        }

        Request request = generateApiRequest("epg-search?query=" + MiscUtils.urlEncode(pattern) + "&detail=0&allowOrder=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<Program>>() {
            @Override
            public List<Program> success(String responseStr) {
                return OldParser.parseSearchEpg(responseStr);
            }
        }));
    }

    /**
     * The flag-driven search needs at least two characters, and a null or one-character pattern
     * returns an empty list without a request. The flags build the detail and type lists.
     */
    public Observable<List<Program>> searchEpg(String pattern, boolean poster, boolean description,
                                               boolean tv, boolean radio, boolean pvr) {
        if (pattern == null || pattern.length() < 2) {
            return Observable.just(Collections.emptyList());
        }

        // With both poster and description false, detail is sent with an empty value.
        String url = "epg-search?query=" + MiscUtils.urlEncode(pattern) + "&detail=";

        // The comma is added only when both poster and description are set. poster alone gives
        // "poster", and description alone gives "description".
        if (poster)
            url += "poster";

        if (poster && description) {
            url += ",";
            url += "description";
        } else if (description) {
            url += "description";
        }

        // Commas go only between selected types. For example, tv=true, radio=false, pvr=true gives
        // "&type=tv,pvr": "tv" is followed by a comma because pvr is set, radio adds nothing, then
        // "pvr" is appended. No flags omit type entirely.
        if (tv || radio || pvr) {
            url += "&type=";
            if (tv) {
                url += "tv";
                if (radio || pvr) {
                    url += ",";
                }
            }

            if (radio) {
                url += "radio";
                if (pvr) {
                    url += ",";
                }
            }

            if (pvr)
                url += "pvr";
        }

        Request request = generateApiRequest(url + "&allowOrder=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<Program>>() {
            @Override
            public List<Program> success(String responseStr) {
                return OldParser.parseSearchEpg(responseStr);
            }
        }));
    }

    /**
     * The entryId argument is sent under the eventId key, along with the position. The result is
     * the parsed isSuccess flag.
     */
    public Observable<Boolean> setWatched(long entryId, long position) {
        Request request = generateVodApiRequest("set-watched?eventId=" + entryId + "&position=" + position);
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return OldParser.getResult(responseStr).isSuccess();
            }
        }));
    }

    /**
     * Starts PIN pairing for this device type. Values are URL-encoded. This call uses
     * CallOnSubscribe with false rather than CallOnSubscribeAuth.
     */
    public Observable<StartPairing> startPairing(String product, String serial) {
        Request request = generateApiRequest("start-pairing?type=" + MiscUtils.urlEncode(mDeviceType) + "&product=" + MiscUtils.urlEncode(product) + "&serial=" + MiscUtils.urlEncode(serial));

        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<StartPairing>() {
            public StartPairing success(String responseStr) {
                return OldParser.parseStartPairing(responseStr);
            }
        }, false));

    }

    /**
     * Has no parameters, and its result comes from OldParser.getResult(...).isSuccess().
     */
    @Deprecated
    public Observable<Boolean> unregisterFromDrm() {
        Request request = generateApiRequest("unregister-from-drm");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            @Override
            public Boolean success(String responseStr) {
                return OldParser.getResult(responseStr).isSuccess();
            }
        }));
    }

    /**
     * Omits the url parameter.
     */
    public Observable<WebLoginTokenResponse> webLoginUsingToken() {
        return webLoginUsingToken(null);
    }

    /**
     * Get a token for automated login on the website.
     *
     * @param url optional target URL on the website, sent only when not null
     */
    @SuppressWarnings("unused")
    public Observable<WebLoginTokenResponse> webLoginUsingToken(String url) {
        // The url parameter is added only when it is not null.
        Request request = mRequestFactory.on(ApiType.API)
                .request("web-login-token")
                .paramIf(url != null, "url", url)
                .build();
        return mApiCallMapper.map(request, WebLoginTokenResponse.class);
    }

    /**
     * Detail flags are added only when shouldIncludeDetails is true, while overrun is always sent
     * as a boolean param.
     */
    @SuppressWarnings("unused")
    public Observable<List<Program>> getContinueWatchingEvents(boolean shouldIncludeDetails, boolean overrun) {
        Request request = mRequestFactory.on(ApiType.API)
                .request("continue-watching")
                .paramIf(shouldIncludeDetails, "detail", "description,score,poster,backdrop,genres")
                .param("overrun", overrun)
                .build();
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<List<Program>>() {
            @Override
            public List<Program> success(String responseStr) {
                return Parser.parse(responseStr, ContinueWatchingResponse.class).getEvents();
            }
        }));
    }

    @SuppressWarnings("unused")
    public Observable<Map<String, Program>> getCurrentEpgEvents() {
        // extended=true is always sent, and the channel-to-program map is taken from
        // EpgPlayingResponse.
        Request request = generateApiRequest("epg-playing?extended=true");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Map<String, Program>>() {
            @Override
            public Map<String, Program> success(String responseStr) {
                return Parser.parse(responseStr, EpgPlayingResponse.class).getChannels();
            }
        }));
    }

    /**
     * Binds RecommendationInfo under the "info" key, as activateVoucher does for its result.
     */
    public Observable<RecommendationInfo> getTopShows() {
        Request request = generateApiRequest("top-shows");
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<RecommendationInfo>() {
            @Override
            public RecommendationInfo success(String responseStr) {
                return Parser.parse(responseStr, RecommendationInfo.class, "info");
            }
        }));
    }

    /**
     * Sends the sort order as a POST body serialised by ChannelSortHelper for the given channel
     * type. Emits true whenever success is reached.
     */
    public Observable<Boolean> sendChannelSort(List<Channel> channels, Channel.ChannelType type) {
        Request request = mRequestFactory.on(ApiType.API)
                .request("set-channel-sort")
                .addPostBodyData(ChannelSortHelper.serializeChannelList(channels, type))
                .build();
        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }));
    }

    /**
     * Sends the language as lang to set-locale. Emits true whenever success is reached.
     */
    public Observable<Boolean> changeSessionLanguage(String language) {
        Request request = mRequestFactory.on(ApiType.API)
                .request("set-locale")
                .param("lang", language)
                .build();

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<Boolean>() {
            public Boolean success(String responseStr) {
                return true;
            }
        }));
    }

    /**
     * The voucher code goes through the factory's param. The result is parsed as
     * ActivatedServiceInfo under the "info" key.
     */
    public Observable<ActivatedServiceInfo> activateVoucher(String code) {
        Request request = mRequestFactory.on(ApiType.API)
                .request("activate-voucher")
                .param("code", code)
                .build();

        return Observable.create(new CallOnSubscribeAuth<>(request, mClient, new Response<ActivatedServiceInfo>() {
            public ActivatedServiceInfo success(String responseStr) {
                return Parser.parse(responseStr, ActivatedServiceInfo.class, "info");
            }
        }));
    }

    /**
     * Stream features a caller can declare. capabilityToStr maps each constant to its token, and
     * capabilitiesToStr joins them.
     */
    public enum Capability {
        HEVC,
        ADAPTIVE,
        WEB_VTT
    }
}
