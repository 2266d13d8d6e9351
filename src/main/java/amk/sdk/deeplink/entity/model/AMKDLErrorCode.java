/*
 * Maps each numeric failure code to a fixed English message, with named constants for the codes
 * and one shared lookup table for the text. AMKDLValidation passes these constants when a field
 * fails, and errorCodeMap turns a code back into readable text.
 */
package amk.sdk.deeplink.entity.model;

import java.util.HashMap;

/**
 * This class for mapping between error code and description text
 *
 */
public class AMKDLErrorCode {

    /**
     * Codes run from 1 to 28 with 17 absent, so errorCodeMap.get(17) returns null. A new code
     * needs both a constant here and a matching put below, or its lookup also yields null.
     */
    public static final int ACCOUNT_ID_REQUIRED = 1;
    public static final int ACCOUNT_ID_INVALID = 2;
    public static final int ACCOUNT_ID_LENGTH_INVALID = 3;
    public static final int MERCHANT_NAME_REQUIRED = 4;
    public static final int MERCHANT_NAME_LENGTH_INVALID = 5;
    public static final int CURRENCY_TYPE_REQUIRED = 6;
    public static final int AMOUNT_INVALID = 7;
    public static final int MOBILE_NUMBER_LENGTH_INVALID = 8;
    public static final int BILL_NUMBER_LENGTH_INVALID = 9;
    public static final int STORE_LABEL_LENGTH_INVALID = 10;
    public static final int TERMINAL_LABEL_LENGTH_INVALID = 11;
    public static final int MERCHANT_ID_REQUIRED = 12;
    public static final int MERCHANT_ID_LENGTH_INVALID = 13;
    public static final int SOURCE_INFO_INVALID = 14;
    public static final int NO_INTERNET_CONNECTION = 15;
    public static final int SOMETHING_WENT_WRONG = 16;
    public static final int JWT_CONFIG_IS_INVALID = 18;
    public static final int ACCOUNT_INFORMATION_LENGTH_INVALID = 19;
    public static final int ACQUIRING_BANK_LENGTH_INVALID = 20;
    public static final int CITY_LENGTH_INVALID = 21;
    public static final int ACQUIRING_BANK_REQUIRED = 22;
    public static final int USERNAME_REQUIRED = 23;
    public static final int USERNAME_LENGTH_INVALID = 24;
    public static final int CLIENT_ID_REQUIRED = 25;
    public static final int FILE_PATH_REQUIRED = 26;
    public static final int JWT_AUDIENCE_REQUIRED = 27;
    public static final int SECRET_KEY_REQUIRED = 28;

    /**
     * Using Hash Map to store error code and description in order to get incurred error information
     */
    public static final HashMap<Integer, String> errorCodeMap = new HashMap<Integer, String>() {
        {
            // Double-brace initialisation: these puts run in an instance initializer of an
            // anonymous HashMap subclass. That happens once, when the static field is initialised,
            // so the table is full before other code can read it. HashMap lookup ignores insertion
            // order: ACQUIRING_BANK_REQUIRED (22) is put after 20 and 21 with no effect.
            put(ACCOUNT_ID_REQUIRED, "Account ID cannot be null or empty");
            put(ACCOUNT_ID_INVALID, "Account ID is invalid");
            put(ACCOUNT_ID_LENGTH_INVALID, "Account ID Length is invalid");
            put(MERCHANT_NAME_REQUIRED, "Merchant Name cannot be null or empty");
            put(MERCHANT_NAME_LENGTH_INVALID, "Merchant Name Length is invalid");
            put(CURRENCY_TYPE_REQUIRED, "Currency type cannot be null or empty");
            put(AMOUNT_INVALID, "Amount is invalid");
            put(MOBILE_NUMBER_LENGTH_INVALID, "Mobile Number Length is invalid");
            put(BILL_NUMBER_LENGTH_INVALID, "Bill Number Length is invalid");
            put(STORE_LABEL_LENGTH_INVALID, "Store Label Length is invalid");
            put(TERMINAL_LABEL_LENGTH_INVALID, "Terminal Label Length is invalid");
            put(MERCHANT_ID_REQUIRED, "Merchant ID cannot be null or empty");
            put(MERCHANT_ID_LENGTH_INVALID, "Merchant ID Length is invalid");
            put(SOURCE_INFO_INVALID, "Source Info is invalid");
            // Codes 15, 16 and 18 describe connection, general and token failures rather than
            // field checks, and AMKDLValidation passes none of them.
            put(NO_INTERNET_CONNECTION, "Please check internet connection");
            put(SOMETHING_WENT_WRONG, "Something went wrong");
            put(JWT_CONFIG_IS_INVALID, "Invalid JWT token, or error ");
            put(ACCOUNT_INFORMATION_LENGTH_INVALID, "Account Information Length is invalid");
            put(ACQUIRING_BANK_REQUIRED, "Acquiring Bank cannot be null or empty");
            put(ACQUIRING_BANK_LENGTH_INVALID, "Acquiring Bank Length is invalid");
            put(CITY_LENGTH_INVALID, "City Length is invalid");
            put(USERNAME_REQUIRED, "Username cannot be null or empty");
            put(USERNAME_LENGTH_INVALID, "Username Length is invalid");
            // Codes 25 to 28 name configuration inputs, such as the client id, file path, JWT
            // audience and secret key, rather than deeplink fields.
            put(CLIENT_ID_REQUIRED, "Client ID cannot be null or empty");
            put(FILE_PATH_REQUIRED, "File path cannot be null or empty");
            put(JWT_AUDIENCE_REQUIRED, "JWT audience cannot be null or empty");
            put(SECRET_KEY_REQUIRED, "Secret Key cannot be null or empty");
        }
    };

}
