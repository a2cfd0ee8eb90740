/*
 * Profile screen for a searched user: a tab strip over six fragment pages, a toggle between a
 * follow and a following label, and an overflow popup menu. onCreate inflates the layout and hands
 * off to setUI, which builds the pager adapter before linking the TabLayout to the pager, so the
 * tabs come from the adapter's titles. The nested adapter keeps each page and its title in two
 * parallel lists filled in tab order. The popup reports item clicks back to this activity through
 * onMenuItemClick.
 */
package com.telrivex.artproject.ui.activity.view;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ui.fragment.view.AboutFragment;
import com.telrivex.artproject.ui.fragment.view.AchivementsFragment;
import com.telrivex.artproject.ui.fragment.view.DocumentsFragment;
import com.telrivex.artproject.ui.fragment.view.EventFragment;
import com.telrivex.artproject.ui.fragment.view.GalleryFragment;
import com.telrivex.artproject.ui.fragment.view.PortfolioSearchProfileFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchProfileActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    private ViewPager mViewpager;
    private TabLayout mTabProfile;
    private AppCompatTextView mTxtFollow, mTxtFollowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_profile);
        setUI();
    }

    private void setUI() {
        mViewpager = findViewById(R.id.viewpager);
        // The adapter must be attached before setupWithViewPager below, which reads the page count
        // and titles from it to create the tabs.
        setupViewPager(mViewpager);
        mTabProfile = findViewById(R.id.tabs);
        mTabProfile.setupWithViewPager(mViewpager);
        mTxtFollow = findViewById(R.id.txt_follow);
        mTxtFollowing = findViewById(R.id.txt_following);
        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v);
            }
        });
        // The two labels act as one toggle: tapping the visible one hides it and shows the other.
        // Only one is on screen at a time as long as the layout starts with one of them gone.
        mTxtFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTxtFollowing.setVisibility(View.VISIBLE);
                mTxtFollow.setVisibility(View.GONE);
            }
        });
        mTxtFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTxtFollowing.setVisibility(View.GONE);
                mTxtFollow.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the popup anchored to the tapped view. On API 22 and later the constructor with
     * gravity END and the MyPopupMenu style is used; older versions get the default placement and
     * style. The activity itself handles the item clicks.
     */
    public void showMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            popup = new PopupMenu(this, v, Gravity.END, 0, R.style.MyPopupMenu);
        } else {
            popup = new PopupMenu(this, v);
        }
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_follow_user, popup.getMenu());
        popup.show();
    }

    /**
     * Pages are added in tab order, so Portfolio is position 0 and Events is position 5. Every
     * fragment is created up front and held by the adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        SearchProfileActivity.ViewPagerAdapter adapter = new SearchProfileActivity.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new PortfolioSearchProfileFragment(), "Portfolio");
        adapter.addFrag(new AboutFragment(), "About");
        adapter.addFrag(new GalleryFragment(), "Gallery");
        adapter.addFrag(new DocumentsFragment(), "Documents");
        adapter.addFrag(new AchivementsFragment(), "Achivements");
        adapter.addFrag(new EventFragment(), "Events");
        viewPager.setAdapter(adapter);
    }

    /**
     * Returning false reports the menu item click as not handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * addFrag appends to both lists together, so the title at index i always names the fragment at
     * index i. getItem and getPageTitle rely on this and throw for positions outside 0 to
     * getCount()-1.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
