/*
 * Reports a response code and result text as either success or failure.
 */
package com.elrino.pptreader.service;

public interface ServerCallback {
    void onSuccess(int responseCode, String result);

    void onFailure(int responseCode, String result);
}
