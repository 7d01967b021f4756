/*
 * Collects sign-up details, checks them locally and posts them to the member-registration endpoint
 * through RestClient. On success it opens VerifyActivity with the mobile number. onCreate shows a
 * progress dialog, looks up views in init() and loads the city list asynchronously to fill the
 * searchable spinner. It then attaches the register and focus listeners and separately fetches the
 * slider list into the Singleton. The gender radio group and the spinner selection write into the
 * gender and cityCode fields, which register() reads when it builds the request, and one
 * ProgressDialog is reused for both the city load and the registration call.
 */
package com.altanor.Authantication;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.altanor.Authantication.Model.City;
import com.altanor.Authantication.Model.MemberResponse;
import com.altanor.Authantication.Model.SliderResponse;
import com.altanor.Authantication.ModelResponse.CityListResponse;
import com.altanor.Network.RestClient;
import com.altanor.R;
import com.altanor.singleton.Singleton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity  {
    private static String TAG = "RegisterActivity";

    Button register;
    EditText  nameet, fnameet, number, pwdet, repwdet,refIdEt;

    TextView nametv, fnametv,refIdTv;
    RadioGroup radioGroup;
    ArrayList<String> cityArraylist = new ArrayList<>();
    String selectedItem;
    SearchableSpinner citySpinner;
    double longitude = 0.0, latitude = 0.0;
    /**
     * cityCode is filled by the spinner listener from the matching City and stays empty until a
     * selection matches a title; register() sends whatever value it holds at that moment.
     */
    String cityCode = "",refId;
    private Call<SliderResponse> sliderResponseCall;
    ProgressBar progressBar;
    TextView emailtv;


    /**
     * gender starts as "M", so register() has a value even if the radio group never reports a
     * change.
     */
    String name, fname, mobile, pwd, repwd, dob, gender = "M";
    ImageView showPassword, hidePassword, showRePassword, hideRePassword, cancel;

    private Call<MemberResponse> memberResponseCall = null;

    /**
     * Replaced wholesale by the server list on a status-1 city response; the spinner listener
     * searches it by title to find a code.
     */
    List<City> cityList = new ArrayList<>();
    List<String> cityNameList = new ArrayList<>();
    ProgressDialog progressDialog;

    ArrayAdapter<String> countryAdaptor;

    /**
     * The dialog shown here stays up until the city list request ends. init() must run
     * before CityList() and listerers() because both use the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Search");
        progressDialog.show();
        init();
        CityList();
        listerers();
        gettingSlider();
    }


    /**
     * Looks up views and wires the gender and eye-icon toggles. Each eye pair swaps the field
     * between plain and masked text, then hides the clicked icon and shows its partner, so the
     * icon on screen always offers the opposite action.
     */
    private void init() {
        nameet = findViewById(R.id.nameet);

        fnameet = findViewById(R.id.fnameet);

        number = findViewById(R.id.number);

        radioGroup = findViewById(R.id.genderRadiogroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // Only the male and female ids change gender; any other checked id leaves the last
                // value in place.
                switch (checkedId) {

                    case R.id.male:
                        gender = "M";
                        break;

                    case R.id.female:
                        gender = "F";
                        break;

                }
            }
        });


        citySpinner = findViewById(R.id.countrySpinner);



        pwdet = findViewById(R.id.pwdet);
        repwdet = findViewById(R.id.repwdet);

        register = findViewById(R.id.btnregister);

        nametv = findViewById(R.id.nametv);

        fnametv = findViewById(R.id.fnametv);

        showPassword = findViewById(R.id.showPassword);
        hidePassword = findViewById(R.id.hidePassword);
        showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwdet.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                showPassword.setVisibility(View.GONE);
                hidePassword.setVisibility(View.VISIBLE);

            }
        });
        hidePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwdet.setTransformationMethod(PasswordTransformationMethod.getInstance());
                hidePassword.setVisibility(View.GONE);
                showPassword.setVisibility(View.VISIBLE);
            }
        });
        showRePassword = findViewById(R.id.showRePassword);
        // hideRePassword is assigned a few lines below, but this listener only reads it on click,
        // by which time init() has finished.
        showRePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repwdet.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                hideRePassword.setVisibility(View.VISIBLE);
                showRePassword.setVisibility(View.GONE);

            }
        });
        hideRePassword = findViewById(R.id.hideRePassword);
        hideRePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                repwdet.setTransformationMethod(PasswordTransformationMethod.getInstance());
                hideRePassword.setVisibility(View.GONE);
                showRePassword.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The register checks run in order, and the first failing one shows its toast and stops. For
     * example, a 9-character number shows the mobile toast even if the password is also too short.
     * Both length checks count characters, not digits.
     */
    private void listerers() {
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number.getText().toString().length() < 10) {
                    Toast.makeText(RegisterActivity.this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (pwdet.getText().toString().length() < 6) {
                    Toast.makeText(RegisterActivity.this, "Your Password length too short", Toast.LENGTH_SHORT).show();
                } else if (!pwdet.getText().toString().equals(repwdet.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "Your Password not matched", Toast.LENGTH_SHORT).show();
                } else {
                    register();
                    // The flag on LoginActivity is set as soon as the request is queued,
                    // independent of the response that follows.
                    LoginActivity.mAlreadyLogin = true;
                }
            }
        });



        // Each focus listener swaps between a label and a hint: on focus the hint is cleared, and
        // for the two name fields the label TextView is shown; on blur the hint text comes back.
        nameet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    nametv.setVisibility(View.GONE);
                    nameet.setHint("First Name");
                } else {
                    nametv.setVisibility(View.VISIBLE);
                    nameet.setHint("");
                }
            }
        });

        fnameet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    fnametv.setVisibility(View.GONE);
                    fnameet.setHint("Last name");
                } else {
                    fnametv.setVisibility(View.VISIBLE);
                    fnameet.setHint("");
                }
            }
        });
        number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    number.setHint("Mobile Number");
                } else {
                    number.setHint("");
                }
            }
        });

        pwdet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    pwdet.setHint("Password");
                } else {
                    pwdet.setHint("");
                }
            }
        });

        repwdet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    repwdet.setHint("Re Enter password");
                } else {
                    repwdet.setHint("");
                }
            }
        });


    }

    /**
     * Requests the city list with a fixed code. A null body, as with an HTTP error status, is
     * routed to onFailure, so the dialog is dismissed and a network toast is shown either way.
     */
    private void CityList(){

        Call<CityListResponse> cityListCall = RestClient.getInstance()
                .getApiService()
                .cityResponse("092");

        cityListCall.enqueue(new Callback<CityListResponse>() {
            @Override
            public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                 if (response.body() == null) {
                     onFailure(call, new HttpException(response));
                     return;
                 }
                 // Any answer dismisses the progress dialog. Only status 1 fills cityList and
                 // builds the spinner.
                 progressDialog.dismiss();
                 if (response.body().getStatus()==1){
                     cityList =  response.body().getCityLists();
                     setCityName();
                 }

            }

            @Override
            public void onFailure(Call<CityListResponse> call, Throwable t) {
                Toast.makeText(RegisterActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        });

    }
    private void setCityName() {
        // Titles are appended in the order of cityList, so adapter positions line up with the
        // server's list.
        for (City city:cityList){
            cityNameList.add(city.getCityTitle());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cityNameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(adapter);
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selectValue= citySpinner.getSelectedItem().toString().trim();

                // Maps the chosen title back to a code by scanning the whole list. If two cities
                // share a title, the later one's code wins; if none matches, cityCode keeps its
                // previous value.
                for (City city: cityList){

                if (selectValue.equals(city.getCityTitle()))
                   cityCode  = city.getCityCode();
                }
                Log.e("Code", cityCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reuses the shared dialog with a new message and reads every field into the member strings.
     * It then sends name, last name, mobile, gender, password, two fixed values and cityCode.
     * Status 1 opens VerifyActivity with the mobile and forget set to "no", which later leads
     * VerifyActivity to MainActivity after the OTP step. Status 2 toasts the body's string form,
     * and any other status shows "Server error"; each of these branches dismisses the dialog.
     */
    private void register() {

        progressDialog.setMessage("Processing");
        progressDialog.show();
        name = nameet.getText().toString();
        fname = fnameet.getText().toString();
        mobile = number.getText().toString();
        pwd = pwdet.getText().toString();
        repwd = repwdet.getText().toString();

        memberResponseCall = RestClient.getInstance()
                .getApiService()
                .memberResponse(name,fname,mobile,gender,pwd,"092","F",cityCode);

        memberResponseCall.enqueue(new Callback<MemberResponse>() {
            @Override
            public void onResponse(Call<MemberResponse> call, Response<MemberResponse> response) {
                // A null body is handled by the same failure path, giving the generic toast and a
                // dismissed dialog.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int success = response.body().getStatus();
                Log.e(TAG, "Get register API response");
                switch (success) {

                    case 1:

                        Log.e(TAG, "onResponse: 1");
                        Intent intent = new Intent(RegisterActivity.this, VerifyActivity.class);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("forget", "no");
                        startActivity(intent);
                        progressDialog.dismiss();
                        break;
                    case 2:
                        Toast.makeText(RegisterActivity.this, "" + response.body(), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "onResponse: 2");
                        progressDialog.dismiss();
                        break;
                    default:

                        Log.e(TAG, "onResponse: 0");
                        Toast.makeText(RegisterActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        break;
                }
            }

            @Override
            public void onFailure(Call<MemberResponse> call, Throwable t) {
                Toast.makeText(RegisterActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Runs independently of registration and never touches the progress dialog. Status 1 stores
     * the list in the application-wide Singleton, 0 and 2 show toasts, other statuses do nothing,
     * and a non-2xx response shows a generic error.
     */
    public void gettingSlider(){
         sliderResponseCall = RestClient.getInstance().getApiService().sliderListResponse();
         sliderResponseCall.enqueue(new Callback<SliderResponse>() {
             @Override
             public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                 Log.e(TAG, "onResponseSlider: Getting" );
                 if (response.isSuccessful()) {
                     switch (response.body().getStatus()) {
                         case 0:
                             Toast.makeText(RegisterActivity.this, "Server error", Toast.LENGTH_SHORT).show();
                             break;
                         case 1:
                             Log.e(TAG, "onResponse:1 "+response.body().getSliderlist().size());
                             Singleton.getInstance(getApplicationContext()).setSliderlist(response.body().getSliderlist());
                             break;
                         case 2:
                             Toast.makeText(RegisterActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                             break;
                     }
                 } else {
                     Toast.makeText(RegisterActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                 }
             }

             @Override
             public void onFailure(Call<SliderResponse> call, Throwable t) {
                 Toast.makeText(RegisterActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

             }
         });

    }

    /**
     * Checks, in order, that the passwords match, that the password is 4 to 10 characters long,
     * that the mobile is not empty and that both names are filled. It returns false after the
     * first failing toast. It reads the pwd, repwd, mobile, name and fname fields, so they must
     * already be set, as register() does, or the first equals call throws a NullPointerException.
     */
    private boolean IsInputValidate() {

        Log.e(TAG, "Validating input");

        if (!pwd.equals(repwd)) {
            Toast.makeText(this, "Password does not match.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (pwd.isEmpty() || pwd.length() < 4 || pwd.length() > 10) {
            Toast.makeText(this, "Passsword must be between 4 and 10 alphanumeric characters", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mobile.isEmpty()) {
            Toast.makeText(this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
            return false;
        }


        if (name.isEmpty() || fname.isEmpty()) {
            Toast.makeText(this, "All fields are required.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

}
