package cz.garrolix.androidapi;

import cz.garrolix.androidapi.callrunner.ResultStatusCallResult;
import cz.garrolix.androidapi.exception.ApiCallException;
import cz.garrolix.androidapi.exception.ErrorResponseException;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONException;

/**
 * Reads the reply of an enqueued call and sorts it by its status envelope: status 1 goes to
 * success, the "not logged" error to notLogged, any other error and every transport failure to
 * failure.
 */
@Deprecated
public abstract class Callback implements okhttp3.Callback {

    private static final String ERROR_NOT_LOGGED = "not logged";

    private static Function2<String, String, String> customResponseBodyHandler;

    /**
     * The handler gets the request path and the body, and returns the body to use instead, or null
     * to keep it.
     */
    public static void setCustomResponseBodyHandler(Function2<String, String, String> handler) {
        customResponseBodyHandler = handler;
    }

    public abstract void success(String json);

    public abstract void failure(Throwable t);

    public abstract void notLogged();

    @Override
    public void onFailure(Call call, IOException e) {
        failure(e);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        String body;
        try (ResponseBody responseBody = response.body()) {
            if (!response.isSuccessful() || responseBody == null) {
                failure(new ApiCallException(ApiCallException.Type.CONNECTION_FAILED));
                return;
            }
            body = responseBody.string();
        } catch (IOException e) {
            failure(e);
            return;
        }

        if (customResponseBodyHandler != null) {
            String usedBody = customResponseBodyHandler.invoke(call.request().url().url().getPath(), body);
            if (usedBody != null) {
                body = usedBody;
            }
        }

        ResultStatusCallResult result;
        try {
            result = ResultStatusCallResult.fromBody(body);
        } catch (JSONException e) {
            failure(e);
            return;
        }

        if (result.isSuccess()) {
            success(body);
        } else if (ERROR_NOT_LOGGED.equals(result.getError())) {
            notLogged();
        } else if (result.getErrorDetail() != null) {
            failure(new ErrorResponseException(result.getError(), result.getErrorDetail()));
        } else {
            failure(new ErrorResponseException(result.getError()));
        }
    }
}
