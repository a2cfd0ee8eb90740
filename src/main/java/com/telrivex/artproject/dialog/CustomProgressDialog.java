/*
 * Non-cancelable progress dialog whose six coloured bars are animated by a background thread. show
 * inflates the layout and starts a worker that calls animate in a loop for as long as animThread
 * still points to that worker. dismiss clears animThread before closing, and the worker notices
 * this at the end of its current pass. The worker never touches views directly: every colour
 * change is posted to the UI thread. The window is made transparent and sized to 70% of the screen
 * width.
 */
package com.telrivex.artproject.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.telrivex.artproject.R;
import com.telrivex.artproject.exception.ArtException;
import com.telrivex.artproject.utility.Utility;

public class CustomProgressDialog extends AlertDialog {

    private Context context;
    /**
     * Delay in milliseconds. It is used twice for each bar, before and after the colour change.
     */
    private static final int ANIM_SPEED = 100;
    /**
     * volatile, so that the null written by dismiss on the UI thread is seen by the worker
     * thread's loop check.
     */
    private volatile Thread animThread;

    public CustomProgressDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void show() {
        super.show();
        // Content is set after super.show, so the bar views that animate looks up already exist
        // when the worker starts.
        setContentView(R.layout.progress_dialog_layout);
        animThread = new Thread(()->{
            try {
                // Checks identity, not just non-null. A later show replaces animThread, which
                // stops any older worker. Because the check runs only between passes, stopping can
                // take up to one full pass of about 1.2 s.
                while (animThread == Thread.currentThread())
                    animate();
            } catch (Exception e) {
                // Rethrown on the worker thread, not the UI thread. ArtException logs the message
                // when it is constructed.
                throw new ArtException(e.getMessage());
            }
        });
        animThread.start();
        // With both flags off, back presses and outside touches do nothing, so only dismiss()
        // closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 70% of the screen width, truncated to an int. For example, 1080 px gives 756 px. Height
        // wraps the content.
        getWindow().setLayout((int)(Utility.getScreenWidth(context)*0.7f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        // Cleared before super.dismiss so that the worker's loop condition fails after its current
        // pass.
        animThread = null;
        super.dismiss();
    }

    /**
     * Runs off the main thread, and every view change is posted to the UI. One pass resets all six
     * bars to colorPrimary, then colors bars 0 to 5 one at a time with 100 ms before and after
     * each, about 1.2 s per pass. The worker thread repeats it until the dialog is dismissed.
     */
    private void animate() {

        // Looked up again on every pass, from the content view set in show.
        View animViews[] = { findViewById(R.id.view_1), findViewById(R.id.view_2), findViewById(R.id.view_3),
                findViewById(R.id.view_4), findViewById(R.id.view_5), findViewById(R.id.view_6)};

        // Every post goes through the same view's handler, so the reset and the later colour
        // changes run on the UI thread in the order they were posted.
        animViews[0].post(() -> {
            animViews[0].setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            animViews[1].setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            animViews[2].setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            animViews[3].setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            animViews[4].setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            animViews[5].setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        });

        for (int i=0; i<animViews.length; i++) {
            try {
                Thread.sleep(ANIM_SPEED);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Copied into a final local so the lambda captures this pass's index rather than the
            // changing loop variable.
            final int position = i;
            animViews[0].post(() -> {

                // Maps index 0 to 5 onto color_1 to color_6. The else branch covers index 5.
                if (position == 0)
                    animViews[position].setBackgroundColor(ContextCompat.getColor(context, R.color.color_1));
                else if (position == 1)
                    animViews[position].setBackgroundColor(ContextCompat.getColor(context, R.color.color_2));
                else if (position == 2)
                    animViews[position].setBackgroundColor(ContextCompat.getColor(context, R.color.color_3));
                else if (position == 3)
                    animViews[position].setBackgroundColor(ContextCompat.getColor(context, R.color.color_4));
                else if (position == 4)
                    animViews[position].setBackgroundColor(ContextCompat.getColor(context, R.color.color_5));
                else
                    animViews[position].setBackgroundColor(ContextCompat.getColor(context, R.color.color_6));
            });

            try {
                Thread.sleep(ANIM_SPEED);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
}
