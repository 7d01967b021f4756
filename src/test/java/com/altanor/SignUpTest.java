package com.altanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.altanor.Authantication.ForgetActivity;
import com.altanor.Authantication.LoginActivity;
import com.altanor.Authantication.PasswordResetActivity;
import com.altanor.Authantication.RegisterActivity;
import com.altanor.Authantication.VerifyActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Register, verify the OTP, forgot password and reset password, through the activities.
 */
public class SignUpTest extends ShopTestBase {
    private static final String NEW_MOBILE = "03211234567";

    @Test
    public void registerChecksTheFormThenStoresAnInactiveMemberAndOpensVerify() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Spinner cities = register.findViewById(R.id.countrySpinner);
        // The city list comes from a server request, so the spinner has no adapter until that
        // answer has run on the main looper.
        waitFor(() -> cities.getAdapter() != null);
        assertEquals(3, cities.getAdapter().getCount());

        // Each of these three submissions has exactly one bad field, so the latest toast names the
        // check that refused it.
        fill(register, "0321", "secret9", "secret9");
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        fill(register, NEW_MOBILE, "short", "short");
        assertEquals("Your Password length too short", ShadowToast.getTextOfLatestToast());
        fill(register, NEW_MOBILE, "secret9", "secret8");
        assertEquals("Your Password not matched", ShadowToast.getTextOfLatestToast());
        // Reading the next started activity also removes it, so null here shows that none of the
        // refused submissions opened a screen.
        assertNull(shadowOf(register).getNextStartedActivity());

        cities.setSelection(1);
        click(register, R.id.female);
        fill(register, NEW_MOBILE, "secret9", "secret9");
        Intent verify = nextStarted(register, VerifyActivity.class);
        assertEquals(NEW_MOBILE, verify.getStringExtra("mobile"));
        JsonObject member = registered(NEW_MOBILE);
        assertEquals("Zara", member.get("Member_Fname").getAsString());
        assertEquals("F", member.get("Member_Gender").getAsString());
        assertEquals("KHI", member.get("City_Code").getAsString());
        assertEquals(0, member.get("Member_Status").getAsInt());
        waitFor(() -> server.lastOtp(NEW_MOBILE) != null);
    }

    @Test
    public void verifyRefusesAWrongCodeResendsAfterTheCountdownAndOpensMain() {
        // With "forget" set to "no", a correct code is expected to lead to MainActivity rather
        // than to the password reset screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class).putExtra("mobile", "03007654321").putExtra("forget", "no");
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();

        type(verify, R.id.otpText, "wrong");
        click(verify, R.id.verfiy);
        waitFor(() -> "Password not Matched".equals(ShadowToast.getTextOfLatestToast()));

        // This advances the paused looper's clock by 61 seconds without real waiting, which runs
        // out the resend countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, verify.findViewById(R.id.reSendOTP).getVisibility());
        click(verify, R.id.reSendOTP);
        waitFor(() -> "OTP sent".equals(ShadowToast.getTextOfLatestToast()));

        // No code existed for this number until the resend above, so only the code recorded by
        // that resend can pass verification.
        type(verify, R.id.otpText, server.lastOtp("03007654321"));
        click(verify, R.id.verfiy);
        nextStarted(verify, MainActivity.class);
        assertEquals(1, registered("03007654321").get("Member_Status").getAsInt());
    }

    @Test
    public void forgotPasswordVerifiesTheNumberAndResetsThePassword() {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.forgetNumber, "03110000000");
        click(forget, R.id.forgetBtn);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The unknown number gets "No member with this number" from Account/sendOTP, and the
        // dialog's OK button is expected to send the user to registration.
        nextStarted(forget, RegisterActivity.class);

        // The same ForgetActivity is reused, which works because nextStarted has already taken the
        // earlier Register intent off the queue.
        type(forget, R.id.forgetNumber, MOBILE);
        click(forget, R.id.forgetBtn);
        Intent intent = nextStarted(forget, VerifyActivity.class);
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
        type(verify, R.id.otpText, server.lastOtp(MOBILE));
        click(verify, R.id.verfiy);
        intent = nextStarted(verify, PasswordResetActivity.class);
        assertEquals(MOBILE, intent.getStringExtra("mobileNumber"));

        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class, intent).setup().get();
        type(reset, R.id.resetPassword, "newpass1");
        type(reset, R.id.resetRePassword, "newpass2");
        click(reset, R.id.resetButton);
        // This is asserted straight after the click without running the looper, so the mismatch is
        // caught by the screen itself rather than by a server answer.
        assertEquals("Your Password not matched", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.resetRePassword, "newpass1");
        click(reset, R.id.resetButton);
        nextStarted(reset, LoginActivity.class);
        assertEquals("newpass1", registered(MOBILE).get("Member_Pass").getAsString());
    }

    @Test
    public void serverErrorsOnTheSignUpScreensShowAMessage() throws Exception {
        failing("list/CityList", "Account/MemberRegister", "Account/sendOTP", "Account/UpdateUserStatus", "Account/UpdateForgotPassword");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        waitForToast("Network Error");
        fill(register, NEW_MOBILE, "secret9", "secret9");
        waitForToast("Something went wrong.");

        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.forgetNumber, MOBILE);
        click(forget, R.id.forgetBtn);
        waitForToast("HTTP 500 Server Error");

        // Unlike the earlier verify test, this Intent has no "forget" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class).putExtra("mobile", MOBILE);
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
        type(verify, R.id.otpText, "1234");
        click(verify, R.id.verfiy);
        waitForToast("HTTP 500 Server Error");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(verify, R.id.reSendOTP);
        waitForToast("HTTP 500 Server Error");

        intent = new Intent(RuntimeEnvironment.getApplication(), PasswordResetActivity.class).putExtra("mobileNumber", MOBILE);
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class, intent).setup().get();
        type(reset, R.id.resetPassword, "newpass1");
        type(reset, R.id.resetRePassword, "newpass1");
        click(reset, R.id.resetButton);
        waitForToast("Server Error");
    }

    /**
     * Clearing the toasts matters because several steps wait for the same text: without it, the
     * wait after the resend would pass at once on the earlier verify toast.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * This always sends the same first and last name. The gender and city are whatever the screen
     * currently has selected.
     */
    private static void fill(RegisterActivity register, String mobile, String password, String again) {
        type(register, R.id.nameet, "Zara");
        type(register, R.id.fnameet, "Ali");
        type(register, R.id.number, mobile);
        type(register, R.id.pwdet, password);
        type(register, R.id.repwdet, again);
        click(register, R.id.btnregister);
    }

    private JsonObject registered(String mobile) {
        for (JsonElement member : server.data().getAsJsonArray("Members")) {
            if (member.getAsJsonObject().get("Member_Mobile").getAsString().equals(mobile)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }
}
