/*
 * Lets a user start password recovery by entering a mobile number. The button click copies the
 * number into a field and calls ReSend, which posts it to the resend-OTP endpoint asynchronously.
 * Status 1 stores the returned member in the Singleton and opens VerifyActivity with the number
 * and a "forget" marker as extras. Status 2 shows a custom dialog whose OK button leads to
 * RegisterActivity. A null body and a transport error both end in a toast through onFailure.
 */
package com.altanor.Authantication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.altanor.Authantication.ModelResponse.ReSendOTPREsponse;
import com.altanor.Network.RestClient;
import com.altanor.R;
import com.altanor.singleton.Singleton;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ForgetActivity extends AppCompatActivity {
    AlertDialog.Builder builder;
    Button verify;
    String mobileNumber;
    TextInputEditText number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);

        builder = new AlertDialog.Builder(this);
        number = findViewById(R.id.forgetNumber);

        verify = findViewById(R.id.forgetBtn);
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read at click time into a field, so the request and the intent
                // extra built later in the callback use the same value even if the text changes
                // meanwhile.
                mobileNumber = number.getText().toString();
                ReSend();
            }
        });

    }

    private void ReSend() {
        RestClient.getInstance().getApiService().reSentOtpResponse(mobileNumber).enqueue(new Callback<ReSendOTPREsponse>() {
            @Override
            public void onResponse(Call<ReSendOTPREsponse> call, Response<ReSendOTPREsponse> response) {
                // Retrofit leaves body null for non-2xx replies, so the response is wrapped in an
                // HttpException and passed to onFailure. That toast then shows a message such as
                // "HTTP 404" with the reason phrase.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Only statuses 1 and 2 are handled; any other value leaves the screen as it is,
                // with no message.
                switch (response.body().getStatus()) {
                    case 1: {
                        // The member is put in the Singleton before VerifyActivity is started, so
                        // it is already set when the next screen begins.
                        Singleton.getInstance(getApplicationContext()).setMember(response.body().getMember());
                        Intent intent = new Intent(ForgetActivity.this, VerifyActivity.class);
                        // The "mobile" extra carries the typed number, and the "forget" extra
                        // marks that this verification comes from the recovery path rather than
                        // another route.
                        intent.putExtra("mobile", mobileNumber);
                        intent.putExtra("forget", "forget");
                        startActivity(intent);
                        break;
                    }
                    case 2: {
                        showAlert("Invaild Mobile Number", " No membership found against this number please create new account and process further.",
                                R.drawable.mobile_gif);
                        break;
                    }
                }

            }

            @Override
            public void onFailure(Call<ReSendOTPREsponse> call, Throwable t) {

                Toast.makeText(ForgetActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    public void showAlert(String title, String message, int gif) {

        // The dialog is created before setCancelable is applied to the shared builder. That
        // setting therefore affects dialogs created later from the builder, not this one.
        final AlertDialog alertDialog = builder.create();
        builder.setCancelable(true);

        // Inflated with a null parent because the view is handed to the dialog through setView,
        // not attached to a layout here.
        View customeAlert = LayoutInflater.from(this).inflate(R.layout.login_alert, null);
        GifImageView gifImageView = customeAlert.findViewById(R.id.gifImage);
        gifImageView.setBackgroundResource(gif);
        TextView alertTitle = customeAlert.findViewById(R.id.messageTitle);
        TextView alertMessage = customeAlert.findViewById(R.id.message);
        Button btnOk = customeAlert.findViewById(R.id.ok);
        alertTitle.setText(title);
        alertMessage.setText(message);
        // In this activity the OK button always dismisses and opens RegisterActivity, whatever
        // title was passed in.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                Intent intent = new Intent(ForgetActivity.this, RegisterActivity.class);
                startActivity(intent);

            }
        });
        alertDialog.setView(customeAlert);
        alertDialog.create();
        alertDialog.show();
    }
}
