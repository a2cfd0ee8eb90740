package com.telrivex.artproject.ui.activity.presenter;

import com.telrivex.artproject.ui.activity.contract.LoginActivityContract;
import com.telrivex.artproject.ui.activity.model.LoginActivityModelImpl;

/**
 * Class is used to Perform all Functionality which is available for view
 */
public class LoginActivityPresenterImpl implements LoginActivityContract.presenter {

    //the view this presenter serves, handed in by the screen that creates it
    LoginActivityContract.view view;

    //Create the object of model class, reporting back to this presenter
    LoginActivityContract.model model = new LoginActivityModelImpl(this);

    public LoginActivityPresenterImpl(LoginActivityContract.view view) {
        this.view = view;
    }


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
