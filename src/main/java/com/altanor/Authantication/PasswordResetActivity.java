/*
 * Sets a new password for the mobile number passed in the "mobileNumber" intent extra. Each of the
 * two password fields has a show and hide icon pair that switches its transformation. The reset
 * button sends a request only when both texts match exactly. ReSetPassword posts the number and
 * the new password to updateForgotPassword. Status 1 opens LoginActivity; other statuses, a null
 * body and transport errors each end in a toast.
 */
package com.altanor.Authantication;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.altanor.Authantication.ModelResponse.ReSetPasswordResponse;
import com.altanor.Network.RestClient;
import com.altanor.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class PasswordResetActivity extends AppCompatActivity {

    TextInputEditText password;
    TextInputEditText rePassword;
    ImageView showPassword;
    ImageView hidePassword;
    ImageView showRePassword;
    ImageView hideRePassword;
    Button verify;
    String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        // Null if the starting intent lacks this extra; the value is then passed to the request as
        // is.
        mobile = getIntent().getStringExtra("mobileNumber");
        password = findViewById(R.id.resetPassword);
        rePassword = findViewById(R.id.resetRePassword);
        showPassword = findViewById(R.id.resetShowPassword);
        hidePassword = findViewById(R.id.resetHidePassword);
        showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                showPassword.setVisibility(View.GONE);
                hidePassword.setVisibility(View.VISIBLE);
            }
        });
        hidePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                hidePassword.setVisibility(View.GONE);
                showPassword.setVisibility(View.VISIBLE);
            }
        });
        // This listener reads hideRePassword when it is clicked, not when it is set, and the field
        // is assigned a few lines below. It is therefore non-null by the time any click arrives.
        showRePassword = findViewById(R.id.resetReShowPassword);
        showRePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                hideRePassword.setVisibility(View.VISIBLE);
                showRePassword.setVisibility(View.GONE);
            }
        });
        hideRePassword = findViewById(R.id.resetReHidePAssword);
        hideRePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                hideRePassword.setVisibility(View.GONE);
                showRePassword.setVisibility(View.VISIBLE);
            }
        });


        verify = findViewById(R.id.resetButton);
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String passwordTxt = password.getText().toString();
                String rePasswordTxt = rePassword.getText().toString();
                // An exact, case-sensitive comparison. Two empty fields count as equal and still
                // send a request, because no length check is made on this screen.
                if (passwordTxt.equals(rePasswordTxt)) {
                    ReSetPassword();
                } else {
                    Toast.makeText(PasswordResetActivity.this, "Your Password not matched", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void ReSetPassword() {
        // The password is read again from the first field at request time rather than passed in
        // from the click handler.
        RestClient.getInstance().getApiService().updateForgotPassword(mobile, password.getText().toString()).enqueue(new Callback<ReSetPasswordResponse>() {
            @Override
            public void onResponse(Call<ReSetPasswordResponse> call, Response<ReSetPasswordResponse> response) {
                // A null body, as for a non-2xx reply, is routed to onFailure. The user then sees
                // the same "Server Error" toast as for a network failure.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                if (response.body().getStatus() == 1) {
                    // LoginActivity is started without finishing this screen, so this screen stays
                    // on the back stack behind it.
                    Intent intent = new Intent(PasswordResetActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Any status other than 1 shows this generic toast and leaves both fields as
                    // typed, so the user can retry.
                    Toast.makeText(PasswordResetActivity.this, "Please Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReSetPasswordResponse> call, Throwable t) {
                Toast.makeText(PasswordResetActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
