/*
 * Builds one individual and one merchant form, sends each through AMKDeeplink, and prints each
 * response's status, plus the reference ID and short link when data came back. The credentials
 * equal DeeplinkServer's defaults, so that server started without arguments accepts them.
 * DeeplinkPresenter reads the base URL from the amk.deeplink.url property on each request.
 */
import amk.sdk.deeplink.AMKDeeplink;
import amk.sdk.deeplink.entity.model.AMKDLCurrency;
import amk.sdk.deeplink.entity.model.AMKDLIndividual;
import amk.sdk.deeplink.entity.model.AMKDLMerchant;
import amk.sdk.deeplink.entity.model.AMKDeeplinkData;
import amk.sdk.deeplink.entity.model.SourceInfo;
import amk.sdk.deeplink.entity.response.AMKDLResponse;

/**
 * Asks the deeplink server (amk.deeplink.url, default http://localhost:8080) for one individual
 * and one merchant deeplink, with the stand-in server's default credentials.
 */
public class Example {

    public static void main(String[] args) {
        AMKDeeplink amkDeeplink = new AMKDeeplink("demo-client", "demo-secret", "amk-deeplink");

        AMKDLIndividual individual = new AMKDLIndividual();
        individual.setAccountId("012345678");
        individual.setCurrency(AMKDLCurrency.USD);
        // 12.5 has one decimal, within the two that USD allows; 12.345 would be rejected with
        // AMOUNT_INVALID.
        individual.setAmount(12.5);
        individual.setUsername("Sok Dara");
        individual.setCity("Phnom Penh");
        print("Individual", amkDeeplink.generateIndividualDeeplink(individual));

        AMKDLMerchant merchant = new AMKDLMerchant();
        merchant.setReferenceId("INV-1001");
        merchant.setMerchantAccount("merchant@amk");
        merchant.setCurrency(AMKDLCurrency.KHR);
        // KHR amounts must be whole, so 40000.0 passes where 40000.5 would fail.
        merchant.setAmount(40000.0);
        merchant.setMerchantName("Coffee Corner");
        SourceInfo sourceInfo = new SourceInfo();
        sourceInfo.setAppName("Coffee App");
        sourceInfo.setAppDeeplinkCallback("coffeeapp://paid");
        sourceInfo.setAppIconUrl("https://example.com/icon.png");
        merchant.setSourceInfo(sourceInfo);
        print("Merchant", amkDeeplink.generateMerchantDeeplink(merchant));
    }

    private static void print(String kind, AMKDLResponse<AMKDeeplinkData> response) {
        System.out.println(kind + ": status code " + response.getStatus().getCode()
                + ", errorCode " + response.getStatus().getErrorCode()
                + ", message " + response.getStatus().getMessage());
        // On failure the status carries code 1 with an error code and message and data stays null,
        // so only a success prints a link.
        if (response.getData() != null) {
            System.out.println("  referenceId " + response.getData().getReferenceId()
                    + ", shortLink " + response.getData().getShortLink());
        }
    }
}
