/*
 * Shows a like button that, when tapped, loads the clap GIF resource into a GifImageView and hides
 * the button.
 */
package com.telrivex.artproject.ui.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.telrivex.artproject.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifActivity extends AppCompatActivity {
    private AppCompatImageView mImgLikeFill;
    private AppCompatImageView mImgLike;
    private GifImageView mImgLikeGif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        setUI();
    }

    private void setUI() {
        mImgLikeFill = findViewById(R.id.img_like_fill);
        mImgLikeGif = findViewById(R.id.img_like_gif);
        mImgLike = findViewById(R.id.img_like);

        mImgLike.setOnClickListener((View v) -> {
            // If building the GifDrawable throws IOException, the stack trace is printed and null
            // is set on the view, so no animation shows.
            GifDrawable gifFromResource = null;
            try {
                gifFromResource = new GifDrawable(getResources(), R.drawable.clap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mImgLikeGif.setImageDrawable(gifFromResource);
            // The button stays hidden after the first tap; nothing in this class shows it again.
            mImgLike.setVisibility(View.GONE);

        });
    }
}
