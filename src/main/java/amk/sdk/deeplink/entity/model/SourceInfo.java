/*
 * Sent as a nested object inside the merchant's JSON body. AMKDLValidationTest expects an instance
 * without appDeeplinkCallback to fail with SOURCE_INFO_INVALID even when name and icon URL are
 * set, while a null one passes.
 */
package amk.sdk.deeplink.entity.model;

/**
 * The calling app's details for a merchant deeplink
 */
public class SourceInfo {

    private String appName;
    private String appDeeplinkCallback;
    private String appIconUrl;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDeeplinkCallback() {
        return appDeeplinkCallback;
    }

    public void setAppDeeplinkCallback(String appDeeplinkCallback) {
        this.appDeeplinkCallback = appDeeplinkCallback;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }
}
