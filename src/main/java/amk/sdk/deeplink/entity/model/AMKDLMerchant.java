/*
 * Holds the caller's input for a merchant deeplink. Gson turns it into the JSON body, with field
 * names as keys, unset fields left out and sourceInfo as a nested object.
 */
package amk.sdk.deeplink.entity.model;

/**
 * Form of a merchant's deeplink, filled by the developer
 */
public class AMKDLMerchant {

    /**
     * When left null, AMKDeeplinkTest expects the returned reference ID to equal
     * Md5Config.getDefaultHash of merchantAccount.
     */
    private String referenceId;
    /**
     * Required and checked before currency, so a form missing both reports MERCHANT_ID_REQUIRED.
     */
    private String merchantAccount;
    private AMKDLCurrency currency;
    private Double amount;
    /**
     * At most 25 characters: 26 fail with MERCHANT_NAME_LENGTH_INVALID.
     */
    private String merchantName;
    /**
     * At most 15 characters: 16 fail with CITY_LENGTH_INVALID.
     */
    private String merchantCity;
    private String billNumber;
    private String mobileNumber;
    private String storeLabel;
    private String terminalLabel;
    /**
     * Optional; a non-null value without appDeeplinkCallback is rejected with SOURCE_INFO_INVALID.
     * DeeplinkServer writes it as JSON text and URL-encodes it whole into the short link.
     */
    private SourceInfo sourceInfo;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getMerchantAccount() {
        return merchantAccount;
    }

    public void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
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

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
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

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(SourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }
}
