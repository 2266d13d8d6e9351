package amk.sdk.deeplink.presenter;

import amk.sdk.deeplink.entity.model.AMKDLIndividual;
import amk.sdk.deeplink.entity.model.AMKDLMerchant;
import amk.sdk.deeplink.entity.model.AMKDeeplinkData;
import amk.sdk.deeplink.entity.response.AMKDLResponse;
import amk.sdk.deeplink.exception.DeeplinkException;
import amk.sdk.deeplink.utils.StringUtils;
import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Date;

import static amk.sdk.deeplink.entity.model.AMKDLErrorCode.*;

/**
 * Asks the deeplink API server for deeplinks, signing each request with a JWT made from the
 * configuration. The server's base URL is the system property amk.deeplink.url.
 */
public class DeeplinkPresenter {

    private static final String DEFAULT_URL = "http://localhost:8080";
    private static final Type RESPONSE_TYPE = new TypeToken<AMKDLResponse<AMKDeeplinkData>>() {
    }.getType();
    private static final HttpClient HTTP_CLIENT = HttpClient.newHttpClient();
    private static final Gson GSON = new Gson();

    private static String clientId;
    private static String secretKey;
    private static String jwtAudience;

    /**
     * Keep the configuration; a blank value is reported when a deeplink is asked for
     */
    public static void preConfig(String clientId, String secretKey, String jwtAudience) {
        DeeplinkPresenter.clientId = clientId;
        DeeplinkPresenter.secretKey = secretKey;
        DeeplinkPresenter.jwtAudience = jwtAudience;
    }

    /**
     * @param amkdlIndividual a validated form
     * @return the server's response
     * @throws DeeplinkException when the configuration is blank or the server fails
     */
    public static AMKDLResponse<AMKDeeplinkData> generateIndividualDeeplink(AMKDLIndividual amkdlIndividual) throws DeeplinkException {
        return post("/individual", amkdlIndividual);
    }

    /**
     * @param amkdlMerchant a validated form
     * @return the server's response
     * @throws DeeplinkException when the configuration is blank or the server fails
     */
    public static AMKDLResponse<AMKDeeplinkData> generateMerchantDeeplink(AMKDLMerchant amkdlMerchant) throws DeeplinkException {
        return post("/merchant", amkdlMerchant);
    }

    private static AMKDLResponse<AMKDeeplinkData> post(String path, Object form) throws DeeplinkException {
        if (StringUtils.isBlank(clientId)) {
            DeeplinkException.throwCustomerException(CLIENT_ID_REQUIRED);
        } else if (StringUtils.isBlank(secretKey)) {
            DeeplinkException.throwCustomerException(SECRET_KEY_REQUIRED);
        } else if (StringUtils.isBlank(jwtAudience)) {
            DeeplinkException.throwCustomerException(JWT_AUDIENCE_REQUIRED);
        }
        String token = JWT.create()
                .withIssuer(clientId)
                .withAudience(jwtAudience)
                .withIssuedAt(new Date())
                .sign(Algorithm.HMAC256(secretKey));
        HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty("amk.deeplink.url", DEFAULT_URL) + path))
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + token)
                .POST(HttpRequest.BodyPublishers.ofString(GSON.toJson(form)))
                .build();
        try {
            HttpResponse<String> response = HTTP_CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() == 401) {
                DeeplinkException.throwCustomerException(JWT_CONFIG_IS_INVALID);
            } else if (response.statusCode() == 200) {
                AMKDLResponse<AMKDeeplinkData> result = GSON.fromJson(response.body(), RESPONSE_TYPE);
                if (result != null) {
                    return result;
                }
            }
        } catch (IOException e) {
            DeeplinkException.throwCustomerException(NO_INTERNET_CONNECTION);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (JsonParseException ignored) {
            // reported below as SOMETHING_WENT_WRONG
        }
        DeeplinkException.throwCustomerException(SOMETHING_WENT_WRONG);
        return null;
    }
}
