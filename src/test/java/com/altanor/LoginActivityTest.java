/*
 * Drives LoginActivity against the test server, covering the password toggle, what a successful
 * login stores and prefills, local password validation, the three refusal alerts and where each
 * one leads, the update alert and server errors. failedLogin, title and clickOk work on the app's
 * own alert layout. They find its messageTitle and ok views inside the latest dialog that
 * Robolectric recorded.
 */
package com.altanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.altanor.Authantication.LoginActivity;
import com.altanor.Authantication.RegisterActivity;
import com.altanor.Authantication.VerifyActivity;
import com.altanor.singleton.Singleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ShopTestBase {

    @Test
    public void launcherShowsTheLoginFormAndTogglesThePassword() {
        LoginActivity login = startLogin();
        assertTrue(login.findViewById(R.id.mobile).isShown());
        assertEquals("Login", ((Button) login.findViewById(R.id.loginbtn)).getText().toString());
        EditText password = login.findViewById(R.id.loginPassword);
        click(login, R.id.showPassword);
        // showPassword removes the password transformation so the text reads plainly; hidePassword
        // puts a PasswordTransformationMethod back.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.hidePassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void loginSavesTheMemberLoadsTheSliderAndPrefillsTheNextLogin() {
        MainActivity main = login();
        // Login stores the member and two sliders in the Singleton and sets the static
        // Delivery_Charges to 100.
        assertEquals(MOBILE, Singleton.getInstance(main).getMember().getMemberMobile());
        assertEquals(2, Singleton.getInstance(main).getSliderlist().size());
        assertEquals(100, Singleton.Delivery_Charges);

        // A new LoginActivity shows the last mobile and password prefilled.
        LoginActivity again = startLogin();
        assertEquals(MOBILE, ((EditText) again.findViewById(R.id.mobile)).getText().toString());
        assertEquals(PASSWORD, ((EditText) again.findViewById(R.id.loginPassword)).getText().toString());
    }

    @Test
    public void shortPasswordIsRefusedBeforeAsking() {
        LoginActivity login = startLogin();
        type(login, R.id.mobile, MOBILE);
        type(login, R.id.loginPassword, "abc");
        click(login, R.id.loginbtn);
        // A three-character password breaks the 4 to 100 rule on the field itself, and no activity
        // is started.
        assertEquals("between 4 and 100 alphanumeric characters", ((EditText) login.findViewById(R.id.loginPassword)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void alertsForWrongPasswordUnknownNumberAndInactiveAccount() {
        // The three refusals differ in what OK does: a wrong password only closes the alert, an
        // unknown number opens RegisterActivity, and an inactive account opens VerifyActivity with
        // the number as the "mobile" extra.
        failedLogin(MOBILE, "wrong1", "Password");
        Dialog alert = clickOk();
        assertFalse(alert.isShowing());

        LoginActivity login = failedLogin("03110000000", PASSWORD, "Invaild Mobile Number");
        clickOk();
        nextStarted(login, RegisterActivity.class);

        login = failedLogin("03007654321", "secret2", "Account");
        clickOk();
        Intent verify = nextStarted(login, VerifyActivity.class);
        assertEquals("03007654321", verify.getStringExtra("mobile"));
        // The OTP reaches the server asynchronously, so lastOtp is polled.
        waitFor(() -> server.lastOtp("03007654321") != null);
    }

    @Test
    public void anOlderAppVersionGetsTheUpdateAlert() {
        // With the server's App_version set to 1.0, launch is expected to show the "Update" alert,
        // whose OK starts an ACTION_VIEW intent.
        server.data().getAsJsonObject("AppDetails").addProperty("App_version", 1.0);
        LoginActivity login = startLogin();
        assertEquals("Update", title(ShadowDialog.getLatestDialog()));
        clickOk();
        assertEquals(Intent.ACTION_VIEW, shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void serverErrorsOnTheResendAndTheAppDetailsShowAMessage() throws Exception {
        // A failing sendOTP does not stop the move to VerifyActivity; the error shows as a toast
        // with the HTTP status text.
        failing("Account/sendOTP");
        LoginActivity login = failedLogin("03007654321", "secret2", "Account");
        clickOk();
        nextStarted(login, VerifyActivity.class);
        waitFor(() -> "HTTP 500 Server Error".equals(ShadowToast.getTextOfLatestToast()));

        // A failing AppDetails call is seen on a freshly built LoginActivity as the generic toast.
        failing("Common/AppDetails");
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Types the credentials into a new LoginActivity, taps Login and waits until the latest dialog
     * has the expected title; the activity is returned so the caller can check what starts next.
     */
    private static LoginActivity failedLogin(String mobile, String password, String expectedTitle) {
        LoginActivity login = startLogin();
        type(login, R.id.mobile, mobile);
        type(login, R.id.loginPassword, password);
        click(login, R.id.loginbtn);
        waitFor(() -> expectedTitle.equals(title(ShadowDialog.getLatestDialog())));
        return login;
    }

    /**
     * Yields null when there is no dialog yet or it lacks a messageTitle, so waitFor can poll
     * before the alert appears.
     */
    private static String title(Dialog dialog) {
        TextView title = dialog == null ? null : dialog.findViewById(R.id.messageTitle);
        return title == null ? null : title.getText().toString();
    }

    /**
     * Taps OK on the latest dialog and returns it so the caller can check that it closed.
     */
    private static Dialog clickOk() {
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.ok).performClick();
        return alert;
    }
}
