// Stand-in for the AppLovin MAX SDK (com.applovin), not served here: no ad ever fills.
package com.applovin.mediation;

/**
 * A MAX error: code and message. An interface in the SDK; a plain class here, since only the
 * stand-in makes errors.
 */
public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
