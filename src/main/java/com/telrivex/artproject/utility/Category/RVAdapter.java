/*
 * Shows a list of Categories as circular icon-and-title rows and lets the user add or remove each
 * active category from the shared AppConstants.userCategoriesList. Binding picks each row's look
 * from is_active and the isSelected flag. A click on the icon container or on the title flips
 * isSelected on the list item itself, keeps the shared list free of duplicate ids, and passes the
 * changed category to the registered CallListeners. It then refreshes the adapter held statically
 * by MainCategoriesActivity or MainCategoriesFragment, chosen by isFragment. Clicks do nothing
 * until setCallListeners has been called.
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

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.Categories;
import com.telrivex.artproject.ui.activity.view.MainCategoriesActivity;
import com.telrivex.artproject.ui.fragment.view.MainCategoriesFragment;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.Category.Model.CityNewsItemList;
import com.telrivex.artproject.utility.Category.Model.CouponList;
import com.telrivex.artproject.utility.Category.Model.DegreeViewList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;
    protected int mLastPosition = -1;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so the isSelected changes made by clicks are visible
     * to whoever owns it.
     */
    private List<Categories> mArrayListMenus;
    private RecyclerView recyclerView;

    private Context context;
    private CallListenersForOverlay mCallListenersForOverlay;
    private CallListeners mCallListeners;
    private ArrayList<CouponList> mArrayListCoupons;
    private ArrayList<CityNewsItemList> mArrayListCityNews;
    private ArrayList<DegreeViewList> mArrayListDegreeView;
    /**
     * 0 makes clicks refresh MainCategoriesActivity.adapter, and any other value refreshes
     * MainCategoriesFragment.adapter.
     */
    int isFragment;

    public RVAdapter(Context context, List<Categories> mArrayListMenus, int isFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mArrayListMenus = mArrayListMenus;
        this.isFragment = isFragment;
    }

    /**
     * Must be set before clicks do anything, since both click handlers return early while
     * mCallListeners is null.
     */
    public void setCallListeners(CallListeners callListener) {
        this.mCallListeners = callListener;
    }

    public void setCallListenersForOverlay(CallListeners callListener) {
        this.mCallListeners = callListener;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Hides the RecyclerView as soon as this adapter is detached from it.
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row inflates the same layout; getItemViewType is not overridden, so viewType is
        // always the default and is ignored here.
        View itemView = inflater.inflate(R.layout.row_rv_text, viewGroup, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        Holder holder1 = (Holder) holder;
        // Marking the holder non-recyclable stops RecyclerView from reusing it for another
        // position, so backgrounds and tints set here or by the click handlers cannot show up on a
        // different row.
        holder1.setIsRecyclable(false);

        // An inactive row ("0") only has its background cleared; image and title keep whatever the
        // inflated layout holds. A null is_active throws NullPointerException here.
        if (mArrayListMenus.get(position).getIs_active().equals("0")) {
            holder1.mLlHomeIcons.setBackground(null);
        } else {
            holder1.mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle));

            // An empty image URL falls back to a built-in icon; otherwise Picasso loads the URL
            // asynchronously into the ImageView.
            if (!mArrayListMenus.get(position).getCat_image().equals("")) {
                Picasso.get().load(mArrayListMenus.get(position).getCat_image()).into(holder1.image);

            } else {
                holder1.image.setImageDrawable(context.getDrawable(R.drawable.ic_settings_black_24dp));

            }

            holder1.tv.setText(mArrayListMenus.get(position).getTitle());

            // The flag alone decides the look: 1 gives a white circle with a primary-color tint,
            // and any other value gives the plain circle with the tint cleared.
            if (mArrayListMenus.get(position).getIsSelected() == 1) {

                holder1.mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle_white));
                holder1.image.setColorFilter(context.getResources().getColor(R.color.colorPrimary));

            } else {
                holder1.mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle));
                holder1.image.setColorFilter(null);
            }


        }
    }

    @Override
    public int getItemCount() {
        return mArrayListMenus.size();

    }

    public interface CallListeners {
        void callListener(Categories category);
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

            // Tapping the icon container toggles the category's selection; the title's listener
            // below repeats the same steps, so any change must be made in both.
            mLlHomeIcons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION when the row was removed or a layout
                    // is pending, and indexing the list with it would throw.
                    if (position == RecyclerView.NO_POSITION) return;
                    // Clicks are ignored on inactive rows and while no listener is registered.
                    if (mCallListeners != null && !mArrayListMenus.get(position).getIs_active().equals("0")) {
                        // A flag of 0 means not yet selected, so this branch selects; any other
                        // value runs the deselect branch.
                        if (mArrayListMenus.get(position).getIsSelected() == 0) {
                            // The visuals are changed right away, before the full refresh below
                            // redraws the row from the flag.
                            mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle_white));

                            image.setColorFilter(context.getResources().getColor(R.color.colorPrimary));

                            // add the category to the user's selection unless it is already there
                            if(AppConstants.userCategoriesList!=null){
                                // Ids are gathered first so the check compares by id, not by
                                // object. For example, with stored ids ["3","7"], tapping id "7"
                                // adds nothing and tapping id "5" appends the category.
                                List<String> listOfIds = new ArrayList<>();
                                for(int i=0;i<AppConstants.userCategoriesList.size();i++){
                                    listOfIds.add(AppConstants.userCategoriesList.get(i).getId());
                                }
                                if(!listOfIds.contains(mArrayListMenus.get(position).getId())) {
                                    AppConstants.userCategoriesList.add(mArrayListMenus.get(position));
                                }
                            }

                            // The flag is set before the listener runs, so the callback receives
                            // the category already marked as selected.
                            mArrayListMenus.get(position).setIsSelected(1);
                            mCallListeners.callListener(mArrayListMenus.get(position));
                            // Refreshes the whole list through a static adapter reference rather
                            // than notifying this adapter for a single item.
                            if (isFragment == 0) {
                                MainCategoriesActivity.adapter.notifyDataSetChanged();
                            } else {
                                MainCategoriesFragment.adapter.notifyDataSetChanged();
                            }
                        } else {
                            mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle));
                            image.setColorFilter(null);


                            // Deselecting removes the stored entry with the same id. The id list
                            // only confirms that one exists; getIndexByProperty then finds its
                            // index.
                            if(AppConstants.userCategoriesList!=null){
                                List<String> listOfIds = new ArrayList<>();
                                for(int i=0;i<AppConstants.userCategoriesList.size();i++){
                                    listOfIds.add(AppConstants.userCategoriesList.get(i).getId());
                                }
                                if(listOfIds.contains(mArrayListMenus.get(position).getId())) {
                                    Categories userCategories=mArrayListMenus.get(position);
                                     // For example, with stored ids ["3","7"], deselecting id "7"
                                     // gives index 1, and that entry is removed.
                                     int userCategoryIndex=getIndexByProperty(userCategories.getId());
                                    if(userCategoryIndex>-1)
                                        AppConstants.userCategoriesList.remove(userCategoryIndex);
                                }
                            }
                            // The flag is cleared after the shared list is updated, so the
                            // listener sees the category as unselected.
                            mArrayListMenus.get(position).setIsSelected(0);
                            mCallListeners.callListener(mArrayListMenus.get(position));
                            if (isFragment == 0) {
                                MainCategoriesActivity.adapter.notifyDataSetChanged();
                            } else {
                                MainCategoriesFragment.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });

            // Tapping the title runs the same toggle as tapping the icon container, including the
            // shared-list update, the listener call and the static adapter refresh.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if (mCallListeners != null && !mArrayListMenus.get(position).getIs_active().equals("0")) {
                        if (mArrayListMenus.get(position).getIsSelected() == 0) {
                            mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle_white));

                            image.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                            if(AppConstants.userCategoriesList!=null){
                                List<String> listOfIds = new ArrayList<>();
                                for(int i=0;i<AppConstants.userCategoriesList.size();i++){
                                    listOfIds.add(AppConstants.userCategoriesList.get(i).getId());
                                }
                                if(!listOfIds.contains(mArrayListMenus.get(position).getId())) {
                                    AppConstants.userCategoriesList.add(mArrayListMenus.get(position));
                                }
                            }

                            mArrayListMenus.get(position).setIsSelected(1);
                            mCallListeners.callListener(mArrayListMenus.get(position));
                            if (isFragment == 0) {
                                MainCategoriesActivity.adapter.notifyDataSetChanged();
                            } else {
                                MainCategoriesFragment.adapter.notifyDataSetChanged();
                            }
                        } else {
                            mLlHomeIcons.setBackground(context.getDrawable(R.drawable.shape_circle));
                            image.setColorFilter(null);

                            if(AppConstants.userCategoriesList!=null){
                                List<String> listOfIds = new ArrayList<>();
                                for(int i=0;i<AppConstants.userCategoriesList.size();i++){
                                    listOfIds.add(AppConstants.userCategoriesList.get(i).getId());
                                }
                                if(listOfIds.contains(mArrayListMenus.get(position).getId())) {
                                    Categories userCategories=mArrayListMenus.get(position);
                                    int userCategoryIndex=getIndexByProperty(userCategories.getId());
                                    if(userCategoryIndex>-1)
                                        AppConstants.userCategoriesList.remove(userCategoryIndex);
                                }
                            }
                            mArrayListMenus.get(position).setIsSelected(0);
                            mCallListeners.callListener(mArrayListMenus.get(position));
                            if (isFragment == 0) {
                                MainCategoriesActivity.adapter.notifyDataSetChanged();
                            } else {
                                MainCategoriesFragment.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });



        }

        /**
         * Returns the index of the first non-null entry in userCategoriesList whose id equals
         * categoryId, or -1 if there is none. Null entries are skipped. Both callers reach it only
         * after checking that the list is not null. For example, [A("3"), null, B("7")] with "7"
         * returns 2.
         */
        private int getIndexByProperty(String categoryId) {
            for (int i = 0; i < AppConstants.userCategoriesList.size(); i++) {
                if(AppConstants.userCategoriesList.get(i)!=null && AppConstants.userCategoriesList.get(i).getId().equals(categoryId)){
                    return i;
                }
            }
            return -1;
        }
    }


}
