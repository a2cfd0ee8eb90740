/*
 * Lists subcategories and lets the user toggle each one on or off by tapping its title. A tap
 * flips the item's selection flag, restyles the row at once, copies the change into the shared
 * category lists in AppConstants and then calls the New_Sub_category listener, which must be set
 * beforehand. The copying uses cat_id, set through setCat_id, to find the parent category.
 * onBindViewHolder redraws rows from the flags, so recycled rows match their item.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.Categories;
import com.telrivex.artproject.api.model.SubCategories;
import com.telrivex.artproject.utility.AppConstants;

import java.util.List;

public class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoriesAdapter.CategoriesViewHolder>{

    private Context mContext;
    /**
     * May be null, in which case no rows are shown. It is supplied by the constructor or by
     * setArrayListMenuss.
     */
    List<SubCategories> arrayListMenuss;
    /**
     * Id of the parent category, used to find it in the shared lists when a tap changes the
     * selection. When it is empty, selecting adds nothing to the user list.
     */
    String cat_id = "";

    public interface New_Sub_category{
        void new_Sub_Category_Clicked();
    }

    private New_Sub_category new_sub_category;

    /**
     * Leaves the context and the list unset. setmContext and setArrayListMenuss must be called
     * before rows are bound, since binding reads colours through the context.
     */
    public SubCategoriesAdapter(){}

    public SubCategoriesAdapter(Context context, List<SubCategories> menu) {
        this.mContext = context;
        this.arrayListMenuss = menu;
    }

    public New_Sub_category getNew_sub_category() {
        return new_sub_category;
    }

    public void setNew_sub_category(New_Sub_category new_sub_category) {
        this.new_sub_category = new_sub_category;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public List<SubCategories> getArrayListMenuss() {
        return arrayListMenuss;
    }

    public void setArrayListMenuss(List<SubCategories> arrayListMenuss) {
        this.arrayListMenuss = arrayListMenuss;
    }

    @Override
    public SubCategoriesAdapter.CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_subcategories_layout_2, parent, false);
        return new CategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubCategoriesAdapter.CategoriesViewHolder holder, int position) {
        // is_active must not be null. "1" sets the title and selection styling; any other value
        // clears the title, the tick and the background.
        if (arrayListMenuss.get(position).getIs_active().equals("1")) {

            // Restores the layout's original background, because an inactive item may have cleared
            // it before this holder was recycled.
            holder.linearLayoutCompat.setBackground(holder.defaultBackground);
            holder.mTxtCategories.setText(arrayListMenuss.get(position).getTitle());
            // Flag 1 shows the title in the primary colour with the tick visible. Any other flag
            // shows it in black with the tick hidden but still taking its space.
            if (arrayListMenuss.get(position).getIsSubCategorySelected() == 1) {
                holder.mTxtCategories.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.selected_image.setVisibility(View.VISIBLE);
            } else {
                holder.mTxtCategories.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.selected_image.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.mTxtCategories.setText("");
            holder.mTxtCategories.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.selected_image.setVisibility(View.INVISIBLE);
            holder.linearLayoutCompat.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return arrayListMenuss != null ? arrayListMenuss.size() : 0;
    }


    class CategoriesViewHolder extends RecyclerView.ViewHolder{

        AppCompatTextView mTxtCategories;
        ImageView selected_image;
        LinearLayoutCompat linearLayoutCompat;
        /**
         * Captured once from the inflated layout, before any bind can clear it, so active rows can
         * put it back.
         */
        Drawable defaultBackground;

        public CategoriesViewHolder(View itemView) {
            super(itemView);
            mTxtCategories = itemView.findViewById(R.id.sub_categories);
            selected_image = itemView.findViewById(R.id.sub_drop_categories);
            linearLayoutCompat = itemView.findViewById(R.id.liner_single_newSubCategories);
            defaultBackground = linearLayoutCompat.getBackground();


            // The handler is set once per holder and reads the current adapter position at tap
            // time, so it follows whichever item the holder shows.
            mTxtCategories.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    SubCategories menuItem = arrayListMenuss.get(pos);
                    // Flag 0 selects and any other value deselects. The row is restyled directly
                    // here, not through a rebind.
                    if (menuItem.getIsSubCategorySelected() == 0) {
                        arrayListMenuss.get(pos).setIsSubCategorySelected(1);
                        mTxtCategories.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        selected_image.setVisibility(View.VISIBLE);
                        // Selecting is copied only when the shared user list exists. If that list
                        // holds an entry equal to this adapter's list, that entry's sub-item at
                        // the same position is marked. Otherwise the category whose id matches
                        // cat_id is found in the full list, its sub-item at pos is marked, and the
                        // category is added to the user list if it is not already there.
                        if (AppConstants.userCategoriesList != null) {
                            if (AppConstants.userCategoriesList.contains(arrayListMenuss)) {
                                Categories getCat = AppConstants.userCategoriesList.get(AppConstants.userCategoriesList.indexOf(arrayListMenuss));
                                getCat.getSubCat().get(pos).setIsSubCategorySelected(1);
                                AppConstants.userCategoriesList.set(AppConstants.userCategoriesList.indexOf(arrayListMenuss), getCat);
                            } else {
                                // pos indexes both this adapter's list and each category's
                                // sub-list, so the two must share the same order.
                                for (Categories cat : AppConstants.categoriesList) {
                                    if (!TextUtils.isEmpty(cat_id)) {
                                        if (cat.getId().equals(cat_id)) {
                                            cat.getSubCat().get(pos).setIsSubCategorySelected(1);
                                            if (AppConstants.userCategoriesList != null) {
                                                if (!AppConstants.userCategoriesList.contains(cat)) {
                                                    AppConstants.userCategoriesList.add(cat);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        arrayListMenuss.get(pos).setIsSubCategorySelected(0);
                        mTxtCategories.setTextColor(mContext.getResources().getColor(R.color.black));
                        selected_image.setVisibility(View.INVISIBLE);
                        // Deselecting clears the flag at pos in every user-list category whose id
                        // equals cat_id.
                        if (AppConstants.userCategoriesList != null) {
                            for (Categories getCat : AppConstants.userCategoriesList) {
                                if (getCat.getId().equals(cat_id)) {
                                    getCat.getSubCat().get(pos).setIsSubCategorySelected(0);
                                }
                            }
                        }
                    }
                    // Called after either branch, so the listener must be non-null before the
                    // first tap.
                    new_sub_category.new_Sub_Category_Clicked();
                }
            });

        }
    }



}
