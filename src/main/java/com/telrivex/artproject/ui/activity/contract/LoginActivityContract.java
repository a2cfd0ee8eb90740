package com.telrivex.artproject.ui.activity.contract;

/**
 * Interface Login Activity which contain all Functionalities of Login Activity
 */
public interface LoginActivityContract {

    //It is used to communiate between view and presenter
    interface view{
        /**
         * Receives whatever message the presenter forwards from the model.
         */
        void onLoginSuccess(String message);

        void onLoginFailure(String message);

    }

    //It is used to communicate between Presenter and Model
    interface presenter{

        void onLoginClick();

        void onSignUpClick();

        void onForgotPasswordClick();

        /**
         * The model reports outcomes through these two methods, and the presenter passes them on
         * to the view.
         */
        void onLoginFailure(String message);

        void onLoginSuccess(String message);

        void onGmailClick();

    }


    //It is used to implement all the functionality
    interface model{
        void onLoginClick();

        void onSignUpClick();

        void onForgotPasswordClick();



        void onGmailClick();
    }


}
