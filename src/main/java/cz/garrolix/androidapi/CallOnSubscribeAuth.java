package cz.garrolix.androidapi;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A CallOnSubscribe that always sends the session id.
 */
@Deprecated
public class CallOnSubscribeAuth<T> extends CallOnSubscribe<T> {

    public CallOnSubscribeAuth(final Request request, final OkHttpClient client, final Response<T> response) {
        super(request, client, response, true);
    }
}
