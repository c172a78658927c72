/*
 * Sign-in screen callbacks, each taking an email or a screen name to choose which fields to show.
 */
package com.Mivinex.neetaiimspreparation.Interface;

public interface UserSignInInterface {
     void showFacebookGoogleLogin(String email);
     void showOthersFields(String screen);
     void showOthersFieldsnew(String screen);
     void showPasswordScreenFields(String email);
}
