/*
 * Runs the login screen and the chain of calls that follows a successful login. On creation,
 * GetAds fetches the server config: it copies the delivery values into Singleton and allows login
 * only when the reported app version reads "1.1". A login click either calls Login or fetches the
 * config again. Login checks the password length and posts the credentials. On status 1 it stores
 * the member in the Singleton and SharedPreferences, then MemberStatusCheck leads to
 * GettingSlider, which stores the slider list and opens MainActivity. Other outcomes open one
 * shared custom dialog whose OK action is chosen by its title string.
 */
package com.altanor.Authantication;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.altanor.Ads.Model.AdsModel;
import com.altanor.Ads.ModelResponse.AdsResponse;
import com.altanor.Authantication.Model.MemberResponse;
import com.altanor.Authantication.Model.SliderResponse;
import com.altanor.Authantication.ModelResponse.ReSendOTPREsponse;
import com.altanor.MainActivity;
import com.altanor.Network.RestClient;
import com.altanor.R;
import com.altanor.SharePreManager;
import com.altanor.singleton.Singleton;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    /**
     * Static and public, and set to true on every login click whatever the outcome, including
     * clicks that only refetch the config.
     */
    public static boolean mAlreadyLogin;
    Button login, register;
    TextView forgot;
    ImageView show, hide;
    TextInputEditText MobileEt, passwordEt;
    String password, mobileNumber;
    ProgressBar progressBar;
    SharedPreferences myPref;
    LinearLayout layout;
    ProgressDialog progressDialog;
    AdsModel adsModel;
    /**
     * Stays false until a GetAds response reports version "1.1", and is set back to false by any
     * other version. Login clicks are gated on it.
     */
    boolean adsValid = false;
    AlertDialog.Builder builder;

    /**
     * Start at 0.0 and are overwritten with 4.0 just before each login request, so the server
     * always receives 4.0 for both.
     */
    double longitude = 0.0;
    double latitude = 0.0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        progressDialog = new ProgressDialog(this);
        // The same private "mPref" file is passed to SharePreManager both to read the saved user
        // below and to save the member after login.
        myPref = getSharedPreferences("mPref", Context.MODE_PRIVATE);
        // The builder must exist before GetAds is called, because the config callback can call
        // showAlert, which creates its dialog from this builder.
        builder = new AlertDialog.Builder(this);
        GetAds();

        login = findViewById(R.id.loginbtn);
        register = findViewById(R.id.register);
        forgot = findViewById(R.id.forgot);
        MobileEt = findViewById(R.id.mobile);
        passwordEt = findViewById(R.id.loginPassword);
        show = findViewById(R.id.showPassword);
        hide = findViewById(R.id.hidePassword);
        // The show and hide icons swap the password transformation and toggle each other's
        // visibility, so only one icon is visible at a time.
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                show.setVisibility(View.GONE);
                hide.setVisibility(View.VISIBLE);
            }
        });
        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                hide.setVisibility(View.GONE);
                show.setVisibility(View.VISIBLE);
            }
        });

        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ForgetActivity.class);
                startActivity(intent);
            }
        });
        // Prefills the mobile number (trimmed) and password from the saved user when one exists.
        // Without a saved user getUser returns null and both fields stay empty.
        if (SharePreManager.getUser(myPref) != null) {
            MobileEt.setText(SharePreManager.getUser(myPref).getMemberMobile().trim());
            passwordEt.setText(SharePreManager.getUser(myPref).getMemberPass());
        }
        progressBar = findViewById(R.id.pblogin);
        layout = findViewById(R.id.mainll);
        // Shows "****" as a hint only while the password field is unfocused; the hint is cleared
        // while the field has focus.
        passwordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    passwordEt.setHint("****");
                } else passwordEt.setHint("");
            }
        });


        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the config has not yet been validated, the click only starts another GetAds.
                // The user has to click again after that call succeeds before Login runs.
                if (adsValid) {
                    Login();
                } else GetAds();
                mAlreadyLogin=true;



            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);

            }
        });


    }

    private void GetAds() {
        RestClient.getInstance().getApiService().getAds().enqueue(new Callback<AdsResponse>() {
            @Override
            public void onResponse(Call<AdsResponse> call, Response<AdsResponse> response) {
                // A null body, for example from a non-2xx reply, goes to onFailure and shows the
                // generic toast. adsValid keeps its previous value in that case.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                adsModel = response.body().getAdsModel();
                // These are static setters, so the delivery limit and charges are held globally
                // for later screens before the version check runs.
                Singleton.setFree_Delivery_Limit(adsModel.getFreeDeliveryLimit());
                Singleton.setDelivery_Charges(adsModel.getDeliveryCharges());
                // String concatenation of the boxed Double gives, for example, 1.1 as "1.1", 1.0
                // as "1.0" and 1.2 as "1.2". A null version gives "null". Only the exact string
                // "1.1" passes.
                String version = adsModel.getAppVersion() + "";

                if (version.equals("1.1")) {
                    adsValid = true;
                } else {
                    // The "Update" title makes the OK button in showAlert open the store listing
                    // for this package.
                    showAlert("Update", "New Version is available Please Update to continue", R.drawable.mobile_gif);
                    adsValid = false;
                }
            }

            @Override
            public void onFailure(Call<AdsResponse> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {


    }

    /**
     * Shows the progress dialog first. Each failing branch below dismisses it, while the success
     * path leaves it open until MemberStatusCheck or GettingSlider closes it.
     */
    public void Login() {
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        mobileNumber = MobileEt.getText().toString();
        password = passwordEt.getText().toString();
        Log.e(TAG, "Start Login");
        // Only the password is checked; the mobile number is sent as typed, even if empty.
        if (!isValidInput()) {
            Toast.makeText(LoginActivity.this, "Login Failed", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } else {
            longitude = 4.0;
            latitude = 4.0;
            RestClient.getInstance().getApiService().memberLoginResponse(mobileNumber, password,longitude,latitude)
                    .enqueue(new Callback<MemberResponse>() {
                        @Override
                        public void onResponse(Call<MemberResponse> call, Response<MemberResponse> response) {
                            if (response.isSuccessful()) {
                                // Statuses 1 to 4 are handled. Any other value matches no case, so
                                // nothing is shown and the progress dialog stays open.
                                switch (response.body().getStatus()) {
                                    case 1: {
                                        Log.e(TAG, "onResponse: 1");
                                        Singleton.getInstance(getApplicationContext()).setMember(response.body().getMember());
                                        // The member is saved to preferences, and then
                                        // "Member_Fname" is written to the same file. Because this
                                        // write comes after saveUser, this value is what that key
                                        // holds afterwards.
                                        SharePreManager.getInstance(LoginActivity.this).saveUser(response.body().getMember(), myPref);
                                        SharedPreferences.Editor editor = myPref.edit();
                                        editor.putString("Member_Fname", "123");
                                        editor.apply();
                                        // MemberStatusCheck reads the member from the Singleton,
                                        // so setMember above must run first.
                                        MemberStatusCheck();

                                        break;
                                    }
                                    case 2: {
                                        Log.e(TAG, "onResponse: 2");
                                        // The title "Password" makes the OK button only dismiss
                                        // the dialog.
                                        showAlert("Password", " Your Password does not matched please write valid password.", R.drawable.mobile_gif);
                                        progressDialog.dismiss();
                                        break;
                                    }
                                    case 3: {
                                        Log.e(TAG, "onResponse: 3");
                                        // This title makes the OK button dismiss the dialog and
                                        // open RegisterActivity.
                                        showAlert("Invaild Mobile Number", " No membership found against this number please create new account and process further.",
                                                R.drawable.mobile_gif);
                                        progressDialog.dismiss();

                                        break;
                                    }
                                    case 4: {
                                        // "Account" matches none of the named titles in showAlert,
                                        // so its OK button resends the OTP and opens
                                        // VerifyActivity.
                                        showAlert("Account", "Your account is not active please verify your mobile number first.", R.drawable.account_not_active);
                                        progressDialog.dismiss();
                                        break;
                                    }
                                }

                            } else {
                                Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<MemberResponse> call, Throwable t) {
                            Toast.makeText(LoginActivity.this, "Something went wrong" + t.getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * The OK action is chosen by exact title match. "Password" dismisses; "Invaild Mobile Number"
     * dismisses and opens registration; "Update" opens the store; any other title resends the OTP
     * and opens verification. Renaming a title passed in elsewhere changes which action runs.
     */
    public void showAlert(String title, String message, int gif) {

        final AlertDialog alertDialog = builder.create();
        builder.setCancelable(true);

        View customeAlert = LayoutInflater.from(this).inflate(R.layout.login_alert, null);
        GifImageView gifImageView = customeAlert.findViewById(R.id.gifImage);
        gifImageView.setBackgroundResource(gif);
        TextView alertTitle = customeAlert.findViewById(R.id.messageTitle);
        TextView alertMessage = customeAlert.findViewById(R.id.message);
        Button btnOk = customeAlert.findViewById(R.id.ok);
        alertTitle.setText(title);
        alertMessage.setText(message);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (title.equals("Password")) {
                    alertDialog.dismiss();
                } else if (title.equals("Invaild Mobile Number")) {
                    alertDialog.dismiss();

                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    startActivity(intent);


                } else if (title.equals("Update")) {
                    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // The market: scheme is tried first. If no installed app handles it,
                        // ActivityNotFoundException is thrown and the same listing opens through
                        // the https URL instead. The dialog is not dismissed in this branch.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                } else {
                    // ReSend is asynchronous, so VerifyActivity starts at once without waiting for
                    // the reply. It receives the number captured by the last Login call.
                    ReSend();
                    Intent intent = new Intent(LoginActivity.this, VerifyActivity.class);
                    intent.putExtra("mobile", mobileNumber);
                    startActivity(intent);
                }
            }
        });
        alertDialog.setView(customeAlert);
        alertDialog.create();
        alertDialog.show();
    }

    /**
     * Member status 1 continues to the slider fetch, which closes the progress dialog itself. Any
     * other status shows a toast and closes the dialog here.
     */
    private void MemberStatusCheck() {
        if (Singleton.getInstance(getApplicationContext()).getMember().getMemberStatus() == 1) {
                          GettingSlider();
        } else {
            Toast.makeText(this, "Please Verify Number", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

    }

    /**
     * Accepts passwords of 4 to 10 characters inclusive. For example, "abc" fails, "abcd" passes,
     * and 11 characters fail. The field error is set on failure and cleared on success.
     */
    private boolean isValidInput() {
        boolean result = true;
        if (password.isEmpty() || password.length() < 4 || password.length() > 10) {
            passwordEt.setError("between 4 and 100 alphanumeric characters");
            result = false;
        } else {
            passwordEt.setError(null);
        }
        return result;
    }

    /**
     * On status 1 this repeats the successful-login steps: it stores the member, saves the
     * preferences and runs MemberStatusCheck, which can go on to open MainActivity. Other statuses
     * do nothing, and a null body ends in a toast through onFailure.
     */
    private void ReSend() {
        RestClient.getInstance().getApiService().reSentOtpResponse(mobileNumber).enqueue(new Callback<ReSendOTPREsponse>() {
            @Override
            public void onResponse(Call<ReSendOTPREsponse> call, Response<ReSendOTPREsponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().getStatus() == 1) {
                    Singleton.getInstance(getApplicationContext()).setMember(response.body().getMember());
                    SharePreManager.getInstance(LoginActivity.this).saveUser(response.body().getMember(), myPref);
                    SharedPreferences.Editor editor = myPref.edit();
                    editor.putString("Member_Fname", "123");
                    editor.apply();
                    MemberStatusCheck();
                }

            }

            @Override
            public void onFailure(Call<ReSendOTPREsponse> call, Throwable t) {

                Toast.makeText(LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }
    //Slider

    public void GettingSlider() {
        // Final step of a successful login. Statuses 0, 1 and 2 each dismiss the progress dialog,
        // as do an unsuccessful HTTP reply and a transport failure.
        RestClient.getInstance().getApiService().sliderListResponse().enqueue(new Callback<SliderResponse>() {
            @Override
            public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                Log.e(TAG, "onResponseSlider: Getting");

                if (response.isSuccessful()) {
                    switch (response.body().getStatus()) {
                        case 0: {
                            // Something went wrong with Server error
                            Toast.makeText(LoginActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();

                            break;
                        }
                        case 1: {

                            Log.e(TAG, "onResponse:1 " + response.body().getSliderlist().size());

                            // The slider list is stored in the Singleton before MainActivity is
                            // started, so it is already set when that screen begins.
                            Singleton.getInstance(getApplicationContext()).setSliderlist(response.body().getSliderlist());
                            progressDialog.dismiss();
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            break;
                        }
                        case 2: {
                            // Status 2 shows the server's own message text instead of a fixed
                            // string.
                            Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            break;
                        }
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SliderResponse> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        });
    }

}
