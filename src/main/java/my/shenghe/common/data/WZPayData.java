/*
 * Holds a payment order decoded from the game's JSON. It also hosts the reflection-based Parse
 * that both this class and WZGameData use to copy matching JSON keys into public String fields.
 */
package my.shenghe.common.data;

import org.json.JSONObject;

import java.lang.reflect.Field;

import my.shenghe.common.utility.WZDebug;

public class WZPayData {
    public String app_User_Id_Game, game_Role_Id, sid, app_order_Id, amount, product_Id,
            app_user_Name, serverName, product_name, app_Ext1, notify_Uri, sign;

    public static WZPayData ParsePayData(String json) {
        return Parse(json, new WZPayData());
    }

    /** Sets each field from the JSON key of its name; JSON that can't be parsed sets none. */
    static <T> T Parse(String json, T data) {
        try {
            JSONObject o = new JSONObject(json);
            // getFields lists public fields only, so a field that is not public is never filled.
            for (Field field : data.getClass().getFields()) {
                if (o.has(field.getName())) {
                    // Android's getString turns a number into text, so {"amount":6} sets amount to
                    // "6".
                    field.set(data, o.getString(field.getName()));
                }
            }
        } catch (Exception e) {
            // The error is only logged; the caller still gets the object, with null in every field
            // not set before the failure.
            WZDebug.LogError("can't parse " + json + ": " + e);
        }
        return data;
    }
}
