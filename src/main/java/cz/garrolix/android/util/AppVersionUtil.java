/*
 * Supplies the app version name, returned as a string constant.
 */
package cz.garrolix.android.util;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppVersionUtil {

    @Inject
    AppVersionUtil() {
    }

    public String getVersionName() {
        return "2.10.21";
    }

}
