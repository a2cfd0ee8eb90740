/*
 * Shows the sub categories of one Categories item as circular icon-and-title rows and toggles each
 * active sub category's selected flag. Binding takes the look from sub categories with the same id
 * found inside AppConstants.userCategoriesList, so the stored selection decides what is
 * highlighted. A click flips the flag on the adapter's own category and copies the new value into
 * the stored copy of that category, located with contains and indexOf. It then reports the parent
 * category id to the registered CallSubCategoriesListeners. Clicks do nothing until
 * setCallListeners has been called.
 */
package com.telrivex.artproject.utility.Category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.Categories;
import com.telrivex.artproject.api.model.SubCategories;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.Category.Model.CityNewsItemList;
import com.telrivex.artproject.utility.Category.Model.CouponList;
import com.telrivex.artproject.utility.Category.Model.DegreeViewList;

import java.util.ArrayList;
import java.util.List;

public class SubCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;
    protected int mLastPosition = -1;
    private LayoutInflater inflater;
    /**
     * The parent category whose getSubCat list supplies both the rows and the item count.
     */
    private Categories category;
    private RecyclerView recyclerView;

    private Context context;
    private CallListenersForOverlay mCallListenersForOverlay;
    private CallSubCategoriesListeners mCallListeners;
    private ArrayList<CouponList> mArrayListCoupons;
    private ArrayList<CityNewsItemList> mArrayListCityNews;
    private ArrayList<DegreeViewList> mArrayListDegreeView;

    /**
     * Keeps a reference to the given category, so click changes to its sub categories are made on
     * the caller's object.
     */
    public SubCategoriesAdapter(Context context, Categories category) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.category = category;
    }

    /**
     * Must be set before clicks have any effect, since both click handlers check for a null
     * mCallListeners first.
     */
    public void setCallListeners(CallSubCategoriesListeners callListener) {
        this.mCallListeners = callListener;
    }

    public void setCallListenersForOverlay(CallSubCategoriesListeners callListener) {
        this.mCallListeners = callListener;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Hides the RecyclerView once this adapter is detached from it.
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the same row layout as RVAdapter, with one view type for every row.
        View itemView = inflater.inflate(R.layout.row_rv_text, viewGroup, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Holder holder1 = (Holder) holder;
        // The holder is not recycled into other positions, so a tint set on this row stays with
        // this row.
        holder1.setIsRecyclable(false);
        // Inactive sub categories ("0") only lose their background; image and title are left as
        // inflated.
        if(category.getSubCat().get(position).getIs_active().equals("0")){
            holder1.mLlHomeIcons.setBackground(null);
        }
        else {

            // The plain circle is the default, and it stays when no stored sub category has a
            // matching id.
            holder1.mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle));

            if (!category.getSubCat().get(position).getSub_cat_image().equals("")) {
                // Glide loads non-empty image URLs asynchronously; an empty URL uses the built-in
                // icon instead.
                Glide.with(context).load(category.getSubCat().get(position).getSub_cat_image()).into(holder1.image);

            } else {
                holder1.image.setImageDrawable(context.getDrawable(R.drawable.ic_settings_black_24dp));

            }

            holder1.tv.setText(category.getSubCat().get(position).getTitle());



            // set the look of this sub category from the user's selection
            for (Categories userCategory: AppConstants.userCategoriesList) {
                List<SubCategories> mArrayListSub =userCategory.getSubCat();
                for(SubCategories sub : mArrayListSub){
                    if(sub.getId().equals(category.getSubCat().get(position).getId())){
                        if(sub.getIsSubCategorySelected()==1){
                            holder1.mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle_white));
                            holder1.image.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                        }
                        else{
                            holder1.mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle));
                            holder1.image.setColorFilter(null);
                        }
                    }
                }
            }


        }
    }

    @Override
    public int getItemCount() {
        return category.getSubCat().size();

    }

    /**
     * Callbacks receive the parent category's id, not the id of the sub category that was tapped.
     */
    public interface CallSubCategoriesListeners {
        void callSubCategoriesListener(String mainID);
    }

    public interface CallListenersForOverlay {
        void callListenerForOverlay(String strUrl,String type,String ID);
    }

    private class Holder extends RecyclerView.ViewHolder {
        TextView tv, mTvCouponCount;
        ImageView image;
        private LinearLayout mLlHomeIcons;
        private ConstraintLayout mLlNotification;
        private RelativeLayout mRlIcons;

        Holder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tvText);
            mLlHomeIcons = itemView.findViewById(R.id.ll_home_icons);
            mLlNotification = itemView.findViewById(R.id.ll_notification_count);
            mRlIcons = itemView.findViewById(R.id.rl_icons);
            image = itemView.findViewById(R.id.img);
            mTvCouponCount = itemView.findViewById(R.id.coupon_count);

            mLlHomeIcons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position indexes both the adapter's own sub category list and the stored
                    // copy's list below.
                    int position = getAdapterPosition();
                    if (mCallListeners != null && !category.getSubCat().get(position).getIs_active().equals("0")) {
                        // A flag of 0 means unselected, so this branch selects; any other value
                        // deselects.
                        if (category.getSubCat().get(position).getIsSubCategorySelected() == 0) {

                            // The flag is set on the adapter's own object first, so it changes
                            // even when no stored copy is found.
                            category.getSubCat().get(position).setIsSubCategorySelected(1);
                            mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle_white));

                            image.setColorFilter(context.getResources().getColor(R.color.colorPrimary));

                            // mirror the selection into the user's stored copy of this category
                            if (AppConstants.userCategoriesList != null) {
                                // contains and indexOf compare with Categories.equals, so a stored
                                // entry counts as a match only if that method treats it as equal
                                // to this category.
                                if(AppConstants.userCategoriesList.contains(category)) {
                                    int index=AppConstants.userCategoriesList.indexOf(category);
                                    Categories cat = AppConstants.userCategoriesList.get(index);
                                    // Relies on the stored copy listing its sub categories in the
                                    // same order as this adapter, since the same position indexes
                                    // both lists.
                                    cat.getSubCat().get(position).setIsSubCategorySelected(1);
                                    AppConstants.userCategoriesList.set(AppConstants.userCategoriesList.indexOf(category),cat);


                                }
                            }


                            // Only the listener is told; this adapter is not notified, so a redraw
                            // depends on the listener or on the direct view changes above.
                            mCallListeners.callSubCategoriesListener(category.getId());

                        } else {

                            // Clears the flag on the adapter's own object, then mirrors 0 into the
                            // stored copy below.
                            category.getSubCat().get(position).setIsSubCategorySelected(0);

                            mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle));
                            image.setColorFilter(null);


                            if (AppConstants.userCategoriesList != null) {

                                if(AppConstants.userCategoriesList.contains(category)) {
                                    int index=AppConstants.userCategoriesList.indexOf(category);
                                    Categories cat = AppConstants.userCategoriesList.get(index);
                                    cat.getSubCat().get(position).setIsSubCategorySelected(0);
                                    AppConstants.userCategoriesList.set(AppConstants.userCategoriesList.indexOf(category),cat);


                                }
                            }


                            mCallListeners.callSubCategoriesListener(category.getId());

                        }
                    }
                }
            });

            // Tapping the title repeats the icon container's toggle step for step, so both
            // listeners must be kept in step.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = getAdapterPosition();
                    if (mCallListeners != null && !category.getSubCat().get(position).getIs_active().equals("0")) {
                        if (category.getSubCat().get(position).getIsSubCategorySelected() == 0) {

                            category.getSubCat().get(position).setIsSubCategorySelected(1);

                            mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle_white));

                            image.setColorFilter(context.getResources().getColor(R.color.colorPrimary));

                            if (AppConstants.userCategoriesList != null) {

                                if(AppConstants.userCategoriesList.contains(category)) {
                                    int index=AppConstants.userCategoriesList.indexOf(category);
                                    Categories cat = AppConstants.userCategoriesList.get(index);
                                    // As with the icon click, the stored copy's sub category at
                                    // the same position receives the new flag.
                                    cat.getSubCat().get(position).setIsSubCategorySelected(1);
                                    AppConstants.userCategoriesList.set(AppConstants.userCategoriesList.indexOf(category),cat);


                                }
                            }
                            mCallListeners.callSubCategoriesListener(category.getId());

                        } else {

                            category.getSubCat().get(position).setIsSubCategorySelected(0);

                            mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle));
                            image.setColorFilter(null);

                            if (AppConstants.userCategoriesList != null) {

                                if(AppConstants.userCategoriesList.contains(category)) {
                                    int index=AppConstants.userCategoriesList.indexOf(category);
                                    Categories cat = AppConstants.userCategoriesList.get(index);
                                    cat.getSubCat().get(position).setIsSubCategorySelected(0);
                                    AppConstants.userCategoriesList.set(AppConstants.userCategoriesList.indexOf(category),cat);


                                }
                            }

                            // The parent id is reported after deselecting as well, so the listener
                            // runs on both transitions.
                            mCallListeners.callSubCategoriesListener(category.getId());

                        }
                    }
                }
            });



        }


    }


}
