/*
 * Full-screen horizontal viewer for a list of GalleryPhotos, opened at an index taken from the
 * intent. The items sit in a RecyclerView with a PagerSnapHelper, so one item snaps into view at a
 * time, and playback is driven through VideoPlayerAdapter and PlayerViewAdapter. A
 * RecyclerViewScrollListener reports an index through onItemIsFirstVisibleItem. That index plays
 * its player, pauses the previous one and updates the dot indicator, which setPageViewIndicator
 * builds on first use. Players are released in onPause and resumed in onResume; the ViewPager
 * callbacks only log.
 */
package com.telrivex.artproject.ui.activity.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.GalleryPhotos;
import com.telrivex.artproject.ui.adapter.CustomPagerGallaryAdapter;
import com.telrivex.artproject.ui.adapter.PlayerViewAdapter;
import com.telrivex.artproject.ui.adapter.RecyclerViewScrollListener;
import com.telrivex.artproject.ui.adapter.VideoPlayerAdapter;

import java.util.ArrayList;

public class GalleryPhotoActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private ArrayList<GalleryPhotos> imagesArrayList;
    private ViewPager mViewPager;
    private CustomPagerGallaryAdapter mAdapter;
    private ImageView mImgBack;
    private int currentPosition;
    private RelativeLayout relativeLayout;
    public boolean isImage = true;
    private ImageView[] dots;
    private int dotsCount;
    private RecyclerViewScrollListener scrollListener;
    private VideoPlayerAdapter videoPlayerAdapter;
    private LinearLayout pager_indicator;
    private RecyclerView recyclerView;

    int[] mResources = {
            R.drawable.background_img,
            R.drawable.avatar_7,
            R.drawable.avatar_10,
            R.drawable.avatar_1,
            R.drawable.avatar_9,
            R.drawable.avatar_5,
            R.drawable.avatar_11,
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; Android throws if it is called
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gallery_photo);
        // The list goes to the adapter exactly as received, and clickPosition defaults to 0 when
        // it is absent.
        imagesArrayList = getIntent().getParcelableArrayListExtra("imageArrayList");
        currentPosition = getIntent().getIntExtra("clickPosition", 0);

        mViewPager = findViewById(R.id.viewpager);

        recyclerView = findViewById(R.id.recycler_view);
        pager_indicator = findViewById(R.id.viewPagerCountDots);
        videoPlayerAdapter = new VideoPlayerAdapter(GalleryPhotoActivity.this, imagesArrayList);
        // PagerSnapHelper settles each fling on a single item, so the horizontal list pages like a
        // pager.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(GalleryPhotoActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(videoPlayerAdapter);

        scrollListener = new RecyclerViewScrollListener() {
            @Override
            public void onItemIsFirstVisibleItem(int index) {
                // For a real index, the dots are updated. An item whose media_url is empty
                // releases every player, so no video keeps playing behind an image.
                if (index != -1) {
                    PlayerViewAdapter.Companion.playIndexThenPausePreviousPlayer(index);
                    setPageViewIndicator(index);
                    // The size check guards get on an empty list. For example, if index 2 has
                    // media_url "", every player is released right after index 2 was told to play.
                    if(imagesArrayList.size() > 0 && imagesArrayList.get(index).getMedia_url().equals("")){
                        PlayerViewAdapter.Companion.releaseAllPlayers();
                    }
                } else {
                    // For -1 the value is still passed to the player helper, but the dots keep
                    // their last state.
                    PlayerViewAdapter.Companion.playIndexThenPausePreviousPlayer(index);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        videoPlayerAdapter.SetOnItemClickListener(new VideoPlayerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView,int position, GalleryPhotos obj) {


            }
        });
        // Jumps without animation to the tapped item; the dots first appear once the scroll
        // listener reports an index.
        recyclerView.scrollToPosition(currentPosition);

        relativeLayout = findViewById(R.id.rel_gallery_img);
        // At 0.7 alpha the overlay holding the back button is partly see-through.
        relativeLayout.setAlpha(0.7f);
        mImgBack = findViewById(R.id.img_back_post);
        mImgBack.setOnClickListener((View v) -> onBackPressed());
    }

    /**
     * The first call creates one dot per adapter item and fixes dotsCount; later calls only
     * recolor them. With 5 items and position 3, dot 3 becomes selecteditem_dot and dots 0, 1, 2
     * and 4 become nonselecteditem_dot.
     */
    private void setPageViewIndicator(int currentPosition) {
        Log.d("###setPageViewIndicator", " : called");

        if(dots == null) {
            // Dots indicator added programmatically, but you can do it through xml as well.
            dotsCount = videoPlayerAdapter.getItemCount();
            dots = new ImageView[dotsCount];

            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(this);
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // These margins are raw pixels, not dp, so the spacing changes with screen
                // density.
                params.setMargins(8, 0, 8, 0);
                final int position = i;

                // Returning true consumes the touch, and any touch on a dot jumps straight to its
                // item.
                dots[i].setOnTouchListener((v, event) -> {
                    recyclerView.scrollToPosition(position);
                    return true;
                });

                pager_indicator.addView(dots[i], params);
            }

            // Current dot active
            dots[currentPosition].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        } else {
            // dotsCount was fixed on the first call, so items added to the adapter later get no
            // dots.
            for(int i = 0; i< dotsCount; i++) {
                if(i == currentPosition) {
                    dots[currentPosition].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
                } else {
                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
                }
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.d("###onPageSelected, pos ", String.valueOf(position));

        for (int i = 0; i < dotsCount; i++) {
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPause() {

        super.onPause();
        // Players are released whenever the activity leaves the foreground, and onResume asks
        // PlayerViewAdapter to resume.
        PlayerViewAdapter.Companion.releaseAllPlayers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayerViewAdapter.Companion.resumePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
