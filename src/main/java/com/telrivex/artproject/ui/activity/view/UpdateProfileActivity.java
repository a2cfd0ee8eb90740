/*
 * Shows the user's profile from AppConstants.userProfile read-only and, once the edit icon is
 * tapped, lets the user change phone, occupation, birth date, gender, about text and picture.
 * setUI fills the fields and wires the listeners, and the edit listener unlocks fields and
 * installs the image, date and gender pickers. Saving checks the input with isValidData, builds a
 * Base64 JPEG from the newly picked image or the current remote picture, and sends an update
 * through Retrofit. A successful update triggers a profile reload whose result replaces
 * AppConstants.userProfile and opens MainActivity; both calls share onResponse, which dispatches
 * on the body's runtime type.
 */
package com.telrivex.artproject.ui.activity.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.hbb20.CountryCodePicker;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.ProfileUpdateResponse;
import com.telrivex.artproject.api.response.UserProfileResponse;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.ImageStorage;
import com.telrivex.artproject.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the Retrofit callback for both the update and the reload call, because each call is cast
 * through the raw Callback type; onResponse tells the bodies apart with instanceof. It is also the
 * item listener of the gender spinner.
 */
public class UpdateProfileActivity extends AppCompatActivity implements Callback<BaseResponse>, AdapterView.OnItemSelectedListener {
    private static final String TAG = "";
    /**
     * Registered in onCreate; on RESULT_OK its callback stores the picked URI exactly as
     * onActivityResult does.
     */
    ActivityResultLauncher<Intent> launcher;
    private EditText mEdtUsername, about_me,mEdtAboutMe, mEdtMobile, mEdtEmailId, mEdtLocation, mEdtGender,mEdtSkills,mEdtOccupation;
    EditText username;
    private EditText mEdtDob;
    private AppCompatEditText mdob;
    private ImageView camera;
    /**
     * Starts at the current time and then holds the last date set in the picker; it seeds the
     * picker's initial date and is what setBirthDate formats.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private CountryCodePicker ccp;
    ArtPreferences artPreferences;
    Boolean isExpanded=true;
    /**
     * Positions 0, 1 and 2 match the indices that selectGender passes to setSelection.
     */
    String[] gender = new String[] {"Male","Female","Other"};
    /**
     * Base64 JPEG sent as the picture; it stays empty when no image is picked and no remote
     * picture is downloaded. The download thread writes it and the request thread reads it.
     */
    String encodedImage = "";
    Bitmap bit;
    TextView mTxtTitle;
    String image_name = "";
    /**
     * Non-null once a picture has been picked; callUpdateProfileApi then prefers it over the
     * stored remote picture.
     */
    Uri selectedImage;
    LinearLayout mLytGender,mLytGenderText;
    TextView mTxtGender;
    AppCompatTextView mTxtSeeMore;
    FrameLayout image;

    CircleImageView profileImage;

    private Spinner spnGender;

    ShimmerFrameLayout container;
    TextView done;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        artPreferences = ArtPreferences.getInstance(this);

        try {
            setUI();

            // Registering here in onCreate puts the registration before the activity is started,
            // which the Activity Result API requires.
            launcher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();

                            selectedImage = data.getData();
                            AppConstants.user_profile_uri = selectedImage;
                            profileImage.setImageURI(selectedImage);

                        }
                        else{
                            result.getResultCode();
                        }
                    });
        } catch (ParseException e) {
            // A ParseException can only come from the birth-date parse in setUI, so every setUI
            // step after that parse, including all listener wiring, and this launcher registration
            // are skipped when it is thrown.
            e.printStackTrace();
        }
    }

    private void setUI() throws ParseException {
        ccp = findViewById(R.id.ccp);

        mEdtUsername = findViewById(R.id.txt_username);

        mEdtAboutMe = findViewById(R.id.edt_about_me);

        mdob = findViewById(R.id.mdob);

        done = findViewById(R.id.txt_done);
        spnGender = findViewById(R.id.spn_gender);

        mEdtOccupation = findViewById(R.id.mOccupation);

        mEdtMobile = findViewById(R.id.edt_mobile);

        mEdtEmailId = findViewById(R.id.edt_email_id);

        mEdtLocation = findViewById(R.id.edt_location);

        camera = findViewById(R.id.iv_camera);

        username = findViewById(R.id.txt_username);
        image = findViewById(R.id.image_logo);
        profileImage = findViewById(R.id.profile_pic);

        // Uses the same view id as mEdtAboutMe, so the paired setMaxLines calls in the see-more
        // listener act on one widget twice.
        about_me = findViewById(R.id.edt_about_me);

        mTxtGender = findViewById(R.id.txt_gender);

        if (AppConstants.userProfile != null) {
            mTxtGender.setText(AppConstants.userProfile.getGender());
        }



        mLytGender = findViewById(R.id.mgender);

        mLytGenderText = findViewById(R.id.mgender_new);

        mTxtTitle = findViewById(R.id.tittle);
        mTxtSeeMore = findViewById(R.id.txt_see_more);





        // The country picker stays locked until the edit icon is tapped.
        ccp.setClickable(false);
        ccp.setCcpClickable(false);


        ccp.setEnabled(false);




        if (AppConstants.userProfile!=null){


            if (AppConstants.userProfile.getEmail()!=null) {
                mEdtEmailId.setText(AppConstants.userProfile.getEmail());
            }else {
                mEdtEmailId.setText("-");
            }

            if (AppConstants.userProfile.getPhone()!=null) {
                // Stored phone is "<country code>-<number>"
                if (AppConstants.userProfile.getPhone().contains("-")) {
                    ccp.setAutoDetectedCountry(false);

                    // Only the first two hyphen-separated parts are used; for example
                    // "+44-7700900123" shows "7700900123" here and selects code 44 below.
                    mEdtMobile.setText(AppConstants.userProfile.getPhone().split("-")[1]);

                    // Integer.parseInt accepts a leading plus sign, so "+44" parses to 44; a
                    // non-numeric prefix throws NumberFormatException.
                    ccp.setCountryForPhoneCode(Integer.parseInt(AppConstants.userProfile.getPhone().split("-")[0]));
                } else {
                    mEdtMobile.setText(AppConstants.userProfile.getPhone());
                }
            }else {
                mEdtMobile.setText("-");
            }

            if (AppConstants.userProfile.getAbout_me()!=null) {
                about_me.setText(AppConstants.userProfile.getAbout_me());
            }else {
                about_me.setText("-");
            }

            if (AppConstants.userProfile.getUsername()!=null) {
                mEdtUsername.setText(AppConstants.userProfile.getUsername());
            }else {
                mEdtUsername.setText("-");
            }

            if (AppConstants.userProfile.getOccupation()!=null) {
                mEdtOccupation.setText(AppConstants.userProfile.getOccupation());
            }else {
                mEdtOccupation.setText("-");
            }

            // Picture fallback order: the profile's own URL, then
            // AppConstants.user_Profile_Picture, then the bundled placeholder.
            if(!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())){
                Glide.with(UpdateProfileActivity.this).load(AppConstants.userProfile.getProfile_img_pic()).into(profileImage);
            }else if (!TextUtils.isEmpty(AppConstants.user_Profile_Picture)){
                Glide.with(UpdateProfileActivity.this).load(AppConstants.user_Profile_Picture).into(profileImage);
            }else {
                profileImage.setImageResource(R.drawable.ic_account_new);
            }

            // Counts characters, so text of 90 or more characters shows the toggle; the "-"
            // placeholder (1 character) hides it.
            if (about_me.length()<90){
                mTxtSeeMore.setVisibility(View.GONE);
            }else {
                mTxtSeeMore.setVisibility(View.VISIBLE);
            }

            // selectGender sets the selection again from the stored gender when the edit icon
            // attaches the adapter.
            spnGender.setSelection(2);


            if (AppConstants.userProfile.getDob()==null||
                    AppConstants.userProfile.getDob().equals("")) {
                mdob.setText("-");
            }else {

                String dob_var=AppConstants.userProfile.getDob();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // The string is parsed and reformatted with the same pattern, so "1990-05-07"
                // stays as it is; parsing is lenient, so "1990-13-01" rolls over to "1991-01-01",
                // and text that does not match the pattern throws ParseException.
                Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(dob_var);
                mdob.setText(sdf.format(date1));

            }

        }

        // isExpanded starts as true, so the first tap collapses the text to 2 lines and later taps
        // alternate between 2 and 12 lines.
        mTxtSeeMore.setOnClickListener(v->{
            if (!isExpanded){
                mEdtAboutMe.setMaxLines(12);
                about_me.setMaxLines(12);
                mTxtSeeMore.setText("See less...");
                isExpanded = true;
            }else {
                mEdtAboutMe.setMaxLines(2);
                about_me.setMaxLines(2);
                mTxtSeeMore.setText("See more...");
                isExpanded = false;
            }
        });

        findViewById(R.id.back).setOnClickListener(v -> {
           onBackPressed();
        });

        // The done view is made visible by the edit handler; the save goes ahead only when
        // isValidData accepts every field.
        done.setOnClickListener(v -> {
            if (isValidData()){
                try {
                    callUpdateProfileApi();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });






        // Each tap re-runs all of this, so listeners and the spinner adapter are set again and the
        // spinner is reset to the stored gender.
        findViewById(R.id.img_edit).setOnClickListener(v -> {



            ccp.setClickable(true);
            ccp.setCcpClickable(true);


            ccp.setEnabled(true);





            mEdtAboutMe.setFocusableInTouchMode(true);
            mEdtAboutMe.requestFocus();
            mEdtMobile.setFocusableInTouchMode(true);
            // Email stays read-only while the other fields become editable.
            mEdtEmailId.setFocusableInTouchMode(false);
            mEdtLocation.setFocusableInTouchMode(true);
            image.setFocusableInTouchMode(true);

            mEdtOccupation.setFocusableInTouchMode(true);

            done.setVisibility(View.VISIBLE);

            mTxtTitle.setText("Edit Profile");

            image.setOnClickListener(  new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Crops the image, compresses it to about 1024 KB and caps it at 1080x1080.
                    // The outcome arrives in onActivityResult, which also reports ImagePicker
                    // errors.
                    ImagePicker.with(UpdateProfileActivity.this)
                            .crop()
                            .compress(1024)
                            .maxResultSize(1080, 1080)
                            .start();
                }
            });

            // Replaces the read-only gender text with the spinner row.
            mLytGenderText.setVisibility(View.GONE);

            mLytGender.setVisibility(View.VISIBLE);

            selectBirthDate();
            selectGender();


        });




    }

    public void onCountryPickerClick(){
        // Shows the flag each time the country changes.
        ccp.setOnCountryChangeListener(() -> ccp.showFlag(true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On success the URI is kept for the save and mirrored into AppConstants.user_profile_uri;
        // any other result only shows a toast and leaves the previous choice in place.
        if (resultCode == Activity.RESULT_OK) {
            selectedImage = data.getData();
            AppConstants.user_profile_uri = selectedImage;
            profileImage.setImageURI(selectedImage);

        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Needs AppConstants.userProfile to be non-null, because the gender is read from it without a
     * check.
     */
    private void selectGender() {

        spnGender.setOnItemSelectedListener(this);

        ArrayAdapter aa = new ArrayAdapter(this,R.layout.spinner_item,gender);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spnGender.setAdapter(aa);

        // An empty gender maps to index 0 (Male), and any value other than Male or Female maps to
        // index 2.
        if (TextUtils.isEmpty(AppConstants.userProfile.getGender())){
            spnGender.setSelection(0);
        }else if (AppConstants.userProfile.getGender().equals("Male")){
            spnGender.setSelection(0);
        }else if (AppConstants.userProfile.getGender().equals("Female")){
            spnGender.setSelection(1);
        }else {
            spnGender.setSelection(2);
        }


    }


    private void selectBirthDate() {

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                                  int dayOfMonth) {
                // myCalendar is updated even when the date is rejected below, so the next dialog
                // opens on the rejected date while the mdob text keeps its old value.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Birth dates after the cut-off of today minus 18 years are rejected. birthDate
                // is at midnight while adultCutoff carries the current time, so a date exactly 18
                // years back passes and the next day fails.
                GregorianCalendar birthDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                Calendar adultCutoff = new GregorianCalendar();
                adultCutoff.add(Calendar.YEAR, -18);

                if (adultCutoff.before(birthDate)) {// If adultCutoff is before birthDate
                    // then you're not 18
                    Toast.makeText(UpdateProfileActivity.this, "You must be 18 years or above to view the content of the application", Toast.LENGTH_SHORT).show();
                } else {
                    setBirthDate();
                }


            }
        };


        mdob.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                DatePickerDialog dialog = new DatePickerDialog(UpdateProfileActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Blocks future dates in the picker itself; the 18-year rule is applied only in
                // the date callback.
                dialog.getDatePicker()
                        .setMaxDate(System.currentTimeMillis());
                dialog.show();

            }
        });
    }

    /**
     * Checks run in order and the first failure wins, showing its error and focusing the field;
     * for example the "-" placeholder (1 character) fails the 10-character mobile minimum.
     */
    private boolean isValidData() {

        if (spnGender.getSelectedItem().toString().trim().equals("Select Gender")) {
            Toast.makeText(this, "Please select gender", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (mEdtMobile.getText().length() < 10) {
            mEdtMobile.setError("Please enter valid mobile number");
            mEdtMobile.setFocusable(true);
            mEdtMobile.requestFocus();
            return false;
        }else if (mEdtAboutMe.getText().length() > 600){
            mEdtAboutMe.setError("Please summarize in 600 characters or less");
            mEdtAboutMe.setFocusable(true);
            mEdtAboutMe.requestFocus();
            return false;
        }
        else {
            return true;
        }

    }

    private void setBirthDate() {
        // The same pattern is used when the stored birth date is shown, and mdob's text is sent as
        // the birth date.
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mdob.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Compresses at JPEG quality 50; Base64.DEFAULT inserts line breaks into the encoded text.
     */
    private String encodeImage(Bitmap bm)
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG,50,baos);
        byte[] b=baos.toByteArray();
        String encImage= Base64.encodeToString(b, Base64.DEFAULT);

        return encImage;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back always starts MainActivity with the updateProfile marker
        // instead of just closing this screen.
        Intent intent = new Intent(UpdateProfileActivity.this, MainActivity.class);
        intent.putExtra("from", "updateProfile");
        startActivity(intent);
    }

    private void callGetUserProfileApi() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(UpdateProfileActivity.this, findViewById(android.R.id.content));
            return;
        }

        // The reload is authorised with the access token and user id kept in preferences.
        final String user_access_token = artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN);
        final String userId = artPreferences.getPreferencesBody(AppConstants.USER_ID);

        Call<UserProfileResponse> call = ApiUtils.getRetrofit().getUserProfile(user_access_token, userId);

        // The cast lets this activity's BaseResponse callback receive the typed call; onResponse
        // then routes the body with instanceof.
        call.enqueue((Callback<UserProfileResponse>) (Callback) this);
    }

    private void callUpdateProfileApi() throws FileNotFoundException {

        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(UpdateProfileActivity.this, findViewById(android.R.id.content));
            return;
        }



        Thread download = null;
        if(selectedImage != null){
            final File file = new File(selectedImage.getPath());
            RequestBody requestBody = RequestBody.create( MediaType.parse("image/*"), file);
            MultipartBody.Part.createFormData("file",file.getName(), requestBody);

            // The picked image is decoded through the content resolver, so content URIs work here;
            // the stream is closed even when decoding throws.
            InputStream in = getContentResolver().openInputStream(selectedImage);
            Bitmap b;
            try {
                b=BitmapFactory.decodeStream(in);
            } finally {
                try {
                    if (in != null) in.close();
                } catch (IOException ignored) {
                }
            }

            encodedImage = encodeImage(b);

            // The last URI path segment becomes the name used both for the local copy and for the
            // upload.
            image_name = selectedImage.getLastPathSegment();

            // Also keeps a copy of the bitmap under that name and caches its Base64 text and name
            // in preferences.
            ImageStorage.saveInternalStorage(UpdateProfileActivity.this, b, image_name);
            artPreferences.setPreferencesBody("user_profile", encodedImage);
            artPreferences.setPreferencesBody("user_profile_name", image_name);

        }else if (!TextUtils.isEmpty(AppConstants.userProfile.getProfile_img_pic())) {

            final Uri myuri = Uri.parse(AppConstants.userProfile.getProfile_img_pic());

            // The stored remote picture is fetched off the main thread, because Android forbids
            // network I/O there. If the fetch fails or decodes to null, encodedImage and
            // image_name keep their earlier values, which are empty on first use.
            download = new Thread(){
                public void run(){
                    try {
                        try (InputStream in = new URL(AppConstants.userProfile.getProfile_img_pic()).openConnection().getInputStream()) {
                            bit = BitmapFactory.decodeStream(in);
                        }
                        if (bit!=null) {


                            encodedImage = encodeImage(bit);
                            image_name = myuri.getLastPathSegment();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
            download.start();

        }

        // Builds the same "code-number" form that setUI splits, for example "+44" + "-" +
        // "7700900123".
        String number = ccp.getSelectedCountryCodeWithPlus() + "-" + mEdtMobile.getText().toString().trim();

        // The dialog is closed in onResponse or onFailure.
        DialogManager.showApiProgressDialog(UpdateProfileActivity.this);

        // The request is built on a background thread once the download thread started above has
        // finished filling encodedImage and image_name. Whatever those two fields then hold is
        // what gets sent.
        final Thread pending = download;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits for the picture download when one was started; when pending is null
                    // the request is built at once.
                    if (pending != null) pending.join();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Call<ProfileUpdateResponse> call = ApiUtils.getRetrofit()
                        .updateProfile(

                                artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN),
                                artPreferences.getPreferencesBody(AppConstants.USER_ID),
                                AppConstants.userProfile.getFullname(),
                                number,
                                mEdtOccupation.getText().toString().trim(),
                                mdob.getText().toString(),
                                spnGender.getSelectedItem().toString(),
                                about_me.getText().toString().trim(),
                                encodedImage,
                                image_name

                        );


                call.enqueue((Callback<ProfileUpdateResponse>) (Callback) UpdateProfileActivity.this);
            }
        }).start();

    }




    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The body is read before the status check; for a response that is not successful only the
        // dialog is closed and nothing is shown.
        BaseResponse baseResponse = response.body();
        DialogManager.dismissApiProgressDialog();


        if (response.isSuccessful()) {
            if (baseResponse instanceof ProfileUpdateResponse) {
                parseProfileUpdateResponse((ProfileUpdateResponse) baseResponse);
            } else if (baseResponse instanceof UserProfileResponse) {
                parseUserProfileResponse((UserProfileResponse) baseResponse);
            } else {
                // Passes a null throwable, which onFailure handles by only closing the dialog.
                onFailure(call, null);
            }
        }



    }

    private void parseProfileUpdateResponse(ProfileUpdateResponse profileUpdateResponse) {
        if (profileUpdateResponse != null && profileUpdateResponse.isResponseStatus()
                && profileUpdateResponse.getResponseData() != null) {
            // On success the profile is fetched again, and that result completes the flow; the
            // error dialog may receive a null message.
            callGetUserProfileApi();
        } else {
            DialogManager.showErrorMessageDialog(this, profileUpdateResponse != null && profileUpdateResponse.getResponseData() != null
                    ? profileUpdateResponse.getResponseData().getErrorMessage() : null);
        }
    }

    private void parseUserProfileResponse(UserProfileResponse userProfileResponse) {
        if (userProfileResponse != null && userProfileResponse.isResponseStatus()
                && userProfileResponse.getResponseData() != null) {
            // Only the first entry of the details list is kept as the current profile.
            AppConstants.userProfile = userProfileResponse.getResponseData().getUserProfileDetails().get(0);
            Toast.makeText(this, "Profile updated successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(UpdateProfileActivity.this, MainActivity.class);
            intent.putExtra("from", "updateProfile");
            startActivity(intent);
        } else {
            DialogManager.showErrorMessageDialog(this, userProfileResponse != null && userProfileResponse.getResponseData() != null
                    ? userProfileResponse.getResponseData().getErrormessage() : null);
        }
    }


    /**
     * Returns false for a null fragment; otherwise it swaps the fragmentLayout content and adds
     * the change to the back stack, so back undoes it.
     */
    public boolean replaceFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentLayout, fragment)
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return false;
    }




    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // onResponse passes null for unexpected response bodies
        if (t != null) {
            Toast.makeText(UpdateProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
        }
        DialogManager.dismissApiProgressDialog();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Clears the background of the selected item view each time a gender is chosen.
        view.setBackgroundResource(0);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
