/*
 * Shows a post's attachments full screen as a horizontally paged list, one item per page, with a
 * row of dots marking the current page. The attachments and the starting position come from intent
 * extras; when the list is absent or empty, the list view stays hidden. A scroll listener reports
 * the first visible item, which moves the highlighted dot. It also tells PlayerViewAdapter either
 * to play that item and pause the previous one, or to release every player. Players resume in
 * onResume and are all released in onPause.
 */
package com.telrivex.artproject.ui.activity.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostAttachment;
import com.telrivex.artproject.ui.adapter.CustomVideoPlayer;
import com.telrivex.artproject.ui.adapter.PlayerViewAdapter;
import com.telrivex.artproject.ui.adapter.PreviewCustomPagerAdapter;
import com.telrivex.artproject.ui.adapter.PreviewCustomVideoPlayerAdapter;
import com.telrivex.artproject.ui.adapter.RecyclerViewScrollListener;

import java.util.ArrayList;

public class PreviewPostPicsActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener , PreviewCustomPagerAdapter.ItemClickListener {

    private PreviewCustomPagerAdapter mAdapter;
    ViewPager mViewPager;
    private LinearLayout pager_indicator;
    private int dotsCount;
    private ImageView[] dots;
    private RecyclerView recyclerView;
    private RecyclerViewScrollListener scrollListener;
    CardView cardView;
    private RelativeLayout relativeLayout;
    private ImageView mImgBack;
    private ArrayList<PostAttachment> previewAttachments;
    private PreviewCustomVideoPlayerAdapter previewCustomVideoPlayerAdapter;

    int [] mResources ={
            R.drawable.background_img,
            R.drawable.avatar_7,
            R.drawable.avatar_10,
            R.drawable.avatar_1,
            R.drawable.avatar_9,
            R.drawable.avatar_5,
            R.drawable.avatar_11
    };
    /**
     * Start position taken from the "clickPosition" extra, 0 when absent.
     */
    int currentPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and the full-screen flags come before setContentView, as
        // requestWindowFeature requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_post_pics);

        Bundle bundle = getIntent().getBundleExtra("bundleImage");
        previewAttachments = getIntent().getParcelableArrayListExtra("imageArrayList");
        currentPosition = getIntent().getIntExtra("clickPosition",0);

        mViewPager = findViewById(R.id.viewpager);
        pager_indicator = findViewById(R.id.viewPagerCountDots);

        //RecyclerView
        recyclerView = findViewById(R.id.recycler_view);
        // Hidden by default and shown only when at least one attachment was passed.
        recyclerView.setVisibility(View.GONE);
        if (previewAttachments != null && previewAttachments.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            previewCustomVideoPlayerAdapter  = new PreviewCustomVideoPlayerAdapter (this, previewAttachments);

            // Snap to one page at a time
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(previewCustomVideoPlayerAdapter);

            scrollListener=new RecyclerViewScrollListener() {
                @Override
                public void onItemIsFirstVisibleItem(int index) {
                    // A -1 index, meaning no first visible item, skips the dots and is passed
                    // straight to playIndexThenPausePreviousPlayer.
                    if (index != -1) {
                        setPageViewIndicator(index);
                        if (previewAttachments.size()>0){
                            PostAttachment a = previewAttachments.get(index);
                            // An attachment whose URI is the empty string releases every player.
                            if(a.getUri().toString().equals(""))
                                PlayerViewAdapter.Companion.releaseAllPlayers();
                            else
                                PlayerViewAdapter.Companion.playIndexThenPausePreviousPlayer(index);
                        }

                    } else {
                        PlayerViewAdapter.Companion.playIndexThenPausePreviousPlayer(index);
                    }

                }
            };
            recyclerView.addOnScrollListener(scrollListener);

            previewCustomVideoPlayerAdapter.SetOnItemClickListener((view, post) -> {
                // Only attachments whose type starts with "document" react to a click; they open
                // as PDF through a chooser, with read access to the URI granted to the chosen app.
                if (post.getType().startsWith("document")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(String.valueOf(post.getUri())), "application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intent1 = Intent.createChooser(intent, "Open File");
                    try {
                        startActivity(intent1);
                    }catch (ActivityNotFoundException e) {
                        // No app available to open the document
                    }
                }

            });
            // Jumps to the clicked attachment, then builds the dot row with the first dot marked.
            recyclerView.scrollToPosition(currentPosition);
            setPageViewIndicator(0);
        }


        relativeLayout = findViewById(R.id.rel_post_pics);
        mImgBack = findViewById(R.id.img_back_post);
        // The header overlay is drawn at 70% opacity over the media.
        relativeLayout.setAlpha(0.7f);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    /**
     * Builds the dot row on the first call and only recolors it afterwards, so dotsCount and dots
     * are fixed by the adapter's item count at that moment; index must be below that count.
     */
    private void setPageViewIndicator(int index) {
        Log.d("###setPageViewIndicator"," : called");
        if (dots == null) {
            dotsCount = previewCustomVideoPlayerAdapter.getItemCount();
            dots = new ImageView[dotsCount];
            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(this);
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);
                final int finalI = i;
                // Touching a dot scrolls straight to its page and consumes the event.
                dots[i].setOnTouchListener((view, motionEvent) -> {
                    recyclerView.scrollToPosition(finalI);
                    return true;
                });
                pager_indicator.addView(dots[i], params);
            }
            dots[index].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        } else {
            // With 4 dots and index 2, dots 0, 1 and 3 get the unselected drawable and dot 2 the
            // selected one.
            for (int i = 0; i < dotsCount; i++) {
                if (i == index) {
                    dots[index].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
                } else {
                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
                }
            }
        }
    }

  @Override
    public void onPageSelected(int i) {
        Log.d("###onPageSelected, pos ", String.valueOf(i));
        // Resets every dot, then stops the pager adapter's player for images and plays it for any
        // other type, before marking the selected dot; dots must already be built and i must be
        // within previewAttachments.
        for (int j = 0; j < dotsCount; j++) {
            dots[j].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }

        PreviewCustomPagerAdapter myPagerAdapter = (PreviewCustomPagerAdapter)mViewPager.getAdapter();

        if(previewAttachments.get(i).getType().startsWith("image"))
            myPagerAdapter.stopPlayer();
        else
            myPagerAdapter.playPlayer();

        dots[i].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void stopPlayer(CustomVideoPlayer videoPlayer, boolean allPlayerHide) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counterpart of onPause: players released there are resumed through PlayerViewAdapter
        // when the screen returns.
        PlayerViewAdapter.Companion.resumePlayer();
    }

 @Override
    protected void onPause() {
        super.onPause();
        PlayerViewAdapter.Companion.releaseAllPlayers();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

}
