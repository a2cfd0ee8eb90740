/*
 * Shows a profile's about section: contact details, occupation, date of birth, gender, about text,
 * join date and two lists of skills and interests. The "from" argument chooses the source. When it
 * equals "SearchProfileFrgment" the data comes from AppConstants.searchedUserProfileDetails, and
 * contact fields are masked when that profile marks its contact private. Any other value reads
 * AppConstants.userProfile. onCreateView reads the arguments before setUI, because setUI binds
 * views, fills lists and fields, and wires the click handlers. onResume repeats most of the field
 * filling, so changes made to those shared AppConstants objects while the fragment was away are
 * shown again.
 */
package com.telrivex.artproject.ui.fragment.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.Interest;
import com.telrivex.artproject.ui.adapter.SkillsAdapter;
import com.telrivex.artproject.utility.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Has no data of its own beyond its arguments. Every value shown is read from the static
 * AppConstants profile objects at the moment setUI or onResume runs.
 */
public class AboutFragment extends Fragment {

    /**
     * Inflated layout. setUI looks up every view through it, so it must be set before setUI is
     * called.
     */
    private View rootView;
    /**
     * Country picker that only displays the country taken from the phone value. setUI switches off
     * its clicks and its auto-detection.
     */
    private CountryCodePicker ccp;
    private AppCompatTextView txt_member_since;
    private AppCompatTextView user_email;
    private AppCompatTextView occupation;
    private AppCompatTextView dob;
    private AppCompatTextView gender;
    private AppCompatTextView about_me;
    private AppCompatTextView see_more;
    private AppCompatTextView user_mobile;

    RecyclerView mRclSkills;
    RecyclerView mRclInterest;
    /**
     * Skills come from this fixed array rather than from either profile, so each profile shows the
     * same three entries.
     */
    String[] skills = {"Illustrator","Graphic Design","Artist"};
    /**
     * Interest titles for the interest list. The field stays null when the chosen profile or its
     * interest list is null, and in that case the interest RecyclerView gets no adapter.
     */
    String[] interest;

    private AppCompatTextView mTxtAbout;
    private AppCompatTextView mTxtSeeMore;

    /**
     * Tracks the about text's line limit for the see-more toggle: false means five lines and true
     * means ten.
     */
    Boolean isExpanded = false;

    /**
     * Source marker from the arguments. It starts as "" so the equals checks in setUI, onResume
     * and the phone click handler take the own-profile path when no argument was given.
     */
    String from ="";
    /**
     * Interest objects of the chosen profile, from which the titles in interest are copied.
     */
    List<Interest> categoriesList;
    private AppCompatTextView tvContact;
    private LinearLayoutCompat llContact;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_about, container, false);
        // Must run before setUI, since setUI and the click handlers branch on the value of from.
        getExtras();
        setUI();
        return rootView;
    }

    /**
     * Copies the "from" argument into the field only when the arguments bundle exists and holds
     * that key. Otherwise the field keeps its default "".
     */
    private void getExtras() {
        Bundle b = getArguments();
        if (b == null) {
            return;
        }

        if (b.containsKey("from")) {
            from = b.getString("from");
        }
    }

    /**
     * Binds all views, fills the skill and interest lists, sets the about-text toggle, fills every
     * profile field from the chosen source and wires the phone and email click handlers.
     */
    private void setUI() {
        user_email=rootView.findViewById(R.id.edt_email_id);
        ccp = rootView.findViewById(R.id.ccp);
        user_mobile=rootView.findViewById(R.id.edt_mobile);
        see_more=rootView.findViewById(R.id.txt_see_more);
        occupation =rootView.findViewById(R.id.mOccupation);
        dob = rootView.findViewById(R.id.mdob);
        gender = rootView.findViewById(R.id.mgender);
        about_me = rootView.findViewById(R.id.txt_about_me);
        txt_member_since = rootView.findViewById(R.id.txt_member_since);
        mRclSkills = rootView.findViewById(R.id.recycler_view_skills);
        mRclInterest = rootView.findViewById(R.id.recycler_view_interest);
        // mTxtAbout and about_me point at the same view, txt_about_me, as do mTxtSeeMore and
        // see_more. The toggle and the visibility code below therefore act on one pair of views.
        mTxtAbout = rootView.findViewById(R.id.txt_about_me);
        mTxtSeeMore = rootView.findViewById(R.id.txt_see_more);
        tvContact = rootView.findViewById(R.id.tvContact);
        llContact = rootView.findViewById(R.id.llContact);

        // Both lists use the same adapter type fed with a String array, stacked vertically in a
        // LinearLayoutManager.
        SkillsAdapter skillsAdapter = new SkillsAdapter(getActivity(), skills);
        mRclSkills.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRclSkills.setAdapter(skillsAdapter);

        // Interest titles are copied in list order into an array of the same size. For example,
        // three Interest objects give a three-slot array of their getTitle values. An empty list
        // gives an empty array, and the list shows no rows.
        if(from.equals("SearchProfileFrgment")) {
            if (AppConstants.searchedUserProfileDetails != null && AppConstants.searchedUserProfileDetails.getUserInterest() != null) {
                categoriesList = AppConstants.searchedUserProfileDetails.getUserInterest();
                interest = new String[categoriesList.size()];
                for (int i = 0; i < categoriesList.size(); i++) {
                    interest[i] = categoriesList.get(i).getTitle();
                }
            }
        }else {
            if (AppConstants.userProfile != null && AppConstants.userProfile.getUserInterest() != null) {
                categoriesList = AppConstants.userProfile.getUserInterest();
                interest = new String[categoriesList.size()];
                for (int i = 0; i < categoriesList.size(); i++) {
                    interest[i] = categoriesList.get(i).getTitle();
                }
            }
        }

        // Disabling the picker in every way keeps it as a read-only flag next to the number.
        // Turning off auto-detection stops it from replacing the country that the phone parsing
        // below selects.
        ccp.setClickable(false);
        ccp.setCcpClickable(false);
        ccp.setEnabled(false);
        ccp.setAutoDetectedCountry(false);
        if(interest!=null) {
            SkillsAdapter interestsAdapter = new SkillsAdapter(getActivity(), interest);
            mRclInterest.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            mRclInterest.setAdapter(interestsAdapter);
        }

        // The about text starts collapsed at five lines, matching the initial isExpanded value of
        // false.
        mTxtAbout.setMaxLines(5);
        // Each tap flips isExpanded. A tap while it is true sets five lines, and a tap while it is
        // false sets ten.
        mTxtSeeMore.setOnClickListener(v -> {
            if(isExpanded){
                mTxtAbout.setMaxLines(5);
                isExpanded = false;
            }else {
                mTxtAbout.setMaxLines(10);
                isExpanded = true;
            }
        });
        // Searched-profile path. Each field falls back to "-" when its value is missing. Phone and
        // email are replaced by '*' of the same length when getIs_contact_private equals "1".
        if(from.equals("SearchProfileFrgment")) {


            if (AppConstants.searchedUserProfileDetails != null) {
                // A single builder is shared by the three phone branches. Only one branch runs per
                // call, so the builder never holds asterisks from more than one branch.
                StringBuilder bld = new StringBuilder();
                if (null != AppConstants.searchedUserProfileDetails.getPhone()) {
                    // The "code-number" form is checked first. For a value such as
                    // "91-9876543210", split("-") gives "91" and "9876543210". The second part is
                    // shown, or masked as ten '*', and the first part selects the picker country
                    // by dialing code 91.
                    if (AppConstants.searchedUserProfileDetails.getPhone().contains("-")) {
                        // Private contacts show the number masked with '*'
                        if ("1".equals(AppConstants.searchedUserProfileDetails.getIs_contact_private())) {
                            for (int i = 0; i < AppConstants.searchedUserProfileDetails.getPhone().split("-")[1].length(); i++) {
                                bld.append("*");
                            }
                            user_mobile.setText(bld);
                        } else {
                            user_mobile.setText(AppConstants.searchedUserProfileDetails.getPhone().split("-")[1]);
                        }
                        ccp.setCountryForPhoneCode(Integer.parseInt(AppConstants.searchedUserProfileDetails.getPhone().split("-")[0]));
                    } else if (AppConstants.searchedUserProfileDetails.getPhone().contains(" ")) {
                        if ("1".equals(AppConstants.searchedUserProfileDetails.getIs_contact_private())) {
                            for (int i = 0; i < AppConstants.searchedUserProfileDetails.getPhone().split(" ")[0].length(); i++) {
                                bld.append("*");
                            }
                            user_mobile.setText(bld);
                        } else {
                            user_mobile.setText(AppConstants.searchedUserProfileDetails.getPhone().substring(0, 11).trim());
                        }
                        ccp.setCountryForNameCode(AppConstants.searchedUserProfileDetails.getPhone().substring(13));
                    } else {
                        // With no dash or space, the whole phone value is shown or masked, and the
                        // picker keeps whatever country it already had.
                        if ("1".equals(AppConstants.searchedUserProfileDetails.getIs_contact_private())) {
                            for (int i = 0; i < AppConstants.searchedUserProfileDetails.getPhone().length(); i++) {
                                bld.append("*");
                            }
                            user_mobile.setText(bld);
                        } else {
                            user_mobile.setText(AppConstants.searchedUserProfileDetails.getPhone());
                        }
                    }
                } else {
                    // A null phone shows "-". The privacy flag is not consulted in that case.
                    user_mobile.setText("-");
                }
                // Email needs both the privacy flag and the email to be non-null. If the flag is
                // null, "-" is shown even when an email exists, and the view is made
                // non-clickable.
                if (AppConstants.searchedUserProfileDetails.getIs_contact_private() != null && AppConstants.searchedUserProfileDetails.getEmail() != null) {
                    if (AppConstants.searchedUserProfileDetails.getIs_contact_private().equals("1")) {
                        StringBuilder sb = new StringBuilder();
                        // This branch is reached only when an email is present, so its length
                        // can be read directly.
                        for (int i = 0; i < AppConstants.searchedUserProfileDetails.getEmail().length(); i++) {
                            sb.append("*");
                        }
                        user_email.setText(sb);
                        user_email.setClickable(false);
                    } else {
                        if (null != AppConstants.searchedUserProfileDetails.getEmail()) {
                            // The email view is made clickable only when the address is shown
                            // unmasked.
                            user_email.setClickable(true);
                            user_email.setText(AppConstants.searchedUserProfileDetails.getEmail());
                        } else {
                            user_email.setText("-");
                            user_email.setClickable(false);
                        }
                    }
                } else {
                    user_email.setText("-");
                    user_email.setClickable(false);
                }
                // Occupation and date of birth count an empty string as missing and show "-".
                // Gender on this path checks only for null, so an empty gender is shown as empty
                // text.
                if (AppConstants.searchedUserProfileDetails.getOccupation() != null && !AppConstants.searchedUserProfileDetails.getOccupation().equals("")) {
                    occupation.setText(AppConstants.searchedUserProfileDetails.getOccupation());
                } else {
                    occupation.setText("-");
                }
                if (AppConstants.searchedUserProfileDetails.getDob() != null && !AppConstants.searchedUserProfileDetails.getDob().equals("")) {
                    dob.setText(AppConstants.searchedUserProfileDetails.getDob());
                } else {
                    dob.setText("-");
                }

                if (null != AppConstants.searchedUserProfileDetails.getGender()) {
                    gender.setText(AppConstants.searchedUserProfileDetails.getGender());
                } else {
                    gender.setText("-");
                }

                // TextUtils.isEmpty covers both null and "". The see-more link is hidden together
                // with the about text, so the toggle cannot appear without text to expand.
                if (!TextUtils.isEmpty(AppConstants.searchedUserProfileDetails.getAbout_me())) {
                    see_more.setVisibility(View.VISIBLE);
                    about_me.setVisibility(View.VISIBLE);
                    about_me.setText(AppConstants.searchedUserProfileDetails.getAbout_me());
                } else {
                    see_more.setVisibility(View.GONE);
                    about_me.setVisibility(View.GONE);
                }

                if (null != AppConstants.searchedUserProfileDetails.getGender()) {
                    gender.setText(AppConstants.searchedUserProfileDetails.getGender());
                } else {
                    gender.setText("-");
                }
                // The join date is reformatted only when it contains a space. The text before the
                // space is parsed as "yyyy-MM-dd" and written as "dd MMM yyyy", with the month
                // name in the default locale.
                if (null != AppConstants.searchedUserProfileDetails.getUser_created_at()) {
                    try {
                        if (AppConstants.searchedUserProfileDetails.getUser_created_at().contains(" ")) {
                            String strCurrentDate = AppConstants.searchedUserProfileDetails.getUser_created_at().split(" ")[0];
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            Date newDate = format.parse(strCurrentDate);
                            format = new SimpleDateFormat("dd MMM yyyy");
                            String date = format.format(newDate);
                            txt_member_since.setText("Member Since: " + date);
                        } else {
                            // A value with no space is shown exactly as received.
                            txt_member_since.setText("Member Since: " + AppConstants.searchedUserProfileDetails.getUser_created_at());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        txt_member_since.setText("Member Since: " + AppConstants.searchedUserProfileDetails.getUser_created_at());
                    }
                } else {
                    // A missing join date shows just "-", without the "Member Since: " prefix.
                    txt_member_since.setText("-");
                }
            }

        }else {
            // Own-profile path. Phone and email are always shown unmasked and no privacy flag is
            // read. Gender here treats "" as missing, unlike the searched path.
            if (AppConstants.userProfile != null) {

                if (null != AppConstants.userProfile.getPhone()) {
                    if (AppConstants.userProfile.getPhone().contains("-")) {
                        // The dash and space forms are parsed the same way as on the searched
                        // path: the number after the dash and the code before it, or the first 11
                        // characters and the name code from index 13.
                        user_mobile.setText(AppConstants.userProfile.getPhone().split("-")[1]);
                        ccp.setCountryForPhoneCode(Integer.parseInt(AppConstants.userProfile.getPhone().split("-")[0]));
                    } else if (AppConstants.userProfile.getPhone().contains(" ")) {
                        user_mobile.setText(AppConstants.userProfile.getPhone().substring(0, 11).trim());
                        ccp.setCountryForNameCode(AppConstants.userProfile.getPhone().substring(13));
                    } else {
                        user_mobile.setText(AppConstants.userProfile.getPhone());
                    }
                } else {
                    user_mobile.setText("-");
                }

                // Email on this path is checked only for null and does not change the view's
                // clickable state.
                if (null != AppConstants.userProfile.getEmail()) {
                    user_email.setText(AppConstants.userProfile.getEmail());
                } else {
                    user_email.setText("-");
                }

                if (AppConstants.userProfile.getOccupation() != null && !AppConstants.userProfile.getOccupation().equals("")) {
                    occupation.setText(AppConstants.userProfile.getOccupation());
                } else {
                    occupation.setText("-");
                }

                if (AppConstants.userProfile.getDob() != null && !AppConstants.userProfile.getDob().equals("")) {
                    dob.setText(AppConstants.userProfile.getDob());
                } else {
                    dob.setText("-");
                }

                if (null != AppConstants.userProfile.getGender() && !AppConstants.userProfile.getGender().equals("")) {
                    gender.setText(AppConstants.userProfile.getGender());
                } else {
                    gender.setText("-");
                }
                if (!TextUtils.isEmpty(AppConstants.userProfile.getAbout_me())) {
                    see_more.setVisibility(View.VISIBLE);
                    about_me.setVisibility(View.VISIBLE);
                    about_me.setText(AppConstants.userProfile.getAbout_me());
                } else {
                    see_more.setVisibility(View.GONE);
                    about_me.setVisibility(View.GONE);
                }

                // The same join-date handling as the searched path, read from getCreated_at
                // instead of getUser_created_at.
                if (null != AppConstants.userProfile.getCreated_at()) {
                    try {
                        if (AppConstants.userProfile.getCreated_at().contains(" ")) {
                            String strCurrentDate = AppConstants.userProfile.getCreated_at().split(" ")[0];
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            Date newDate = format.parse(strCurrentDate);
                            format = new SimpleDateFormat("dd MMM yyyy");
                            String date = format.format(newDate);
                            txt_member_since.setText("Member Since: " + date);
                        } else {
                            txt_member_since.setText("Member Since: " + AppConstants.userProfile.getCreated_at());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        txt_member_since.setText("Member Since: " + AppConstants.userProfile.getCreated_at());
                    }
                } else {
                    txt_member_since.setText("-");
                }
            }
        }
        // Dialing works only on the searched path, only when the profile object exists, its
        // contact flag is not "1" and its phone is non-null. Any other tap returns without doing
        // anything.
        user_mobile.setOnClickListener(v -> {


            if(from.equals("SearchProfileFrgment")) {
                if (AppConstants.searchedUserProfileDetails != null) {
                    if (!"1".equals(AppConstants.searchedUserProfileDetails.getIs_contact_private())
                            && AppConstants.searchedUserProfileDetails.getPhone() != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Only the dashes are removed for dialing, so "code-number" becomes one
                        // digit run; the space-separated form dials only its shown number part.
                        // Dialing is offered only
                        // for a searched profile whose contact is not private. Taps on the
                        // signed-in user's own number do nothing.
                        String phone = AppConstants.searchedUserProfileDetails.getPhone();
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call, so no call permission is needed. For example,
                        // "91-9876543210" becomes "tel:919876543210".
                        intent.setData(Uri.parse("tel:" + (!phone.contains("-") && phone.contains(" ") ? phone.substring(0, 11).trim() : phone.replace("-", ""))));
                        startActivity(intent);
                    }
                }
            }
        });

        user_email.setOnClickListener(v -> {
        });

    }

    /**
     * Runs after onCreateView each time the fragment becomes visible. It refreshes phone, email,
     * occupation, date of birth, gender and about text from the same source as setUI. The join
     * date, the lists and the click handlers are left as setUI set them.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The value of from is the same as at creation, because getExtras runs only from
        // onCreateView.
        if(from.equals("SearchProfileFrgment")) {


            // Repeats the searched-profile field filling from setUI, including the masking when
            // the contact flag is "1" and the clickable state of the email view.
            if (AppConstants.searchedUserProfileDetails != null) {
                StringBuilder bld = new StringBuilder();
                if (null != AppConstants.searchedUserProfileDetails.getPhone()) {
                    if (AppConstants.searchedUserProfileDetails.getPhone().contains("-")) {
                        if ("1".equals(AppConstants.searchedUserProfileDetails.getIs_contact_private())) {
                            for (int i = 0; i < AppConstants.searchedUserProfileDetails.getPhone().split("-")[1].length(); i++) {
                                bld.append("*");
                            }
                            user_mobile.setText(bld);
                        } else {
                            user_mobile.setText(AppConstants.searchedUserProfileDetails.getPhone().split("-")[1]);
                        }
                        ccp.setCountryForPhoneCode(Integer.parseInt(AppConstants.searchedUserProfileDetails.getPhone().split("-")[0]));
                    } else if (AppConstants.searchedUserProfileDetails.getPhone().contains(" ")) {
                        if ("1".equals(AppConstants.searchedUserProfileDetails.getIs_contact_private())) {
                            for (int i = 0; i < AppConstants.searchedUserProfileDetails.getPhone().split(" ")[0].length(); i++) {
                                bld.append("*");
                            }
                            user_mobile.setText(bld);
                        } else {
                            user_mobile.setText(AppConstants.searchedUserProfileDetails.getPhone().substring(0, 11).trim());
                        }
                        // As in setUI, the picker country is taken from index 13 onward of a
                        // space-separated phone value.
                        ccp.setCountryForNameCode(AppConstants.searchedUserProfileDetails.getPhone().substring(13));
                    } else {
                        if ("1".equals(AppConstants.searchedUserProfileDetails.getIs_contact_private())) {
                            for (int i = 0; i < AppConstants.searchedUserProfileDetails.getPhone().length(); i++) {
                                bld.append("*");
                            }
                            user_mobile.setText(bld);
                        } else {
                            user_mobile.setText(AppConstants.searchedUserProfileDetails.getPhone());
                        }
                    }
                } else {
                    user_mobile.setText("-");
                }
                // A null privacy flag again forces "-" for the email, whatever the address holds.
                if (AppConstants.searchedUserProfileDetails.getIs_contact_private() != null && AppConstants.searchedUserProfileDetails.getEmail() != null) {
                    if (AppConstants.searchedUserProfileDetails.getIs_contact_private().equals("1")) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < AppConstants.searchedUserProfileDetails.getEmail().length(); i++) {
                            sb.append("*");
                        }
                        user_email.setText(sb);
                        user_email.setClickable(false);
                    } else {
                        if (null != AppConstants.searchedUserProfileDetails.getEmail()) {
                            user_email.setClickable(true);
                            user_email.setText(AppConstants.searchedUserProfileDetails.getEmail());
                        } else {
                            user_email.setText("-");
                            user_email.setClickable(false);
                        }
                    }
                } else {
                    user_email.setText("-");
                    user_email.setClickable(false);
                }
                if (AppConstants.searchedUserProfileDetails.getOccupation() != null && !AppConstants.searchedUserProfileDetails.getOccupation().equals("")) {
                    occupation.setText(AppConstants.searchedUserProfileDetails.getOccupation());
                } else {
                    occupation.setText("-");
                }
                if (AppConstants.searchedUserProfileDetails.getDob() != null && !AppConstants.searchedUserProfileDetails.getDob().equals("")) {
                    dob.setText(AppConstants.searchedUserProfileDetails.getDob());
                } else {
                    dob.setText("-");
                }

                if (null != AppConstants.searchedUserProfileDetails.getGender()) {
                    gender.setText(AppConstants.searchedUserProfileDetails.getGender());
                } else {
                    gender.setText("-");
                }

                if (!TextUtils.isEmpty(AppConstants.searchedUserProfileDetails.getAbout_me())) {
                    see_more.setVisibility(View.VISIBLE);
                    about_me.setVisibility(View.VISIBLE);
                    about_me.setText(AppConstants.searchedUserProfileDetails.getAbout_me());
                } else {
                    see_more.setVisibility(View.GONE);
                    about_me.setVisibility(View.GONE);
                }
            }
        }else {
            // Repeats the own-profile field filling from setUI with no masking. Empty strings
            // count as missing for occupation, date of birth and gender.
            if (AppConstants.userProfile != null) {

                if (null != AppConstants.userProfile.getPhone()) {
                    if (AppConstants.userProfile.getPhone().contains("-")) {
                        user_mobile.setText(AppConstants.userProfile.getPhone().split("-")[1]);
                        ccp.setCountryForPhoneCode(Integer.parseInt(AppConstants.userProfile.getPhone().split("-")[0]));
                    } else if (AppConstants.userProfile.getPhone().contains(" ")) {
                        user_mobile.setText(AppConstants.userProfile.getPhone().substring(0, 11).trim());
                        ccp.setCountryForNameCode(AppConstants.userProfile.getPhone().substring(13));
                    } else {
                        user_mobile.setText(AppConstants.userProfile.getPhone());
                    }
                } else {
                    user_mobile.setText("-");
                }

                // Only a null email falls back to "-". An empty address is set as empty text.
                if (null != AppConstants.userProfile.getEmail()) {
                    user_email.setText(AppConstants.userProfile.getEmail());
                } else {
                    user_email.setText("-");
                }

                if (AppConstants.userProfile.getOccupation() != null && !AppConstants.userProfile.getOccupation().equals("")) {
                    occupation.setText(AppConstants.userProfile.getOccupation());
                } else {
                    occupation.setText("-");
                }

                if (AppConstants.userProfile.getDob() != null && !AppConstants.userProfile.getDob().equals("")) {
                    dob.setText(AppConstants.userProfile.getDob());
                } else {
                    dob.setText("-");
                }

                if (null != AppConstants.userProfile.getGender() && !AppConstants.userProfile.getGender().equals("")) {
                    gender.setText(AppConstants.userProfile.getGender());
                } else {
                    gender.setText("-");
                }
                if (!TextUtils.isEmpty(AppConstants.userProfile.getAbout_me())) {
                    see_more.setVisibility(View.VISIBLE);
                    about_me.setVisibility(View.VISIBLE);
                    about_me.setText(AppConstants.userProfile.getAbout_me());
                } else {
                    see_more.setVisibility(View.GONE);
                    about_me.setVisibility(View.GONE);
                }
            }
        }
    }
}
