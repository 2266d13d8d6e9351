/*
 * Field rules applied when AMKDeeplink copies an individual or merchant request. Each public
 * method takes one field value and returns it unchanged when it passes. When it fails, the method
 * hands the matching AMKDLErrorCode constant to DeeplinkException.throwCustomerException. Required
 * fields reject blank text, optional fields accept null and check only length, and the amount rule
 * depends on the currency. getReferenceId is the one method that can return a different value: it
 * replaces a blank id with an Md5Config hash of a fallback string.
 */
package amk.sdk.deeplink.entity.model;

import amk.sdk.deeplink.exception.DeeplinkException;
import amk.sdk.deeplink.utils.StringUtils;

import java.math.BigDecimal;

import static amk.sdk.deeplink.entity.model.AMKDLErrorCode.*;

/**
 * This class is used for validate all fields in AMKDLIndividual class and AMKDLMerchant class
 *
 */
public class AMKDLValidation {

    /**
     * Returns true for a bad amount, and null counts as valid, so amount is optional.
     * BigDecimal.valueOf uses the double's shortest decimal text, and stripTrailingZeros with
     * toPlainString drops trailing zeros. So 100.0 becomes "100" with 0 places, and 12.50 becomes
     * "12.5" with 1 place.
     */
    private static boolean isAmountInvalid(Double amount, AMKDLCurrency currency) {
        if (amount != null) {
            BigDecimal bigDecimalAmount = BigDecimal.valueOf(amount);
            String amountStringValue =
                    bigDecimalAmount.stripTrailingZeros().toPlainString();
            int decimalPointIndex = amountStringValue.indexOf(".");

            // Counts the digits after the point. For "12.5" the index is 2 and the length 4, so 4
            // - 2 - 1 = 1.
            int decimalPlaces = decimalPointIndex < 0 ?
                    0 : (amountStringValue.length() - decimalPointIndex - 1);

            // The limit counts every character of the plain string, point included.
            // "1234567890123" (13 characters) passes, while "123456789012.5" (14 characters)
            // fails.
            int AMOUNT_LENGTH = 13;

            // Negative amounts fail; zero is allowed.
            if (amount < 0 || amountStringValue.length() > AMOUNT_LENGTH) {
                return true;
            }
            // USD allows at most two decimal places, so 12.34 passes and 12.345 fails. Every other
            // currency, including a null one, must be a whole number.
            if (currency == AMKDLCurrency.USD) {
                return decimalPlaces >= 3;
            } else {
                return decimalPlaces != 0;
            }
        }
        return false;
    }

    public static String getReceiverAccountId(String accountId) throws DeeplinkException {
        int ACCOUNT_ID_LENGTH = 32;
        // The length check sits in the else branch, so it runs only when isBlank is false. The
        // limit is 32 characters.
        if (StringUtils.isBlank(accountId)) {
            DeeplinkException.throwCustomerException(ACCOUNT_ID_REQUIRED);
        } else if (accountId.length() > ACCOUNT_ID_LENGTH) {
            DeeplinkException.throwCustomerException(ACCOUNT_ID_LENGTH_INVALID);
        }
        return accountId;
    }

    /**
     * Same shape as getReceiverAccountId with a limit of 25 characters, so a 26-character name
     * gets MERCHANT_NAME_LENGTH_INVALID.
     */
    public static String getMerchantName(String merchantName) throws DeeplinkException {
        int MERCHANT_NAME_LENGTH = 25;
        if (StringUtils.isBlank(merchantName)) {
            DeeplinkException.throwCustomerException(MERCHANT_NAME_REQUIRED);
        } else if (merchantName.length() > MERCHANT_NAME_LENGTH) {
            DeeplinkException.throwCustomerException(MERCHANT_NAME_LENGTH_INVALID);
        }
        return merchantName;
    }

    public static String getUsername(String username) throws DeeplinkException {
        int USERNAME_LENGTH = 25;
        if (StringUtils.isBlank(username)) {
            DeeplinkException.throwCustomerException(USERNAME_REQUIRED);
        } else if (username.length() > USERNAME_LENGTH) {
            DeeplinkException.throwCustomerException(USERNAME_LENGTH_INVALID);
        }
        return username;
    }

    public static String getMerchantAccount(String merchantAccount) throws DeeplinkException {
        int MERCHANT_ID_LENGTH = 25;
        if (StringUtils.isBlank(merchantAccount)) {
            DeeplinkException.throwCustomerException(MERCHANT_ID_REQUIRED);
        } else if (merchantAccount.length() > MERCHANT_ID_LENGTH) {
            DeeplinkException.throwCustomerException(MERCHANT_ID_LENGTH_INVALID);
        }
        return merchantAccount;
    }

    /**
     * Only null is rejected; any currency constant is accepted.
     */
    public static AMKDLCurrency getCurrencyType(AMKDLCurrency currency) throws DeeplinkException {
        if (currency == null) {
            DeeplinkException.throwCustomerException(CURRENCY_TYPE_REQUIRED);
        }
        return currency;
    }

    public static Double getAmount(Double amount, AMKDLCurrency amkCurrency) throws DeeplinkException {
        if (isAmountInvalid(amount, amkCurrency)) {
            DeeplinkException.throwCustomerException(AMOUNT_INVALID);
        }
        return amount;
    }

    public static String getMobileNumber(String mobileNumber) throws DeeplinkException {
        int MOBILE_NUMBER_LENGTH = 12;
        // Optional: null passes and only a length above 12 fails, so an empty string is accepted.
        // The bill number, store label and terminal label checks below follow the same pattern
        // with a limit of 25.
        if (mobileNumber != null && mobileNumber.length() > MOBILE_NUMBER_LENGTH) {
            DeeplinkException.throwCustomerException(MOBILE_NUMBER_LENGTH_INVALID);
        }
        return mobileNumber;
    }

    public static String getBillNumber(String billNumber) throws DeeplinkException {
        int BILL_NUMBER_LENGTH = 25;
        if (billNumber != null && billNumber.length() > BILL_NUMBER_LENGTH) {
            DeeplinkException.throwCustomerException(BILL_NUMBER_LENGTH_INVALID);
        }
        return billNumber;
    }

    public static String getStoreLabel(String storeLabel) throws DeeplinkException {
        int STORE_LABEL_LENGTH = 25;
        if (storeLabel != null && storeLabel.length() > STORE_LABEL_LENGTH) {
            DeeplinkException.throwCustomerException(STORE_LABEL_LENGTH_INVALID);
        }
        return storeLabel;
    }

    public static String getTerminalLabel(String terminalLabel) throws DeeplinkException {
        int TERMINAL_LABEL_LENGTH = 25;
        if (terminalLabel != null && terminalLabel.length() > TERMINAL_LABEL_LENGTH) {
            DeeplinkException.throwCustomerException(TERMINAL_LABEL_LENGTH_INVALID);
        }
        return terminalLabel;
    }

    /**
     * Null source info is allowed. When it is present, the app name, deeplink callback and icon
     * URL must all be non-blank, and any one blank gives SOURCE_INFO_INVALID.
     */
    public static SourceInfo getSourceInfo(SourceInfo sourceInfo) throws DeeplinkException {
        if (sourceInfo != null) {
            String appName = sourceInfo.getAppName();
            String appDeepLinkCallback = sourceInfo.getAppDeeplinkCallback();
            String appIconUrl = sourceInfo.getAppIconUrl();
            if (StringUtils.isBlank(appName) ||
                    StringUtils.isBlank(appDeepLinkCallback) ||
                    StringUtils.isBlank(appIconUrl)) {
                DeeplinkException.throwCustomerException(SOURCE_INFO_INVALID);
            }
        }
        return sourceInfo;
    }

    /**
     * Optional, with a limit of 32 characters.
     */
    public static String getAccountInformation(String accountInformation) throws DeeplinkException {
        int ACCOUNT_INFORMATION_LENGTH = 32;
        if (accountInformation != null && accountInformation.length() > ACCOUNT_INFORMATION_LENGTH) {
            DeeplinkException.throwCustomerException(ACCOUNT_INFORMATION_LENGTH_INVALID);
        }
        return accountInformation;
    }

    /**
     * Never reports an error. A blank reference id becomes Md5Config.getDefaultHash(defaultData),
     * where defaultData is the account id or merchant account the caller passes. A non-blank id is
     * returned as is, with no length limit.
     */
    public static String getReferenceId(String referenceId, String defaultData) {
        if (StringUtils.isBlank(referenceId)) {
            return Md5Config.getDefaultHash(defaultData);
        }
        return referenceId;
    }

    /**
     * This merchant variant requires a non-blank value. The individual variant below accepts null
     * and checks only the 32-character limit, and both report ACQUIRING_BANK_LENGTH_INVALID for
     * length.
     */
    public static String getAcquiringBankForMerchant(String acquiringBank) throws DeeplinkException {
        int ACQUIRING_BANK_LENGTH = 32;
        if (StringUtils.isBlank(acquiringBank)) {
            DeeplinkException.throwCustomerException(ACQUIRING_BANK_REQUIRED);
        } else if (acquiringBank.length() > ACQUIRING_BANK_LENGTH) {
            DeeplinkException.throwCustomerException(ACQUIRING_BANK_LENGTH_INVALID);
        }
        return acquiringBank;
    }

    public static String getAcquiringBankForIndividual(String acquiringBank) throws DeeplinkException {
        int ACQUIRING_BANK_LENGTH = 32;
        if (acquiringBank != null && acquiringBank.length() > ACQUIRING_BANK_LENGTH) {
            DeeplinkException.throwCustomerException(ACQUIRING_BANK_LENGTH_INVALID);
        }
        return acquiringBank;
    }

    public static String getMerchantCity(String merchantCity) throws DeeplinkException {
        // Serves both the merchant city and the individual city. The limit is 15 characters, and
        // the error code is CITY_LENGTH_INVALID (21).
        int MERCHANT_CITY_LENGTH = 15;
        if (merchantCity != null && merchantCity.length() > MERCHANT_CITY_LENGTH) {
            DeeplinkException.throwCustomerException(CITY_LENGTH_INVALID);
        }
        return merchantCity;
    }
}
