/*
 * Shows the GalleryPhotos list passed in the launching intent as a horizontal carousel that snaps
 * one page at a time, opening at the tapped position, with a row of dots that marks the current
 * page. onCreate inflates the layout and then calls findViews, which reads the intent extras and
 * views before calling setAdapter. setAdapter wires the adapter, the snap helper, the scroll
 * listener and the first dot row. That order matters because setAdapter and setPageViewIndicator
 * dereference recyclerView and mAdapter with !!. Each reported first visible item updates
 * currentPosition, redraws the dots and hands playback to PlayerViewAdapter's static calls, which
 * the pause and resume callbacks also use.
 */
package com.telrivex.artproject.ui.activity.view

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.telrivex.artproject.R
import com.telrivex.artproject.api.model.GalleryPhotos
import com.telrivex.artproject.ui.adapter.PlayerViewAdapter
import com.telrivex.artproject.ui.adapter.RecyclerViewScrollListener
import com.telrivex.artproject.ui.adapter.VideoPlayerAdapter

import java.util.ArrayList

class GalleryActivity : AppCompatActivity() {

    private var modelList = ArrayList<GalleryPhotos>()
    private var recyclerView: RecyclerView? = null
    private lateinit var scrollListener: RecyclerViewScrollListener
    private var mAdapter: VideoPlayerAdapter? = null
    private var pagerIndicator: LinearLayout? = null
    private var dotsCount: Int? = null
    private var currentPosition: Int = 0
    private var mImgBack: ImageView? = null
    private var rel_gallery_img: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_photo)
        findViews()
    }

    private fun findViews() {
        // The intent must carry "imageArrayList", or !! throws here, while "clickPosition" falls
        // back to 0, the first item.
        modelList = intent.getParcelableArrayListExtra("imageArrayList")!!
        currentPosition = intent.getIntExtra("clickPosition", 0)
        recyclerView = findViewById(R.id.recycler_view)
        pagerIndicator = findViewById(R.id.viewPagerCountDots)

        mImgBack = findViewById(R.id.img_back_post)
        mImgBack?.setOnClickListener {
            onBackPressed()
        }

        rel_gallery_img = findViewById(R.id.rel_gallery_img)
        setAdapter()
    }

    private fun setAdapter() {
        mAdapter = VideoPlayerAdapter(this, modelList)
        // PagerSnapHelper makes a fling settle with a single item filling the page, so the first
        // visible item is the one on screen.
        val helper: SnapHelper = PagerSnapHelper()
        helper.attachToRecyclerView(recyclerView)
        recyclerView!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView!!.adapter = mAdapter

        //scroll listener for check currently visible item position
        scrollListener = object : RecyclerViewScrollListener() {
            override fun onItemIsFirstVisibleItem(index: Int) {
                Log.d("visible item index", index.toString())
                if (index != -1) {
                    // Any index other than -1 is also used to index modelList below, so the
                    // adapter and modelList must stay the same size.
                    this@GalleryActivity.currentPosition = index
                    setPageViewIndicator(currentPosition)
                    PlayerViewAdapter.playIndexThenPausePreviousPlayer(index)
                    if (modelList.size > 0) {
                        // media_url must be non-null for the visible item. An empty one releases
                        // all players.
                        if (modelList[index].media_url!!
                                .isEmpty()
                        ) {
                            PlayerViewAdapter.releaseAllPlayers()
                        }
                    }
                } else {
//                    index==-1, so stop all the players.
                    PlayerViewAdapter.playIndexThenPausePreviousPlayer(index)
                }
            }
        }
        // The listener is added before scrollToPosition, so the jump to the tapped item can also
        // report its index through onItemIsFirstVisibleItem.
        recyclerView!!.addOnScrollListener(scrollListener)

        mAdapter!!.SetOnItemClickListener(object : VideoPlayerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, model: GalleryPhotos) {}
        })

        //we need to move at the position that is clicked. (position)
        recyclerView!!.scrollToPosition(currentPosition)
        //build one indicator dot per item
        setPageViewIndicator(currentPosition)
    }

    private fun setPageViewIndicator(index: Int) {
        Log.d("###setPageViewIndicator", " : called")
        pagerIndicator?.removeAllViews()
        // The count comes from the adapter on every call, and all dots are removed and rebuilt, so
        // changes in item count show up on the next page change. For example, with 5 items and
        // index 2, the third dot gets selecteditem_dot and the other four get nonselecteditem_dot.
        dotsCount = mAdapter!!.itemCount
        val count = dotsCount
        val dots = arrayOfNulls<ImageView>(count!!)

        var i = 0
        while (i < count) {
            dots[i] = ImageView(this)
            dots[i]?.setImageDrawable(ContextCompat.getDrawable(this,
                if (i == index) R.drawable.selecteditem_dot else R.drawable.nonselecteditem_dot))

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // The margins are raw pixels rather than dp, so dot spacing varies with screen
            // density.
            params.setMargins(8, 0, 8, 0)
            val finalI = i
            // finalI fixes this dot's own index for the lambda. A touch jumps straight to that
            // item without animation, and returning true consumes the event.
            dots[i]?.setOnTouchListener { v, event ->
                recyclerView!!.scrollToPosition(finalI)
                true
            }

            pagerIndicator?.addView(dots[i], params)
            i++
        }
    }

    override fun onPause() {
        super.onPause()
        // Players are released whenever the activity leaves the foreground, and onResume asks
        // PlayerViewAdapter to resume.
        PlayerViewAdapter.releaseAllPlayers()
    }

    override fun onResume() {
        super.onResume()
        PlayerViewAdapter.resumePlayer()
    }
}
