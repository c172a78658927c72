/*
 * Shows the static how-it-works page of the refer-a-friend screen. onCreateView inflates the
 * layout, and once the view exists each of its text views gets its text from LanguageConstants
 * rather than from layout resources.
 */
package com.Mivinex.neetaiimspreparation.referfriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;

public class HowItWorkFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_refer_firnd_hwz_work, container, false);


        return rootView;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up in onViewCreated, after inflation, so each id must exist in this
        // layout or the matching setText call below fails with a null view.
        TextView referfriendtext=(TextView)view.findViewById(R.id.refer_freind_text);

        TextView yeouearntxt=(TextView)view.findViewById(R.id.you_earn_txt);
        TextView referyourfriendstxt=(TextView)view.findViewById(R.id.txt_refer_your_friends);
        TextView youearntooTXT=(TextView)view.findViewById(R.id.txt_you_earn_too);
        TextView refer_frnds=(TextView)view.findViewById(R.id.txt_refer_frnds);
        TextView refer7days=(TextView)view.findViewById(R.id.refer_7days);
        TextView terms_and_conditions=(TextView)view.findViewById(R.id.terms_and_conditions);
        TextView terms_refer=(TextView) view.findViewById(R.id.terms_refer);

        terms_refer.setText(LanguageConstants.terms_refer);

        terms_and_conditions.setText(LanguageConstants.terms_and_conditions);

        refer7days.setText(LanguageConstants.refer_7days);
        // This label and referyourfriendstxt further down both show the same refer_your_friends
        // text.
        refer_frnds.setText(LanguageConstants.refer_your_friends);



        youearntooTXT.setText(LanguageConstants.you_earn);

        yeouearntxt.setText(LanguageConstants.you_earn_txt);
        referyourfriendstxt.setText(LanguageConstants.refer_your_friends);
        // The heading uses the NEET/AIIMS-specific invite text, unlike the generic labels above.
        referfriendtext.setText(LanguageConstants.refer_invite_neet_aiims);

    }
}
