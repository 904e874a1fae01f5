package com.torravel.health.measure.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One report item chosen for sharing. A list of these is stored with List.toString, so each
 * prints as the JSON object {"itemName": ...} that is read back.
 */
public class ShareChoseData {
    private final String itemName;

    public ShareChoseData(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("itemName", itemName).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
