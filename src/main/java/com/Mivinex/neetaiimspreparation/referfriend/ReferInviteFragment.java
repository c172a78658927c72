/*
 * Shows the invite page of refer-a-friend and shares a referral link through the system share
 * sheet. The link is made from the domain prefix, the stored user id and the app refer code. The
 * invite button rebuilds the link on each click and logs an analytics event. It then sends the
 * link after a fixed prefix text as a plain-text ACTION_SEND intent.
 */
package com.Mivinex.neetaiimspreparation.referfriend;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.utility.Device_info;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;

public class ReferInviteFragment extends Fragment {
    String appUrl;
    String refferedText;
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.fragment_invite_friend, container, false);
        // The views are set up in onCreateView, so the view field must be assigned before intview
        // runs.
        intview();
        return view;
    }

    private void intview() {

        TextView btn_invite_firend = (TextView) view.findViewById(R.id.btn_invite_firend);
         ImageView iv_refer_friend=(ImageView)view.findViewById(R.id.iv_refer_friend);
        btn_invite_firend.setText(LanguageConstants.invite_frnd);
        SharedPreferences pref = SharedPrefrences.getPreferences(getActivity());
        refferedText = LanguageConstants. REFER_A_FRIEND_PREFIX_TEXT_NEET + "\n ";

         // The link takes the form prefix + "userreferral/" + user id + "/" + refer code. For
         // example, user 42 gives ".../userreferral/42/" followed by the code.
         appUrl = PPUConstants.fetchPrefixDomainName(getActivity()) + "userreferral/" + pref.getString(PPUConstants.USERID, "") + "/" + PPUConstants.APP_REFER_CODE;

        // Tablets get a separate drawable for the referral image, and phones get the standard one.
        if(Device_info.isTablet(getActivity())){
            iv_refer_friend.setImageResource(R.drawable.neet_refer_friend_tab);
        }else{
            iv_refer_friend.setImageResource(R.drawable.neet_refer_friend);
        }

        btn_invite_firend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                SharedPreferences pref = SharedPrefrences.getPreferences(getActivity());
                // The link is rebuilt from preferences at click time, so it uses the user id
                // stored at that moment rather than the one read when the view was created.
                String shareUrl = PPUConstants.fetchPrefixDomainName(getActivity())  + "userreferral/" + pref.getString(PPUConstants.USERID, "") + "/" + PPUConstants.APP_REFER_CODE;
                String shareText = LanguageConstants.REFER_A_FRIEND_PREFIX_TEXT_NEET + "\n ";
                // The analytics event is logged with the hosting activity's class name before the
                // share sheet opens.
                StaticUtilCommon.setFireBaseEvents("invite_friends", "When user click on invites friends", getActivity().getClass().getSimpleName(), "");


                // The prefix text ends with a newline and a space, so the link appears on its own
                // line in the shared message.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText + shareUrl);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });



    }
}
