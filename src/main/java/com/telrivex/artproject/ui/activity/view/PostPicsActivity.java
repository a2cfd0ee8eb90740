/*
 * Reads the media list and start index from the launching Intent, clamps the index into range, and
 * shows the items through CustomVideoPlayerAdapter in a horizontal RecyclerView. A
 * RecyclerViewScrollListener reports the first visible item, and each report updates
 * currentPosition, repaints the dots through setPageViewIndicator and passes the index to
 * PlayerViewAdapter. The dots array is built on the first setPageViewIndicator call and reused
 * after that, so its length is the adapter's item count at that moment. The activity's pause and
 * resume are forwarded to PlayerViewAdapter.
 */
package com.telrivex.artproject.ui.activity.view;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostImages;
import com.telrivex.artproject.databinding.ActivityPostPicsBinding;
import com.telrivex.artproject.ui.adapter.CustomVideoPlayerAdapter;
import com.telrivex.artproject.ui.adapter.PlayerViewAdapter;
import com.telrivex.artproject.ui.adapter.RecyclerViewScrollListener;

import java.util.ArrayList;

/**
 * A post's media full screen ("imageArrayList", ArrayList<PostImages>: pictures, videos, audio,
 * documents), one page per item in a horizontal list that snaps page by page, starting at
 * "clickPosition", with a dot per page.
 */
public class PostPicsActivity extends AppCompatActivity {

    private ActivityPostPicsBinding binding;
    private ArrayList<PostImages> imagesArrayList;
    private int currentPosition;
    private ImageView[] dots;
    private int dotsCount;
    private CustomVideoPlayerAdapter customVideoPlayerAdapter;
    private RecyclerViewScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityPostPicsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This is null when the extra is missing, and the check below returns before the adapter
        // exists, so setPageViewIndicator never runs without customVideoPlayerAdapter.
        imagesArrayList = getIntent().getParcelableArrayListExtra("imageArrayList");
        currentPosition = getIntent().getIntExtra("clickPosition", 0);

        binding.imgBackPost.setOnClickListener(v -> onBackPressed());
        // The viewpager stays hidden in every case; only the RecyclerView shows pages.
        binding.viewpager.setVisibility(View.GONE);

        if (imagesArrayList == null || imagesArrayList.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Keeps the scroll target and highlighted dot on a real page. For example, with 3 items,
        // clickPosition 7 becomes min(7, 2) = 2, and -4 becomes max(0, -4) = 0.
        currentPosition = Math.max(0, Math.min(currentPosition, imagesArrayList.size() - 1));

        customVideoPlayerAdapter = new CustomVideoPlayerAdapter(this, imagesArrayList);
        SnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each fling settle on exactly one item.
        snapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(customVideoPlayerAdapter);

        scrollListener = new RecyclerViewScrollListener() {
            @Override
            public void onItemIsFirstVisibleItem(int index) {
                // On -1, currentPosition and the dots keep the last page, but the index still goes
                // to PlayerViewAdapter.
                if (index != -1) {
                    currentPosition = index;
                    setPageViewIndicator(index);
                    PlayerViewAdapter.Companion.playIndexThenPausePreviousPlayer(index);
                } else {
                    // Between two pages: nothing plays.
                    PlayerViewAdapter.Companion.playIndexThenPausePreviousPlayer(index);
                }
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);

        binding.recyclerView.scrollToPosition(currentPosition);
        // Paints the start page's dot here rather than waiting for a scroll callback.
        setPageViewIndicator(currentPosition);
    }

    /**
     * One dot per page, built on the first call; the dot of index is the selected one. Tapping a
     * dot shows its page.
     */
    private void setPageViewIndicator(int index) {
        if (dots == null) {
            // The count is fixed here; later calls only recolour the existing dots.
            dotsCount = customVideoPlayerAdapter.getItemCount();
            dots = new ImageView[dotsCount];
            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, not dp.
                params.setMargins(8, 0, 8, 0);
                // The lambda needs an effectively final copy, since i changes on each loop.
                final int position = i;
                dots[i].setOnClickListener(v -> binding.recyclerView.scrollToPosition(position));
                binding.viewPagerCountDots.addView(dots[i], params);
            }
        }
        for (int i = 0; i < dotsCount; i++) {
            // For example, with 3 dots and index 1, only dot 1 gets the selected drawable. An
            // index outside 0..dotsCount-1, such as -1, leaves every dot unselected.
            dots[i].setImageDrawable(ContextCompat.getDrawable(this,
                    i == index ? R.drawable.selecteditem_dot : R.drawable.nonselecteditem_dot));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Players are released whenever the activity leaves the foreground.
        PlayerViewAdapter.Companion.releaseAllPlayers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayerViewAdapter.Companion.resumePlayer();
    }
}
