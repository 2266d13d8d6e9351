/*
 * Filled by Gson from the data object of a successful response, so the field names must match the
 * server's JSON keys; it stays null on failure.
 */
package amk.sdk.deeplink.entity.model;

/**
 * The deeplink that the server generated
 */
public class AMKDeeplinkData {

    private String referenceId;
    private String shortLink;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getShortLink() {
        return shortLink;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }
}
