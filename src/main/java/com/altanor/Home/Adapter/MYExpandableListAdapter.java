/*
 * Shows an expandable list of categories. Each group row is a main category from the header list,
 * and its children are the subcategories stored in the map under that category's main type id. A
 * group with an empty subcategory list shows one "No Item" row instead of children. Tapping a
 * subcategory row starts an asynchronous product request. On success the returned products go in a
 * Bundle to the subcategory product screen through the activity's shared navigation controller;
 * otherwise a dialog or a toast is shown.
 */
package com.altanor.Home.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altanor.Constant;
import com.altanor.Home.Model.AllCategory;
import com.altanor.Home.Model.SubCategory;
import com.altanor.Home.ModelResponse.ProductResponse;
import com.altanor.MainActivity;
import com.altanor.ModelCommen.Product;
import com.altanor.Network.RestClient;
import com.altanor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MYExpandableListAdapter extends BaseExpandableListAdapter {
    private Context _context; // Associating Context
    private List<AllCategory> _listDataHeader; //Holds parent Info
    /**
     * Keys are main type ids. Every header's id needs an entry here, because the count, child and
     * view methods call isEmpty() on the looked-up list, and a missing key yields null.
     */
    private HashMap<String, List<SubCategory>> _listDataChild; // Holds child info
    /**
     * Replaced by the list from each successful response, so it holds the products from the last
     * fetch that succeeded.
     */
    List<Product> categoryWiseProductList = new ArrayList<>();
    /**
     * Both dialogs are built once against the constructor's context and reused for every request.
     * The builder gets a new message before each create.
     */
    ProgressDialog progressDialog;
    AlertDialog.Builder builder;
    public MYExpandableListAdapter(Context context, List<AllCategory> listDataHeader, HashMap<String, List<SubCategory>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        progressDialog = new ProgressDialog(_context);
        builder = new AlertDialog.Builder(_context);



    }

    @Override
    public int getGroupCount() {
        return _listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reports one child for an empty subcategory list so the group still expands to a row,
        // which getChildView draws as the empty-state layout.
        if (_listDataChild.get(_listDataHeader.get(groupPosition).getMainTypeId()).isEmpty()) {

            return 1;
        } else {
            return _listDataChild.get(_listDataHeader.get(groupPosition).getMainTypeId()).size();
        }
   }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        if (_listDataChild.get(_listDataHeader.get(groupPosition).getMainTypeId()).isEmpty()) {

            // In the empty case the placeholder child is the Integer 1, not a SubCategory.
            // getChildView checks for emptiness first and never casts it.
            return 1;
        } else {
            return this._listDataChild.get(this._listDataHeader.get(groupPosition).getMainTypeId()).get(childPosition);
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so the list is told not to rely on them staying with the same
        // item across data changes.
        return false;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View itemView = null;

        if (_listDataChild.get(_listDataHeader.get(groupPosition).getMainTypeId()).isEmpty()) {
            LayoutInflater layoutInflater = (LayoutInflater) this._context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // inflate the empty-state layout into itemView
            itemView = layoutInflater.inflate(R.layout.adapter_empty, null);
            // A left padding of 50 pixels indents child rows under their group.
            itemView.setPadding(50, 0, 0, 0);

            TextView txtListChild = itemView.findViewById(R.id.empty_text);

            txtListChild.setText("No Item");
        } else { //this will add the sub items or image to tree
            // This cast is only reached when the list is non-empty, so getChild returns a
            // SubCategory here.
            final SubCategory subCategory = (SubCategory) getChild(groupPosition, childPosition);

            LayoutInflater layoutInflater = (LayoutInflater) this._context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // inflate the child item layout into itemView
            itemView = layoutInflater.inflate(R.layout.adapter_list_item, null);
            itemView.setPadding(50, 0, 0, 0);
            ImageView subCategoryImage = itemView.findViewById(R.id.subCategoryImage);
            // Disk and memory caching are both turned off, so every bind reloads the image. The
            // path is the category image base, the PSub folder and the trimmed sub type id; for
            // example, id " 12 " loads .../PSub/12.png.
            Glide.with(_context)
                    .load(Constant.Category_Image_Url + "PSub" + "/" + subCategory.getSubTypeId().trim() + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(subCategoryImage);
            TextView subTitle = itemView.findViewById(R.id.subCategoryTitle);
            subTitle.setText(subCategory.getSubTypeTitle());
            RelativeLayout subRelativeLayout = itemView.findViewById(R.id.subRelativeLayout);
            subRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap fetches products for the subcategory captured when this row was
                    // bound.
                    GetCategoryWiseProduct(subCategory.getSubTypeId());
                }
            });
        }
        return itemView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final AllCategory myAllCategory = (AllCategory) getGroup(groupPosition); //this is the main Type
        // Group rows reuse convertView when one is given, and every field is rebound below so that
        // a recycled row shows the new category.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_list_group, null);
        }

        ImageView categoryImage = convertView.findViewById(R.id.categoryImage);
        // Main category images come from the PMain folder, keyed by the untrimmed main type id.
        // no_image shows while loading, and caching is off as it is for children.
        Glide.with(_context)
                .load(Constant.Category_Image_Url + "PMain" + "/" + myAllCategory.getMainTypeId() + ".png").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().placeholder(R.drawable.no_image)
                .into(categoryImage);
        TextView lblListHeader = convertView.findViewById(R.id.categortTitle);
        lblListHeader.setText(myAllCategory.getMainTypeTitle());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Shows the progress dialog, then enqueues the request so the network call runs off the UI
     * thread. Retrofit on Android delivers onResponse and onFailure on the main thread, and every
     * path there dismisses the dialog.
     */
    public  void GetCategoryWiseProduct(String subTypeId) {

        progressDialog.setMessage("Processing");
        progressDialog.show();

        Call<ProductResponse> call = RestClient.getInstance().getApiService().getProductCategoryWise(subTypeId);
        call.enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                // When there is no body, for example on a non-2xx response, the call goes to
                // onFailure, so the dismiss and the toast happen in one place.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Any status other than 1 is treated as a category with no products. The OK button
                // does nothing beyond letting the dialog close.
                if (response.body().getStatus() != 1){

                       builder.setMessage("This Category have no product")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {


                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.create();
                    alert.show();
                    progressDialog.dismiss();

                }else {
                    categoryWiseProductList = response.body().getProductList();
                    progressDialog.dismiss();

                    Bundle bundle = new Bundle();
                    // The cast requires the response list to be an ArrayList of Parcelable items.
                    // The receiving screen reads it under the SubTypeList key.
                    bundle.putParcelableArrayList("SubTypeList", (ArrayList<? extends Parcelable>) categoryWiseProductList);

                    // Navigation goes through a static controller on MainActivity, which must
                    // already be set when a row is tapped.
                    MainActivity.navController.navigate(R.id.subCategoryProductFragment, bundle);

                }

            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
           progressDialog.dismiss();
                Toast.makeText(_context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });




    }

}
