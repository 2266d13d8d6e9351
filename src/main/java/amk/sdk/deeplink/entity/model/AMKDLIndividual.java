/*
 * Holds the caller's input for an individual deeplink. DeeplinkPresenter sends it through Gson as
 * the JSON body, so each field name becomes a JSON key and unset fields are left out.
 */
package amk.sdk.deeplink.entity.model;

/**
 * Form of an individual's deeplink, filled by the developer
 */
public class AMKDLIndividual {

    /**
     * Required and at most 32 characters, judging by AMKDLValidationTest; an empty string is
     * reported as missing, not as too long.
     */
    private String accountId;
    /**
     * Optional. AMKDeeplinkTest expects a blank or unset value to come back in the response as a
     * generated hex reference, while this field itself keeps what the caller set.
     */
    private String referenceId;
    /**
     * Required, and checked before username: with both null, only CURRENCY_TYPE_REQUIRED is
     * reported.
     */
    private AMKDLCurrency currency;
    /**
     * May stay null; otherwise at most two decimals for USD and none for KHR.
     */
    private Double amount;
    private String username;
    private String city;
    private String billNumber;
    /**
     * AMKDeeplinkTest expects a 13-character value to be rejected with
     * MOBILE_NUMBER_LENGTH_INVALID.
     */
    private String mobileNumber;
    private String storeLabel;
    private String terminalLabel;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public AMKDLCurrency getCurrency() {
        return currency;
    }

    public void setCurrency(AMKDLCurrency currency) {
        this.currency = currency;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getStoreLabel() {
        return storeLabel;
    }

    public void setStoreLabel(String storeLabel) {
        this.storeLabel = storeLabel;
    }

    public String getTerminalLabel() {
        return terminalLabel;
    }

    public void setTerminalLabel(String terminalLabel) {
        this.terminalLabel = terminalLabel;
    }
}
