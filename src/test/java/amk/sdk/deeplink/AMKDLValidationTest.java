/*
 * Calls AMKDLValidation's static checks directly. A passing check is expected to return its input
 * unchanged, or null for null, and a failing one to throw DeeplinkException carrying a specific
 * code.
 */
package amk.sdk.deeplink;

import amk.sdk.deeplink.entity.model.AMKDLCurrency;
import amk.sdk.deeplink.entity.model.AMKDLValidation;
import amk.sdk.deeplink.entity.model.SourceInfo;
import amk.sdk.deeplink.exception.DeeplinkException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import static amk.sdk.deeplink.entity.model.AMKDLErrorCode.*;
import static org.junit.jupiter.api.Assertions.*;

class AMKDLValidationTest {

    /**
     * assertThrows hands back the thrown exception so its code can be compared; a call that throws
     * nothing, or throws another type, fails the test.
     */
    private static void assertFails(int errorCode, Executable call) {
        assertEquals(errorCode, assertThrows(DeeplinkException.class, call).getErrorCode());
    }

    @Test
    void standAloneValidators() throws DeeplinkException {
        // 33 characters, one past the 32-character limit these checks share.
        String text33 = "x".repeat(33);
        assertEquals("info", AMKDLValidation.getAccountInformation("info"));
        assertFails(ACCOUNT_INFORMATION_LENGTH_INVALID, () -> AMKDLValidation.getAccountInformation(text33));
        assertEquals("ABA", AMKDLValidation.getAcquiringBankForMerchant("ABA"));
        // A single space counts as missing for the merchant's bank, so it gets the REQUIRED code
        // rather than a length code.
        assertFails(ACQUIRING_BANK_REQUIRED, () -> AMKDLValidation.getAcquiringBankForMerchant(" "));
        assertFails(ACQUIRING_BANK_LENGTH_INVALID, () -> AMKDLValidation.getAcquiringBankForMerchant(text33));
        // The individual's bank is optional: null passes through, yet an over-long value still
        // fails.
        assertNull(AMKDLValidation.getAcquiringBankForIndividual(null));
        assertFails(ACQUIRING_BANK_LENGTH_INVALID, () -> AMKDLValidation.getAcquiringBankForIndividual(text33));
    }

    @Test
    void amountRules() throws DeeplinkException {
        assertNull(AMKDLValidation.getAmount(null, AMKDLCurrency.USD));
        assertEquals(12.34, AMKDLValidation.getAmount(12.34, AMKDLCurrency.USD));
        assertEquals(100.0, AMKDLValidation.getAmount(100.0, AMKDLCurrency.KHR));
        // Ten whole digits with two decimals pass, while the eleven whole digits below fail, which
        // puts the limit between them.
        assertEquals(1234567890.12, AMKDLValidation.getAmount(1234567890.12, AMKDLCurrency.USD));
        assertFails(AMOUNT_INVALID, () -> AMKDLValidation.getAmount(12.345, AMKDLCurrency.USD));
        assertFails(AMOUNT_INVALID, () -> AMKDLValidation.getAmount(12.5, AMKDLCurrency.KHR));
        // Negative amounts are rejected in any currency checked here.
        assertFails(AMOUNT_INVALID, () -> AMKDLValidation.getAmount(-1.0, AMKDLCurrency.USD));
        assertFails(AMOUNT_INVALID, () -> AMKDLValidation.getAmount(12345678901.12, AMKDLCurrency.USD));
    }

    @Test
    void requiredAndOptionalFields() throws DeeplinkException {
        // An empty ID reports ACCOUNT_ID_REQUIRED rather than a length error; 33 characters report
        // the length.
        assertFails(ACCOUNT_ID_REQUIRED, () -> AMKDLValidation.getReceiverAccountId(""));
        assertFails(ACCOUNT_ID_LENGTH_INVALID, () -> AMKDLValidation.getReceiverAccountId("x".repeat(33)));
        assertFails(USERNAME_REQUIRED, () -> AMKDLValidation.getUsername(null));
        assertFails(MERCHANT_NAME_LENGTH_INVALID, () -> AMKDLValidation.getMerchantName("x".repeat(26)));
        assertFails(CITY_LENGTH_INVALID, () -> AMKDLValidation.getMerchantCity("x".repeat(16)));
        // Optional text comes back as given, so an empty bill number stays empty instead of
        // becoming null.
        assertEquals("", AMKDLValidation.getBillNumber(""));
        assertNull(AMKDLValidation.getSourceInfo(null));
        SourceInfo sourceInfo = new SourceInfo();
        sourceInfo.setAppName("Shop");
        sourceInfo.setAppIconUrl("https://shop/icon.png");
        // Name and icon URL alone are not enough: the missing callback makes the whole SourceInfo
        // invalid.
        assertFails(SOURCE_INFO_INVALID, () -> AMKDLValidation.getSourceInfo(sourceInfo));
    }
}
