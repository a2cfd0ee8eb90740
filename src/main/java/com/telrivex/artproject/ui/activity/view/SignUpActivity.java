/*
 * Registration form that collects name, username, email, birth date, gender and password, checks
 * them, and sends them to the sign-up endpoint. isValidData walks the fields in screen order and
 * stops at the first bad one with an inline error or toast. It copies each accepted value into the
 * shared SignUpRequest, so it must run before callSignUpApi, which reads that request. The
 * activity is its own Retrofit callback: onResponse or onFailure dismisses the progress dialog
 * shown before the call. A successful reply shows a message dialog whose OK button opens the login
 * screen.
 */
package com.telrivex.artproject.ui.activity.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.hbb20.CountryCodePicker;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.SignUpRequest;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.SignUpResponse;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;
import com.telrivex.artproject.utility.ValidationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, Callback<BaseResponse> {
    private AppCompatEditText mEdtEmailId, mEdtBirthDate, mEdtConfirmPassword, mEdtPassword, mEdtMobileNumber,mEdtUsernmae, mEdtName;
    private Spinner spnGender;
    private Switch mSwitch;
    /**
     * Holds the last date picked in the dialog. It seeds the dialog's initial date and is the
     * value setBirthDate formats.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Index 0 is a placeholder; isValidData rejects the form while it is selected by comparing the
     * item text.
     */
    String[] gender = {"Select Gender", "Male", "Female", "Other"};
    private CountryCodePicker ccp;
    private LinearLayout mLytGender;
    private View mView;
    /**
     * isCountryCodeSelected and selected_country_code are set only by the listener registered in
     * onCountryPickerClick.
     */
    private boolean isCountryCodeSelected = false;
    private String selected_country_code;
    private SignUpRequest mSignUpRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sig_up);
        setUI();
    }

    private void setUI() {
        mSignUpRequest = new SignUpRequest();
        mSwitch = findViewById(R.id.btn_switch);
        mEdtUsernmae = findViewById(R.id.edt_username);
        mEdtBirthDate = findViewById(R.id.edt_birth_date);
        ccp = findViewById(R.id.ccp);
        mEdtName = findViewById(R.id.edt_name);
        mEdtMobileNumber = findViewById(R.id.edt_mobile_no);
        mEdtEmailId = findViewById(R.id.edt_email);
        mEdtPassword = findViewById(R.id.edt_password);
        mEdtConfirmPassword = findViewById(R.id.edt_confirm_password);
        spnGender = findViewById(R.id.spn_gender);
        mLytGender = findViewById(R.id.edt_gender);
        mView = findViewById(R.id.view_spinner);
        findViewById(R.id.btn_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidData()) {
                    callSignUpApi();
                }
            }
        });
        // Checking the switch copies the name as it is at that moment into the username; later
        // edits to the name are not followed. Unchecking clears the username.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    mEdtUsernmae.setText(mEdtName.getText().toString());
                else
                    mEdtUsernmae.setText("");
            }
        });

        selectBirthDate();
        selectGender();
    }

    private void selectGender() {
        spnGender.setOnItemSelectedListener(this);
        ArrayAdapter ad = new ArrayAdapter<String>(this, R.layout.spinner_item, gender);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnGender.setAdapter(ad);
    }

    /**
     * The listener stores the picked date in myCalendar before the age check. A rejected date
     * therefore still becomes the dialog's next starting date, while the text field keeps its old
     * value.
     */
    private void selectBirthDate() {
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // adultCutoff is now minus 18 years, including today's time of day. A birth date
                // exactly 18 years ago sits at midnight, so it is not after the cutoff and is
                // accepted. A date one day later is after it and shows the toast.
                Calendar birthDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                Calendar adultCutoff = new GregorianCalendar();
                adultCutoff.add(Calendar.YEAR, -18);
                if (adultCutoff.before(birthDate)) {
                    Toast.makeText(SignUpActivity.this, "You must be 18 years or above", Toast.LENGTH_SHORT).show();
                } else {
                    setBirthDate();
                }
            }

        };
        mEdtBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(SignUpActivity.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                // The picker cannot go past today; the 18-year limit is enforced after selection,
                // not by the picker.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

    }

    /**
     * Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device locale. This text is what
     * isValidData later sends as the date of birth.
     */
    private void setBirthDate() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mEdtBirthDate.setText(sdf.format(myCalendar.getTime()));
    }


    /**
     * A country selection is recorded only after this method has registered the listener. The code
     * is stored with its leading plus sign.
     */
    public void onCountryPickerClick() {
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                selected_country_code = ccp.getSelectedCountryCodeWithPlus();
                isCountryCodeSelected = true;

            }


        });
    }

    /**
     * Without a connection the no-internet dialog is shown and no request is made. The double cast
     * through raw Callback lets this Callback<BaseResponse> be passed where
     * Callback<SignUpResponse> is expected. This works because generics are erased, and onResponse
     * checks the body type with instanceof.
     */
    private void callSignUpApi() {
        if (Utility.isConnectedToInternet(this)) {
            DialogManager.showApiProgressDialog(this);
            ApiUtils.getRetrofit().signUp("YOUR_APP_TOKEN",mSignUpRequest.getUsername(),
                    mSignUpRequest.getFullname(), mSignUpRequest.getEmailid(), mSignUpRequest.getPassword(), mSignUpRequest.getDob(), mSignUpRequest.getGender(), "0","","").enqueue((Callback<SignUpResponse>) (Callback) this);

        } else
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
    }

    /**
     * Success needs a non-null response, a true status and non-null data. Anything else shows the
     * error dialog with the server message when data exists, and with null otherwise.
     */
    private void parseSignUpResponse(SignUpResponse response) {
        if (response != null && response.isResponseStatus() == true && response.getResponseData() != null) {
            showSingUpnDialog(response.getResponseData().getMsg());
        }else {
            DialogManager.showErrorMessageDialog(this, response != null && response.getResponseData() != null
                    ? response.getResponseData().getMsg() : null);
        }
    }

    /**
     * OK dismisses the dialog and opens login without finishing this activity, so it stays on the
     * back stack; Cancel only dismisses.
     */
    private void showSingUpnDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);

        builder.setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
            gotoLoginScreen();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    private void gotoLoginScreen() {

        Intent intent = new Intent(SignUpActivity.this,LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    /**
     * Handles both eye icons by view id, and the view is cast to ImageView, so it must be one.
     * Visibility is toggled by comparing the field's current transformation with the shared
     * PasswordTransformationMethod instance.
     */
    public void ShowHidePass(View view) {

        if (view.getId() == R.id.show_pass_btn) {

            if (mEdtPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visiblity_new);
                //Show Password
                mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visiblity_off_new);
                //Hide Password
                mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
        }
        if (view.getId() == R.id.show_conf_pass_btn) {

            if (mEdtConfirmPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visiblity_new);
                //Show Password
                mEdtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visiblity_off_new);
                //Hide Password
                mEdtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Clears the selected row's background drawable each time an item is chosen.
        view.setBackgroundResource(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Checks run in screen order and return false at the first failure, after focusing that field.
     * Fields that passed earlier in the same run have already been written into mSignUpRequest.
     */
    private boolean isValidData() {
        if (TextUtils.isEmpty(mEdtName.getText().toString())) {
            mEdtName.setError("Please enter name");
            mEdtName.setFocusable(true);
            mEdtName.requestFocus();
            return false;
        } else {
            mEdtName.setError(null);
            mEdtName.clearFocus();
            mSignUpRequest.setFullname(mEdtName.getText().toString());
        }
        if (TextUtils.isEmpty(mEdtUsernmae.getText().toString())) {
            mEdtUsernmae.setError("Please enter username");
            mEdtUsernmae.setFocusable(true);
            mEdtUsernmae.requestFocus();
            return false;
        } else if (mEdtUsernmae.getText().toString().contains(" ")) {
            mEdtUsernmae.setError("Space is not allowed");
            mEdtUsernmae.setFocusable(true);
            mEdtUsernmae.requestFocus();
            return false;
        } else {
            mEdtUsernmae.setError(null);
            mEdtUsernmae.clearFocus();
            mSignUpRequest.setUsername(mEdtUsernmae.getText().toString());
        }
        if (TextUtils.isEmpty(mEdtEmailId.getText().toString())) {
            mEdtEmailId.setError("Please enter email address");
            mEdtEmailId.setFocusable(true);
            mEdtEmailId.requestFocus();
            return false;
        } else if (!ValidationUtils.validateEmailAddress(mEdtEmailId.getText().toString().trim())) {
            mEdtEmailId.requestFocus();
            mEdtEmailId.setError("Please enter valid email id");
            return false;
        } else {
            mEdtEmailId.setError(null);
            mEdtEmailId.clearFocus();
            mSignUpRequest.setEmailid(mEdtEmailId.getText().toString());
        }
        if (TextUtils.isEmpty(mEdtBirthDate.getText().toString())) {
            mEdtBirthDate.setError("Please select date of birth");
            mEdtBirthDate.setFocusable(true);
            mEdtBirthDate.requestFocus();
            return false;
        } else {
            mEdtBirthDate.setError(null);
            mEdtBirthDate.clearFocus();
            mSignUpRequest.setDob(mEdtBirthDate.getText().toString());
        }
        // Gender is read from the spinner's selected item text, so the placeholder check depends
        // on the exact string in gender[0].
        if (spnGender.getSelectedItem().toString().trim().equals("Select Gender")) {
            Toast.makeText(this, "Please select gender", Toast.LENGTH_SHORT).show();
            return false;
        }else {
            mSignUpRequest.setGender(spnGender.getSelectedItem().toString());
        }
        if (TextUtils.isEmpty(mEdtPassword.getText().toString())) {
            mEdtPassword.setError("Please enter password");
            mEdtPassword.setFocusable(true);
            mEdtPassword.requestFocus();
            return false;
        } else if (isValidPassword(mEdtPassword.getText().toString())) {
            if (mEdtPassword.getText().toString().length() < 8) {
                mEdtPassword.setError("Password must be minimum 8 characters contains 1 capital alphabet,1 digit and 1 special character");
                mEdtPassword.setFocusable(true);
                mEdtPassword.requestFocus();
                return false;
            } else {
                mEdtPassword.setError(null);
                mEdtPassword.clearFocus();
                mSignUpRequest.setPassword(mEdtPassword.getText().toString());

            }
        } else if (!isValidPassword(mEdtPassword.getText().toString())) {
            mEdtPassword.setError("Password must be minimum 8 characters contains 1 capital alphabet,1 digit and 1 special character");
            mEdtPassword.setFocusable(true);
            mEdtPassword.requestFocus();
            return false;
        } else {
            mEdtPassword.setError(null);
            mEdtPassword.clearFocus();
            mSignUpRequest.setPassword(mEdtPassword.getText().toString());

        }

        // The confirmation is only compared with the password and is not stored in the request.
        if (TextUtils.isEmpty(mEdtConfirmPassword.getText().toString())) {
            mEdtConfirmPassword.setError("Please enter confirm password");
            mEdtConfirmPassword.setFocusable(true);
            mEdtConfirmPassword.requestFocus();
            return false;
        } else {
            mEdtConfirmPassword.setError(null);
            mEdtConfirmPassword.clearFocus();
            if (!mEdtPassword.getText().toString().equals(mEdtConfirmPassword.getText().toString())) {
                mEdtConfirmPassword.setError("Password Not matching");
                mEdtConfirmPassword.setFocusable(true);
                mEdtConfirmPassword.requestFocus();
                return false;
            } else {
                mEdtConfirmPassword.setError(null);
                mEdtConfirmPassword.clearFocus();
            }

        }

        return true;
    }

    // Requires a digit, a lowercase and an uppercase letter, one of @#$%^&+=! and no whitespace
    public static boolean isValidPassword(final String password) {
        Pattern pattern;
        Matcher matcher;

        // The lookaheads scan the whole string without consuming it, so their order does not
        // matter. .{4,} sets a four-character floor, and the pattern is compiled on every call.
        final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=!])(?=\\S+$).{4,}$";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);

        return matcher.matches();

    }

    /**
     * A body that is not a SignUpResponse is routed to onFailure with a null throwable. An
     * unsuccessful status is routed there too.
     */
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse mBaseResponse = response.body();
        // Dismissing before any branching closes the progress dialog on every path, including the
        // ones that fall through to onFailure.
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (mBaseResponse instanceof SignUpResponse) {
                parseSignUpResponse((SignUpResponse) mBaseResponse);
            } else
                onFailure(call, null);
        } else
            onFailure(call, null);
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Also reached from onResponse with a null throwable. The error dialog gets no message
        // either way.
        DialogManager.dismissApiProgressDialog();
        DialogManager.showErrorMessageDialog(this, null);
    }
}
