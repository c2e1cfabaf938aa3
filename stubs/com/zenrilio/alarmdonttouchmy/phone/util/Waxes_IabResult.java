package com.zenrilio.alarmdonttouchmy.phone.util;

/** Stand-in for the Play billing helper's result: a response code and its message. */
public class Waxes_IabResult {
    private final int response;
    private final String message;

    public Waxes_IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == Waxes_IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
