/*
 * Role data the game submits as JSON; WZPayData.Parse fills each public String field from the JSON
 * key of the same name.
 */
package my.shenghe.common.data;

public class WZGameData {
    public String serverID, serverName, roleID, roleName, roleLevel, vipLevel, rolePower, gender,
            professionID, profession, dataType, gangID, gangName;

    public static WZGameData ParsegameData(String json) {
        return WZPayData.Parse(json, new WZGameData());
    }
}
