package com.telrivex.artproject.ui.activity.presenter;

import com.telrivex.artproject.ui.activity.contract.LoginActivityContract;
import com.telrivex.artproject.ui.activity.model.LoginActivityModelImpl;
import com.telrivex.artproject.ui.activity.view.LoginActivity;

/**
 * Class is used to Perform all Functionality which is available for view
 */
public class LoginActivityPresenterImpl implements LoginActivityContract.presenter {

    //create the object of view to perform functionality
    LoginActivityContract.view view = new LoginActivity();

    //Create the object of model class
    LoginActivityContract.model model = new LoginActivityModelImpl();


    /**
     * Click handlers here only delegate to the model, and result callbacks only delegate to the
     * view. The presenter keeps no state of its own.
     */
    @Override
    public void onLoginClick() {
        model.onLoginClick();
    }

    @Override
    public void onForgotPasswordClick() {
        model.onForgotPasswordClick();
    }

    @Override
    public void onLoginFailure(String message) {
        // Passes the message on unchanged. Gmail clicks end up here.
        view.onLoginFailure(message);
    }

    @Override
    public void onLoginSuccess(String message) {
        // Forgot-password clicks end up here with their message.
        view.onLoginSuccess(message);

    }

    @Override
    public void onGmailClick() {
        model.onGmailClick();
    }

    @Override
    public void onSignUpClick() {
        model.onSignUpClick();
    }
}
