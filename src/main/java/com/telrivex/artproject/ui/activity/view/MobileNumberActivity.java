/*
 * Asks for a mobile number and opens OTPActivity with a fade once the field is non-empty; the
 * intent carries no extras. Back always opens LoginActivity rather than closing the screen.
 */
package com.telrivex.artproject.ui.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.telrivex.artproject.R;

public class MobileNumberActivity extends AppCompatActivity {

    private AppCompatEditText mEdtMobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number);
        setUI();
    }

    private void setUI() {
        mEdtMobileNumber = findViewById(R.id.edt_mobile_number);

        findViewById(R.id.btn_sign_up).setOnClickListener(view -> {
            if (isValidData()) {
                startActivity(new Intent(this,OTPActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }


    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,LoginActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Only checks for an empty field, so a single space passes. On failure the field shows an
     * error and takes focus; on success the error and focus are cleared.
     */
    private boolean isValidData(){
        if (TextUtils.isEmpty(mEdtMobileNumber.getText().toString())){
            mEdtMobileNumber.setError("Please enter mobile number");
            mEdtMobileNumber.setFocusable(true);
            mEdtMobileNumber.requestFocus();
            return false;
        }
        else{
            mEdtMobileNumber.setError(null);
            mEdtMobileNumber.clearFocus();
            return true;
        }
    }
}
