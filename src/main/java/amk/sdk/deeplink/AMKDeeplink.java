/*
 * Turns an individual or merchant payment request into a deeplink response. Each generate method
 * first copies the caller's object field by field into a new instance, passing every field through
 * an AMKDLValidation check, and only then hands the copy to DeeplinkPresenter. A DeeplinkException
 * raised in that work is turned into a response that carries only a status, so callers inspect the
 * status instead of catching. Construction forwards the client id, secret key and JWT audience to
 * DeeplinkPresenter.preConfig, so that call happens before any generate call on the instance.
 */
package amk.sdk.deeplink;

import amk.sdk.deeplink.entity.model.AMKDLIndividual;
import amk.sdk.deeplink.entity.model.AMKDLMerchant;
import amk.sdk.deeplink.entity.model.AMKDLStatus;
import amk.sdk.deeplink.entity.model.AMKDLValidation;
import amk.sdk.deeplink.entity.model.AMKDeeplinkData;
import amk.sdk.deeplink.entity.response.AMKDLResponse;
import amk.sdk.deeplink.exception.DeeplinkException;
import amk.sdk.deeplink.presenter.DeeplinkPresenter;

public class AMKDeeplink {

    /**
     * Status code put in every error response built here; the specific reason goes in the separate
     * errorCode field taken from the exception.
     */
    private static final int ERROR_CODE = 1;

    /**
     * Pre-configure the SDK
     *
     * @param clientId    client id of the SDK user
     * @param secretKey   secret key of the SDK user
     * @param jwtAudience audience of JWTToken
     */
    public AMKDeeplink(String clientId, String secretKey, String jwtAudience) {
        // Configuration goes only through a static presenter call; this object has no instance
        // fields of its own.
        DeeplinkPresenter.preConfig(clientId, secretKey, jwtAudience);
    }

    /**
     * For Individual: Generate deeplink
     *
     * @param amkdlIndividual was provided by developer
     * @return AMKDLResponse<AMKDeeplinkData>
     */
    public AMKDLResponse<AMKDeeplinkData> generateIndividualDeeplink(AMKDLIndividual amkdlIndividual) {
        try {
            // Validation runs before the presenter call, so the presenter receives only the
            // checked copy. A null argument fails on its first getter with a NullPointerException,
            // which this catch does not handle.
            AMKDLIndividual validAMKDLIndividual = getValidIndividual(amkdlIndividual);
            return DeeplinkPresenter.generateIndividualDeeplink(validAMKDLIndividual);
        } catch (DeeplinkException exception) {
            // Error path: the response gets a status and nothing else. Code 1 marks failure, while
            // errorCode and message come from the exception, which carries the AMKDLErrorCode
            // constant of the failed check.
            AMKDLResponse<AMKDeeplinkData> responseError = new AMKDLResponse<>();
            AMKDLStatus status = new AMKDLStatus();
            status.setCode(ERROR_CODE);
            status.setErrorCode(exception.getErrorCode());
            status.setMessage(exception.getMessage());
            responseError.setStatus(status);
            return responseError;
        }
    }

    /**
     * For Merchant: Generate deeplink
     *
     * @param amkdlMerchant was provided by developer
     * @return AMKDLResponse<AMKDeeplinkData>
     */
    public AMKDLResponse<AMKDeeplinkData> generateMerchantDeeplink(AMKDLMerchant amkdlMerchant) {
        try {
            // Same flow as the individual case. If the presenter call itself throws
            // DeeplinkException, it is caught below and returned in the same status shape.
            AMKDLMerchant validAMKDLMerchant = getValidMerchant(amkdlMerchant);
            return DeeplinkPresenter.generateMerchantDeeplink(validAMKDLMerchant);
        } catch (DeeplinkException exception) {
            AMKDLResponse<AMKDeeplinkData> responseError = new AMKDLResponse<>();
            AMKDLStatus status = new AMKDLStatus();
            status.setCode(ERROR_CODE);
            status.setErrorCode(exception.getErrorCode());
            status.setMessage(exception.getMessage());
            responseError.setStatus(status);
            return responseError;
        }
    }

    /**
     * Verify validation of the AMKDLIndividual
     *
     * @param amkdlIndividual need to verify
     * @return a AMKDLIndividual is validated
     * @throws DeeplinkException throw exception if amkdlIndividual is invalid
     *
     */
    private static AMKDLIndividual getValidIndividual(AMKDLIndividual amkdlIndividual) throws DeeplinkException {

        // Builds a fresh object rather than editing the caller's, so the input is left as it was.
        // Checks run in this order, and the first one that throws ends the method.
        AMKDLIndividual validAMKDLIndividual = new AMKDLIndividual();

        validAMKDLIndividual.setAccountId(AMKDLValidation.getReceiverAccountId(amkdlIndividual.getAccountId()));
        // The reference id falls back to a hash of the account id when blank. It reads the input's
        // account id rather than the copy, which holds the same string.
        validAMKDLIndividual.setReferenceId(AMKDLValidation.getReferenceId(amkdlIndividual.getReferenceId(), amkdlIndividual.getAccountId()));
        validAMKDLIndividual.setCurrency(AMKDLValidation.getCurrencyType(amkdlIndividual.getCurrency()));
        // The amount is checked against the input's currency. The currency check on the previous
        // line runs first.
        validAMKDLIndividual.setAmount(AMKDLValidation.getAmount(amkdlIndividual.getAmount(), amkdlIndividual.getCurrency()));
        validAMKDLIndividual.setUsername(AMKDLValidation.getUsername(amkdlIndividual.getUsername()));
        // The individual's city uses the merchant city rule, a limit of 15 characters.
        validAMKDLIndividual.setCity(AMKDLValidation.getMerchantCity(amkdlIndividual.getCity()));
        validAMKDLIndividual.setBillNumber(AMKDLValidation.getBillNumber(amkdlIndividual.getBillNumber()));
        validAMKDLIndividual.setMobileNumber(AMKDLValidation.getMobileNumber(amkdlIndividual.getMobileNumber()));
        validAMKDLIndividual.setStoreLabel(AMKDLValidation.getStoreLabel(amkdlIndividual.getStoreLabel()));
        validAMKDLIndividual.setTerminalLabel(AMKDLValidation.getTerminalLabel(amkdlIndividual.getTerminalLabel()));
        return validAMKDLIndividual;
    }

    /**
     * Verify validation of the AMKDLMerchant
     *
     * @param amkdlMerchant need to verify
     * @return a AMKDLMerchant is validated
     * @throws DeeplinkException throw exception if amkdlMerchant is invalid
     *
     */
    private static AMKDLMerchant getValidMerchant(AMKDLMerchant amkdlMerchant) throws DeeplinkException {

        AMKDLMerchant validAMKDLMerchant = new AMKDLMerchant();

        // The reference id is derived before the merchant account is validated, so a blank account
        // still reaches the hash fallback first.
        validAMKDLMerchant.setReferenceId(AMKDLValidation.getReferenceId(amkdlMerchant.getReferenceId(), amkdlMerchant.getMerchantAccount()));
        validAMKDLMerchant.setMerchantAccount(AMKDLValidation.getMerchantAccount(amkdlMerchant.getMerchantAccount()));
        validAMKDLMerchant.setCurrency(AMKDLValidation.getCurrencyType(amkdlMerchant.getCurrency()));
        validAMKDLMerchant.setAmount(AMKDLValidation.getAmount(amkdlMerchant.getAmount(), amkdlMerchant.getCurrency()));
        validAMKDLMerchant.setMerchantName(AMKDLValidation.getMerchantName(amkdlMerchant.getMerchantName()));
        validAMKDLMerchant.setMerchantCity(AMKDLValidation.getMerchantCity(amkdlMerchant.getMerchantCity()));
        validAMKDLMerchant.setBillNumber(AMKDLValidation.getBillNumber(amkdlMerchant.getBillNumber()));
        validAMKDLMerchant.setMobileNumber(AMKDLValidation.getMobileNumber(amkdlMerchant.getMobileNumber()));
        validAMKDLMerchant.setStoreLabel(AMKDLValidation.getStoreLabel(amkdlMerchant.getStoreLabel()));
        validAMKDLMerchant.setTerminalLabel(AMKDLValidation.getTerminalLabel(amkdlMerchant.getTerminalLabel()));
        // Only the merchant path checks source info; the individual copy has no such field.
        validAMKDLMerchant.setSourceInfo(AMKDLValidation.getSourceInfo(amkdlMerchant.getSourceInfo()));
        return validAMKDLMerchant;
    }

}
