/*
 * View callback for loaded profile details, plus separate success and failure signals for a
 * profile update.
 */
package com.tordavik.carpool.mvpView;

import com.tordavik.carpool.models.ProfileDetails;

public interface ProfileDetailsMVPView extends MVPview
{
    void onProfileDetails(ProfileDetails data);

    void onProfileUpdate();

    void onProfileUpdateFailure();
}
