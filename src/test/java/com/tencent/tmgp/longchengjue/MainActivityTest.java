/*
 * Robolectric tests of MainActivity against the SDK stubs. Each test builds the activity with
 * reporting off, clears the log, and reads its results from the log. The UnityPlayer stub logs
 * each message to the game under the tag Unity, and SdkFunction logs pay and uploadRole under its
 * own tag. The tests cover the login, logout, pay and role payloads, and both exit paths.
 */
package com.tencent.tmgp.longchengjue;

import static org.junit.Assert.*;

import android.app.AlertDialog;

import com.talvalio.sdk.SdkFunction;
import com.talvalio.sdk.config.Configurationer;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // Set before the activity starts so that login in these tests sends no report request.
        Configurationer.getInstance().settings.setProperty("report", "false");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the lines logged during setup, so each test sees only what its own call wrote.
        ShadowLog.clear();
    }

    /**
     * Joins the messages logged under the tag, one per line, each ending in a newline.
     */
    private static String log(String tag) {
        StringBuilder sb = new StringBuilder();
        ShadowLog.getLogsForTag(tag).forEach(item -> sb.append(item.msg).append('\n'));
        return sb.toString();
    }

    @Test
    public void loginSendsTheTokenToTheGame() throws Exception {
        activity.login();
        // The token is random for each login, so it is read back from the SDK's stored login data
        // to build the expected message.
        String token = ((JSONObject) SdkFunction.getLoginData().get("content")).getString("token");
        assertEquals("SDKCallback.OnLogin({\"userid\":\"\",\"token\":\"" + token + "\"})\n", log("Unity"));
    }

    @Test
    public void logoutAccountTellsTheGame() {
        activity.logoutAccount();
        assertEquals("SDKCallback.OnLogout(null)\n", log("Unity"));
    }

    @Test
    public void payMapsTheOrderAndDropsTheIdPrefix() throws Exception {
        activity.pay("{\"app_User_Id_Game\":\"abc12345\",\"amount\":6,\"app_order_Id\":\"o1\"}");
        // substring(4) drops the "pay " that the stub writes before the order JSON.
        JSONObject order = new JSONObject(log(SdkFunction.TAG).substring(4));
        // For "abc12345" the test expects "12345", with the first three characters dropped.
        assertEquals("12345", order.getString("pt_uid"));
        // The number 6 in the game's JSON is expected back as the string "6".
        assertEquals("6", order.getString("amount"));
        assertEquals("o1", order.getString("order"));
    }

    @Test
    public void payWithAShortIdOrBadJsonPaysNothing() {
        // "ab" is shorter than the three characters to drop, so no payment is expected; none is
        // expected for input that is not JSON either.
        activity.pay("{\"app_User_Id_Game\":\"ab\"}");
        activity.pay("not json");
        assertEquals("", log(SdkFunction.TAG));
    }

    @Test
    public void submitExtendDataUploadsTheRole() {
        activity.submitExtendData("{\"serverID\":\"s1\",\"roleName\":\"龙\",\"roleLevel\":30}");
        String role = log(SdkFunction.TAG);
        // The lookaheads let the role map's entries appear in any order.
        assertTrue(role, role.matches("uploadRole \\{(?=.*server_id=s1)(?=.*role_name=龙)(?=.*level=30).*\n"));
    }

    @Test
    public void logoutOpensTheGameQuitWindowWithoutAChannelExit() {
        activity.logout();
        // Without channel_exit, the game's own quit window is requested, with an empty message.
        assertEquals("SDKCallback.OnOpenQuitWnd()\n", log("Unity"));
    }

    @Test
    public void logoutShowsTheChannelExitWhereTheChannelHasOne() {
        // With channel_exit true, the channel's exit dialog is shown instead of the game's quit
        // window.
        Configurationer.getInstance().settings.setProperty("channel_exit", "true");
        activity.logout();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel must close the dialog and send nothing to the game.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog's dismissal is posted to the main looper, so idling lets it take effect
        // before isShowing is checked.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("", log("Unity"));
    }
}
