/*
 * Starts OTP sign-up on a SignInAndUserSignUpActivity at most once per raised showToast flag. The
 * flag is cleared before the call, so later runs do nothing until it is set again.
 */
package com.Mivinex.neetaiimspreparation.customView;

import android.content.Context;

import com.Mivinex.neetaiimspreparation.loginprocess.SignInAndUserSignUpActivity;

final class OtpSignUpRunnable implements Runnable
{
    final Context cn;

    OtpSignUpRunnable(Context ct)
    {
        cn = ct;
    }

    @Override
    public void run()
    {
        if (((SignInAndUserSignUpActivity)cn).showToast)
        {
            ((SignInAndUserSignUpActivity)cn).showToast = false;
            ((SignInAndUserSignUpActivity) cn).signUpWithOTP();
        }
    }
}
