/*
 * Profile screen with tabs bound to a ViewPager and an overflow menu whose edit-profile item opens
 * UpdateProfileActivity with a fade transition.
 */
package com.telrivex.artproject.ui.activity.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrivex.artproject.R;

public class ProfileActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    private ViewPager viewPager;
    private TabLayout tabLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        setUI();
    }

    private void setUI() {
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        // Tabs take their titles and count from the pager's adapter, so they follow whatever
        // adapter the pager holds.
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.menu).setOnClickListener(v -> {
            showMenu(v);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    public void showMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);

        // From API 22 the popup uses the constructor that sets end gravity and the MyPopupMenu
        // style; the instance created above is replaced in both branches.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
            popup = new PopupMenu(ProfileActivity.this, v, Gravity.END, 0, R.style.MyPopupMenu);
        }else {
            popup = new PopupMenu(this, v);
        }

        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.overflow);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the click as handled; any other item returns false and is left to
        // default handling.
        switch (item.getItemId()) {
            case R.id.nav_edit_profile:
                Intent intent = new Intent(this, UpdateProfileActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                return true;
            default:
                return false;
        }
    }
}
