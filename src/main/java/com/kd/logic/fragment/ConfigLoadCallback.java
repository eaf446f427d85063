/*
 * Receives the configuration response for the query fragment and saves its raw data string in the
 * fragment's rule preferences under "value". It then parses the same string into the fragment's
 * in-memory rules. The start and failure callbacks do nothing, so a failed request leaves both the
 * saved copy and the rules unchanged.
 */
package com.kd.logic.fragment;

import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.api.result.ResponseCallback;
import com.kd.logic.api.parser.ConfigParser;
import com.kd.logic.net.ApiError;

class ConfigLoadCallback implements ResponseCallback {
    final QueryFragment fragment;

    ConfigLoadCallback(QueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(int id, Object result) {
        saveConfig(id, (BaseResponse) result);
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onException(ApiError error) {
    }

    public void saveConfig(int id, BaseResponse result) {
        // A fresh editor is taken on every response, and commit writes synchronously before the
        // rules are parsed.
        fragment.rulePrefsEditor = fragment.rulePrefs.edit();
        fragment.rulePrefsEditor.putString("value", result.getData().toString());
        fragment.rulePrefsEditor.commit();
        fragment.rules = ConfigParser.parseRules(result.getData().toString());
    }
}
