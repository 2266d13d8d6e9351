package amk.sdk.deeplink.entity.model;

/**
 * Currency of a deeplink amount. USD allows up to two decimals; KHR amounts are whole.
 */
public enum AMKDLCurrency {
    USD,
    KHR
}
