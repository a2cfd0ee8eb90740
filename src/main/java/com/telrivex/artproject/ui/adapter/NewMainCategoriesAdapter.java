/*
 * Shows main categories, each row with a title, an icon and an expandable nested list of that
 * category's active subcategories. Each holder owns one SubCategoriesAdapter. Binding fills it
 * with the row's subcategories, hands over the subcategory callback and category id, and collapses
 * the row. The drop arrow then opens or closes the nested list, changing the arrow, background and
 * icon tint together. With the no-argument constructor, getItemCount reports zero until
 * setArrayListMenuss is called and the adapter is notified.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.Categories;
import com.telrivex.artproject.api.model.SubCategories;

import java.util.ArrayList;
import java.util.List;

public class NewMainCategoriesAdapter extends RecyclerView.Adapter<NewMainCategoriesAdapter.CategoriesViewHolder> {

    private Context mContext;

    public SubCategoriesAdapter.New_Sub_category getNew_sub_category() {
        return new_sub_category;
    }

    public void setNew_sub_category(SubCategoriesAdapter.New_Sub_category new_sub_category) {
        this.new_sub_category = new_sub_category;
    }

    /**
     * Passed to every nested SubCategoriesAdapter on bind, so a callback set here reaches a row
     * only when that row is bound again.
     */
    private SubCategoriesAdapter.New_Sub_category new_sub_category;

    public New_Main_category getNew_main_category() {
        return new_main_category;
    }

    public void setNew_main_category(New_Main_category new_main_category) {
        this.new_main_category = new_main_category;
    }

    private New_Main_category new_main_category;

    public Context getmContext() {
        return mContext;
    }

    /**
     * Must be set before any holder is created. Holder setup builds its LinearLayoutManager from
     * it, and binding loads drawables and colours through it.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public List<Categories> getArrayListMenuss() {
        return arrayListMenuss;
    }

    public void setArrayListMenuss(List<Categories> arrayListMenuss) {
        this.arrayListMenuss = arrayListMenuss;
    }

    public NewMainCategoriesAdapter() {
    }

    /**
     * The same list object is read on every bind and by the expand handler, so edits to it must be
     * followed by a notification.
     */
    List<Categories> arrayListMenuss;

    public NewMainCategoriesAdapter(Context mContext, List<Categories> arrayListMenuss) {
        this.mContext = mContext;
        this.arrayListMenuss = arrayListMenuss;
    }

    private RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();

    public interface New_Main_category {
        void new_Main_Category_Clicked();
    }

    @Override
    public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the category item layout
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_categories_layout, parent, false);
        return new CategoriesViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(CategoriesViewHolder holder, int position) {

        holder.mTxtCategories.setText(arrayListMenuss.get(position).getTitle());
        // An empty string loads no URL and shows the settings icon instead. getCat_image must not
        // return null, because equals is called on its result.
        if (!arrayListMenuss.get(position).getCat_image().equals("")) {
            Glide.with(mContext).load(arrayListMenuss.get(position).getCat_image()).into(holder.mImgCategories);
        } else {
            holder.mImgCategories.setImageDrawable(mContext.getDrawable(R.drawable.ic_settings_black_24dp));
        }

        // A fresh list on every bind keeps a recycled holder from showing the previous category's
        // subcategories. For example, subcategories with is_active "1", "0", "1" leave two entries
        // in the nested list.
        List<SubCategories> subCategories = new ArrayList<>();
        if (arrayListMenuss.get(position).getSubCat() != null) {
            for (SubCategories subCategory : arrayListMenuss.get(position).getSubCat()) {
                if (subCategory.getIs_active().equals("1")) {
                    subCategories.add(subCategory);
                }
            }
        }
        holder.subCategoriesAdapter.setmContext(mContext);
        holder.subCategoriesAdapter.setArrayListMenuss(subCategories);
        holder.subCategoriesAdapter.setNew_sub_category(new_sub_category);
        holder.subCategoriesAdapter.setCat_id(arrayListMenuss.get(position).getId());
        // The nested adapter's data was replaced through setters, so it is told to redraw fully.
        holder.subCategoriesAdapter.notifyDataSetChanged();

        // Every bound row starts collapsed.
        holder.is_drop = false;
        // Resetting the view together with the flag keeps is_drop in step with what is on screen,
        // because the click handler decides from is_drop alone whether to open or close.
        holder.newSubCategories_Recycleview.setVisibility(View.GONE);
        holder.drop_subCategory.setImageDrawable(mContext.getDrawable(R.drawable.ic_drop_down));

        if (arrayListMenuss.get(position).getIsSelected() == 1) {

            holder.newCategoryLinear.setBackground(mContext.getDrawable(R.drawable.categories_background));
            holder.mImgCategories.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
        } else {

            holder.newCategoryLinear.setBackground(mContext.getDrawable(R.drawable.categories_background));
            holder.mImgCategories.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
        }

    }

    @Override
    public int getItemCount() {
        if (arrayListMenuss != null) {
            return arrayListMenuss.size();
        } else {
            return 0;
        }
    }


    class CategoriesViewHolder extends RecyclerView.ViewHolder {
        final SubCategoriesAdapter subCategoriesAdapter;
        /**
         * True while the nested list is open. It lives in the holder, not in Categories, so an
         * open row closes whenever it is bound again.
         */
        boolean is_drop = false;
        LinearLayoutCompat newCategoryLinear;
        AppCompatTextView mTxtCategories;
        ImageView mImgCategories;
        ImageView drop_subCategory;
        RecyclerView newSubCategories_Recycleview;

        public CategoriesViewHolder(View view) {
            super(view);
            newCategoryLinear = view.findViewById(R.id.newCategoryLinear);
            mTxtCategories = view.findViewById(R.id.spn_categories);
            mImgCategories = view.findViewById(R.id.img_categories);
            drop_subCategory = view.findViewById(R.id.drop_categories);

            newSubCategories_Recycleview = view.findViewById(R.id.newSubCategories_Recycleview);

            // Each nested RecyclerView gets its own LinearLayoutManager, because one layout
            // manager cannot serve two RecyclerViews.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);

            newSubCategories_Recycleview.setLayoutManager(manager);
            // Created empty. Its list, callback and category id arrive on each bind.
            subCategoriesAdapter = new SubCategoriesAdapter();
            newSubCategories_Recycleview.setAdapter(subCategoriesAdapter);

            drop_subCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // For a selected category (getIsSelected() == 1), opening needs more than one
                    // entry in getSubCat, and inactive entries count too. With 0 or 1 entries a
                    // toast is shown and the row stays closed.
                    if (!is_drop && arrayListMenuss.get(getAdapterPosition()).getIsSelected() == 1) {

                        if (arrayListMenuss.get(getAdapterPosition()).getSubCat() == null || arrayListMenuss.get(getAdapterPosition()).getSubCat().size() <= 1) {
                            Toast.makeText(mContext, "Sub categories not available for this category", Toast.LENGTH_SHORT).show();
                        } else {
                            newSubCategories_Recycleview.setVisibility(View.VISIBLE);
                            drop_subCategory.setImageDrawable(mContext.getDrawable(R.drawable.ic_arrow_up_white));
                            newCategoryLinear.setBackground(mContext.getDrawable(R.drawable.categories_background_selected));
                            mImgCategories.setColorFilter(null);
                            is_drop = true;
                            subCategoriesAdapter.notifyDataSetChanged();
                        }
                    } else if (!is_drop) {
                        newSubCategories_Recycleview.setVisibility(View.VISIBLE);
                        drop_subCategory.setImageDrawable(mContext.getDrawable(R.drawable.ic_arrow_up_white));
                        newCategoryLinear.setBackground(mContext.getDrawable(R.drawable.categories_background_selected));
                        mImgCategories.setColorFilter(null);
                        is_drop = true;
                        subCategoriesAdapter.notifyDataSetChanged();

                    } else {
                        // Closing restores the same collapsed look that binding sets.
                        newSubCategories_Recycleview.setVisibility(View.GONE);
                        drop_subCategory.setImageDrawable(mContext.getDrawable(R.drawable.ic_drop_down));
                        newCategoryLinear.setBackground(mContext.getDrawable(R.drawable.categories_background));
                        mImgCategories.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
                        is_drop = false;
                    }
                }
            });


        }
    }
}
