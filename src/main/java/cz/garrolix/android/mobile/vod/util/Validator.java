/*
 * A single application-wide instance that Dagger builds through the no-argument constructor.
 */
package cz.garrolix.android.mobile.vod.util;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Validator {

    @Inject
    public Validator() {
    }
}
