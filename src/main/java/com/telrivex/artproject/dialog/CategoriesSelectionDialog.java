/*
 * Dialog that lays out the categories_selection_dialog layout at full screen width and fills its
 * first two step labels with HTML-formatted string resources. onCreate sets the content and then
 * wires the views. Both the OK button and the second image close the dialog.
 */
package com.telrivex.artproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrivex.artproject.R;
import com.telrivex.artproject.utility.Utility;

public class CategoriesSelectionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView step1,step2,step3,step4,step5,step6;

    public CategoriesSelectionDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public CategoriesSelectionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    protected CategoriesSelectionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on each show, after onCreate. Width is the full screen width from Utility and
        // height wraps the content, overriding the narrower default dialog size.
        getWindow().setLayout(Utility.getScreenWidth(getContext()),WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categories_selection_dialog);
        // Has to run after setContentView, because before that the findViewById calls inside init
        // would return null.
        init();
    }

    /**
     * Reads the step strings through the context field, which every constructor assigns.
     */
    private void init() {
        findViewById(R.id.btnstepsOk).setOnClickListener(this);
        findViewById(R.id.imageView2).setOnClickListener(this);
        // Only step1 and step2 are looked up and given text here.
        step1=findViewById(R.id.step1);
        step2=findViewById(R.id.step2);
        // Html.fromHtml renders markup inside the string resource, such as bold tags, as styled
        // text instead of literal tags.
        step1.setText(Html.fromHtml(context.getString(R.string.step1)));
        step2.setText(Html.fromHtml(context.getString(R.string.step2)));

    }

    @Override
    public void onClick(View view) {
        // Both clickable views lead to the same action, dismissing the dialog.
        if (view.getId()==R.id.btnstepsOk)
        {
            dismiss();
        }
        else if (view.getId()==R.id.imageView2){
            dismiss();
        }
    }
}
