/*
 * Lets the user enter the OTP sent to the mobile number passed in the intent, with a 60-second
 * countdown that reveals a resend button when it ends. A correct code (status 1) stores the
 * returned member in the Singleton and in shared preferences. If that member's status is 1, the
 * slider list is fetched and the screen moves on to password reset or the main screen depending on
 * the forget extra. The countdown timer is shared state: startTimer replaces it and onDestroy
 * cancels it.
 */
package com.altanor.Authantication;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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

public class VerifyActivity extends AppCompatActivity {

    /**
     * Created in onCreate through startTimer, so it is non-null by the time onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    private TextView textViewShowTime;
    ProgressBar mProgressBar;
    ProgressBar mProgressBar1;
    Button Verify,reSendOTP;
    EditText otp;
    /**
     * Overwritten from the intent; getStringExtra returns null when an extra is absent, which
     * GettingSlider guards against for forget.
     */
    String mobile = "",forget = "";
    AlertDialog.Builder builder;
    ProgressDialog progressDialog;
    SharedPreferences myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);

        myPref = getSharedPreferences("mPref",MODE_PRIVATE);

        builder = new AlertDialog.Builder(this);
        otp = findViewById(R.id.otpText);
        Verify = findViewById(R.id.verfiy);
        reSendOTP = findViewById(R.id.reSendOTP);
        textViewShowTime = findViewById(R.id.textView_timerview_time);
        mProgressBar = findViewById(R.id.progressbar_timerview);
        mProgressBar1 = findViewById(R.id.progressbar1_timerview);
        progressDialog = new ProgressDialog(this);
        mProgressBar.setVisibility(View.INVISIBLE);
        startTimer();
        mProgressBar1.setVisibility(View.VISIBLE);
        if (getIntent()!=null){
            mobile = getIntent().getStringExtra("mobile");
            forget = getIntent().getStringExtra("forget");
        }

        Verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                String entercode = otp.getText().toString();
                Verfiy(entercode);
            }
        });

        // Requests a new code and hides the resend button. After the visibility steps the small
        // bar is hidden and the countdown bar and time are shown. startTimer is called twice, but
        // each call cancels the running countdown, so only one remains. The timer restarts
        // whatever the resend request returns.
        reSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReSend();
                reSendOTP.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar1.setVisibility(View.VISIBLE);
                textViewShowTime.setVisibility(View.VISIBLE);
                Verify.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.INVISIBLE);
                startTimer();
                mProgressBar1.setVisibility(View.VISIBLE);
                startTimer();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    private void startTimer() {
        // A countdown still running is cancelled, so only the new one updates the views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The max equals the countdown length in milliseconds, so setting progress to the
        // remaining milliseconds drains the bar from full to empty.
        mProgressBar1.setMax(60000);
        countDownTimer = new CountDownTimer(60000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 45300 ms remaining gives 45 seconds, shown as "00:45"; 125000 ms would
                // give 125 seconds, shown as "02:05".
                long seconds = millisUntilFinished / 1000;
                mProgressBar1.setProgress((int) millisUntilFinished);
                textViewShowTime.setText(String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60));
            }

            @Override
            public void onFinish() {
                // The end state hides both bars and the time text and shows only the resend
                // button; the text is reset to "00:00" first.
                textViewShowTime.setText("00:00");
                textViewShowTime.setVisibility(View.VISIBLE);
                reSendOTP.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mProgressBar1.setVisibility(View.GONE);
                textViewShowTime.setVisibility(View.GONE);
            }
        }.start();
    }

   /**
    * Sends the mobile and the entered code. On status 1, setMember must run before
    * MemberStatusCheck, because that method reads the member back from the Singleton. Any other
    * status shows the mismatch toast. A null body goes to onFailure, which toasts the throwable's
    * message.
    */
   private void Verfiy(String newOTP){
       Call<MemberResponse> matchOtpCall = RestClient.getInstance()
               .getApiService()
               .matchOtpResponse(mobile,newOTP);

       matchOtpCall.enqueue(new Callback<MemberResponse>() {
           @Override
           public void onResponse(Call<MemberResponse> call, Response<MemberResponse> response) {
               if (response.body() == null) {
                   onFailure(call, new HttpException(response));
                   return;
               }

               if (response.body().getStatus()==1){
                   Singleton.getInstance(getApplicationContext()).setMember(response.body().getMember());
                   SharePreManager.getInstance(VerifyActivity.this).saveUser(response.body().getMember(),myPref);

                   SharedPreferences.Editor editor = myPref.edit();
                   // Written after saveUser into the same preferences file, so if saveUser stored
                   // this key, the fixed value here replaces it; apply() writes in the background.
                   editor.putString("Member_Fname", "123");
                   editor.apply();

                   MemberStatusCheck();
               }else {
                   Toast.makeText(VerifyActivity.this, "Password not Matched", Toast.LENGTH_SHORT).show();
               }

           }

           @Override
           public void onFailure(Call<MemberResponse> call, Throwable t) {

               Toast.makeText(VerifyActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

           }
       });
    }

    /**
     * Only status 1 gives feedback; other statuses are silent, and a null body or network error
     * toasts the throwable's message.
     */
    private void ReSend() {

        Call<ReSendOTPREsponse> reSendCall = RestClient.getInstance()
                .getApiService()
                .reSentOtpResponse(mobile);

        reSendCall.enqueue(new Callback<ReSendOTPREsponse>() {
            @Override
            public void onResponse(Call<ReSendOTPREsponse> call, Response<ReSendOTPREsponse> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                if (response.body().getStatus()==1){
                    Toast.makeText(VerifyActivity.this, "OTP sent", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ReSendOTPREsponse> call, Throwable t) {

                Toast.makeText(VerifyActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Only a member status of 1 continues to the slider fetch and navigation; any other status
     * leaves the user on this screen with no further message.
     */
    private void MemberStatusCheck() {
        if (Singleton.getInstance(getApplicationContext()).getMember().getMemberStatus()==1){
            Toast.makeText(this, "Member Status Check", Toast.LENGTH_SHORT).show();
            GettingSlider();
        }
    }
    /**
     * Inflates the login_alert layout and uses img as a drawable resource for the gif background,
     * with title and message filled in. OK dismisses the dialog and opens LoginActivity without
     * finishing this screen.
     */
    public void showAlert(String title, String message, int img) {

        AlertDialog alertDialog = builder.create();
        builder.setCancelable(true);
        View dialogView = LayoutInflater.from(VerifyActivity.this).inflate(R.layout.login_alert, null);

        GifImageView gif = dialogView.findViewById(R.id.gifImage);
        gif.setBackgroundResource(img);


        TextView messageTitle = dialogView.findViewById(R.id.messageTitle);
        messageTitle.setText(title);

        TextView messagetv = dialogView.findViewById(R.id.message);
        messagetv.setText(message);
        Button buttonOk = dialogView.findViewById(R.id.ok);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                Intent intent = new Intent(VerifyActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        alertDialog.setView(dialogView);
        alertDialog.create();
        alertDialog.show();
    }

    /**
     * Shows the reused dialog while the slider list loads. Statuses 0 and 2, a non-2xx response
     * and a network failure each dismiss it with a toast.
     */
    public void GettingSlider(){
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        Call<SliderResponse> sliderResponseCall = RestClient.getInstance().getApiService().sliderListResponse();
        sliderResponseCall.enqueue(new Callback<SliderResponse>() {
            @Override
            public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                if (response.isSuccessful()) {
                    switch (response.body().getStatus()) {
                        case 0:
                            Toast.makeText(VerifyActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            break;
                        case 1:
                            // The list is stored before navigating, so the next screen can read it
                            // from the Singleton.
                            Singleton.getInstance(getApplicationContext()).setSliderlist(response.body().getSliderlist());
                            // Only the exact string "forget" leads to password reset, passing the
                            // mobile under "mobileNumber"; RegisterActivity sends "no", which goes
                            // to MainActivity. finish() removes this screen, so Back does not
                            // return to OTP entry.
                            if (forget!=null && forget.equals("forget")){
                                Intent intent = new Intent(VerifyActivity.this, PasswordResetActivity.class);
                                intent.putExtra("mobileNumber",mobile);
                                startActivity(intent);
                                finish();
                            }else {
                                Intent intent = new Intent(VerifyActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            progressDialog.dismiss();
                            break;
                        case 2:
                            Toast.makeText(VerifyActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            break;
                    }
                } else {
                    Toast.makeText(VerifyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SliderResponse> call, Throwable t) {
                Toast.makeText(VerifyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }

}
