/*
 * Runs BaseWebActivity under Robolectric against the game SDK stub: tests sign in through the
 * stub's dialog, call the page's JavaScript bridge object directly, and read back what the stub
 * and the activity logged. ShadowLog is cleared before each test, and the activity is destroyed
 * after it, since HuoSdkManager is one shared instance whose listeners a live activity would keep.
 */
package com.ixnetia.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.huosdk.gamesdk.HuoSdkManager;
import com.ixnetia.initmanager.AndroidInterfaceWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {
    /**
     * Left without its closing brace so a test can append "}" or more fields; level and vip are
     * JSON numbers.
     */
    private static final String ROLE = "{\"getServerId\":\"s1\",\"getServerName\":\"一服\",\"getRoleId\":\"r9\","
            + "\"getRoleName\":\"hero\",\"getRoleLevel\":30,\"getRoleVip\":4";
    /**
     * Starts with a comma to follow ROLE and stops at the getMoney key, so the caller appends the
     * amount and the closing brace.
     */
    private static final String ORDER = ",\"getBoRanOrderNum\":\"NO42\",\"getProductId\":\"p1\","
            + "\"getProductName\":\"gems\",\"getProductDec\":\"60 gems\",\"getMoney\":";

    private ActivityController<BaseWebActivity> controller;
    private BaseWebActivity activity;

    @Before
    public void setUp() {
        ShadowLog.clear();
        controller = Robolectric.buildActivity(BaseWebActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // destroyedActivityNoLongerHearsSdk has already destroyed its activity.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
    }

    /**
     * Dialog clicks reach their listener through a main-looper message, so idle() is what runs the
     * stub's OK handler and the sign-in it triggers.
     */
    private AlertDialog signIn(String account) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private ViewGroup container() {
        return activity.findViewById(R.id.container);
    }

    private WebView webView() {
        // Child 0 is the WebView itself, since WebLayout offers the WebView as its layout and the
        // AgentWeb stub adds that layout to the container.
        return (WebView) container().getChildAt(0);
    }

    private AndroidInterfaceWeb page() {
        // The test runs on the main thread, so the bridge's runOnUiThread runs each call at once
        // and its log lines can be read right after.
        return (AndroidInterfaceWeb) shadowOf(webView()).getJavascriptInterface("slifeJsAgent");
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void gameScreenKeepsScreenOnAndFailedSignInLoadsNothing() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // An empty account makes the stub report a login error instead of success, so no web view
        // is added.
        signIn("");
        assertEquals(0, container().getChildCount());
    }

    @Test
    public void signInLoadsGamePageWithBridge() {
        signIn("player1");

        String url = shadowOf(webView()).getLastLoadedUrl();
        // mem_id is the typed account; the stub's token is a random UUID, hence .+ for it.
        assertTrue(url, url.matches("https://portal\\.example/sdk/game/aid/1052/gid/100/\\?mem_id=player1&user_token=.+"));
        assertNotNull(page());
        assertFalse(webView().getSettings().getMediaPlaybackRequiresUserGesture());
    }

    @Test
    public void roleReportMapsUploadTypeToEventAndNeedsEveryKey() {
        signIn("player1");
        // With no getUploadType the role is not passed to the SDK; types 2 and 3 pass through as
        // the event, and 7 becomes event 5.
        page().goLogin(ROLE + "}");
        assertNull(lastLog(HuoSdkManager.TAG));

        page().goLogin(ROLE + ",\"getUploadType\":2}");
        assertEquals("setRole: server_id=s1, server_name=一服, role_id=r9, role_name=hero, role_level=30, role_vip=4, event=2",
                lastLog(HuoSdkManager.TAG));
        page().goLogin(ROLE + ",\"getUploadType\":3}");
        assertTrue(lastLog(HuoSdkManager.TAG).endsWith("event=3"));
        page().goLogin(ROLE + ",\"getUploadType\":7}");
        assertTrue(lastLog(HuoSdkManager.TAG).endsWith("event=5"));
    }

    @Test
    public void paymentSendsOrderWithPaymentRoleAndStaysUnpaid() {
        signIn("player1");
        page().goLogin(ROLE + ",\"getUploadType\":2}");
        // The amount "six" does not parse, so showPay is never reached: the last SDK line is still
        // the setRole above.
        page().goPay(ROLE + ORDER + "\"six\"}");
        assertTrue(lastLog(HuoSdkManager.TAG).startsWith("setRole"));
        assertEquals("解析失败", lastLog(BaseWebActivity.TAG));

        // 6.5 arrives as price 6, ext repeats the order number, and the order's role has vip 0 and
        // event 5 though the page sent vip 4; the stub fails every payment.
        page().goPay(ROLE + ORDER + "6.5}");

        assertEquals("showPay: cp_order_id=NO42, product_price=6, product_id=p1, product_name=gems, product_desc=60 gems, "
                + "ext=NO42, role: server_id=s1, server_name=一服, role_id=r9, role_name=hero, role_level=30, role_vip=0, event=5",
                lastLog(HuoSdkManager.TAG));
        assertEquals("paymentError: 支付失败", lastLog(BaseWebActivity.TAG));
    }

    @Test
    public void switchAccountClearsPageAndShowsSignInAgain() {
        AlertDialog first = signIn("player1");

        // Acts as the player's switch-account choice; the activity should blank the page and open
        // a fresh sign-in dialog.
        HuoSdkManager.getInstance().logout();

        assertEquals("", shadowOf(webView()).getLastLoadedUrl());
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != first && again.isShowing());
    }

    @Test
    public void backTwiceAsksToExitAndCancelCloses() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back press only warns with a toast; the second opens the exit dialog.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏", shadowOf(exit).getTitle().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
    }

    @Test
    public void destroyedActivityNoLongerHearsSdk() {
        signIn("player1");
        String url = shadowOf(webView()).getLastLoadedUrl();

        controller.destroy();
        // Once destroyed, the activity no longer hears the SDK singleton, so this logout leaves
        // the page as it was.
        HuoSdkManager.getInstance().logout();

        assertEquals(url, shadowOf(webView()).getLastLoadedUrl());
    }
}
