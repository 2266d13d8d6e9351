/*
 * Runs AMKDeeplink end to end against DeeplinkServer on a free port, pointing DeeplinkPresenter at
 * it through the amk.deeplink.url property. Failures are expected inside the response rather than
 * thrown: status code 1, the error code, its message from AMKDLErrorCode.errorCodeMap and no data.
 * The property is set once before all tests and cleared after them, so a test that changes it must
 * put it back.
 */
package amk.sdk.deeplink;

import amk.sdk.deeplink.entity.model.AMKDLCurrency;
import amk.sdk.deeplink.entity.model.AMKDLErrorCode;
import amk.sdk.deeplink.entity.model.AMKDLIndividual;
import amk.sdk.deeplink.entity.model.AMKDLMerchant;
import amk.sdk.deeplink.entity.model.AMKDeeplinkData;
import amk.sdk.deeplink.entity.model.Md5Config;
import amk.sdk.deeplink.entity.model.SourceInfo;
import amk.sdk.deeplink.entity.response.AMKDLResponse;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubs.DeeplinkServer;

import static amk.sdk.deeplink.entity.model.AMKDLErrorCode.*;
import static org.junit.jupiter.api.Assertions.*;

class AMKDeeplinkTest {

    private static HttpServer server;
    private static String url;

    @BeforeAll
    static void startServer() throws Exception {
        // Port 0 takes a free port; these credentials must match the ones in deeplink(), or every
        // request gets 401.
        server = DeeplinkServer.start(0, "client", "secret", "audience");
        url = "http://localhost:" + server.getAddress().getPort();
        // DeeplinkPresenter reads this property on each request, so setting it here redirects
        // every call in this class.
        System.setProperty("amk.deeplink.url", url);
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
        // Cleared so code run later falls back to DeeplinkPresenter's default URL.
        System.clearProperty("amk.deeplink.url");
    }

    private static AMKDeeplink deeplink() {
        return new AMKDeeplink("client", "secret", "audience");
    }

    /**
     * The smallest valid individual: account ID, currency and username are the fields these tests
     * treat as required.
     */
    private static AMKDLIndividual individual() {
        AMKDLIndividual individual = new AMKDLIndividual();
        individual.setAccountId("012345678");
        individual.setCurrency(AMKDLCurrency.USD);
        individual.setUsername("Dara");
        return individual;
    }

    private static AMKDLMerchant merchant() {
        AMKDLMerchant merchant = new AMKDLMerchant();
        merchant.setMerchantAccount("merchant@amk");
        merchant.setCurrency(AMKDLCurrency.KHR);
        merchant.setMerchantName("Coffee Corner");
        return merchant;
    }

    private static void assertFailure(int errorCode, AMKDLResponse<AMKDeeplinkData> response) {
        assertEquals(1, response.getStatus().getCode());
        assertEquals(errorCode, response.getStatus().getErrorCode());
        assertEquals(AMKDLErrorCode.errorCodeMap.get(errorCode), response.getStatus().getMessage());
        assertNull(response.getData());
    }

    @Test
    void blankConfigurationIsReportedInOrder() {
        // The expected order matches DeeplinkPresenter.post: client ID, then secret, then
        // audience. A lone space counts as blank. The second case keeps the client ID, so only the
        // secret is reported even though the audience is null too.
        assertFailure(CLIENT_ID_REQUIRED, new AMKDeeplink(" ", null, null).generateIndividualDeeplink(individual()));
        assertFailure(SECRET_KEY_REQUIRED, new AMKDeeplink("client", "", null).generateMerchantDeeplink(merchant()));
        assertFailure(JWT_AUDIENCE_REQUIRED, new AMKDeeplink("client", "secret", null).generateIndividualDeeplink(individual()));
    }

    @Test
    void individualDeeplinkComesFromTheServer() {
        AMKDLIndividual individual = individual();
        individual.setReferenceId("REF-1");
        individual.setAmount(12.5);
        AMKDLResponse<AMKDeeplinkData> response = deeplink().generateIndividualDeeplink(individual);
        assertEquals(0, response.getStatus().getCode());
        assertEquals("REF-1", response.getData().getReferenceId());
        // The server echoes each non-null form field in declaration order, so unset fields such as
        // city are absent and the amount appears as Gson writes it, 12.5.
        assertEquals(url + "/individual?accountId=012345678&referenceId=REF-1&currency=USD&amount=12.5&username=Dara",
                response.getData().getShortLink());
    }

    @Test
    void merchantDeeplinkCarriesSourceInfo() {
        AMKDLMerchant merchant = merchant();
        merchant.setReferenceId("INV-1");
        SourceInfo sourceInfo = new SourceInfo();
        sourceInfo.setAppName("Shop");
        sourceInfo.setAppDeeplinkCallback("shop://paid");
        sourceInfo.setAppIconUrl("https://shop/icon.png");
        merchant.setSourceInfo(sourceInfo);
        AMKDLResponse<AMKDeeplinkData> response = deeplink().generateMerchantDeeplink(merchant);
        assertEquals(0, response.getStatus().getCode());
        assertEquals("INV-1", response.getData().getReferenceId());
        assertTrue(response.getData().getShortLink().startsWith(url + "/merchant?referenceId=INV-1&merchantAccount=merchant%40amk"));
        assertTrue(response.getData().getShortLink().contains("shop%3A%2F%2Fpaid"));
    }

    @Test
    void blankReferenceIdBecomesHashOfAccount() {
        AMKDLIndividual individual = individual();
        individual.setReferenceId(" ");
        // A blank reference ID is expected to come back as this fixed 32-character hex value. The
        // merchant, which sets none, is compared with Md5Config.getDefaultHash of its account.
        assertEquals("22975d8a5ed1b91445f6c55ac121505b",
                deeplink().generateIndividualDeeplink(individual).getData().getReferenceId());
        assertEquals(Md5Config.getDefaultHash("merchant@amk"),
                deeplink().generateMerchantDeeplink(merchant()).getData().getReferenceId());
    }

    @Test
    void validationFailureComesBackInTheResponseAndLeavesTheFormUnchanged() {
        AMKDLIndividual individual = individual();
        // Thirteen characters exceed the mobile number limit, and the failure must leave the
        // form's fields as the caller set them.
        individual.setMobileNumber("0123456789012");
        assertFailure(MOBILE_NUMBER_LENGTH_INVALID, deeplink().generateIndividualDeeplink(individual));
        assertNull(individual.getReferenceId());
        assertEquals("0123456789012", individual.getMobileNumber());
    }

    @Test
    void firstFailingFieldIsReported() {
        AMKDLIndividual individual = individual();
        individual.setCurrency(null);
        individual.setUsername(null);
        // Currency and username are both missing, but only currency is reported, so it is checked
        // first; for the merchant, the account is checked before currency.
        assertFailure(CURRENCY_TYPE_REQUIRED, deeplink().generateIndividualDeeplink(individual));
        AMKDLMerchant merchant = merchant();
        merchant.setMerchantAccount(null);
        merchant.setCurrency(null);
        assertFailure(MERCHANT_ID_REQUIRED, deeplink().generateMerchantDeeplink(merchant));
    }

    @Test
    void serverFailuresComeBackInTheResponse() {
        // A wrong secret fails DeeplinkServer's signature check, and DeeplinkPresenter.post maps
        // the 401 to JWT_CONFIG_IS_INVALID.
        assertFailure(JWT_CONFIG_IS_INVALID, new AMKDeeplink("client", "wrong", "audience").generateIndividualDeeplink(individual()));
        try {
            // Requests now go to /missing/individual, which no context of the server handles, so
            // the non-200 reply maps to SOMETHING_WENT_WRONG.
            System.setProperty("amk.deeplink.url", url + "/missing");
            assertFailure(SOMETHING_WENT_WRONG, deeplink().generateIndividualDeeplink(individual()));
            // Port 1 is expected to refuse the connection, and the resulting IOException maps to
            // NO_INTERNET_CONNECTION.
            System.setProperty("amk.deeplink.url", "http://localhost:1");
            assertFailure(NO_INTERNET_CONNECTION, deeplink().generateIndividualDeeplink(individual()));
        } finally {
            // Restored in finally so a failed assertion does not leave later tests pointed at a
            // bad URL.
            System.setProperty("amk.deeplink.url", url);
        }
    }
}
