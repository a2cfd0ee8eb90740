/*
 * Shows a five-box one-time code entry screen with a submit button. Each box is given its own
 * GenericTextWatcher, built with that box and a shared array of all five boxes in on-screen order.
 * The submit button shows a success toast without reading the boxes.
 */
package com.telrivex.artproject.ui.activity.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.telrivex.artproject.R;
import com.telrivex.artproject.utility.GenericTextWatcher;

public class OTPActivity extends AppCompatActivity {

    private AppCompatEditText otp_textbox_one,otp_textbox_two,otp_textbox_three,otp_textbox_four,otp_textbox_five;
    private AppCompatButton verify_otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_t_p);
        setUI();
    }

    private void setUI() {
        otp_textbox_one = findViewById(R.id.otp_edit_box1);
        otp_textbox_two = findViewById(R.id.otp_edit_box2);
        otp_textbox_three = findViewById(R.id.otp_edit_box3);
        otp_textbox_four = findViewById(R.id.otp_edit_box4);
        otp_textbox_five = findViewById(R.id.otp_edit_box5);
        verify_otp = findViewById(R.id.btn_submit);
        //Setting up the events for EditText
        final EditText[] editTexts = {otp_textbox_one, otp_textbox_two, otp_textbox_three, otp_textbox_four, otp_textbox_five};
        otp_textbox_one.addTextChangedListener(new GenericTextWatcher(otp_textbox_one,editTexts));
        otp_textbox_two.addTextChangedListener(new GenericTextWatcher(otp_textbox_two,editTexts));
        otp_textbox_three.addTextChangedListener(new GenericTextWatcher(otp_textbox_three,editTexts));
        otp_textbox_four.addTextChangedListener(new GenericTextWatcher(otp_textbox_four,editTexts));
        otp_textbox_five.addTextChangedListener(new GenericTextWatcher(otp_textbox_five,editTexts));
        verify_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown on every tap, whatever has been entered, and nothing else
                // happens.
                Toast.makeText(getApplicationContext(), "Login Successfully!", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
