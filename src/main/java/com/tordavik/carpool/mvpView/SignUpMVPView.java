/*
 * View callback receiving the response of a successful sign-up.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.SignUpResponse;

public interface SignUpMVPView extends MVPview
{
    void onSignUpSuccess(SignUpResponse response);
}
