package com.telrivex.artproject.ui.activity.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostImages;
import com.telrivex.artproject.databinding.ActivityPostPicsBinding;
import com.telrivex.artproject.ui.adapter.CustomVideoPlayerAdapter;
import com.telrivex.artproject.ui.adapter.PlayerViewAdapter;
import com.telrivex.artproject.ui.adapter.RecyclerViewScrollListener;

import java.util.ArrayList;

/**
 * A post's media full screen, one page per item, starting at the tapped one, with a dot per
 * page. The items come as "imageArrayList" (ArrayList<PostImages>: pictures, videos, audio,
 * documents) or, for the fixed demo grids, as "imageResources" (ArrayList<Integer> of drawable
 * ids); "clickPosition" is the page to start on.
 */
public class PostPicsActivity extends AppCompatActivity {

    private ActivityPostPicsBinding binding;
    private ArrayList<PostImages> imagesArrayList;
    private ArrayList<Integer> imageResources;
    private int currentPosition;
    private ImageView[] dots;
    private int dotsCount;
    private CustomVideoPlayerAdapter customVideoPlayerAdapter;
    private RecyclerViewScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityPostPicsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imagesArrayList = getIntent().getParcelableArrayListExtra("imageArrayList");
        imageResources = getIntent().getIntegerArrayListExtra("imageResources");
        currentPosition = getIntent().getIntExtra("clickPosition", 0);

        binding.imgBackPost.setOnClickListener(v -> onBackPressed());

        if (imagesArrayList != null && !imagesArrayList.isEmpty()) {
            setMediaPages();
        } else if (imageResources != null && !imageResources.isEmpty()) {
            setPicturePages();
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.GONE);
        }
    }

    /**
     * PostImages pages: a horizontal RecyclerView snapping one page at a time, videos played by
     * the page's PlayerView.
     */
    private void setMediaPages() {
        binding.viewpager.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        currentPosition = clamp(currentPosition, imagesArrayList.size());

        customVideoPlayerAdapter = new CustomVideoPlayerAdapter(this, imagesArrayList);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(customVideoPlayerAdapter);

        scrollListener = new RecyclerViewScrollListener() {
            @Override
            public void onItemIsFirstVisibleItem(int index) {
                if (index != -1) {
                    currentPosition = index;
                    setPageViewIndicator(index);
                } else {
                    // Between two pages: nothing plays.
                    PlayerViewAdapter.Companion.playIndexThenPausePreviousPlayer(index);
                }
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);

        binding.recyclerView.scrollToPosition(currentPosition);
        setPageViewIndicator(currentPosition);
    }

    /**
     * Drawable pages: the layout's ViewPager with one picture per page.
     */
    private void setPicturePages() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.viewpager.setVisibility(View.VISIBLE);
        currentPosition = clamp(currentPosition, imageResources.size());

        binding.viewpager.setAdapter(new PicturePagerAdapter(this, imageResources));
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                setPageViewIndicator(position);
            }
        });
        binding.viewpager.setCurrentItem(currentPosition, false);
        setPageViewIndicator(currentPosition);
    }

    private static int clamp(int position, int size) {
        return Math.max(0, Math.min(position, size - 1));
    }

    private int getPageCount() {
        if (customVideoPlayerAdapter != null) {
            return customVideoPlayerAdapter.getItemCount();
        }
        return imageResources == null ? 0 : imageResources.size();
    }

    /**
     * One dot per page, built on the first call; the dot of index is the selected one. Touching a
     * dot shows its page.
     */
    private void setPageViewIndicator(int index) {
        if (dots == null) {
            dotsCount = getPageCount();
            dots = new ImageView[dotsCount];
            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(this);
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.nonselecteditem_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);
                final int position = i;
                dots[i].setOnClickListener(v -> showPage(position));
                binding.viewPagerCountDots.addView(dots[i], params);
            }
        }
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(ContextCompat.getDrawable(this,
                    i == index ? R.drawable.selecteditem_dot : R.drawable.nonselecteditem_dot));
        }
    }

    private void showPage(int position) {
        if (customVideoPlayerAdapter != null) {
            binding.recyclerView.scrollToPosition(position);
        } else {
            binding.viewpager.setCurrentItem(position);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayerViewAdapter.Companion.releaseAllPlayers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayerViewAdapter.Companion.resumePlayer();
    }

    /**
     * One full-screen picture per page from drawable ids.
     */
    private static class PicturePagerAdapter extends PagerAdapter {

        private final Context mContext;
        private final ArrayList<Integer> pictures;

        PicturePagerAdapter(Context context, ArrayList<Integer> pictures) {
            this.mContext = context;
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(mContext).load(pictures.get(position)).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
