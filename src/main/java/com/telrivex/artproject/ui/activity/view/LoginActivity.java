/*
 * Drives the sign-in screen, offering three routes to a backend session: email and password,
 * Google sign-in, and a phone number confirmed by a Firebase SMS code. A ten-character entry in
 * the email field switches the layout into a code-entry mode, and back switches it out again.
 * Every Retrofit request is enqueued with the activity itself as callback, so onResponse routes
 * each reply by its body type to a parse method, and those parse methods start the next request.
 * Shared fields such as fromEmailLogin, personEmail, verificationId and mobile_no carry state
 * between these asynchronous steps, so one email-verification reply is handled differently
 * depending on which route started it. On the password, phone and verified-Google paths, a
 * successful login stores the token, user id and name in ArtPreferences and then asks for the
 * user's selected categories, which decides whether MainActivity or MainCategoriesActivity opens.
 */
package com.telrivex.artproject.ui.activity.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.APIInterface;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.UserInfo;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.EmailVerificationResponse;
import com.telrivex.artproject.api.response.LoginResponse;
import com.telrivex.artproject.api.response.LoginWithEmailRequest;
import com.telrivex.artproject.api.response.LoginWithEmailResponse;
import com.telrivex.artproject.api.response.SelectedCategoryResponse;
import com.telrivex.artproject.api.response.SignUpResponse;
import com.telrivex.artproject.ui.activity.contract.LoginActivityContract;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.SmsBroadcastReceiver;
import com.telrivex.artproject.utility.Utility;
import com.telrivex.artproject.utility.ValidationUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing Callback<BaseResponse> lets the activity serve as the one callback for all its
 * requests; each enqueue uses a raw Callback cast so calls typed with a concrete response class
 * can use it.
 */
public class LoginActivity extends AppCompatActivity implements LoginActivityContract.view, Callback<BaseResponse> {

    private TextView mTxtLogIn,mTxtOR, mTxtForgotPassword,mTxtResendOTP, mTxtVerifyOTP;
    private LinearLayoutCompat mBtnGmail, mLytPassword,mLytOTP;
    private Button mBtnLogin, mBtnVerifyOTP;
    private RelativeLayout mRelSignUp;
    /**
     * The six inputcode fields each hold one OTP digit; setUpOTPInputs moves focus forward through
     * them, and the verify button joins them in order from 1 to 6.
     */
    private EditText mEdtEmail, mEdtPassword,inputcode6,inputcode5,inputcode4,inputcode3,inputcode2,inputcode1;
    /**
     * mobile_no keeps the number as typed, without country code, for the backend check after
     * Firebase sign-in; selected_country_code holds the picker's value with a leading plus.
     */
    private String mobile_no, selected_country_code;
    /**
     * The view_pass view, hidden by the editor-action switch into code entry.
     */
    private View view;

    /**
     * Launches the Google sign-in intent; it is registered in setUI during onCreate, because the
     * Activity Result API requires registration before the activity is started.
     */
    ActivityResultLauncher<Intent> startActivityForResult;
    private CountryCodePicker ccp;
    /**
     * Set by the email/password button so the next email-verification reply continues to the
     * password login, and cleared once that reply is handled. While it is false, a reply is
     * treated as part of the Google route.
     */
    boolean fromEmailLogin = false;
    private ArtPreferences artPreferences;
    /**
     * Resend token saved by GenerateOtp's onCodeSent. Because it is static, it is shared by every
     * instance of this activity and outlives a recreated one. The resend click passes it to
     * Firebase to force a new SMS.
     */
    public static PhoneAuthProvider.ForceResendingToken token;
    /**
     * verificationId comes from whichever onCodeSent fired last and stays null until a code has
     * been sent, which the verify button checks. countryIso is the network country read in setUI,
     * used both to format numbers and to preset the picker.
     */
    String personName, verificationId, countryIso;
    private boolean isCountryCodeSelected = false;
    GoogleSignInClient mGoogleSignInClient;
    Uri selectedImage;
    /**
     * These are filled from the Google account in handleSignInResult; loginToken is the account's
     * ID token and is later sent with the sign-up request.
     */
    String personEmail,loginToken, personPic;
    private ProgressBar progressBar;
    /**
     * Only one resend countdown runs at a time: startCountDown cancels the previous one, and
     * onDestroy cancels the last.
     */
    private CountDownTimer mResendTimer;

    SmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * Stores a device token, pushed over a local broadcast with the action TokenReceiver, under
     * DEVICE_TOKEN. It is registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String deviceToken = intent.getStringExtra("token");
            artPreferences.setPreferencesBody(AppConstants.DEVICE_TOKEN, deviceToken);
            Log.d("receiver", "Got message");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        artPreferences = ArtPreferences.getInstance(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mTokenReceiver, new IntentFilter("TokenReceiver"));
        // Clears any Google account still signed in from an earlier session before the screen is
        // built.
        callGoogleSignOut();
        setUI();
        // Must run after setUI, which assigns ccp.
        onCountryPickerClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mTokenReceiver);
        if (mResendTimer != null) {
            mResendTimer.cancel();
        }
    }

    private void setUI() {
        mEdtEmail = findViewById(R.id.editTextEmail);
        mEdtPassword = findViewById(R.id.editTextPassword);
        mTxtForgotPassword = findViewById(R.id.txt_forgot_password);
        progressBar = findViewById(R.id.progressbar_sending_otp);
        mBtnLogin = findViewById(R.id.btn_login);
        ccp = findViewById(R.id.ccp);
        // The picker starts disabled so the user cannot open it directly; the switch into code
        // entry presets it from countryIso.
        ccp.setClickable(false);
        ccp.setEnabled(false);
        mBtnGmail = findViewById(R.id.cirGmailLoginButton);
        mBtnVerifyOTP = findViewById(R.id.btn_verify_otp);
        mTxtOR = findViewById(R.id.txt_or);
        mTxtLogIn = findViewById(R.id.txt_login);
        mRelSignUp = findViewById(R.id.ryl_sign_up);
        mTxtResendOTP = findViewById(R.id.txt_resend_otp);
        mTxtVerifyOTP = findViewById(R.id.txt_verify_otp);
        mLytOTP = findViewById(R.id.lyt_otp);
        mLytPassword = findViewById(R.id.laypass);
        view = findViewById(R.id.view_pass);
        inputcode1 = findViewById(R.id.inputcode1);
        inputcode2 = findViewById(R.id.inputcode2);
        inputcode3 = findViewById(R.id.inputcode3);
        inputcode4 = findViewById(R.id.inputcode4);
        inputcode5 = findViewById(R.id.inputcode5);
        inputcode6 = findViewById(R.id.inputcode6);
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        countryIso = manager.getNetworkCountryIso();
        setUpOTPInputs();
        startActivityForResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK is handled; a cancelled or failed chooser returns
                        // silently.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // There are no request codes
                            Intent data = result.getData();
                            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                            handleSignInResult(task);
                        }
                    }
                });
        mEdtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A leading digit caps the field at 10 characters, so typing 9 first limits the
                // entry to a ten-digit number. Emptying the field resets the cap to 60. A leading
                // letter leaves the current cap alone, so a cap of 10 set by a digit stays until
                // the field is cleared.
                if (mEdtEmail.getText().length() > 0) {
                    if (Character.isDigit(mEdtEmail.getText().charAt(0))) {
                        mEdtEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

                    }
                } else {
                    mEdtEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Any editor action other than Done, on a ten-character entry, switches to code entry and
        // sends the SMS. Done returns false so the default handling runs. The length test does not
        // check that the characters are digits.
        mEdtEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return false;
            } else if (mEdtEmail.length() == 10) {
                mLytPassword.setVisibility(View.GONE);
                mBtnLogin.setVisibility(View.GONE);
                mBtnGmail.setVisibility(View.GONE);
                mTxtOR.setVisibility(View.GONE);
                ccp.setCountryForNameCode(countryIso);
                mTxtLogIn.setVisibility(View.GONE);
                mTxtForgotPassword.setVisibility(View.GONE);
                mRelSignUp.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                mBtnVerifyOTP.setVisibility(View.VISIBLE);
                mTxtResendOTP.setVisibility(View.VISIBLE);
                mTxtVerifyOTP.setVisibility(View.VISIBLE);
                mLytOTP.setVisibility(View.VISIBLE);
                ccp.setVisibility(View.VISIBLE);
                // The number field is locked so the code is sent for the value the later backend
                // check uses.
                mEdtEmail.setEnabled(false);
                GenerateOtp();
                return true;
            } else {
                return false;
            }

        });
        // Touching the password field with a ten-character entry also switches to code entry.
        // Non-UP events are consumed so the field does not take focus, and the switch and SMS
        // request happen once per tap, on ACTION_UP.
        mEdtPassword.setOnTouchListener((v, event) -> {
            if (mEdtEmail.length() == 10) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                mLytPassword.setVisibility(View.GONE);
                mBtnLogin.setVisibility(View.GONE);
                mBtnGmail.setVisibility(View.GONE);
                mTxtOR.setVisibility(View.GONE);
                mTxtLogIn.setVisibility(View.GONE);
                ccp.setCountryForNameCode(countryIso);
                mTxtForgotPassword.setVisibility(View.GONE);
                mRelSignUp.setVisibility(View.GONE);
                // Hides the touched password field itself; on this path the email field stays
                // enabled.
                v.setVisibility(View.GONE);
                mBtnVerifyOTP.setVisibility(View.VISIBLE);
                mTxtResendOTP.setVisibility(View.VISIBLE);
                mTxtVerifyOTP.setVisibility(View.VISIBLE);
                mLytOTP.setVisibility(View.VISIBLE);
                ccp.setVisibility(View.VISIBLE);
                GenerateOtp();
            } else {
                // Other entries fall through to the field's normal touch handling.
                return false;
            }

            return true;
        });
        mBtnLogin.setOnClickListener(v -> {
            // fromEmailLogin is set after the request is enqueued. Retrofit delivers the reply
            // later on the main thread, so the flag is already true when
            // parseEmailVerificationResponse reads it.
            if (isValidData()) {
                callVerifyEmailApi(mEdtEmail.getText().toString());
                fromEmailLogin = true;
            }
        });
        // Clears the six digit boxes and asks Firebase for a new SMS using the saved resend token.
        // The click is accepted whether or not the countdown has finished, because the countdown
        // only changes this view's text. Its onCodeSent updates verificationId but not token.
        mTxtResendOTP.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)

            @Override
            public void onClick(View view) {

                inputcode1.getText().clear();
                inputcode2.getText().clear();
                inputcode3.getText().clear();
                inputcode4.getText().clear();
                inputcode5.getText().clear();
                inputcode6.getText().clear();
                selected_country_code = ccp.getSelectedCountryCodeWithPlus();
                // The country code and the typed number are joined before formatting against the
                // network country, so +44 and 7700900123 become +447700900123.
                String phoneNumber = PhoneNumberUtils.formatNumber(selected_country_code + mEdtEmail.getText().toString(), countryIso);
                progressBar.setVisibility(View.VISIBLE);

                mBtnVerifyOTP.setVisibility(View.INVISIBLE);

                // 90 seconds is the timeout for Firebase's automatic code retrieval; the trailing
                // token forces the SMS to be sent again.
                PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 90, TimeUnit.SECONDS, LoginActivity.this, new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {

                        progressBar.setVisibility(View.GONE);
                        mBtnVerifyOTP.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {

                        progressBar.setVisibility(View.GONE);
                        mBtnVerifyOTP.setVisibility(View.VISIBLE);
                        Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                        verificationId = s;
                        Toast.makeText(LoginActivity.this, "Otp sent Succussfully", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        inputcode1.setFocusableInTouchMode(true);
                        inputcode1.requestFocus();
                        // Restarts the 60 second countdown shown on the resend text.
                        startCountDown();
                        mBtnVerifyOTP.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onCodeAutoRetrievalTimeOut(String s) {
                        super.onCodeAutoRetrievalTimeOut(s);
                        progressBar.setVisibility(View.GONE);
                        mBtnVerifyOTP.setVisibility(View.VISIBLE);

                    }
                }, token);

            }
        });
        googleSignIn();
        mBtnGmail.setOnClickListener(v -> {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult.launch(signInIntent);
        });
        mBtnVerifyOTP.setOnClickListener(v -> {

            // All six boxes must be non-blank; they are then joined in order, so 4, 8, 2, 9, 1, 3
            // becomes 482913.
            if (!inputcode1.getText().toString().trim().isEmpty()
                    && !inputcode2.getText().toString().trim().isEmpty()
                    && !inputcode3.getText().toString().trim().isEmpty()
                    && !inputcode4.getText().toString().trim().isEmpty()
                    && !inputcode5.getText().toString().trim().isEmpty()
                    && !inputcode6.getText().toString().trim().isEmpty()) {

                String entercodeotp = inputcode1.getText().toString() + inputcode2.getText().toString() +
                        inputcode3.getText().toString() + inputcode4.getText().toString() + inputcode5.getText().toString() +
                        inputcode6.getText().toString();
                // A null verificationId means no onCodeSent has arrived yet; this is reported as a
                // connection problem.
                if (verificationId != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    mBtnVerifyOTP.setVisibility(View.INVISIBLE);
                    // Firebase sign-in checks the code. Only on success is the backend asked,
                    // using the bare number in mobile_no, whether a user exists.
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, entercodeotp);
                    FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {

                            progressBar.setVisibility(View.GONE);
                            mBtnVerifyOTP.setVisibility(View.VISIBLE);

                            if (task.isSuccessful()) {
                                callCheckLoginApi(mobile_no);
                            } else {
                                Toast.makeText(LoginActivity.this, "Please Enter correct Otp", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Toast.makeText(LoginActivity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(LoginActivity.this, "please enter all number", Toast.LENGTH_SHORT).show();
            }
        });

        mTxtForgotPassword.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });

        // Both fields are cleared before leaving so they are empty on return.
        findViewById(R.id.txt_sing_up_now).setOnClickListener(v -> {
            mEdtEmail.getText().clear();
            mEdtPassword.getText().clear();
            gotoSignUpScreen();
        });

    }

    /**
     * Replaces any running countdown with a new 60 second one that ticks once a second. Each tick
     * writes the whole seconds left, so 42000 ms remaining shows 42, and the finish restores the
     * resend label.
     */
    private void startCountDown() {
        if (mResendTimer != null) {
            mResendTimer.cancel();
        }
        mResendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                mTxtResendOTP.setText("" + l / 1000);
            }

            @Override
            public void onFinish() {
                mTxtResendOTP.setText("RESEND NEW CODE");
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // A gone login button marks code-entry mode: back then restores the email/password layout
        // and re-enables the number field instead of leaving. Otherwise the activity finishes and
        // launches the home screen.
        if (mBtnLogin.getVisibility() == View.GONE) {
            mLytPassword.setVisibility(View.VISIBLE);
            mBtnLogin.setVisibility(View.VISIBLE);
            mBtnGmail.setVisibility(View.VISIBLE);
            mTxtOR.setVisibility(View.VISIBLE);
            mTxtLogIn.setVisibility(View.VISIBLE);
            mTxtForgotPassword.setVisibility(View.VISIBLE);
            mRelSignUp.setVisibility(View.VISIBLE);
            mEdtPassword.setVisibility(View.VISIBLE);
            mBtnVerifyOTP.setVisibility(View.GONE);
            mTxtResendOTP.setVisibility(View.GONE);
            mTxtVerifyOTP.setVisibility(View.GONE);
            mLytOTP.setVisibility(View.GONE);
            ccp.setVisibility(View.GONE);
            mEdtEmail.setEnabled(true);
        } else {
            finish();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    private void callGoogleSignOut() {
        // Signs out through a client built with default options. This runs at startup and after
        // failed or rejected logins, so the next Google attempt starts without a signed-in
        // account.
        GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()).signOut();
    }

    /**
     * Builds a new receiver each time and registers it for SMS Retriever broadcasts. It is called
     * from onStart and matched by the unregister in onStop, so it listens only between those two.
     */
    private void registerBroadcastReceiver() {

        smsBroadcastReceiver = new SmsBroadcastReceiver();
        smsBroadcastReceiver.smsBroadcastReceiverListener =
                new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
                    @Override
                    public void onSuccess(String message) {
                        Intent intent = new Intent();
                        intent.putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, message);
                        // Non-empty messages go to getOtpFromMessage, which fills the boxes and
                        // submits.
                        if (!TextUtils.isEmpty(message)) {
                            getOtpFromMessage(message);
                        }


                    }

                    @Override
                    public void onFailure() {
                        Toast.makeText(LoginActivity.this.getApplicationContext(), "On OnFailure", Toast.LENGTH_LONG).show();

                    }
                };


        IntentFilter intentFilter = new IntentFilter(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION);
        // Play services sends the broadcast; with targetSdk 34 Android 14 refuses a receiver without an export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Balances registerBroadcastReceiver from onStart; each start creates a fresh receiver.
     */
    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsBroadcastReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerBroadcastReceiver();
    }


    private void googleSignIn() {
        String serverClientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
        // Asks for the email, an ID token and a server auth code for the same server client id;
        // handleSignInResult keeps the ID token as loginToken.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestIdToken(serverClientId)
                .requestServerAuthCode(serverClientId, false)
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        GoogleSignIn.getLastSignedInAccount(this);
    }

    private void getOtpFromMessage(String message) {
        // Finds the first run of six digits in the SMS; the empty alternative in the group lets
        // the match start anywhere, so 1234567 yields 123456.
        Pattern otpPattern = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = otpPattern.matcher(message);
        if (matcher.find()) {
            // Splitting on the empty string gives one string per character, so "code 482913" fills
            // boxes 1 to 6 with 4, 8, 2, 9, 1, 3. A message with no six-digit run changes nothing.
            String[] matchSplit = matcher.group(0).split("");
            inputcode1.setText(matchSplit[0]);
            inputcode2.setText(matchSplit[1]);
            inputcode3.setText(matchSplit[2]);
            inputcode4.setText(matchSplit[3]);
            inputcode5.setText(matchSplit[4]);
            inputcode6.setText(matchSplit[5]);

            // Submits the filled code as if the user had tapped verify.
            mBtnVerifyOTP.performClick();

        }
    }

    /**
     * Sends the SMS for the current number. It saves the number as mobile_no, shows progress and
     * hides verify until Firebase answers; every callback below brings verify back.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void GenerateOtp() {
        mobile_no = mEdtEmail.getText().toString();
        isCountryCodeSelected = false;
        progressBar.setVisibility(View.VISIBLE);
        mBtnVerifyOTP.setVisibility(View.INVISIBLE);
        selected_country_code = ccp.getSelectedCountryCodeWithPlus();
        String phoneNumber = PhoneNumberUtils.formatNumber(selected_country_code + mEdtEmail.getText().toString(), countryIso);
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 90, TimeUnit.SECONDS, this, new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                progressBar.setVisibility(View.GONE);
                mBtnVerifyOTP.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {

                progressBar.setVisibility(View.GONE);
                mBtnVerifyOTP.setVisibility(View.VISIBLE);

                Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {

                progressBar.setVisibility(View.GONE);
                mBtnVerifyOTP.setVisibility(View.VISIBLE);
                verificationId = s;

                Toast.makeText(LoginActivity.this, "Code Sent Successfully", Toast.LENGTH_SHORT).show();
                // Unlike the resend path, this one keeps the resend token for later resends.
                token = forceResendingToken;
                startCountDown();


            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                progressBar.setVisibility(View.GONE);
                mBtnVerifyOTP.setVisibility(View.VISIBLE);

            }
        });
    }

    private void callCheckLoginApi(String mobileNumber) {
        // Without a connection, only the no-internet dialog is shown and nothing is sent. The same
        // guard opens every request method here.
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);
        APIInterface anInterface = ApiUtils.getRetrofit();
        // Asks the backend whether the number belongs to a user; the LoginResponse reply goes to
        // parseLoginResponse.
        Call<LoginResponse> loginCall = anInterface.verifyUserByMobileNumber
                (mobileNumber, "YOUR_API_KEY");
        loginCall.enqueue((Callback) this);
    }

    /**
     * The reply goes to parseEmailVerificationResponse, whose handling depends on fromEmailLogin.
     * This is used by the password route, by the Google route, and again after a Google sign-up
     * succeeds.
     */
    private void callVerifyEmailApi(String email) {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);
        APIInterface anInterface = ApiUtils.getRetrofit();
        Call<EmailVerificationResponse> emailVerificationResponse = anInterface.verifyUserEmail("YOUR_API_KEY", email);
        emailVerificationResponse.enqueue((Callback) this);
    }

    private void parseLoginResponse(LoginResponse loginResponse) {
        // On success, stores the token, user id and name, marks the session as logged in and
        // continues to the categories request.
        if (loginResponse != null && loginResponse.isResponseStatus() && loginResponse.getResponseData() != null) {
            Toast.makeText(this, "Verified Successfully", Toast.LENGTH_SHORT).show();
            UserInfo userInfo
                    = loginResponse.getResponseData().getUserInfo();
            artPreferences.setPreferencesBody(AppConstants.USER_ACCESS_TOKEN, userInfo.getToken());
            artPreferences.setPreferencesBody(AppConstants.USER_ID, userInfo.getUser_id());
            artPreferences.setPreferencesBody(AppConstants.USER_NAME, userInfo.getFullname());
            artPreferences.setPreferencesBoolean(AppConstants.IS_LOGIN, true);
            callGetSelectedCategoriesApi();

        } else {

            // A null body or missing data passes null to the dialog. The following onBackPressed
            // finds code-entry mode, because the login button is gone, and restores the email
            // layout rather than finishing.
            DialogManager.showErrorMessageDialog(this, loginResponse != null && loginResponse.getResponseData() != null ? loginResponse.getResponseData().getErrormessage() : null);
            onBackPressed();

        }
    }

    /**
     * Second step of the password route, reached only after the email has been verified. Email and
     * password are both trimmed, so a password made only of spaces passes isValidData but is sent
     * empty.
     */
    private void callCheckLoginApiWithEmail() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);

        String email = mEdtEmail.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        artPreferences.getPreferencesBody(AppConstants.DEVICE_TOKEN);
        LoginWithEmailRequest loginWithEmailRequest = new LoginWithEmailRequest(email, password);
        APIInterface anInterface = ApiUtils.getRetrofit();
        Call<LoginWithEmailResponse> loginWithEmailResponseCall = anInterface.makeLogin
                ("YOUR_API_KEY", loginWithEmailRequest.getEmail_id(), loginWithEmailRequest.getPassword(), "");
        loginWithEmailResponseCall.enqueue((Callback) this);
    }

    private void parseLoginWithEmailResponse(LoginWithEmailResponse loginWithEmailResponse) {
        // Stores the session the same way as parseLoginResponse, without a toast. A failed reply
        // only shows the server's error message, and the screen stays as it is.
        if (loginWithEmailResponse != null && loginWithEmailResponse.isResponseStatus() && loginWithEmailResponse.getResponseData() != null) {

            UserInfo userInfo
                    = loginWithEmailResponse.getResponseData().getUserInfo();
            artPreferences.setPreferencesBody(AppConstants.USER_ACCESS_TOKEN, userInfo.getToken());
            artPreferences.setPreferencesBody(AppConstants.USER_ID, userInfo.getUser_id());
            artPreferences.setPreferencesBody(AppConstants.USER_NAME, userInfo.getFullname());
            artPreferences.setPreferencesBoolean(AppConstants.IS_LOGIN, true);
            callGetSelectedCategoriesApi();

        } else {
            DialogManager.showErrorMessageDialog(this, loginWithEmailResponse != null && loginWithEmailResponse.getResponseData() != null ? loginWithEmailResponse.getResponseData().getErrormessage() : null);

        }
    }

    private void callGetSelectedCategoriesApi() {
        // For a Google login, first stores the email, and the profile picture string under a key
        // equal to the email address.
        if (personEmail != null && !personEmail.equals("")) {
            artPreferences.setPreferencesBody(personEmail, AppConstants.user_Profile_Picture);
            artPreferences.setPreferencesBody(AppConstants.USER_Email,personEmail);

        }
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);
        // Reads back the token and user id the caller has just saved, and uses them to request the
        // user's selected categories.
        String accessToken = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);
        APIInterface anInterface = ApiUtils.getRetrofit();
        Call<SelectedCategoryResponse> selectedCategoriesCall = anInterface.getSelectedCategories
                (accessToken, userId);
        selectedCategoriesCall.enqueue((Callback) this);
    }

    private void parseSelectedCategoriesResponse(SelectedCategoryResponse selectedCategoryResponse) {
        // A successful reply with data opens MainActivity; a failed or empty one opens
        // MainCategoriesActivity. This activity is not finished in either case.
        if (selectedCategoryResponse != null && selectedCategoryResponse.isResponseStatus() && selectedCategoryResponse.getResponseData() != null) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
        } else {
            Intent intent = new Intent(this, MainCategoriesActivity.class);
            startActivity(intent);
        }
    }

    private void gotoHomeScreen() {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void gotoSignUpScreen() {
        Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void onCountryPickerClick() {
        // Each country change reported by the picker sends a new code for the new prefix.
        // GenerateOtp sets isCountryCodeSelected back to false as it starts.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onCountrySelected() {
                selected_country_code = ccp.getSelectedCountryCodeWithPlus();
                isCountryCodeSelected = true;

                GenerateOtp();
            }
        });
    }

    //Getting result from Google
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        // getResult throws ApiException if sign-in failed, and that is only logged. The fields are
        // read from getLastSignedInAccount; if it returns null, the flow stops with no message.
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
            if (acct != null) {
                personName = acct.getDisplayName();
                String personGivenName = acct.getGivenName();
                String personFamilyName = acct.getFamilyName();
                personEmail = acct.getEmail();
                String personId = acct.getId();
                loginToken = acct.getIdToken();
                String serverAuthCode = acct.getServerAuthCode();
                Uri personPhoto = acct.getPhotoUrl();
                if (acct.getPhotoUrl() != null) {
                    // The photo URL goes into the static AppConstants field that sign-up and the
                    // categories step read later.
                    AppConstants.user_Profile_Picture = String.valueOf(acct.getPhotoUrl());
                }
                DialogManager.showApiProgressDialog(this);
                // fromEmailLogin stays false here, so a verified email logs in directly and an
                // unknown one leads to sign-up.
                callVerifyEmailApi(personEmail);
            }

        } catch (ApiException e) {

            Log.d("GOOGLE ERROR", e.getMessage());
        }

    }

    private void callSignUpApi(String firstName, String lastName, String emailAddress, String authToken) {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);
        APIInterface anInterface = ApiUtils.getRetrofit();
        // The picture string is sent as Base64 of its UTF-8 bytes. If the string is null, the
        // exception is caught and the empty array is encoded, giving an empty string. Flag 0 is
        // Base64.DEFAULT, which wraps long output with line breaks.
        byte[] profile_picture = new byte[0];
        try {
            profile_picture = AppConstants.user_Profile_Picture.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registers the Google user with the backend; the reply goes to parseSignUpResponse.
        Call<SignUpResponse> signUpResponseCall = anInterface.signUp
                ("YOUR_API_KEY", emailAddress, lastName, emailAddress, " ", " ", " ",
                        "1", Base64.encodeToString(profile_picture, 0), authToken);

        signUpResponseCall.enqueue((Callback) this);


    }

    private void parseSignUpResponse(SignUpResponse body) {
        // After a successful sign-up, the email check runs again for the now-existing user, and
        // return skips the sign-out. Otherwise the first present of errorMessage and msg is shown
        // and Google is signed out; a null body or missing data shows no dialog.
        if (body != null && body.isResponseStatus() && body.getResponseData() != null) {
            Toast.makeText(this, "Login Successfully.", Toast.LENGTH_SHORT).show();
            callVerifyEmailApi(personEmail);
            return;

        } else if (body != null && body.getResponseData() != null && body.getResponseData().getErrorMessage() != null) {
            DialogManager.showErrorMessageDialog(this, body.getResponseData().getErrorMessage());
        } else if (body != null && body.getResponseData() != null && body.getResponseData().getMsg() != null) {
            DialogManager.showErrorMessageDialog(this, body.getResponseData().getMsg());
        }
        callGoogleSignOut();


    }

    /**
     * Each of the first five boxes moves focus to the next once it holds a non-blank character.
     * Box 6 has no watcher, and deleting a digit does not move focus back.
     */
    private void setUpOTPInputs() {
        inputcode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().isEmpty()) {
                    inputcode2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputcode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().isEmpty()) {
                    inputcode3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputcode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().isEmpty()) {
                    inputcode4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputcode4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().isEmpty()) {
                    inputcode5.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputcode5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().isEmpty()) {
                    inputcode6.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Checks, in order, that the email is present, that its format passes ValidationUtils, and
     * that a password is present. The first failure sets an error on its field, focuses it and
     * returns false. Only the email is trimmed, and only for the format check.
     */
    private boolean isValidData() {
        if (TextUtils.isEmpty(mEdtEmail.getText().toString())) {
            mEdtEmail.setError("Please enter email id");
            mEdtEmail.setFocusable(true);
            mEdtEmail.requestFocus();
            return false;
        } else if (!ValidationUtils.validateEmailAddress(mEdtEmail.getText().toString().trim())) {
            mEdtEmail.setError("Please enter valid email id");
            mEdtEmail.setFocusable(true);
            mEdtEmail.requestFocus();
            return false;
        } else {
            mEdtEmail.setError(null);
            mEdtEmail.clearFocus();
            if (TextUtils.isEmpty(mEdtPassword.getText().toString())) {
                mEdtPassword.setError("Please enter password");
                mEdtPassword.setFocusable(true);
                mEdtPassword.requestFocus();
                return false;
            } else {
                mEdtPassword.setError(null);
                mEdtPassword.clearFocus();
            }
        }
        return true;
    }

    public void ShowHidePass(View view) {

        // Acts only when the view passed in is show_pass_btn. While the field uses the password
        // mask, it switches to plain text and the visible icon; otherwise it restores the mask and
        // the hidden icon.
        if (view.getId() == R.id.show_pass_btn) {

            if (mEdtPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                ((ImageView) view).setImageResource(R.drawable.ic_visiblity_new);

                //Show Password
                mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ((ImageView) view).setImageResource(R.drawable.ic_visiblity_off_new);

                //Hide Password
                mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public void onLoginSuccess(String msg) {

    }

    @Override
    public void onLoginFailure(String msg) {

    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();

        // The progress dialog is closed before dispatching, because several parse methods
        // immediately start another request that shows it again.
        DialogManager.dismissApiProgressDialog();
        // Dispatch is by the runtime type of the body; a failed HTTP status, a null body or an
        // unlisted type is handled like a network failure.
        if (response.isSuccessful()) {
            if (baseResponse instanceof LoginWithEmailResponse)
                parseLoginWithEmailResponse((LoginWithEmailResponse) baseResponse);
            else if (baseResponse instanceof LoginResponse)
                parseLoginResponse((LoginResponse) baseResponse);
            else if (baseResponse instanceof SignUpResponse) {
                parseSignUpResponse((SignUpResponse) baseResponse);
            } else if (baseResponse instanceof EmailVerificationResponse) {
                EmailVerificationResponse emailResponse = (EmailVerificationResponse) baseResponse;
                parseEmailVerificationResponse(emailResponse);
            } else if (baseResponse instanceof SelectedCategoryResponse) {
                parseSelectedCategoriesResponse((SelectedCategoryResponse) baseResponse);
            } else
                onFailure(call, null);
        } else {
            onFailure(call, null);
        }


    }

    private void parseEmailVerificationResponse(EmailVerificationResponse emailResponse) {
        // Verified, with is_email_verified equal to 1: the password route goes on to the password
        // login, and the Google route stores the session from this reply and requests categories.
        // Unverified: a message about the verification mail is shown and Google is signed out.
        if (emailResponse != null && emailResponse.isResponseStatus() && emailResponse.getResponseData() != null) {
            UserInfo userInfo = emailResponse.getResponseData().getUserInfo();
            // A successful reply without user info ends the flow with no message.
            if (userInfo != null) {
                artPreferences.setPreferencesBody(AppConstants.USER_NAME, userInfo.getFullname());
                if (userInfo.getIs_email_verified().equals("1")) {
                    if (fromEmailLogin) {
                        callCheckLoginApiWithEmail();
                        fromEmailLogin = false;
                    } else {
                        artPreferences.setPreferencesBody(AppConstants.USER_ACCESS_TOKEN, userInfo.getToken());
                        artPreferences.setPreferencesBody(AppConstants.USER_ID, userInfo.getUser_id());
                        artPreferences.setPreferencesBoolean(AppConstants.IS_LOGIN, true);

                        callGetSelectedCategoriesApi();
                    }

                } else {
                    DialogManager.showErrorMessageDialog(this, "Verification link has sent to asssociated Email,please verify Email.");

                    callGoogleSignOut();
                }
            }
        } else {
            // A failed reply is an error on the password route but starts sign-up on the Google
            // route, with personName passed in both name positions.
            if (fromEmailLogin) {
                DialogManager.showErrorMessageDialog(this, emailResponse != null && emailResponse.getResponseData() != null ? emailResponse.getResponseData().getErrormessage() : null);
                fromEmailLogin = false;
            } else {
                callSignUpApi(personName, personName, personEmail, loginToken);
            }

        }

    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
        callGoogleSignOut();
    }
}
