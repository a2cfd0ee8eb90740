package com.telrivex.artproject.ui.activity.model;

import com.telrivex.artproject.ui.activity.contract.LoginActivityContract;

/**
 * class is used to handle the actions of the Login screen
 */
public class LoginActivityModelImpl implements LoginActivityContract.model {

    //the presenter that created this model and receives its results
    LoginActivityContract.presenter presenter;

    public LoginActivityModelImpl(LoginActivityContract.presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoginClick() {

    }

    @Override
    public void onSignUpClick() {

    }

    @Override
    public void onForgotPasswordClick() {

        // A forgot-password click is reported as a success carrying this message.
        presenter.onLoginSuccess("Forgot Password Clicked");
    }


    @Override
    public void onGmailClick() {

        // A Gmail click is reported as a failure carrying this message.
        presenter.onLoginFailure("Gmail Clicked");
    }


}
